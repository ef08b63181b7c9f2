/*
 * Shows one shop's details and its goods, given the shop id passed in by goToActivity. After
 * setup, initView reads the id, creates the ShopPre presenter and adds three goods fragments to
 * one container, and initData asks the presenter for the shop details; results come back through
 * success or onFaild keyed by request code and fill the header views or update the follow state.
 * The tab handlers show one fragment and record its index in current_select, which the pull-down
 * and pull-up handlers use to pick the fragment to reload or page. Calling the shop goes through a
 * permission request, then a two-button popup whose right button dials.
 */
package zaldelor.iningke.com.zaldelor.activity.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ShopDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.base.WLPermissionActivity;
import zaldelor.iningke.com.zaldelor.fragment.store.AllGoodsFragment;
import zaldelor.iningke.com.zaldelor.fragment.store.FlashSaleFragment;
import zaldelor.iningke.com.zaldelor.fragment.store.GroupOnFragment;
import zaldelor.iningke.com.zaldelor.fragment.store.HotSaleFragment;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.ReceiverUtils;
import zaldelor.iningke.com.zaldelor.pre.ShopPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class StoreDetailsActivity extends WLPermissionActivity implements
        DoubleSelectPpw.MyOnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.circleImageView_storeImg)
    CircleImageView circleImageViewStoreImg;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_followNumber)
    TextView tvFollowNumber;
    @Bind(R.id.iv_follow)
    ImageView ivFollow;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tv_store_address)
    TextView tvStoreAddress;
    @Bind(R.id.tv_store_phone)
    TextView tvStorePhone;
    @Bind(R.id.ll_callPhone)
    LinearLayout llCallPhone;
    @Bind(R.id.tvBtn_allGoods)
    TextView tvBtnAllGoods;
    @Bind(R.id.ll_allGoods)
    LinearLayout llAllGoods;
    @Bind(R.id.tvBtn_flashSale)
    TextView tvBtnFlashSale;
    @Bind(R.id.ll_flashSale)
    LinearLayout llFlashSale;
    @Bind(R.id.tvBtn_groupOn)
    TextView tvBtnGroupOn;
    @Bind(R.id.ll_groupOn)
    LinearLayout llGroupOn;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullTo;
    private ShopPre pre;
    private List<Fragment> fragments = new ArrayList<>();

    //全部商品
    private AllGoodsFragment allGoodsFragment;
    //闪电抢购
    private FlashSaleFragment flashSaleFragment;
    //热门团购
    private GroupOnFragment groupOnFragment;
    //热销商品
    private HotSaleFragment hotSaleFragment;

    private String id;

    private ShopDetailBean.ResultBean shopDetailBean;
    private DoubleSelectPpw ppw;

    /* 页面跳转 */
    public static void goToActivity(Context context, String shopId) {
        Intent intent = new Intent(context, StoreDetailsActivity.class);
        intent.putExtra("id", shopId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_dian_details;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
        pre.getShopDetailInfo(id);
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (TextUtils.isEmpty(id)) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        pre = new ShopPre(this);

        // Mode BOTH enables both gestures: pulling down triggers onPullDownToRefresh and pulling
        // up triggers onPullUpToRefresh on this activity.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        initFragment();
    }

    private void initFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", id);
        //初始化全部商品
        // Every fragment is added to the same container in its own commit, unless the system
        // restored it with the recreated activity. switchFragment later shows or hides them. The
        // order in fragments fixes the indexes 0, 1 and 2 that onSwitch and both refresh handlers
        // rely on.
        allGoodsFragment = (AllGoodsFragment) getSupportFragmentManager().findFragmentByTag("all");
        if (allGoodsFragment == null) {
            allGoodsFragment = new AllGoodsFragment();
            allGoodsFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.ll_container, allGoodsFragment, "all").commit();
        }
        fragments.add(allGoodsFragment);

        //初始化闪电抢购
        flashSaleFragment = (FlashSaleFragment) getSupportFragmentManager().findFragmentByTag("flash");
        if (flashSaleFragment == null) {
            flashSaleFragment = new FlashSaleFragment();
            flashSaleFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.ll_container, flashSaleFragment, "flash").commit();
        }
        fragments.add(flashSaleFragment);

        //初始化热销商品
        hotSaleFragment = (HotSaleFragment) getSupportFragmentManager().findFragmentByTag("hot");
        if (hotSaleFragment == null) {
            hotSaleFragment = new HotSaleFragment();
            hotSaleFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.ll_container, hotSaleFragment, "hot").commit();
        }
        fragments.add(hotSaleFragment);

        // Index 0 and the all-goods tab are selected together here so that the visible fragment,
        // the highlighted tab and the default current_select of 0 agree at start.
        switchFragment(0);
        setSelect(R.id.ll_allGoods);
    }

    /**
     * Index into fragments of the tab currently shown: 0 all goods, 1 flash sale, 2 the third tab,
     * whose fragment at index 2 is hotSaleFragment.
     */
    private int current_select = 0;

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            //获取店铺详情
            case 161:
                getShopDetailSuccess(obj);
                break;
            //收藏店铺
            case 156:
                getShopCollectSuccess(obj);
                break;
            default:
                break;
        }
    }

    /**
     * 有关关注店铺
     */
    private void getShopCollectSuccess(Object obj) {
        // The follow state is only changed when the server reports success; the message toast and
        // dialog dismissal happen either way.
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            ReceiverUtils.orderNumberChange(this);
            // The icon is toggled first and the branch tests the new state, so a count of 5 with
            // the shop not followed becomes selected, shows "6人" and stores 6; unfollowing from 6
            // shows "5人" and stores 5, with no new details request.
            ivFollow.setSelected(!ivFollow.isSelected());
            if (ivFollow.isSelected()) {
                tvFollowNumber.setText((shopDetailBean.getCollectNum() + 1) + "人");
                shopDetailBean.setCollectNum(shopDetailBean.getCollectNum() + 1);
            } else {
                tvFollowNumber.setText((shopDetailBean.getCollectNum() - 1) + "人");
                shopDetailBean.setCollectNum(shopDetailBean.getCollectNum() - 1);
            }
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    /**
     * 获取店铺详情
     */
    private void getShopDetailSuccess(Object obj) {
        ShopDetailBean bean = (ShopDetailBean) obj;
        if (isSuccess(bean)) {
            // On failure shopDetailBean keeps its previous value, which is null before the first
            // successful load; the follow and call handlers check for null for that reason.
            shopDetailBean = bean.getResult();
            setView();
        }
        dismissDialog();
    }

    private void setView() {
        //店铺名称
        tvStoreName.setText(shopDetailBean.getShopName());
        //店铺头像
        ImageLoadUtils.displayImg(this, "http://203.0.113.1:80/zaldelor/" + shopDetailBean.getHeadImg(),
                circleImageViewStoreImg, R.mipmap.icon_head_shops);
        //收藏人数
        tvFollowNumber.setText(shopDetailBean.getCollectNum() + "人");
        //营业时间
        tvTime.setText("每天早" + shopDetailBean.getServiceTimeStart() + "-晚" + shopDetailBean.getServiceTimeEnd());
        //订单数量
        tvOrderNumber.setText(shopDetailBean.getOrderNum() + "单");
        tvStoreAddress.setText(shopDetailBean.getAddress());
        tvStorePhone.setText(shopDetailBean.getUserPhone());

        // Any non-zero isCollection counts as followed and selects the follow icon, which onClick
        // later reads to choose between follow and unfollow.
        ivFollow.setSelected((shopDetailBean.getIsCollection() != 0) ? true : false);
    }

    /**
     * 请求错误
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            //获取店铺详情
            case 161:
                // Both known request codes only need to hide the progress dialog shown before the
                // request; no view state was changed yet.
                dismissDialog();
                break;
            //收藏店铺
            case 156:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.title_right_tv, R.id.title_back, R.id.title_right_imag, R.id.title_right})
    public void onTitle(View view) {
        // All three right-side title views open the store type list with the same shop id.
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right_tv:
            case R.id.title_right_imag:
            case R.id.title_right:
                StoreTypeListActivity.goToActivity(this, id);
                break;
        }
    }


    @OnClick({R.id.tvBtn_allGoods, R.id.ll_allGoods, R.id.tvBtn_flashSale,
            R.id.ll_flashSale, R.id.tvBtn_groupOn, R.id.ll_groupOn})
    public void onSwitch(View view) {
        switch (view.getId()) {
            case R.id.tvBtn_allGoods:
            case R.id.ll_allGoods:
                // current_select is set before switching so that a later pull gesture reloads the
                // tab the user now sees.
                current_select = 0;
                setSelect(view.getId());
                switchFragment(0);
                break;
            case R.id.tvBtn_flashSale:
            case R.id.ll_flashSale:
                current_select = 1;
                setSelect(view.getId());
                switchFragment(1);
                break;
            case R.id.tvBtn_groupOn:
            case R.id.ll_groupOn:
                // The group-on tab maps to index 2, and initFragment places hotSaleFragment at
                // index 2 of fragments.
                current_select = 2;
                setSelect(view.getId());
                switchFragment(2);
                break;
        }
    }

    /**
     * Accepts either the text button id or the layout id of a tab; only the three layout
     * containers get the selected state, e.g. tvBtn_flashSale selects llFlashSale and clears the
     * other two.
     */
    private void setSelect(int id) {
        llAllGoods.setSelected((id == R.id.ll_allGoods) || (id == R.id.tvBtn_allGoods));
        llFlashSale.setSelected((id == R.id.ll_flashSale) || (id == R.id.tvBtn_flashSale));
        llGroupOn.setSelected((id == R.id.ll_groupOn) || (id == R.id.tvBtn_groupOn));
    }

    private void switchFragment(int position) {
        // Positions 0 to fragments.size() pass this check; with position equal to the size no
        // index matches, so every fragment is hidden.
        if (fragments == null || position > fragments.size()) {
            return;
        }
        // Each fragment gets its own show or hide transaction, so exactly the fragment at position
        // is shown when position is in range.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                getSupportFragmentManager().beginTransaction().show(fragments.get(i)).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
            }
        }
    }

    /**
     * Passed to requestPermission and matched in both permission callbacks to recognise the
     * call-phone request.
     */
    private static final int PERMISSION_REQUEST_CALL = 2001;

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CALL:
                // shop details not loaded yet, no phone number to dial
                if (shopDetailBean == null) {
                    break;
                }
                // The popup is built once with the phone number known at that moment and reused on
                // later grants.
                if (ppw == null) {
                    initCallPhonePpw(shopDetailBean.getUserPhone());
                }
                ppw.showPop(this, R.layout.activity_talk_main);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> textList) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CALL:
                UIUtils.showToastSafe("权限拒绝");
                break;
        }
    }

    private void initCallPhonePpw(String phone) {
        ppw = new DoubleSelectPpw();
        ppw.initPopupWindow(this, this);
        // The left and right buttons lead to onMyLeftClick and onMyRightClick on this activity,
        // registered as the listener above.
        ppw.setView(phone, "取消", "拨号");
    }

    @Override
    public void onMyLeftClick(View v, String way) {
        ppw.disMiss();
    }

    @Override
    public void onMyRightClick(View v, String way) {
        ppw.disMiss();
        // The popup is dismissed before dialling, and the value handed back by the popup as way is
        // what gets passed to AppUtils.call.
        AppUtils.call(way, this);
    }

    @OnClick({R.id.iv_follow, R.id.ll_callPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            //收藏店铺
            case R.id.iv_follow:
                // Until the details load there is no shop id to send, so taps are ignored; a user
                // who is not logged in gets the login popup instead of a request.
                if (shopDetailBean == null)
                    return;
                if (!UserData.isLogin()) {
                    showToLoginPpw();
                    return;
                }
                if (ivFollow.isSelected()) {
                    // The dialog shown here is dismissed in success or onFaild when the response
                    // arrives.
                    showDialog();
                    pre.unCollectShop(shopDetailBean.getId());
                } else {
                    showDialog();
                    pre.collectShop(shopDetailBean.getId());
                }
                break;
            //拨打电话
            case R.id.ll_callPhone:
                // Dialling only continues from onPermissionGranted, which also needs the shop
                // details to be loaded.
                requestPermission(PERMISSION_REQUEST_CALL, Manifest.permission.CALL_PHONE);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Reloads only the fragment of the current tab; initData is called with null.
        switch (current_select) {
            case 0:
                ((AllGoodsFragment) (fragments.get(0))).initData(null);
                break;
            case 1:
                ((FlashSaleFragment) (fragments.get(1))).initData(null);
                break;
            case 2:
                ((HotSaleFragment) (fragments.get(2))).initData(null);
                break;
        }
        // The spinner is closed after a fixed 500 ms whether or not the fragment's load has
        // finished.
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullTo.onRefreshComplete();
            }
        }, 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Asks only the current tab's fragment for its next page of data.
        switch (current_select) {
            case 0:
                ((AllGoodsFragment) (fragments.get(0))).getMoreData();
                break;
            case 1:
                ((FlashSaleFragment) (fragments.get(1))).getMoreData();
                break;
            case 2:
                ((HotSaleFragment) (fragments.get(2))).getMoreData();
                break;
        }
        // As with pull-down, the refresh indicator is ended after 500 ms regardless of the
        // request's progress.
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullTo.onRefreshComplete();
            }
        }, 500);
    }
}
