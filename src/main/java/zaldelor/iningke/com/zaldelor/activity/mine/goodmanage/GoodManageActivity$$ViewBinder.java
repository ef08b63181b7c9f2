/*
 * Looks up each view the goods management layout must contain, stores it in the matching field of
 * GoodManageActivity, and wires the add-goods button to toAddGoods. bind runs the base binder
 * first, so whatever it sets is in place before these fields. unbind clears the same four fields.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class GoodManageActivity$$ViewBinder<T extends GoodManageActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.home_container, "field 'home_container'");
    target.home_container = finder.castView(view, R.id.home_container, "field 'home_container'");
    // The add button gets no field, only a listener. DebouncingOnClickListener ignores a tap that
    // comes before the previous one has been handled, so toAddGoods is not entered twice.
    view = finder.findRequiredView(source, R.id.bt_addGoods, "method 'toAddGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toAddGoods(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.radio1 = null;
    target.radio2 = null;
    target.radioGroup = null;
    target.home_container = null;
  }
}
