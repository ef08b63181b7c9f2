/*
 * Wires six rows of the settings screen to SettingActivity click handlers after the superclass
 * binder runs. Each row gets its own debounced listener. No view is stored in a field, so unbind
 * has nothing of its own to clear and only defers to the superclass.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends WLActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails if its id is missing from the layout, and its message names the
    // handler. The clicked view is passed on as the handler's argument.
    view = finder.findRequiredView(source, R.id.ll_suggest, "method 'onFanKui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanKui(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_daFen, "method 'onDaFen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaFen(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "method 'onClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aboutUs, "method 'onAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_modify_password, "method 'onModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPassword(p0);
      }
    });
    // On this screen, tv_logOut leads to onQuit, which clears the user data and closes the screen.
    view = finder.findRequiredView(source, R.id.tv_logOut, "method 'onQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
