/*
 * Connects each field of HomeGuangGaoQuanAdapter.ViewHolder to a view in a row layout for
 * ButterKnife. bind looks up every id in the source view and casts it to the field's type, and
 * unbind clears the same fields. ViewHolder's constructor triggers bind through ButterKnife.bind,
 * so the fields are filled before getView reads them.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class HomeGuangGaoQuanAdapter$ViewHolder$$ViewBinder<T extends HomeGuangGaoQuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids makes binding fail instead of
   * leaving a null field. The quoted text names the field in that failure message. castView
   * converts the view to the declared field type, for example CircleImageView for iv_headImg.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'iv_headImg'");
    target.iv_headImg = finder.castView(view, R.id.iv_headImg, "field 'iv_headImg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3'");
    target.linear3 = finder.castView(view, R.id.linear3, "field 'linear3'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'iv_zan'");
    target.iv_zan = finder.castView(view, R.id.iv_zan, "field 'iv_zan'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan'");
    target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'video_view'");
    target.video_view = finder.castView(view, R.id.video_view, "field 'video_view'");
    // The player field is filled from the player_list_video id, so here the field name and the id
    // differ, unlike the other pairs.
    view = finder.findRequiredView(source, R.id.player_list_video, "field 'player'");
    target.player = finder.castView(view, R.id.player_list_video, "field 'player'");
  }

  /**
   * Clears every field that bind set, so the holder keeps no reference to the row's views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.iv_headImg = null;
    target.tv_content = null;
    target.tv_title = null;
    target.tv_time = null;
    target.gridView = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.iv_zan = null;
    target.tv_zan = null;
    target.tv_comment = null;
    target.video_view = null;
    target.player = null;
  }
}
