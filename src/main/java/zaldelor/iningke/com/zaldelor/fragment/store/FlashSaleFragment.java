/*
 * Lists a shop's flash-sale goods, fetched page by page through ShopPre, above a countdown shown
 * in three text views. initData requests page 1, and getMoreData requests later pages while
 * isHaveMore holds. Replies arrive in success or onFaild under request code 162. The first page of
 * each load hands the result's end date to the base class through startTime. The base class then
 * drives setTimeView with the remaining hours, minutes and seconds, and calls countDownEnd when
 * the time runs out. Ending the countdown reloads from page 1, so both the goods and the end date
 * are fetched again.
 */
package zaldelor.iningke.com.zaldelor.fragment.store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.FastSaleListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.FlashSaleListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLCountDownFragment;
import zaldelor.iningke.com.zaldelor.pre.ShopPre;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

public class FlashSaleFragment extends WLCountDownFragment implements FlashSaleListAdapter.MyOnClickListener, AdapterView.OnItemClickListener{

    private MyListView listView;
    private FlashSaleListAdapter adapter;
    private ShopPre pre;
    private String shopId;
    /**
     * One-based page of the latest request; it is raised by getMoreData and lowered again when
     * that page is not delivered.
     */
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    /**
     * Receive the three time parts passed to setTimeView.
     */
    private TextView tv_hour, tv_minute, tv_seconds;

    private List<FastSaleListBean.ResultBean.GoodsListBean> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_flash_sale;
    }

    @Override
    public void initView(View view) {
        shopId = getArguments().getString("shopId");
        pre = new ShopPre(this);
        listView = (MyListView) view.findViewById(R.id.listView);

        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_minute = (TextView) view.findViewById(R.id.tv_minute);
        tv_seconds = (TextView) view.findViewById(R.id.tv_seconds);
        listView.setFocusable(false);
        aboutListView();
    }

    private void aboutListView(){
        adapter = new FlashSaleListAdapter(dataSource,this,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData(View view) {
        pageNumber = 1;
        // Clearing the end-of-list flag here lets a countdown-triggered reload page again from the
        // start.
        isHaveMore = true;
        showDialog(null);
        pre.getShopFastSaleGoodsList(shopId,pageNumber);
    }


    public void getMoreData(){
        if (isHaveMore){
            pageNumber++;
            showDialog(null);
            pre.getShopFastSaleGoodsList(shopId,pageNumber);
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case 162:
                getShopGoodsListSuccess(obj);
                break;
        }
    }

    private void getShopGoodsListSuccess(Object obj){
        FastSaleListBean bean = (FastSaleListBean) obj;
        if (isSuccess(bean)){
            if (pageNumber == 1){
                // Only page 1 starts the countdown, so the timer is restarted when paging restarts
                // and is left running when later pages are appended.
                startTime(bean.getResult().getEndDate());
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult().getGoodsList());
            // An empty goods list marks the last page; for example, if page 3 has no goods, the
            // next getMoreData call only shows a toast.
            isHaveMore = bean.getResult().getGoodsList().size() <= 0 ? false : true;
            adapter.notifyDataSetChanged();
        }else if (pageNumber > 1){
            // A reply that is not a success rolls back the increment, so pageNumber stays on the
            // last page that loaded.
            pageNumber--;
        }
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 162:
                // The same rollback applies to a failed request; page 1 is never lowered.
                if (pageNumber > 1){
                    pageNumber--;
                }
                dismissDialog();
                break;
        }
    }

    @Override
    protected void setTimeView(String hour, String minute, String seconds) {
        tv_hour.setText(hour);
        tv_minute.setText(minute);
        tv_seconds.setText(seconds);
    }

    @Override
    protected void countDownEnd() {
        // initData does not use its view argument, so null is enough to reset paging and fetch
        // page 1 again.
        initData(null);
    }

    @Override
    public void onGrabClick(View view, int position) {
        // The grab button and a row tap both open the detail screen for the item at that position
        // in dataSource.
        GoodsDetailActivity.goToActivity(getContext(),dataSource.get(position).getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsDetailActivity.goToActivity(getContext(),dataSource.get(position).getId());
    }
}
