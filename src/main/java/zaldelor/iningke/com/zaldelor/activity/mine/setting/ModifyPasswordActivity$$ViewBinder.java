/*
 * Binds the password screen's title views and its three password fields into
 * ModifyPasswordActivity after the superclass binder runs. Both back controls are wired to goBack,
 * and tv_logOut is wired to onClick. unbind nulls the five stored fields; the views that only take
 * clicks are never stored.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> extends WLActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the id is missing, findRequiredView fails and uses the text argument to name the binding.
    // This view is both stored and given a debounced listener that calls goBack.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.et_oldPwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_oldPwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confirmPwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.et_confirmPwd, "field 'etConfirmPwd'");
    // title_back only gets a listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // On this screen, tv_logOut submits the password change. It calls the no-argument onClick, so
    // the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.tv_logOut, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
  }
}
