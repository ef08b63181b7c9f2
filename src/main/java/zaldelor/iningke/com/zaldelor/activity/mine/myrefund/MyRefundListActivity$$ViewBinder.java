/*
 * Binds MyRefundListActivity's views for ButterKnife. After the parent binder runs, bind finds the
 * back icon, title text and pull-to-refresh list by id and stores them in the activity's fields.
 * It attaches debouncing click listeners to the back icon and to title_back, and both call goBack.
 * unbind clears the three fields after the parent's unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myrefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MyRefundListActivity$$ViewBinder<T extends MyRefundListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view surfaces at bind time.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    // The layout id common_pullToListView is bound to the field pullTo; the description string
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    // title_back only gets the click handler and is not stored in a field.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After these assignments the view fields are null, so code that runs after unbind must not
    // touch them.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
  }
}
