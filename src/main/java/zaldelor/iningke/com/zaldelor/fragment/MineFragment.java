/*
 * Drives the user's "mine" page: profile header, collection and order counters, a merchant-only
 * section and links to many account screens. On every resume refreshData either asks UserPre for
 * fresh user info, or, when logged out, redraws the page at once from the stored login. When it
 * asks, it shows a progress dialog that success or onFaild closes for request code 183.
 * getUserInfoSuccess saves the returned LoginBean through UserData and hands it to setMineView,
 * which switches between logged-in and logged-out views, applies role-based visibility and avatar,
 * and writes the counters through setOrderNumber and setViewNumber. Each click handler wired by
 * annotation or by addListener checks UserData.isLogin first and shows the login popup when it is
 * false.
 */
package zaldelor.iningke.com.zaldelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import zaldelor.iningke.com.zaldelor.Bean.LoginBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.activity.main.MessageActivity;
import zaldelor.iningke.com.zaldelor.activity.main.MyGuangGaoQuanListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.DianFollowActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.GoodCollectionActivty;
import zaldelor.iningke.com.zaldelor.activity.mine.NewsCollectionActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.NotesCollectionActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.addressmanage.AddressManageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.admanage.AdManageListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.basemess.BaseMessActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.baseseller.SellerActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.comment.MyCommentListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.fastsale.FastSaleManageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.GoodManageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage.GroupOnManageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.mygroupon.GroupOnOrderListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.myorder.MyOrderListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.myrefund.MyRefundListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.needs.MyNeedsListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.ordermanage.OrderManageListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.refundmanage.RefundManageListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.setting.SettingActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.tixian.MyZiChanActivity;
import zaldelor.iningke.com.zaldelor.adapter.MineGridViewAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.UserPre;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;

/**
 * Implementing OnClickListener lets addListener register this fragment itself on fourteen views,
 * with onClick telling them apart by view id.
 */
public class MineFragment extends WLFragment implements View.OnClickListener{

    MineGridViewAdapter adapter;
    MyGridView gridView;
    CircleImageView headImg;
    private RelativeLayout rl_setting,rl_message;
    private LinearLayout
            linear_shangjia;
    private TextView tv_userName,tv_login;
    private LinearLayout ll_goods_collection,ll_store_follow,ll_notes_collection,ll_news_collection,
                            ll_allOrder,ll_waitPay,ll_waitSend,ll_waitReceive,ll_waitComment,ll_refund;
    private TextView tv_goods_collection,tv_news_collection,tv_notes_collection,tv_store_follow,
                        tv1, tv2, tv3, tv4, tv5;
    /**
     * Assigned in initView. refreshData skips the request while this is still null, so a resume
     * that comes before initView sends nothing and draws nothing.
     */
    private UserPre pre;

    @Override
    protected void loadData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Runs on every onResume and is public so other code can force a reload. When logged in, the
     * page is drawn only after the server replies through request code 183. When logged out, it is
     * drawn immediately from UserData.getLogin(), and that bean is never read on this path,
     * because setMineView and setOrderNumber touch it only while isLogin is true.
     */
    public void refreshData(){
        if(UserData.isLogin()) {
            if(pre != null) {
                // The dialog opened here is closed by getUserInfoSuccess on a reply or by onFaild
                // on a failure, both keyed on request code 183.
                showDialog(null);
                pre.getUserInfo();
            }
        }else{
            setMineView(UserData.getLogin());
        }
    }

    /**
     * The role is read from the login stored in UserData, while avatar and nickname come from the
     * bean passed in. getUserInfoSuccess saves that bean before calling setMineView, so on that
     * path both sources agree. Role 2 shows linear_shangjia; role 1 and any other value hide it.
     */
    private void aboutUserRole(LoginBean bean) {

        switch (UserData.getLogin().getResult().getRole()){
            case 1:
                linear_shangjia.setVisibility(View.GONE);
                break;
            case 2:
                linear_shangjia.setVisibility(View.VISIBLE);
                break;
            default:
                linear_shangjia.setVisibility(View.GONE);
                break;
        }

        // The bean's head image path is appended to a fixed server base URL; only the default
        // image resource handed to ImageLoadUtils depends on the role, user head for role 1 and
        // shop head for anything else.
        if(UserData.getLogin().getResult().getRole() == 1) {
            ImageLoadUtils.displayImg(this, "http://203.0.113.10:80/zaldelor/" + bean.getResult().getHeadImg(), headImg, R.mipmap.icon_user_head_big);
        }else{
            ImageLoadUtils.displayImg(this, "http://203.0.113.10:80/zaldelor/" + bean.getResult().getHeadImg(), headImg, R.mipmap.icon_head_shops);
        }
        tv_userName.setText(bean.getResult().getNickName());
    }

    /**
     * Every field assigned here is dereferenced later by addListener, setMineView, aboutUserRole
     * and setViewNumber, so those calls rely on this method having run first.
     */
    @Override
    public void initView(View view) {
        pre = new UserPre(this);
        rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
        rl_message = (RelativeLayout) view.findViewById(R.id.rl_message);
        tv_userName = (TextView) view.findViewById(R.id.tv_userName);
        tv_login = (TextView) view.findViewById(R.id.tv_login);
        gridView = (MyGridView) view.findViewById(R.id.gridView);
        headImg = (CircleImageView) view.findViewById(R.id.head_img);
        ll_goods_collection = (LinearLayout) view.findViewById(R.id.ll_goods_collection);
        tv_goods_collection = (TextView) view.findViewById(R.id.tv_goods_collection);
        ll_store_follow = (LinearLayout) view.findViewById(R.id.ll_store_follow);
        tv_store_follow = (TextView) view.findViewById(R.id.tv_store_follow);
        ll_notes_collection = (LinearLayout) view.findViewById(R.id.ll_notes_collection);
        tv_notes_collection = (TextView) view.findViewById(R.id.tv_notes_collection);
        ll_news_collection = (LinearLayout) view.findViewById(R.id.ll_news_collection);
        tv_news_collection = (TextView) view.findViewById(R.id.tv_news_collection);
        ll_allOrder = (LinearLayout) view.findViewById(R.id.ll_allOrder);
        ll_refund = (LinearLayout) view.findViewById(R.id.ll_refund);
        ll_waitComment = (LinearLayout) view.findViewById(R.id.ll_waitComment);
        ll_waitPay = (LinearLayout) view.findViewById(R.id.ll_waitPay);
        ll_waitReceive = (LinearLayout) view.findViewById(R.id.ll_waitReceive);
        ll_waitSend = (LinearLayout) view.findViewById(R.id.ll_waitSend);
        linear_shangjia = (LinearLayout) view.findViewById(R.id.linear_shangjia);
        tv1= (TextView)view.findViewById(R.id.tv1);
        tv2= (TextView)view.findViewById(R.id.tv2);
        tv3= (TextView)view.findViewById(R.id.tv3);
        tv4= (TextView)view.findViewById(R.id.tv4);
        tv5= (TextView)view.findViewById(R.id.tv5);
        adapter = new MineGridViewAdapter(getActivity());
        gridView.setAdapter(adapter);

        // Each grid position opens one management screen: 0 GoodManageActivity, 1
        // MyZiChanActivity, 2 AdManageListActivity, 3 OrderManageListActivity, 4
        // RefundManageListActivity, 5 FastSaleManageActivity, 6 GroupOnManageActivity. Any other
        // position does nothing. Unlike the other handlers, this listener does not check login.
        // The bundles built here are empty.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 5) {//快买管理
                    Bundle bundle = new Bundle();
                    gotoActivity(FastSaleManageActivity.class);
                } else if (i == 0) {//货亿管理
                    Bundle bundle = new Bundle();
                    gotoActivity(GoodManageActivity.class, bundle);
                } else if (i == 1) {//资金管理
                    Bundle bundle = new Bundle();
                    gotoActivity(MyZiChanActivity.class, bundle);
                } else if (i == 2) {//广告管理
                    Bundle bundle = new Bundle();
                    gotoActivity(AdManageListActivity.class, bundle);
                } else if (i == 6) {//团购管理
                    gotoActivity(GroupOnManageActivity.class);
                } else if (i == 4) {//退款管理
                    gotoActivity(RefundManageListActivity.class);
                } else if (i == 3) {//订单管理
                    gotoActivity(OrderManageListActivity.class);
                }
            }
        });
    }

    @Override
    public void addListener() {
        super.addListener();
        rl_setting.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        ll_goods_collection.setOnClickListener(this);
        ll_news_collection.setOnClickListener(this);
        ll_store_follow.setOnClickListener(this);
        ll_notes_collection.setOnClickListener(this);
        ll_allOrder.setOnClickListener(this);
        ll_refund.setOnClickListener(this);
        ll_waitComment.setOnClickListener(this);
        ll_waitPay.setOnClickListener(this);
        ll_waitReceive.setOnClickListener(this);
        ll_waitSend.setOnClickListener(this);
        tv_userName.setOnClickListener(this);
        tv_login.setOnClickListener(this);
    }

    //个人信息
    @OnClick(R.id.head_img)
    public void toBaseMessage(View view){
        // Every @OnClick handler follows this pattern: while logged out it shows the login popup
        // and returns, so its target screen opens only for a logged-in user.
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        Bundle bundle = new Bundle();
        gotoActivity(BaseMessActivity.class,bundle);
    }

    //我的发布
    @OnClick(R.id.linear_fabu)
    public void linear_fabu(){
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        gotoActivity(MyGuangGaoQuanListActivity.class);
    }


    //我的需求
    @OnClick(R.id.linear_buy)
    public void toNeeds(View view){
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        gotoActivity(MyNeedsListActivity.class);
    }

    //我的团购订单
    @OnClick(R.id.linear_tuangou)
    public void toTuanGou(View view){
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        Bundle bundle = new Bundle();
        gotoActivity(GroupOnOrderListActivity.class, bundle);
    }

    //我的评论
    @OnClick(R.id.linear_pinglun)
    public void onComment(View view){
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        gotoActivity(MyCommentListActivity.class);
    }

    //收货地址
    @OnClick(R.id.linear_address)
    public void toManageAddress(View view){
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        Bundle bundle = new Bundle();
        gotoActivity(AddressManageActivity.class,bundle);
    }

    //申请成为商家
    @OnClick(R.id.linear_seller)
    public void toSeller(View view){
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        Bundle bundle = new Bundle();
        gotoActivity(SellerActivity.class,bundle);
    }

    /**
     * The login check runs before the switch, so while logged out every view routed here, tv_login
     * included, shows the login popup instead of reaching its case.
     */
    @Override
    public void onClick(View v) {
        if(!UserData.isLogin()){
            showToLoginPpw();
            return;
        }
        switch (v.getId()) {
            case R.id.rl_setting:
                gotoActivity(SettingActivity.class);
                break;
            case R.id.rl_message:
                gotoActivity(MessageActivity.class);
                break;
            case R.id.tv_login:
                gotoActivity(LoginActivity.class);
                break;
            case R.id.tv_userName:
                gotoActivity(BaseMessActivity.class);
                break;
            case R.id.ll_goods_collection:
                gotoActivity(GoodCollectionActivty.class);
                break;
            case R.id.ll_store_follow:
                gotoActivity(DianFollowActivity.class);
                break;
            case R.id.ll_notes_collection:
                gotoActivity(NotesCollectionActivity.class);
                break;
            case R.id.ll_news_collection:
                gotoActivity(NewsCollectionActivity.class);
                break;
            case R.id.ll_allOrder:
                gotoActivity(MyOrderListActivity.class);
                break;
            // The four waiting rows open MyOrderListActivity through goToActivityForResult with 1
            // to 4, in the same order as the counters tv1 to tv4. ll_allOrder opens the same
            // screen through gotoActivity with no index.
            case R.id.ll_waitPay:
                MyOrderListActivity.goToActivityForResult(this, 1);
                break;
            case R.id.ll_waitSend:
                MyOrderListActivity.goToActivityForResult(this,2);
                break;
            case R.id.ll_waitReceive:
                MyOrderListActivity.goToActivityForResult(this,3);
                break;
            case R.id.ll_waitComment:
                MyOrderListActivity.goToActivityForResult(this,4);
                break;
            case R.id.ll_refund:
                gotoActivity(MyRefundListActivity.class);
                break;
        }
    }

    /**
     * Only request code 1029 is acted on, by rerunning initData with no view; every other code
     * goes only to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1029:
                initData(null);
                break;
        }
    }

    /**
     * Replies are routed by request code. 183 carries the user info requested in refreshData;
     * other codes are left to the superclass.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case 183:
                getUserInfoSuccess(obj);
                break;
        }
    }

    /**
     * Only a bean that passes isSuccess is saved and drawn. The dialog is dismissed either way, so
     * a rejected reply leaves the previous page contents in place without a spinner.
     */
    private void getUserInfoSuccess(Object obj) {
        LoginBean bean = (LoginBean) obj;
        if(isSuccess(bean)) {
            UserData.saveLogin(bean);
            setMineView(bean);
        }
        dismissDialog();
    }

    /**
     * The logged-in branch shows the name and settings and applies role rules. The logged-out
     * branch hides the merchant section, resets the avatar, and sets settings to INVISIBLE rather
     * than GONE, so it keeps its layout space. Both branches then refresh the counters.
     */
    private void setMineView(LoginBean bean) {
        if(UserData.isLogin()){
            tv_login.setVisibility(View.GONE);
            tv_userName.setVisibility(View.VISIBLE);
            rl_setting.setVisibility(View.VISIBLE);
            aboutUserRole(bean);
        }else{
            rl_setting.setVisibility(View.INVISIBLE);
            tv_login.setVisibility(View.VISIBLE);
            tv_userName.setVisibility(View.GONE);
            linear_shangjia.setVisibility(View.GONE);
            headImg.setImageResource(R.mipmap.icon_user_head_big);
        }
        setOrderNumber(bean);
    }

    /**
     * While logged out every value is 0, so bean is dereferenced only when logged in. For example,
     * when logged out the four collection counters show "0" and tv1 to tv5 are hidden, because
     * setViewNumber hides an order counter at zero.
     */
    private void setOrderNumber(LoginBean bean){
        setViewNumber(tv_goods_collection,UserData.isLogin()?bean.getResult().getGoodsNum():0);
        setViewNumber(tv_news_collection,UserData.isLogin()?bean.getResult().getNewsNum():0);
        setViewNumber(tv_notes_collection,UserData.isLogin()?bean.getResult().getMagezineNum():0);
        setViewNumber(tv_store_follow,UserData.isLogin()?bean.getResult().getShopNum():0);
        setViewNumber(tv1,UserData.isLogin()?bean.getResult().getPay():0);  //待付款
        setViewNumber(tv2,UserData.isLogin()?bean.getResult().getSend():0);//待发货
        setViewNumber(tv3,UserData.isLogin()?bean.getResult().getConfirm():0);//待收货
        setViewNumber(tv4,UserData.isLogin()?bean.getResult().getComment():0);//待评论
        setViewNumber(tv5,UserData.isLogin()?bean.getResult().getRefund():0);//退款/退货
    }

    /**
     * The four collection counters are always visible; any other view, tv1 to tv5 here, is visible
     * only when number is above zero. The text is the digits for 0 to 99, "..." above 99, and
     * empty for negatives. For example, 150 gives "..." and visible, while 0 on tv1 sets the text
     * to "0" but leaves it INVISIBLE.
     */
    public void setViewNumber(TextView tv, int number){
        if(tv.getId() == R.id.tv_goods_collection || tv.getId() == R.id.tv_news_collection
                || tv.getId() == R.id.tv_notes_collection || tv.getId() == R.id.tv_store_follow){
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (number >= 0 && number <= 99) {
            tv.setText(number + "");
        } else if (number > 99) {
            tv.setText("...");
        } else {
            tv.setText("");
        }
    }

    /**
     * Only a failure of request 183 closes the dialog opened by refreshData; the page keeps
     * whatever it showed before.
     */
    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 183:
                dismissDialog();
                break;
        }
    }
}
