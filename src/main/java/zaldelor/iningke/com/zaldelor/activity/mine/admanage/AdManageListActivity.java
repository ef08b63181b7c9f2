/*
 * Lists the user's advertisements page by page in a pull-to-refresh list and opens one for
 * management. initView sets up AdPre, the title and the list, and initData loads page 1. Pulls
 * reload the list or fetch the next page, and AdPre's answers come back on success or onFaild with
 * request code 123. Tapping an item opens AdManageDetailsActivity with delete enabled, and a
 * returned refresh flag reloads from page 1.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.admanage;

import android.content.Intent;
import android.text.TextUtils;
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

import zaldelor.iningke.com.zaldelor.Bean.AdListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.BusinessAdListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.AdPre;

public class AdManageListActivity extends WLActivity implements
        PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener,
        BusinessAdListAdapter.MyOnClickListener {
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;

    private List<AdListBean.ResultBean> dataSource = new ArrayList<>();
    private BusinessAdListAdapter adapter;
    /**
     * The pull handlers and the response share these: pageNumber is the page being requested, and
     * isHaveMore turns false after an empty page.
     */
    private boolean isHaveMore = true;
    private int pageNumber = 1;
    private AdPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ad_manage_list;
    }

    @Override
    public void initView() {
        pre = new AdPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("广告管理");
        aboutPullTo();
    }

    //处理下拉刷新类.
    private void aboutPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new BusinessAdListAdapter(dataSource, this, false, this);
        pullTo.setAdapter(adapter);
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

    private void getData() {
        showDialog();
        pre.getAdManageList(pageNumber);
        // The spinner closes and the pull animation ends 500 ms after every request, whether or
        // not the answer has arrived; the response handlers close them again when it does.
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                pullTo.onRefreshComplete();
            }
        }, 500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The click position is one ahead of the data index, so position 1 opens item 0.
        AdManageDetailsActivity.goToActivityForResult(this, dataSource.get(position - 1), true);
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
            // At the end of the list no request runs, so the pull animation is ended here after
            // 500 ms.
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
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 123:
                getAdListSuccess(obj);
                break;
        }
    }

    private void getAdListSuccess(Object obj) {
        final AdListBean bean = (AdListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the items and later pages append. An unsuccessful later page steps
            // pageNumber back so the next pull-up asks for it again: a failed page 3 leaves it at
            // 2.
            if (pageNumber == 1)
                dataSource.clear();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without a result leaves data null, so a reload happens only when the details
        // screen finished after a delete. resultCode is not checked; only the request code and the
        // refresh flag are.
        if (data != null) {
            switch (requestCode) {
                case 1002:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh", result)) {
                        initData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // The dialog closes for any failed request; only a failed list page steps back.
        dismissDialog();
        if (requestCode == 123 && pageNumber > 1)
            pageNumber--;
    }

    @Override
    public void onBusinessHorGoodsItemClick(View view, int position, int groupPosition) {

    }

    @Override
    public void onCallPhoneClick(View view, int position) {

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

}
