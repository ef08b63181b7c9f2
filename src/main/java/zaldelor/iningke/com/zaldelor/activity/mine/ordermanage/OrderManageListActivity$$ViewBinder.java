/*
 * Binds OrderManageListActivity's views after the superclass binder has run. It finds the back
 * image, title text, tab strip and pager by id and stores them in the activity's fields. Both the
 * back image and the title_back area forward clicks to goBack. Each lookup is required, so a
 * layout missing any of these ids fails binding, and the quoted description names the missing
 * view. unbind clears the four fields after the superclass unbinds.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.ordermanage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class OrderManageListActivity$$ViewBinder<T extends OrderManageListActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
        target.titleBackImag = (ImageView) finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
        // The debouncing listener drops a repeat click until the main thread resets it, so goBack
        // is not called twice by one fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.goBack(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
        target.titleMiddleTv = (TextView) finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
        view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        // title_back only needs its click listener, so no field holds this view.
        view = (View) finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.goBack(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling all four fields stops the activity from keeping its views once binding is torn
        // down.
        target.titleBackImag = null;
        target.titleMiddleTv = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
