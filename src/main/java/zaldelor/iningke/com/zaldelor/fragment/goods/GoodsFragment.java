/*
 * Builds the main goods screen for GoodsDetailActivity from the GoodsDetailBean passed as the
 * "goodsBean" argument, with no request of its own. The screen has a square image pager with an
 * "n/total" counter, the title, the current and struck-through market prices, monthly sales, a
 * comment count with a preview list, and the shop's avatar, name and address. initView finds the
 * views and creates both adapters around the field lists, and initData then fills those lists and
 * the text views, so the adapters must exist before initData runs. Taps open the large-image
 * screen at the tapped index, call the host activity's switchRadioButton, or open the shop's
 * detail screen.
 */
package zaldelor.iningke.com.zaldelor.fragment.goods;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsCommentBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.BigPicActivity;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.store.StoreDetailsActivity;
import zaldelor.iningke.com.zaldelor.adapter.GoodsDetailCommentListAdapter;
import zaldelor.iningke.com.zaldelor.adapter.GoodsDetailImageAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.GoodsPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class GoodsFragment extends WLFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, GoodsDetailImageAdapter.MyOnClickListener,
        GoodsDetailCommentListAdapter.MyOnClickListener, AdapterView.OnItemClickListener {

    private GoodsDetailBean goodsBean;
    /**
     * This is the same list the pager adapter holds, and it is also passed whole to
     * BigPicActivity.
     */
    private ArrayList<String> dataSource_viewPager = new ArrayList<>();
    private List<GoodsCommentBean> dataSource_comment = new ArrayList<>();

    private ViewPager viewPager;
    private TextView tv_goodsImgCount, tv_goodsName, tv_goodsPrice, tv_goodsPriceMarket,
            tv_saleNumber, tv_commentCount, tv_store_name, tv_store_address;
    private LinearLayout ll_commentCount;
    private ListView listView;
    private LinearLayout ll_store_container;

    private GoodsDetailImageAdapter adapter_viewPager;
    private GoodsDetailCommentListAdapter adapter_comment;
    private CircleImageView circleImageView_store_img;
    private GoodsPre pre;
    private TextView tvBtn_goToStore;
    /**
     * Set in onAttach; the cast throws ClassCastException if the fragment is attached to any
     * activity other than GoodsDetailActivity.
     */
    private GoodsDetailActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailActivity) context;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView(View fragmentView) {
        goodsBean = (GoodsDetailBean) getArguments().getSerializable("goodsBean");
        pre = new GoodsPre(this);
        viewPager = (ViewPager) fragmentView.findViewById(R.id.viewPager);
        tv_goodsImgCount = (TextView) fragmentView.findViewById(R.id.tv_goodsImgCount);
        tv_goodsName = (TextView) fragmentView.findViewById(R.id.tv_goodsName);
        tv_goodsPrice = (TextView) fragmentView.findViewById(R.id.tv_goodsPrice);
        tv_goodsPriceMarket = (TextView) fragmentView.findViewById(R.id.tv_goodsPriceMarket);
        tv_saleNumber = (TextView) fragmentView.findViewById(R.id.tv_saleNumber);
        ll_commentCount = (LinearLayout) fragmentView.findViewById(R.id.ll_commentCount);
        listView = (ListView) fragmentView.findViewById(R.id.listView);
        tv_commentCount = (TextView) fragmentView.findViewById(R.id.tv_commentCount);
        ll_store_container = (LinearLayout) fragmentView.findViewById(R.id.ll_store_container);
        circleImageView_store_img = (CircleImageView) fragmentView.findViewById(R.id.circleImageView_store_img);
        tv_store_address = (TextView) fragmentView.findViewById(R.id.tv_store_address);
        tv_store_name = (TextView) fragmentView.findViewById(R.id.tv_store_name);
        tvBtn_goToStore = (TextView) fragmentView.findViewById(R.id.tvBtn_goToStore);

        aboutViewPager();
        aboutCommentList();

    }

    @Override
    public void initData(View fragmentView) {
        // The preview comments come from the detail bean already passed in, not from a presenter
        // request.
        dataSource_comment.addAll(goodsBean.getResult().getCommentList());
        adapter_comment.notifyDataSetChanged();

        //轮播图
        dataSource_viewPager.addAll(goodsBean.getResult().getImgArr());
        adapter_viewPager.notifyDataSetChanged();
        // The pager opens on index 0, so with 4 images the counter starts as "1/4".
        tv_goodsImgCount.setText("1/" + dataSource_viewPager.size());
        //商品
        setView();

    }

    private void setView() {
        // Appending "" makes a String, because setText with a bare int would treat the number as a
        // string resource id.
        tv_commentCount.setText(goodsBean.getResult().getCommentNum() + "");
        tv_goodsName.setText(goodsBean.getResult().getTitle());
        tv_goodsPrice.setText(AppUtils.doubleTransform(goodsBean.getResult().getPrice()));
        // Strike-through is added to the paint's existing flags, which stay set.
        tv_goodsPriceMarket.getPaint().setFlags(tv_goodsPriceMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tv_goodsPriceMarket.setText("￥" + AppUtils.doubleTransform(goodsBean.getResult().getOrgPrice()));
        // Appending "" turns the count into text, for the same reason as the comment count.
        tv_saleNumber.setText(goodsBean.getResult().getMonthSale() + "");
        GoodsDetailBean.ResultBean.ShopInfoBean storeBean = goodsBean.getResult().getShopInfo();
        // The shop's head image path is relative and is joined to the server base address before
        // loading.
        ImageLoadUtils.displayImg(this, "http://203.0.113.10:80/zaldelor/" + storeBean.getHeadImg(),
                circleImageView_store_img, R.mipmap.icon_head_shops);
        tv_store_name.setText(storeBean.getShopName());
        tv_store_address.setText(storeBean.getAddress());
    }

    private void aboutViewPager() {
        // The height is set equal to the display width, so the pager is square; a 1080 px wide
        // screen gives 1080 x 1080.
        int width = UIUtils.getDisplayWidth(getContext());
        // FrameLayout.LayoutParams assumes the pager's parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
        viewPager.setLayoutParams(layoutParams);
        // Page changes reach onPageSelected, which keeps the counter current.
        viewPager.addOnPageChangeListener(this);
        //适配器
        adapter_viewPager = new GoodsDetailImageAdapter(dataSource_viewPager, this, this);
        viewPager.setAdapter(adapter_viewPager);

    }

    @Override
    public void onViewPagerItemClick(View view, int position) {
        // The whole image list is passed with the tapped index, so the large-image screen can open
        // on that same picture.
        BigPicActivity.goToActivity(getContext(), dataSource_viewPager, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Java evaluates left to right, so position + 1 is added as numbers before the text is
        // joined; the third of five images, position 2, gives "3/5".
        tv_goodsImgCount.setText(position + 1 + "/" + dataSource_viewPager.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void aboutCommentList() {
        // Keeps the comment list from taking focus when the layout is shown.
        listView.setFocusable(false);

        adapter_comment = new GoodsDetailCommentListAdapter(dataSource_comment, this, this);
        listView.setAdapter(adapter_comment);
        listView.setOnItemClickListener(this);


    }

    @Override
    public void onCommentImageClick(View view, int position, int groupPosition) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Hooks the comment-count row and the shop block to onClick; the views found in initView must
     * exist before this runs.
     */
    @Override
    public void addListener() {
        super.addListener();
        ll_commentCount.setOnClickListener(this);
        ll_store_container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_commentCount:
                // Asks the host activity to switch its radio button to index 2.
                activity.switchRadioButton(2);
                break;
            case R.id.ll_store_container:
                // Takes the shop id from the result's shopId field, not from the shopInfo object
                // used for the display.
                StoreDetailsActivity.goToActivity(getContext(),
                        goodsBean.getResult().getShopId());
                break;
        }
    }
}
