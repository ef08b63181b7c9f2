/*
 * Binds the pull-to-refresh list with id common_listview to the activity's pullTo field after the
 * base activity's views are bound, and clears that field on unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.mygroupon;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class GroupOnOrderListActivity$$ViewBinder<T extends GroupOnOrderListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout has no common_listview, so
    // the layout must contain that id.
    view = finder.findRequiredView(source, R.id.common_listview, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_listview, "field 'pullTo'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullTo = null;
  }
}
