/*
 * Wires the registration layout to a RegisterActivity. bind finds each required view in source,
 * casts it, and stores the code button and four text fields on the target. Clicks on the code
 * button and the submit button go to their handlers through debouncing listeners. unbind clears
 * the five stored fields after the parent binder's own cleanup.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The getYZM view is both stored as a field and given a click listener, so one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.getYZM, "field 'getYZM' and method 'getYZM'");
    target.getYZM = finder.castView(view, R.id.getYZM, "field 'getYZM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getYZM(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The layout id code is stored in the field code_number.
    view = finder.findRequiredView(source, R.id.code, "field 'code_number'");
    target.code_number = finder.castView(view, R.id.code, "field 'code_number'");
    view = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
    target.et_newpwd = finder.castView(view, R.id.et_newpwd, "field 'et_newpwd'");
    view = finder.findRequiredView(source, R.id.et_repwd, "field 'et_repwd'");
    target.et_repwd = finder.castView(view, R.id.et_repwd, "field 'et_repwd'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The listeners stay on their views; only the field references are released.
    target.getYZM = null;
    target.phone = null;
    target.code_number = null;
    target.et_newpwd = null;
    target.et_repwd = null;
  }
}
