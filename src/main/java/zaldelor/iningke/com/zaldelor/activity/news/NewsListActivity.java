/*
 * Shows a paged news list filtered by news category, with pull-down to reload and pull-up to load
 * the next page. Data comes in two steps: the category list is fetched first (reply code 110), its
 * names feed a filter popup, and the category at current_select then supplies the id for each news
 * page request (reply code 111). Paging state (pageNumber, isHaveMore) is shared by the pull
 * handlers, the filter choice and the reply handlers. A failed page request steps pageNumber back,
 * so the same page is asked for again on the next pull-up.
 */
package zaldelor.iningke.com.zaldelor.activity.news;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.NewListBean;
import zaldelor.iningke.com.zaldelor.Bean.NewsCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.NewsCollectionListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.ppw.NewsSortFilterPpw;
import zaldelor.iningke.com.zaldelor.pre.NewsPre;

/**
 * 新闻列表
 */
public class NewsListActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, NewsSortFilterPpw.MyOnClickListener {
    private NewsPre pre;
    /**
     * News rows shown by the adapter; a successful page-1 reply replaces them, and every later
     * page is appended.
     */
    private List<NewListBean.ResultBean> dataSource = new ArrayList<>();
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    private NewsCollectionListAdapter adapter;
    /**
     * Turns false once a page comes back with no rows; pull-up then only shows a toast instead of
     * asking for another page.
     */
    private boolean isHaveMore = true;
    /**
     * 1-based number of the last page requested; raised before a pull-up request and lowered again
     * if that request fails.
     */
    private int pageNumber = 1;
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.title_right_imag)
    ImageView titleRightImag;

    /**
     * Category names for the filter popup, in the same order as bean_ppw's result, so a popup
     * position indexes both lists.
     */
    private List<String> dataSource_ppw = new ArrayList<>();
    private NewsSortFilterPpw ppw_sortFilter;
    /**
     * Set when the filter button is pressed before any category names exist, so that the category
     * reply opens the popup once the names arrive.
     */
    private boolean isShowPpw = false;//是否显示ppw
    /**
     * Index into bean_ppw's category list; 0 picks the first category until another is chosen in
     * the popup.
     */
    private int current_select = 0;//当前新闻类型选择
    /**
     * Last category reply, kept even when it reports failure; getNewListData checks it before
     * using it.
     */
    private NewsCategoryListBean bean_ppw;

    @Override
    public int setLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void initView() {
        pre = new NewsPre(this);
        titleMiddleTv.setText("新闻");
        titleBackImag.setVisibility(View.VISIBLE);
        titleRightImag.setImageResource(R.mipmap.icon_filter);
        titleRightImag.setVisibility(View.VISIBLE);
        aboutPullTo();
    }

    //设置pulllistview的一些属性
    private void aboutPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        // The adapter is given the same dataSource list, so rows change by editing that list and
        // then calling notifyDataSetChanged.
        adapter = new NewsCollectionListAdapter(this, dataSource);
        pullTo.setAdapter(adapter);
    }

    private void initFilter() {
        //初始化筛选弹窗
        ppw_sortFilter = new NewsSortFilterPpw();
        ppw_sortFilter.initPopupWindow(this, this);
        ppw_sortFilter.setDataSource(dataSource_ppw);
    }

    @Override
    public void initData() {
        // Paging is reset so the first news request after the categories arrive asks for page 1.
        isHaveMore = true;
        pageNumber = 1;
        getData();
    }

    private void getData() {
        //获取新闻类型
        showDialog();
        pre.getNewsCategoryList();

    }

    //获取新闻数据
    private void getNewListData() {
        // Without a category at current_select (the category reply failed, was rejected or was
        // empty) nothing is requested; the pull indicator closes and a pulled-up page steps back.
        if (bean_ppw == null || !bean_ppw.isSuccess() || bean_ppw.getResult().size() <= current_select) {
            if (pageNumber > 1) {
                pageNumber--;
            }
            pullTo.onRefreshComplete();
            return;
        }
        showDialog();
        // Example: with current_select 2 and pageNumber 3, page 3 of the third category's news is
        // requested.
        pre.getNewsList(bean_ppw.getResult().get(current_select).getId(), pageNumber);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            // The category dialog is closed before handling the reply, because getNewListData may
            // open its own dialog for the news request.
            case 110:
                dismissDialog();
                getNewsCategoryListSuccess(obj);
                break;
            case 111:
                getNewListSuccess(obj);
                break;
        }
    }

    //获取新闻列表成功
    private void getNewListSuccess(Object obj) {
        NewListBean bean = (NewListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the list, so on a reload or a new category the old rows are dropped
            // only once the new ones have arrived.
            if (pageNumber == 1) {
                dataSource.clear();
            }

            dataSource.addAll(bean.getResult());
            // Only an empty page means the end was reached; any non-empty page, even a short one,
            // keeps isHaveMore true.
            isHaveMore = bean.getResult().size() > 0 ? true : false;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();

    }

    //获取新闻类型列表成功
    private void getNewsCategoryListSuccess(Object obj) {
        bean_ppw = (NewsCategoryListBean) obj;
        if (isSuccess(bean_ppw)) {
            // Names are rebuilt only from a successful reply; a failed reply leaves the earlier
            // names in place.
            dataSource_ppw.clear();
            for (int i = 0; i < bean_ppw.getResult().size(); i++) {
                dataSource_ppw.add(bean_ppw.getResult().get(i).getName());
            }
        }
        if (isShowPpw) {
            isShowPpw = false;
            showPpw();
        }
        // News is fetched here only while the list is empty, so fetching the categories again for
        // the filter button does not reload news already shown.
        if(dataSource.size()==0){
            getNewListData();
        }

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            // A failed category request leaves the pull indicator alone, because no news request
            // was made.
            case 110:
                dismissDialog();
                break;
            case 111:
                // This is the same step-back as for a rejected page, so the failed page is asked
                // for again on the next pull-up.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    @OnClick({R.id.title_right, R.id.title_right_imag})
    public void onRightClick(View view) {
        switch (view.getId()) {
            case R.id.title_right:
            case R.id.title_right_imag:
                // If there are no names yet, the categories are fetched again and the flag makes
                // their reply open the popup.
                if (dataSource_ppw != null && dataSource_ppw.size() != 0) {
                    showPpw();
                } else {
                    getData();
                    isShowPpw = true;
                }
                break;
        }
    }

    private void showPpw() {
        // The popup is built on first use and then reused.
        if (ppw_sortFilter == null) {
            initFilter();
        }
        ppw_sortFilter.showPop(this, R.layout.activity_news_list);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts from page 1 of the selected category.
        pageNumber = 1;
        isHaveMore = true;
        getNewListData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            // pageNumber is raised before the request, and a failed or rejected reply lowers it
            // again.
            pageNumber++;
            getNewListData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // With nothing more to load, the indicator is closed 500 ms later rather than straight
            // away.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is taken as one ahead of the dataSource index, so the row at position 1 opens
        // dataSource entry 0.
        MagazineDetailActivity.goToActivity(this, dataSource.get(position - 1).getId(),
                dataSource.get(position - 1).getCommentNum(), dataSource.get(position - 1).getPraiseNum(),
                dataSource.get(position - 1).getCollectionId(), dataSource.get(position - 1).getIspraise(), 1
        );
    }

    @Override
    public void onSortFilterItemClick(int position) {
        // The chosen popup position becomes the category index; the old rows are replaced once
        // page 1 of that category arrives.
        current_select = position;
        ppw_sortFilter.disMiss();
        pageNumber = 1;
        isHaveMore = true;
        getNewListData();
    }


}
