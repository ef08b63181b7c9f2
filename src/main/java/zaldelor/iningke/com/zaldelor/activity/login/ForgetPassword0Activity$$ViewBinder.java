/*
 * Binds ForgetPassword0Activity's phone field, code field and code button to views in its layout,
 * after the parent binder's fields. Clicks on getYZM and tv_submit go to GetYZM and Submit. unbind
 * clears the three fields.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class ForgetPassword0Activity$$ViewBinder<T extends ForgetPassword0Activity> extends WLActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view1;
        // One lookup serves both the getYZM field and its click handler.
        view1 = finder.findRequiredView(source, R.id.getYZM, "field 'getYZM' and method 'GetYZM'");
        target.getYZM = (TextView) finder.castView(view1, R.id.getYZM, "field 'getYZM'");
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

        // Submit is bound only as a click target; no field is kept for tv_submit.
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
        // Unlike the bind-phone binder, this one has no password fields to clear, although the
        // shared layout may contain them.
        super.unbind(target);
        target.getYZM = null;
        target.phone = null;
        target.code_number = null;
    }
}
