/*
 * Binds the comment-list screen's title bar, pull-to-refresh list, comment input and send button
 * onto a MagazineCommentListActivity, after the parent binder has bound its own views. Each view
 * is fetched with findRequiredView, and the description string names the field or method that
 * needed it. Click handlers are attached at the same time, and unbind clears the fields again.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.magezine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MagazineCommentListActivity$$ViewBinder<T extends MagazineCommentListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The back image is kept as a field and also sends its clicks to goBack.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // Debouncing listeners share one guard, so a tap that lands right after another bound click is
    // dropped instead of running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
    target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
    // The send button's clicks go to the no-argument onClick, which reads the comment text itself.
    view = finder.findRequiredView(source, R.id.tvBtn_comment, "field 'tvBtnComment' and method 'onClick'");
    target.tvBtnComment = finder.castView(view, R.id.tvBtn_comment, "field 'tvBtnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // title_back gets a click handler but no field, because the activity declares no field for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the listeners stay attached to the views.
    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
    target.etCommentContent = null;
    target.tvBtnComment = null;
  }
}
