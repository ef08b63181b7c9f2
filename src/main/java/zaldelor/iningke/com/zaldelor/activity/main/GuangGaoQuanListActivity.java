/*
 * Shows a paged, pull-to-refresh list of posts and opens the add, detail, comment and image
 * screens from it; it also shares and likes entries. initView creates the UserPre request helper,
 * and initData attaches the adapter over dataSource and asks for page 1. Results come back through
 * success, keyed by request code: 220 for a list page, 224 for a like. pageNumber and isHaveMore
 * are shared by the refresh callbacks, getData and success: a pull-down resets them, a pull-up
 * moves the page forward, and a failed page steps back. Item callbacks index into dataSource, so
 * positions must match the rows last shown.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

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
import zaldelor.iningke.com.zaldelor.adapter.HomeGuangGaoQuanAdapter;
import zaldelor.iningke.com.zaldelor.base.WL2Activity;
import zaldelor.iningke.com.zaldelor.pre.UserPre;

public class GuangGaoQuanListActivity extends WL2Activity implements PullToRefreshBase.OnRefreshListener2<ListView>,
        HomeGuangGaoQuanAdapter.MyOnClickListener {
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    @Bind(R.id.title_right_imag)
    ImageView title_right_imag;
    HomeGuangGaoQuanAdapter adapter;
    UserPre pre;

    /**
     * Page to request next, starting at 1; page 1 replaces the list and later pages are appended.
     */
    private int pageNumber = 1;
    @Override
    public int setLayoutId() {
        return R.layout.activity_gonggao_list;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    /**
     * Turns false once a page comes back empty; after that a pull-up only shows a toast and sends
     * no request.
     */
    private boolean isHaveMore = true;
    @Override
    public void initView() {
        setTitleText("广告圈");
        pre=new UserPre(this);
        title_right_imag.setImageResource(R.mipmap.icon_guanggaoquan_fabu);

    }

    @OnClick(R.id.title_right)
    public void toAdd(){
        // Posting needs a login; otherwise the login popup opens instead.
        if (!UserData.isLogin()) {
            showToLoginPpw();
        }else {
            gotoActivity(AddGuangGaoQuanActivity.class);
        }
    }

    @Override
    public void initData() {
        // abouPullTo must run first, because success calls adapter.notifyDataSetChanged and the
        // adapter is created there.
        abouPullTo();
        getData();
    }

    private void abouPullTo() {
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        // success edits dataSource and then notifies this adapter; this activity is both the
        // context and the item click listener.
        adapter = new HomeGuangGaoQuanAdapter(dataSource, this, this);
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
        if (isHaveMore) {
            // With pages 1 and 2 loaded, this asks for page 3; if page 3 fails, success or onFaild
            // sets the page back to 2.
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is sent, so no result will close the spinner; it is closed by hand after
            // 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    private void getData() {
        showDialog();
        // The page goes as a decimal string, so page 3 is sent as "3".
        pre.guangGaoList(""+pageNumber,"2");
        // The spinner closes 500 ms after the request is sent, whether or not the result has
        // arrived; success never closes it.
        pullTo.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullTo.onRefreshComplete();
            }
        }, 500);
    }

    /**
     * Rows behind the adapter; every item callback looks its post up here by position.
     */
    List<GuangGaoQuanListBean.ResultBean> dataSource=new ArrayList<>();

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode){
            // list request result
            case 220:
                GuangGaoQuanListBean  listBean= (GuangGaoQuanListBean) obj;
                if (listBean.isSuccess()) {
                    // Page 1 replaces the list, so old rows are cleared before the new ones are
                    // added.
                    if (pageNumber == 1) {
                        dataSource.clear();
                }
                // An empty page marks the end of the list; adding its empty result changes
                // nothing.
                if (listBean.getResult().isEmpty()) {
                    isHaveMore = false;
                }
                dataSource.addAll(listBean.getResult());
                adapter.notifyDataSetChanged();

                }else {
                    UIUtils.showToastSafe(listBean.getMsg());
                    // A rejected page doesn't count: if page 3 fails, pageNumber goes back to 2
                    // and the next pull-up asks for 3 again.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                }
                break;
            // like request result
            case 224:
                BaseBean bean= (BaseBean) obj;
                // A like that succeeds reloads the whole list, so any pages after the first must
                // be pulled again.
                if(bean.isSuccess()){
                    UIUtils.showToast(this, bean.getMsg());
                    // Reloads from page 1, as a pull-down does.
                    pageNumber = 1;
                    isHaveMore = true;
                    getData();
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // The base class handles the failure itself. Here a failed list page steps back and the
        // loading dialog closes.
        super.onFaild(requestCode, isCancell, ex);
        // Only list requests (220) step the page back, and page 1 never drops below 1.
        if (requestCode == 220 && pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
    }

    @Override
    public void onGuangGaoQuanItemClick(int position) {
        Bundle bundle =new Bundle();
        // Opens the same detail screen as onCommentItemClick but with "comment" set to "2" instead
        // of "1" and with no "size" extra.
        bundle.putString("comment","2");
        bundle.putString("id",dataSource.get(position).getId());
        gotoActivity(GuangGaoQuanDetailsActivity.class,bundle);
    }


    @Override
    public void onFenXiangItemClick(int position) {
        // The post's text becomes the description of the shared web card.
        aboutShare(dataSource.get(position).getContent());
    }


    private void aboutShare(String content) {
        // The shared link is a fixed page, the same for every post; only the description changes.
        String shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=zaldelor.iningke.com.zaldelor";
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("易商广告");
        web.setThumb(image);
        web.setDescription(content);
        // Opens the share board with three platforms; shareListener reports the outcome.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).open();
    }

    /**
     * Each outcome except onStart shows a toast.
     */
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
            // The error message is appended to the failure toast.
            UIUtils.showToastSafe("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtils.showToastSafe("取消分享");
        }
    };

    @Override
    public void onCommentItemClick(int position) {
        // Commenting needs a login, just like posting and liking.
        if (!UserData.isLogin()) {
            showToLoginPpw();
        }else {
        Bundle bundle =new Bundle();
        bundle.putString("comment","1");
        bundle.putString("id",dataSource.get(position).getId());
        // The comment count goes as a string, so 5 becomes "5".
        bundle.putString("size",""+dataSource.get(position).getPinglun());
        gotoActivity(GuangGaoQuanDetailsActivity.class,bundle);
        }
    }

    @Override
    public void onZanItemClick(int position) {
        if (!UserData.isLogin()) {
            showToLoginPpw();
        }else {
        // success (224) closes this dialog; on a like that succeeds, the list also reloads from
        // page 1.
        showDialog();
        pre.kaiGuangZan(dataSource.get(position).getId());
        }
    }

    @Override
    public void onCommentImageClick(View view, int groupPosition, int position) {
        // groupPosition picks the post, and position picks which of its images the viewer shows
        // first.
        Intent intentView = new Intent(this, ImageViewActivity.class);
        intentView.putExtra(ImageViewActivity.IMAGE_POSITION_KEY, position);
        intentView.putStringArrayListExtra("images",dataSource.get(groupPosition).getImagle1());
        startActivity(intentView);
    }
}
