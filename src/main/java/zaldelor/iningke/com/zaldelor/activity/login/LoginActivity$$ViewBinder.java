/*
 * Connects the login screen's layout to a LoginActivity instance. bind looks up each required view
 * in source, stores the two text fields on the target, and attaches debouncing click listeners
 * that forward to the target's handlers. unbind clears the stored fields. In both methods the
 * parent binder runs first, so inherited bindings are in place before these.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when source has no view with this id, and the quoted string names
    // the binding in that error. The layout id et_phone is stored in the field et_phont.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phont'");
    target.et_phont = finder.castView(view, R.id.et_phone, "field 'et_phont'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.wangji_password, "method 'forgetPassword'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches
    // forgetPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.forgetPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'toRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toRegister(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.submit(p0);
      }
    });
    // All three social-login icons call the same otherLogin(View), which tells them apart by the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.iv_login_QQ, "method 'otherLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.otherLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_WeChat, "method 'otherLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.otherLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_WeiBo, "method 'otherLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.otherLogin(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listeners stay attached to their views.
    target.et_phont = null;
    target.et_password = null;
  }
}
