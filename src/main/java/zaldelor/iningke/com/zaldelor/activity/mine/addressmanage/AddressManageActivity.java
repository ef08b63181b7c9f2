/*
 * Lists the user's saved addresses and lets the user pick one, edit or delete it, or make it the
 * default. initData resets paging and fetches the list through AddressPre, and replies return
 * through success or onFaild keyed by request code. Tapping a row either hands the address back to
 * the caller, when opened from order confirmation, or opens AddAddressActivity in edit mode. When
 * that screen returns a refresh result, the list loads again.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.addressmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AddressListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.AddressManageListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.AddressPre;

public class AddressManageActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, AddressManageListAdapter.MyOnItemClickListener {

    @Bind(R.id.common_listview)
    PullToRefreshListView pullTo;
    AddressManageListAdapter adapter;
    List<AddressListBean.ResultBean> list = new ArrayList<>();
    private AddressPre pre;


    /**
     * Page 1 means the next reply replaces the list instead of extending it.
     */
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    private boolean isFromOrderConfirm = false;

    /**
     * 1017 is also the result code onItemClick sets when it returns a picked address.
     */
    public static void goToActivity(BaseActivity activity, boolean isFromOrderConfirm) {
        Intent intent = new Intent(activity, AddressManageActivity.class);
        intent.putExtra("isFromOrderConfirm", isFromOrderConfirm);
        activity.startActivityForResult(intent, 1017);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {
        isHaveMore = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void initView() {
        isFromOrderConfirm = getIntent().getBooleanExtra("isFromOrderConfirm", false);
        pre = new AddressPre(this);
        setTitleText("地址管理");
        abouPullTo();
    }

    private void abouPullTo() {
        // With the mode DISABLED, pulling does not trigger the refresh callbacks below.
        pullTo.setMode(PullToRefreshBase.Mode.DISABLED);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);

        adapter = new AddressManageListAdapter(this, list);
        pullTo.setAdapter(adapter);
    }

    @OnClick(R.id.bt_addAddress)
    public void toAddAddress(View view) {
        AddAddressActivity.goToActivityForResult(this, null, false);
    }

    private void getData() {
        showDialog();
        pre.getAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the child screen closes without setting a result, is ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1009:
                // Only the "refresh" marker from AddAddressActivity.setResultData triggers a
                // reload from page 1.
                if (TextUtils.equals(data.getStringExtra("result"), "refresh")) {
                    initData();
                }
                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 119:
                setDefaultSuccess(obj);
                break;
            case 121:
                getAddressListSuccess(obj);
                break;
        }
    }

    /**
     * On success the dialog is left for getAddressListSuccess to close, since getData shows it
     * again.
     */
    private void setDefaultSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)) {
            getData();
        } else {
            dismissDialog();
        }
    }

    private void getAddressListSuccess(Object obj) {
        AddressListBean bean = (AddressListBean) obj;
        if (isSuccess(bean)) {
            // A first load or pull-down has page 1, so the old rows are cleared, while page 2
            // appends. isHaveMore turns false only when the whole list is empty after adding.
            if (pageNumber == 1)
                list.clear();
            list.addAll(bean.getResult());
            isHaveMore = list.size() <= 0 ? false : true;
            adapter.notifyDataSetChanged();
        }
        // The dialog and refresh indicator close even when the reply reports failure.
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 119:
                dismissDialog();
                break;
            case 121:
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions in the list view count one header row before the first address, so position 1
        // becomes list index 0.
        position = position - 1;
        if (isFromOrderConfirm) {
            Intent intent = new Intent();
            intent.putExtra("addressBean", list.get(position));
            setResult(1017, intent);
            finish();
            return;
        }
        AddAddressActivity.goToActivityForResult(this, list.get(position), true);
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
            // With nothing more to load, the refresh indicator is closed after 500 ms instead of
            // by a reply.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500L);

        }
    }

    @Override
    public void onEditClick(View view, int position) {
        AddAddressActivity.goToActivityForResult(this, list.get(position), true);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // Opens the same edit screen as onEditClick, where isShowDelete being true makes the
        // delete button visible.
        AddAddressActivity.goToActivityForResult(this, list.get(position), true);
    }

    @Override
    public void onIsDefaultClick(View view, int position) {
        // A view already in selected state sends nothing. Otherwise the server is asked to make
        // this address the default, and setDefaultSuccess reloads the list.
        if (!view.isSelected()) {
            showDialog();
            pre.setDefaultAddress("" + list.get(position).getId());
        }
    }

}
