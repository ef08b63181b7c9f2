/*
 * Connects MainActivity's tab RadioGroup and its fragment container to the activity's fields after
 * the parent binder has run. unbind clears both fields after the parent clears its own. No click
 * listeners are set here, because tab changes are handled by the listener that MainActivity
 * installs itself.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WL2Activity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends WL2Activity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both lookups are required, so the main layout must contain radio_group and home_container.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.home_container, "field 'home_container'");
    target.home_container = finder.castView(view, R.id.home_container, "field 'home_container'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.radioGroup = null;
    target.home_container = null;
  }
}
