/*
 * Shows a pull-to-refresh list of news entries, loaded page by page through
 * NewsPre.getUserNewsCollection. A tapped entry opens MagazineDetailActivity with its id, counts,
 * collection id and praise flag. A pull down reloads page 1 and a pull up fetches the next page
 * until an empty page arrives. A reply tagged 117 fills the list on success, while a failure of
 * any request closes the dialog and the refresh animation.
 */
package zaldelor.iningke.com.zaldelor.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.NewListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.NewsCollectionListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.NewsPre;

public class NewsCollectionActivity extends WLActivity implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2{
    /**
     * Built in initView; because getData uses it, initView must run before initData.
     */
    private NewsPre pre;
    @Bind(R.id.common_listview)
    PullToRefreshListView pullTo;
    NewsCollectionListAdapter adapter;
    List<NewListBean.ResultBean> dataSource=new ArrayList<>();
    /**
     * Raised by one before each pull-up request and lowered again when that request fails, so a
     * retry asks for the same page.
     */
    private int pageNumber=1;
    /**
     * Turns false only when a successful page comes back empty.
     */
    private boolean isHaveMore=true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_news_collection;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
        isHaveMore=true;
        pageNumber=1;//初始化加载第一页数据
        getData();
    }

    @Override
    public void initView() {
        pre=new NewsPre(this);
        setTitleText("新闻收藏");
        aboutPullTo();

    }

    private void aboutPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter=new NewsCollectionListAdapter(this,dataSource);
        pullTo.setAdapter(adapter);
    }

    private void getData() {
        showDialog();
        pre.getUserNewsCollection(pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only code 117 reaches the list handler here.
        switch (requestCode){
            case 117:
                getNewsCollectionSuccess(obj);
                break;
        }
    }

    /***
     * 用户新闻收藏列表
     * @param obj
     */
    private void getNewsCollectionSuccess(Object obj) {
        NewListBean bean= (NewListBean) obj;
        if (isSuccess(bean)){
            // Rows are replaced only when page 1 succeeds, so a failed refresh leaves the current
            // rows visible.
            if (pageNumber==1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            if (bean.getResult().size()>0){
                isHaveMore=true;
            }else {
                isHaveMore=false;
            }
            adapter.notifyDataSetChanged();
        }else if (pageNumber>1){
            pageNumber=pageNumber-1;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
       // This runs for every request code, not only 117, and also closes the refresh header.
       if (requestCode==117&&pageNumber>1){
           pageNumber=pageNumber-1;
       }
       dismissDialog();
       pullTo.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position-1 is used because list positions run one ahead of dataSource; every argument
        // below is read from that same entry.
        String newsId=dataSource.get(position-1).getId();
       MagazineDetailActivity.goToActivity(this,newsId,dataSource.get(position-1).getCommentNum(),dataSource.get(position-1).getPraiseNum(),dataSource.get(position-1).getCollectionId(),dataSource.get(position-1).getIspraise(),1);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber=1;
        isHaveMore=true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore){
            pageNumber=pageNumber+1;
            getData();
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is made on this branch, so the pull-up animation is ended after a 500 ms
            // delay.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            },500);
        }
    }
}
