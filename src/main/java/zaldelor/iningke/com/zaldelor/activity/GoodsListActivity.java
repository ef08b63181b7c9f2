/*
 * Shows a two-column pull-to-refresh grid of goods for one category, and opens a detail screen
 * when an item is tapped. goToActivity puts the title and id into the launch intent, and initView
 * reads them back and builds the grid and adapter over dataSource. initData and pull-down load
 * page 1, while pull-up loads the next page. Each load goes through the presenter, and its reply
 * arrives in success or onFaild. There the page counter is kept or rolled back and the refresh
 * indicator is stopped.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GoodsListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.CategoryPre;

/**
 * 商品列表
 */
public class GoodsListActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    private String id;
    private String title;

    private CategoryPre pre;
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToLGridView)
    PullToRefreshGridView pullTo;

    private GoodsListAdapter adapter;
    /**
     * Set from whether the last successful page had any items. Pull-up only requests another page
     * while this is true.
     */
    private boolean isHaveMore = true;
    /**
     * One-based page of the latest request. It is advanced before a load and rolled back if that
     * load fails, so the same page is asked for again next time.
     */
    private int pageNumber = 1;
    /**
     * List handed to the adapter. It is changed in place and then announced with
     * notifyDataSetChanged, and it is never reassigned.
     */
    private List<CategoryGoodsListBean.ResultBean> dataSource = new ArrayList<>();

    public static void goToActivity(Context context, String title, String id) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initView() {
        // Both extras must be present to be read. If either is missing or empty, the check below
        // shows a toast and finishes.
        if (getIntent().hasExtra("title") && getIntent().hasExtra("id")) {
            title = getIntent().getStringExtra("title");
            id = getIntent().getStringExtra("id");
        }

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(title)) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }

        pre = new CategoryPre(this);

        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText(title);
        aboutPullTo();
    }

    private void aboutPullTo(){
        // Mode BOTH fires pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);//设置模式
        pullTo.getRefreshableView().setNumColumns(2);
        adapter = new GoodsListAdapter(dataSource,this);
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

    @Override
    public View setLayoutView() {
        return null;
    }

    /**
     * Opens the progress dialog that success or onFaild dismisses once the presenter reports back.
     */
    private void getData() {
        showDialog();
        pre.getGoodsListByCategory(id, pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 159: // goods list by category
                getGoodsListSuccess(obj);
                break;
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. For example, after pages 1 and 2 of
     * 10 items each, a pull-down leaves the fresh 10 items rather than 30. If the response fails
     * isSuccess on page 3, pageNumber goes back to 2.
     */
    private void getGoodsListSuccess(Object obj) {
        CategoryGoodsListBean bean = (CategoryGoodsListBean) obj;
        if (isSuccess(bean)) {
            if (pageNumber == 1)
                dataSource.clear();
            dataSource.addAll(bean.getResult());
            // Only a page with zero items marks the end. A short but non-empty page still allows
            // one more request.
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        // Runs on both branches, so the dialog and the spinner stop even when the response is
        // rejected.
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 159: // goods list by category
                // Undoes the increment from onPullUpToRefresh. Page 1 is never lowered.
                if (pageNumber > 1)
                    pageNumber--;
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets paging so the reply is handled as page 1 and clears the old list.
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            // No request is sent, but the pull-up indicator is already showing. It is therefore
            // completed after a 500 ms delay instead of staying open.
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
        // position indexes dataSource directly, because the adapter is built on that same list.
        GoodsDetailActivity.goToActivity(this, dataSource.get(position).getId());
    }
}
