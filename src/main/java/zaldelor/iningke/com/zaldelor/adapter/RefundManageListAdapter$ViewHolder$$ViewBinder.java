/*
 * Binds the thirteen view fields of a RefundManageListAdapter row holder: the texts for refund
 * number, date and status, the goods views, the amount views, and the two action buttons with
 * their container. bind finds each id with findRequiredView, which fails with the quoted field
 * name when the row layout lacks it. castView then gives each view the type of its field. unbind
 * sets all thirteen fields back to null in the same order.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class RefundManageListAdapter$ViewHolder$$ViewBinder<T extends RefundManageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a castView to the holder's declared field type, so changing a
   * view's type in the layout without changing the field breaks this cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_refundNo, "field 'tvRefundNo'");
    target.tvRefundNo = finder.<TextView>castView(view, R.id.tv_refundNo, "field 'tvRefundNo'");
    view = finder.findRequiredView(source, R.id.tv_refundDate, "field 'tvRefundDate'");
    target.tvRefundDate = finder.<TextView>castView(view, R.id.tv_refundDate, "field 'tvRefundDate'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.<TextView>castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.<ImageView>castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.<TextView>castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.<TextView>castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.<LinearLayout>castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_goodsAmount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.<TextView>castView(view, R.id.tv_goodsAmount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_refundAmount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.<TextView>castView(view, R.id.tv_refundAmount, "field 'tvRefundAmount'");
    view = finder.findRequiredView(source, R.id.ll_refundAmount, "field 'llRefundAmount'");
    target.llRefundAmount = finder.<LinearLayout>castView(view, R.id.ll_refundAmount, "field 'llRefundAmount'");
    view = finder.findRequiredView(source, R.id.ll_tvBtnContainer, "field 'llTvBtnContainer'");
    target.llTvBtnContainer = finder.<LinearLayout>castView(view, R.id.ll_tvBtnContainer, "field 'llTvBtnContainer'");
    view = finder.findRequiredView(source, R.id.tvBtn_left, "field 'tvBtnLeft'");
    target.tvBtnLeft = finder.<TextView>castView(view, R.id.tvBtn_left, "field 'tvBtnLeft'");
    view = finder.findRequiredView(source, R.id.tvBtn_right, "field 'tvBtnRight'");
    target.tvBtnRight = finder.<TextView>castView(view, R.id.tvBtn_right, "field 'tvBtnRight'");
  }

  /**
   * Clears every field that bind assigns; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvRefundNo = null;
    target.tvRefundDate = null;
    target.tvOrderStatus = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.llContainer = null;
    target.tvGoodsAmount = null;
    target.tvRefundAmount = null;
    target.llRefundAmount = null;
    target.llTvBtnContainer = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
  }
}
