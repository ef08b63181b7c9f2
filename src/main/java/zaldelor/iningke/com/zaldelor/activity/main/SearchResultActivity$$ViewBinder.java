/*
 * Binds three views to SearchResultActivity's fields after the parent binder runs: the search text
 * box, the pull-to-refresh scroll view and the results grid. Unbind sets the same three fields
 * back to null after the parent has unbound.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup here is required, so a layout missing any of these ids fails at bind time, and
    // the message names the field.
    view = finder.findRequiredView(source, R.id.maintop_searchtext, "field 'maintop_searchtext'");
    target.maintop_searchtext = (EditText) finder.castView(view, R.id.maintop_searchtext, "field 'maintop_searchtext'");
    view = finder.findRequiredView(source, R.id.common_scrollview, "field 'pullTo'");
    target.pullTo = (PullToRefreshScrollView) finder.castView(view, R.id.common_scrollview, "field 'pullTo'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.maintop_searchtext = null;
    target.pullTo = null;
    target.gridView = null;
  }
}
