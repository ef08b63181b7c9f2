/*
 * Binds the views and the click handler that the list activity reads once its layout exists. bind
 * first lets the parent binder attach the inherited views, then finds the pull-to-refresh list and
 * the title image and sends title-area clicks to toAdd. unbind runs the parent's unbind and then
 * nulls only those two fields.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WL2Activity$$ViewBinder;

public class GuangGaoQuanListActivity$$ViewBinder<T extends GuangGaoQuanListActivity> extends WL2Activity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted text names the member in
    // that error.
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    view = finder.findRequiredView(source, R.id.title_right_imag, "field 'title_right_imag'");
    target.title_right_imag = finder.castView(view, R.id.title_right_imag, "field 'title_right_imag'");
    view = finder.findRequiredView(source, R.id.title_right, "method 'toAdd'");
    // Debouncing stops one quick double tap from calling toAdd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullTo = null;
    target.title_right_imag = null;
  }
}
