/*
 * Shows goods matching a keyword in a pull-to-refresh grid, loading one page per request (reply
 * code 165) and appending pages until one comes back empty. The keyword arrives as an Intent extra
 * and can be replaced from the search box; each page request uses it together with pageNumber. The
 * screen is opened for result through goToActivityForResult, so the search screen can reload its
 * history when this one closes.
 */
package zaldelor.iningke.com.zaldelor.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.SearchResultListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.CategoryPre;

public class SearchResultListActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    private CategoryPre pre;
    private String keyWord;
    private List<CategoryGoodsListBean.ResultBean> dataSource = new ArrayList<>();
    private SearchResultListAdapter adapter;
    /**
     * False once a page returns no goods; pull-up then only shows a toast and closes the
     * indicator.
     */
    private boolean isHaveMore = true;
    /**
     * 1-based number of the last page requested; raised on pull-up and stepped back when that page
     * fails.
     */
    private int pageNumber = 1;
    @Bind(R.id.pullToGridView)
    PullToRefreshGridView pullTo;
    @Bind(R.id.maintop_searchtext)
    EditText maintopSearchtext;

    public static void goToActivityForResult(BaseActivity activity, String keyWord) {
        Intent intent = new Intent(activity, SearchResultListActivity.class);
        intent.putExtra("keyWord", keyWord);
        // Request code 1015 is the one SearchActivity.onActivityResult checks before reloading its
        // history.
        activity.startActivityForResult(intent, 1015);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_result_list;
    }

    @Override
    public void initView() {
        keyWord = getIntent().getStringExtra("keyWord");
        pre = new CategoryPre(this);
        maintopSearchtext.setText(keyWord);
        // The result is set as soon as the screen opens, with a non-null Intent, so any way of
        // closing it still gives the caller data to react to.
        setResult(1015, new Intent());
        aboutPullTo();
    }

    private void aboutPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new SearchResultListAdapter(dataSource, this);
        pullTo.setAdapter(adapter);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        //搜索商品
        showDialog();
        pre.getSearchGoodsList(keyWord,pageNumber);

    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 165:
                getSearchListSuccess(obj);
                break;
        }
    }

    private void getSearchListSuccess(Object obj) {
        CategoryGoodsListBean bean = (CategoryGoodsListBean) obj;
        if (isSuccess(bean)) {
            // Only a successful page-1 reply clears the old results, so a new keyword's goods
            // replace the old ones only once they arrive.
            if (pageNumber == 1) {
                dataSource.clear();
            }

            dataSource.addAll(bean.getResult());
            // Any non-empty page keeps isHaveMore true; only an empty page stops further pull-up
            // requests.
            isHaveMore = bean.getResult().size() > 0 ? true : false;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 165:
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

    @OnClick(R.id.tv_search)
    public void onClick() {
        // The edited text, trimmed at both ends, becomes the keyword for this request and for
        // every later page request.
        keyWord = maintopSearchtext.getText().toString().trim();
        initData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            // pageNumber is raised before the request, and the failure handlers lower it again.
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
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
        // The grid position indexes dataSource directly, with no offset.
        GoodsDetailActivity.goToActivity(this,dataSource.get(position).getId());
    }
}
