/*
 * Shows search results in a grid inside a pull-to-refresh scroll view. Pull-down reloads page 1,
 * and pull-up adds the next page while isHaveMore is true. getData fills mainList locally with ten
 * new result beans per call, refreshes the adapter, and after 500 ms closes both the dialog and
 * the refresh indicator.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.AdGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.SimpleAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;

/**
 * 搜索结果
 */

public class SearchResultActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @Bind(R.id.maintop_searchtext)
    EditText maintop_searchtext;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.common_scrollview)
    PullToRefreshScrollView pullTo;

    private boolean isHaveMore = true;
    private int pageNumber = 1;

    private ArrayList<AdGoodsListBean.ResultBean> mainList = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        getIntent().getExtras();
        setTitleText("");
        // getData notifies the adapter, so abouPullTo has to run here, before the first getData in
        // initData.
        abouPullTo();
    }

    @Override
    public void initData() {
        isHaveMore = true;
        pageNumber = 1;
        getData();
    }

    private void getData(){
        showDialog();
        // Page 1 replaces the list; every other page is appended to it.
        if (pageNumber == 1) {
            mainList.clear();
        }
        // Each call adds ten new ResultBean objects, so after one pull-up to page 2 the grid holds
        // 20 items.
        for(int i=0;i<10;i++){
            mainList.add(new AdGoodsListBean.ResultBean());
        }
        isHaveMore = mainList.size() > 0;
        adapter.notifyDataSetChanged();
        // The loading dialog and the refresh header both close together after 500 ms.
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                pullTo.onRefreshComplete();
            }
        }, 500);
    }

    private void abouPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        // The adapter shares mainList, so clearing it or adding to it shows up once
        // notifyDataSetChanged is called.
        adapter = new SimpleAdapter(this,mainList);
        // The adapter goes on the inner grid; the pull-to-refresh scroll view only supplies the
        // gestures.
        gridView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }



    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up sends a request only while isHaveMore is true; otherwise it shows the toast and
        // closes the header after 500 ms.
        if (isHaveMore) {
            pageNumber += 1;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R
                    .string.no_more_data));
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }
}
