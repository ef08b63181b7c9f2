/*
 * Binds the exhibition list screen's views to its fields: each required view is looked up in
 * source, cast into a field of the target, and, for clickable ids, given a listener that forwards
 * to target.onClick. unbind clears the same fields after the parent binder has run.
 */
package zaldelor.iningke.com.zaldelor.activity.exhibition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class ExhibitionListActivity$$ViewBinder<T extends ExhibitionListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so layout and
    // binder must change together.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onClick'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // ButterKnife's debouncing listener ignores a further click until the main thread re-enables
    // it, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    // title_back gets a click listener but no field, which is why unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the three bound fields are nulled; the views keep their click listeners.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
  }
}
