/*
 * Loads a paged list of ad-circle posts through UserPre into dataSource, which the adapter shows
 * inside a pull-to-refresh list. Pull-down resets to page 1, pull-up moves to the next page while
 * isHaveMore holds, and every page request goes through getData. Results come back in success,
 * keyed by request code: for 220, page 1 replaces the list and later pages are appended to it.
 * Adapter item callbacks open the details screen, the image viewer or a share sheet. A confirmed
 * delete asks UserPre to remove the post, and a successful 222 or 224 response reloads page 1.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GuangGaoQuanListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.adapter.MyHomeGuangGaoQuanAdapter;
import zaldelor.iningke.com.zaldelor.base.WL2Activity;
import zaldelor.iningke.com.zaldelor.callback.OnCommonDiaClick;
import zaldelor.iningke.com.zaldelor.pre.UserPre;
import zaldelor.iningke.com.zaldelor.utils.WinDialog;

/**
 * 我的广告列表
 */

public class MyGuangGaoQuanListActivity extends WL2Activity implements PullToRefreshBase.OnRefreshListener2<ListView>,MyHomeGuangGaoQuanAdapter.MyOnClickListener {

    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    /**
     * Page index sent to the server, starting at 1. When a later page fails it is stepped back by
     * one, so the next pull-up asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * Cleared when a page comes back empty; after that a pull-up shows a no-more-data toast
     * instead of sending a request.
     */
    private boolean isHaveMore = true;
    MyHomeGuangGaoQuanAdapter adapter;
    /**
     * Backing list shared with the adapter. It is only cleared and appended to, never replaced, so
     * the adapter always sees the same instance.
     */
    List<GuangGaoQuanListBean.ResultBean> dataSource = new ArrayList<>();
    UserPre pre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_gonggao_list;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("我的广告圈");
        // getData calls pre, so pre has to exist before initData runs.
        pre = new UserPre(this);
    }

    @Override
    public void initData() {
        // The adapter is attached before the first request because success calls
        // notifyDataSetChanged on it.
        abouPullTo();
        getData();
    }

    private void abouPullTo() {
        // BOTH turns on pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh) on this
        // single view.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        // The activity is passed to the adapter as the item click listener as well as the context.
        adapter = new MyHomeGuangGaoQuanAdapter(dataSource, this, this);
        pullTo.setAdapter(adapter);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // If page 3 came back empty, isHaveMore is false, so a further pull-up only shows the
        // toast and sends no request.
        if (isHaveMore) {
            pageNumber += 1;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R
                    .string.no_more_data));
            // The refresh header is closed after 500 ms even though no request was made; otherwise
            // it would stay visible.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    /**
     * Sends the page request and, whatever its result, hides the refresh indicator after 500 ms;
     * the loading dialog stays open until success or onFaild closes it.
     */
    private void getData(){
        showDialog();
        // The page number is sent as a string, for example "2" on the first pull-up; the second
        // argument is always "1" here.
        pre.guangGaoList(pageNumber+"","1");
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullTo.onRefreshComplete();
            }
        }, 500);
    }

    @Override
    public void success( Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode){
            case 220:
                // Request code 220 is expected to carry a GuangGaoQuanListBean, so the cast
                // depends on that pairing.
                GuangGaoQuanListBean listBean = (GuangGaoQuanListBean) obj;
                if (listBean.isSuccess()) {
                    if (pageNumber == 1) {
                        dataSource.clear();
                    }
                    // An empty page marks the end: page 4 with zero results sets isHaveMore to
                    // false and adds nothing to the list.
                    isHaveMore = !listBean.getResult().isEmpty();
                    dataSource.addAll(listBean.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToastSafe(listBean.getMsg());
                    // This steps back so a retry asks for the same page: if page 3 fails,
                    // pageNumber drops to 2 and the next pull-up requests page 3 again.
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                    }
                }
                break;
            // Both request codes are handled the same way: on success, show the server message and
            // reload from page 1, as a pull-down does.
            case 222:
                BaseBean bean = (BaseBean) obj;
                if (bean.isSuccess()){
                    UIUtils.showToast(this,bean.getMsg());
                    pageNumber = 1;
                    getData();
                }
                break;
            case 224:
                BaseBean bean2 = (BaseBean) obj;
                if (bean2.isSuccess()){
                    UIUtils.showToast(this,bean2.getMsg());
                    pageNumber = 1;
                    getData();
                }
                break;

        }
    }

    @Override
    public void onFaild(int requestCode,boolean isCancell,Throwable ex) {
        // The base class handles the failure first, then a failed list page steps back and the
        // loading dialog opened in getData is closed.
        super.onFaild(requestCode, isCancell,ex);
        if (requestCode == 220 && pageNumber > 1) {
            pageNumber -= 1;
        }
        dismissDialog();
    }

    @Override
    public void onGuangGaoQuanItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("comment","2");
        // position indexes dataSource directly, which works because the adapter renders that same
        // list in the same order.
        bundle.putString("id",dataSource.get(position).getId());
        bundle.putString("isMy","1");
        gotoActivity(GuangGaoQuanDetailsActivity.class, bundle);
    }

    @Override
    public void onFenXiangItemClick(int position) {
        aboutShare(dataSource.get(position).getContent());
    }


    /**
     * Builds a web share card whose link, title and thumbnail are fixed and whose description is
     * the post text. It then opens a picker limited to three platforms, and shareListener reports
     * the outcome.
     */
    private void aboutShare(String content) {
        String shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=zaldelor.iningke.com.zaldelor";
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("易商广告");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).open();
    }

    @Override
    public void onCommentItemClick(int position) {
        // A user who is not logged in gets the login prompt instead of the details screen.
        if (!UserData.isLogin()) {
            showToLoginPpw();
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("comment","1");
            bundle.putString("id",dataSource.get(position).getId());
            // The comment count is turned into a string by concatenating it with an empty string.
            bundle.putString("size",dataSource.get(position).getPinglun()+"");
            bundle.putString("isMy","1");
            gotoActivity(GuangGaoQuanDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onZanItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("comment","2");
        bundle.putString("id",dataSource.get(position).getId());
        bundle.putString("isMy","1");
        gotoActivity(GuangGaoQuanDetailsActivity.class, bundle);
    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        // groupPosition picks the post, and position picks the tapped image within that post's
        // image list.
        Intent intentView = new Intent(this,ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY,position);
        intentView.putStringArrayListExtra("images",dataSource.get(groupPosition).getImagle1());
        startActivity(intentView);
    }

    /**
     * Shows a toast for each outcome of sharing; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrition 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrition 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("分享成功");
        }

        /**
         * @descrition 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UIUtils.showToastSafe("分享失败"+t.getMessage());
        }

        /**
         * @descrition 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("取消分享");
        }
    };

    @Override
    public void onDeleteItemClick(final int position) {
        // The left (cancel) button does nothing; only the right (confirm) button sends the delete
        // request.
        WinDialog.showCommenDialog(this, "删除", "确定删除此广告圈内容吗？", "取消", "确定", new OnCommonDiaClick() {
            @Override
            public void onleftClick() {

            }

            @Override
            public void onRightClick() {
                // Uses the id of the item at position, with position captured when the dialog was
                // opened.
                pre.deleteGuangGao(dataSource.get(position).getId());
            }
        }, false);
    }

}
