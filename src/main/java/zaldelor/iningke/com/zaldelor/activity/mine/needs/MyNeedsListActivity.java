/*
 * Screen for the user's own needs list, with a visible back button and the title 我的需求. Its
 * ll_container hosts a NeedsCenterFragment created with argument type set to 1. initView uses
 * titleBackImag and titleMiddleTv, so the view binder must have filled them before it runs. Both
 * back controls finish the activity.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.needs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.fragment.tallk.NeedsCenterFragment;

public class MyNeedsListActivity extends WLActivity {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;

    /**
     * Either the fragment found already in ll_container or the one this activity created.
     */
    private NeedsCenterFragment fragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_needs_list;
    }

    @Override
    public void initView() {
     titleBackImag.setVisibility(View.VISIBLE);
     titleMiddleTv.setText("我的需求");
        aboutFragment();
    }

    /**
     * This runs from initView, after the title bar is set up, so the container exists in the
     * inflated layout.
     */
    private void aboutFragment() {
        // Arguments must be set before the transaction commits so the fragment can read "type"
        // when it is created. A fragment restored by the system is reused instead of adding another.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_container) instanceof NeedsCenterFragment) {
            fragment = (NeedsCenterFragment) getSupportFragmentManager().findFragmentById(R.id.ll_container);
            return;
        }
        fragment=new NeedsCenterFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",1);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_container,fragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void onClick(View view) {
        // Both back ids fall through to the same finish(), and any other id is ignored.
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }
}
