/*
 * Binds each widget field of the order row holder to its view by resource ID and clears them
 * again. bind pairs findRequiredView with castView for fourteen fields; unbind nulls the same
 * fourteen.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

/**
 * T may be ViewHolder or a subclass, so the same binder fills either.
 */
public class MyOrderListAdapter$ViewHolder$$ViewBinder<T extends MyOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view just long enough to cast it into its field.
        View view;
        // Field names are camel case while most IDs use underscores, so the description string
        // names the field, not the ID.
        view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
        target.tvGoodsSize = finder.castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
        // The ID is spelled tv_GoodsPrice with a capital G, unlike the other IDs; layout and
        // binder must match exactly.
        view = finder.findRequiredView(source, R.id.tv_GoodsPrice, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_GoodsPrice, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goodCount, "field 'tvGoodCount'");
        target.tvGoodCount = finder.castView(view, R.id.tv_goodCount, "field 'tvGoodCount'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        // tv_totalCount keeps the ID's underscore style as its field name, unlike the other fields
        // here.
        view = finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'");
        target.tv_totalCount = finder.castView(view, R.id.tv_totalCount, "field 'tv_totalCount'");
        view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.tv_expressFee, "field 'tvExpressFee'");
        target.tvExpressFee = finder.castView(view, R.id.tv_expressFee, "field 'tvExpressFee'");
        // The two button views bound here are the ones the adapter later tags with the row
        // position.
        view = finder.findRequiredView(source, R.id.tvBtn_left, "field 'tvBtnLeft'");
        target.tvBtnLeft = finder.castView(view, R.id.tvBtn_left, "field 'tvBtnLeft'");
        view = finder.findRequiredView(source, R.id.tvBtn_right, "field 'tvBtnRight'");
        target.tvBtnRight = finder.castView(view, R.id.tvBtn_right, "field 'tvBtnRight'");
        // llBtnContainer is bound so the layout must contain it, though getView never touches it.
        view = finder.findRequiredView(source, R.id.ll_btn_container, "field 'llBtnContainer'");
        target.llBtnContainer = finder.castView(view, R.id.ll_btn_container, "field 'llBtnContainer'");
    }

    @Override
    public void unbind(T target) {
        // Must list every field bound above, or that field keeps a reference to its view after
        // unbinding.
        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsSize = null;
        target.tvGoodsPrice = null;
        target.tvGoodCount = null;
        target.llContainer = null;
        target.tv_totalCount = null;
        target.tvTotalPrice = null;
        target.tvExpressFee = null;
        target.tvBtnLeft = null;
        target.tvBtnRight = null;
        target.llBtnContainer = null;
    }
}
