package zaldelor.iningke.com.zaldelor.activity.mine.refundmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.RefundOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.RefundPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 退款管理--退款详情
 * 退款详情:待审核，退款中，退款成功，退款失败
 */
public class RefundManageDetailActivity extends WLActivity{

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.tv_refundNo)
    TextView tvRefundNo;
    @Bind(R.id.tv_refundStatus)
    TextView tvRefundStatus;
    @Bind(R.id.iv_goodsImg)
    ImageView ivGoodsImg;
    @Bind(R.id.tv_goodsName)
    TextView tvGoodsName;
    @Bind(R.id.tv_goodsSize)
    TextView tvGoodsSize;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.tv_goodsAmount)
    TextView tvGoodsAmount;
    @Bind(R.id.tv_refundAmount)
    TextView tvRefundAmount;
    @Bind(R.id.ll_refundAmount)
    LinearLayout llRefundAmount;
    @Bind(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @Bind(R.id.tvBtn_left)
    TextView tvBtn_left;
    @Bind(R.id.tvBtn_right)
    TextView tvBtn_right;
    private RefundPre pre;

    private RefundOrderListBean.ResultBean orderBean;
    private String id;
    private int status;


    /**
     * The whole list item is passed as a Serializable extra. The result comes back with code 1008.
     */
    public static void goToActivityForResult(BaseFragment fragment,RefundOrderListBean.ResultBean refundOrderListBean){
        Intent intent = new Intent(fragment.getContext(),RefundManageDetailActivity.class);
        intent.putExtra("dataSource",refundOrderListBean);
        fragment.startActivityForResult(intent, 1008);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_refund_manage_detail;
    }

    @Override
    public void initView() {
        // Without the extra, orderBean stays null and the check below closes the screen.
        if (getIntent().hasExtra("dataSource")){
            orderBean = (RefundOrderListBean.ResultBean) getIntent().getSerializableExtra("dataSource");
        }
        if (orderBean == null)  {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
            // The return keeps the rest of setup from dereferencing a null orderBean.
            return;
        }
        id = orderBean.getId();
        // status is read once here and is used only for the status label text.
        status = orderBean.getOrderState();
        pre = new RefundPre(this);

        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("退款详情");
        
        aboutImageView();
    }

 
    /**
     *   设置图片大小
     */
    private void aboutImageView() {
        
        // measure(0,0) passes UNSPECIFIED specs, so the height is the text block's natural height.
        // The image is then made a square of that height: a 240 px tall block gives a 240 x 240
        // image.
        llContainer.measure(0,0);
        int measuredHeight = llContainer.getMeasuredHeight();
        
        ViewGroup.LayoutParams layoutParams = ivGoodsImg.getLayoutParams();
        layoutParams.height = measuredHeight;
        layoutParams.width = measuredHeight;
        
        setStatusView();
    }

    private void setStatusView() {
        // Only states 11 to 14 change the status text and buttons. Any other value leaves them as
        // the layout defines them, while the fields below are still filled.
        switch (orderBean.getOrderState()){
            case 11:
                 showWaitCheckView();
                break;
            case 12:
                showRefundingView();
                break;
            case 13:
                showRefundSuccessView();
                break;
            case 14:
                showRefundFailView();
                 break;
        }

        tvRefundNo.setText(orderBean.getOrderSn());
        tvRefundReason.setText(orderBean.getRemark());
        // Only the first goods entry is shown. With a null or empty list the goods fields keep
        // their layout defaults.
        if (orderBean.getGoodsInfo() != null && orderBean.getGoodsInfo().size()>0){
            GoodsInfoBean goodsInfo = orderBean.getGoodsInfo().get(0);
            tvGoodsName.setText(goodsInfo.getGoodsName());
            tvGoodsSize.setText(goodsInfo.getGoodsSize());
            tvGoodsAmount.setText("￥"+AppUtils.doubleTransform(goodsInfo.getGoodsAmount()));
            tvRefundAmount.setText("￥"+AppUtils.doubleTransform(goodsInfo.getGoodsAmount()));
            // The stored image path is relative and is appended to a fixed server prefix.
            ImageLoadUtils.displayImg(this,"http://203.0.113.10:80/zaldelor/"+goodsInfo.getGoodsImg(),ivGoodsImg,R.mipmap.icon_img_error);
        }

        aboutAddress();
    }

    private void aboutAddress() {
    }

    /**
     * 退款成功  显示删除订单
     */
    private void showRefundSuccessView() {
        tvRefundStatus.setText(AppUtils.getRefundOrderStatus(status));
        tvBtn_right.setVisibility(View.GONE);
        tvBtn_left.setVisibility(View.VISIBLE);
        tvBtn_left.setText("删除订单");
    }

    /**
     * 退款失败显示删除订单
     */
    private void showRefundFailView() {
        tvRefundStatus.setText(AppUtils.getRefundOrderStatus(status));
        tvBtn_right.setVisibility(View.GONE);
        tvBtn_left.setVisibility(View.VISIBLE);
        tvBtn_left.setText("删除订单");
    }

    /**
     *  退款中不用显示按钮
     */
    private void showRefundingView() {
        tvRefundStatus.setText(AppUtils.getRefundOrderStatus(status));
        tvBtn_right.setVisibility(View.GONE);
        tvBtn_left.setVisibility(View.GONE);
    }

    /**
     *  待审核显示退款审核按钮
     */
    private void showWaitCheckView() {
        tvRefundStatus.setText(AppUtils.getRefundOrderStatus(status));
        // Waiting for review hides the refund amount row and shows both the confirm and refuse
        // buttons.
        llRefundAmount.setVisibility(View.GONE);
        tvBtn_left.setVisibility(View.VISIBLE);
        tvBtn_right.setVisibility(View.VISIBLE);
        tvBtn_left.setText("确认退款");
        tvBtn_right.setText("拒绝退款");
    }

    
    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }

 
    /**
     * 请求成功回调
     * @param obj
     * @param requestCode
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Each handled code closes the screen with a refresh result when the server reports
        // success.
        switch (requestCode){
            case 153:
                deleteOrderSuccess(obj);
                break;
            case 190:
                agreeRefundSuccess(obj);
                break;
            case 191:
                refuseRefundSuccess(obj);
                break;
        }
    }

 
    /**
     * 拒绝退款成功
     * @param obj
     */
    private void refuseRefundSuccess(Object obj) {
        // As in the other handlers, the toast and dismissDialog run on both outcomes, so the
        // server message is always shown.
        BaseBean baseBean = (BaseBean) obj;
        if (isSuccess(baseBean)){
            setResultData();
            finish();
        }
        UIUtils.showToastSafe(baseBean.getMsg());
        dismissDialog();
    }

    /**
     * 同意退款成功
     * @param obj
     */
    private void agreeRefundSuccess(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        if (isSuccess(baseBean)){
            setResultData();
            finish();
        }
        UIUtils.showToastSafe(baseBean.getMsg());
        dismissDialog();
    }

    private void deleteOrderSuccess(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        if (isSuccess(baseBean)){
            setResultData();
            finish();
        }
        UIUtils.showToastSafe(baseBean.getMsg());
        dismissDialog();
    }

    
    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        // Failure only closes the dialog, so the buttons stay usable for a retry.
        switch (requestCode){
            case 153:
                dismissDialog();
                break;
            case 190:
                dismissDialog();
                break;
            case 191:
                dismissDialog();
                break;
        }
    }

    /**
     * 返回按钮
     * @param view
     */
    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     *   处理底部按钮点击事件
     * @param view
     */
    @OnClick({R.id.tvBtn_left, R.id.tvBtn_right})
    public void onClick(View view) {
        // The left button means confirm or delete depending on status, so it is dispatched by its
        // label.
        switch (view.getId()) {
            case R.id.tvBtn_left:
                aboutLeftBtnClick();
                break;
            case R.id.tvBtn_right:
                aboutRefuseRefund();
                break;
        }
    }

    /**
     *  拒绝退款  处理点击事件
     */
    private void aboutRefuseRefund() {
        showDialog();
        pre.refuseRefund(orderBean.getId());
        
    }

    /**
     *  确认退款  处理点击事件
     */
    private void aboutAgreeRefund() {
        showDialog();
        pre.agreeRefund(orderBean.getId());
    }


    /**
     * 同意退款 删除订单点击事件
     */
    private void aboutLeftBtnClick() {
        // This matches on the exact labels set in the show*View methods. If a label is changed in
        // one place but not the other, tapping the left button does nothing.
        String btnText = tvBtn_left.getText().toString();
        if (TextUtils.equals("确认退款",btnText)){
            aboutAgreeRefund();
        }else if (TextUtils.equals("删除订单",btnText)){
            showDialog();
            // Deletion uses the id cached in initView, which is the same value orderBean.getId()
            // gives the other two requests.
            pre.deleteOrder(id);
        }
    }

    /**
     * The result code is 1008 with result "refresh", so the caller must check for 1008, not
     * RESULT_OK.
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("result","refresh");
        setResult(1008,intent);
    }
}
