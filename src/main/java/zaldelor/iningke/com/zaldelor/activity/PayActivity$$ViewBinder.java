/*
 * Binds the payment screen for ButterKnife. bind fills seven view fields and attaches debounced
 * click listeners: the two back controls call goBack, the three payment rows call onClick, and the
 * pay button calls pay. unbind nulls those seven fields after the base class releases its own,
 * while the listeners stay on the views.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class PayActivity$$ViewBinder<T extends PayActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the listener, since this view is both bound and
    // clickable.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.tv_payAmount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_payAmount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_yuEAmount, "field 'tvYuEAmount'");
    target.tvYuEAmount = finder.castView(view, R.id.tv_yuEAmount, "field 'tvYuEAmount'");
    // Each payment row is kept as a field, so PayActivity can read its selected state, and is also
    // sent to onClick, which changes that state.
    view = finder.findRequiredView(source, R.id.ll_pay_yuE, "field 'llPayYuE' and method 'onClick'");
    target.llPayYuE = finder.castView(view, R.id.ll_pay_yuE, "field 'llPayYuE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_aliPay, "field 'llPayAliPay' and method 'onClick'");
    target.llPayAliPay = finder.castView(view, R.id.ll_pay_aliPay, "field 'llPayAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_weiXin, "field 'llPayWeiXin' and method 'onClick'");
    target.llPayWeiXin = finder.castView(view, R.id.ll_pay_weiXin, "field 'llPayWeiXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // title_back has no field, only the back handler, so it is looked up with the method
    // description alone.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBack(p0);
      }
    });
    // pay takes no view argument, so the click is forwarded without p0.
    view = finder.findRequiredView(source, R.id.tvBtn_pay, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pay();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.tvPayAmount = null;
    target.tvYuEAmount = null;
    target.llPayYuE = null;
    target.llPayAliPay = null;
    target.llPayWeiXin = null;
  }
}
