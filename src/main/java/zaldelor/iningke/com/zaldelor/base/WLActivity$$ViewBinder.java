/*
 * ButterKnife binder that sets and clears WLActivity's five optional title-bar fields. Each lookup
 * goes through findOptionalView, so a layout lacking an id leaves that field null, in line with
 * the fields' @Nullable annotation.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class WLActivity$$ViewBinder<T extends WLActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each found view is cast to its field type by castView; the quoted field name is used in the
   * message if that cast fails.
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
   * Nulls exactly the fields that bind assigned, so the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.title_back = null;
    target.title_back_imag = null;
    target.title_right = null;
    target.title_right_tv = null;
    target.title_right_imag = null;
  }
}
