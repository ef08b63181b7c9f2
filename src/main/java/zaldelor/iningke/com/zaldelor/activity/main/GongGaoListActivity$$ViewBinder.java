/*
 * Binds GongGaoListActivity's pull-to-refresh list field to common_pullToListView after the parent
 * binder's fields, failing if the layout has no such id, and clears the field again on unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class GongGaoListActivity$$ViewBinder<T extends GongGaoListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullTo = null;
  }
}
