/*
 * Connects AddressManageActivity's pull-to-refresh list field and its add-address button handler
 * to layout views, after the WLActivity binder does the base class's bindings. unbind clears only
 * the list field, since the button is never stored.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.addressmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class AddressManageActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.mine.addressmanage.AddressManageActivity> extends WLActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.common_listview, "field 'pullTo'");
        target.pullTo = finder.castView(view, R.id.common_listview, "field 'pullTo'");
        // The add button is looked up only to attach the debounced toAddAddress handler; a missing
        // bt_addAddress id makes binding fail.
        view = finder.findRequiredView(source, R.id.bt_addAddress, "method 'toAddAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.toAddAddress(p0);
          }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.pullTo = null;
    }
}
