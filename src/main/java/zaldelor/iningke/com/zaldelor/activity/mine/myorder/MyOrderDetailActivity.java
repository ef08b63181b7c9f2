/*
 * Shows one order's details, passed in as a serialized order bean, and lets the user act on it
 * according to its state. initView reads the bean and builds the goods list adapter. initData
 * fills the list and calls aboutSetView, which selects a layout for the numeric state and writes
 * the dates, prices and address. The bottom buttons are told apart by their current label: a press
 * either opens a confirm popup or sends a request through MyOrderPre and shows a loading dialog.
 * success and onFaild route the replies back by request code. A successful action sets a "refresh"
 * result for the caller, then either finishes or switches the layout in place.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myorder;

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
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.MyOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.PayActivity;
import zaldelor.iningke.com.zaldelor.adapter.GoodsListOrderConfirmAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.ppw.ListSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.MyOrderPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

public class MyOrderDetailActivity extends WLActivity implements AdapterView.OnItemClickListener,
        GoodsListOrderConfirmAdapter.MyOnClickListener, DoubleSelectPpw.MyOnClickListener, ListSelectPpw.MyOnClickListener {
    /**
     * The adapter is built on dataSource, so initData refreshes the list by changing that same
     * list and notifying the adapter.
     */
    private GoodsListOrderConfirmAdapter adapter;
    private List<GoodsInfoBean> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_order_detail;
    }
    private MyOrderPre pre;
    private MyOrderListBean.ResultBean orderBean;

    /**
     * Starts this screen from a fragment with request code 1004. The bean travels as a
     * Serializable extra under "dataSource", which is the key initView reads back.
     */
    public static void goToActivityForResult(BaseFragment fragment, MyOrderListBean.ResultBean dataSource) {

        Intent intent=new Intent(fragment.getContext(),MyOrderDetailActivity.class);
        intent.putExtra("dataSource",dataSource);
        fragment.startActivityForResult(intent, 1004);
    }
    /**
     * This is the state that drives aboutSetView and the show methods. It is reassigned after a
     * successful receipt (to 3) or cancel (to 8).
     */
    private int status;


    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Bind(R.id.tv_noAddress)
    TextView  tvNoAddress;
    @Bind(R.id.tv_receiverName)
    TextView  tvReceiverName;
    @Bind(R.id.tv_receiverPhone)
    TextView  tvReceiverPhone;
    @Bind(R.id.tv_isDefault)
    TextView  tvIsDefault;
    @Bind(R.id.tv_receiveAddress)
    TextView  tvReceiveAddress;
    @Bind(R.id.tv_receiveAddressDetail)
    TextView  tvReceiveAddressDetail;
    @Bind(R.id.ll_container_addressInfo)
    LinearLayout llContainerAddressInfo;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;

    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.tv_expressFee)
    TextView tvExpressFee;
    @Bind(R.id.tv_buyer_message)
    TextView tvBuyerMessage;

    @Bind(R.id.tv_orderNo)
    TextView tvOrderNo;
    @Bind(R.id.tv_expressNo)
    TextView tvExpressNo;
    @Bind(R.id.tv_createDate)
    TextView tvCreateDate;
    @Bind(R.id.tv_payType)
    TextView tvPayType;
    @Bind(R.id.tv_payDate)
    TextView tvPayDate;
    @Bind(R.id.tv_sendDate)
    TextView tvSendDate;
    @Bind(R.id.tv_receiveDate)
    TextView tvReceiveDate;


    @Bind(R.id.tvBtn_left)
    TextView tvBtnLeft;
    @Bind(R.id.tvBtn_right)
    TextView tvBtnRight;
    @Bind(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @Bind(R.id.ll_havePay)
    LinearLayout llHavePay;
    @Bind(R.id.ll_haveSend)
    LinearLayout llHaveSend;
    @Bind(R.id.ll_receiveDate)
    LinearLayout llReceiveDate;


    @Bind(R.id.ll_cancelDate)
    LinearLayout llCancelDate;
    @Bind(R.id.tv_cancelDate)
    TextView tvCancelDate;
    @Bind(R.id.tv_goodsTotalPrice)
    TextView tvGoodsTotalPrice;
    @Bind(R.id.tv_totalPrice)
    TextView tvTotalPrice;

    @Override
    public void initView() {
        // The extra key must match the one written in goToActivityForResult.
        orderBean = (MyOrderListBean.ResultBean) getIntent().getSerializableExtra("dataSource");
        if(orderBean==null){
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }

        // status is read here and updated after a cancel or receipt; every show...View method
        // below works from this copy.
        status = orderBean.getOrderState();
        pre = new MyOrderPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("订单详情");
        aboutGoodsList();
    }
    /**
     * Sets up the adapter and item listener on the empty dataSource. initData relies on the
     * adapter existing before it calls notifyDataSetChanged.
     */
    private void aboutGoodsList(){
        adapter = new GoodsListOrderConfirmAdapter(dataSource,this,this,1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Clearing first means a repeated initData does not duplicate goods rows.
        dataSource.clear();
        dataSource.addAll(orderBean.getGoodsInfo());
        adapter.notifyDataSetChanged();
        aboutSetView();
    }
    //待支付，待发货，待收货，待评价，已完成，已取消
    //0，1，2，3，5，8
    private void aboutSetView(){
        switch(status){
            case 0:showWaitPayView(); break;
            case 1:showWaitSendView(); break;
            case 2:showWaitReceiveView(); break;
            case 3:showWaitCommentView(); break;
            case 5:showFinishView(); break;
            case 8:showCancelView(); break;
        }
        tvOrderNo.setText(orderBean.getOrderSn());
        tvCreateDate.setText(AppUtils.longToStringWs(orderBean.getCreateDate()));
        tvPayType.setText(orderBean.getPayType());
        tvPayDate.setText(AppUtils.longToStringWs(orderBean.getPayTime()));
        // The send date uses longToString, while the other dates use longToStringWs, so it is
        // formatted differently.
        tvSendDate.setText(AppUtils.longToString(orderBean.getSendTime()));
        tvCancelDate.setText(AppUtils.longToStringWs(orderBean.getCancelTime()));
        tvBuyerMessage.setText(orderBean.getRemark());

        tvGoodsTotalPrice.setText("￥"+AppUtils.doubleTransform(orderBean.getOrderAmount()));
        tvTotalPrice.setText("￥"+AppUtils.doubleTransform(orderBean.getTotalAmount()));

        // The express fee is derived as total minus goods amount. For example, totalAmount 105.5
        // and orderAmount 100 give a fee of 5.5. If parsing either value throws, the exception is
        // caught and the fee label keeps its layout text.
        try {
            double orderAmount = Double.valueOf( orderBean.getOrderAmount());
            double totalPrice = Double.valueOf(orderBean.getTotalAmount());
            double expressFee = totalPrice-orderAmount;
            tvExpressFee.setText("￥"+AppUtils.doubleTransform(expressFee));
        } catch (Exception e) {
            e.printStackTrace();
        }

        aboutAddress();
    }
    private void aboutAddress(){

        tvReceiverName.setText(orderBean.getName());
        tvReceiverPhone.setText(orderBean.getPhone());
        // Province, city and county are joined with no separator between them.
        tvReceiveAddress.setText(orderBean.getProvince()+orderBean.getCity()+orderBean.getCounty());
        tvReceiveAddressDetail.setText(orderBean.getAddress());
    }
    /**
     * Each show method only turns rows on, never off. When the state changes in place, rows shown
     * for the earlier state stay visible.
     */
    private void showCancelView(){
        tvOrderStatus.setText(AppUtils.getOrderStatus(status));
        llCancelDate.setVisibility(View.VISIBLE);
        tvBtnLeft.setVisibility(View.VISIBLE);
        tvBtnRight.setVisibility(View.GONE);
        // The left button's label also selects its action in aboutLeftBtnClick, so the text set
        // here must match the strings compared there.
        tvBtnLeft.setText("删除订单");
    }
    private void showFinishView(){
        tvOrderStatus.setText(AppUtils.getOrderStatus(status));
        llHavePay.setVisibility(View.VISIBLE);
        llHaveSend.setVisibility(View.VISIBLE);
        llReceiveDate.setVisibility(View.VISIBLE);

        tvBtnLeft.setVisibility(View.VISIBLE);
        tvBtnLeft.setText("删除订单");
        tvBtnRight.setVisibility(View.GONE);
    }
    /**
     * This is also the target of an in-place switch after a confirmed receipt. It adds the
     * receive-date row and relabels the left button "去评价".
     */
    private void showWaitCommentView(){
        tvOrderStatus.setText(AppUtils.getOrderStatus(status));
        llHavePay.setVisibility(View.VISIBLE);
        llHaveSend.setVisibility(View.VISIBLE);
        llReceiveDate.setVisibility(View.VISIBLE);

        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.VISIBLE);
        tvBtnLeft.setText("去评价");
    }
    private void showWaitReceiveView(){
        tvOrderStatus.setText(AppUtils.getOrderStatus(status));
        llHavePay.setVisibility(View.VISIBLE);
        llHaveSend.setVisibility(View.VISIBLE);

        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.VISIBLE);
        tvBtnLeft.setText("确认收货");
    }
    private void showWaitSendView(){
        tvOrderStatus.setText(AppUtils.getOrderStatus(status));
        llHavePay.setVisibility(View.VISIBLE);

        tvBtnLeft.setText("申请退款");
        tvBtnRight.setVisibility(View.GONE);
        tvBtnLeft.setVisibility(View.VISIBLE);
    }
    /**
     * This is the only state that shows the right button: "立即支付", alongside "取消订单".
     */
    private void showWaitPayView(){
        tvOrderStatus.setText(AppUtils.getOrderStatus(status));
        tvBtnRight.setVisibility(View.VISIBLE);
        tvBtnLeft.setVisibility(View.VISIBLE);
        tvBtnLeft.setText("取消订单");
        tvBtnRight.setText("立即支付");
    }

    @Override
    public View setLayoutView() {
        return null;
    }
    /**
     * Both back ids finish the screen without setting a result.
     */
    @OnClick({R.id.title_back,R.id.title_back_imag})
    public void goBack(View view){
        switch(view.getId()){
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onGoodsItemSubClick(View view, int position) {

    }

    @Override
    public void onGoodsItemAddClick(View view, int position) {

    }
    /**
     * The clicked view's id picks the button, and that button's label then picks the action.
     */
    @OnClick({R.id.tvBtn_left,R.id.tvBtn_right,
            R.id.ll_address })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBtn_left:
                String left = tvBtnLeft.getText().toString();
                aboutLeftBtnClick(left);
                break;
            case R.id.tvBtn_right:
                String right = tvBtnRight.getText().toString();
                aboutRightBtnClick(right);
                break;

        }

    }
    /**
     * Only the "立即支付" label triggers anything here. It opens PayActivity with the order number,
     * the total amount and the receiver name.
     */
    private void aboutRightBtnClick(String string){
        if(TextUtils.equals("立即支付",string)){
            PayActivity.goToActivityForResult(this,orderBean.getOrderSn(),orderBean.getTotalAmount(),orderBean.getName(),false);
        }
    }
    /**
     * Confirm-receipt and delete send a request straight away behind a loading dialog. Cancel and
     * refund first open a popup.
     */
    private void aboutLeftBtnClick(String string){
        if(TextUtils.equals("取消订单",string)){
            showCancelOrderPpw();
        }else if(TextUtils.equals("申请退款",string)){
            showSelectRefundReasonPpw();
        }else if(TextUtils.equals("去评价",string)){
            // Only the first goods item of the order is passed to the comment screen.
            UserCommentActivity.goToActivityForResult(this,dataSource.get(0));
        }else if(TextUtils.equals("确认收货",string)){
            showDialog();
            pre.confirmAccept(orderBean.getId());
        }else if(TextUtils.equals("删除订单",string)){
            showDialog();
            pre.deleteOrder(orderBean.getId());
        }
    }
    /**
     * This handles the reply to request 153. The server's message is shown whether or not the
     * delete succeeded, and the dialog is dismissed in both cases.
     */
    private void deleteOrderSuccess(Object o){

        BaseBean bean = (BaseBean) o;
        if(isSuccess(bean)){
            setResultData();
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }
    /**
     * This handles the reply to request 151.
     */
    private void confirmOrderSuccess(Object o){

        BaseBean bean = (BaseBean) o;
        if(isSuccess(bean)){
            setResultData();
            // After a confirmed receipt the screen switches to the comment layout (state 3) in place
            // instead of closing.
            status = 3;
            showWaitCommentView();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    /**
     * On failure of any of the four action requests, only the loading dialog is dismissed. The
     * screen state is left unchanged.
     */
    @Override
    public void onFaild(int requestcode, boolean isOnCach, Throwable ex) {
        super.onFaild(requestcode, isOnCach, ex);
        switch(requestcode){
            case 150:dismissDialog();break;
            case 151:dismissDialog();break;
            case 153:dismissDialog();break;
            case 194:dismissDialog();break;
        }
    }

    /**
     * The request codes map to actions as follows: 150 cancel, 151 confirm receipt, 153 delete,
     * 194 refund.
     */
    @Override
    public void success(Object o, int requestCode) {
        super.success(o, requestCode);
        switch(requestCode){
            case 150:cancelOrderSuccess(o);break;
            case 151:confirmOrderSuccess(o);break;
            case 153:deleteOrderSuccess(o);break;
            case 194:applyRefundSuccess(o);break;
        }
    }

    /**
     * A "finish" reply to request 1018 or a "refresh" reply to request 1007 only marks the result
     * for the caller. This screen itself is not redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            switch(requestCode){
                case 1018:
                    if(TextUtils.equals(data.getStringExtra("result"),"finish")){
                        setResultData();
                    }
                    break;

                case 1007:
                    if(TextUtils.equals(data.getStringExtra("result"),"refresh")){
                        setResultData();
                    }
                    break;

            }
        }
    }

    /**
     * The refund popup is built once, on first use, and reused after that, so its title, button
     * texts and reason list are set only that first time.
     */
    private ListSelectPpw ppw_refundReason;
    private void showSelectRefundReasonPpw() {
        if (ppw_refundReason == null) {
            ppw_refundReason = new ListSelectPpw();
            ppw_refundReason.initPopupWindow(this, this);
            ppw_refundReason.setView("请选择退款理由","确定","我再想想");
            String[] stringArray = getResources().getStringArray(R.array.refundReason);
            List<String> strings = Arrays.asList(stringArray);
            ppw_refundReason.setDataSource(strings);

        }
        ppw_refundReason.showPop(MyOrderDetailActivity.this, R.layout.activity_my_order_detail);
    }
    /**
     * The reason text the user selected is sent as the refund reason.
     */
    @Override
    public void onListLeftClick(View v, int selectPosition, String selectMessage) {
        //确定
        ppw_refundReason.disMiss();
        showDialog();
        pre.applyRefund(orderBean.getId(),selectMessage);

    }

    @Override
    public void onListRightClick(View v, int selectPosition, String selectMessage) {
        //取消
        ppw_refundReason.disMiss();
    }
    /**
     * This handles the reply to request 194. On success it sets the result and closes the screen,
     * and the server's message is shown either way.
     */
    private void applyRefundSuccess(Object o){

        BaseBean bean = (BaseBean) o;
        if(isSuccess(bean)){
            setResultData();
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }
    /**
     * The cancel popup is created lazily like the refund one. Its right button ("确定") confirms the
     * cancel and its left button ("我再想想") only closes the popup.
     */
    private DoubleSelectPpw ppw_cancel;
    private void showCancelOrderPpw() {
        if (ppw_cancel == null) {
            ppw_cancel = new DoubleSelectPpw();
            ppw_cancel.initPopupWindow(this, this);
            ppw_cancel.setView("您确定要取消此订单吗？","我再想想","确定");
        }
        ppw_cancel.showPop(MyOrderDetailActivity.this, R.layout.activity_my_order_detail);
    }

    @Override
    public void onMyLeftClick(View v, String message) {
        ppw_cancel.disMiss();
    }
    @Override
    public void onMyRightClick(View v, String message) {
        // The loading dialog is shown before the request goes out and is dismissed by
        // cancelOrderSuccess or onFaild under code 150.
        showDialog();
        pre.cancelOrder(orderBean.getId());
        ppw_cancel.disMiss();
    }

    /**
     * On success the result is set and the screen switches to the cancelled state (8) in place, with
     * the time of the cancel (now) as its cancel time. No toast is shown.
     */
    private void cancelOrderSuccess(Object o){

        BaseBean bean = (BaseBean) o;
        if(isSuccess(bean)){
            setResultData();
            status = 8;
            tvCancelDate.setText(AppUtils.longToStringWs(System.currentTimeMillis()));
            showCancelView();
        }
        dismissDialog();
    }
    /**
     * Replies to the caller with result code 1004 and "result" set to "refresh". Calling it more
     * than once simply replaces the same result.
     */
    private void setResultData(){
        Intent intent = new Intent();
        intent.putExtra("result","refresh");
        setResult(1004,intent);
    }
}
