/*
 * Binds GoodsBigImageActivity's title, pager, thumbnail list and delete views after the base
 * activity binder has run, then attaches the click handlers. Both title_back and title_back_imag
 * call goBack, and ll_delete calls delete. unbind nulls the five fields but leaves the listeners
 * on the views.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class GoodsBigImageActivity$$ViewBinder<T extends GoodsBigImageActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the listener. The description names both uses, so a
    // missing view reports each of them.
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
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // delete takes no argument, so this listener ignores the clicked view.
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'delete'");
    target.ll_delete = finder.castView(view, R.id.ll_delete, "field 'll_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.delete();
      }
    });
    // title_back has a handler but no field. goBack receives the view so it can tell the two back
    // buttons apart by id.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.ll_delete = null;
  }
}
