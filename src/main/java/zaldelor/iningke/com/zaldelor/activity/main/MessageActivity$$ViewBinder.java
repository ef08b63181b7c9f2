/*
 * Finds the pull-to-refresh list after the parent binder has bound the inherited views, and nulls
 * it after the parent's unbind. A layout without the listView id fails at bind time.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.listView, "field 'pullTo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullTo = null;
  }
}
