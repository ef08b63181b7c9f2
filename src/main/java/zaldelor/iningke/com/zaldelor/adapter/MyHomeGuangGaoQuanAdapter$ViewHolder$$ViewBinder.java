/*
 * Binds each widget field of the feed row holder to the view with the matching resource ID inside
 * a row, and clears those fields again. bind looks up each ID with findRequiredView and then
 * castView, which turns it into the field's declared type; unbind sets every field back to null so
 * the holder no longer holds the row's views. ButterKnife.bind, called from the holder's
 * constructor, is what reaches this class.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class MyHomeGuangGaoQuanAdapter$ViewHolder$$ViewBinder<T extends MyHomeGuangGaoQuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is written to its field straight
        // after, so the order of the pairs does not matter.
        View view;
        // The third argument only describes the field in ButterKnife's error message; if the row
        // layout lacks the ID, findRequiredView fails there instead of leaving the field null.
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
        // video_view is filled like the other fields, so the row layout must contain this ID even
        // though getView never reads the field.
        view = finder.findRequiredView(source, R.id.video_view, "field 'video_view'");
        target.video_view = finder.castView(view, R.id.video_view, "field 'video_view'");
        // The player field takes the ID player_list_video, so field and ID names differ here;
        // renaming either one must keep this pairing.
        view = finder.findRequiredView(source, R.id.player_list_video, "field 'player'");
        target.player = finder.castView(view, R.id.player_list_video, "field 'player'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
        target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fourteen fields that bind filled; a field added to bind must be added
        // here too or it keeps its view after unbinding.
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
        target.iv_delete = null;
    }
}
