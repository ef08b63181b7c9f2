/*
 * Binds the ten view fields of the refund list row holder to the views of an inflated row, and
 * clears them again. ButterKnife calls bind when the holder's constructor runs ButterKnife.bind.
 * Each id is looked up in the row and cast to the field's type. unbind sets the same fields back
 * to null, so the holder no longer references the views.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class MyRefundListAdapter$ViewHolder$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.adapter.MyRefundListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_refundNo, "field 'tvRefundNo'");
    target.tvRefundNo = finder.castView(view, R.id.tv_refundNo, "field 'tvRefundNo'");
    view = finder.findRequiredView(source, R.id.tv_refundDate, "field 'tvRefundDate'");
    target.tvRefundDate = finder.castView(view, R.id.tv_refundDate, "field 'tvRefundDate'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.ll_refundAmount, "field 'llRefundAmount'");
    target.llRefundAmount = finder.castView(view, R.id.ll_refundAmount, "field 'llRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_goodsAmount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tv_goodsAmount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_refundAmount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tv_refundAmount, "field 'tvRefundAmount'");
  }

  @Override
  public void unbind(T target) {
    target.tvRefundNo = null;
    target.tvRefundDate = null;
    target.tvOrderStatus = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.llContainer = null;
    target.llRefundAmount = null;
    target.tvGoodsAmount = null;
    target.tvRefundAmount = null;
  }
}
