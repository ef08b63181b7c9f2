/*
 * Hosts one order-list fragment per order status in a ViewPager with a matching TabLayout.
 * initView reads the starting tab from the "status" extra and builds the pager adapter. initData
 * then adds a tab and a MyOrderListFragment for each label in the status string array, passing the
 * integer at the same index in the parallel int array as that fragment's "status" argument. Tab
 * selection and pager swipes are kept in step in both directions.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.GrouponListFragmentPagerAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

public class MyOrderListActivity extends WLActivity implements TabLayout.OnTabSelectedListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Starting tab index from the launch Intent, or -1 when the extra is absent.
     */
    private int status = -1;
    private GrouponListFragmentPagerAdapter adapter;
    private List<Fragment> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initView() {
        status = getIntent().getIntExtra("status", -1);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("我的订单");
        aboutTabLayout();
        aboutViewPager();
        // Result code 1029 is set up front, so the caller receives it however this activity is
        // closed.
        setResult(1029);
    }

    private void aboutViewPager() {
        adapter = new GrouponListFragmentPagerAdapter(getSupportFragmentManager(), dataSource);
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab, and onTabSelected covers the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void aboutTabLayout() {
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        String[] stringArray = getResources().getStringArray(R.array.order_status_user);
        // The int array is read with the same index as the label array, so it must be at least as
        // long or the loop throws.
        int[] intArray = getResources().getIntArray(R.array.order_status_user_int);
        List<String> strings = Arrays.asList(stringArray);
        for (int i = 0; i < strings.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(strings.get(i)));
            MyOrderListFragment fragment = new MyOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", intArray[i]);
            fragment.setArguments(bundle);
            dataSource.add(fragment);
        }
        // The adapter is notified once, after all fragments are added; it must already exist from
        // initView.
        adapter.notifyDataSetChanged();
        // status is used as a tab index: 0 or the -1 default keeps the first tab, while 2 opens
        // the third tab.
        if (status > 0) {
            viewPager.setCurrentItem(status);
        }
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View v) {
        switch (v.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Starts this activity from a fragment with request code 1029; the status extra picks the
     * opening tab.
     */
    public static void goToActivityForResult(BaseFragment activity, int status) {
        Intent intent = new Intent(activity.getContext(), MyOrderListActivity.class);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent, 1029);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
