/*
 * Shows a magazine's pages as a swipeable image pager. A title bar shows the current page as
 * "page/total", and a bottom bar holds comment, praise, collect and share actions. Pages and
 * counts first come from the launching intent, then pre.getMagazineDetail requests fresh detail.
 * Replies reach success or onFaild and are switched on request codes. initView must run before
 * initData, because initData uses title1, pre and adapter_viewPager created there. Praise and
 * collect send the opposite of the button's selected state, and flip that state only when the
 * server reports success.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.magezine;

import android.content.Intent;
import android.support.annotation.IntRange;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.MagazineDetailBean;
import zaldelor.iningke.com.zaldelor.Bean.NewsDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.activity.CurlView;
import zaldelor.iningke.com.zaldelor.adapter.Banner1Adapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.NewsPre;
import zaldelor.iningke.com.zaldelor.pre.ReceiverUtils;

/**
 * 功能：杂志详情
 */
public class MagazineBigImageActivity extends WLActivity implements Banner1Adapter.MyOnClickListener {
    /**
     * isHide is 1 while the title and bottom bars are hidden and 0 while they show. It starts at
     * 1 and initData flips it once, so the bars start out visible.
     */
    int isHide = 1;

    /**
     * CurlView is driven like a ViewPager here: it takes an adapter, a page change listener and
     * setCurrentItem, and initView calls setAnim on it.
     */
    @Bind(R.id.viewPager)
    CurlView viewPager;
    private Banner1Adapter adapter_viewPager;
    @Bind(R.id.linear_title)
    LinearLayout linear_title;
    @Bind(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    @Bind(R.id.tv_comment_count1)
    TextView tv_comment_count;
    @Bind(R.id.tv_zan_count1)
    TextView tv_zan_count;
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.ll_zan)
    LinearLayout llZan;
    @Bind(R.id.ll_collect)
    LinearLayout llCollect;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    /**
     * The list the adapter was built on. It is refilled in place with clear and addAll, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList<String> dataSource_viewPager = new ArrayList<>();
    private int previousItem = 0;
    private String id, title;
    /**
     * collectionId nonzero marks the magazine as collected, and isPraise nonzero marks it as
     * praised; setView turns both into the buttons' selected state.
     */
    private int collectionId, commentNum, praiseNum;
    private int isPraise;
    /**
     * Sent unchanged with every praise, collect and comment-list request from this screen.
     */
    private int category = 2;
    private NewsPre pre;
    /**
     * These are looked up with the same ids that the binder assigns to tv_comment_count and
     * tv_zan_count; setCount is always given these two.
     */
    TextView tvCommentCount1, tvZanCount1;
    private TextView title1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_magazine_img_big;
    }

    @Override
    public void initView() {
        tvCommentCount1 = (TextView) findViewById(R.id.tv_comment_count1);
        tvZanCount1 = (TextView) findViewById(R.id.tv_zan_count1);
        title1 = (TextView) findViewById(R.id.title_middle_tv);
        title1.setText(title);
        // pre is created before aboutViewPager, and both must exist before initData issues its
        // first request.
        viewPager.setAnim();
        pre = new NewsPre(this);
        aboutViewPager();
    }

    @Override
    public void initData() {

        // Because isHide starts at 1, this always takes the else branch on first run: bars become
        // visible and isHide becomes 0.
        if (isHide == 0) {
            linear_bottom.setVisibility(View.GONE);
            linear_title.setVisibility(View.GONE);
            isHide = 1;
        } else {
            linear_bottom.setVisibility(View.VISIBLE);
            linear_title.setVisibility(View.VISIBLE);
            isHide = 0;
        }
        id = getIntent().getStringExtra("id");
        collectionId = getIntent().getIntExtra("collectionId", 0);
        title = getIntent().getStringExtra("title");
        commentNum = getIntent().getIntExtra("commentNum", 0);
        praiseNum = getIntent().getIntExtra("praiseNum", 0);
        isPraise = getIntent().getIntExtra("isPraise", 0);
        title1.setText(title);
        // A missing or empty id shows an error toast and calls finish.
        if (TextUtils.isEmpty(id)) {
            UIUtils.showToastSafe(getString(R.string.data_error));
            finish();
        }
        ArrayList<String> dataSource = (ArrayList<String>) getIntent().getSerializableExtra("dataSource");
        int position = getIntent().getIntExtra("position", 0);
        // The intent's pages are copied only when the list is non-empty and position is a valid
        // index. For example, 5 pages with position 2 opens page 3 and shows "3/5".
        if (dataSource.size() > 0 && position < dataSource.size()) {
            dataSource_viewPager.clear();
            dataSource_viewPager.addAll(dataSource);
            adapter_viewPager.notifyDataSetChanged();
            viewPager.setCurrentItem(position);
        }
        // When the copy was skipped the total is the list's current size, so the label can read
        // "1/0".
        title_right_tv.setText((position + 1) + "/" + dataSource_viewPager.size());
        showDialog();
        // The dialog stays up until a success or failure handler calls dismissDialog.
        pre.getMagazineDetail(id);
    }

    //初始化viewPager
    private void aboutViewPager() {
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        int displayWidth = UIUtils.getDisplayWidth(this);
        // Width and height are both set to the display width, so each page is a square as wide as
        // the screen.
        params.width = displayWidth;
        params.height = displayWidth;
        adapter_viewPager = new Banner1Adapter(this, dataSource_viewPager, this);
        viewPager.setAdapter(adapter_viewPager);
        // Keeps the "page/total" label in step with swiping.
        viewPager.addOnPageChangeListener(new MagazineBigImageActivity.OnPageChangeListenerClass());
    }


    private class OnPageChangeListenerClass implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Converts the zero-based position to one-based, so position 0 of 4 shows "1/4".
            title_right_tv.setText((position + 1) + "/" + dataSource_viewPager.size());
            previousItem = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Each tap on a page flips the title and bottom bars together, with isHide recording the
     * current state.
     */
    @Override
    public void onBannerImageClick(View view, int position) {
        if (isHide == 1) {
            linear_bottom.setVisibility(View.VISIBLE);
            linear_title.setVisibility(View.VISIBLE);
            isHide = 0;
        } else {
            linear_bottom.setVisibility(View.GONE);
            linear_title.setVisibility(View.GONE);
            isHide = 1;
        }
    }

    private void setView() {
        // Nonzero collectionId and isPraise mark the collect and praise buttons as selected.
        // Counts of zero or less hide their labels through setCount.
        llCollect.setSelected(collectionId != 0);
        llZan.setSelected(isPraise != 0);
        setCount(tvZanCount1, praiseNum);
        setCount(tvCommentCount1, commentNum);
    }


    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
                finish();
                break;
            case R.id.title_back:
                finish();
                break;

        }
    }

    @OnClick({R.id.ll_comment, R.id.ll_zan, R.id.ll_collect, R.id.ll_share})
    public void onClick(View view) {
        // Comment, praise, collect and share all require a login. Without one, a login prompt
        // opens and nothing else runs.
        if (!UserData.isLogin()) {
            showToLoginPpw();
            return;
        }

        switch (view.getId()) {
            // 点击评论列表
            case R.id.ll_comment:
                MagazineCommentListActivity.goToActivityForResult(this, id, category);
                break;
            case R.id.ll_zan:
                // A selected button sends 0 and an unselected one sends 1. Each branch sends the
                // reverse of the state currently on screen.
                praise(id, llZan.isSelected() ? 0 : 1);
                break;
            case R.id.ll_collect:
                collect(id, llCollect.isSelected() ? 0 : 1);
                break;
            case R.id.ll_share:
                aboutShare();
                break;

        }
    }

    private void aboutShare() {
        String shareUrl = "http://203.0.113.10:80/zaldelor/f/desc/magazine?id=" + id;
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("This is test");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("my description");//描述
        // The panel offers three targets, and shareListener reports the outcome with a toast.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            UIUtils.showToastSafe("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            UIUtils.showToastSafe("分享失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            UIUtils.showToastSafe("取消分享");

        }
    };


    /**
     * 点赞
     */
    private void praise(String id, @IntRange(from = 0, to = 1) int praise) {
        showDialog();
        pre.newsPraise(id, praise, category);
    }

    /**
     * 收藏
     */
    private void collect(String id, @IntRange(from = 0, to = 1) int collect) {
        showDialog();
        pre.newsCollect(id, collect, category);
    }

    @Override
    public void success(Object responseObj, int requestCode) {
        super.success(responseObj, requestCode);
        // Request codes pick the handler: 112 praise, 115 collect, 209 a NewsDetailBean, and 210 a
        // MagazineDetailBean.
        switch (requestCode) {
            case 112:
                // 点赞
                praiseSuccess(responseObj);
                break;
            case 115:
                // 收藏
                collectSuccess(responseObj);
                break;
            case 209:
                getNewsDetailSuccess(responseObj);
                break;
            case 210:
                getMagazineSuccess(responseObj);
                break;

        }
    }

    private void getMagazineSuccess(Object responseObj) {

        MagazineDetailBean bean = (MagazineDetailBean) responseObj;
        if (isSuccess(bean)) {

            // Server content replaces the intent's pages. The label resets to "1/" plus the new
            // size, whatever page was showing.
            dataSource_viewPager.clear();
            dataSource_viewPager.addAll(bean.getResult().getContentArr());
            title_right_tv.setText("1/" + dataSource_viewPager.size());
            adapter_viewPager.notifyDataSetChanged();
            // Counts and flags are taken from the reply, and setView then redraws both buttons and
            // both counts.
            collectionId = bean.getResult().getCollectionId();
            commentNum = bean.getResult().getCommentNum();
            praiseNum = bean.getResult().getPraiseNum();
            isPraise = bean.getResult().getIspraise();
            setView();
        }
        dismissDialog();
        // The reply's message is shown as a toast whether or not the call succeeded.
        UIUtils.showToastSafe(bean.getMsg());
    }

    /**
     * 获取新闻详情data
     */
    private void getNewsDetailSuccess(Object responseObj) {

        NewsDetailBean bean = (NewsDetailBean) responseObj;
        if (isSuccess(bean)) {
            collectionId = bean.getResult().getCollectionId();
            commentNum = bean.getResult().getCommentNum();
            praiseNum = bean.getResult().getPraiseNum();
            isPraise = bean.getResult().getIspraise();
            setView();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    /**
     * 收藏data
     */
    private void collectSuccess(Object responseObj) {
        BaseBean baseBean = (BaseBean) responseObj;
        if (isSuccess(baseBean)) {
            // The selection flips only on success, so a failed request leaves the button as it
            // was.
            ReceiverUtils.orderNumberChange(this);
            llCollect.setSelected(!llCollect.isSelected());
        }
        dismissDialog();
        UIUtils.showToastSafe(baseBean.getMsg());

    }

    /**
     * 点赞data
     */
    private void praiseSuccess(Object responseObj) {
        BaseBean baseBean = (BaseBean) responseObj;
        if (isSuccess(baseBean)) {
            llZan.setSelected(!llZan.isSelected());
            // The count moves with the new selection. For example, praiseNum 3 becoming selected
            // makes it 4 and shows " 4 ". Unselecting from 1 gives 0 and hides the label.
            setCount(tvZanCount1, llZan.isSelected() ? ++praiseNum : --praiseNum);
        }
        dismissDialog();
        UIUtils.showToastSafe(baseBean.getMsg());

    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        // The dialog is dismissed here for every request code, so the switch below only repeats
        // that call for the four known codes.
        dismissDialog();
        switch (requestCode) {
            case 112:
                // 点赞
                dismissDialog();
                break;
            case 115:
                // 收藏
                dismissDialog();
                break;
            case 209:
                dismissDialog();
                break;
            case 210:
                dismissDialog();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored. Only request code 1000 is handled below.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1000:
                String result = data.getStringExtra("result");
                // Result "update" raises the stored and displayed comment count by one.
                if (TextUtils.equals("update", result)) {
                    setCount(tvCommentCount1, ++commentNum);
                }
                break;
        }

    }

    private void setCount(TextView textView, int count) {
        if (count > 0) {
            // 1 to 9 is padded with a space on each side, 10 to 999 is shown as is, and above 999
            // shows "999+", so 1500 reads "999+".
            if (count > 0 && count <= 9) {
                textView.setText(" " + count + " ");
            } else if (count > 9 && count <= 99) {
                textView.setText(count + "");
            } else if (count > 99 && count <= 999) {
                textView.setText(count + "");
            } else if (count > 999) {
                textView.setText("999+");
            }
        }
        // For zero or negative counts the text is left unchanged and the label turns INVISIBLE, so
        // it still keeps its space in the layout.
        textView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }


}
