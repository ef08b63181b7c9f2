/*
 * Binds the express-selection screen's views for ButterKnife. bind looks up the title text and the
 * list by id into the activity's fields and routes both back controls to onClick, and unbind
 * clears the two fields. The base class binds and releases its own views first, through super.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class OrderConfirmSelectExpressActivity$$ViewBinder<T extends OrderConfirmSelectExpressActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // Both back ids share one handler. DebouncingOnClickListener drops rapid repeat clicks, and
    // findRequiredView fails if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.title_back_imag, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleMiddleTv = null;
    target.listView = null;
  }
}
