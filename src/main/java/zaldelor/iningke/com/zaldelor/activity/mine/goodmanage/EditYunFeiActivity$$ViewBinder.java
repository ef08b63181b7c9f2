/*
 * Binds an EditYunFeiActivity to its layout. It stores the pull-to-refresh list in pullTo and
 * routes the confirm button, through a debouncing listener, to onConfirm, which takes no view
 * argument. unbind clears pullTo after the parent's unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class EditYunFeiActivity$$ViewBinder<T extends EditYunFeiActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.<PullToRefreshListView>castView(view, R.id.common_pullToListView, "field 'pullTo'");
    view = finder.findRequiredView(source, R.id.tvBtn_confirm, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped because onConfirm takes no parameters.
        target.onConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullTo = null;
  }
}
