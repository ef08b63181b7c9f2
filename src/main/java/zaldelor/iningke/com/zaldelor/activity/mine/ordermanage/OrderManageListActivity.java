/*
 * Shows the seller's orders split by status: one tab and one OrderManageListFragment for each
 * label in order_status_seller, paged in a ViewPager. initView attaches the tab listener and
 * builds the adapter over the still-empty dataSource list. initData then adds the tabs and
 * fragments and calls adapter.notifyDataSetChanged, so it needs initView to have run first.
 * Picking a tab moves the pager, and swiping the pager moves the tab, so the two stay in step.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.ordermanage;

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

public class OrderManageListActivity extends WLActivity implements TabLayout.OnTabSelectedListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private GrouponListFragmentPagerAdapter adapter;
    /**
     * This list is handed to the adapter in aboutViewPager and filled later in initData, one
     * fragment per status.
     */
    private List<Fragment> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_manage_list;
    }

    @Override
    public void initView() {
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("订单管理");
        aboutTabLayout();
        aboutViewPager();
    }

    private void aboutViewPager() {
        adapter = new GrouponListFragmentPagerAdapter(getSupportFragmentManager(), dataSource);
        viewPager.setAdapter(adapter);
        // This listener selects the matching tab when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void aboutTabLayout() {
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        // The two arrays are read by the same index, so the int array needs at least as many
        // entries as the label array. For example, the third label pairs with intArr[2], which
        // becomes that fragment's status.
        String[] strArr = getResources().getStringArray(R.array.order_status_seller);
        int[] intArr = getResources().getIntArray(R.array.order_status_seller_int);
        List<String> status = Arrays.asList(strArr);
        for (int i = 0; i < status.size(); i++) {
            // Adding the first tab selects it, which calls onTabSelected with position 0 while the
            // adapter is still empty. Tab i and page i match because both are added in the same
            // pass.
            tabLayout.addTab(tabLayout.newTab().setText(status.get(i)));
            OrderManageListFragment fragment = new OrderManageListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", intArr[i]);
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
        // Both back ids share the finish() branch, and other ids do nothing.
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position can be used as the page index because tabs and fragments are added together
        // in initData.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
