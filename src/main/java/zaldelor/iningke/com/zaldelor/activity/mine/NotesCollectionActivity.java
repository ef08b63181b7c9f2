/*
 * Shows a pull-to-refresh list of magazine entries, loaded a page at a time through
 * NewsPre.getMagazineCollectList. A tap on a row opens MagazineDetailActivity with that entry's
 * details. A pull down reloads page 1, and a pull up fetches the next page while isHaveMore is
 * true. Replies tagged 202 either append rows or undo the page step, and in both cases the dialog
 * and the refresh animation are closed.
 */
package zaldelor.iningke.com.zaldelor.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MagazineListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.NotesCollectionListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.NewsPre;

public class NotesCollectionActivity extends WLActivity implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2{
    /**
     * Created in initView; getData calls it, so initView must come before initData.
     */
    private NewsPre pre;
    @Bind(R.id.common_listview)
    PullToRefreshListView pullTo;
    NotesCollectionListAdapter adapter;
    List<MagazineListBean.ResultBean> dataSource=new ArrayList<>();
    /**
     * Page last requested: a pull-up raises it first, and a failure above page 1 lowers it again.
     */
    private int pageNumber=1;
    /**
     * Becomes false only when a successful page has no items; a pull down resets it to true.
     */
    private boolean isHaveMore=true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_notes_collection;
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
        setTitleText("杂志收藏");
        pre=new NewsPre(this);
        aboutListView();
    }

    private void aboutListView() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter=new NotesCollectionListAdapter(this,dataSource);
        pullTo.setAdapter(adapter);
    }

    private void getData() {
        showDialog();
        pre.getMagazineCollectList(pageNumber);

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Only replies tagged 202 are handled; other codes reach only the superclass.
        switch (requestCode){
            case 202:
                getMagazineListSuccess(obj);
                break;
        }
    }

    /**
     * 获取杂志收藏列表
     * @param obj
     */
    private void getMagazineListSuccess(Object obj) {
        MagazineListBean bean= (MagazineListBean) obj;
        if (isSuccess(bean)){
            // Clearing happens only after a successful page 1, so a failed refresh keeps the
            // existing rows.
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
            case 202:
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
        // Only positions 1 through dataSource.size() are accepted, and they map to indexes 0
        // through size-1. Position 0, or any position past the last entry, does nothing.
        if (position>0 && position<=dataSource.size()){
            MagazineDetailActivity.goToActivity(this,dataSource.get(position-1).getId(),dataSource.get(position-1).getCommentNum(),dataSource.get(position-1).getPraiseNum(),dataSource.get(position-1).getCollectionId(),dataSource.get(position-1).getIspraise(),2);
        }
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
            // This branch makes no request that would end the pull-up animation, so the list
            // closes it itself after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            },500);
        }
    }
}
