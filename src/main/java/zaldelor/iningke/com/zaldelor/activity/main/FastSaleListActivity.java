/*
 * Shows a paged flash-sale goods list with a countdown to the sale's end, using FastSalePre to
 * fetch pages and WLCountDownActivity to run the timer. initView builds the presenter and the
 * pull-to-refresh list. initData or a pull down then loads page 1, and a pull up loads the next
 * page; results come back through success or onFaild under request code 158. The first page
 * restarts the countdown and replaces the list, later pages append to it, and when the countdown
 * ends the list is reloaded from page 1. Tapping a row or its grab button opens the goods detail.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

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

import zaldelor.iningke.com.zaldelor.Bean.FastSaleListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.FlashSaleListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLCountDownActivity;
import zaldelor.iningke.com.zaldelor.pre.FastSalePre;

public class FastSaleListActivity extends WLCountDownActivity implements FlashSaleListAdapter.MyOnClickListener, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {


    /**
     * Set from whether the last loaded page had any goods; while it is false, a pull up shows a
     * toast instead of sending a request.
     */
    private boolean isHaveMore = true;//是否更有更多的数据
    /**
     * Page to request next, starting at 1; it is raised before a pull-up request and lowered again
     * if that request fails.
     */
    private int pageNumber = 1;
    private FastSalePre pre;
    private FlashSaleListAdapter adapter;
    private List<FastSaleListBean.ResultBean.GoodsListBean> dataSource = new ArrayList<>();


    @Bind({R.id.title_back_imag})
    ImageView titleBackImag;
    @Bind({R.id.title_middle_tv})
    TextView titleMiddleTv;
    @Bind({R.id.common_pullToListView})
    PullToRefreshListView pullTo;

    @Bind({R.id.tv_hour})
    TextView tv_hour;
    @Bind({R.id.tv_minute})
    TextView tv_minute;
    @Bind({R.id.tv_seconds})
    TextView tv_seconds;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fast_sale_list;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new FastSalePre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("限时抢购");

        aboutPullTo();

    }

    /**
     * 关于listview滚动刷新
     */
    private void aboutPullTo() {
        // Mode BOTH enables pull down (reload from page 1) and pull up (next page). The adapter
        // shares dataSource, so changes to that list show once notifyDataSetChanged is called.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new FlashSaleListAdapter(dataSource, this, this);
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
     * 请求接口
     */
    private void getData() {
        showDialog();
        pre.getFastSaleList(pageNumber);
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
            case 158:
                getFastSaleListSuccess(obj);
                break;
        }
    }

    /**
     * 限时抢购接口结果
     */
    private void getFastSaleListSuccess(Object obj) {
        FastSaleListBean bean = (FastSaleListBean) obj;
        if (isSuccess(bean)) {
            // Only page 1 restarts the timer and clears old rows, so a reload replaces the list
            // while later pages append to it.
            if (pageNumber == 1) {
                startTime(bean.getResult().getEndDate());//开始倒计时
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult().getGoodsList());
            // An empty page marks the end. For example, if pages 1 and 2 return goods and page 3
            // returns none, isHaveMore becomes false and further pull-ups stop sending requests.
            isHaveMore = bean.getResult().getGoodsList().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        pullTo.onRefreshComplete();
        dismissDialog();
    }


    @Override
    protected void setTimeView(String h, String m, String s) {
        tv_hour.setText(h);
        tv_minute.setText(m);
        tv_seconds.setText(s);
    }

    @Override
    protected void countDownEnd() {
        // Reloading page 1 restarts the countdown with the end date from the new result.
        initData();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 158:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;

        }
    }

    @Override
    public void onGrabClick(View view, int position) {
        // position indexes dataSource directly; the grab button opens the goods, as a row tap does.
        GoodsDetailActivity.goToActivity(this, dataSource.get(position).getId());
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
            // No request is sent in this branch, so no result callback will end the refresh; the
            // indicator is closed here after 500 ms.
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

        // position - 1 maps the tapped row into dataSource, because the list's first row is the
        // refresh header.
        GoodsDetailActivity.goToActivity(this, dataSource.get(position - 1).getId());
    }

}
