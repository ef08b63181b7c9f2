/*
 * Binds ForgetPassword1Activity's two password fields to its layout after the parent binder runs.
 * A click on tv_submit goes to toFind, and unbind clears both fields.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class ForgetPassword1Activity$$ViewBinder<T extends ForgetPassword1Activity> extends WLActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view1;
        view1 = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
        target.et_newpwd = (EditText) finder.castView(view1, R.id.et_newpwd, "field 'et_newpwd'");
        view1 = finder.findRequiredView(source, R.id.et_repwd, "field 'et_repwd'");
        target.et_repwd = (EditText) finder.castView(view1, R.id.et_repwd, "field 'et_repwd'");

        // tv_submit is needed only for its click, so it gets no field.
        view1 = finder.findRequiredView(
                source, R.id.tv_submit, "method 'toFind'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFind(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // The parent is unbound first, then this screen's fields are cleared.
        super.unbind(target);
        target.et_newpwd = null;
        target.et_repwd = null;
    }
}
