/*
 * Binds the groupon list screen's five views to fields of the target: both back controls are
 * stored and wired to target.onClick, while the title, tab layout and view pager are only looked
 * up and cast. unbind nulls all five after the parent binder's unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.groupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

public class GrouponListActivity$$ViewBinder<T extends GrouponListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description when the layout has no such id, so a renamed id
    // must be changed both here and in the layout.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'onClick'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // The debouncing listener ignores a second click until the main thread re-enables it, so one
    // tap on either back control finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the exhibition binder, title_back is kept in a field as well as wired for clicks, so
    // unbind clears it too.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    // The tab layout and view pager get no listeners here; GrouponListActivity links them to each
    // other itself in initView.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the references are cleared; the click listeners stay on the views.
    target.titleBackImag = null;
    target.titleBack = null;
    target.titleMiddleTv = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
