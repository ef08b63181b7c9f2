/*
 * Shows one post with its author, time, text, like count, images or video, and its comment list,
 * and lets the user like, comment, reply, share or delete it. initData reads the post id and
 * display flags from the launching intent, builds both adapters and asks UserPre for the details.
 * success then handles each response by request code: 225 fills the views and the comment list,
 * and 223 or 224 trigger a fresh details load. isPingLun, bevaluated and replymessageId form the
 * shared comment mode: taps on list items switch it to a reply, toComment switches it back, and
 * toCommentSubmit reads it when sending. An orientation change resizes the video player and, in
 * landscape, hides the rest of the page.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iningke.baseproject.BaseBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GuangGaoDetailsBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.adapter.ImgGridViewAdapter;
import zaldelor.iningke.com.zaldelor.adapter.PingLunListAdapter;
import zaldelor.iningke.com.zaldelor.base.WL2Activity;
import zaldelor.iningke.com.zaldelor.callback.OnCommonDiaClick;
import zaldelor.iningke.com.zaldelor.pre.UserPre;
import zaldelor.iningke.com.zaldelor.tool.SharePreferenceUtil;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.DateUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;
import zaldelor.iningke.com.zaldelor.utils.MyListView;
import zaldelor.iningke.com.zaldelor.utils.ScreenStatusController;
import zaldelor.iningke.com.zaldelor.utils.TimeUtils;
import zaldelor.iningke.com.zaldelor.utils.WinDialog;

/**
 * 详情
 */
public class GuangGaoQuanDetailsActivity extends WL2Activity implements PullToRefreshBase.OnRefreshListener2,
        PingLunListAdapter.MyOnClickListener,ImgGridViewAdapter.MyOnClickListener{

    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.linear_comment)
    LinearLayout linear_comment;
    @Bind(R.id.tv_comment_size)
    TextView tv_comment_size;
    @Bind(R.id.iv_headImg)
    CircleImageView iv_headImg;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.et_comment_content)
    EditText et_comment_content;
    @Bind(R.id.tv_zan)
    TextView tv_zan;
    @Bind(R.id.video_view)
    AliyunVodPlayerView video_view;//播放器
    @Bind(R.id.linear_top)
    LinearLayout linear_top;
    @Bind(R.id.linear_title)
    LinearLayout linear_title;
    @Bind(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @Bind(R.id.linear_pinglun)
    LinearLayout linear_pinglun;
    @Bind(R.id.title_right_imag)
    ImageView title_right_imag;


    /**
     * Built over the list field, so changes to list show up only after notifyDataSetChanged.
     */
    PingLunListAdapter adapter;
    /**
     * Receives the post's images through setDataSource when a details response is an image post.
     */
    ImgGridViewAdapter adapterImg;
    UserPre pre;
    private String userId,content,id;
    private String informationId;//咨询ID
    /**
     * This field and bevaluated are filled by the comment-item click handlers and are sent only
     * when isPingLun is not "1".
     */
    private String replymessageId;//回复评论ID
    private String bevaluated;//被评论人ID

    GuangGaoDetailsBean detailsBean;
    private ScrollView pullTo;
    private ScreenStatusController mScreenStatusController=null;

    /**
     * Page 1 makes the next details response replace the comment list, and a higher value makes it
     * append. Pull-up increments the value, and pull-down, a posted comment or a like reset it to
     * 1.
     */
    private int pageNumber=1;
    /**
     * Pull-up loads another page only while this is true.
     */
    private boolean isHaveMore=true;
    /**
     * When this is "1", toZan opens the list of likers instead of sending a like.
     */
    private String isMy="0";

    /**
     * The comment rows shown by adapter; case 225 clears it on page 1 and then appends the new
     * entries.
     */
    List<GuangGaoDetailsBean.ResultBean.ListBean> list=new ArrayList<>();
    @Override
    public int setLayoutId() {
        return R.layout.activity_guanggaoquan_details;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("详情");
    }

    @Override
    public void initData() {
        // pullTo has to be found before getData posts on it, and the adapters have to exist before
        // any response fills them.
        abouPullTo();
        initList();
        userId= SharePreferenceUtil.getSharedStringData(this,"access_id");
        pre=new UserPre(this);
        listView.setFocusable(false);//不获取焦点
        Bundle bundle=getIntent().getExtras();
        // A "comment" extra of "1" opens the screen with the comment input already visible.
        String isComment=bundle.getString("comment");
        id=bundle.getString("id");
        // The post id is kept a second time as the information id sent with every comment.
        informationId=id;
        if ("1".equals(isComment)){//是否显示评论
            linear_comment.setVisibility(View.VISIBLE);
        }else {
            linear_comment.setVisibility(View.GONE);
        }
        // The size extra is appended to the comment label exactly as it is passed in.
        if (bundle!=null&&bundle.containsKey("size")){
            tv_comment_size.setText("评论"+bundle.getString("size"));
        }
        // Only the key's presence is checked: any "isMy" value swaps the title icon for the delete
        // image and is stored for toZan.
        if (bundle!=null&&bundle.containsKey("isMy")){
            isMy=bundle.getString("isMy");
            title_right_imag.setImageResource(R.mipmap.delete);
        }
        getData();
        alsb=new AliyunLocalSource.AliyunLocalSourceBuilder();
    }
    /**
     * Both adapters get this activity as their click listener, which routes row and image taps to
     * onItemClick, onCommentItemClick and onItemImageClick.
     */
    public void initList(){
        adapter=new PingLunListAdapter(list,this, this);
        listView.setAdapter(adapter);

        adapterImg=new ImgGridViewAdapter(this, this);
        gridView.setAdapter(adapterImg);
    }

    private void abouPullTo() {
        pullTo=(ScrollView)findViewById(R.id.pullto);
    }
    /**
     * Shows the progress dialog and asks for the post's details; success or onFaild dismisses the
     * dialog.
     */
    private void getData(){
        showDialog();
        pre.guangGaoDetails(id);
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },500);
    }

    /**
     * A single builder is reused, and each video response sets its source again before build.
     */
    AliyunLocalSource.AliyunLocalSourceBuilder alsb;
    /**
     * Reports each share outcome with a toast; the error case appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("分享成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UIUtils.showToastSafe("分享失败"+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("取消分享");
        }
    };
    @Override
    protected void onStop() {
        super.onStop();
        // The null check is needed because onDestroy clears video_view.
        if (video_view!=null) video_view.onStop();
    }
    @OnClick(R.id.title_right)
    public void toDelete(){//删除
        // The delete request is sent only from the right-hand button; its result comes back as
        // request code 222.
        WinDialog.showCommenDialog(this, "删除", "确定删除此广告圈内容吗？", "取消", "确定", new OnCommonDiaClick() {
            @Override
            public void onleftClick() {

            }

            @Override
            public void onRightClick() {
                pre.deleteGuangGao(id);
            }
        },false);
    }
    /**
     * "1" sends a top-level comment on the post, and "2" sends a reply to the comment chosen by an
     * item tap.
     */
    String isPingLun="1";
    @OnClick(R.id.tvBtn_comment)
    public void toCommentSubmit(){
        // The text is trimmed, so input made only of spaces counts as empty and nothing is sent.
        String content=et_comment_content.getText().toString().trim();
        if ("".equals(content)){
            UIUtils.showToast(this,"请输入评论内容");
        }else {
            showDialog();
            if ("1".equals(isPingLun)){
                // A top-level comment sends empty strings for the person commented on and the
                // comment replied to.
                pre.commentGuangGao("",informationId,"",content);
            }else {
                pre.commentGuangGao(bevaluated,informationId,replymessageId,content);
            }
        }
    }
    @OnClick(R.id.linear3)
    public void toZan(){//赞
        // Users who are not logged in get the login prompt and nothing is sent.
        if (!UserData.isLogin()){
            showToLoginPpw();
        }else {
            if ("1".equals(isMy)){
                Bundle bundle=new Bundle();
                bundle.putString("informationId",id);
                gotoActivity(ZanActivity.class,bundle);
            }else {
                showDialog();
                pre.kaiGuangZan(id);
            }
        }
    }
    @OnClick(R.id.linear1)
    public void toShare(){//分享
        // The share description is whatever text the content view currently shows.
        aboutShare(tv_content.getText().toString().trim());
    }
    private void aboutShare(String content){
        String shareUrl="http://a.app.qq.com/o/simple.jsp?pkgname=zaldelor.iningke.com.zaldelor";
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("易商广告");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        // The share panel offers only three platforms, and shareListener receives the outcome.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .open();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets paging so the next response replaces the comment list.
        pageNumber=1;
        isHaveMore=true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {//加载更多
        if (isHaveMore){
            pageNumber++;
            getData();
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
        }
    }

    /**
     * A reply to a nested reply still targets the top-level comment: for example, tapping nested
     * item 2 under comment 0 takes the commentator from list[0].getErjilist()[2] but the reply id
     * from list[0].
     */
    @Override
    public void onCommentItemClick(View view, int groupPosition, int position) {
        isPingLun="2";
        bevaluated=list.get(groupPosition).getErjilist().get(position).getCommentator();
        replymessageId=list.get(groupPosition).getId();
    }

    @Override
    public void onItemClick(int position) {
        // Switches to reply mode for top-level comment position and opens the input showing that
        // comment's author and id.
        isPingLun="2";
        linear_comment.setVisibility(View.VISIBLE);
        bevaluated=list.get(position).getCommentator();
        replymessageId=list.get(position).getId();
    }

    @OnClick(R.id.linear2)
    public void toComment(){
        if (!UserData.isLogin()){
            showToLoginPpw();
        }else {
            // Going back to "1" discards any reply target picked earlier, so the next submit is a
            // top-level comment.
            isPingLun="1";
            linear_comment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog is dismissed first for every request code, including codes this switch
        // ignores.
        dismissDialog();
        switch (requestCode){
            // The post's delete: the screen closes once it is gone, and stays on a refusal.
            case 222:
                BaseBean deleteBean= (BaseBean) obj;
                UIUtils.showToast(this,deleteBean.getMsg());
                if (deleteBean.isSuccess()){
                    finish();
                }
                break;
            // A posted comment closes and clears the input, then reloads from page 1 so the new
            // comment appears.
            case 223:
                BaseBean replyBean= (BaseBean) obj;
                if (replyBean.isSuccess()){
                    pageNumber=1;
                    linear_comment.setVisibility(View.GONE);
                    et_comment_content.setText("");
                    UIUtils.showToast(this,replyBean.getMsg());
                    getData();//刷新评论
                }
                break;
            // After a like succeeds, the details are reloaded so the count and its colour come
            // from the server.
            case 224:
                BaseBean bean=(BaseBean)obj;
                if (bean.isSuccess()){
                    pageNumber=1;
                    UIUtils.showToast(this,bean.getMsg());
                    getData();
                }
                break;
            case 225:
                detailsBean=(GuangGaoDetailsBean)obj;
                if (detailsBean.isSuccess()){
                    // Only page 1 clears the list; later pages keep the existing rows and append.
                    if (pageNumber==1){
                        list.clear();
                    }
                    // The head image path from the response is appended to a fixed server base,
                    // with an error image if loading fails.
                    ImageLoadUtils.displayImg(this, "http://203.0.113.1:80/zaldelor/"+
                            detailsBean.getResult().getHeadImg(),iv_headImg,
                            R.mipmap.icon_img_error);
                    tv_title.setText(detailsBean.getResult().getNickName());
                    // The timestamp is first turned into a date string and then reformatted by
                    // DateUtils.data before it is shown.
                    String time=TimeUtils.stampToDate(detailsBean.getResult().getCreateDate());
                    time= DateUtils.data(time);
                    tv_time.setText(time);
                    tv_content.setText(detailsBean.getResult().getContent());
                    // Concatenating with an empty string passes text to setText, whatever type
                    // getDianzan returns.
                    tv_zan.setText(""+detailsBean.getResult().getDianzan());
                    if ("1".equals(detailsBean.getResult().getYidianzan())){//0  未点赞   1已点赞
                        tv_zan.setTextColor(getResources().getColor(R.color.red_text));
                    }else {
                        tv_zan.setTextColor(getResources().getColor(R.color.f4d));
                    }
                    // Only "1" selects images; any other type value takes the video branch.
                    if ("1".equals(detailsBean.getResult().getType())){//类型   0  视频  1 图片
                        adapterImg.setDataSource(detailsBean.getResult().getImagle1());
                        adapterImg.setGroupPosition(0);
                        video_view.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    }else {//播放视频
                        video_view.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        // For a video post, only the first entry of getImagle1 is used, as the
                        // video's path.
                        alsb.setSource("http://203.0.113.1:80/zaldelor/"+detailsBean.getResult().getImagle1().get(0));
                        AliyunLocalSource localSource=alsb.build();
                        video_view.setLocalSource(localSource);
                    }
                    // New comments are appended after the page-1 clear, and the adapter is told to
                    // redraw.
                    list.addAll(detailsBean.getResult().getList());
                    adapter.notifyDataSetChanged();
                }else {
                    UIUtils.showToastSafe(detailsBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // The parent handles the failure first, then the progress dialog started by the request is
        // closed.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {

    }

    /**
     * Matches Build.DEVICE case-insensitively against fixed model names, and two of them also
     * require a matching manufacturer. On these devices landscape is not made fullscreen.
     */
    private boolean isStrangePhone() {
        boolean isStrange = false;
        //这些机型横屏时不设置全屏
        if (android.os.Build.DEVICE.equalsIgnoreCase("mx5")
                || android.os.Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || android.os.Build.DEVICE.equalsIgnoreCase("Z00A_1")
                || android.os.Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || android.os.Build.DEVICE.equalsIgnoreCase("hermes")
                || (android.os.Build.DEVICE.equalsIgnoreCase("V4") && android.os.Build.MANUFACTURER.equalsIgnoreCase("Meitu"))
                || (android.os.Build.DEVICE.equalsIgnoreCase("m1metal") && android.os.Build.MANUFACTURER.equalsIgnoreCase("Meizu"))) {
            isStrange = true;
        }

        VcPlayerLog.e("lfj1115 ", " Build.Device = " + android.os.Build.DEVICE + " , isStrange = " + isStrange);

        return isStrange;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("lfj1019", " orientation = " + getResources().getConfiguration().orientation);

        // Runs on each configuration change, so the player layout follows rotation without the
        // activity being recreated.
        updatePlayerViewMode();

    }

    /**
     * Portrait shows every section and sizes the player to a 16:9 box across the full width.
     * Landscape hides the other sections and makes the player as tall as the display, going
     * fullscreen except on devices matched by isStrangePhone.
     */
    private void updatePlayerViewMode() {
        if (video_view != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                linear_top.setVisibility(View.VISIBLE);
                linear_title.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.VISIBLE);
                linear_pinglun.setVisibility(View.VISIBLE);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE is 0, so this clears every system UI flag that landscape set.
                video_view.setSystemUiVisibility(View.VISIBLE);
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) video_view.getLayoutParams();
                // Height is width × 9 / 16, truncated; a width of 1080 gives 607.5, which becomes
                // 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                linear_top.setVisibility(View.GONE);
                linear_title.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.GONE);
                linear_pinglun.setVisibility(View.GONE);

                // Matched devices keep the status and navigation bars in landscape; only the
                // layout changes.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    video_view.setSystemUiVisibility(View.INVISIBLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) video_view.getLayoutParams();
                // The display height becomes the player's height.
                aliVcVideoViewLayoutParams.height = UIUtils.getDisplayHeight(this);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the activity's own teardown and then set to null, so
        // onStop and updatePlayerViewMode skip it afterwards.
        if (video_view != null) {
            video_view.onDestroy();
            video_view=null;
        }
        super.onDestroy();
    }
}
