/*
 * Shows the orders of one group-buy goods entry by placing an OrderManageListFragment in
 * ll_container, passing it the goodsId extra set by goToActivity together with a status of -1.
 * initData does nothing here.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.iningke.baseproject.BaseActivity;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.mine.ordermanage.OrderManageListFragment;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

/**
 * 团购订单管理
 */

public class GroupOnOrderListActivity extends WLActivity{


    public static void goToActivity(BaseActivity context, String goodsId){
        Intent intent = new Intent(context,GroupOnOrderListActivity.class);
        intent.putExtra("goodsId",goodsId);
        context.startActivity(intent);
    }



    @Override
    public int setLayoutId() {
        return R.layout.activity_group_on_order_list;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {

        String goodsId = getIntent().getStringExtra("goodsId");
        // A missing or empty goodsId shows a data error toast and closes the screen.
        if(TextUtils.isEmpty(goodsId)){
            UIUtils.showToastSafe(getString(R.string.data_error));
            finish();
        }

        setTitleText("订单");
        OrderManageListFragment fragment = new OrderManageListFragment();
        Bundle bundle = new Bundle();
        // The arguments bundle is attached before the fragment is added, as setArguments requires
        // it before the fragment is attached.
        bundle.putInt("status",-1);
        bundle.putString("goodsId",goodsId);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_container,fragment).commit();
    }

    @Override
    public void initData() {

    }

}
