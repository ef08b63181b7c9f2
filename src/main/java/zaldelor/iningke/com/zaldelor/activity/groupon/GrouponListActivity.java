/*
 * Loads groupon categories through GroupOnPre under request code 197 and gives each category one
 * tab and one GrouponListFragment, which receives the category id under the "data" argument. The
 * tabs and the pager follow each other in both directions: choosing a tab moves the pager, and
 * swiping the pager selects the matching tab. initData uses pre, which initView creates, so
 * initView must run first. A failed or refused reply only closes the dialog and leaves both the
 * tabs and the pager empty.
 */
package zaldelor.iningke.com.zaldelor.activity.groupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GroupOnCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.GrouponListFragmentPagerAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.GroupOnPre;

public class GrouponListActivity extends WLActivity implements TabLayout.OnTabSelectedListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private GrouponListFragmentPagerAdapter adapter;
    private GroupOnPre pre;
    /**
     * Shared with the pager adapter, which reads this same list after notifyDataSetChanged.
     */
    private List<Fragment> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_groupon_list;
    }

    @Override
    public void initData() {
        showDialog();
        pre.getGroupOnCategory();
    }

    @Override
    public void initView() {
        titleMiddleTv.setText("团购");
        pre = new GroupOnPre(this);
        adapter = new GrouponListFragmentPagerAdapter(getSupportFragmentManager(), dataSource);
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(this);

        // This listener selects the tab matching the page after a swipe, while onTabSelected
        // covers the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 197:
                getCategoryListSuccess(obj);
                break;
        }
    }

    private void getCategoryListSuccess(Object obj) {
        GroupOnCategoryListBean bean = (GroupOnCategoryListBean) obj;
        if (isSuccess(bean)) {
            // A refused reply skips this call, so the screen stays without tabs or pages.
            initFragment(bean);
        }
        dismissDialog();
    }

    private void initFragment(GroupOnCategoryListBean bean) {
        List<GroupOnCategoryListBean.ResultBean.CategoryBean> category = bean.getResult().getCategory();
        // Tab i and fragment i are added at the same index, so tab position i maps to pager page
        // i. Nothing is cleared first, so every successful reply appends to the tabs and pages
        // already there.
        for (int i = 0; i < bean.getResult().getCategory().size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(category.get(i).getName()));
            GrouponListFragment fragment = new GrouponListFragment();
            Bundle bundle = new Bundle();
            // GrouponListFragment reads this id back from the "data" key in its initView.
            bundle.putString("data", category.get(i).getId());
            fragment.setArguments(bundle);
            dataSource.add(fragment);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 197:
                dismissDialog();
                break;
        }
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The second argument makes the pager scroll smoothly to the chosen page instead of
        // jumping to it.
        viewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
