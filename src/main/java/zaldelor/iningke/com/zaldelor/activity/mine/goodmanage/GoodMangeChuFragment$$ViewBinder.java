/*
 * Binds the fragment's one view field, the pull-to-refresh list, from its layout and clears it on
 * unbind. There is no base binder to call first.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.goodmanage;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class GoodMangeChuFragment$$ViewBinder<T extends GoodMangeChuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.common_pullToListView, "field 'pullTo'");
    target.pullTo = finder.castView(view, R.id.common_pullToListView, "field 'pullTo'");
  }

  @Override public void unbind(T target) {

    target.pullTo = null;
  }
}
