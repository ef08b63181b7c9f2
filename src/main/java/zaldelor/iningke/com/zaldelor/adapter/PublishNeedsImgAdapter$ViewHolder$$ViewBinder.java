/*
 * Assigns the upload ImageView and the remove-button LinearLayout of a PublishNeedsImgAdapter row
 * holder, each through findRequiredView and castView, which fail with the quoted field name if the
 * id is missing. unbind nulls both fields.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class PublishNeedsImgAdapter$ViewHolder$$ViewBinder<T extends PublishNeedsImgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_uploadImg, "field 'ivUploadImg'");
    target.ivUploadImg = finder.<ImageView>castView(view, R.id.iv_uploadImg, "field 'ivUploadImg'");
    view = finder.findRequiredView(source, R.id.ll_removeImg, "field 'llRemoveImg'");
    target.llRemoveImg = finder.<LinearLayout>castView(view, R.id.ll_removeImg, "field 'llRemoveImg'");
  }

  @Override public void unbind(T target) {
    target.ivUploadImg = null;
    target.llRemoveImg = null;
  }
}
