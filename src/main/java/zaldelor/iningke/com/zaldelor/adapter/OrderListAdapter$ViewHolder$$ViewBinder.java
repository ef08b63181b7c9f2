/*
 * Binds the fourteen row views of OrderListAdapter.ViewHolder. bind finds each view by resource id
 * in the source, casts it to the field's declared type and assigns it in field order, and unbind
 * sets the same fields back to null.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups are required: if the row layout lacks one of these ids or the view has another
   * type, the finder fails with a message naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    // OrderListAdapter later resizes this image view to a square whose side is the measured height
    // of llContainer, which is bound below.
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.tv_GoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_GoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goodCount, "field 'tvGoodCount'");
    target.tvGoodCount = finder.castView(view, R.id.tv_goodCount, "field 'tvGoodCount'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'");
    target.tv_totalCount = finder.castView(view, R.id.tv_totalCount, "field 'tv_totalCount'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_expressFee, "field 'tvExpressFee'");
    target.tvExpressFee = finder.castView(view, R.id.tv_expressFee, "field 'tvExpressFee'");
    // These two button views are the only ones OrderListAdapter registers as click sources, and it
    // tells them apart by these ids.
    view = finder.findRequiredView(source, R.id.tvBtn_left, "field 'tvBtnLeft'");
    target.tvBtnLeft = finder.castView(view, R.id.tvBtn_left, "field 'tvBtnLeft'");
    view = finder.findRequiredView(source, R.id.tvBtn_right, "field 'tvBtnRight'");
    target.tvBtnRight = finder.castView(view, R.id.tvBtn_right, "field 'tvBtnRight'");
    view = finder.findRequiredView(source, R.id.ll_btn_container, "field 'llBtnContainer'");
    target.llBtnContainer = finder.castView(view, R.id.ll_btn_container, "field 'llBtnContainer'");
  }

  /**
   * Clearing every field lets the row views be released. The holder must be bound again before its
   * fields are read.
   */
  @Override public void unbind(T target) {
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
