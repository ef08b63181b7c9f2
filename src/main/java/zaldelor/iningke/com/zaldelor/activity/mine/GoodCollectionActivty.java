/*
 * Shows a pull-to-refresh list of goods entries, fetched page by page through
 * GoodsPre.getGoodsCollectionList. A tap starts GoodsDetailActivity for a result, and a returned
 * "refresh" reloads the list from page 1. A pull down restarts at page 1, and a pull up requests
 * the next page while isHaveMore is true. The reply handlers add rows or roll back the page
 * number, then close the dialog and the refresh animation.
 */
package zaldelor.iningke.com.zaldelor.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.GoodCollectionListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.GoodsPre;

public class GoodCollectionActivty extends WLActivity implements AdapterView.OnItemClickListener ,PullToRefreshBase.OnRefreshListener2{
    /**
     * Set in initView; getData depends on it, so initView has to run before initData.
     */
    private GoodsPre pre;

    @Bind(R.id.common_listview)
    PullToRefreshListView pullTo;
    GoodCollectionListAdapter adapter;
    List<CategoryGoodsListBean.ResultBean> dataSource=new ArrayList<>();
    /**
     * Page most recently requested, starting at 1; a failed or unsuccessful page above 1 lowers it
     * by one.
     */
    private int pageNumber=1;
    /**
     * Set to false only when a successful page returns no items; a pull down sets it to true
     * again.
     */
    private boolean isHaveMore=true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_good_collection;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
        isHaveMore=true;
        pageNumber=1;
        getData();
    }

    @Override
    public void initView() {
        setTitleText("宝贝收藏");
        pre=new GoodsPre(this);
        abouPullTo();
    }

    private void abouPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter=new GoodCollectionListAdapter(this,dataSource);
        pullTo.setAdapter(adapter);
    }

    private void getData() {
        showDialog();
        pre.getGoodsCollectionList(pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only code 166 is routed to the list handler; every other reply goes only to the
        // superclass.
        switch (requestCode){
            case 166:
                getGoodsCollectListSuccess(obj);//获取宝贝收藏列表
                break;
        }
    }

    /**
     * 宝贝收藏列表
     * @param obj
     */
    private void getGoodsCollectListSuccess(Object obj) {
        CategoryGoodsListBean bean= (CategoryGoodsListBean) obj;
        if (isSuccess(bean)){
            // Only a successful first page replaces the rows; later pages append to what is
            // already shown.
            if (pageNumber==1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Only an empty page ends paging, so a page holding fewer items than usual still lets
            // one more pull-up request go out.
            if (bean.getResult().size()>0){
                isHaveMore=true;
            }else {
                isHaveMore=false;
            }
            adapter.notifyDataSetChanged();
        }else if (pageNumber>1){
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 166://获取宝贝收藏列表
                if (pageNumber>1){
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned intent under request code 1026 whose "result" extra equals "refresh" reloads
        // from page 1. The resultCode is not checked, and a null intent is ignored.
        if (data!=null){
            switch (requestCode){
                case 1026:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh",result)){
                        initData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position-1 is used because list positions run one ahead of dataSource indexes.
        GoodsDetailActivity.goToActivityForResult(this,dataSource.get(position-1).getId());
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
            // No request goes out on this branch, so nothing else would stop the pull-up
            // animation; it is stopped after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            },500);
        }
    }
}
