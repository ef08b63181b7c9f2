/*
 * Fills the two cover ImageView fields of a magazine row holder when ButterKnife binds it, and
 * sets both to null in unbind.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class MagazineListAdapter$ViewHolder$$ViewBinder<T extends MagazineListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID makes findRequiredView throw, and the quoted field name is used in that error
    // message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
  }

  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.ivRight = null;
  }
}
