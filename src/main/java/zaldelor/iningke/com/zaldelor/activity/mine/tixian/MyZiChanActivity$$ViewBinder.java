/*
 * Binds the assets screen for ButterKnife: the pull-to-refresh list and the balance text go into
 * fields after the base binder's work, and a debounced click on the withdraw button calls tixian.
 * unbind runs the base unbind and then nulls the two fields, leaving the click listener on its
 * view. Each lookup throws if its id is missing or the view has the wrong type.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.tixian;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class MyZiChanActivity$$ViewBinder<T extends MyZiChanActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.common_listview, "field 'pullTo'");
    target.pullTo = (PullToRefreshListView) finder.castView(view, R.id.common_listview, "field 'pullTo'");
    view = (View) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) finder.castView(view, R.id.money, "field 'money'");
    view = (View) finder.findRequiredView(source, R.id.tv_tixian, "method 'tixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tixian();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullTo = null;
    target.money = null;
  }
}
