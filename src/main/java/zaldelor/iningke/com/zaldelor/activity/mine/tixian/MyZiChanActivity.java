/*
 * Shows the shop balance and a paged list of withdrawal records, loaded through TiXianPre.
 * initData and pull-down reset to page 1, while pull-up asks for the next page as long as more
 * data is expected. Results tagged 195 come back to getCashListSuccess or onFaild, which close
 * both the dialog and the refresh indicator. The withdraw button opens TiXianActivity with the
 * latest balance, and a "refresh" result from it reloads from page 1.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.tixian;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.TiXianListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.MoneyListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.TiXianPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * 我的资产页面
 */
public class MyZiChanActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.common_listview)
    PullToRefreshListView pullTo;
    @Bind(R.id.money)
    TextView money;
    private List<TiXianListBean.ResultBean.ListBean> dataSource = new ArrayList<>();
    private MoneyListAdapter adapter;
    /**
     * Page last asked for: it is raised before a request and lowered again if that request fails,
     * so between requests it names the last page that loaded, or 1.
     */
    private int pageNumber = 1;
    /**
     * Set from the size of the last page received: an empty page turns it false, and a reset to
     * page 1 turns it true again.
     */
    private boolean isHaveMore = true;
    private TiXianPre pre;
    /**
     * Balance from the latest successful reply, passed to the withdraw screen as the upper limit
     * for an amount.
     */
    private double totalMoney = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_zichan;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("商户提现");
        adapter = new MoneyListAdapter(this, dataSource);
        pullTo.setAdapter(adapter);
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pre = new TiXianPre(this);
    }

    @Override
    public void initData() {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        showDialog();
        pre.getGetCashList(pageNumber);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // With nothing more to load no request is sent, so the pull is ended here after half a
            // second instead of by a reply.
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
            case 195:
                getCashListSuccess(obj);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the "result" extra are checked; the result code 1027 that
        // TiXianActivity sets is not compared. Backing out without a result gives null data, so
        // nothing reloads.
        if (data!=null){
            switch (requestCode) {
                case 1027:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh",result)){
                        initData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void getCashListSuccess(Object obj) {
        TiXianListBean listBean = (TiXianListBean) obj;
        if (isSuccess(listBean)) {
            // A page-1 reply replaces the list and later pages append. Example: pages 1 and 2 of
            // 10 records each show 20 rows, and a pull-down then brings the list back to 10.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(listBean.getResult().getList());
            isHaveMore = listBean.getResult().getList().size() > 0;
            adapter.notifyDataSetChanged();
            totalMoney = listBean.getResult().getShopMoney();
            money.setText("￥"+AppUtils.doubleTransform(listBean.getResult().getShopMoney()));
        } else if (pageNumber > 1) {
            // A failed reply for page 3 sets the counter back to 2, so the next pull-up asks for
            // page 3 again.
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 195:
                dismissDialog();
                pullTo.onRefreshComplete();
                if (pageNumber > 1) {
                    pageNumber--;
                }
                break;
        }
    }

    @OnClick(R.id.tv_tixian)
    public void tixian() {
        TiXianActivity.goToActivityForResult(this,totalMoney);
    }

}
