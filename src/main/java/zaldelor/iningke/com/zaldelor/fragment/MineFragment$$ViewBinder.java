/*
 * Connects seven clickable views in the mine page layout to MineFragment's handler methods when
 * bind runs. Each view is looked up by id through the Finder and given a
 * DebouncingOnClickListener, whose doClick calls the matching method on the target. Every handler
 * receives the clicked view except linear_fabu, which takes no arguments. bind stores nothing on
 * this object or the target, so unbind has nothing to clear and is empty.
 */
package zaldelor.iningke.com.zaldelor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is given a description naming the handler, so a layout that lacks
        // head_img or any id below fails during binding instead of leaving that click silently
        // unwired.
        view = (View) finder.findRequiredView(source, R.id.head_img, "method 'toBaseMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.toBaseMessage(p0);
            }
        });
        // The same local is reused for each lookup. Each listener captures only the target, so
        // reassigning view does not change the listeners already set.
        view = (View) finder.findRequiredView(source, R.id.linear_fabu, "method 'linear_fabu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // linear_fabu declares no View parameter, so the clicked view p0 is dropped here
                // rather than forwarded.
                target.linear_fabu();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_buy, "method 'toNeeds'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.toNeeds(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_tuangou, "method 'toTuanGou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.toTuanGou(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_pinglun, "method 'onComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onComment(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_address, "method 'toManageAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.toManageAddress(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_seller, "method 'toSeller'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.toSeller(p0);
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
