/*
 * Fills the nine view fields of a comment row holder by ID when ButterKnife binds it: the goods
 * image, name and type, the container, the delete area, the content, the image grid, the rating
 * bar and the date. unbind sets the same nine fields to null, so the holder no longer points at
 * the row's views.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class MyCommentListAdapter$ViewHolder$$ViewBinder<T extends MyCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast happens as a pair on the shared view variable. If any ID is missing from
   * the inflated layout, the bind stops at that field with an error naming it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type, such as ImageView or
    // GridView. A view of a different type fails here instead of later.
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsType, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goodsType, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_commentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_commentDate, "field 'tvCommentDate'");
    target.tvCommentDate = finder.castView(view, R.id.tv_commentDate, "field 'tvCommentDate'");
  }

  /**
   * Only these fields are cleared here. The grid adapter stored in the gridView's tag is left as
   * it is on the view.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsType = null;
    target.llContainer = null;
    target.llDelete = null;
    target.tvCommentContent = null;
    target.gridView = null;
    target.ratingBar = null;
    target.tvCommentDate = null;
  }
}
