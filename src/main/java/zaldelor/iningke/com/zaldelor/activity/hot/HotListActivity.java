/*
 * Shows hot-selling goods as one tab and one pager page per category. initView builds an empty
 * fragment list wired to the pager and links tab and page selection both ways, and initData then
 * asks HotPre for the category list behind a dialog. When the reply arrives through success, each
 * category adds a tab and a HotListFragment that carries its id, and the adapter is told the list
 * grew.
 */
package zaldelor.iningke.com.zaldelor.activity.hot;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.HotCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.GrouponListFragmentPagerAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.HotPre;

public class HotListActivity extends WLActivity implements TabLayout.OnTabSelectedListener {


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
    private HotPre pre;
    /**
     * Passed to the pager adapter in initView; initFragment appends to it and then notifies the
     * adapter.
     */
    private List<Fragment> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_hot_list;
    }

    @Override
    public void initView() {
        setTitleText("热销排行");
        pre = new HotPre(this);

        adapter = new GrouponListFragmentPagerAdapter(getSupportFragmentManager(),dataSource);
        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(this);
        // The page listener moves the tab strip when a page is swiped, while onTabSelected moves
        // the pager when a tab is tapped, keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void initData() {
     showDialog();
        pre.getHotSaleCategoryList();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
           case 207:
               getCategoryListSuccess(obj);
               break;
            default:
                break;
        }
    }

    private void getCategoryListSuccess(Object obj) {
        HotCategoryListBean bean = (HotCategoryListBean)obj;
        // The dialog is dismissed whether or not the reply counted as a success, so a rejected
        // reply does not leave it showing.
        if(isSuccess(bean)){
            initFragment(bean);
        }
       dismissDialog();
    }

    private void initFragment(HotCategoryListBean bean) {
        List<HotCategoryListBean.ResultBean>category=bean.getResult();
        // Tab i and fragment i are added in the same pass so tab positions match page positions;
        // each fragment receives its category id under the key "data", which HotListFragment reads
        // back in initView.
        for (int i = 0; i <bean.getResult().size() ; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(category.get(i).getName()));
            HotListFragment fragment=new HotListFragment();
            Bundle bundle=new Bundle();
            bundle.putString("data", category.get(i).getId());
            fragment.setArguments(bundle);
            dataSource.add(fragment);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 207:
                dismissDialog();
                break;
               default:
                break;
        }
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(),true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
