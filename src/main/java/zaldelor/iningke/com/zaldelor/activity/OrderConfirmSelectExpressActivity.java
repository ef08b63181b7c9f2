/*
 * Shows the shipping options for one goods id and returns the one the user taps. goToActivity
 * starts the screen for result 1022. initView reads the id and wires an adapter over dataSource,
 * and initData asks GoodsManagePre for the list. When success gets code 146, it refills dataSource
 * with only the priced entries. A tap arrives through onChangeSelected, which puts the chosen bean
 * in the result intent and closes the screen.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.ExpressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetExpressListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.EditYunFeiAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;

/**
 * Class Note:
 * 选择快递方式
 */
public class OrderConfirmSelectExpressActivity extends WLActivity implements EditYunFeiAdapter.MyOnClickListener {
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.listView)
    ListView listView;
    private String goodsId;
    private GoodsManagePre pre;
    private ArrayList<ExpressListBean> dataSource = new ArrayList<>();
    private EditYunFeiAdapter adapter;

    /**
     * 跳转到本页面
     */
    public static void goToActivity(BaseActivity activity, String goodsId) {
        Intent intent = new Intent(activity, OrderConfirmSelectExpressActivity.class);
        intent.putExtra("goodsId", goodsId);
        // The choice comes back as extra "expressBean" under result code 1022.
        activity.startActivityForResult(intent, 1022);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_confirm_select_express;
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        if (TextUtils.isEmpty(goodsId)) {
            UIUtils.showToastSafe(getString(R.string.data_error));
            // finish only schedules closing, so the rest of initView still runs; initData then
            // skips the request because the id is empty.
            finish();
        }

        pre = new GoodsManagePre(this);
        setTitleText("选择快递方式");
        // The adapter holds this same dataSource list, so the later clear and add calls, followed
        // by notifyDataSetChanged, are what refresh the rows.
        adapter = new EditYunFeiAdapter(dataSource, this, true);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(goodsId)) {
            showDialog();
            pre.getExpressList(goodsId);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 146:
                getExpressListSuccess(obj);
                break;
        }
    }

    /**
     * 获取快递方式列表 返回数据
     */
    private void getExpressListSuccess(Object obj) {
        GetExpressListBean bean = (GetExpressListBean) obj;
        if (isSuccess(bean)) {
            // Old rows are dropped only when the response succeeds; on failure the list stays as
            // it was. Example: prices "10", "-1" and "" leave one row, the "10" entry.
            dataSource.clear();
            ExpressListBean expressBean;
            for (int i = 0; i < bean.getResult().size(); i++) {
                expressBean = bean.getResult().get(i);
                if (TextUtils.isEmpty(expressBean.getPrice()) || TextUtils.equals(expressBean.getPrice(), "-1")) {
                    //price 为 -1 表示不可提供
                } else {
                    dataSource.add(expressBean);
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The loading dialog from initData is closed whether or not the response succeeded.
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 146:
                dismissDialog();
                break;
        }
    }

    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onChangeSelected(View view, int position) {
        // Flips the tapped row's flag and returns that bean right away, so only one selection
        // leaves the screen per visit.
        dataSource.get(position).setSelect(!dataSource.get(position).isSelect());
        adapter.notifyDataSetChanged();
        setResult(dataSource.get(position));
        finish();
    }

    private void setResult(ExpressListBean expressListBean) {
        Intent intent = new Intent();
        intent.putExtra("expressBean", expressListBean);
        setResult(1022, intent);
    }
}
