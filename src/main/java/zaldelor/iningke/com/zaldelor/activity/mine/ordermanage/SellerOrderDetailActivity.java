/*
 * Shows one seller order that arrives through the intent. initView reads the order and sets up the
 * goods and comment lists, then initData fills both lists and aboutSetView picks a status layout
 * and writes the order, price and address fields. The left action button's label doubles as its
 * action: aboutLeftBtnClick dispatches on the label text that the status methods set.
 * Confirm-shipment and delete requests go through OrderManagePre, and their replies come back
 * through success or onFaild by request code. After a successful change, setResultData marks the
 * result as refresh with result code 1004 for the caller.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.ordermanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsCommentBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.MyOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GoodsDetailCommentListAdapter;
import zaldelor.iningke.com.zaldelor.adapter.GoodsListOrderConfirmAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.OrderManagePre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

/**
 * 卖家订单详情
 */

public class SellerOrderDetailActivity extends WLActivity implements GoodsListOrderConfirmAdapter.MyOnClickListener, AdapterView.OnItemClickListener, GoodsDetailCommentListAdapter.MyOnClickListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.listView_goods)
    MyListView listViewGoods;
    @Bind(R.id.tv_expressFee)
    TextView tvExpressFee;
    @Bind(R.id.tv_buyer_message)
    TextView tvBuyerMessage;
    @Bind(R.id.tv_orderNo)
    TextView tvOrderNo;
    @Bind(R.id.tv_createDate)
    TextView tvCreateDate;
    @Bind(R.id.tv_payType)
    TextView tvPayType;
    @Bind(R.id.tv_payDate)
    TextView tvPayDate;
    @Bind(R.id.tv_confirmDate)
    TextView tvConfirmDate;
    @Bind(R.id.tv_cancelDate)
    TextView tvCancelDate;
    @Bind(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @Bind(R.id.listView_comment)
    MyListView listViewComment;
    /**
     * These lists are handed to the adapters and later refilled in place, each refill followed by
     * notifyDataSetChanged.
     */
    private List<GoodsInfoBean> dataSource_goods = new ArrayList<>();
    private List<GoodsCommentBean> dataSource_comment = new ArrayList<>();
    private GoodsDetailCommentListAdapter adapter_comment;
    private GoodsListOrderConfirmAdapter adapter_goods;
    @Bind(R.id.tvBtn_left)
    TextView tvBtnLeft;
    @Bind(R.id.tvBtn_right)
    TextView tvBtnRight;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.ll_havePay)
    LinearLayout llHavePay;
    @Bind(R.id.ll_confirmDate)
    LinearLayout llConfirmDate;
    @Bind(R.id.ll_cancelDate)
    LinearLayout llCancelDate;
    @Bind(R.id.tv_goodsTotalPrice)
    TextView tvGoodsTotalPrice;
    @Bind(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.tv_receiverName)
    TextView tvReceiverName;
    @Bind(R.id.tv_receiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @Bind(R.id.tv_receiveAddressDetail)
    TextView tvReceiveAddressDetail;
    /**
     * The order read from the intent extra dataSource; every field shown on the screen comes from
     * it.
     */
    private MyOrderListBean.ResultBean orderBean;
    /**
     * Read once in initView and used by aboutSetView. Values 0, 1, 2, 4, 5 and 8 each have a
     * status method.
     */
    private int status;
    private OrderManagePre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_seller_order_detail;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    /**
     * Opens the screen from a fragment with request code 1005, passing the order as a Serializable
     * extra under dataSource. After a change the fragment receives result code 1004 with result
     * refresh.
     */
    public static void goToActivityForResult(BaseFragment fragment, MyOrderListBean.ResultBean dataSource) {
        Intent intent = new Intent(fragment.getContext(), SellerOrderDetailActivity.class);
        intent.putExtra("dataSource", dataSource);
        fragment.startActivityForResult(intent, 1005);
    }

    @Override
    public void initView() {
        // The key must match the one used in goToActivityForResult.
        orderBean = (MyOrderListBean.ResultBean) getIntent().getSerializableExtra("dataSource");
        if (orderBean == null) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        pre = new OrderManagePre(this);
        // status is read only here; switching views later, as after confirming shipment, does not
        // change it.
        status = orderBean.getOrderState();
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("订单详情");
        // initData relies on adapter_goods and adapter_comment, which are created by these two
        // calls.
        aboutGoodsList();
        aboutCommentList();
    }

    private void aboutCommentList() {
        listViewComment.setFocusable(false);
        adapter_comment = new GoodsDetailCommentListAdapter(dataSource_comment, this, this);
        listViewComment.setAdapter(adapter_comment);
        listViewComment.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        dataSource_comment.clear();
        // Only the first goods item's comments are shown; an order with two goods shows the
        // comments of goods 0 alone.
        if (orderBean.getGoodsInfo() != null && orderBean.getGoodsInfo().size() > 0 && orderBean.getGoodsInfo().get(0).getGoodsComment() != null) {
            dataSource_comment.addAll(orderBean.getGoodsInfo().get(0).getGoodsComment());
            adapter_comment.notifyDataSetChanged();
        }

        // Goods are added to dataSource_goods without clearing it first, unlike the comment list
        // above.
        dataSource_goods.addAll(orderBean.getGoodsInfo());
        adapter_goods.notifyDataSetChanged();

        aboutSetView();
    }

    private void aboutSetView() {

        // For any other value, such as 3, 6 or 7, no case matches: the status text is not set and
        // rows and buttons keep their current state.
        switch (status) {
            case 0:    //待付款
                showWaitPayView();
                break;
            case 1:   //待发货
                showWaitExpressView();
                break;
            case 2:    //待收货
                showWaitReceiveView();
                break;
            case 4:    //待回复
                showWaitReplyView();
                break;
            case 5:     //完成
                showFinishView();
                break;
            case 8:
                showCancelView();
                break;
        }
        //设置数据
        tvOrderNo.setText(orderBean.getOrderSn());
        tvCreateDate.setText(AppUtils.longToStringWs(orderBean.getCreateDate()));
        tvPayType.setText(orderBean.getPayType());
        tvPayDate.setText(AppUtils.longToStringWs(orderBean.getPayTime()));
        tvConfirmDate.setText(AppUtils.longToString(orderBean.getConfirmTime()));
        tvCancelDate.setText(AppUtils.longToStringWs(orderBean.getCancelTime()));
        tvBuyerMessage.setText(orderBean.getRemark());
        tvGoodsTotalPrice.setText("￥" + AppUtils.doubleTransform(orderBean.getOrderAmount()));
        tvTotalPrice.setText("￥" + AppUtils.doubleTransform(orderBean.getTotalAmount()));
        // The express fee is derived as total minus goods amount: orderAmount 100 and totalAmount
        // 112.5 give 12.5. If either amount cannot be converted, the exception is printed and the
        // fee text stays as it was.
        try {
            double orderPrice = Double.valueOf(orderBean.getOrderAmount());
            double totalPrice = Double.valueOf(orderBean.getTotalAmount());
            double expressPrice = totalPrice - orderPrice;
            tvExpressFee.setText("￥" + AppUtils.doubleTransform(expressPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
        aboutSetAddress();

    }

    private void aboutSetAddress() {
        tvReceiverName.setText(orderBean.getName());
        tvReceiverPhone.setText(orderBean.getPhone());
        // Province, city and county are joined with no separator.
        tvReceiveAddress.setText(orderBean.getProvince() + orderBean.getCity() + orderBean.getCounty());
        tvReceiveAddressDetail.setText(orderBean.getAddress());
    }

    //已完成
    private void showFinishView() {
        // Each status method sets only some rows and buttons; anything it does not mention keeps
        // its current visibility.
        tvOrderStatus.setText("已完成");
        llHavePay.setVisibility(View.VISIBLE);
        llConfirmDate.setVisibility(View.VISIBLE);
        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.VISIBLE);
        // The label 删除订单 is what aboutLeftBtnClick matches to send the delete request.
        tvBtnLeft.setText("删除订单");
    }

    //待回复
    private void showWaitReplyView() {
        tvOrderStatus.setText("待回复");
        llHavePay.setVisibility(View.VISIBLE);
        llConfirmDate.setVisibility(View.VISIBLE);
        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.VISIBLE);
        // The label 去回复 is what aboutLeftBtnClick matches to open the reply screen.
        tvBtnLeft.setText("去回复");
    }

    //待收货
    private void showWaitReceiveView() {
        tvOrderStatus.setText("待收货");
        llHavePay.setVisibility(View.VISIBLE);
        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.GONE);
    }

    //待发货
    private void showWaitExpressView() {
        tvOrderStatus.setText("待发货");
        llHavePay.setVisibility(View.VISIBLE);
        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.VISIBLE);
        // The label 确认发货 is what aboutLeftBtnClick matches to send the confirm-shipment request.
        tvBtnLeft.setText("确认发货");
    }

    //待付款
    private void showWaitPayView() {
        tvOrderStatus.setText("待付款");
        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.GONE);
    }

    //已取消
    private void showCancelView() {
        tvOrderStatus.setText("已取消");
        llCancelDate.setVisibility(View.VISIBLE);
        // Only the left button's label is set here; its visibility is left unchanged.
        tvBtnLeft.setText("删除订单");
        tvBtnRight.setVisibility(View.GONE);
    }

    private void aboutGoodsList() {
        adapter_goods = new GoodsListOrderConfirmAdapter(dataSource_goods, this, this, 1);
        listViewGoods.setAdapter(adapter_goods);
        listViewGoods.setOnItemClickListener(this);
    }


    /**
     * These adapter and list callbacks are left empty, so goods, item and comment-image clicks do
     * nothing on this screen.
     */
    @Override
    public void onGoodsItemSubClick(View v, int position) {

    }

    @Override
    public void onGoodsItemAddClick(View v, int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View v) {
        // Both the title bar and its back image close the screen without setting a result.
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    @Override
    public void onCommentImageClick(View v, int imagePosition, int commentPosition) {

    }

    @OnClick({R.id.tvBtn_left, R.id.tvBtn_right})
    public void onClick(View v) {
        // The right button is hidden by every status method and does nothing when clicked.
        switch (v.getId()) {
            case R.id.tvBtn_right:
                break;
            case R.id.tvBtn_left:
                // The action is chosen from the button's current label, not from status.
                aboutLeftBtnClick(tvBtnLeft.getText().toString());
                break;
        }
    }

    private void aboutLeftBtnClick(String convertString) {
        // TextUtils.equals compares the label exactly, so a label changed in a status method must
        // be changed here too.
        if (TextUtils.equals("确认发货", convertString)) {
            // The progress dialog opened here is closed in confirmOrderSuccess, deleteOrderSuccess
            // or onFaild.
            showDialog();
            pre.confirmSend(orderBean.getId());
        } else if (TextUtils.equals("去回复", convertString)) {
            // The reply screen gets the first comment's uid and orderItemId, so this branch
            // does nothing when there is no comment.
            if (!dataSource_comment.isEmpty()) {
                SellerReplyActivity.goToActivity(SellerOrderDetailActivity.this,
                        dataSource_comment.get(0).getUid(), dataSource_comment.get(0).getOrderItemId());
            }
        } else if (TextUtils.equals("删除订单", convertString)) {
            showDialog();
            pre.deleteOrder(orderBean.getId());
        }
    }

    private void deleteOrderSuccess(Object object) {
        BaseBean baseBean = (BaseBean) object;
        // On success the caller is told to refresh and the screen closes. In both outcomes the
        // reply's message is shown and the dialog is dismissed.
        if (isSuccess(baseBean)) {
            setResultData();
            finish();
        }
        UIUtils.showToastSafe(baseBean.getMsg());
        dismissDialog();
    }

    private void confirmOrderSuccess(Object object) {
        BaseBean baseBean = (BaseBean) object;
        if (isSuccess(baseBean)) {
            setResultData();
            // The screen switches to the awaiting-receipt view in place, which hides the left
            // button.
            showWaitReceiveView();
        }
        UIUtils.showToastSafe(baseBean.getMsg());
        dismissDialog();
    }

    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("result", "refresh");
        // Calling this more than once just sets the same result again.
        setResult(1004, intent);
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        // Only request codes 151 and 153 dismiss the dialog here; other failures are left to the
        // base class.
        switch (requestCode) {
            case 151:
                dismissDialog();
                break;
            case 153:
                dismissDialog();
                break;
        }

    }

    @Override
    public void success(Object o, int requestCode) {
        super.success(o, requestCode);
        // Code 151 is handled as the confirm-shipment reply and 153 as the delete reply; any other
        // code gets only the base handling.
        switch (requestCode) {
            case 151:
                confirmOrderSuccess(o);
                break;
            case 153:
                deleteOrderSuccess(o);
                break;
        }
    }

    /**
     * Request code 1006 comes from the reply screen. Its "refresh" result is passed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1006:
                    // Any other result, or any other request code, leaves this screen's own result
                    // unchanged.
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh", result)) {
                        setResultData();
                    }
                    break;
            }
        }
    }
}
