/*
 * Binds BindPhoneActivity's annotated widget fields to views in its inflated layout and routes
 * clicks on two views to its handler methods. The parent binder runs first so inherited fields are
 * set before this screen's own. Each lookup uses findRequiredView, which fails with the given
 * description if the id is missing from the layout. unbind clears the fields again.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> extends WLActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view1;
        // getYZM is both a field and a click source, so one lookup feeds both the cast and the
        // listener.
        view1 = finder.findRequiredView(source, R.id.getYZM, "field 'getYZM' and method 'GetYZM'");
        target.getYZM = (TextView) finder.castView(view1, R.id.getYZM, "field 'getYZM'");
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap sends one code request.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.GetYZM(v);
            }
        });
        view1 = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (EditText) finder.castView(view1, R.id.phone, "field 'phone'");
        view1 = finder.findRequiredView(source, R.id.code, "field 'code_number'");
        target.code_number = (EditText) finder.castView(view1, R.id.code, "field 'code_number'");
        view1 = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
        target.et_newpwd = (EditText) finder.castView(view1, R.id.et_newpwd, "field 'et_newpwd'");
        view1 = finder.findRequiredView(source, R.id.et_repwd, "field 'et_repwd'");
        target.et_repwd = (EditText) finder.castView(view1, R.id.et_repwd, "field 'et_repwd'");

        // tv_submit is looked up only to attach the listener; no field holds it, so unbind has
        // nothing to clear for it.
        view1 = finder.findRequiredView(
                source, R.id.tv_submit, "method 'Submit'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Submit(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners stay on the views, which go away with the
        // activity.
        super.unbind(target);
        target.getYZM = null;
        target.phone = null;
        target.code_number = null;
        target.et_newpwd = null;
        target.et_repwd = null;
    }
}
