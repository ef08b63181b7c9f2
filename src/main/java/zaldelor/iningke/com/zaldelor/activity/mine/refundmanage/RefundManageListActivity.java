/*
 * Shows a tab strip and a swipeable pager of refund order lists, with one RefundManageListFragment
 * per status. initView builds the pager adapter over the still-empty dataSource list and links
 * tabs and pages in both directions. initData then reads two parallel resource arrays, adds one
 * tab and one fragment per entry, and notifies the adapter. initData uses the adapter that
 * initView creates, so initView has to run first.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.refundmanage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.GrouponListFragmentPagerAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

/**
 * 退款管理
 */
public class RefundManageListActivity extends WLActivity implements TabLayout.OnTabSelectedListener {


    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    private GrouponListFragmentPagerAdapter adapter;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Filled in initData with one fragment per status, in tab order, so tab i and page i always
     * refer to the same status.
     */
    private List<Fragment> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_refund_manage_list;
    }

    @Override
    public void initView() {
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("退款管理");
        aboutTabLayout();
        aboutViewPager();
    }

    private void aboutViewPager() {
        adapter = new GrouponListFragmentPagerAdapter(getSupportFragmentManager(), dataSource);
        viewPager.setAdapter(adapter);
        // A page swipe selects the matching tab. The other direction, from a tab tap to the pager,
        // goes through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void aboutTabLayout() {
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        String[] stringArray = getResources().getStringArray(R.array.refund_order_status);
        List<String> strings = Arrays.asList(stringArray);
        // Status codes run parallel to the titles: entry i's code goes into tab i's fragment under
        // the key "status". This array must be at least as long as the title array, or ints[i]
        // throws.
        int[] ints = getResources().getIntArray(R.array.refund_order_status_int);
        for (int i = 0; i < strings.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(strings.get(i)));
            RefundManageListFragment fragment = new RefundManageListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", ints[i]);
            fragment.setArguments(bundle);
            dataSource.add(fragment);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void goBack(View view) {
        // Both back ids lead to finish; any other id does nothing.
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab tap moves the pager to the same index, which keeps the tab and the list in step.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
