/*
 * Connects the store details screen's fields to views in the inflated layout and routes their
 * clicks to the screen's handler methods. bind runs the parent binder first, then looks up each
 * view by resource id, casts it into the matching field and, for clickable ones, attaches a
 * debouncing listener that calls onClick, onSwitch or onTitle. unbind reverses only the field
 * part: after the parent's unbind it sets every field this class assigned back to null.
 */
package zaldelor.iningke.com.zaldelor.activity.store;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class StoreDetailsActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.store.StoreDetailsActivity> extends zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder<T> {
  /**
   * The description strings passed with each lookup are used only in the error text;
   * findRequiredView fails with an exception instead of returning null when the id is absent, so a
   * layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Called first so the fields and listeners of the parent screen type are in place before this
    // type's own views are looked up.
    super.bind(finder, target, source);

    View view;
    // castView checks the found view against the field's declared type and reports the description
    // if the cast fails, so the field types in the activity must match the widgets in the layout.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.circleImageView_storeImg, "field 'circleImageViewStoreImg'");
    target.circleImageViewStoreImg = finder.castView(view, R.id.circleImageView_storeImg, "field 'circleImageViewStoreImg'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_followNumber, "field 'tvFollowNumber'");
    target.tvFollowNumber = finder.castView(view, R.id.tv_followNumber, "field 'tvFollowNumber'");
    // One lookup serves both the field and the click handler: the same view is stored in ivFollow
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
    target.ivFollow = finder.castView(view, R.id.iv_follow, "field 'ivFollow'");
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
    // click is handled, further clicks on any of these views are dropped until the flag is
    // re-enabled from the main thread's queue; this keeps a double tap from sending two requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_orderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_orderNumber, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress'");
    target.tvStoreAddress = finder.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_store_phone, "field 'tvStorePhone'");
    target.tvStorePhone = finder.castView(view, R.id.tv_store_phone, "field 'tvStorePhone'");
    view = finder.findRequiredView(source, R.id.ll_callPhone, "field 'llCallPhone' and method 'onClick'");
    target.llCallPhone = finder.castView(view, R.id.ll_callPhone, "field 'llCallPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each of the three tabs has two clickable views, the text button and its surrounding layout,
    // and all six call onSwitch with the clicked view, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.tvBtn_allGoods, "field 'tvBtnAllGoods' and method 'onSwitch'");
    target.tvBtnAllGoods = finder.castView(view, R.id.tvBtn_allGoods, "field 'tvBtnAllGoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_allGoods, "field 'llAllGoods' and method 'onSwitch'");
    target.llAllGoods = finder.castView(view, R.id.ll_allGoods, "field 'llAllGoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBtn_flashSale, "field 'tvBtnFlashSale' and method 'onSwitch'");
    target.tvBtnFlashSale = finder.castView(view, R.id.tvBtn_flashSale, "field 'tvBtnFlashSale'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_flashSale, "field 'llFlashSale' and method 'onSwitch'");
    target.llFlashSale = finder.castView(view, R.id.ll_flashSale, "field 'llFlashSale'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBtn_groupOn, "field 'tvBtnGroupOn' and method 'onSwitch'");
    target.tvBtnGroupOn = finder.castView(view, R.id.tvBtn_groupOn, "field 'tvBtnGroupOn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSwitch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_groupOn, "field 'llGroupOn' and method 'onSwitch'");
    target.llGroupOn = finder.castView(view, R.id.ll_groupOn, "field 'llGroupOn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSwitch(p0);
        }
      });
    // The pull-to-refresh container is bound as a field only; the activity registers its own
    // refresh listener on it later.
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullTo'");
    // The four title-bar views below get a click listener but no field, so the activity can react
    // to them without holding a reference.
    view = finder.findRequiredView(source, R.id.title_right_tv, "method 'onTitle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTitle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onTitle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTitle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right_imag, "method 'onTitle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTitle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right, "method 'onTitle'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTitle(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views, which keep a
   * reference to the target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.circleImageViewStoreImg = null;
    target.tvStoreName = null;
    target.tvFollowNumber = null;
    target.ivFollow = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.llCallPhone = null;
    target.tvBtnAllGoods = null;
    target.llAllGoods = null;
    target.tvBtnFlashSale = null;
    target.llFlashSale = null;
    target.tvBtnGroupOn = null;
    target.llGroupOn = null;
    target.pullTo = null;
  }
}
