/*
 * Binds BaseMessActivity's widgets and row clicks to its inflated layout, on top of the bindings
 * that WLActivity$$ViewBinder makes. bind looks up four widgets by id and stores each in a
 * package-visible field of the target. It then attaches debounced listeners to three rows, which
 * forward their clicks to head, name and sex. unbind clears those four fields again.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.basemess;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;

public class BaseMessActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.mine.basemess.BaseMessActivity> extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so that inherited fields are set before this screen's own views
    // are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws instead of returning null when the id is missing, so
    // activity_base_mess must contain every id used here.
    view = finder.findRequiredView(source, R.id.circle_head, "field 'circle_head'");
    target.circle_head = (CircleImageView) finder.castView(view, R.id.circle_head, "field 'circle_head'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'tv_userName'");
    target.tv_userName = (TextView) finder.castView(view, R.id.user_name, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right'");
    target.title_right = (TextView) finder.castView(view, R.id.title_right_tv, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.linear_head, "method 'head'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap opens one action sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_name, "method 'name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_sex, "method 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared; the click listeners stay attached to the views.
    target.circle_head = null;
    target.tv_sex = null;
    target.tv_userName = null;
    target.title_right = null;
  }
}
