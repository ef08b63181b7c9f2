/*
 * Shows one goods item in three tabbed fragments and handles collecting, deleting from the
 * collection, adding to the cart, buying, calling the shop and opening the shop. initView reads
 * goodsId and creates the presenter, initData requests the details, and replies come back through
 * success and onFaild keyed by request codes 163, 168 and 203. The loaded goodsBean builds the
 * fragments and fills the shared sizeBean list. Cart and buy taps record current_click and open a
 * size picker; its result refreshes sizeBean and then either adds to the cart or builds an order.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsDetailBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsParamsBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.activity.store.StoreDetailsActivity;
import zaldelor.iningke.com.zaldelor.base.WL2PermissionActivity;
import zaldelor.iningke.com.zaldelor.fragment.goods.GoodsCommentFragment;
import zaldelor.iningke.com.zaldelor.fragment.goods.GoodsDetailFragment;
import zaldelor.iningke.com.zaldelor.fragment.goods.GoodsFragment;
import zaldelor.iningke.com.zaldelor.ppw.AddShoppingCarSuccessPpw;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.GoodsPre;
import zaldelor.iningke.com.zaldelor.pre.ReceiverUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * Besides being the screen, the class listens to its own radio group to switch tabs and receives
 * the left and right taps of the call-phone popup.
 */
public class GoodsDetailActivity extends WL2PermissionActivity implements
        RadioGroup.OnCheckedChangeListener, DoubleSelectPpw.MyOnClickListener {


    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;

    @Bind(R.id.radioBtn_goods)
    RadioButton radioBtnGoods;
    @Bind(R.id.radioBtn_goodsDetail)
    RadioButton radioBtnGoodsDetail;
    @Bind(R.id.radioBtn_goodsComment)
    RadioButton radioBtnGoodsComment;
    @Bind(R.id.title_red_point)
    TextView titleRedPoint;
    @Bind(R.id.title_fl_right)
    FrameLayout title_fl_right;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.tvBtn_collect)
    TextView tvBtnCollect;
    @Bind(R.id.tvBtn_delete)
    TextView tvBtnDelete;
    @Bind(R.id.ll_noShiXiao)
    LinearLayout ll_noShiXiao;
    @Bind(R.id.ll_shiXiao)
    LinearLayout ll_shiXiao;


    /**
     * Presenter whose network replies return to success or onFaild with a request code.
     */
    private GoodsPre pre;
    /**
     * Starts empty so that a missing intent extra fails the emptiness check in initView.
     */
    private String goodsId = "";
    private GoodsFragment goodsFragment;
    private GoodsDetailFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;

    /**
     * Order matters: index 0 goods, 1 detail, 2 comment, matching the tab indexes used by
     * onCheckedChanged and switchRadioButton.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GoodsDetailBean goodsBean;
    /**
     * True from a delete tap until its reply; collectGoodsSuccess uses it to finish the screen
     * instead of toggling the button.
     */
    private boolean isDelete = false;
    private DoubleSelectPpw ppw;
    private AddShoppingCarSuccessPpw ppw_success;
    private GoodsParamsBean bean;

    /**
     * Stays -1 until a cart or buy tap; with -1, a returning size-picker result refreshes sizes
     * but triggers no action.
     */
    private int current_click = -1;//1-加入购物车，2-立即购买

    private ArrayList<GoodsParamsBean> goodsParamsBeen = new ArrayList<>();

    /**
     * Size options of the goods; isSelect marks the chosen one. It is filled from the details
     * reply and replaced by each picker result.
     */
    private ArrayList<GoodsDetailBean.ResultBean.SizeListBean> sizeBean = new ArrayList<>();

    public static void goToActivity(Context context, String goodsId) {
        Intent i = new Intent(context, GoodsDetailActivity.class);
        i.putExtra("goodsId", goodsId);
        context.startActivity(i);
    }

    /**
     * The same number 1026 is used as the result code when a delete succeeds, together with the
     * extra result set to "refresh".
     */
    public static void goToActivityForResult(BaseActivity context, String goodsId) {
        Intent i = new Intent(context, GoodsDetailActivity.class);
        i.putExtra("goodsId", goodsId);
        context.startActivityForResult(i, 1026);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Sets isDelete so a successful uncollect closes the screen instead of toggling the button.
     * The result is recorded when the uncollect succeeds, so the caller receives "refresh" only
     * then.
     */
    @OnClick(R.id.tvBtn_delete)
    public void deleteGoods(View v) {
        isDelete = true;
        showDialog();
        pre.unCollectGoods(goodsBean.getResult().getId());
    }

    @OnClick({R.id.tvBtn_call, R.id.tvBtn_store, R.id.tvBtn_collect, R.id.tvBtn_addShoppingCar
            , R.id.tvBtn_buyRightNow})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvBtn_call:
                // 2001 ties this request to the matching cases in onPermissionGranted and
                // onPermissionDenied.
                requestPermission(2001, "android.permission.CALL_PHONE");
                break;

            case R.id.tvBtn_store:
                StoreDetailsActivity.goToActivity(this, goodsBean.getResult().getShopId());
                break;

            case R.id.tvBtn_collect:
                if(!UserData.isLogin()) {
                    showToLoginPpw();
                    return;
                }
                if (null != goodsBean) {
                    // The selected state mirrors whether the goods is collected, as first set from
                    // getCollection in getGoodsDetailSuccess, so a selected button means
                    // uncollect.
                    if (tvBtnCollect.isSelected()) {
                        showDialog();
                        pre.unCollectGoods(goodsBean.getResult().getId());
                    } else {
                        showDialog();
                        pre.collectGoods(goodsBean.getResult().getId());
                    }
                }
                break;


            case R.id.tvBtn_addShoppingCar:
                // Recorded before the login check so onActivityResult knows which action to finish
                // once the size picker returns.
                current_click = 1;//加入购物车
                if(!UserData.isLogin()) {
                    showToLoginPpw();
                    return;
                }
                if (null == goodsBean) {
                    return;
                }
                // Passes the current size list, the image and the order count to the picker, which
                // returns the updated list.
                GoodsSelectSizeActivity.goToActivityForResult(GoodsDetailActivity.this,
                        sizeBean, goodsBean.getResult().getImg(),
                        String.valueOf(goodsBean.getResult().getOrderNum()));
                break;

            case R.id.tvBtn_buyRightNow:
                current_click = 2;//立即购买
                if(!UserData.isLogin()) {
                    showToLoginPpw();
                    return;
                }
                if (null == goodsBean) {
                    return;
                }
                GoodsSelectSizeActivity.goToActivityForResult(GoodsDetailActivity.this,
                        sizeBean, goodsBean.getResult().getImg(),
                        String.valueOf(goodsBean.getResult().getOrderNum()));
                break;

        }
    }

    /**
     * If several sizes are marked, the last one wins. Example: sizes [A unselected, B selected
     * with quantity 3] send sizeId B and num 3; with none selected, num 0 and an empty sizeId are
     * sent.
     */
    private void addToCar() {
        int num = 0;
        String sizeId = "";
        for (int i = 0; i < sizeBean.size(); i++) {
            if (sizeBean.get(i).isSelect()) {
                num = sizeBean.get(i).getSelectNumber();
                sizeId = sizeBean.get(i).getId();
            }
        }
        showDialog();
        // Uses goodsId from the intent, not the id in the reply, plus the shop id taken from the
        // reply.
        pre.addToCar(goodsId, sizeId, num,goodsBean.getResult().getShopInfo().getId());
    }

    /**
     * Builds the single order line passed to GoodsOrderConfirmActivity. Delivery defaults to the
     * first express option, so expressList must be non-empty or get(0) throws
     * IndexOutOfBoundsException.
     */
    private void setGoodsParams() {
        // Cleared first so that repeated buy attempts never pile up more than one line.
        goodsParamsBeen.clear();
        bean = new GoodsParamsBean();
        bean.setGoodsName(goodsBean.getResult().getTitle());
        bean.setGoodsImg(goodsBean.getResult().getImg());
        bean.setGoodsId(goodsId);
        // Same last-selected rule as addToCar; with no selected size, stock, size, price and count
        // keep whatever defaults GoodsParamsBean has.
        for (int i = 0; i < sizeBean.size(); i++) {
            if (sizeBean.get(i).isSelect()) {
                bean.setGoodsStock(sizeBean.get(i).getStock());
                bean.setSizeId(sizeBean.get(i).getId());
                bean.setPrice(sizeBean.get(i).getSellPrice());
                bean.setNum(sizeBean.get(i).getSelectNumber());
                bean.setSizeName(sizeBean.get(i).getName());
            }
        }
        List<GoodsDetailBean.ResultBean.ExpressBean> expressList = goodsBean.getResult().getExpressList();
        bean.setExpressId(expressList.get(0).getId());
        bean.setExpressName(expressList.get(0).getName());
        bean.setExpressPrice(expressList.get(0).getPrice());

        goodsParamsBeen.add(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored entirely, so current_click is left unchanged.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case 1016:
                ArrayList<GoodsDetailBean.ResultBean.SizeListBean> sizeBean =
                        (ArrayList) data.getSerializableExtra("sizeBean");
                // Copied into the existing list instead of reassigning the field, because the
                // outer field and this local share a name.
                this.sizeBean.clear();
                this.sizeBean.addAll(sizeBean);
                // Any current_click other than 1 or 2 only refreshes the sizes.
                switch (current_click) {
                    case 1:
                        addToCar();
                        break;
                    case 2:
                        setGoodsParams();
                        GoodsOrderConfirmActivity.goToActivity(this,
                                1, goodsParamsBeen);
                        break;
                }

                break;
        }
    }

    private boolean isSelectSize() {
        boolean isSelectSize = false;
        for (int i = 0; i < sizeBean.size(); i++) {
            if (sizeBean.get(i).isSelect()) {
                isSelectSize = true;
            }
        }

        return isSelectSize;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("goodsId")) {
            goodsId = getIntent().getStringExtra("goodsId");
        }
        if (TextUtils.isEmpty(goodsId)) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        // The presenter must exist before initData calls it.
        pre = new GoodsPre(this);
        titleBackImag.setVisibility(View.VISIBLE);

        // Registered here so tab changes only begin switching fragments once the views are bound.
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * All three fragments share one Bundle. They are added in order 0, 1, 2, which must match the
     * indexes switchFragment uses for the tabs. Only the goods tab, checked at start, is shown.
     * A recreated activity reuses the fragments the system restored instead of adding them again.
     */
    private void initFragment(GoodsDetailBean bean) {
        // The tags let a recreated activity find fragments the system already restored.
        goodsFragment = (GoodsFragment) getSupportFragmentManager().findFragmentByTag("goods");
        goodsDetailFragment = (GoodsDetailFragment) getSupportFragmentManager().findFragmentByTag("detail");
        goodsCommentFragment = (GoodsCommentFragment) getSupportFragmentManager().findFragmentByTag("comment");
        if (goodsFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goodsBean", bean);
            goodsFragment = new GoodsFragment();
            goodsFragment.setArguments(bundle);
            goodsDetailFragment = new GoodsDetailFragment();
            goodsDetailFragment.setArguments(bundle);
            goodsCommentFragment = new GoodsCommentFragment();
            goodsCommentFragment.setArguments(bundle);

            // Each fragment is added in its own transaction, all into the same container.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_container, goodsFragment, "goods").commit();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_container, goodsDetailFragment, "detail").commit();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_container, goodsCommentFragment, "comment").commit();
        }
        fragments.add(goodsFragment);
        fragments.add(goodsDetailFragment);
        fragments.add(goodsCommentFragment);
        // Showing index 0 hides the other two so only the goods tab is visible at start.
        switchFragment(0);

    }

    @Override
    public void initData() {
        // The reply arrives in success under request code 163.
        pre.getGoodsDetail(goodsId);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 163:
                getGoodsDetailSuccess(obj);
                break;
            case 168:
                addToCarSuccess(obj);
                break;
            case 203:
                collectGoodsSuccess(obj);
                break;
        }
    }

    /**
     * On success it announces the cart change and shows the success popup; the progress dialog is
     * dismissed either way.
     */
    private void addToCarSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            ReceiverUtils.addToCar(this);
            aboutShoppingCar();
        }
        dismissDialog();
    }

    /**
     * Success during a delete returns "refresh" to the caller and closes the screen; any other
     * success flips the collect button. A failure resets isDelete so the next reply toggles
     * normally. The server message is shown in every case.
     */
    private void collectGoodsSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            ReceiverUtils.orderNumberChange(this);
            if (isDelete) {
                Intent i = new Intent();
                i.putExtra("result", "refresh");
                setResult(1026, i);
                finish();
            } else {
                tvBtnCollect.setSelected(!tvBtnCollect.isSelected());
            }
        } else {
            isDelete = false;
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    /**
     * On a successful reply the fragments are built, sizes are loaded and visibility is set.
     * Example: collection 0 leaves the collect button unselected and hides delete; status "1"
     * shows ll_noShiXiao and hides ll_shiXiao, and any other status does the reverse.
     */
    private void getGoodsDetailSuccess(Object obj) {
        goodsBean = (GoodsDetailBean) obj;
        if (isSuccess(goodsBean)) {
            initFragment(goodsBean);
            tvBtnCollect.setSelected(!(goodsBean.getResult().getCollection()==0));
            sizeBean.clear();
            sizeBean.addAll(goodsBean.getResult().getSizeList());
            ll_noShiXiao.setVisibility(TextUtils.equals("1",
                    goodsBean.getResult().getStatus())?View.VISIBLE:View.GONE);
            tvBtnDelete.setVisibility(goodsBean.getResult().getCollection()==0?View.GONE:View.VISIBLE);
            ll_shiXiao.setVisibility(TextUtils.equals("1",
                    goodsBean.getResult().getStatus())?View.GONE:View.VISIBLE);
        }
        dismissDialog();
        // The message toast is shown whether or not the reply succeeded.
        UIUtils.showToastSafe(goodsBean.getMsg());
    }

    /**
     * Failures for all three requests dismiss the progress dialog; a failed collect or uncollect
     * (203) also clears isDelete.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 163:
                dismissDialog();
                break;
            case 168:
                dismissDialog();
                break;
            case 203:
                isDelete = false;
                dismissDialog();
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag, R.id.title_right_imag
            , R.id.title_red_point, R.id.title_fl_right})
    public void onTitleClick(View view) {
        // Only the two back ids act; the other title views are routed here but have no case.
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    /**
     * Checking a child fires onCheckedChanged, which switches the fragment, so children 0 to 2 of
     * the group must be the three tab buttons in tab order.
     */
    public void switchRadioButton(@IntRange(from = 0, to = 2) int position) {
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioBtn_goods:
                switchFragment(0);
                break;
            case R.id.radioBtn_goodsDetail:
                switchFragment(1);
                break;
            case R.id.radioBtn_goodsComment:
                switchFragment(2);
                break;
        }
    }

    /**
     * Each fragment gets its own transaction: the one at position is shown and all others are
     * hidden. With an empty list an error is shown and the screen finishes, and the loop then does
     * nothing.
     */
    private void switchFragment(int position) {
        if (null == fragments || fragments.size() == 0) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                getSupportFragmentManager().beginTransaction()
                        .show(fragments.get(i)).commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(fragments.get(i)).commit();
            }
        }
    }

    /**
     * The success popup is created on first use and reused for later cart additions.
     */
    private void aboutShoppingCar(){
        if (null == ppw_success) {
            ppw_success = new AddShoppingCarSuccessPpw();
            ppw_success.initPopupWindow(this, null);

        }
        ppw_success.showPop(this, R.layout.activity_goods_detail);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                if (null == ppw) {
                    initCallPhonePpw(
                            goodsBean.getResult().getShopInfo().getUserPhone());
                }
                ppw.showPop(GoodsDetailActivity.this,
                        R.layout.activity_talk_main);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                UIUtils.showToastSafe("权限拒绝");
                break;
        }
    }

    /**
     * Updates the badge by num. Blank text counts as 0 and "..." as 99. Example: " 8 " trims to 8,
     * and adding 3 gives "11". Values under 10 are padded with spaces, 10 to 98 shown plain, and
     * 99 or more shown as "...". Any other non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void setRedPoint(int num) {
        String string = titleRedPoint.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            string = "0";
        }
        int number = "...".equals(string) ? 99 : Integer.valueOf(string);
        number += num;
        if (number < 10) {
            titleRedPoint.setText(" " + number + " ");
        } else if (number >= 10 && number < 99) {
            titleRedPoint.setText(number + "");
        } else {
            titleRedPoint.setText("...");
        }

    }

    /**
     * This activity receives the popup's taps: left is cancel, right is dial.
     */
    private void initCallPhonePpw(String phone) {
        ppw = new DoubleSelectPpw();
        ppw.initPopupWindow(this, this);
        ppw.setView(phone, "取消", "拨号");
    }

    @Override
    public void onMyLeftClick(View view, String message) {
        ppw.disMiss();
    }

    @Override
    public void onMyRightClick(View view, String message) {
        ppw.disMiss();
        // Dismisses first, then passes the message the popup reports to AppUtils.call.
        AppUtils.call(message, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the popups stops them being held after the activity is destroyed.
        ppw = null;
        ppw_success = null;
    }
}
