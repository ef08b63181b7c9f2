/*
 * Binds the search screen's back icon, title, input box and result list into
 * LocationSearchActivity's fields, and routes clicks on both the back icon and the back area to
 * the activity's onClick. Only the four fields are nulled on unbind; the click listeners stay on
 * their views.
 */
package zaldelor.iningke.com.zaldelor.activity.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class LocationSearchActivity$$ViewBinder<T extends LocationSearchActivity> extends WLActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onClick'");
        target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
        // The debouncing listener drops repeat clicks that arrive before the first has been
        // processed, then forwards the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
        target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
        view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
        target.editText = finder.castView(view, R.id.editText, "field 'editText'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        // The back area has no field of its own; it is looked up only to attach the same onClick
        // handler.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.titleBackImag = null;
        target.titleMiddleTv = null;
        target.editText = null;
        target.listView = null;
    }
}
