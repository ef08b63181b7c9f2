/*
 * Connects the order-confirmation screen's layout to its fields and click handlers. bind first
 * lets the WLActivity binder handle the base class. It then finds each view by resource id, stores
 * it in the matching field of target, and gives the back image, back area, address row and confirm
 * button click listeners that forward to goBack or onClick. unbind sets those same fields back to
 * null so the activity no longer refers to the views.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

public class GoodsOrderConfirmActivity$$ViewBinder<T extends GoodsOrderConfirmActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the base activity's bindings are in place before this
        // class's own fields are set.
        super.bind(finder, target, source);

        // One local is reused for every lookup; the listeners call through target rather than this
        // variable, so reassigning it later does not change what an earlier listener invokes.
        View view;
        view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
        target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
        // passes the clicked view on so goBack can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
        target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
        view = finder.findRequiredView(source, R.id.tv_receiverName, "field 'tvReceiverName'");
        target.tvReceiverName = finder.castView(view, R.id.tv_receiverName, "field 'tvReceiverName'");
        view = finder.findRequiredView(source, R.id.tv_receiverPhone, "field 'tvReceiverPhone'");
        target.tvReceiverPhone = finder.castView(view, R.id.tv_receiverPhone, "field 'tvReceiverPhone'");
        view = finder.findRequiredView(source, R.id.tv_isDefault, "field 'tvIsDefault'");
        target.tvIsDefault = finder.castView(view, R.id.tv_isDefault, "field 'tvIsDefault'");
        view = finder.findRequiredView(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'");
        target.tvReceiveAddress = finder.castView(view, R.id.tv_receiveAddress, "field 'tvReceiveAddress'");
        view = finder.findRequiredView(source, R.id.tv_receiveAddressDetail, "field 'tvReceiveAddressDetail'");
        target.tvReceiveAddressDetail = finder.castView(view, R.id.tv_receiveAddressDetail, "field 'tvReceiveAddressDetail'");
        // The address row and the confirm button both forward to the same onClick, which tells
        // them apart by view id.
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_container_addressInfo, "field 'll_container_addressInfo'");
        target.ll_container_addressInfo = finder.castView(view, R.id.ll_container_addressInfo, "field 'll_container_addressInfo'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.tv_goodsNumberTotal, "field 'tvGoodsNumberTotal'");
        target.tvGoodsNumberTotal = finder.castView(view, R.id.tv_goodsNumberTotal, "field 'tvGoodsNumberTotal'");
        view = finder.findRequiredView(source, R.id.tv_goodsPriceTotal, "field 'tvGoodsPriceTotal'");
        target.tvGoodsPriceTotal = finder.castView(view, R.id.tv_goodsPriceTotal, "field 'tvGoodsPriceTotal'");
        view = finder.findRequiredView(source, R.id.tv_goodsPriceReal, "field 'tvGoodsPriceReal'");
        target.tvGoodsPriceReal = finder.castView(view, R.id.tv_goodsPriceReal, "field 'tvGoodsPriceReal'");
        // The confirm button also gets a field, unlike title_back below, so unbind clears it too.
        view = finder.findRequiredView(source, R.id.tvBtn_confirmOrder, "field 'tvBtnConfirmOrder' and method 'onClick'");
        target.tvBtnConfirmOrder = finder.castView(view, R.id.tvBtn_confirmOrder, "field 'tvBtnConfirmOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_expressCompany, "field 'tvExpressCompany'");
        target.tvExpressCompany = finder.castView(view, R.id.tv_expressCompany, "field 'tvExpressCompany'");
        view = finder.findRequiredView(source, R.id.tv_expressFee, "field 'tvExpressFee'");
        target.tvExpressFee = finder.castView(view, R.id.tv_expressFee, "field 'tvExpressFee'");
        view = finder.findRequiredView(source, R.id.tv_noAddress, "field 'tv_noAddress'");
        target.tv_noAddress = finder.castView(view, R.id.tv_noAddress, "field 'tv_noAddress'");
        view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
        target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
        // title_back is looked up only to attach the click, with no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.titleBackImag = null;
        target.titleMiddleTv = null;
        target.tvReceiverName = null;
        target.tvReceiverPhone = null;
        target.tvIsDefault = null;
        target.tvReceiveAddress = null;
        target.tvReceiveAddressDetail = null;
        target.llAddress = null;
        target.ll_container_addressInfo = null;
        target.listView = null;
        target.tvGoodsNumberTotal = null;
        target.tvGoodsPriceTotal = null;
        target.tvGoodsPriceReal = null;
        target.tvBtnConfirmOrder = null;
        target.tvExpressCompany = null;
        target.tvExpressFee = null;
        target.tv_noAddress = null;
        target.etMessage = null;

    }
}
