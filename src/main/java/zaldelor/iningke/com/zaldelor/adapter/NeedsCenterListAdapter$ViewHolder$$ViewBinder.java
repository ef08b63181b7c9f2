/*
 * Binds the five row views of NeedsCenterListAdapter.ViewHolder: bind finds each view by resource
 * id in the source, casts it to the field's type and stores it, and unbind clears the same fields.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class NeedsCenterListAdapter$ViewHolder$$ViewBinder<T extends NeedsCenterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a view of the wrong type makes the finder fail
   * with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
    target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
    view = finder.findRequiredView(source, R.id.item_gridView, "field 'itemGridView'");
    target.itemGridView = finder.castView(view, R.id.item_gridView, "field 'itemGridView'");
    view = finder.findRequiredView(source, R.id.ll_tag_container, "field 'llTagContainer'");
    target.llTagContainer = finder.castView(view, R.id.ll_tag_container, "field 'llTagContainer'");
    view = finder.findRequiredView(source, R.id.item_tv_date, "field 'itemTvDate'");
    target.itemTvDate = finder.castView(view, R.id.item_tv_date, "field 'itemTvDate'");
    view = finder.findRequiredView(source, R.id.item_tv_call, "field 'itemTvCall'");
    target.itemTvCall = finder.castView(view, R.id.item_tv_call, "field 'itemTvCall'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views, so bind must run again
   * before the holder is used.
   */
  @Override public void unbind(T target) {
    target.itemTvTitle = null;
    target.itemGridView = null;
    target.llTagContainer = null;
    target.itemTvDate = null;
    target.itemTvCall = null;
  }
}
