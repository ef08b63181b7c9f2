/*
 * Connects a ShoppingCarListAdapter.ViewHolder to its cart row layout. bind finds each of the
 * eleven views by id in the source and casts it into the matching holder field. unbind sets all
 * eleven fields back to null, so the holder stops referencing the row's views.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class ShoppingCarListAdapter$ViewHolder$$ViewBinder<T extends ShoppingCarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, which fails when the id is missing from the layout;
        // the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_goodsImg, "field 'ivGoodsImg'");
        // castView converts the found view to the field's type, whether ImageView, TextView or
        // LinearLayout, as inferred from the assignment target.
        target.ivGoodsImg = finder.castView(view, R.id.iv_goodsImg, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goodsSize, "field 'tvGoodsSize'");
        target.tvGoodsSize = finder.castView(view, R.id.tv_goodsSize, "field 'tvGoodsSize'");
        view = finder.findRequiredView(source, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goodsPrice, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tvBtn_sub, "field 'tvBtnSub'");
        target.tvBtnSub = finder.castView(view, R.id.tvBtn_sub, "field 'tvBtnSub'");
        view = finder.findRequiredView(source, R.id.ll_sub, "field 'llSub'");
        target.llSub = finder.castView(view, R.id.ll_sub, "field 'llSub'");
        view = finder.findRequiredView(source, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
        target.tvGoodsNumber = finder.castView(view, R.id.tv_goodsNumber, "field 'tvGoodsNumber'");
        view = finder.findRequiredView(source, R.id.tvBtn_add, "field 'tvBtnAdd'");
        target.tvBtnAdd = finder.castView(view, R.id.tvBtn_add, "field 'tvBtnAdd'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        // The description quotes the field name ll_isSelect as written, unlike the camel-case
        // names above.
        view = finder.findRequiredView(source, R.id.ll_isSelect, "field 'll_isSelect'");
        target.ll_isSelect = finder.castView(view, R.id.ll_isSelect, "field 'll_isSelect'");
    }

    /**
     * unbind must clear the same fields that bind sets. A field added to bind but not here would
     * keep its view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsSize = null;
        target.tvGoodsPrice = null;
        target.tvBtnSub = null;
        target.llSub = null;
        target.tvGoodsNumber = null;
        target.tvBtnAdd = null;
        target.llAdd = null;
        target.llContainer = null;
        target.ll_isSelect = null;
    }
}
