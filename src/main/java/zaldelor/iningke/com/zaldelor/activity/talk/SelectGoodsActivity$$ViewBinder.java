/*
 * Binds SelectGoodsActivity's seven annotated view fields and four click handlers to the layout
 * after the parent binder runs. Each required view is found by id and cast into its field, and
 * where a handler exists it gets a debouncing listener that forwards to goBack, selectAllClick or
 * onConfirmClick. unbind nulls exactly the fields bind set, after the parent binder's unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.view.View;

import butterknife.ButterKnife;

public class SelectGoodsActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.talk.SelectGoodsActivity> extends zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // failure message; the listener goes on the same view that is stored.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.title_middle_tv, "field 'titleMiddleTv'");
    // The view with id common_pullToListView is stored in the field pullTo; castView casts it to
    // that field's type.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.common_pullToListView, "field 'pullTo'");
    // The select-all and confirm views are both stored and wired, so the activity can read and
    // change their state as well as receive their clicks.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.tvBtn_selectAll, "field 'tvBtnSelectAll' and method 'selectAllClick'");
    target.tvBtnSelectAll = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.tvBtn_selectAll, "field 'tvBtnSelectAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectAllClick();
      }
    });
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.tv_selectNumber, "field 'tvSelectNumber'");
    target.tvSelectNumber = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.tv_selectNumber, "field 'tvSelectNumber'");
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.tvBtn_confirm, "field 'tvBtnConfirm' and method 'onConfirmClick'");
    target.tvBtnConfirm = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.tvBtn_confirm, "field 'tvBtnConfirm'");
    // onConfirmClick and selectAllClick take no argument, so the clicked view passed to doClick is
    // dropped.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onConfirmClick();
      }
    });
    // title_back is both stored in a field and wired to goBack, so the back image and the
    // surrounding bar both finish the activity.
    view = finder.findRequiredView(source, zaldelor.iningke.com.zaldelor.R.id.title_back, "field 'titleBack' and method 'goBack'");
    target.titleBack = finder.castView(view, zaldelor.iningke.com.zaldelor.R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners are not removed; only the field references are cleared.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
    target.tvBtnSelectAll = null;
    target.tvSelectNumber = null;
    target.tvBtnConfirm = null;
    target.titleBack = null;
  }
}
