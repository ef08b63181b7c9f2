/*
 * Looks up each view of one goods row by its resource id and stores it in the matching field of a
 * GoodsOrderConfirmGoodsListAdapter.ViewHolder, then clears those fields on unbind. It is called
 * with the row view as source when the holder is bound through ButterKnife. findRequiredView fails
 * for an id missing from the layout, and castView converts the view to the field's declared type.
 * The quoted field names appear only in error messages.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class GoodsOrderConfirmGoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsOrderConfirmGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fifteen find-then-cast pairs, one per holder field. A missing id or a view of the wrong class
   * makes binding fail at that pair instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvBtn_sub, "field 'tvBtnSub'");
    target.tvBtnSub = finder.castView(view, R.id.tvBtn_sub, "field 'tvBtnSub'");
    view = finder.findRequiredView(source, R.id.ll_sub, "field 'llSub'");
    target.llSub = finder.castView(view, R.id.ll_sub, "field 'llSub'");
    view = finder.findRequiredView(source, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.tvBtn_add, "field 'tvBtnAdd'");
    target.tvBtnAdd = finder.castView(view, R.id.tvBtn_add, "field 'tvBtnAdd'");
    view = finder.findRequiredView(source, R.id.tv_goodsNumber_noAddSub, "field 'tv_goodsNumber_noAddSub'");
    target.tv_goodsNumber_noAddSub = finder.castView(view, R.id.tv_goodsNumber_noAddSub, "field 'tv_goodsNumber_noAddSub'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.ll_with_add_sub, "field 'll_with_add_sub'");
    target.ll_with_add_sub = finder.castView(view, R.id.ll_with_add_sub, "field 'll_with_add_sub'");
    // ll_express is the one id this holder binds beyond the other row holder. getView tags it with
    // the row position so onClick can report an express selection.
    view = finder.findRequiredView(source, R.id.ll_express, "field 'll_express'");
    target.ll_express = finder.castView(view, R.id.ll_express, "field 'll_express'");
    view = finder.findRequiredView(source, R.id.tv_expressCompany, "field 'tv_expressCompany'");
    target.tv_expressCompany = finder.castView(view, R.id.tv_expressCompany, "field 'tv_expressCompany'");
    view = finder.findRequiredView(source, R.id.tv_expressFee, "field 'tv_expressFee'");
    target.tv_expressFee = finder.castView(view, R.id.tv_expressFee, "field 'tv_expressFee'");
  }

  /**
   * Nulls exactly the fifteen fields bind assigned. Any field added to bind needs its own line
   * here too.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.tvGoodsPrice = null;
    target.tvBtnSub = null;
    target.llSub = null;
    target.tvGoodsNumber = null;
    target.tvBtnAdd = null;
    target.tv_goodsNumber_noAddSub = null;
    target.llAdd = null;
    target.ll_container = null;
    target.ll_with_add_sub = null;
    target.ll_express = null;
    target.tv_expressCompany = null;
    target.tv_expressFee = null;
  }
}
