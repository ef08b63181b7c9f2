/*
 * Binds GoodsListActivity's views after the base binder has bound its own. Each required view is
 * looked up in the source by id and cast into the matching field on the target. Both back controls
 * get debounced click listeners that call goBack. Unbind clears the same fields so the activity
 * drops its view references.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id bound
    // here. This view is both stored as a field and used as a click target.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.common_pullToLGridView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToLGridView, "field 'pullTo'");
    // title_back is bound only for its click, so no field keeps it and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  /**
   * Clears only the fields this binder set, after the base class has cleared its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
  }
}
