/*
 * Connects FastSaleListActivity's annotated fields and back-button clicks to the views of its
 * layout, after the parent binder has bound the fields inherited from WLActivity. bind looks up
 * each view by id, casts it into its field and attaches click listeners that call goBack. unbind
 * clears the same fields.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class FastSaleListActivity$$ViewBinder<T extends FastSaleListActivity> extends WLActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field or method in its last argument if
   * the layout has no view with that id, so a renamed view id must be matched here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // The back image is both stored in a field and used as a click target. The debouncing listener
    // drops repeat taps that arrive before the current one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tv_hour'");
    target.tv_hour = finder.castView(view, R.id.tv_hour, "field 'tv_hour'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tv_minute'");
    target.tv_minute = finder.castView(view, R.id.tv_minute, "field 'tv_minute'");
    view = finder.findRequiredView(source, R.id.tv_seconds, "field 'tv_seconds'");
    target.tv_seconds = finder.castView(view, R.id.tv_seconds, "field 'tv_seconds'");
    // title_back has no field; it is looked up only to send its clicks to the same goBack.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goBack(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_seconds = null;
  }
}
