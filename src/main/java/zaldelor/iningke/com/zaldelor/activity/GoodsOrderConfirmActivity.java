/*
 * Shows an order-confirmation screen for the goods passed in the launching intent and lets the
 * user change quantities, pick a delivery address and a courier for each item, then submits the
 * order. goToActivity packs type and goodsParams. initView reads them back and creates pre and the
 * list adapter, so it must run before initData, which uses both to request addresses and fill the
 * list. Server replies arrive in success or onFaild keyed by request code: 121 brings the address
 * list and 167 the saved order. dataSource holds the same bean objects as goodsParams, so quantity
 * and courier edits made through goodsParams reach the adapter, the price total and the submitted
 * JSON.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntRange;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AddressListBean;
import zaldelor.iningke.com.zaldelor.Bean.ExpressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsParamsBean;
import zaldelor.iningke.com.zaldelor.Bean.SaveOrderBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.addressmanage.AddressManageActivity;
import zaldelor.iningke.com.zaldelor.adapter.GoodsOrderConfirmGoodsListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.GoodsPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

/**
 * 功能：商品确定订单页面
 */

public class GoodsOrderConfirmActivity extends WLActivity implements GoodsOrderConfirmGoodsListAdapter.MyOnClickListener,
        AdapterView.OnItemClickListener, DoubleSelectPpw.MyOnClickListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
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
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_container_addressInfo)
    LinearLayout ll_container_addressInfo;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.tv_goodsNumberTotal)
    TextView tvGoodsNumberTotal;
    @Bind(R.id.tv_goodsPriceTotal)
    TextView tvGoodsPriceTotal;
    @Bind(R.id.tv_goodsPriceReal)
    TextView tvGoodsPriceReal;
    @Bind(R.id.tvBtn_confirmOrder)
    TextView tvBtnConfirmOrder;
    @Bind(R.id.tv_expressCompany)
    TextView tvExpressCompany;
    @Bind(R.id.tv_expressFee)
    TextView tvExpressFee;
    private GoodsOrderConfirmGoodsListAdapter adapter;
    @Bind(R.id.tv_noAddress)
    TextView tv_noAddress;
    /**
     * Set from the intent (1 or 2 per goToActivity's range) or left at -1 without the extra; it
     * goes to the adapter and to the save request unchanged.
     */
    private int type = -1;
    private GoodsPre pre;
    /**
     * Null until a default address arrives or a 1017 result supplies one; aboutConfirm will not
     * submit while it is null or has id 0.
     */
    private AddressListBean.ResultBean addressBean;
    @Bind(R.id.et_message)
    EditText etMessage;
    /**
     * After initData this list holds the same GoodsParamsBean objects as goodsParams; the adapter
     * shows it and aboutCountMoney sums it.
     */
    private List<GoodsParamsBean> dataSource = new ArrayList<>();
    /**
     * Row whose courier is being chosen; -1 means none, and a 1022 result is not applied while it
     * stays -1.
     */
    private int current_express_click = -1;
    private ArrayList<GoodsParamsBean> goodsParams = new ArrayList<>();

    /**
     * 跳转至确认订单页
     */
    public static void goToActivity(Context context, @IntRange(from = 1, to = 2) int type, ArrayList<GoodsParamsBean> goodsParams) {
        Intent intent = new Intent(context, GoodsOrderConfirmActivity.class);
        // These keys must match the ones initView reads back.
        intent.putExtra("type", type);
        intent.putExtra("goodsParams", goodsParams);
        context.startActivity(intent);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_order_confirm;
    }

    @Override
    public void initView() {
        // Extras are read only when "type" is present; otherwise type stays -1 and goodsParams
        // keeps its empty list. goToActivity puts no "goodsNum" extra, so launches through it show
        // the summed quantities of goodsParams.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
            goodsParams = (ArrayList<GoodsParamsBean>) getIntent().getSerializableExtra("goodsParams");
            goodsNum = getIntent().getIntExtra("goodsNum", sumGoodsNum(goodsParams));
        }
        tvGoodsNumberTotal.setText(goodsNum + "");
        // pre is created here because initData calls it right after this.
        pre = new GoodsPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("确认订单");
        aboutGoodsList();
    }

    private void aboutGoodsList() {
        // The adapter starts on an empty dataSource; initData fills the list afterwards and
        // notifies it.
        adapter = new GoodsOrderConfirmGoodsListAdapter(dataSource, this, this, type);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setFocusable(false);
    }

    private int num;
    private int goodsNum;

    /**
     * Adds getNum over every item, and an empty list gives 0; quantities 2 and 3 give 5.
     */
    private static int sumGoodsNum(List<GoodsParamsBean> params) {
        int sum = 0;
        for (GoodsParamsBean bean : params) {
            sum += bean.getNum();
        }
        return sum;
    }

    @Override
    public void onGoodsItemSubClick(View view, int position) {
        // The decrease stops at 1, so a quantity never drops below 1 through this button; the
        // count label then shows this row's new quantity.
        num = goodsParams.get(position).getNum();
        if (num > 1) {
            num--;
            tvGoodsNumberTotal.setText(num + "");
            goodsParams.get(position).setNum(num);
            adapter.notifyDataSetChanged();
            aboutCountMoney();
        }
    }


    /**
     * For each row of dataSource this adds quantity × price plus the chosen courier fee and passes
     * the running total through AppUtils.save2word. For rows 2 × 10.5 with fee 5 and 1 × 3 with
     * fee 0, the sums are 21 + 5 = 26, then 26 + 3 + 0 = 29. Both price labels show the same
     * figure.
     */
    private void aboutCountMoney() {
        double price = 0;
        for (int i = 0; i < dataSource.size(); i++) {
            price += dataSource.get(i).getNum() * dataSource.get(i).getPrice();
            price = AppUtils.save2word(price + dataSource.get(i).getExpressPrice());
        }
        tvGoodsPriceReal.setText("￥" + (AppUtils.doubleTransform(price)));
        tvGoodsPriceTotal.setText("￥" + (AppUtils.doubleTransform(price)));
    }

    @Override
    public void onGoodsItemAddClick(View view, int position) {
        // The increase stops at getGoodsStock: num 4 with stock 5 becomes 5, and a further tap
        // does nothing.
        int num = goodsParams.get(position).getNum();
        if (num < goodsParams.get(position).getGoodsStock()) {
            num++;
            tvGoodsNumberTotal.setText(num + "");
            goodsParams.get(position).setNum(num);
            adapter.notifyDataSetChanged();
            aboutCountMoney();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void initData() {
        // The loading dialog opened here is closed by getAddressSuccess or onFaild for code 121.
        showDialog();
        pre.getAddressList();
        // addAll appends, so each call adds the goods to the list again.
        dataSource.addAll(goodsParams);
        adapter.notifyDataSetChanged();
        aboutCountMoney();
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Request codes other than these two are ignored here.
        switch (requestCode) {
            case 121://获取收货地址
                getAddressSuccess(obj);
                break;
            case 167://保存订单信息
                saveOrderSuccess(obj);
                break;
        }
    }

    private void saveOrderSuccess(Object obj) {
        SaveOrderBean bean = (SaveOrderBean) obj;
        // On success the screen finishes and PayActivity starts with the order number, amount and
        // goods names. The toast shows the server message whether or not the request succeeded.
        if (isSuccess(bean)) {
            finish();
            PayActivity.goToActivityForResult(this, bean.getResult().getOrderSn(), bean.getResult().getOrderAmount(), bean.getResult().getGoodsNames(), false);
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void getAddressSuccess(Object obj) {
        AddressListBean bean = (AddressListBean) obj;
        // A failed response leaves the address area as it was; the dialog closes and the message
        // is shown in either case.
        if (isSuccess(bean)) {
            if (isHaveDefaultAddress(bean.getResult())) {//有了默认收货地址的话
                setAddressView();
            } else {//没有默认收货地址的话
                tv_noAddress.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the address block's space in the layout while the no-address
                // hint is shown.
                ll_container_addressInfo.setVisibility(View.INVISIBLE);
            }
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void setAddressView() {
        // Reads addressBean, so it must be non-null when this runs.
        tvReceiverName.setText(addressBean.getName());
        tvReceiverPhone.setText(addressBean.getPhone());
        // Province, city and county are joined with no separator.
        tvReceiveAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getCounty());
        tvReceiveAddressDetail.setText(addressBean.getAddress());
        tv_noAddress.setVisibility(View.GONE);
        ll_container_addressInfo.setVisibility(View.VISIBLE);
    }

    private boolean isHaveDefaultAddress(List<AddressListBean.ResultBean> result) {
        boolean isHaveDefAddress = false;
        // Every entry is checked, so when several have def 1 the last one becomes addressBean; an
        // empty list returns false and leaves addressBean unchanged.
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getDef() == 1) {
                isHaveDefAddress = true;

                addressBean = result.get(i);
            }
        }
        return isHaveDefAddress;
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // For both request codes a failure only closes the loading dialog.
        switch (requestCode) {
            case 121://获取收货地址
                dismissDialog();
                break;
            case 167://保存订单信息
                dismissDialog();
                break;
        }
    }

    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back://返回
                finish();
                break;
        }
    }

    private void aboutGoodsParams() {

    }

    @OnClick({R.id.ll_address, R.id.tvBtn_confirmOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address://跳转收货地址管理
                AddressManageActivity.goToActivity(this, true);
                break;
            case R.id.tvBtn_confirmOrder://确认订单
                aboutConfirm();
                break;
        }
    }

    private void aboutConfirm() {
        // A null address and an address with id 0 are both treated as missing and open the popup
        // instead of submitting.
        if (addressBean == null || addressBean.getId() == 0) {
            showNoAddressPpw();
        } else {
            aboutGoodsParams();
            String remark = etMessage.getText().toString();
            showDialog();

            // The whole goodsParams list is sent as JSON with the address id, the remark and type,
            // including any edited quantities and chosen couriers. The dialog opened above is
            // closed on the 167 reply or failure.
            pre.saveCommonGodsOrder(new Gson().toJson(goodsParams), addressBean.getId(), remark, type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no data intent are ignored for every request code.
        if (data != null) {
            switch (requestCode) {
                case 1017://选择收货地址
                    // The returned address replaces the current one, even if a default was already
                    // shown.
                    AddressListBean.ResultBean addressBean = (AddressListBean.ResultBean) data.getSerializableExtra("addressBean");
                    this.addressBean = addressBean;
                    setAddressView();
                    break;
                case 1018://支付结果
                    String result = data.getStringExtra("result");
                    // Only the exact string "finish" closes this screen.
                    if (TextUtils.equals("finish", result)) {
                        finish();
                    }
                    break;
                case 1022://选择快递
                    ExpressListBean expressBean = (ExpressListBean) data.getSerializableExtra("expressBean");
                    // The courier id, name and fee are written to the row that onSelectExpress
                    // remembered.
                    if (expressBean != null && current_express_click >= 0) {
                        goodsParams.get(current_express_click).setExpressId(expressBean.getId());

                        goodsParams.get(current_express_click).setExpressName(expressBean.getName());
                        goodsParams.get(current_express_click).setExpressPrice(Double.valueOf(expressBean.getPrice()));
                    }
                    // Totals and list are refreshed even when no courier was applied.
                    aboutCountMoney();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onSelectExpress(View view, int position) {
        // The row is remembered before leaving so the 1022 result can be written back to it.
        current_express_click = position;
        OrderConfirmSelectExpressActivity.goToActivity(this, goodsParams.get(position).getGoodsId());

    }

    private DoubleSelectPpw ppw_noAddress;

    private void showNoAddressPpw() {
        // The popup is built once and reused each time confirmation is attempted without an
        // address.
        if (ppw_noAddress == null) {
            ppw_noAddress = new DoubleSelectPpw();
            ppw_noAddress.initPopupWindow(this, this);
            ppw_noAddress.setView("请先选择收货地址", "取消", "去选择");
        }
        ppw_noAddress.showPop(this, R.layout.activity_goods_order_confirm);
    }

    @Override
    public void onMyLeftClick(View view, String message) {
        ppw_noAddress.disMiss();
    }

    @Override
    public void onMyRightClick(View view, String message) {
        // After closing the popup, the right button opens address management the same way a tap on
        // the address row does.
        ppw_noAddress.disMiss();
        AddressManageActivity.goToActivity(this, true);
    }
}
