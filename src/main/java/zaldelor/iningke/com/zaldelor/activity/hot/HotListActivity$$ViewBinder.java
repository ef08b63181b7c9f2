/*
 * Binds HotListActivity's title bar, tab strip and pager views from the inflated layout into its
 * annotated fields, after letting the WLActivity binder bind its inherited ones, and clears them
 * again on unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.hot;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class HotListActivity$$ViewBinder<T extends HotListActivity> extends WLActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each view is looked up by id in source and then cast to the field's declared type; the
        // quoted text names the field in any error the finder reports.
        view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag'");
        target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
        target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override public void unbind(T target) {
        // Superclass fields are released first, then this activity's own five view references are
        // nulled so the views can be freed.
        super.unbind(target);

        target.titleBackImag = null;
        target.titleBack = null;
        target.titleMiddleTv = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
