/*
 * Feedback screen: the user types suggestion text and an optional contact, taps the title-bar save
 * control, and the text is sent through a UserPre created in initView. A progress dialog stays up
 * from the send until a result tagged 193 reaches success or onFaild, which both dismiss it. On a
 * successful reply the screen closes and the server's message is shown as a toast; any other reply
 * only shows the message.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.UserPre;

/**
 * 意见反馈页面
 */
public class SuggestActivity extends WLActivity {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_contact)
    EditText etContact;
    /**
     * Created in initView, so a click that reaches aboutConfirm relies on initView having run.
     */
    private UserPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView() {
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("意见反馈");
        titleRightTv.setText("保存");
        pre = new UserPre(this);
        titleRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back, R.id.title_back_imag, R.id.title_right, R.id.title_right_tv})
    public void onClick(View view) {
        // The back container and the back image both finish, and the right container and its text
        // both submit, so a tap on either view of a pair acts the same.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_back_imag:
                finish();
                break;
            case R.id.title_right:
                aboutConfirm();
                break;
            case R.id.title_right_tv:
                aboutConfirm();
                break;
        }
    }

    private void aboutConfirm() {
        String content = etContent.getText().toString();
        // Only the suggestion text is required: an empty field shows a prompt, while text of only
        // spaces is not trimmed and gets sent. The contact may be empty.
        if (TextUtils.isEmpty(content)){
            UIUtils.showToastSafe("请输入建议内容");
        }else{
            String contact = etContact.getText().toString();
            showDialog();
            pre.suggest(content,contact);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 193:
                suggestSuccess(obj);
                break;
        }
    }

    private void suggestSuccess(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        // finish() does not stop this method, so the dialog is dismissed and the message toasted
        // on success too.
        if (isSuccess(baseBean)){
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(baseBean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 193:
                dismissDialog();
                break;
        }
    }
}
