/*
 * Fills the seven view fields of FlashSaleListAdapter.ViewHolder from the item layout by id, and
 * clears them again on unbind. findRequiredView fails when a view id is missing from the layout,
 * and castView converts each found view to the type of the field it is assigned to.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class FlashSaleListAdapter$ViewHolder$$ViewBinder<T extends FlashSaleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The string given with each id names the target field, for the message raised when that view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsStock, "field 'tvGoodsStock'");
    target.tvGoodsStock = finder.castView(view, R.id.tv_goodsStock, "field 'tvGoodsStock'");
    view = finder.findRequiredView(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goodsPriceMarket, "field 'tvGoodsPriceMarket'");
    target.tvGoodsPriceMarket = finder.castView(view, R.id.tv_goodsPriceMarket, "field 'tvGoodsPriceMarket'");
    view = finder.findRequiredView(source, R.id.tvBtn_grab, "field 'tvBtnGrab'");
    target.tvBtnGrab = finder.castView(view, R.id.tvBtn_grab, "field 'tvBtnGrab'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsStock = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceMarket = null;
    target.tvBtnGrab = null;
    target.ll_container = null;
  }
}
