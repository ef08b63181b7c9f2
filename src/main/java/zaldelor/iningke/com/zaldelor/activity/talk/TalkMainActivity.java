/*
 * Hosts two fragments in one container and switches between them with a two-button radio group.
 * currentPage, set in onCheckedChanged, indexes the fragments list and also chooses which publish
 * screen the title-right buttons open. initView registers the check listener and builds the list,
 * so it needs the views already bound. When a publish screen returns "refresh", onActivityResult
 * makes the fragment at the matching index reload its data.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.fragment.tallk.BusinessAdFragment;
import zaldelor.iningke.com.zaldelor.fragment.tallk.NeedsCenterFragment;

/**
 * Des  交流
 */

public class TalkMainActivity extends WLActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.talk_radioBtn_left)
    RadioButton talkRadioBtnLeft;
    @Bind(R.id.talk_radioBtn_right)
    RadioButton talkRadioBtnRight;
    @Bind(R.id.talk_radioGroup)
    RadioGroup talkRadioGroup;
    private BusinessAdFragment businessAdFragment;//商业广告
    private NeedsCenterFragment needsCenterFragment;//需求中心
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 0 means the business-ad fragment and 1 the needs fragment, matching the add order in
     * initFragment.
     */
    private int currentPage = 0;

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_talk_main;
    }

    @Override
    public void initView() {
        titleBackImag.setVisibility(View.VISIBLE);
        // Registering the listener fires no check event, so the starting visibility comes only
        // from the add transactions in initFragment.
        talkRadioGroup.setOnCheckedChangeListener(this);
        initFragment();
    }

    @Override
    public void initData() {

    }

    /**
     * Both fragments are added once and never removed, so switching pages only shows or hides them
     * and each keeps its state. The add order fixes indices 0 and 1. Only the first page starts
     * visible; after that, visibility is set when the radio group reports a check. A recreated
     * activity reuses the fragments the system restored instead of adding them again.
     */
    private void initFragment() {
        businessAdFragment = (BusinessAdFragment) getSupportFragmentManager().findFragmentByTag("ad");
        needsCenterFragment = (NeedsCenterFragment) getSupportFragmentManager().findFragmentByTag("needs");
        if (businessAdFragment == null) {
            businessAdFragment = new BusinessAdFragment();
            needsCenterFragment = new NeedsCenterFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.ll_container, businessAdFragment, "ad").commit();
            getSupportFragmentManager().beginTransaction().add(R.id.ll_container, needsCenterFragment, "needs").hide(needsCenterFragment).commit();
        }
        fragments.add(businessAdFragment);
        fragments.add(needsCenterFragment);
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(int page) {
        // The size check covers a call made before initFragment has filled the list; an empty list
        // shows a toast instead.
        if (fragments != null && fragments.size() != 0) {
            // Each fragment gets its own transaction. For page 1, index 0 is hidden and index 1
            // shown. A page outside 0..1 hides both.
            for (int i = 0; i < fragments.size(); i++) {
                if (i == page) {
                    getSupportFragmentManager().beginTransaction().show(fragments.get(i)).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
                }
            }
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag, R.id.title_right_imag, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
            case R.id.title_right_imag:
            case R.id.title_right:
                // Any currentPage other than 0 or 1 opens nothing.
                switch (currentPage) {
                    case 0:
                        PublishAdActivity.goToActivityForResult(TalkMainActivity.this);
                        break;
                    case 1:
                        PublishNeedsActivity.goToActivityForResult(TalkMainActivity.this);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新数据
        if (data != null) {
            String result;
            // Code 1010 reloads index 0 and code 1011 reloads index 1. A missing "result" extra is
            // null, and TextUtils.equals treats it as not equal, so nothing reloads.
            switch (requestCode) {
                case 1010:
                    result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh", result)) {
                        // The instanceof check keeps the cast from failing if the list holds a
                        // different type at that index.
                        if (fragments.get(0) instanceof BusinessAdFragment) {
                            ((BusinessAdFragment) fragments.get(0)).initData(null);
                        }
                    }
                    break;
                case 1011:
                    result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh", result)) {
                        if (fragments.get(1) instanceof NeedsCenterFragment) {
                            ((NeedsCenterFragment) fragments.get(1)).initData(null);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The group background swaps to the left or right checked image to mark the selection. Ids
        // other than the two buttons are ignored.
        switch (id) {
            case R.id.talk_radioBtn_left:
                currentPage = 0;
                switchFragment(currentPage);
                talkRadioGroup.setBackgroundResource(R.mipmap.bg_radiogroup_left_checked);
                break;
            case R.id.talk_radioBtn_right:
                currentPage = 1;
                switchFragment(currentPage);
                talkRadioGroup.setBackgroundResource(R.mipmap.bg_radiogroup_right_checked);
                break;
        }
    }
}
