/*
 * Connects the magazine image screen's fields and click handlers to the views in its layout. bind
 * first lets the base WLActivity binder run. It then finds each view by id, casts it to the
 * field's type and stores it on the target. Several views also get a debouncing click listener
 * that passes the view on to target.goBack or target.onClick. unbind later clears the same fields,
 * so the screen keeps no view references after it is torn down.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.magezine;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class MagazineBigImageActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineBigImageActivity> extends zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, so every view listed here must
   * exist in the inflated content. The text strings only name the field or method in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the subclass bindings so that fields declared in WLActivity are bound as well.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linear_title'");
    target.linear_title = finder.castView(view, R.id.linear_title, "field 'linear_title'");
    view = finder.findRequiredView(source, R.id.linear_bottom, "field 'linear_bottom'");
    target.linear_bottom = finder.castView(view, R.id.linear_bottom, "field 'linear_bottom'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv'");
    target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
    // The field tv_comment_count is bound to the id tv_comment_count1. The activity also looks up
    // that same id into tvCommentCount1.
    view = finder.findRequiredView(source, R.id.tv_comment_count1, "field 'tv_comment_count'");
    target.tv_comment_count = finder.castView(view, R.id.tv_comment_count1, "field 'tv_comment_count'");
    view = finder.findRequiredView(source, R.id.tv_zan_count1, "field 'tv_zan_count'");
    target.tv_zan_count = finder.castView(view, R.id.tv_zan_count1, "field 'tv_zan_count'");
    // The back image and the surrounding back layout both forward to goBack, so tapping either one
    // closes the screen.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap makes one call, not two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.goBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'goBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.goBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    // The praise, collect and share layouts are both stored as fields and routed to the shared
    // onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onClick'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // ll_comment gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind assigned; listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
    target.linear_title = null;
    target.linear_bottom = null;
    target.title_right_tv = null;
    target.tv_comment_count = null;
    target.tv_zan_count = null;
    target.titleBackImag = null;
    target.titleBack = null;
    target.titleMiddleTv = null;
    target.llZan = null;
    target.llCollect = null;
    target.llShare = null;
  }
}
