/*
 * Shows a pull-to-refresh list of shop entries, loaded one page at a time through
 * ShopPre.getShopCollectionList, and opens StoreDetailsActivity with the id of a tapped entry. A
 * pull down reloads page 1 and a pull up asks for the next page while isHaveMore holds. Replies
 * arrive in success or onFaild, and both close the dialog and the refresh animation. When a page
 * cannot be loaded, pageNumber is rolled back.
 */
package zaldelor.iningke.com.zaldelor.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ShopCollectionListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.store.StoreDetailsActivity;
import zaldelor.iningke.com.zaldelor.adapter.DianFollowListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.ShopPre;

public class DianFollowActivity extends WLActivity implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2{
    /**
     * Created in initView, which must therefore run before initData, since getData calls it.
     */
    private ShopPre pre;

    @Bind(R.id.common_listview)
    PullToRefreshListView pullTo;
    DianFollowListAdapter adapter;
    List<ShopCollectionListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Last page asked for: raised before a pull-up request and lowered again when that page fails,
     * so it never drops below 1.
     */
    private int pageNumber=1;
    /**
     * Turns false only when a successful page comes back empty, so a short but non-empty page
     * still allows another pull-up. An empty page leaves pageNumber raised until the next pull
     * down.
     */
    private boolean isHaveMore=true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_dian_follow;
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
        pre=new ShopPre(this);
        setTitleText("店铺关注");
        abouPullTo();
    }

    private void abouPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter=new DianFollowListAdapter(this,dataSource);
        pullTo.setAdapter(adapter);
    }

    private void getData() {
        showDialog();
        pre.getShopCollectionList(pageNumber);

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only replies tagged 157 are handled here; any other code goes to the superclass alone.
        switch (requestCode){
            case 157:
                getShopCollectionListSuccess(obj);
                break;
        }
    }

    /**
     * 获取关注店铺列表成功
     * @param obj
     */
    private void getShopCollectionListSuccess(Object obj) {
        ShopCollectionListBean bean= (ShopCollectionListBean) obj;
        if (isSuccess(bean)){
            // The list is cleared only on a successful page 1, so a failed refresh keeps the rows
            // already shown.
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
        switch (requestCode){
            case 157:
                if (pageNumber>1){
                    pageNumber=pageNumber-1;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of dataSource, so position 1 maps to index 0.
        StoreDetailsActivity.goToActivity(this,dataSource.get(position-1).getId());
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
            // This branch sends no request that would end the pull-up animation, so it is closed
            // here after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            },500);
        }
    }

}
