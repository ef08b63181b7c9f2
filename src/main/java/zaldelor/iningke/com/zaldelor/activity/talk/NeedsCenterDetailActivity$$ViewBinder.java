/*
 * Connects NeedsCenterDetailActivity's views and click handlers. bind finds each required view by
 * id, casts it into the matching target field and attaches debounced listeners, and unbind sets
 * those fields back to null. The title back image and the title_back container both call goBack,
 * the two right title views both call rightTitleClick, and the comment button calls comment. Each
 * method calls its superclass first, so the WLActivity bindings are done as well.
 */
package zaldelor.iningke.com.zaldelor.activity.talk;

import android.view.View;

import zaldelor.iningke.com.zaldelor.R;

public class NeedsCenterDetailActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.talk.NeedsCenterDetailActivity> extends zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    // The list is stored in pullTo, even though the layout id is common_pullToListView.
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
    target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
    // The comment button calls the no-argument comment(), so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.tvBtn_comment, "field 'tvBtnComment' and method 'comment'");
    target.tvBtnComment = finder.castView(view, R.id.tvBtn_comment, "field 'tvBtnComment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.comment();
        }
      });
    // title_right_imag and title_right share rightTitleClick, which opens the delete popup for
    // either id.
    view = finder.findRequiredView(source, R.id.title_right_imag, "field 'titleRightImag' and method 'rightTitleClick'");
    target.titleRightImag = finder.castView(view, R.id.title_right_imag, "field 'titleRightImag'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.rightTitleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'rightTitleClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.rightTitleClick(p0);
        }
      });
    // title_back has no field of its own. It is looked up only to attach the goBack listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goBack(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Clearing every bound field drops the activity's references to the layout's views.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
    target.etCommentContent = null;
    target.tvBtnComment = null;
    target.titleRightImag = null;
    target.titleRight = null;
  }
}
