/*
 * Shows the about-us page from activity_about_us; it sets only the title text and has no data to
 * load.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.setting;

import android.view.View;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends WLActivity {


    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setTitleText("关于我们");
    }

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }
}
