/*
 * Attaches FastSaleManageActivity's annotated views and click handlers on top of the parent
 * binder. bind requires each id to exist in the layout, casts three of the views into the target's
 * fields, and wires the back views to goBack and the add button to onClick. unbind clears those
 * three fields after the parent has unbound its own.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.fastsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class FastSaleManageActivity$$ViewBinder<T extends FastSaleManageActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // Clicks on the back image are debounced and go only to goBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    // title_back is bound only for clicks, with no field, and routes to the same goBack as the
    // image.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // The add button is also bound only for clicks and calls the no-argument onClick, so the
    // clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.tvBtn_addGoods, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three fields are nulled; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
  }
}
