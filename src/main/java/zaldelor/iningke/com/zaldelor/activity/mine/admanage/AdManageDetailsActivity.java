/*
 * Shows one advertisement's details and the goods attached to it, and lets the poster delete the
 * ad or a viewer call the advertiser. The ad arrives as a serialized extra. initView reads it,
 * sets up the title buttons and the pull-to-refresh grid, and fills the header fields; initData
 * then asks AdPre for page 1 of goods. AdPre answers through success and onFaild keyed by request
 * code, and the pull callbacks share pageNumber and isHaveMore with those handlers to page the
 * list. Deleting and calling both go through DoubleSelectPpw popups, and the button callbacks tell
 * the two apart by the message text.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.admanage;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AdGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.AdListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.SimpleAdapter;
import zaldelor.iningke.com.zaldelor.base.WLPermissionActivity;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.AdPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;

public class AdManageDetailsActivity extends WLPermissionActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, DoubleSelectPpw.MyOnClickListener {
    @Bind(R.id.common_scrollview)
    PullToRefreshScrollView pullTo;
    @Bind(R.id.relative_open)
    RelativeLayout relative_open;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.item_tv_title)
    TextView itemTvTitle;
    @Bind(R.id.item_tv_date)
    TextView itemTvDate;
    @Bind(R.id.item_tv_call)
    TextView itemTvCall;
    @Bind(R.id.ll_right_container)
    LinearLayout ll_right_container;

    @Bind(R.id.item_iv_businessImg)
    ImageView itemIvBusinessImg;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.title_right_imag)
    ImageView titleRightImag;
    @Bind(R.id.title_right)
    RelativeLayout titleRight;
    @Bind(R.id.title)
    LinearLayout title;
    /**
     * Whether tv_content is showing all its lines; it starts collapsed and Open flips it.
     */
    Boolean isExpanded = false;

    private List<AdGoodsListBean.ResultBean> dataSource = new ArrayList<>();
    private SimpleAdapter adapter;
    /**
     * Set from the size of the last page: an empty page makes pull-up stop requesting and show the
     * no-more-data toast instead.
     */
    private boolean isHaveMore = true;
    /**
     * The 1-based page sent to AdPre; pull-up raises it before the request and the failure
     * handlers step it back.
     */
    private int pageNumber = 1;
    /**
     * This is both the delete popup's text and the key that onMyLeftClick and onMyRightClick use
     * to recognise that popup.
     */
    private String ppw_delete_message = "您确定删除吗";
    private AdListBean.ResultBean resultBean;
    private DoubleSelectPpw ppw;
    private boolean showDelete;
    private AdPre pre;
    private DoubleSelectPpw ppw_delete;

    /**
     * Passes no showDelete extra, so it reads as false and the call button shows instead of
     * delete.
     */
    public static void goToActivity(BaseFragment fragment, AdListBean.ResultBean resultBean) {
        Intent intent = new Intent(fragment.getContext(), AdManageDetailsActivity.class);
        intent.putExtra("resultBean", resultBean);
        fragment.startActivity(intent);
    }

    /**
     * showDelete true shows the title delete button and hides the call button.
     * AdManageListActivity.onActivityResult checks request code 1002 before it reloads after a
     * delete.
     */
    public static void goToActivityForResult(BaseActivity activity, AdListBean.ResultBean resultBean, boolean showDelete) {
        Intent intent = new Intent(activity, AdManageDetailsActivity.class);
        intent.putExtra("resultBean", resultBean);
        intent.putExtra("showDelete", showDelete);
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_news_manage_details;
    }

    @Override
    public void initView() {
        // showDelete is only read when the ad extra is present; otherwise it keeps its default
        // false.
        if (getIntent().hasExtra("resultBean")) {
            resultBean = (AdListBean.ResultBean) getIntent().getSerializableExtra("resultBean");
            showDelete = getIntent().getBooleanExtra("showDelete", false);
        }

        if (resultBean == null) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }
        pre = new AdPre(this);
        titleRightImag.setImageResource(R.mipmap.icon_delete_ad_title_right);
        titleRight.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        itemTvCall.setVisibility(showDelete ? View.GONE : View.VISIBLE);
        setTitleText("详情");
        abouPullTo();
        title.requestFocus();
        title.setFocusable(true);
        title.setFocusableInTouchMode(true);
        //重新计算并调整图片高度.
        ll_right_container.measure(0, 0);
        // getMeasuredHeight has a value here only because of the measure(0, 0) call just before.
        // That call uses UNSPECIFIED specs, so the container reports its natural height before any
        // layout pass. The image becomes a square of that side: a 120 px tall text column gives a
        // 120 x 120 px image.
        int height = ll_right_container.getMeasuredHeight();
        itemIvBusinessImg.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        setView();
    }

    private void setView() {
        itemTvTitle.setText(resultBean.getTitle());
        itemTvDate.setText(AppUtils.longToString(resultBean.getCreateDate()));
        tv_content.setText(resultBean.getContent());
        // The ad's image path is appended to a fixed server prefix before it is loaded into
        // itemIvBusinessImg.
        ImageLoadUtils.displayImg(this, "http://203.0.113.10:80/zaldelor/" + resultBean.getImg(), itemIvBusinessImg, R.mipmap.icon_img_error);
    }

    private void abouPullTo() {
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        // The grid shows dataSource through the adapter, so every change to the list is followed
        // by notifyDataSetChanged.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        gridView.setOnItemClickListener(this);
        adapter = new SimpleAdapter(this, dataSource);
        gridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        isHaveMore = true;
        pageNumber = 1;
        getData();
    }

    /**
     * Every goods request uses the current pageNumber, so callers set it first; the answer arrives
     * on request code 131.
     */
    private void getData() {
        showDialog();
        pre.getAdGoodsList(resultBean.getId(), pageNumber);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Request code 131 is the goods page and 132 the delete; any other code is left to the
        // superclass.
        switch (requestCode) {
            case 131:
                getAdGoodsSuccess(obj);
                break;
            case 132:
                deleteAdSuccess(obj);
                break;
        }
    }

    //删除用户发的广告返回.
    private void deleteAdSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // On success the list screen gets result 1002 with result=refresh, so it reloads; the
        // server's message is shown either way.
        if (isSuccess(bean)) {
            Intent intent = new Intent();
            intent.putExtra("result", "refresh");
            setResult(1002, intent);
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    //获取广告下商品返回.
    private void getAdGoodsSuccess(Object obj) {
        AdGoodsListBean bean = (AdGoodsListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the list and later pages append. An unsuccessful page 2 leaves
            // pageNumber at 1, so the next pull-up asks for page 2 again.
            if (pageNumber == 1)
                dataSource.clear();
            dataSource.addAll(bean.getResult());
            // An empty page marks the end; a page with any items, even a short one, still allows
            // another pull-up.
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 131:
                // A failed request rolls back the page the same way as an unsuccessful answer, so
                // the failed page is retried on the next pull-up.
                if (pageNumber > 1)
                    pageNumber--;
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
            case 132:
                dismissDialog();
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts at page 1 and turns paging back on; the page-1 answer clears
        // the old items.
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is made at the end of the list, so nothing else would stop the pull
            // animation; it ends after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsDetailActivity.goToActivity(this, dataSource.get(position).getId());
    }

    @OnClick(R.id.relative_open)
    public void Open(View view) {
        // Collapsed shows at most 3 lines; expanded allows up to 100.
        if (isExpanded) {
            img.setImageResource(R.mipmap.jiantou_bottom);
            tv_content.setSingleLine(false);
            tv_content.setMaxLines(3);
            isExpanded = false;
        } else {
            img.setImageResource(R.mipmap.jiantou_top);
            tv_content.setSingleLine(false);
            tv_content.setMaxLines(100);
            isExpanded = true;
        }
    }

    @OnClick({R.id.title_right, R.id.title_right_imag})
    public void onRightTitleClick(View view) {
        // The icon and the layout around it open the same confirmation popup; the ad is deleted
        // only when the popup's right button is pressed.
        switch (view.getId()) {
            case R.id.title_right:
            case R.id.title_right_imag:
                showDeletePpw();
                break;
        }
    }

    //展示删除的Ppw.
    private void showDeletePpw() {
        // The popup is built once on first use and then reused; its text is ppw_delete_message,
        // which the click callbacks compare against.
        if (ppw_delete == null) {
            ppw_delete = new DoubleSelectPpw();
            ppw_delete.initPopupWindow(this, this);
            ppw_delete.setView(ppw_delete_message, "取消", "删除");
        }
        ppw_delete.showPop(this, R.layout.activity_news_manage_details);
    }

    //删除广告.
    private void deleteAd() {
        showDialog();
        pre.deleteAd(resultBean.getId());
    }

    @OnClick(R.id.item_tv_call)
    public void callPhone() {
        // Calling needs CALL_PHONE; the result comes back through onPermissionGranted or
        // onPermissionDenied with request code 2001.
        requestPermission(2001,
                Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                // The call popup is created once, with the ad's phone number as its text, and
                // later grants reuse it.
                if (ppw == null)
                    initCallPhonePpw(resultBean.getPhone());
                ppw.showPop(this, R.layout.activity_talk_main);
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

    private void initCallPhonePpw(String phone) {
        ppw = new DoubleSelectPpw();
        ppw.initPopupWindow(this, this);
        ppw.setView(phone, "取消", "拨号");
    }

    @Override
    public void onMyLeftClick(View view, String message) {
        // Any message other than the delete prompt is treated as coming from the call popup.
        if (ppw_delete_message.equals(message)) {
            ppw_delete.disMiss();
        } else
            ppw.disMiss();
    }

    @Override
    public void onMyRightClick(View view, String message) {
        // On the delete popup the right button sends the delete request. On the call popup the
        // message is the phone number set in initCallPhonePpw, and that number is dialled.
        if (ppw_delete_message.equals(message)) {
            ppw_delete.disMiss();
            deleteAd();
        } else {
            ppw.disMiss();
            AppUtils.call(message, this);
        }
    }

}
