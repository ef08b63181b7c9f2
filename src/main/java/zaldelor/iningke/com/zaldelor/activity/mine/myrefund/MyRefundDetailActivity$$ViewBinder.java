/*
 * Binds MyRefundDetailActivity's views for ButterKnife. bind runs the parent binder first, then
 * finds each required view by resource id and stores the back icon, title text and RecyclerView in
 * the activity's fields. It also sends clicks on both the back icon and the title_back view to the
 * activity's goBack. unbind clears the same fields after the parent's unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myrefund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MyRefundDetailActivity$$ViewBinder<T extends MyRefundDetailActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id shows up at bind time and not later as a null field.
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
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // title_back is only wired to goBack and is not kept in a field; the debouncing listener drops
    // rapid repeat clicks.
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

    // After unbind these fields are null, so any code that touches them later sees null.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.recycleView = null;
  }
}
