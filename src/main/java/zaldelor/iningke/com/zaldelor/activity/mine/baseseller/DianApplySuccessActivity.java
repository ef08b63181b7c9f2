/*
 * Shows a static screen from its layout resource and sets the title text in initView; it supplies
 * no layout view and loads no data.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.baseseller;

import android.view.View;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

public class DianApplySuccessActivity extends WLActivity{
    @Override
    public int setLayoutId() {
        return R.layout.activity_dian_apply_success;
    }

    @Override
    public void initView() {

        setTitleText("我是商家");
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
    }


}
