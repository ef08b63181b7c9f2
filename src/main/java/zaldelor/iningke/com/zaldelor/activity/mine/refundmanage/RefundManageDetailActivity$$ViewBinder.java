package zaldelor.iningke.com.zaldelor.activity.mine.refundmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class RefundManageDetailActivity$$ViewBinder<T extends RefundManageDetailActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class fields are bound before these.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, with the quoted field and
    // method names in the message. Any id removed from activity_refund_manage_detail fails here at
    // bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.tv_refundNo, "field 'tvRefundNo'");
    target.tvRefundNo = finder.castView(view, R.id.tv_refundNo, "field 'tvRefundNo'");
    view = finder.findRequiredView(source, R.id.tv_refundStatus, "field 'tvRefundStatus'");
    target.tvRefundStatus = finder.castView(view, R.id.tv_refundStatus, "field 'tvRefundStatus'");
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tv_goodsAmount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tv_goodsAmount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tv_refundAmount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tv_refundAmount, "field 'tvRefundAmount'");
    view = finder.findRequiredView(source, R.id.ll_refundAmount, "field 'llRefundAmount'");
    target.llRefundAmount = finder.castView(view, R.id.ll_refundAmount, "field 'llRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason'");
    target.tvRefundReason = finder.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'");
    // Both bottom buttons route to onClick. The debouncing listener ignores further taps until the
    // first has been handled, which keeps a fast double tap from sending two refund or delete
    // requests.
    view = finder.findRequiredView(source, R.id.tvBtn_left, "field 'tvBtn_left' and method 'onClick'");
    target.tvBtn_left = finder.castView(view, R.id.tvBtn_left, "field 'tvBtn_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_right, "field 'tvBtn_right' and method 'onClick'");
    target.tvBtn_right = finder.castView(view, R.id.tvBtn_right, "field 'tvBtn_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back gets a listener but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.tvRefundNo = null;
    target.tvRefundStatus = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.llContainer = null;
    target.tvGoodsAmount = null;
    target.tvRefundAmount = null;
    target.llRefundAmount = null;
    target.tvRefundReason = null;
    target.tvBtn_left = null;
    target.tvBtn_right = null;
  }
}
