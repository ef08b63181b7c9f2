/*
 * Binds the image grid, the text input and the video preview of AddGuangGaoQuanActivity after the
 * base binder, and hooks the submit view to toSubmit. unbind nulls the three fields. The click
 * listener is left on the view.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class AddGuangGaoQuanActivity$$ViewBinder<T extends AddGuangGaoQuanActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.iv_shipin, "field 'iv_shipin'");
    target.iv_shipin = finder.castView(view, R.id.iv_shipin, "field 'iv_shipin'");
    // The submit view is looked up only to attach a click handler. No field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'toSubmit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toSubmit();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.et_content = null;
    target.iv_shipin = null;
  }
}
