/*
 * Confirmation screen opened after a withdrawal succeeds; it shows its layout and sets the title,
 * and loads no data.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.tixian;

import android.view.View;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

public class TiXianSuccessActivity extends WLActivity {
    @Override
    public int setLayoutId() {
        return R.layout.activity_tixian_success;
    }

    @Override
    public View setLayoutView() {
        return null;
    }


    @Override
    public void initView() {
        setTitleText("提现");
    }

    @Override
    public void initData() {

    }
}
