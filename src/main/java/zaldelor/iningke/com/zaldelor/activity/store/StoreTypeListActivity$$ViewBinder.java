/*
 * Connects StoreTypeListActivity's views and click handlers to an inflated layout. bind looks up
 * each required view by id, stores it in the target's field and attaches debounced click
 * listeners, while unbind sets those fields back to null. Both methods call the superclass first,
 * so WLActivity's own bindings are handled as well.
 */
package zaldelor.iningke.com.zaldelor.activity.store;

import android.view.View;

import zaldelor.iningke.com.zaldelor.R;

public class StoreTypeListActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.store.StoreTypeListActivity> extends zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onClick'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // The back image and the title_back container both forward to the same target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Nulling the fields drops the activity's references to its views once unbind runs.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.recycleView = null;
  }
}
