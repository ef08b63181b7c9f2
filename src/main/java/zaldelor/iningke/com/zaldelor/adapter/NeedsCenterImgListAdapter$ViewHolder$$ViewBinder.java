/*
 * Binds the only view field of the image list holder, failing with an error naming itemImg if the
 * row lacks item_img, and clears it again in unbind.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class NeedsCenterImgListAdapter$ViewHolder$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.adapter.NeedsCenterImgListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
  }

  @Override
  public void unbind(T target) {
    target.itemImg = null;
  }
}
