/*
 * Binds the single text view of PingLunList2Adapter.ViewHolder: bind requires R.id.textView in the
 * source, and unbind clears the field.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class PingLunList2Adapter$ViewHolder$$ViewBinder<T extends PingLunList2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
