/*
 * Binds ImgGridViewAdapter.ViewHolder's itemImg to the required item_img view for ButterKnife,
 * failing if the layout lacks it, and clears the field again in unbind.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class ImgGridViewAdapter$ViewHolder$$ViewBinder<T extends ImgGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
  }

  @Override public void unbind(T target) {
    target.itemImg = null;
  }
}
