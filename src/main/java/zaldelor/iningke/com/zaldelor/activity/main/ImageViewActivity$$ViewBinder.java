/*
 * After the parent binder runs, binds the viewer's counter text, pager and dot row, and sends
 * back-button clicks to back with the tapped view. unbind nulls the three view fields after the
 * parent's unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class ImageViewActivity$$ViewBinder<T extends ImageViewActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image_view_pager, "field 'image_view_pager'");
    target.image_view_pager = finder.castView(view, R.id.image_view_pager, "field 'image_view_pager'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'll_dot'");
    target.ll_dot = finder.castView(view, R.id.ll_dot, "field 'll_dot'");
    // The back button is found only to attach the listener and is kept in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.text = null;
    target.image_view_pager = null;
    target.ll_dot = null;
  }
}
