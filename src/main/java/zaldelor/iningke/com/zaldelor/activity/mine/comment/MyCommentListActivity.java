/*
 * Lists comments page by page in a pull-to-refresh list and lets one be deleted. Requests go
 * through MyCommentPre, and their outcomes come back through success or onFaild, keyed by request
 * code 175 for the list and 176 for a delete. pageNumber and isHaveMore are shared between the
 * refresh callbacks and the result handlers. initData or a pull-down resets to page 1, a pull-up
 * advances one page, and a rejected or failed page steps the counter back. A successful delete
 * reloads from page 1.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.comment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MyCommentListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.MyCommentListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.MyCommentPre;

public class MyCommentListActivity extends WLActivity implements  PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, MyCommentListAdapter.MyOnClickListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    /**
     * Handed to the adapter by reference, so the result handlers change this list in place and
     * then call notifyDataSetChanged.
     */
    private List<MyCommentListBean.ResultBean> dataSource=new ArrayList<>();
    private MyCommentListAdapter adapter;
    private MyCommentPre pre;
    /**
     * Turns false once a page comes back empty; from then on, a pull-up shows a toast instead of
     * sending a request.
     */
    private boolean isHaveMore=true;
    /**
     * 1-based page sent with each list request; after a fresh load, two pull-ups request page 2
     * and then page 3.
     */
    private int pageNumber=1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_comment_list;
    }

    @Override
    public void initView() {

        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("我的评论");
        // pre must exist before initData runs, because getData calls it.
        pre=new MyCommentPre(this);
        aboutPullTo();
    }

    private void aboutPullTo() {
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which fetches the next page.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter=new MyCommentListAdapter(dataSource,this,this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData() {
        isHaveMore=true;
        pageNumber=1;
        getData();
    }

    private void getData() {
        // The dialog is dismissed by the 175 handlers in success and onFaild.
        showDialog();
        pre.getMyCommentList(pageNumber);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case 175:
                getMyCommentListSuccess(obj);
                break;
            case 176:
                deleteCommentSuccess(obj);
                break;
        }
    }

    /**
     * A successful delete reloads the list from page 1 instead of removing the row locally; the
     * toast shows the returned message whether or not the delete succeeded.
     */
    private void deleteCommentSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        dismissDialog();
        if (isSuccess(bean)){
            initData();
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void getMyCommentListSuccess(Object obj) {
        MyCommentListBean bean = (MyCommentListBean) obj;
        if (isSuccess(bean)){
            // Page 1 replaces the list, and later pages are appended to it.
            if (pageNumber==1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // An empty page marks the end: if page 3 returns 0 items, the next pull-up shows the
            // no_more_data toast and sends no request.
            isHaveMore=bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        }else if (pageNumber>1){
            pageNumber--;
        }
        dismissDialog();
        // Ends the refresh animation whether or not the page was accepted.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 175:
                // A network failure on a later page is rolled back the same way a rejected
                // response is.
                if (pageNumber>1){
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
            case 176:
                dismissDialog();
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                this.finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets the paging state the same way initData does before reloading.
        pageNumber=1;
        isHaveMore=true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore){
            pageNumber++;
            getData();
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is sent on this path, so no result handler will end the pull-up; it is
            // ended here after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            },500);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Bound to the same two ids as goBack, so one click runs goBack and then this method.
     */
    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                this.finish();
                break;
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Positions outside dataSource are ignored, and no request is sent for them.
        if (position>=0 && position<dataSource.size()){
            showDialog();
            // Deletes by the row's id; the outcome arrives as request code 176.
            pre.deleteMyComment(dataSource.get(position).getId());
        }
    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {

    }
}
