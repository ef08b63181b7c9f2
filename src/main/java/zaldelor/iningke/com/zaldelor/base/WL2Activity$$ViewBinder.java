/*
 * ButterKnife binder that fills and clears the five optional title-bar fields of WL2Activity. bind
 * uses findOptionalView, so a layout without one of these ids leaves that field null instead of
 * failing, which matches the fields' @Nullable marking.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class WL2Activity$$ViewBinder<T extends WL2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts each found view to the declared field type, and the quoted field name
   * appears in its error message if the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.title_back, null);
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    view = finder.findOptionalView(source, R.id.title_back_imag, null);
    target.title_back_imag = finder.castView(view, R.id.title_back_imag, "field 'title_back_imag'");
    view = finder.findOptionalView(source, R.id.title_right, null);
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findOptionalView(source, R.id.title_right_tv, null);
    target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
    view = finder.findOptionalView(source, R.id.title_right_imag, null);
    target.title_right_imag = finder.castView(view, R.id.title_right_imag, "field 'title_right_imag'");
  }

  /**
   * Clears the same five fields that bind set, so the activity drops its references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.title_back = null;
    target.title_back_imag = null;
    target.title_right = null;
    target.title_right_tv = null;
    target.title_right_imag = null;
  }
}
