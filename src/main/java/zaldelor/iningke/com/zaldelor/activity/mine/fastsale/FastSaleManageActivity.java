/*
 * Manages a paged pull-to-refresh list of goods with add, edit and delete. GoodsManagePre sends
 * the requests, and success and onFaild dispatch their results on request code 143 for the list
 * and 145 for a delete. Deleting takes two steps: the row position is stored, a DoubleSelectPpw
 * confirmation popup is shown, and its right button sends the delete. Add and edit open
 * FastSaleAddGoodsActivity. A result for request 1023 whose "result" extra equals "refresh"
 * reloads the list from page 1.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.fastsale;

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

public class FastSaleManageActivity extends WLActivity implements  PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, GoodManageListAdapter.MyOnClickListener, DoubleSelectPpw.MyOnClickListener {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;

    /**
     * Shared by reference with the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<GoodsManageGoodsListBean.ResultBean> dataSource=new ArrayList<>();
    private GoodsManagePre pre;
    private GoodManageListAdapter adapter;

    /**
     * 1-based page for the list request; it goes up on pull-up and is stepped back when that page
     * is rejected or fails.
     */
    private int pageNumber=1;
    /**
     * Turns false after an empty page; a pull-up then shows a toast instead of sending a request.
     */
    private boolean isHaveMore=true;
    /**
     * Stays -1 until a delete button is clicked, then holds the row index that the confirmation
     * popup acts on.
     */
    private int current_deletePosition=-1;

    /**
     * Created on the first delete click and reused for every later one.
     */
    private DoubleSelectPpw ppw;
    private String delete_message = "您确定要删除此商品吗？";

    @Override
    public int setLayoutId() {
        return R.layout.activity_fast_sale_manage;
    }

    @Override
    public void initView() {


        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("抢购管理");

        aboutPullTo();

        // Created before initData runs, because getData depends on it.
        pre=new GoodsManagePre(this);
    }

    @Override
    public void initData() {
        pageNumber=1;
        isHaveMore=true;
        getData();
    }

    private void aboutPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter=new GoodManageListAdapter(this,dataSource,this,3);
        pullTo.setAdapter(adapter);
    }

    private void getData() {
        showDialog();
        // The first argument is always 1; only the page changes between calls.
        pre.getFastSaleGoodsList(1,pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            // 143 is the list request and 145 the delete.
            case 143: //获取商品数据
                getGoodsSuccess(obj);
                break;
            case 145: //删除商品
                // A successful delete reloads page 1 instead of removing the row locally; the
                // returned message is toasted whether or not it succeeded.
                BaseBean bean = (BaseBean) obj;
                dismissDialog();
                if (isSuccess(bean)) {
                    initData();
                }
                UIUtils.showToastSafe(bean.getMsg());
                break;
        }
    }

    private void getGoodsSuccess(Object obj) {
        GoodsManageGoodsListBean bean = (GoodsManageGoodsListBean) obj;
        if (isSuccess(bean)){
            // Page 1 replaces the list, and later pages are appended to it.
            if (pageNumber==1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // An empty page ends paging: if page 4 returns 0 items, the next pull-up shows
            // no_more_data and sends no request.
            isHaveMore=bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        }else if (pageNumber>1){
            pageNumber--;
        }
        dismissDialog();
        // Ends the refresh animation whether or not the page was accepted.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            // A failed later page is rolled back the same way a rejected one is, so the next
            // pull-up retries it.
            case 143: //获取商品失败
                if (pageNumber>1){
                    pageNumber--;
                }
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
        // Results that come back with no Intent are ignored for every request code.
        if (data !=null){
            switch (requestCode){
                case 1023:
                    String result =data.getStringExtra("result");
                    // TextUtils.equals is false when the extra is missing, so only an explicit
                    // "refresh" triggers a reload.
                    if (TextUtils.equals("refresh",result)){
                        initData();
                    }
                    break;
            }
        }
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
                this.finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber=1;
        isHaveMore=true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The pull-up sends a request only while isHaveMore is true; otherwise the else branch
        // ends the pull without one.
        if (isHaveMore){
            pageNumber++;
            getData();
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is sent on this path, so no result handler will end the pull-up; it is
            // ended here after 500 ms.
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
        // Positions outside dataSource are ignored; a valid one opens the edit screen with that
        // row's id.
        if (position>=0 && position<dataSource.size()){
            FastSaleAddGoodsActivity.goToActivity(this,dataSource.get(position).getId());
        }
    }

    @Override
    public void onGoodsDeleteClick(View view, int position) {
        // Stored for onMyRightClick, which reads the row only after the user confirms in the
        // popup.
        current_deletePosition=position;
        aboutShowDeletePpw();
    }

    @Override
    public void onGoodsShangJia(View view, int position) {

    }

    /**
     * Passes null where the edit path passes a row id.
     */
    @OnClick(R.id.tvBtn_addGoods)
    public void onClick() {
        // 新增商品
        FastSaleAddGoodsActivity.goToActivity(this,null);
    }

    private void initPpw() {
        // The activity is passed both as the host and as the listener for the popup's two buttons.
        ppw = new DoubleSelectPpw();
        ppw.initPopupWindow(FastSaleManageActivity.this, FastSaleManageActivity.this);
    }

    private void aboutShowDeletePpw(){
        if (ppw == null) {
            initPpw();
        }
        // The message and button labels are set again on every show; the left button cancels and
        // the right one confirms.
        ppw.setView(delete_message, "取消", "确定");
        ppw.showPop(FastSaleManageActivity.this, R.layout.activity_good_manage);
    }


    @Override
    public void onMyLeftClick(View view, String message) {
        // Cancel only closes the popup and leaves current_deletePosition unchanged.
        ppw.disMiss();
    }

    @Override
    public void onMyRightClick(View view, String message) {
        // Closes the popup, then sends the delete for the stored row's id; the outcome arrives as
        // request code 145.
        ppw.disMiss();
        showDialog();
        pre.deleteGoods(dataSource.get(current_deletePosition).getId());
    }
}
