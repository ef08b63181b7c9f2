/*
 * Connects the seven view fields of a GoodsDetailCommentListAdapter row holder to their layout ids
 * through ButterKnife, and clears them on unbind. bind looks up each id under the given source
 * with findRequiredView and then casts the view to the field's type. unbind sets the same seven
 * fields to null so the holder stops referencing the row's views.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class GoodsDetailCommentListAdapter$ViewHolder$$ViewBinder<T extends GoodsDetailCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when the id is missing from the source or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.circleImageView_head, "field 'circleImageViewHead'");
    target.circleImageViewHead = finder.castView(view, R.id.circleImageView_head, "field 'circleImageViewHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
  }

  @Override public void unbind(T target) {
    target.circleImageViewHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvDate = null;
    target.ll_container = null;
    target.ratingBar = null;
  }
}
