/*
 * Binds AdManageListActivity's title and list views and its back handlers. bind runs the parent
 * binder first. It then stores the back icon, the title text and the pull-to-refresh list in the
 * activity's fields, and attaches goBack to both the back icon and the back area. unbind clears
 * those three fields after the parent's unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.admanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class AdManageListActivity$$ViewBinder<T extends AdManageListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    target.titleBackImag = (ImageView) finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = (TextView) finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = (View) finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = (PullToRefreshListView) finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
    // title_back is bound only for its click, so it has no field and nothing to clear in unbind;
    // it and the icon both pass the tapped view to goBack.
    view = (View) finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.pullTo = null;
  }
}
