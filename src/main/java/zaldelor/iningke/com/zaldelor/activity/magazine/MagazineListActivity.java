/*
 * Shows a paged list of magazine entries in a pull-to-refresh list and opens a detail screen when
 * an entry's left or right image is tapped. initView builds the list and adapter. initData and
 * pull-down restart at page 1, while pull-up moves to the next page as long as isHaveMore holds.
 * Results come back through success or onFaild under request code 201. A page-1 result replaces
 * dataSource, later pages are appended, and a failed later page rolls pageNumber back.
 */
package zaldelor.iningke.com.zaldelor.activity.magazine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MagazineListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.MagazineListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.NewsPre;

/**
 * 广告杂志列表
 */
public class MagazineListActivity extends WLActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2, MagazineListAdapter.MyOnClickListener {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.title_right_imag)
    ImageView titleRightImag;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    /**
     * Cleared when a page comes back empty, and reset to true whenever loading restarts at page 1.
     */
    private boolean isHaveMore = true;
    private NewsPre pre;
    /**
     * The 1-based page to request. It is raised before a load-more request and lowered again if
     * that request fails or is rejected.
     */
    private int pageNumber = 1;
    /**
     * The adapter renders this same list instance. It is only changed in place and never
     * reassigned, and notifyDataSetChanged follows each change.
     */
    private List<MagazineListBean.ResultBean> dataSource = new ArrayList<>();
    private MagazineListAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_magezine_list;
    }

    @Override
    public void initView() {
        titleMiddleTv.setText("广告杂志");
        setTitleText("广告杂志");
        pre = new NewsPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleRightImag.setImageResource(R.mipmap.icon_filter);
        titleRightImag.setVisibility(View.VISIBLE);
        aboutPullTo();
    }

    private void aboutPullTo() {
        // BOTH turns on pull-down (reload from page 1) and pull-up (next page), which reach
        // onPullDownToRefresh and onPullUpToRefresh.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new MagazineListAdapter(dataSource, this, this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData() {
        isHaveMore = true;
        pageNumber = 1;
        getData();
    }

    private void getData() {
        // The dialog is closed again in both the success and the failure handling for request 201.
        showDialog();
        pre.getMagazineList(pageNumber);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 201:
                getMagazineListSuccess(obj);
                break;
        }
    }

    private void getMagazineListSuccess(Object obj) {
        MagazineListBean bean = (MagazineListBean) obj;
        if (isSuccess(bean)) {
            // For example, after a pull-down pageNumber is 1, so the old rows are dropped before
            // adding. On page 3 the new rows are appended to the existing ones.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // An empty page ends paging, so the next pull-up shows the no-more-data toast instead
            // of sending a request.
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        // Releases the pull indicator whichever branch ran.
        pullTo.onRefreshComplete();
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 201:
                // Same rollback as for a rejected result, so a failed load-more can be retried
                // with the same page number.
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
            // No request is sent in this branch, so no response would end the refresh. The delayed
            // post hides the pull-up indicator after 500 ms.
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
    }


    @Override
    public void onLeftImgClick(View view, int position) {
        // The bounds check skips positions that no longer fit dataSource. The list can shrink when
        // a page-1 reload replaces it.
        if (position >= 0 && position < dataSource.size()) {
            MagazineDetailActivity.goToActivity(this, dataSource.get(position).getId(), dataSource.get(position).getCommentNum(), dataSource.get(position).getPraiseNum()
                    , dataSource.get(position).getCollectionId(), dataSource.get(position).getIspraise(), 2);
        }
    }

    @Override
    public void onRightImgClick(View view, int position) {
        // Does the same as the left image: opens the entry at this position with its id, comment
        // and praise counts, collection id and praise state.
        if (position >= 0 && position < dataSource.size()) {
            MagazineDetailActivity.goToActivity(this, dataSource.get(position).getId(), dataSource.get(position).getCommentNum(), dataSource.get(position).getPraiseNum()
                    , dataSource.get(position).getCollectionId(), dataSource.get(position).getIspraise(), 2);
        }
    }
}
