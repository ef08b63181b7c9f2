/*
 * Fills the six view fields of a PingLunListAdapter comment-row holder from an inflated row, and
 * clears them again. The holder constructor's ButterKnife.bind(this, view) call reaches bind here.
 * unbind sets the same six fields back to null, so the holder lets go of its views.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

public class PingLunListAdapter$ViewHolder$$ViewBinder<T extends PingLunListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails naming the quoted field when the row
   * lacks that id. castView then gives the view the field's declared type, such as MyListView for
   * listView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.<TextView>castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<MyListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<TextView>castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'iv_headImg'");
    target.iv_headImg = finder.<CircleImageView>castView(view, R.id.iv_headImg, "field 'iv_headImg'");
    view = finder.findRequiredView(source, R.id.linar_all, "field 'linar_all'");
    target.linar_all = finder.<LinearLayout>castView(view, R.id.linar_all, "field 'linar_all'");
  }

  /**
   * Nulls exactly the fields that bind assigns, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_time = null;
    target.listView = null;
    target.tv_content = null;
    target.iv_headImg = null;
    target.linar_all = null;
  }
}
