/*
 * Wires AdManageDetailsActivity's view fields and click handlers to the inflated layout, and
 * clears them again. bind first lets the WLActivity binder handle the inherited views. It then
 * looks up each id through the finder, casts the view to the field's type and stores it on the
 * target; four of the views also get click listeners that forward to the activity. unbind reverses
 * only the field assignments, after the parent binder has unbound its own. bind has to run before
 * the activity touches any of these fields, and after unbind they are all null.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.admanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;

public class AdManageDetailsActivity$$ViewBinder<T extends AdManageDetailsActivity> extends WLActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so every id here must
   * exist in the layout the activity inflates. The string names the field and method, so the error
   * points at the right member.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.common_scrollview, "field 'pullTo'");
    target.pullTo = (PullToRefreshScrollView) finder.castView(view, R.id.common_scrollview, "field 'pullTo'");
    view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (LinearLayout) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.relative_open, "field 'relative_open' and method 'Open'");
    target.relative_open = (RelativeLayout) finder.castView(view, R.id.relative_open, "field 'relative_open'");
    // DebouncingOnClickListener drops further taps until the main thread has moved on, so a quick
    // double tap cannot flip the expanded state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Open(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = (View) finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
    target.itemTvTitle = (TextView) finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.item_tv_date, "field 'itemTvDate'");
    target.itemTvDate = (TextView) finder.castView(view, R.id.item_tv_date, "field 'itemTvDate'");
    view = (View) finder.findRequiredView(source, R.id.item_tv_call, "field 'itemTvCall' and method 'callPhone'");
    target.itemTvCall = (TextView) finder.castView(view, R.id.item_tv_call, "field 'itemTvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_right_container, "field 'll_right_container'");
    target.ll_right_container = (LinearLayout) finder.castView(view, R.id.ll_right_container, "field 'll_right_container'");
    view = (View) finder.findRequiredView(source, R.id.item_iv_businessImg, "field 'itemIvBusinessImg'");
    target.itemIvBusinessImg = (ImageView) finder.castView(view, R.id.item_iv_businessImg, "field 'itemIvBusinessImg'");
    view = (View) finder.findRequiredView(source, R.id.title_right_imag, "field 'titleRightImag' and method 'onRightTitleClick'");
    target.titleRightImag = (ImageView) finder.castView(view, R.id.title_right_imag, "field 'titleRightImag'");
    // The icon and its surrounding layout both route to onRightTitleClick with the tapped view,
    // which switches on its id, so either tap opens the same delete popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRightTitleClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onRightTitleClick'");
    target.titleRight = (RelativeLayout) finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRightTitleClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.pullTo = null;
    target.gridView = null;
    target.title = null;
    target.relative_open = null;
    target.img = null;
    target.tv_content = null;
    target.itemTvTitle = null;
    target.itemTvDate = null;
    target.itemTvCall = null;
    target.ll_right_container = null;
    target.itemIvBusinessImg = null;
    target.titleRightImag = null;
    target.titleRight = null;
  }
}
