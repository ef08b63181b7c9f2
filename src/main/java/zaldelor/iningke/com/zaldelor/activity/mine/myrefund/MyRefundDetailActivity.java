/*
 * Shows the refund progress of one order. goToActivity packs the order into the launching Intent,
 * and initView reads it back, keeps its id, sets the title and attaches a vertical RecyclerView
 * whose adapter shares dataSource. initData opens a loading dialog and asks MyOrderPre for the
 * refund detail. The answer comes back through success or onFaild under request code 189, where
 * the list is replaced, the order is handed to the adapter and the dialog is dismissed.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myrefund;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.Bean.RefundDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.MyRefundProgressAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.MyOrderPre;

/**
 * 退款
 */
public class MyRefundDetailActivity extends WLActivity {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    private MyRefundProgressAdapter adapter;
    /**
     * The adapter holds this same list, so it is refilled in place with clear then addAll and
     * never reassigned.
     */
    private List<RefundDetailBean.ResultBean> dataSource = new ArrayList<>();
    private String id;
    private MyOrderPre pre;
    private GroupOnOrderListBean.ResultBean orderBean;

    /**
     * The extra key "resultBean" must match the key initView reads back with getSerializableExtra.
     */
    public static void goToActivity(Context mContext, GroupOnOrderListBean.ResultBean resultBean) {
        Intent intent = new Intent(mContext, MyRefundDetailActivity.class);
        intent.putExtra("resultBean", resultBean);
        mContext.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_refund_detail;
    }

    @Override
    public void initView() {
        orderBean = (GroupOnOrderListBean.ResultBean) getIntent().getSerializableExtra("resultBean");
        if (orderBean == null) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        pre = new MyOrderPre(this);
        // id is taken from the order only when the order lists at least one goods entry; otherwise
        // it stays null, and that value is what initData sends.
        if (orderBean.getGoodsInfo().size() > 0) {
            id = orderBean.getId();
        }
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("退款详情");
        aboutRecyclerView();
    }

    private void aboutRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyRefundProgressAdapter(dataSource, this);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The dialog opened here is closed in success or onFaild for request code 189.
        showDialog();
        pre.getRefundDetailInfo(id);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only request code 189 is handled here; for any other code only the base class handling
        // runs.
        switch (requestCode) {
            case 189:
                getRefundInfoSuccess(obj);
                dismissDialog();
                break;
        }
    }

    private void getRefundInfoSuccess(Object obj) {
        RefundDetailBean msg = (RefundDetailBean) obj;
        // Only a successful result replaces the list; for example, three progress entries replace
        // whatever was shown before, and a failed result leaves the old list on screen.
        if (isSuccess(msg)) {
            dataSource.clear();
            dataSource.addAll(msg.getResult());
            // The adapter gets the order as well as the progress entries before it redraws.
            adapter.setOrderBean(orderBean);
            adapter.notifyDataSetChanged();
        }
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 189:
                dismissDialog();
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View v) {
        // Both back controls close the screen, and any other id does nothing.
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }
}
