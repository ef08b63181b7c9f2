/*
 * Binds ModifyNameActivity's name EditText and title view into its fields and routes two clicks to
 * its methods, after the parent binder has run. bind stores name_et and title_right, then attaches
 * debounced listeners that call delete and submit. unbind nulls both fields.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.basemess;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class ModifyNameActivity$$ViewBinder<T extends ModifyNameActivity> extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name_et'");
    target.name_et = (EditText) finder.castView(view, R.id.name, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right'");
    target.title_right = (TextView) finder.castView(view, R.id.title_right_tv, "field 'title_right'");
    // The clear icon calls delete, which empties the EditText.
    view = finder.findRequiredView(source, R.id.delete_img, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    // The click is taken from R.id.title_right, while the title_right field is bound from
    // R.id.title_right_tv, so the layout needs both ids or bind throws.
    view = finder.findRequiredView(source, R.id.title_right, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.name_et = null;
    target.title_right = null;
  }
}
