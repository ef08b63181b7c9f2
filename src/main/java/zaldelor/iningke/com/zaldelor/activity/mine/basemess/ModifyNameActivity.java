/*
 * Lets the user edit a nickname and hand it back to the caller. initView fills the field from the
 * "name" extra. delete empties the field, and submit trims the text: if it is empty the user gets
 * a toast, otherwise the name goes back under "name" with result code 102 and the screen closes.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.basemess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

public class ModifyNameActivity extends WLActivity {
    @Bind(R.id.name)
    EditText name_et;

    @Bind(R.id.title_right_tv)
    TextView title_right;

    @Override
    public int setLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        title_right.setText("保存");
        setTitleText("修改昵称");
        //开始得到传过来了名字
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras; BaseMessActivity.name always
        // supplies a bundle holding "name".
        name_et.setText(bundle.getString("name"));

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.delete_img)
    public void delete(View view){
        name_et.setText("");
    }

    @OnClick(R.id.title_right)
    public void submit(View view){
        String name = name_et.getText().toString().trim();
        // Because the text is trimmed first, an input of only spaces counts as empty and the
        // screen stays open.
        if ("".equals(name)){
            UIUtils.showToast(this,getResources().getString(R.string.input_name));
        }else {
            Intent intent = new Intent();
            intent.putExtra("name",name);
            // The caller reads the name via requestCode 102 and a non-null data Intent, not via
            // this result code.
            setResult(102,intent);
            finish();
        }
    }
}
