/*
 * Shows a paged list of needs in a pull-to-refresh view, either the user's own or the general list
 * depending on the "type" argument, and lets the user phone a need's contact. A pull-down,
 * initData or a "refresh" result from the detail screen resets to page 1. A pull-up moves
 * pageNumber forward. Requests go through NeedsPre, and results return through success or onFaild
 * under codes 124 or 125. Those results fill dataSource, the list the adapter was built with. A
 * phone tap records the row, asks for CALL_PHONE, and on grant shows the reusable two-button popup
 * whose right button dials.
 */
package zaldelor.iningke.com.zaldelor.fragment.tallk;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.NeedsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.talk.NeedsCenterDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.NeedsCenterListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLPermissionFragment;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.NeedsPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

public class NeedsCenterFragment extends WLPermissionFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, DoubleSelectPpw.MyOnClickListener, NeedsCenterListAdapter.MyOnClickListener {

    private NeedsPre pre;
    private PullToRefreshListView pullTo;
    /**
     * Passed to the adapter at construction and only cleared or appended in place, never
     * reassigned.
     */
    private List<NeedsListBean.ResultBean> dataSource = new ArrayList<>();
    private NeedsCenterListAdapter adapter;
    /**
     * Read from the "type" argument. A value of 1 selects the user's own needs. Any other value,
     * including 0 when no arguments were given, selects the general list.
     */
    private int type;
    /**
     * Becomes false after an empty page; pull-up then stops requesting until a pull-down or reload
     * resets it.
     */
    private boolean isHaveMore = true;
    private int pageNumber = 1;
    private DoubleSelectPpw ppw;
    /**
     * Row index of the last phone tap; it starts at 0 and is read when the CALL_PHONE grant
     * arrives.
     */
    private int current_position = 0;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_needs_center;
    }

    @Override
    public void initView(View view) {
        pre = new NeedsPre(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        pullTo = (PullToRefreshListView) view.findViewById(R.id.common_pullToListView);
        abouPullTo();
    }

    private void abouPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        // The adapter also gets type, so rows can differ between the two list kinds.
        adapter = new NeedsCenterListAdapter(dataSource, this, type, this);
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
        // The same page counter drives both endpoints; only type decides which one is called.
        if (type == 1) {
            pre.getMyNeedsList(pageNumber);
        } else {
            pre.getNeedsList(pageNumber);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // The detail screen, opened for result, can return "refresh" under code 1003.
                // initData then reloads from page 1 and does not use its view argument, so passing
                // null is fine.
                case 1003:
                    String  resultType = data.getStringExtra("result");
                    if(TextUtils.equals(resultType,"refresh")){
                        initData(null);
                    }
                    break;
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            // Both codes carry a NeedsListBean, so they share one handler.
            case 124:
            case 125:
                getNeedsListSuccess(obj);
                break;
        }
    }

    private void getNeedsListSuccess(Object obj) {
        NeedsListBean bean = (NeedsListBean) obj;
        if (isSuccess(bean)) {
            // A first-page result replaces the list rather than adding to it, so a reload shows no
            // duplicates.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Any empty page ends paging; e.g. page 5 returning 0 items sets it false.
            isHaveMore = !(bean.getResult().size() <= 0);
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        pullTo.onRefreshComplete();
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Only the list requests roll back the page, but the dialog and refresh indicator are
        // closed for every failed request code.
        if ((requestCode == 124 || requestCode == 125) && pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions run one ahead of dataSource, so position 1 opens index 0. The flag tells the
        // detail screen whether this is the user's own list.
        NeedsCenterDetailActivity.goToActivityForResult(this, dataSource.get(position - 1), type == 1);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request was sent, so nothing else would end the refresh; the header is closed
            // after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void onCallPhoneClick(View view, int position) {
        current_position = position;
        requestPermission(2001,Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onImageClick(View view, int position, int groupPosition) {

    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 2001:
                // The popup is created once, on the first grant, and reused for later taps.
                if (ppw == null) {
                    initCallPhonePpw();
                }
                ppw.setView(dataSource.get(current_position).getPhone(), "取消", "拨号");
                ppw.showPop(getContext(), R.layout.activity_talk_main);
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
