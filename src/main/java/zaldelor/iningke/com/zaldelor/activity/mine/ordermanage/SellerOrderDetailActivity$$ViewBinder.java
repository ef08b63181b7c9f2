/*
 * Wires the order detail screen's views into SellerOrderDetailActivity. bind looks up each
 * required view by id, casts it to the field's type and stores it in the target. It also attaches
 * click listeners that forward to goBack or onClick. unbind clears the same fields. In both
 * methods the base binder runs first, so inherited fields are handled before this class's own.
 * bind must run before the activity touches any of these fields, and after unbind they are null
 * again.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.ordermanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

public class SellerOrderDetailActivity$$ViewBinder<T extends SellerOrderDetailActivity> extends WLActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field when an id is absent from the source,
     * so every id listed here must exist in the layout being bound. The description strings only
     * feed that error message.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder goes first so the parent's fields are set before this class's fields.
        super.bind(finder, target, source);
        // This view is both a field and a click target, so the same View reference gets the cast
        // and then the listener.
        View view = (View) finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
        target.titleBackImag = (ImageView) finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap calls goBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
        // Plain fields from here on get no listener; the local view variable is reused for each
        // lookup.
        view = (View) finder.findRequiredView(source, R.id.listView_goods, "field 'listViewGoods'");
        target.listViewGoods = (MyListView) finder.castView(view, R.id.listView_goods, "field 'listViewGoods'");
        // castView fails when the found view is not of the field's type, for example if
        // tv_expressFee were not a TextView, so layout and field types must agree.
        view = (View) finder.findRequiredView(source, R.id.tv_expressFee, "field 'tvExpressFee'");
        target.tvExpressFee = (TextView) finder.castView(view, R.id.tv_expressFee, "field 'tvExpressFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
        target.tvBuyerMessage = (TextView) finder.castView(view, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
        view = (View) finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
        target.tvOrderNo = (TextView) finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_createDate, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) finder.castView(view, R.id.tv_createDate, "field 'tvCreateDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_payType, "field 'tvPayType'");
        target.tvPayType = (TextView) finder.castView(view, R.id.tv_payType, "field 'tvPayType'");
        view = (View) finder.findRequiredView(source, R.id.tv_payDate, "field 'tvPayDate'");
        target.tvPayDate = (TextView) finder.castView(view, R.id.tv_payDate, "field 'tvPayDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_confirmDate, "field 'tvConfirmDate'");
        target.tvConfirmDate = (TextView) finder.castView(view, R.id.tv_confirmDate, "field 'tvConfirmDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancelDate, "field 'tvCancelDate'");
        target.tvCancelDate = (TextView) finder.castView(view, R.id.tv_cancelDate, "field 'tvCancelDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
        target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
        view = (View) finder.findRequiredView(source, R.id.listView_comment, "field 'listViewComment'");
        target.listViewComment = (MyListView) finder.castView(view, R.id.listView_comment, "field 'listViewComment'");
        // Both action buttons forward to the same onClick, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tvBtn_left, "field 'tvBtnLeft' and method 'onClick'");
        target.tvBtnLeft = (TextView) finder.castView(view, R.id.tvBtn_left, "field 'tvBtnLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvBtn_right, "field 'tvBtnRight' and method 'onClick'");
        target.tvBtnRight = (TextView) finder.castView(view, R.id.tvBtn_right, "field 'tvBtnRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
        target.titleMiddleTv = (TextView) finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
        // These three LinearLayout rows are shown or left alone by the activity's status methods
        // to reveal the pay, confirm and cancel date rows.
        view = (View) finder.findRequiredView(source, R.id.ll_havePay, "field 'llHavePay'");
        target.llHavePay = (LinearLayout) finder.castView(view, R.id.ll_havePay, "field 'llHavePay'");
        view = (View) finder.findRequiredView(source, R.id.ll_confirmDate, "field 'llConfirmDate'");
        target.llConfirmDate = (LinearLayout) finder.castView(view, R.id.ll_confirmDate, "field 'llConfirmDate'");
        view = (View) finder.findRequiredView(source, R.id.ll_cancelDate, "field 'llCancelDate'");
        target.llCancelDate = (LinearLayout) finder.castView(view, R.id.ll_cancelDate, "field 'llCancelDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_goodsTotalPrice, "field 'tvGoodsTotalPrice'");
        target.tvGoodsTotalPrice = (TextView) finder.castView(view, R.id.tv_goodsTotalPrice, "field 'tvGoodsTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
        target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_receiverName, "field 'tvReceiverName'");
        target.tvReceiverName = (TextView) finder.castView(view, R.id.tv_receiverName, "field 'tvReceiverName'");
        view = (View) finder.findRequiredView(source, R.id.tv_receiverPhone, "field 'tvReceiverPhone'");
        target.tvReceiverPhone = (TextView) finder.castView(view, R.id.tv_receiverPhone, "field 'tvReceiverPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'");
        target.tvReceiveAddress = (TextView) finder.castView(view, R.id.tv_receiveAddress, "field 'tvReceiveAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_receiveAddressDetail, "field 'tvReceiveAddressDetail'");
        target.tvReceiveAddressDetail = (TextView) finder.castView(view, R.id.tv_receiveAddressDetail, "field 'tvReceiveAddressDetail'");
        // title_back has no field, only the goBack listener, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
    }

    /**
     * Only field references are cleared here; the click listeners set in bind stay attached to the
     * views.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.titleBackImag = null;
        target.listViewGoods = null;
        target.tvExpressFee = null;
        target.tvBuyerMessage = null;
        target.tvOrderNo = null;
        target.tvCreateDate = null;
        target.tvPayType = null;
        target.tvPayDate = null;
        target.tvConfirmDate = null;
        target.tvCancelDate = null;
        target.tvOrderStatus = null;
        target.listViewComment = null;
        target.tvBtnLeft = null;
        target.tvBtnRight = null;
        target.titleMiddleTv = null;
        target.llHavePay = null;
        target.llConfirmDate = null;
        target.llCancelDate = null;
        target.tvGoodsTotalPrice = null;
        target.tvTotalPrice = null;
        target.tvReceiverName = null;
        target.tvReceiverPhone = null;
        target.tvReceiveAddress = null;
        target.tvReceiveAddressDetail = null;
    }
}
