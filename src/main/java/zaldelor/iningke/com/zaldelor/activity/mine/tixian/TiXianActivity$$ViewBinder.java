/*
 * Binds the withdraw form for ButterKnife: after the base binder runs, it puts the balance text
 * and the amount and account inputs into fields, and sends debounced clicks on the submit button
 * to submit with the clicked view. unbind calls the base first and nulls those three fields,
 * leaving the listener on the button. A missing id or a view of another type makes the lookup
 * throw, naming the field or method in the message.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = (TextView) finder.castView(view, R.id.jine, "field 'jine'");
    view = (View) finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = (EditText) finder.castView(view, R.id.et_money, "field 'et_money'");
    view = (View) finder.findRequiredView(source, R.id.et_zhifubao, "field 'et_zhifubao'");
    target.et_zhifubao = (EditText) finder.castView(view, R.id.et_zhifubao, "field 'et_zhifubao'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.jine = null;
    target.et_money = null;
    target.et_zhifubao = null;
  }
}
