/*
 * Wires GroupOnManageActivity's title bar, pull-to-refresh list and add button to its fields and
 * handlers once the parent binder has run. Both back views call goBack with the clicked view, and
 * the add button calls onClick with no argument. unbind clears the three view fields.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class GroupOnManageActivity$$ViewBinder<T extends GroupOnManageActivity>
extends WLActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // title_back_imag is both stored as titleBackImag and given the goBack listener, while
        // title_back below only gets the listener and no field.
        view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
        target.titleBackImag = (ImageView) finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been posted through, so a fast double tap runs the handler once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                  View p0
                ) {
                  target.goBack(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
        target.titleMiddleTv = (TextView) finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
        view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
        target.pullTo = (PullToRefreshListView) finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                  View p0
                ) {
                  target.goBack(p0);
                }
            });
        // The add button is bound only for its click, so the activity holds no field for it and
        // unbind has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.tvBtn_addGoods, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                  View p0
                ) {
                  target.onClick();
                }
            });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.titleBackImag = null;
        target.titleMiddleTv = null;
        target.pullTo = null;
    }
}
