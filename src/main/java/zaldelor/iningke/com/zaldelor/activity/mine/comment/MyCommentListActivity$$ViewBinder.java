/*
 * Attaches MyCommentListActivity's annotated views and click handlers after the parent binder has
 * bound the base fields. bind looks up each id as a required view, casts it into the matching
 * target field and wires its clicks. unbind clears the same three fields, so the activity keeps no
 * references to them afterwards.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class MyCommentListActivity$$ViewBinder<T extends MyCommentListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag', method 'goBack', and method 'onClick'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // One debounced click runs goBack and then onClick, the order the two annotated methods are
    // wired in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    // title_back has no field of its own; it is looked up only so both click handlers can be
    // attached to it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
  }
}
