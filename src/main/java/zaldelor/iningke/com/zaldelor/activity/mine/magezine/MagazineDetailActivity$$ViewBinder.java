/*
 * Binds the detail screen's title bar, WebView and bottom bar (comment count and comment, like
 * count and like, collect, share) onto a MagazineDetailActivity, after the parent binder runs.
 * Both back views send their clicks to goBack. All four bottom-bar layouts share one
 * onClick(View), which tells them apart by view id. unbind clears all ten fields.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.magezine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MagazineDetailActivity$$ViewBinder<T extends MagazineDetailActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The back image is kept as a field and also wired to goBack.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // Unlike the comment-list binder, title_back is stored in a field here as well as wired to
    // goBack.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'goBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    // The title, WebView and count labels are fields only; they get no click handlers.
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    // The comment row's clicks go to onClick with the clicked view, which opens the comment list.
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zan_count, "field 'tvZanCount'");
    target.tvZanCount = finder.castView(view, R.id.tv_zan_count, "field 'tvZanCount'");
    // The like row's selected state is read by onClick to decide between liking and unliking, so
    // this binding must stay in place.
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onClick'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collect row's selected state plays the same role for collect and uncollect.
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share row also goes through onClick, which checks login before opening the share panel.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field this binder set, after the parent binder clears its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleBack = null;
    target.titleMiddleTv = null;
    target.webView = null;
    target.tvCommentCount = null;
    target.llComment = null;
    target.tvZanCount = null;
    target.llZan = null;
    target.llCollect = null;
    target.llShare = null;
  }
}
