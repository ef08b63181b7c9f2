/*
 * Edits the shipping options of one goods item and which of them are selected. If the caller
 * passes a non-empty list in "dataSource", that list is shown as is. Otherwise GoodsManagePre
 * fetches the list for goodsId, and the reply comes back through success with request code 146.
 * The adapter's onChangeSelected callback toggles an entry's selection. Confirm checks that every
 * selected entry has a price, then returns the list with result code 1013.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.ExpressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetExpressListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.EditYunFeiAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;

public class EditYunFeiActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, EditYunFeiAdapter.MyOnClickListener {
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;

    private ArrayList<ExpressListBean> dataSource = new ArrayList<>();
    private EditYunFeiAdapter adapter;

    private boolean isHaveMore = true;
    private int pageNumber = 1;
    private GoodsManagePre pre;
    private String goodsId;
    /**
     * Set to false when the caller supplied entries, so initData only refreshes the list and sends
     * no request.
     */
    private boolean isNeedGetData = true;


    public static void goToActivityForResult(BaseActivity context, ArrayList<ExpressListBean> result, String goodsId) {
        Intent intent = new Intent(context, EditYunFeiActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("dataSource", result);
        context.startActivityForResult(intent, 1013);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_yunfei;
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        ArrayList<ExpressListBean> data = (ArrayList<ExpressListBean>) getIntent().getSerializableExtra("dataSource");
        if (data != null && data.size() > 0) {
            isNeedGetData = false;
            dataSource.clear();
            dataSource.addAll(data);
        }
        pre = new GoodsManagePre(this);
        setTitleText("商品运费");
        abouPullTo();
    }

    private void abouPullTo() {
        // DISABLED turns off pull gestures. The refresh listener is still registered, but only the
        // code paths below would call it.
        pullTo.setMode(PullToRefreshBase.Mode.DISABLED);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);

        adapter = new EditYunFeiAdapter(dataSource, this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (isNeedGetData) {
            isHaveMore = true;
            pageNumber = 1;
            getData();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * pageNumber is not sent to the request. It only decides whether getExpressListSuccess clears
     * the list first.
     */
    private void getData() {
        showDialog();
        pre.getExpressList(goodsId);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick(R.id.tvBtn_confirm)
    public void onConfirm() {
        // Any selected entry with an empty price stops confirmation and shows a toast. For
        // example, a selected entry with price "" blocks it, while an unselected one with "" does
        // not.
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).isSelect() && TextUtils.isEmpty(dataSource.get(i).getPrice())) {
                UIUtils.showToastSafe("请编辑运费");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("dataSource", dataSource);
        setResult(1013, intent);
        finish();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            // 146 is the request code of the express list request. Any other code is left to the
            // parent's success.
            case 146:
                getExpressListSuccess(obj);
                break;
        }
    }

    private void getExpressListSuccess(Object obj) {
        GetExpressListBean bean = (GetExpressListBean) obj;
        if (isSuccess(bean)) {
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            for (ExpressListBean resultBean : dataSource) {
                // An entry is preselected only when its price is non-empty and not "-1". So "12"
                // is selected, while "" and "-1" are not.
                resultBean.setSelect(!TextUtils.isEmpty(resultBean.getPrice()) && !TextUtils.equals("-1", resultBean.getPrice()));
            }
            // An empty page marks that there is no more data, and onPullUpToRefresh then stops
            // requesting.
            if (bean.getResult().size() <= 0) {
                isHaveMore = false;
            } else {
                isHaveMore = true;
            }
            adapter.notifyDataSetChanged();
        }
        // These steps also run when isSuccess fails, so the progress dialog and the refresh
        // indicator are always closed.
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallBack, Throwable ex) {
        super.onFaild(requestCode, isOnCallBack, ex);
        switch (requestCode) {
            case 146:
                // A failed request only closes the dialog, and the current list is kept.
                dismissDialog();
                break;
        }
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
            // The refresh is completed after a 500 ms delay instead of right away, after the toast
            // saying there is no more data.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onChangeSelected(View v, int position) {
        // Toggling changes only the flag and keeps any price already entered.
        dataSource.get(position).setSelect(!dataSource.get(position).isSelect());
        adapter.notifyDataSetChanged();
    }
}
