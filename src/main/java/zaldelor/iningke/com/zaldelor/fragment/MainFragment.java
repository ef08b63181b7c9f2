/*
 * Drives the home screen. initView builds adapters over empty lists, and onResume asks a HomePre
 * presenter for home data; the response with request code 174 refills each list and notifies its
 * adapter. A Handler reposting its own message turns the banner page every 3000 ms, with a row of
 * dots tracking the selected page. A scroll listener fades the title bar background as the banner
 * scrolls away. Adapter callbacks and bound clicks open other screens, several only after a login
 * check.
 */
package zaldelor.iningke.com.zaldelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.MyScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AppHomeBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.GoodsListActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.exhibition.ExhibitionListActivity;
import zaldelor.iningke.com.zaldelor.activity.groupon.GrouponListActivity;
import zaldelor.iningke.com.zaldelor.activity.hot.HotListActivity;
import zaldelor.iningke.com.zaldelor.activity.location.LocationListActivity;
import zaldelor.iningke.com.zaldelor.activity.magazine.MagazineListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.AddGuangGaoQuanActivity;
import zaldelor.iningke.com.zaldelor.activity.main.FastSaleListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.GongGaoListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.GuangGaoQuanDetailsActivity;
import zaldelor.iningke.com.zaldelor.activity.main.GuangGaoQuanListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.ImageViewActivity;
import zaldelor.iningke.com.zaldelor.activity.main.MessageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineBigImageActivity;
import zaldelor.iningke.com.zaldelor.activity.news.NewsListActivity;
import zaldelor.iningke.com.zaldelor.activity.search.SearchActivity;
import zaldelor.iningke.com.zaldelor.activity.store.StoreDetailsActivity;
import zaldelor.iningke.com.zaldelor.activity.talk.TalkMainActivity;
import zaldelor.iningke.com.zaldelor.adapter.BannerAdapter;
import zaldelor.iningke.com.zaldelor.adapter.HomeFastSaleAdapter;
import zaldelor.iningke.com.zaldelor.adapter.HomeGridAdapter;
import zaldelor.iningke.com.zaldelor.adapter.HomeGuangGaoQuan1Adapter;
import zaldelor.iningke.com.zaldelor.adapter.HomeMagazineAdapter;
import zaldelor.iningke.com.zaldelor.adapter.HomeRecommendAdapter;
import zaldelor.iningke.com.zaldelor.base.WLCountDownFragment;
import zaldelor.iningke.com.zaldelor.pre.HomePre;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;
import zaldelor.iningke.com.zaldelor.utils.MyListView;
import zaldelor.iningke.com.zaldelor.utils.SwitchTextUtil;

/**
 * The fragment implements every adapter click interface it needs and is passed to each adapter's
 * constructor, so item clicks come back to the methods below.
 */
public class MainFragment extends WLCountDownFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener, HomeFastSaleAdapter.MyOnClickListener,
                                                                 HomeMagazineAdapter.MyOnClickListener, HomeRecommendAdapter.MyOnClickListener, BannerAdapter.MyOnClickListener, HomeGuangGaoQuan1Adapter.MyOnClickListener , HomeGridAdapter.MyOnClickListener {

    @Bind(R.id.title_relative)
    LinearLayout title_relative;
    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    /**
     * Records whether the last scroll went past half the banner height. onResume reads it to
     * decide which title style to reapply.
     */
    private boolean isChange = false;
    /**
     * The banner index the timer last moved to. onPageSelected does not update it, so after a
     * manual swipe the timer continues from its own count.
     */
    private int vp_item = 0;
    @Bind(R.id.home_vp_yuandian_ll)
    LinearLayout home_vp_yuandian_ll;
    @Bind(R.id.recycleView)
    RecyclerView recycleView_fastSale;
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    @Bind(R.id.recycleView2)
    RecyclerView recycleView2;
    @Bind(R.id.recycleView3)
    RecyclerView recycleView3;
    @Bind(R.id.rl_message)
    RelativeLayout rl_message;
    @Bind(R.id.tv1)
    TextSwitcher tv1;

    /**
     * Each message turns the banner one page and reposts itself 3000 ms later, so one initial
     * message keeps the banner moving until onDestroyView clears the queue. With an empty banner
     * list, size() - 1 is -1, so vp_item stays 0.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // vp_item counts up to the last banner index, then drops to 0. With 3 banners it
            // runs 1, 2, 0, 1 and so on.
            if (vp_item < dataSource_banner.size() - 1) {
                vp_item++;
            } else {
                vp_item = 0;
            }
            vp_banner.setCurrentItem(vp_item);
            mhandler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    @Bind(R.id.topGridView)
    MyGridView topGridView;
    HomeGridAdapter gridAdapter;
    /**
     * Holds the server categories followed by four fixed entries that getAppHomeSuccess appends.
     */
    List<AppHomeBean.ResultBean.AppSysGoodsCategorylistBean> gridList = new ArrayList<>();

    private PullToRefreshScrollView pullTo;
    private BannerAdapter adapter_banner;
    private HomeFastSaleAdapter adapter_fastSale;
    private HomeMagazineAdapter adapter_magazine;
    private HomeRecommendAdapter adapter_recommend;
    private HomeGuangGaoQuan1Adapter adapter_guanggaoquan;
    private HomePre pre;

    /**
     * The adapters are built over these list objects once, in initView. Later responses clear and
     * refill the lists in place instead of assigning new ones.
     */
    private List<AppHomeBean.ResultBean.RecommendListBean> dataSource_recommend = new ArrayList<>();
    private List<AppHomeBean.ResultBean.MagazineListBean> dataSource_magazine = new ArrayList<>();
    private List<AppHomeBean.ResultBean.BuyListBean.GoodsListBean> dataSource_fastSale = new ArrayList<>();
    private List<AppHomeBean.ResultBean.GuanggaoquanBean> dataSource_guanggaoquan = new ArrayList<>();

    /**
     * These views are found by id in initView rather than bound by ButterKnife, so they stay null
     * until initView runs.
     */
    private LinearLayout ll_fastSale;
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_seconds;
    private TextView title_city_name;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UIUtils.showToastSafe("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("取消分享");
        }
    };

    @Override
    protected void loadData() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData(View view) {

    }


    /**
     * The order matters. pre must exist before onResume uses it, pullTo must be set by abouPullTo
     * before aboutScrollView reads it, and list_guangyaoquan must be found before
     * aboutGuangGaoQuan. aboutBanner also posts the first timer message.
     */
    @Override
    public void initView(View view) {
        pre = new HomePre(this);
        ll_fastSale = (LinearLayout) view.findViewById(R.id.ll_fastSale);
        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_minute = (TextView) view.findViewById(R.id.tv_minute);
        tv_seconds = (TextView) view.findViewById(R.id.tv_seconds);
        title_city_name = (TextView) view.findViewById(R.id.title_city_name);
        list_guangyaoquan = (MyListView) view.findViewById(R.id.list_guangyaoquan);
        abouPullTo();
        aboutFastSale();
        aboutMagazine();
        aboutRecommend();
        aboutBanner();
        aboutScrollView();
        aboutGuangGaoQuan();
        toTopGrid();
    }
    public void toTopGrid() {
        gridAdapter = new HomeGridAdapter(gridList, this, getContext());
        topGridView.setAdapter(gridAdapter);

    }

    @Override
    public void onTopGridItemClick(int position) {
        // The ids 0001 to 0004 are the fixed entries appended in getAppHomeSuccess. 0001 switches
        // the host MainActivity to tab index 1 instead of opening a screen. Any other id is
        // treated as a server category, and its name and id open the goods list.
        if ("0001".equals(gridList.get(position).getId())){
            ((MainActivity) getActivity()).setRadioButtonSelect(1);
        }else if ("0002".equals(gridList.get(position).getId())){
            gotoActivity(HotListActivity.class, null);
        }else if ("0003".equals(gridList.get(position).getId())){
            gotoActivity(NewsListActivity.class, null);
        }else if ("0004".equals(gridList.get(position).getId())){
            gotoActivity(ExhibitionListActivity.class, null);
        }else{
            GoodsListActivity.goToActivity(getContext(), gridList.get(position).getName(), gridList.get(position).getId());
        }
    }
    private void abouPullTo() {
        // view here is an inherited field, not the initView parameter.
        pullTo = (PullToRefreshScrollView) view.findViewById(R.id.pullto);
        pullTo.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        initData(null);
        // The refresh indicator closes after a fixed 500 ms, independent of any response.
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullTo.onRefreshComplete();
            }
        }, 500);

    }

    private void aboutRecommend() {
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recycleView3.setLayoutManager(gridLayoutManager);
        adapter_recommend = new HomeRecommendAdapter(this, dataSource_recommend, this);
        recycleView3.setAdapter(adapter_recommend);
    }

    @Override
    public void onRecommendItemClick(View view, int position) {
        GoodsDetailActivity.goToActivity(getContext(), dataSource_recommend.get(position).getId());
    }

    private void aboutMagazine() {
        recycleView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter_magazine = new HomeMagazineAdapter(this, dataSource_magazine, this);
        recycleView2.setAdapter(adapter_magazine);
    }

    @Override
    public void onMagazineItemClick(View view, int position) {
        // The image list goes out empty with position 0. The magazine's title, id, comment and
        // praise counts, collection id and praise flag travel as separate extras, and the screen
        // is started for result with request code 1030.
        ArrayList<String> urlList = new ArrayList<>();
        Intent intent = new Intent(getContext(), MagazineBigImageActivity.class);
        intent.putExtra("dataSource", urlList);
        intent.putExtra("position", 0);
        intent.putExtra("title", dataSource_magazine.get(position).getTitle());
        intent.putExtra("id", dataSource_magazine.get(position).getId());
        intent.putExtra("commentNum", dataSource_magazine.get(position).getCommentNum());
        intent.putExtra("praiseNum", dataSource_magazine.get(position).getPraiseNum());
        intent.putExtra("collectionId", dataSource_magazine.get(position).getCollectionId());
        intent.putExtra("isPraise", dataSource_magazine.get(position).getIspraise());
        startActivityForResult(intent, 1030);
    }

    private void aboutFastSale() {
        adapter_fastSale = new HomeFastSaleAdapter(this, dataSource_fastSale, this);
        recycleView_fastSale.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleView_fastSale.setAdapter(adapter_fastSale);
    }

    @Override
    public void onFastSaleItemClick(View view, int position) {
        GoodsDetailActivity.goToActivity(getContext(), dataSource_fastSale.get(position).getId());
    }

    MyListView list_guangyaoquan;

    private void aboutGuangGaoQuan() {
        adapter_guanggaoquan = new HomeGuangGaoQuan1Adapter(dataSource_guanggaoquan, getActivity(), this);
        list_guangyaoquan.setAdapter(adapter_guanggaoquan);
    }

    @Override
    public void onGuangGaoQuanItemClick(int position) {
        Bundle bundle = new Bundle();
        // This sends comment "2", the same value onZanItemClick sends. onCommentItemClick sends
        // "1" together with the comment count.
        bundle.putString("comment","2");
        bundle.putString("id",dataSource_guanggaoquan.get(position).getId()+"");
        gotoActivity2(GuangGaoQuanDetailsActivity.class, bundle);
    }

    @Override
    public void onFenXiangItemClick(int position) {
        aboutShare(dataSource_guanggaoquan.get(position).getContent());
    }

    private void aboutShare(String content) {
        String shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=zaldelor.iningke.com.zaldelor";
        UMImage image = new UMImage(getContext(), R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("易商广告");
        web.setThumb(image);
        web.setDescription(content);
        // The share panel lists three platforms and reports its outcome through shareListener,
        // which shows a toast for success, error and cancel.
        new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN).setCallback(shareListener).open();

    }

    @Override
    public void onCommentItemClick(int position) {
        // Without a login only the login prompt appears. The details screen opens only for a
        // logged-in user.
        if (!UserData.isLogin()){
            showToLoginPpw();
        }else {
            // 广告圈评论
            Bundle bundle = new Bundle();
            bundle.putString("comment", "1");
            bundle.putString("id", dataSource_guanggaoquan.get(position).getId() + "");
            bundle.putString("size", dataSource_guanggaoquan.get(position).getPinglun() + "");
            gotoActivity2(GuangGaoQuanDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onZanItemClick(int position) {
        if (!UserData.isLogin()){
            showToLoginPpw();
        }else{
            // 广告圈赞
            Bundle bundle1 = new Bundle();
            bundle1.putString("comment", "2");
            bundle1.putString("id", dataSource_guanggaoquan.get(position).getId());
            gotoActivity2(GuangGaoQuanDetailsActivity.class, bundle1);
        }
    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        // context is an inherited field. position selects the starting image within the image list
        // of the item at groupPosition.
        Intent intentView = new Intent(context, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        intentView.putStringArrayListExtra("images", dataSource_guanggaoquan.get(groupPosition).getImagle1());
        context.startActivity(intentView);
    }

    //广告圈点击事件
    @OnClick(R.id.ll_guanggaoquan)
    public void toGuangGaoQuan() {
        gotoActivity(GuangGaoQuanListActivity.class);
    }

    //公告点击事件
    @OnClick(R.id.linear_gonggao)
    public void toGongGao() {
        gotoActivity(GongGaoListActivity.class);
    }


    @Override
    public void addListener() {
        super.addListener();
        ll_fastSale.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent is ignored entirely.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // For request 1021, a "result" extra equal to "refresh" redraws the city title from
            // UserData and asks the presenter for that city's counts. Any other value does
            // nothing.
            case 1021:
                String result = data.getStringExtra("result");
                if (TextUtils.equals("refresh", result)) {
                    //刷新界面
                    setLocationCity();
                    pre.aboutCityCount(UserData.getMyCity());
                }
                break;
        }
    }

    public void setLocationCity() {
        // title_city_name is null until initView has run, so this can be called safely before the
        // view exists.
        if (title_city_name != null) {
            title_city_name.setText(UserData.getMyCity());
        }
    }


    @OnClick(R.id.title_location)
    public void toLocation(View view) {
        LocationListActivity.goToActivity(this);
    }

    @OnClick(R.id.maintop_searchtext)
    public void toSearch(View view) {

        gotoActivity(SearchActivity.class, new Bundle());
    }
    @OnClick({R.id.rl_message,R.id.img_message})
    public void toMessage(View view) {

        // Messages open only for a logged-in user; otherwise the login prompt is shown.
        if(UserData.isLogin()){
            gotoActivity(MessageActivity.class, new Bundle());
        }else{
            showToLoginPpw();
        }
    }

    //进入易商志
    @OnClick(R.id.ll_magazine)
    public void goToMagazine(View v) {
        gotoActivity(MagazineListActivity.class);
    }
    //进入团购界面
    @OnClick(R.id.ll_grounon)
    public void toGroupon(View view) {
        gotoActivity(GrouponListActivity.class, null);
    }
    //进入新闻界面
    @OnClick(R.id.ll_news)
    public void toNewsList(View view) {

        gotoActivity(NewsListActivity.class, null);
    }
    //进入展会界面
    @OnClick(R.id.ll_exhibition)
    public void toExhibition(View view) {

        gotoActivity(ExhibitionListActivity.class, null);
    }
    //进入论坛界面
    @OnClick(R.id.ll_talk)
    public void toTalk(View view) {

        gotoActivity(TalkMainActivity.class, null);
    }
    @OnClick(R.id.ll_sort)
    public void toSort(View view) {

    }

    /**
     * The dots are not built here because the list is still empty; addCircle creates them when
     * banner data arrives. The first timer message is posted here.
     */
    public void aboutBanner() {
        adapter_banner = new BannerAdapter(this, dataSource_banner, this);
        vp_banner.setAdapter(adapter_banner);
        vp_banner.addOnPageChangeListener(new OnPageChangeListenerClass());
        mhandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void onBannerImageClick(View view, int position) {
        // Type 1 opens a goods detail by goods id, and type 2 opens a store detail by shop id. Any
        // other type does nothing.
        switch (dataSource_banner.get(position).getType()) {
            case 1:
                GoodsDetailActivity.goToActivity(getContext(), dataSource_banner.get(position).getGoodsId());
                break;
            case 2:
                StoreDetailsActivity.goToActivity(getContext(), dataSource_banner.get(position).getShopId());
                break;
        }
    }

    private void addCircle() {
        // Rebuilds the dots from scratch: one red dot for page 0, then size - 1 gray dots with a
        // 15 px left margin. With 4 banners that gives 1 red and 3 gray, one per page. Resetting
        // previousItem to 0 keeps it pointing at the red dot.
        home_vp_yuandian_ll.removeAllViews();
        vpCircleList.clear();
        previousItem = 0;
        View first = new View(getActivity());
        LinearLayout.LayoutParams firstparams = new LinearLayout.LayoutParams(15, 15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.red_dot);
        home_vp_yuandian_ll.addView(first);
        vpCircleList.add(first);
        for (int i = 0; i < dataSource_banner.size() - 1; i++) {
            View vpcircle = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.leftMargin = 15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.gray_dot);
            home_vp_yuandian_ll.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ll_fastSale is the only view registered with this listener, in addListener.
            case R.id.ll_fastSale:
                gotoActivity(FastSaleListActivity.class);
                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // Only request code 174, the home data response, is handled.
        super.success(obj, requestCode);
        switch (requestCode) {
            case 174:
                getAppHomeSuccess(obj);

                break;
        }
    }

    /**
     * The banner, fast sale, magazine, recommend, announcement and grid sections are refilled only
     * when isSuccess accepts the bean. The guanggaoquan list, refresh completion and text switcher
     * after that block run in either case.
     */
    private void getAppHomeSuccess(Object obj) {
        dismissDialog();
        AppHomeBean bean = (AppHomeBean) obj;
        if (isSuccess(bean)) {
            dataSource_banner.clear();
            dataSource_banner.addAll(bean.getResult().getIndexList());
            adapter_banner.notifyDataSetChanged();
            // addCircle is skipped when there are no banners.
            if (dataSource_banner.size() > 0) {
                addCircle();
            }
            dataSource_fastSale.clear();
            dataSource_fastSale.addAll(bean.getResult().getBuyList().getGoodsList());
            adapter_fastSale.notifyDataSetChanged();
            dataSource_magazine.clear();
            dataSource_magazine.addAll(bean.getResult().getMagazineList());
            adapter_magazine.notifyDataSetChanged();
            dataSource_recommend.clear();
            dataSource_recommend.addAll(bean.getResult().getRecommendList());
            adapter_recommend.notifyDataSetChanged();
            // The fast sale end date from this response starts the base class countdown.
            startTime(bean.getResult().getBuyList().getEndDate());
            tv1List.clear();
            for (int i = 0; i < bean.getResult().getCarouselannouncementlist().size(); i++) {
                tv1List.add(bean.getResult().getCarouselannouncementlist().get(i).getTitle());
            }
            gridList.clear();
            // Server categories are marked add false, so they can be told apart from the four
            // fixed entries below, which are marked add true.
            for (int i = 0; i < bean.getResult().getAppSysGoodsCategorylist().size(); i++) {
                bean.getResult().getAppSysGoodsCategorylist().get(i).setAdd(false);
            }
            gridList.addAll(bean.getResult().getAppSysGoodsCategorylist());

            // The fixed entries go after the categories. Their ids are the ones onTopGridItemClick
            // checks before treating an id as a category.
            AppHomeBean.ResultBean.AppSysGoodsCategorylistBean bean1 =
                    new AppHomeBean.ResultBean.AppSysGoodsCategorylistBean();
            bean1.setAdd(true);
            bean1.setId("0001");
            bean1.setName("全部分类");
            gridList.add(bean1);

            AppHomeBean.ResultBean.AppSysGoodsCategorylistBean bean2 = new AppHomeBean.ResultBean.AppSysGoodsCategorylistBean();
            bean2.setAdd(true);
            bean2.setId("0002");
            bean2.setName("榜单");
            gridList.add(bean2);

            AppHomeBean.ResultBean.AppSysGoodsCategorylistBean bean3 = new AppHomeBean.ResultBean.AppSysGoodsCategorylistBean();
            bean3.setAdd(true);
            bean3.setId("0003");
            bean3.setName("新闻");
            gridList.add(bean3);

            AppHomeBean.ResultBean.AppSysGoodsCategorylistBean bean4 = new AppHomeBean.ResultBean.AppSysGoodsCategorylistBean();
            bean4.setAdd(true);
            bean4.setId("0004");
            bean4.setName("展会");
            gridList.add(bean4);
            gridAdapter.notifyDataSetChanged();
        }

        dataSource_guanggaoquan.clear();
        dataSource_guanggaoquan.addAll(bean.getResult().getGuanggaoquan());
        adapter_guanggaoquan.notifyDataSetChanged();
        pullTo.onRefreshComplete();
        // A new SwitchTextUtil is created on each response, using that response's announcement
        // titles. It is stopped when the view is destroyed.
        switchTextUtil = new SwitchTextUtil(getContext(), tv1,tv1List).start();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 174:
                // On failure, only the progress dialog and the refresh indicator are closed. The
                // lists keep what they held.
                dismissDialog();
                pullTo.onRefreshComplete();

                break;
        }
    }

    @Override
    protected void setTimeView(String hour, String minute, String seconds) {
        // Writes the three countdown parts into the views found in initView.
        tv_hour.setText(hour);
        tv_minute.setText(minute);
        tv_seconds.setText(seconds);
    }

    @Override
    protected void countDownEnd() {
        initData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (title_relative != null) {
            // Restores the alpha computed from the last scroll. It starts at 0, so on the first
            // resume the title background is fully transparent.
            title_relative.getBackground().setAlpha(alpha);
        }
        showDialog(null);
        // Home data is requested on every resume, not only the first, so returning from any opened
        // screen reloads all sections.
        pre.getAppHomeInfo();
        if (isChange) {
            setHomeTitle();
        }else{
            setHomeTitleOrigin();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing pending messages stops the timer from touching vp_banner after the views are
        // gone. The switcher is stopped for the same reason.
        mhandler.removeCallbacksAndMessages(null);
        if (switchTextUtil != null) {
            switchTextUtil.stop();
        }
        super.onDestroyView();
    }

    private int alpha;
    private void aboutScrollView() {
        pullTo.getRefreshableView().setListener(new MyScrollView.MyScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

                // vp_banner's current height marks where the fade ends.
                int height = vp_banner.getHeight();
                if (t < height && t >= 0) {
                    // Scales the scroll offset to 0..255. With height 400 and t 100, 100/400*255 =
                    // 63.75, which is cast to 63.
                    alpha = (int) ((new Float(t) / new Float(height)) * 255);
                    title_relative.getBackground().setAlpha(alpha);
                    // Past the midpoint (t > 200 for height 400) the scrolled title is applied,
                    // and below it the original. At exactly 200 neither branch runs.
                    if (t > height / 2) {
                        isChange = true;
                        setHomeTitle();
                    }
                    if (t < height / 2) {
                        isChange = false;
                        setHomeTitleOrigin();
                    }
                } else if (t > height) {
                    // Beyond the banner the background is fully opaque.
                    title_relative.getBackground().setAlpha(255);
                }
            }
        });
    }

    private void setHomeTitle() {
    }

    private void setHomeTitleOrigin() {
    }

    //去发布广告圈
    @OnClick(R.id.img_add)
    public void toFaBu() {
        if(!UserData.isLogin()){
            showToLoginPpw();
        }else{
            gotoActivity(AddGuangGaoQuanActivity.class);
        }
    }

    /**
     * Moves the red dot to the selected page and grays the previous one. It depends on
     * vpCircleList holding one dot per page, as addCircle builds it.
     */
    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            vpCircleList.get(previousItem).setBackgroundResource(R.drawable.gray_dot);
            vpCircleList.get(position).setBackgroundResource(R.drawable.red_dot);
            previousItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Declared last, but field initializers run before initView, so the handler and aboutBanner
     * always see a list.
     */
    private ArrayList<AppHomeBean.ResultBean.IndexListBean> dataSource_banner = new ArrayList<AppHomeBean.ResultBean.IndexListBean>();
    private ArrayList<View> vpCircleList = new ArrayList<View>();
    private int previousItem = 0;
    /**
     * Announcement titles, rebuilt on each response and handed to the new SwitchTextUtil.
     */
    ArrayList<String> tv1List = new ArrayList<>();
    /**
     * Holds the switcher created by the latest response, so onDestroyView can stop it.
     */
    private SwitchTextUtil switchTextUtil;

}
