/*
 * Edits the list of goods spec entries. The caller's list comes from the "dataSource" extra, or
 * else one blank entry is used, and it is shown through GoodsEditSpecListAdapter. The adapter's
 * add and delete callbacks grow or shrink the shared dataSource and then refresh the whole list.
 * Confirm returns the list under "goodsSizeBean" with result code 1014, while back finishes with
 * no result set.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageGoodsSizeListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.GoodsEditSpecListAdapter;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.GoodsEditSpecViewHolder;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

/**
 * Describe:商品规格编辑页面
 */
public class EditSpecActivity extends WLActivity implements GoodsEditSpecViewHolder.MyOnClickListener {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<GoodsManageGoodsSizeListBean.ResultBean> dataSource = new ArrayList<>(); //商品规格数据源
    private GoodsEditSpecListAdapter adapter;

    /**
     * Request code 1014 is also the result code that onConfirm sets.
     */
    public static void goToActivityForResult(BaseActivity context, ArrayList<GoodsManageGoodsSizeListBean.ResultBean> dataSource) {
        Intent intent = new Intent(context, EditSpecActivity.class);
        intent.putExtra("dataSource", dataSource);
        context.startActivityForResult(intent, 1014);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_spec;
    }

    @Override
    public void initView() {
        // The list is filled before aboutRecyclerView builds the adapter over that same list
        // object. Empty or missing input becomes one blank entry, so the screen always shows at
        // least one row.
        ArrayList<GoodsManageGoodsSizeListBean.ResultBean> data = (ArrayList<GoodsManageGoodsSizeListBean.ResultBean>) getIntent().getSerializableExtra("dataSource");
        if (data != null && data.size() > 0) {
            dataSource.clear();
            dataSource.addAll(data);
        } else {
            dataSource.add(new GoodsManageGoodsSizeListBean.ResultBean());
        }
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("商品规格");
        aboutRecyclerView();
    }

    private void aboutRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GoodsEditSpecListAdapter(dataSource, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAddGoodsClick(View view, int position) {
        // The tapped position is ignored, and the new blank entry always goes at the end.
        dataSource.add(new GoodsManageGoodsSizeListBean.ResultBean());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteGoodsClick(View view, int position) {
        // Removing shifts every later entry down by one, which is why the whole list is refreshed,
        // not just one row.
        dataSource.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View setLayoutView() {
        return null;
    }


    /**
     * Both back views just finish, so the caller gets no result data.
     */
    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void goBack(View v) {
        switch (v.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.tvBtn_confirm)
    public void onConfirm(View v){
        // The list is returned under "goodsSizeBean", which is a different key from the
        // "dataSource" extra it arrived under.
        Intent intent=new Intent();
        intent.putExtra("goodsSizeBean",dataSource);
        setResult(1014,intent);
        finish();
    }
}
