/*
 * Binds LocationListActivity's city list and index bar from the layout into mRv and mIndexBar
 * after the WLActivity binder's own fields, and nulls both on unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.IndexBar;

public class LocationListActivity$$ViewBinder<T extends LocationListActivity> extends WLActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Both lookups are required; each view is cast to its field's type, with the quoted field
        // name used in error messages.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
        target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRv = null;
        target.mIndexBar = null;
    }
}
