/*
 * Shows a paged list of comments for one goods item inside a pull-to-refresh scroll view that
 * accepts both pull directions. initView reads the goods bean from the arguments, creates the
 * presenter and binds the adapter to the shared dataSource. initData and pull-down reset to page
 * 1, and pull-up moves to the next page while isHaveMore holds. Every load goes through getData to
 * the presenter, and the reply comes back through success or onFaild under request code 164. Page
 * 1 replaces the list, later pages are appended, and a failed later page steps pageNumber back.
 */
package zaldelor.iningke.com.zaldelor.fragment.goods;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsCommentBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsCommentListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GoodsDetailCommentListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.GoodsPre;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

public class GoodsCommentFragment extends WLFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, GoodsDetailCommentListAdapter.MyOnClickListener {

    private PullToRefreshScrollView pullTo;
    private MyListView listView;

    private GoodsDetailCommentListAdapter adapter;
    private List<GoodsCommentBean> dataSource = new ArrayList<>();
    private GoodsDetailBean goodsBean;

    private GoodsPre pre;
    /**
     * Becomes false once a page comes back empty, and is set true again whenever the list restarts
     * at page 1.
     */
    private boolean isHaveMore = true;
    /**
     * One-based page that is changed before each request, so the reply handlers see the page that
     * was asked for.
     */
    private int pageNumber = 1;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    public void initView(View fragmentView) {
        // The fragment must be created with a "goodsBean" argument, because its result id is sent
        // with every comment request.
        goodsBean = (GoodsDetailBean) getArguments().getSerializable("goodsBean");
        pre = new GoodsPre(this);
        pullTo = (PullToRefreshScrollView) fragmentView.findViewById(R.id.pullToScrollView);
        listView = (MyListView) fragmentView.findViewById(R.id.listView);

        abouPullTo();
        aboutListView();
    }

    @Override
    public void initData(View fragmentView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void abouPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
    }

    private void aboutListView() {
        // The adapter holds dataSource itself, so the list is changed in place and then notified,
        // and the field must never be reassigned.
        adapter = new GoodsDetailCommentListAdapter(dataSource, this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void getData() {
        // The dialog opened here is closed in getGoodsCommentSuccess or in onFaild.
        showDialog(null);
        pre.getGoodsComment(goodsBean.getResult().getId(), pageNumber);
    }

    @Override
    public void success(Object msg, int requestCode) {
        super.success(msg, requestCode);
        switch (requestCode) {
            // goods comment list request
            case 164:
                getGoodsCommentSuccess(msg);
                break;
        }
    }

    private void getGoodsCommentSuccess(Object msg) {
        GoodsCommentListBean bean = (GoodsCommentListBean) msg;
        if (isSuccess(bean)) {
            // A pull-down refresh asks for page 1, which replaces the old rows, while page 3, for
            // example, is added after pages 1 and 2.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // The last page that has rows still leaves this true, so the end is found only when
            // one more request returns nothing.
            isHaveMore = bean.getResult().size() > 0;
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
            // goods comment list request: a failed page steps back, and the dialog and the
            // refresh header are closed
            case 164:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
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
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is sent here, so nothing else ends the refresh; the header is closed
            // after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCommentImageClick(View view, int position, int groupPosition) {
        // The toast text joins groupPosition and position with no separator, so group 2, position
        // 3 shows "23" after the label.
        UIUtils.showToastSafe("图片点击" + groupPosition + position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The toast shows the tapped position minus one.
        UIUtils.showToastSafe("item 点击" + (position - 1));
    }
}
