/*
 * Binds MyNeedsListActivity's views after the superclass binder has run. It finds the back image
 * and the title text by id and stores them in the activity's fields. Clicks on the back image and
 * on the separate title_back area both go to the activity's onClick. unbind clears the two fields
 * after the superclass unbinds.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.needs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MyNeedsListActivity$$ViewBinder<T extends MyNeedsListActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first, so anything it binds is in place before this class's
        // own fields.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onClick'");
        target.titleBackImag = (ImageView) finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
        // DebouncingOnClickListener ignores a repeat click until the main thread resets it, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
        target.titleMiddleTv = (TextView) finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
        // title_back is looked up only to attach the click listener, and no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields stops the activity from holding its views after unbinding.
        target.titleBackImag = null;
        target.titleMiddleTv = null;
    }
}
