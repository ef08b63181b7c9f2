/*
 * Binds the detail screen's layout views to the activity's fields and connects five click targets
 * to its handler methods, after the parent binder has done its own binding. bind looks each id up
 * with findRequiredView, which throws when the view is absent, and castView casts the view to the
 * field's declared type. unbind clears the same sixteen fields so the activity stops holding view
 * references. bind has to run after the layout is inflated and before any bound field is read.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WL2Activity$$ViewBinder;

/**
 * Bounding T by the activity lets this binder write the activity's package-visible fields and call
 * its handlers for that class or any subclass.
 */
public class GuangGaoQuanDetailsActivity$$ViewBinder<T extends GuangGaoQuanDetailsActivity> extends WL2Activity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so whatever WL2Activity binds is in place before this class's
    // views are set.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each value is either stored in a field or given a
    // listener before the next lookup.
    View view;
    // The quoted text names the field and only appears in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.linear_comment, "field 'linear_comment'");
    target.linear_comment = finder.castView(view, R.id.linear_comment, "field 'linear_comment'");
    view = finder.findRequiredView(source, R.id.tv_comment_size, "field 'tv_comment_size'");
    target.tv_comment_size = finder.castView(view, R.id.tv_comment_size, "field 'tv_comment_size'");
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'iv_headImg'");
    target.iv_headImg = finder.castView(view, R.id.iv_headImg, "field 'iv_headImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'et_comment_content'");
    target.et_comment_content = finder.castView(view, R.id.et_comment_content, "field 'et_comment_content'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    // castView casts to the field's declared type, so the view under this id has to be an
    // AliyunVodPlayerView.
    view = finder.findRequiredView(source, R.id.video_view, "field 'video_view'");
    target.video_view = finder.castView(view, R.id.video_view, "field 'video_view'");
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linear_top'");
    target.linear_top = finder.castView(view, R.id.linear_top, "field 'linear_top'");
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linear_title'");
    target.linear_title = finder.castView(view, R.id.linear_title, "field 'linear_title'");
    view = finder.findRequiredView(source, R.id.linear_bottom, "field 'linear_bottom'");
    target.linear_bottom = finder.castView(view, R.id.linear_bottom, "field 'linear_bottom'");
    view = finder.findRequiredView(source, R.id.linear_pinglun, "field 'linear_pinglun'");
    target.linear_pinglun = finder.castView(view, R.id.linear_pinglun, "field 'linear_pinglun'");
    view = finder.findRequiredView(source, R.id.title_right_imag, "field 'title_right_imag'");
    target.title_right_imag = finder.castView(view, R.id.title_right_imag, "field 'title_right_imag'");
    // title_right is looked up only to attach its click, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_right, "method 'toDelete'");
    // ButterKnife's debouncing listener ignores a click that follows another bound click too
    // closely, so a double tap does not start two deletions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_comment, "method 'toCommentSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCommentSubmit();
      }
    });
    // The three row views map by id to liking, sharing and opening the comment input.
    view = finder.findRequiredView(source, R.id.linear3, "method 'toZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toZan();
      }
    });
    view = finder.findRequiredView(source, R.id.linear1, "method 'toShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toShare();
      }
    });
    view = finder.findRequiredView(source, R.id.linear2, "method 'toComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toComment();
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent clears its own bindings first, then this class clears its own.
    super.unbind(target);

    // Only the field references are cleared; the click listeners stay attached to their views.
    target.listView = null;
    target.gridView = null;
    target.linear_comment = null;
    target.tv_comment_size = null;
    target.iv_headImg = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.et_comment_content = null;
    target.tv_zan = null;
    target.video_view = null;
    target.linear_top = null;
    target.linear_title = null;
    target.linear_bottom = null;
    target.linear_pinglun = null;
    target.title_right_imag = null;
  }
}
