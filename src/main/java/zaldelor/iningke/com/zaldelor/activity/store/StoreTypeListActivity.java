/*
 * Shows the goods categories of one shop in a vertical list and opens the goods list of a tapped
 * category. The shop id arrives as the "id" extra. initView reads it, creates the ShopPre
 * presenter and the list, and then initData shows a dialog and asks ShopPre for the categories.
 * The response comes back through success with request code 200, which replaces dataSource and
 * refreshes the adapter, while onFaild with the same code only closes the dialog. dataSource is
 * shared by the adapter and the item click handler, so a row position indexes straight into it.
 */
package zaldelor.iningke.com.zaldelor.activity.store;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ShopGoodsCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsListActivity;
import zaldelor.iningke.com.zaldelor.adapter.StoreTypeListAdapter;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.StoreTypeListViewHolder;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.ShopPre;

/**
 * 商品分类列表
 */

public class StoreTypeListActivity extends WLActivity implements StoreTypeListViewHolder.MyOnClickListener{


    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    private String id;
    private StoreTypeListAdapter adapter;
    private List<ShopGoodsCategoryListBean.ResultBean> dataSource = new ArrayList<>();
    private ShopPre pre;

    /**
     * @param context
     * @param shopId  店铺的id
     */
    public static void goToActivity(Context context, String shopId) {
        // Starts the screen with the shop id under the "id" extra, which is the key initView reads
        // back.
        Intent intent = new Intent(context, StoreTypeListActivity.class);
        intent.putExtra("id", shopId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_store_type_list;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // A missing extra and an empty string are treated alike: both show the data error toast
        // and finish the screen.
        if (TextUtils.isEmpty(id)) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            finish();
        }

        pre = new ShopPre(this);
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("商品分类");

        aboutRecyclerView();
    }

    private void aboutRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // dataSource and this activity are handed to the adapter, and the activity implements the
        // view holder's click listener interface.
        adapter = new StoreTypeListAdapter(dataSource, this);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showDialog();
        pre.getShopGoodsCategoryList(id);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 200:
                getShopGoodsCategoryListSuccess(obj);
                break;
        }
    }

    private void getShopGoodsCategoryListSuccess(Object obj) {
        ShopGoodsCategoryListBean bean= (ShopGoodsCategoryListBean) obj;
        // Only a successful bean replaces the list, but the dialog is dismissed either way, so it
        // does not stay open after a response.
        if (isSuccess(bean)){
            dataSource.clear();
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 200:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Both back controls do the same thing: they close the screen.
     */
    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onStoreTypeItemClick(View view, int position) {
        // position indexes dataSource directly, so the tapped row's name and id are passed to the
        // goods list screen.
        GoodsListActivity.goToActivity(this,dataSource.get(position).getName(),dataSource.get(position).getId());
    }
}
