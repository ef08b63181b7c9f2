/*
 * Finds the common_listview view in the source and assigns it to the activity's pullTo field after
 * the superclass binding, and unbind sets that field back to null.
 */
package zaldelor.iningke.com.zaldelor.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class NewsCollectionActivity$$ViewBinder<T extends NewsCollectionActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the view is missing, findRequiredView throws an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.common_listview, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_listview, "field 'pullTo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The superclass unbinds first, and then the activity's view reference is dropped.
    target.pullTo = null;
  }
}
