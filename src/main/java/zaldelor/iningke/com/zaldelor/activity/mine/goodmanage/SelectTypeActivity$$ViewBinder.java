/*
 * Attaches the two list views in SelectTypeActivity's layout to its listView and listView2 fields
 * after the parent binder has run, and clears both fields again in unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class SelectTypeActivity$$ViewBinder<T extends SelectTypeActivity>
extends WLActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with the quoted field description if the id is not in the view
        // tree, so both ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
        target.listView2 = (ListView) finder.castView(view, R.id.listView2, "field 'listView2'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.listView = null;
        target.listView2 = null;
    }
}
