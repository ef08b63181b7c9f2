/*
 * Binds the pull-to-refresh list view with id common_pullToListView to ZanActivity's pullTo field
 * after the parent binder runs, and sets the field back to null on unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class ZanActivity$$ViewBinder<T extends ZanActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    // The lookup is required, so a layout without this id fails at bind time, and the quoted text
    // names the field.
    target.pullTo = (PullToRefreshListView) finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullTo = null;
  }
}
