/*
 * Lists the comments of one news or magazine item page by page and lets the user post a new
 * comment. The launcher passes an id and a category, which initView reads and which are sent with
 * every request. Pull-down reloads page 1 and pull-up asks for the next page. Responses come back
 * through success and onFaild, keyed by request code: 114 for the list and 130 for a posted
 * comment. The pull handlers and the response handlers share pageNumber and isHaveMore. After a
 * successful post the screen returns an "update" result to its caller and closes.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.magezine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.NewsCommentListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.NewsCommentListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.NewsPre;

public class MagazineCommentListActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    @Bind(R.id.et_comment_content)
    EditText etCommentContent;
    @Bind(R.id.tvBtn_comment)
    TextView tvBtnComment;
    /**
     * id and category come from the launch intent and are sent with every list request and every
     * new comment.
     */
    private String id;
    private int category;

    private List<NewsCommentListBean.ResultBean> dataSource = new ArrayList<>();
    private NewsCommentListAdapter adapter;

    private NewsPre pre;
    /**
     * Becomes false when a page comes back empty, which blocks further pull-up loads until a
     * pull-down or initData resets it.
     */
    private boolean isHaveMore = true;
    /**
     * Pages are 1-based, and page 1 is the only one that replaces the list instead of appending to
     * it.
     */
    private int pageNumber = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_magazine_comment_list;
    }

    /**
     * Request code 1000 is the value MagazineDetailActivity.onActivityResult checks for, so both
     * sides must change together.
     */
    public static void goToActivityForResult(BaseActivity context, String id, int category) {
        Intent intent = new Intent(context, MagazineCommentListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("category", category);
        context.startActivityForResult(intent, 1000);
    }

    @Override
    public void initView() {
        pre = new NewsPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("评论");

        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
            category = getIntent().getIntExtra("category", 0);

        }
        // finish() does not return early, so the list setup below still runs even when the id is
        // missing.
        if (TextUtils.isEmpty(id)) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        aboutPullTo();
    }

    private void aboutPullTo() {
        // BOTH turns on the pull-down gesture (refresh) and the pull-up gesture (next page).
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new NewsCommentListAdapter(dataSource, this);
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

    /**
     * The delayed runnable ends the refresh animation and the dialog after 500 ms whether or not a
     * response has arrived. The response handlers also end them when they run.
     */
    private void getData() {
        showDialog();
        pre.getCommentList(id, pageNumber, category);
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullTo.onRefreshComplete();
                dismissDialog();
            }
        }, 500);
    }

    @Override
    public View setLayoutView() {
        return null;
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

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 114:
                getNewsCommentListSuccess(obj);
                break;
            case 130:
                addCommentSuccess(obj);
                break;
        }
    }

    private void addCommentSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // Only a successful post sets the "update" result and closes the screen. The server
        // message is shown either way, and on failure the typed text stays in the box.
        if (isSuccess(bean)) {
            Intent intent = new Intent();
            intent.putExtra("result", "update");
            setResult(1000, intent);
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    private void getNewsCommentListSuccess(Object obj) {
        NewsCommentListBean bean = (NewsCommentListBean) obj;
        if (isSuccess(bean)) {
            // Example: pages 1 and 2 arrive with items, then page 3 comes back empty, so
            // isHaveMore becomes false and the next pull-up shows the no-more-data toast without
            // sending a request.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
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
        dismissDialog();
        // Only a failed list request undoes paging state; a failed comment post just closes the
        // dialog.
        switch (requestCode) {
            case 114:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                pullTo.onRefreshComplete();
                break;
        }
    }

    private void addComment(String newsId, String content) {
        showDialog();
        pre.addNewsComment(newsId, content, category);
    }


    @OnClick(R.id.tvBtn_comment)
    public void onClick() {
        String content = etCommentContent.getText().toString();
        // TextUtils.isEmpty only checks for null or zero length, so text made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToastSafe("请输入评论内容");
        } else {
            addComment(id, content);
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
        // pageNumber is increased before the request, which is why the response handlers decrease
        // it again on failure.
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is sent here, so this delay is what ends the pull-up indicator.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    /**
     * Item clicks are received but do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
