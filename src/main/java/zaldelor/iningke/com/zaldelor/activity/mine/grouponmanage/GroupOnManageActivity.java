/*
 * Lists group-buy goods page by page in a pull-to-refresh list and lets the user add, edit,
 * delete, or open orders for an entry. Requests go through GoodsManagePre and their replies arrive
 * in success or onFaild keyed by request code: 143 for a page of goods, 145 for a delete.
 * pageNumber, isHaveMore and dataSource are shared by the pull handlers and the reply handlers: a
 * page number is advanced before its request and taken back if that request fails. Deletes pass
 * through a confirm popup and then reload everything from page one.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.GoodManageListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;

public class GroupOnManageActivity extends WLActivity implements
        PullToRefreshBase.OnRefreshListener2 , AdapterView.OnItemClickListener,
        GoodManageListAdapter.MyOnClickListener ,DoubleSelectPpw.MyOnClickListener{

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;

    private GoodManageListAdapter adapter;
    private List<GoodsManageGoodsListBean.ResultBean> dataSource = new ArrayList<>();
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    private GoodsManagePre pre;
    /**
     * Set by onGoodsDeleteClick and read by onMyRightClick once the user confirms; -1 until a
     * row's delete is tapped.
     */
    private int current_deletePosition = -1;                //要删除的位置
    private String delete_message = "您确定要删除此商品吗？";
    private DoubleSelectPpw ppw;

    @Override
    public int setLayoutId() {
        return R.layout.activity_group_on_manage;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("团购管理");
        aboutPullTo();
        pre = new GoodsManagePre(this);
    }



    @Override
    public void initData() {
        // Resetting to page 1 makes the reply replace the list, since getGoodsSuccess clears
        // dataSource only when pageNumber is 1; called at start, after a delete and on a refresh
        // result.
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void aboutPullTo() {
        //pullTo
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        // The adapter wraps dataSource itself, so list changes show after notifyDataSetChanged,
        // and this activity receives its edit, delete and order button clicks.
        adapter = new GoodManageListAdapter(this,dataSource,this,2);
        pullTo.setAdapter(adapter);
    }

    private void getData() {
        showDialog();
        // The first argument is fixed at 1; only the page number changes between calls.
        pre.getGroupOnGoodsList(1,pageNumber);

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);


        switch (requestCode){
            case 143:
                getGoodsSuccess(obj);
            break;

            case 145:
                deleteGoodsSuccess(obj);
            break;

        }

    }

    private void deleteGoodsSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        dismissDialog();
        // A successful delete reloads the list from page 1; the bean's message is shown as a toast
        // either way.
        if(isSuccess(bean)){
            initData();
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void getGoodsSuccess(Object obj) {
        GoodsManageGoodsListBean bean = (GoodsManageGoodsListBean) obj;
        if(isSuccess(bean)){
            if(pageNumber==1)
                dataSource.clear();
            dataSource.addAll(bean.getResult());
            // An empty page ends paging: if page 3 returns 0 items, isHaveMore becomes false and
            // the next pull up only shows the no-more-data toast.
            isHaveMore =(bean.getResult().size()>0);
            adapter.notifyDataSetChanged();
        }else if(pageNumber>1){
            pageNumber--;
        }
        dismissDialog();
        // Ends the pull animation for both pull directions, whether or not the page was accepted.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);

        switch (requestCode){
            case 143:
                if(pageNumber>1)
                    pageNumber--;
                dismissDialog();
                pullTo.onRefreshComplete();
            break;

            case 145:
                dismissDialog();
            break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null)
            return;

        // A result with request code 1024 whose result extra equals refresh reloads from page 1; a
        // result without an intent was already ignored above.
        switch (requestCode){
            /**刷新*/
            case 1024:
                String result = data.getStringExtra("result");
                if(TextUtils.equals("refresh",result)){
                    initData();
                }
                break;
        }
    }


    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // When the last page came back empty no request is sent, and the pull header is closed by
        // a task posted 500 ms later.
        if(isHaveMore){
            pageNumber++;
            getData();
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            },500);
        }
    }


    @Override
    public void onGoodsEditClick(View view, int position) {
        // Positions outside dataSource are ignored; the entry's id is passed to
        // GroupOnAddGoodsActivity.
        if(position>=0&&position<dataSource.size()){
            GroupOnAddGoodsActivity.goToActivity(this,dataSource.get(position).getId());
        }
    }

    @Override
    public void onGoodsDeleteClick(View view, int position) {
        current_deletePosition = position;
        aboutShowDeletePpw();
    }

    @Override
    public void onGoodsShangJia(View view, int position) {

        // Opens the order list for this entry's id; positions outside dataSource are ignored.
        if(position>=0&&position<dataSource.size()){
            GroupOnOrderListActivity.goToActivity(this,dataSource.get(position).getId());
        }

    }

    private void initPpw() {
        ppw = new DoubleSelectPpw();
        ppw.initPopupWindow(this,this);
    }

    private void aboutShowDeletePpw() {
        // The popup is created on the first delete and reused afterwards, with its message and
        // button texts set again on each show.
        if(ppw==null){
            initPpw();
        }

        ppw.setView(delete_message,"取消","确定");
        ppw.showPop(this,R.layout.activity_good_manage);
    }

    @OnClick(R.id.tvBtn_addGoods)
    public void onClick() {
        // Passes no id, unlike onGoodsEditClick, which passes the entry's id.
        GroupOnAddGoodsActivity.goToActivity(this,null);
    }

    @Override
    public void onMyLeftClick(View view, String message) {

        ppw.disMiss();

    }

    @Override
    public void onMyRightClick(View view, String message) {
        ppw.disMiss();

        showDialog();
        // Uses the position stored by onGoodsDeleteClick; the reply arrives in success or onFaild
        // as request 145.
        pre.deleteGoods(dataSource.get(current_deletePosition).getId());
    }
}
