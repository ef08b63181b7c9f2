/*
 * Shows a paged, pull-to-refresh list of goods that the user ticks and then returns to the caller.
 * initData and pull-down reset pageNumber to 1 and request through AdPre, while pull-up asks for
 * the next page only while isHaveMore holds. Responses with request code 139 come into success,
 * which replaces the list for page 1 and appends for later pages; failures roll pageNumber back.
 * Selection state lives in SelectGoodsAdapter, and confirm returns its count and ids with result
 * code 1001.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AboutGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.SelectGoodsAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.AdPre;

public class SelectGoodsActivity extends WLActivity implements SelectGoodsAdapter.MyOnClickListener, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;
    @Bind(R.id.tvBtn_selectAll)
    TextView tvBtnSelectAll;
    @Bind(R.id.tv_selectNumber)
    TextView tvSelectNumber;
    @Bind(R.id.tvBtn_confirm)
    TextView tvBtnConfirm;
    @Bind(R.id.title_back)
    RelativeLayout titleBack;
    private SelectGoodsAdapter adapter;
    private List<AboutGoodsListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Incremented before a next-page request so success knows which page came back, and
     * decremented again if that page fails.
     */
    private int pageNumber = 1;
    /**
     * Set false once a page comes back empty; pull-up then shows a toast instead of requesting.
     */
    private boolean isHaveMore = true;
    private AdPre pre;

    public static void goToActivityForResult(BaseActivity activity) {
        Intent intent = new Intent(activity, SelectGoodsActivity.class);
        // Request code 1001 equals the result code set in onConfirmClick.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public void initView() {
        pre = new AdPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("选择商品");
        aboutPullTo();
    }

    private void aboutPullTo() {
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new SelectGoodsAdapter(this, dataSource, this);
        pullTo.setOnRefreshListener(this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData() {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        showDialog();
        pre.getAboutGoodsList(pageNumber);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 139:
                getAboutGoodsListSuccess(obj);
                break;
        }

    }

    private void getAboutGoodsListSuccess(Object obj) {
        AboutGoodsListBean bean = (AboutGoodsListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 clears the list before adding, so a refresh does not duplicate rows; later
            // pages append.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());

            // Any non-empty page keeps paging on, so the end of the data is found only by one
            // extra request that returns nothing.
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        // Ends the pull indicator whichever branch ran.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 139:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }

    @Override
    public void onSelectImgClick(View view, int position) {
        // The adapter owns the selection state; the count label is refreshed from it after every
        // change.
        adapter.setItemSelect(position);
        tvSelectNumber.setText(adapter.getSelectCount() + "");
    }

    @OnClick(R.id.tvBtn_confirm)
    public void onConfirmClick() {
        // Nothing is returned without at least one selection; otherwise the count goes back as a
        // string under result and the adapter's ids under ids.
        if (adapter.getSelectCount() == 0) {
            UIUtils.showToastSafe("请选择关联商品");
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", "" + adapter.getSelectCount());
            intent.putExtra("ids", adapter.getSelectIds());
            setResult(1001, intent);
            finish();
        }
    }

    @OnClick(R.id.tvBtn_selectAll)
    public void selectAllClick() {
        // The button's own selected state is flipped and passed on, so the first tap selects all
        // and the next tap passes false.
        tvBtnSelectAll.setSelected(!tvBtnSelectAll.isSelected());
        adapter.setSelectAll(tvBtnSelectAll.isSelected());
        tvSelectNumber.setText(adapter.getSelectCount() + "");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is incremented before getData because the request reads pageNumber.
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is made, so no callback would end the pull; onRefreshComplete is posted
            // 500 ms later to stop the indicator.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }
}
