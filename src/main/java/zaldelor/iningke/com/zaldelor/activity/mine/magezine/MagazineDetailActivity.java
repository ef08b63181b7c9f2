/*
 * Shows a news item (category 1) or magazine item (category 2) as a web page, with a bottom bar
 * for comments, likes, collecting and sharing. Counts and flags from the launch intent are shown
 * first. The detail request (code 209 or 210) then overwrites them from the server and setView
 * redraws the bar. Like and collect send 1 or 0 depending on the row's current selected state, and
 * their success handlers flip that state. Comments open MagazineCommentListActivity for a result,
 * and an "update" result raises the comment count locally. Every bottom-bar action requires a
 * logged-in user.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.magezine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntRange;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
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

import zaldelor.iningke.com.zaldelor.Bean.MagazineDetailBean;
import zaldelor.iningke.com.zaldelor.Bean.NewsDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.base.WLWebViewActivity;
import zaldelor.iningke.com.zaldelor.pre.NewsPre;
import zaldelor.iningke.com.zaldelor.pre.ReceiverUtils;

public class MagazineDetailActivity extends WLWebViewActivity {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.webView)
    WebView webView;
    private String id;
    @Bind(R.id.tv_comment_count)
    TextView tvCommentCount;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.tv_zan_count)
    TextView tvZanCount;
    @Bind(R.id.ll_zan)
    LinearLayout llZan;
    @Bind(R.id.ll_collect)
    LinearLayout llCollect;
    @Bind(R.id.ll_share)
    LinearLayout llShare;

    private NewsPre pre;

    /**
     * commentNum and praiseNum feed the badges through setCount. A nonzero collectionId or
     * isPraise marks the collect or like row as selected.
     */
    private int commentNum;
    private int praiseNum;
    private int collectionId;
    private int isPraise;
    /**
     * category chooses the page URL, the detail request and the share URL, and it is passed along
     * with like, collect and comment requests.
     */
    private int category;

    @Override
    public int setLayoutId() {
        return R.layout.activity_magazine_detail;
    }

    /**
     * The type argument is stored under the "category" extra, which initView reads back.
     */
    public static void goToActivity(Context context, String id, int commentNum,
                                    int praiseNum, int collectionId, int isPraise, int type) {
        Intent intent = new Intent(context, MagazineDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("commentNum", commentNum);
        intent.putExtra("praiseNum", praiseNum);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("isPraise", isPraise);
        intent.putExtra("category", type);
        context.startActivity(intent);
    }

    /**
     * Nothing loads here; initView loads the page and requests the details.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        pre = new NewsPre(this);
        titleMiddleTv.setText("详情");
        // Each missing extra defaults to 0, which setView shows as not collected, not liked and a
        // hidden badge.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
            collectionId = getIntent().getIntExtra("collectionId", 0);
            commentNum = getIntent().getIntExtra("commentNum", 0);
            praiseNum = getIntent().getIntExtra("praiseNum", 0);
            isPraise = getIntent().getIntExtra("isPraise", 0);
            category = getIntent().getIntExtra("category", 0);
        }
        if (TextUtils.isEmpty(id)) {
            UIUtils.showToastSafe(getString(R.string.data_error));
            finish();
        }
        initWebView(webView);
        // Any category other than 1 or 2 loads no page and sends no request, so setView is never
        // called.
        switch (category) {
            case 1:
                loadWebViewUrl("http://203.0.113.10:80/zaldelor/f/desc/news?id=" + id);
                showDialog();
                pre.getNewsDetail(id);
                break;
            case 2:
                loadWebViewUrl("http://203.0.113.10:80/zaldelor/f/desc/magazine?id=" + id);
                showDialog();
                pre.getMagazineDetail(id);
                break;
        }
    }

    private void setView() {
        // The selected state is what onClick later reads to choose between liking and unliking, or
        // collecting and uncollecting.
        llCollect.setSelected(collectionId != 0);
        llZan.setSelected(isPraise != 0);
        setCount(tvZanCount, praiseNum);
        setCount(tvCommentCount, commentNum);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }

    }

    @OnClick({R.id.ll_comment, R.id.ll_zan, R.id.ll_collect, R.id.ll_share})
    public void onClick(View view) {
        // A logged-out user gets the login popup and no action runs.
        if (!UserData.isLogin()) {
            showToLoginPpw();
        } else {
            switch (view.getId()) {
                case R.id.ll_comment:
                    MagazineCommentListActivity.goToActivityForResult(this, id, category);
                    break;
                case R.id.ll_zan:
                    // Sends 1 when the row is not selected (like) and 0 when it is (unlike). The
                    // row flips only after the server confirms.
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
    }

    private void aboutShare() {
        // The share link is the same address the WebView loaded. For any other category it stays
        // an empty string.
        String shareUrl = "";
        switch (category) {
            case 1:
                shareUrl = "http://203.0.113.10:80/zaldelor/f/desc/news?id=" + id;
                break;
            case 2:
                shareUrl = "http://203.0.113.10:80/zaldelor/f/desc/magazine?id=" + id;
                break;
        }
        UMImage image = new UMImage(MagazineDetailActivity.this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("This is test");
        web.setThumb(image);
        web.setDescription("my description");
        new ShareAction(MagazineDetailActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).open();
    }

    private void praise(String newsId, @IntRange(from = 0, to = 1) int type) {
        showDialog();
        pre.newsPraise(newsId, type, category);
    }

    private void collect(String newsId, @IntRange(from = 0, to = 1) int type) {
        showDialog();
        pre.newsCollect(newsId, type, category);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // 115 is collect, 112 is like, 209 is news detail and 210 is magazine detail.
        switch (requestCode) {
            case 115:
                collectSuccess(obj);
                break;
            case 112:
                praiseSuccess(obj);
                break;
            case 209:
                getNewsDetailSuccess(obj);
                break;
            case 210:
                getMagazineSuccess(obj);
        }
    }

    private void getMagazineSuccess(Object obj) {
        MagazineDetailBean bean = (MagazineDetailBean) obj;
        if (isSuccess(bean)) {
            // Server values replace the launch extras, and setView redraws both rows and both
            // badges.
            collectionId = bean.getResult().getCollectionId();
            commentNum = bean.getResult().getCommentNum();
            praiseNum = bean.getResult().getPraiseNum();
            isPraise = bean.getResult().getIspraise();
            setView();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void getNewsDetailSuccess(Object obj) {
        NewsDetailBean bean = (NewsDetailBean) obj;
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

    private void collectSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;

        if (isSuccess(bean)) {
            // Only the collect row's selected state is flipped here; collectionId keeps its old
            // value.
            ReceiverUtils.orderNumberChange(this);
            llCollect.setSelected(!llCollect.isSelected());
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void praiseSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            llZan.setSelected(!llZan.isSelected());
            // Example: praiseNum 5 with the row becoming selected gives 6; with the row becoming
            // unselected it gives 4. If the count reaches 0, the badge is hidden.
            praiseNum = llZan.isSelected() ? praiseNum + 1 : praiseNum - 1;
            setCount(tvZanCount, praiseNum);
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A failed like or collect changes no state, so the row keeps its previous selection.
        switch (requestCode) {
            case 115:
                dismissDialog();
                break;
            case 112:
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

    /**
     * The share callbacks only report the outcome through toasts; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast includes the Throwable's message after the failure text.
            UIUtils.showToastSafe("分享失败" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only request code 1000 and the "update" extra decide whether
        // the count changes.
        if (data != null) {
            switch (requestCode) {
                case 1000:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("update", result)) {
                        // The count is raised before it is shown. For example, 9 becomes 10, which
                        // is displayed as "10".
                        setCount(tvCommentCount, ++commentNum);
                    }
                    break;
            }
        }
    }

    /**
     * Counts from 1 to 9 are padded with spaces (" 5 "), 10 to 999 are shown as they are, and
     * anything above 999 shows "999+". Zero or negative counts leave the text unchanged and hide
     * the view with INVISIBLE, which keeps its layout space.
     */
    private void setCount(TextView textView, int count) {
        if (count > 0) {
            if (count > 0 && count <= 9) {
                textView.setText(" " + count + " ");
            } else if (count > 9 && count <= 99) {
                textView.setText("" + count);
            } else if (count > 99 && count <= 999) {
                textView.setText("" + count);
            } else if (count > 999) {
                textView.setText("999+");
            }
        }
        textView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
