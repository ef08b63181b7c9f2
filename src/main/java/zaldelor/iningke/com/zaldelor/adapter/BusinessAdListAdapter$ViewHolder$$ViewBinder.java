/*
 * Binds the eight views of a business-ad list row into the fields of
 * BusinessAdListAdapter.ViewHolder, and clears those fields in unbind. ViewHolder's constructor
 * triggers this through ButterKnife.bind. Every lookup is required, so a row layout missing any of
 * these ids fails at binding rather than later with a null field.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class BusinessAdListAdapter$ViewHolder$$ViewBinder<T extends BusinessAdListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For each step, findRequiredView locates the id inside the row view. castView then checks the
    // view fits the field's type, and the message names the field on failure.
    view = finder.findRequiredView(source, R.id.item_iv_businessImg, "field 'itemIvBusinessImg'");
    target.itemIvBusinessImg = finder.castView(view, R.id.item_iv_businessImg, "field 'itemIvBusinessImg'");
    view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
    target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_tag_container, "field 'llTagContainer'");
    target.llTagContainer = finder.castView(view, R.id.ll_tag_container, "field 'llTagContainer'");
    view = finder.findRequiredView(source, R.id.ll_right_container, "field 'll_right_container'");
    target.ll_right_container = finder.castView(view, R.id.ll_right_container, "field 'll_right_container'");
    view = finder.findRequiredView(source, R.id.item_tv_date, "field 'itemTvDate'");
    target.itemTvDate = finder.castView(view, R.id.item_tv_date, "field 'itemTvDate'");
    view = finder.findRequiredView(source, R.id.item_tv_call, "field 'itemTvCall'");
    target.itemTvCall = finder.castView(view, R.id.item_tv_call, "field 'itemTvCall'");
    view = finder.findRequiredView(source, R.id.item_tv_timeTag, "field 'item_tv_timeTag'");
    target.item_tv_timeTag = finder.castView(view, R.id.item_tv_timeTag, "field 'item_tv_timeTag'");
    view = finder.findRequiredView(source, R.id.item_recyclerView, "field 'itemRecyclerView'");
    target.itemRecyclerView = finder.castView(view, R.id.item_recyclerView, "field 'itemRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same eight fields; the views themselves are left untouched.
    target.itemIvBusinessImg = null;
    target.itemTvTitle = null;
    target.llTagContainer = null;
    target.ll_right_container = null;
    target.itemTvDate = null;
    target.itemTvCall = null;
    target.item_tv_timeTag = null;
    target.itemRecyclerView = null;
  }
}
