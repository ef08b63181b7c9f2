/*
 * Shows one group-buy order passed in through the launching intent and lets the buyer request a
 * refund for it. goToActivityForResult puts the order into the intent under the key "dataSource".
 * initView reads the order back, sets the title and wires the goods list adapter. initData then
 * copies the order's goods into the shared dataSource list and fills the status, price, date and
 * address views. Tapping the left button opens a reason list whose selection sends applyRefund
 * through MyOrderPre; replies are routed by request code 194 in success and onFaild. On success
 * the screen returns result "refresh" with code 1004 and closes.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.mygroupon;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GoodsListOrderConfirmAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.ppw.ListSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.MyOrderPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

/**
 * Implements the adapter, list-item and popup listener interfaces itself, so this activity is
 * passed as the callback wherever the adapter and the popup are set up.
 */
public class GroupOnOrderDetailActivity extends WLActivity implements GoodsListOrderConfirmAdapter.MyOnClickListener, AdapterView.OnItemClickListener, ListSelectPpw.MyOnClickListener {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.tv_noAddress)
    TextView tvNoAddress;
    @Bind(R.id.tv_receiverName)
    TextView tvReceiverName;
    @Bind(R.id.tv_receiverPhone)
    TextView tvReceiverPhone;
    @Bind(R.id.tv_isDefault)
    TextView tvIsDefault;
    @Bind(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @Bind(R.id.tv_receiveAddressDetail)
    TextView tvReceiveAddressDetail;
    @Bind(R.id.ll_container_addressInfo)
    LinearLayout llContainerAddressInfo;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.tv_buyer_message)
    TextView tvBuyerMessage;
    @Bind(R.id.tv_goodsTotalPrice)
    TextView tvGoodsTotalPrice;
    @Bind(R.id.tv_expressFee)
    TextView tvExpressFee;
    @Bind(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.tv_orderNo)
    TextView tvOrderNo;
    @Bind(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @Bind(R.id.tv_createDate)
    TextView tvCreateDate;
    @Bind(R.id.tv_payType)
    TextView tvPayType;
    @Bind(R.id.tv_payDate)
    TextView tvPayDate;
    @Bind(R.id.ll_havePay)
    LinearLayout llHavePay;
    @Bind(R.id.tv_sendDate)
    TextView tvSendDate;
    @Bind(R.id.tv_expressNo)
    TextView tvExpressNo;
    @Bind(R.id.ll_haveSend)
    LinearLayout llHaveSend;
    @Bind(R.id.tv_receiveDate)
    TextView tvReceiveDate;
    @Bind(R.id.ll_receiveDate)
    LinearLayout llReceiveDate;
    @Bind(R.id.tv_cancelDate)
    TextView tvCancelDate;
    @Bind(R.id.ll_cancelDate)
    LinearLayout llCancelDate;
    @Bind(R.id.tvBtn_left)
    TextView tvBtnLeft;
    @Bind(R.id.tvBtn_right)
    TextView tvBtnRight;

    /**
     * Passed to the adapter once in aboutGoodsList; initData clears and refills this same list
     * object before notifying the adapter.
     */
    private List<GoodsInfoBean> dataSource = new ArrayList<>();
    private GoodsListOrderConfirmAdapter adapter;
    private MyOrderPre pre;
    /**
     * The order shown by this screen, read from the intent in initView; it stays null when the
     * extra is missing.
     */
    private GroupOnOrderListBean.ResultBean orderBean;
    /**
     * Created lazily on the first refund tap and reused afterwards, so the reason list is loaded
     * only once.
     */
    private ListSelectPpw ppw_refundReason;
    @Bind(R.id.ll_groupOn_que)
    LinearLayout ll_groupOn_que;
    @Bind(R.id.tv_groupOn_que)
    TextView tv_groupOn_que;

    /**
     * Stores the order under "dataSource", the same key initView reads, and uses request code
     * 1004; setResultData later replies with 1004 as the result code as well.
     */
    public static void goToActivityForResult(BaseActivity activity, GroupOnOrderListBean.ResultBean dataSource) {
        Intent intent = new Intent(activity, GroupOnOrderDetailActivity.class);
        intent.putExtra("dataSource", dataSource);
        activity.startActivityForResult(intent, 1004);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView() {
        // getSerializableExtra yields null when the extra is absent; the check below then shows an
        // error toast and calls finish, and initData checks orderBean again before using it.
        orderBean = (GroupOnOrderListBean.ResultBean) getIntent().getSerializableExtra("dataSource");
        if (orderBean == null) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        pre = new MyOrderPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("订单详情");
        // initData calls notifyDataSetChanged on adapter, so it relies on the adapter being
        // created here.
        aboutGoodsList();
    }

    private void aboutGoodsList() {
        adapter = new GoodsListOrderConfirmAdapter(dataSource, this, this, 1);
        listView.setAdapter(adapter);

        // Item taps are delivered to onItemClick below.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Stops before any orderBean access when initView found no order in the intent.
        if (orderBean == null) {
            return;
        }
        // Clearing before adding keeps a repeated call from duplicating goods rows.
        dataSource.clear();
        dataSource.addAll(orderBean.getGoodsInfo());
        adapter.notifyDataSetChanged();
        orderBean.getOrderState();
        // The status is always set to the fixed "待成团" state, with only the left button visible;
        // setView then fills the remaining fields from the order.
        showWaitSendView();
        setView();
    }

    /**
     * Creation, payment and cancel times are formatted with longToStringWs, while the send time
     * uses longToString.
     */
    private void setView() {
        tvOrderNo.setText(orderBean.getOrderSn());
        tvCreateDate.setText(AppUtils.longToStringWs(orderBean.getCreateDate()));
        tvPayType.setText(orderBean.getPayType());
        tvPayDate.setText(AppUtils.longToStringWs(orderBean.getPayTime()));//获取付款时间
        tvSendDate.setText(AppUtils.longToString(orderBean.getSendTime()));
        tvCancelDate.setText(AppUtils.longToStringWs(orderBean.getCancelTime()));
        tvBuyerMessage.setText(orderBean.getRemark());
        tvGoodsTotalPrice.setText("￥" + AppUtils.doubleTransform(orderBean.getOrderAmount()));//商品总计 = 订单金额
        tvTotalPrice.setText("￥" + AppUtils.doubleTransform(orderBean.getTotalAmount()));//总计
        // Derives the shipping fee as totalAmount minus orderAmount. For example, a total of 25.5
        // and an order amount of 20 give 5.5, which is then formatted by doubleTransform. If
        // either conversion throws, the exception is only printed and tvExpressFee keeps its
        // previous text.
        try {
            double orderAmount = Double.valueOf(orderBean.getOrderAmount());
            double totalPrice = Double.valueOf(orderBean.getTotalAmount());
            double expressFee = totalPrice - orderAmount;
            tvExpressFee.setText("￥" + AppUtils.doubleTransform(expressFee));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appending "" makes the argument a String, so setText(CharSequence) is chosen even when
        // the order count is numeric.
        ll_groupOn_que.setVisibility(View.VISIBLE);
        tv_groupOn_que.setText(orderBean.getOrderNum() + "");
        setAddressView();
    }

    private void setAddressView() {
        tvReceiverName.setText(orderBean.getName());

        tvReceiverPhone.setText(orderBean.getPhone());

        // Province, city and county are joined with no separator into a single line; the street
        // address goes into its own view.
        tvReceiveAddress.setText(orderBean.getProvince()+orderBean.getCity()+orderBean.getCounty());
        tvReceiveAddressDetail.setText(orderBean.getAddress());
    }

    /**
     * onClick compares the button text against the exact label set here, so changing this string
     * without changing onClick would stop the refund flow.
     */
    private void showWaitSendView() {
        tvOrderStatus.setText("待成团");
        llHavePay.setVisibility(View.VISIBLE);
        tvBtnLeft.setText("申请退款");
        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick(R.id.title_back)
    public void goBack() {
        finish();
    }

    @Override
    public void onGoodsItemSubClick(View view, int position) {

    }

    @Override
    public void onGoodsItemAddClick(View view, int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Acts only while the left button still shows the refund label set by showWaitSendView; with
     * any other text, the tap does nothing.
     */
    @OnClick(R.id.tvBtn_left)
    public void onClick() {
        String leftText = tvBtnLeft.getText().toString();
        if ("申请退款".equals(leftText)) {
            showSelectRefundReasonPpw();
        }
    }

    private void showSelectRefundReasonPpw() {
        if (ppw_refundReason == null) {
            ppw_refundReason = new ListSelectPpw();
            ppw_refundReason.initPopupWindow(this, this);
            ppw_refundReason.setView("请选择退款理由", "确定", "我再想想");
            // The reasons offered come from the refundReason string array and are set only when
            // the popup is first built.
            String[] stringArray = getResources().getStringArray(R.array.refundReason);
            List<String> strings = Arrays.asList(stringArray);
            ppw_refundReason.setDataSource(strings);
        }
        // Shows the popup on every tap, whether it was just built or reused.
        ppw_refundReason.showPop(this, R.layout.activity_my_order_detail);
    }

    @Override
    public void onListLeftClick(View view, int selectPosition, String selectMessage) {
        // Closes the popup and shows the progress dialog before sending the chosen reason text
        // with the order id. The dialog is dismissed later, in applyRefundSuccess or onFaild.
        ppw_refundReason.disMiss();
        showDialog();
        pre.applyRefund(orderBean.getId(), selectMessage);
    }

    @Override
    public void onListRightClick(View view, int selectPosition, String selectMessage) {
        ppw_refundReason.disMiss();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only request code 194 is handled here; other codes are left to the base class call
        // above.
        switch (requestCode) {
            case 194:
                applyRefundSuccess(obj);
                break;
        }
    }

    /**
     * The toast and dismissDialog run whether or not the refund succeeded, so the server's message
     * is shown in both cases.
     */
    private void applyRefundSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            setResultData();
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("result", "refresh");
        // Tells the caller, through result code 1004 and the "refresh" extra, that the order
        // changed; it is set before finish so the caller receives it.
        setResult(1004, intent);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // When the refund request fails, this method only closes the progress dialog and shows no
        // message of its own.
        switch (requestCode) {
            case 194:
                dismissDialog();
                break;
        }
    }
}
