/*
 * Connects the size-picker screen's layout to the fields and click handlers of
 * GoodsSelectSizeActivity. bind runs the parent binder first. It then looks up each required view
 * in source by id, casts it into the matching field on target, and adds debouncing click listeners
 * that pass the clicked view to onClick, goBack or aboutConfirm. unbind calls the parent, then
 * sets the same eight fields back to null. It leaves the listeners on the views.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.FlowRadioGroup;

public class GoodsSelectSizeActivity$$ViewBinder<T extends GoodsSelectSizeActivity> extends WLActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the quoted field or method if the layout has
   * no view with that id, so every id listed here must exist in the screen's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // A single local is reused for every lookup, so each listener has to be attached before the
    // next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.flowRadioGroup, "field 'flowRadioGroup'");
    target.flowRadioGroup = finder.castView(view, R.id.flowRadioGroup, "field 'flowRadioGroup'");
    // The minus text button is both a field and a click target: its field lets aboutSub enable or
    // disable it, and its click goes to onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.tvBtn_sub, "field 'tvBtnSub' and method 'onClick'");
    target.tvBtnSub = finder.castView(view, R.id.tvBtn_sub, "field 'tvBtnSub'");
    // ButterKnife's debouncing listener drops further clicks until its re-enable runnable has run
    // on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.tvBtn_add, "field 'tvBtnAdd' and method 'onClick'");
    target.tvBtnAdd = finder.castView(view, R.id.tvBtn_add, "field 'tvBtnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goodsStock, "field 'tvGoodsStock'");
    target.tvGoodsStock = finder.castView(view, R.id.tv_goodsStock, "field 'tvGoodsStock'");
    // The three close views are bound only for clicks and have no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_top, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_close_container, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goBack(p0);
      }
    });
    // The add and subtract rows go to the same onClick as the text buttons, so tapping either the
    // row or the text changes the count.
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sub, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_confirm, "method 'aboutConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.aboutConfirm(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivGoodsImg = null;
    target.flowRadioGroup = null;
    target.tvBtnSub = null;
    target.tvGoodsNumber = null;
    target.tvBtnAdd = null;
    target.scrollView = null;
    target.tvGoodsPrice = null;
    target.tvGoodsStock = null;
  }
}
