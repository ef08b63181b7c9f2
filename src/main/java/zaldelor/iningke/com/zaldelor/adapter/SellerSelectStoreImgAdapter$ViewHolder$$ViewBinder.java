/*
 * Connects a SellerSelectStoreImgAdapter.ViewHolder to its row layout. bind looks up the image and
 * remove-button views by id in the source and stores them in the holder's fields, and unbind
 * clears those fields again.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class SellerSelectStoreImgAdapter$ViewHolder$$ViewBinder<T extends SellerSelectStoreImgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.iv_uploadImg, "field 'ivUploadImg'");
        target.ivUploadImg = finder.castView(view, R.id.iv_uploadImg, "field 'ivUploadImg'");
        view = finder.findRequiredView(source, R.id.ll_removeImg, "field 'llRemoveImg'");
        target.llRemoveImg = finder.castView(view, R.id.ll_removeImg, "field 'llRemoveImg'");
    }

    @Override
    public void unbind(T target) {
        target.ivUploadImg = null;
        target.llRemoveImg = null;
    }
}
