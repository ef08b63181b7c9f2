/*
 * Shows a paged list of ads in a pull-to-refresh view and lets the user phone an ad's contact. A
 * pull-down or initData resets to page 1, and a pull-up moves pageNumber forward. Each request
 * goes through AdPre, and its result returns through success or onFaild under request code 123.
 * Pages are added to dataSource, the list the adapter was built with, and page 1 clears it first.
 * A phone tap stores the row index and asks for CALL_PHONE; only when that is granted is the
 * reusable two-button popup filled and shown.
 */
package zaldelor.iningke.com.zaldelor.fragment.tallk;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AdListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.admanage.AdManageDetailsActivity;
import zaldelor.iningke.com.zaldelor.adapter.BusinessAdListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLPermissionFragment;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.AdPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

public class BusinessAdFragment extends WLPermissionFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, BusinessAdListAdapter.MyOnClickListener, DoubleSelectPpw.MyOnClickListener{
    private PullToRefreshListView pullTo;
    private AdPre pre;
    /**
     * The list passed to the adapter at construction; it is only cleared and appended in place,
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<AdListBean.ResultBean> dataSource = new ArrayList<>();
    private BusinessAdListAdapter adapter;
    /**
     * Becomes false once a page comes back empty; pull-up then stops requesting until a pull-down
     * resets it.
     */
    private boolean isHaveMore = true;
    /**
     * One-based page to request. Pull-up raises it before the request, and a failed or rejected
     * page lowers it back.
     */
    private int pageNumber = 1;
    private DoubleSelectPpw ppw;
    /**
     * Row index of the last phone tap, kept while the permission request is pending; -1 means no
     * tap yet, and the grant handler then skips the popup.
     */
    private int current_click_phone = -1;
    @Override
    public int setLayoutId() {
        return R.layout.fragment_business_ad;
    }

    @Override
    public void initView(View view) {
        pre = new AdPre(this);
        pullTo = (PullToRefreshListView) view.findViewById(R.id.common_pullToListView);
        abouPullTo();
    }

    private void abouPullTo() {
        // BOTH turns on pull-down (reload from page 1) and pull-up (next page), which arrive in
        // the two OnRefreshListener2 callbacks.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new BusinessAdListAdapter(dataSource,this,this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData(View view) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    protected void loadData() {

    }

    private void getData() {
        showDialog(null);
        pre.getAdList(pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            // Only the ad-list result is handled here; any other code is left to the base class.
            case 123:
                getAdListSuccess(obj);
                break;
        }
    }

    private void getAdListSuccess(Object obj) {
        AdListBean bean = (AdListBean) obj;
        if(isSuccess(bean)){
            // A first-page result replaces the list, so a pull-down refresh does not duplicate
            // rows.
            if(pageNumber == 1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Any empty page ends paging; e.g. page 4 returning 0 items sets it false, while any
            // non-empty page keeps it true.
            isHaveMore = !(bean.getResult().size() <= 0);
            adapter.notifyDataSetChanged();
        }else if(pageNumber > 1){
            pageNumber--;
        }
        // Dialog and refresh indicator are closed whether or not the bean succeeded, so the list
        // is not left spinning.
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 123:
                // Same rollback as a rejected result, so a network failure on page 3 also leaves
                // the counter at 2.
                if(pageNumber > 1){
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of dataSource, so position 1 opens dataSource.get(0).
        AdManageDetailsActivity.goToActivity(this,dataSource.get(position - 1));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if(isHaveMore){
            pageNumber++;
            getData();
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request was sent, so nothing else would end the refresh; the header is closed by
            // hand after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            },500);
        }
    }

    @Override
    public void onCallPhoneClick(View view, int position) {
        current_click_phone = position;
        requestPermission(2001,Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onBusinessHorGoodsItemClick(View view, int position, int groupPosition) {
        UIUtils.showToastSafe("商品点击"+groupPosition+position);
    }



    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                if (ppw == null) {
                    initCallPhonePpw();
                }
                // Skips the popup when a grant arrives before any row's phone button was tapped.
                if(current_click_phone >=0){
                    ppw.setView(dataSource.get(current_click_phone).getPhone(), "取消", "拨号");
                    ppw.showPop(getContext(), R.layout.activity_talk_main);
                }
                break;
        }
    }
    private void initCallPhonePpw(){
        ppw = new DoubleSelectPpw();
        ppw.initPopupWindow(getContext(),this);
    }
    @Override
    public void onPermissionDenied(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                UIUtils.showToastSafe("权限拒绝");
                break;
        }
    }

    @Override
    public void onMyLeftClick(View view, String message) {
        ppw.disMiss();
    }

    @Override
    public void onMyRightClick(View view, String message) {
        // The right button dials the message string it receives and then closes the popup.
        AppUtils.call(message,getContext());
        ppw.disMiss();
    }
}
