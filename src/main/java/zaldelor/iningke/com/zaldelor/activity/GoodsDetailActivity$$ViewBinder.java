/*
 * Binds the goods-detail screen's views to fields on the target activity and routes their clicks
 * to its handler methods, after the parent binder has bound its own views. bind looks up each view
 * by id in source, casts it into a field where one is named, and attaches a debouncing listener
 * where a handler is named. unbind runs the parent first and then nulls exactly the fields bind
 * assigned, so a view added to or removed from one method must be changed in the other too.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WL2Activity$$ViewBinder;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> extends WL2Activity$$ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not found in source; the description string names the
   * field and method so the error points at what could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views the activity inherits are bound before this class's
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onTitleClick'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onTitleClick once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    // The three tab buttons get fields only; their clicks are not routed here, because the
    // activity reacts to the radio group's checked-change instead.
    view = finder.findRequiredView(source, R.id.radioBtn_goods, "field 'radioBtnGoods'");
    target.radioBtnGoods = finder.castView(view, R.id.radioBtn_goods, "field 'radioBtnGoods'");
    view = finder.findRequiredView(source, R.id.radioBtn_goodsDetail, "field 'radioBtnGoodsDetail'");
    target.radioBtnGoodsDetail = finder.castView(view, R.id.radioBtn_goodsDetail, "field 'radioBtnGoodsDetail'");
    view = finder.findRequiredView(source, R.id.radioBtn_goodsComment, "field 'radioBtnGoodsComment'");
    target.radioBtnGoodsComment = finder.castView(view, R.id.radioBtn_goodsComment, "field 'radioBtnGoodsComment'");
    view = finder.findRequiredView(source, R.id.title_red_point, "field 'titleRedPoint' and method 'onTitleClick'");
    target.titleRedPoint = finder.castView(view, R.id.title_red_point, "field 'titleRedPoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_fl_right, "field 'title_fl_right' and method 'onTitleClick'");
    target.title_fl_right = finder.castView(view, R.id.title_fl_right, "field 'title_fl_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // The collect button is both stored in a field, which the activity reads to show collected
    // state, and wired to the shared onClick, which tells buttons apart by view id.
    view = finder.findRequiredView(source, R.id.tvBtn_collect, "field 'tvBtnCollect' and method 'onClick'");
    target.tvBtnCollect = finder.castView(view, R.id.tvBtn_collect, "field 'tvBtnCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete button has its own handler, deleteGoods, rather than going through onClick.
    view = finder.findRequiredView(source, R.id.tvBtn_delete, "field 'tvBtnDelete' and method 'deleteGoods'");
    target.tvBtnDelete = finder.castView(view, R.id.tvBtn_delete, "field 'tvBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteGoods(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_noShiXiao, "field 'll_noShiXiao'");
    target.ll_noShiXiao = finder.castView(view, R.id.ll_noShiXiao, "field 'll_noShiXiao'");
    view = finder.findRequiredView(source, R.id.ll_shiXiao, "field 'll_shiXiao'");
    target.ll_shiXiao = finder.castView(view, R.id.ll_shiXiao, "field 'll_shiXiao'");
    // From here on the views are only wired to handlers and kept in no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onTitleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_imag, "method 'onTitleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    // These four buttons all go to onClick, which picks the action from the clicked view's id.
    view = finder.findRequiredView(source, R.id.tvBtn_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_store, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_addShoppingCar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_buyRightNow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // These eleven assignments mirror the eleven fields assigned in bind, in the same order.
    target.titleBackImag = null;
    target.radioBtnGoods = null;
    target.radioBtnGoodsDetail = null;
    target.radioBtnGoodsComment = null;
    target.titleRedPoint = null;
    target.title_fl_right = null;
    target.radioGroup = null;
    target.tvBtnCollect = null;
    target.tvBtnDelete = null;
    target.ll_noShiXiao = null;
    target.ll_shiXiao = null;
  }
}
