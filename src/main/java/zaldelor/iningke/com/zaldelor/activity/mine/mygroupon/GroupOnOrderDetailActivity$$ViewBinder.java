/*
 * Connects the order detail layout to the activity's view fields and click handlers, and releases
 * those references again. bind first lets the base binder fill in the inherited fields. It then
 * looks up each required view in source by resource id, casts it to the field's type and stores it
 * on the target. Two views also get debounced click listeners that call the activity's onClick and
 * goBack. unbind clears every field this class set, after the base binder clears its own, so the
 * fields are usable only between a bind and the next unbind.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.mygroupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder;

/**
 * Typed on the concrete activity so it can write that activity's package-private view fields
 * directly, while the inherited binder handles what WLActivity declares.
 */
public class GroupOnOrderDetailActivity$$ViewBinder<T extends GroupOnOrderDetailActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared by the superclass before the ones declared here, the same order
    // unbind uses.
    super.bind(finder, target, source);

    // One scratch reference is reused for every lookup; each pair of statements below finds a view
    // and then assigns its cast form to the matching field.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so every
    // id bound here must exist in the inflated layout. castView converts the found view to the
    // type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag'");
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv'");
    target.titleMiddleTv = finder.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'");
    view = finder.findRequiredView(source, R.id.tv_noAddress, "field 'tvNoAddress'");
    target.tvNoAddress = finder.castView(view, R.id.tv_noAddress, "field 'tvNoAddress'");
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
    view = finder.findRequiredView(source, R.id.ll_container_addressInfo, "field 'llContainerAddressInfo'");
    target.llContainerAddressInfo = finder.castView(view, R.id.ll_container_addressInfo, "field 'llContainerAddressInfo'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    target.tvBuyerMessage = finder.castView(view, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    view = finder.findRequiredView(source, R.id.tv_goodsTotalPrice, "field 'tvGoodsTotalPrice'");
    target.tvGoodsTotalPrice = finder.castView(view, R.id.tv_goodsTotalPrice, "field 'tvGoodsTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_expressFee, "field 'tvExpressFee'");
    target.tvExpressFee = finder.castView(view, R.id.tv_expressFee, "field 'tvExpressFee'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_createDate, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_createDate, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_payType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_payType, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_payDate, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_payDate, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.ll_havePay, "field 'llHavePay'");
    target.llHavePay = finder.castView(view, R.id.ll_havePay, "field 'llHavePay'");
    view = finder.findRequiredView(source, R.id.tv_sendDate, "field 'tvSendDate'");
    target.tvSendDate = finder.castView(view, R.id.tv_sendDate, "field 'tvSendDate'");
    view = finder.findRequiredView(source, R.id.tv_expressNo, "field 'tvExpressNo'");
    target.tvExpressNo = finder.castView(view, R.id.tv_expressNo, "field 'tvExpressNo'");
    view = finder.findRequiredView(source, R.id.ll_haveSend, "field 'llHaveSend'");
    target.llHaveSend = finder.castView(view, R.id.ll_haveSend, "field 'llHaveSend'");
    view = finder.findRequiredView(source, R.id.tv_receiveDate, "field 'tvReceiveDate'");
    target.tvReceiveDate = finder.castView(view, R.id.tv_receiveDate, "field 'tvReceiveDate'");
    view = finder.findRequiredView(source, R.id.ll_receiveDate, "field 'llReceiveDate'");
    target.llReceiveDate = finder.castView(view, R.id.ll_receiveDate, "field 'llReceiveDate'");
    view = finder.findRequiredView(source, R.id.tv_cancelDate, "field 'tvCancelDate'");
    target.tvCancelDate = finder.castView(view, R.id.tv_cancelDate, "field 'tvCancelDate'");
    view = finder.findRequiredView(source, R.id.ll_cancelDate, "field 'llCancelDate'");
    target.llCancelDate = finder.castView(view, R.id.ll_cancelDate, "field 'llCancelDate'");
    // The description names both the field and the method because this one view feeds tvBtnLeft
    // and also gets the click listener set just below.
    view = finder.findRequiredView(source, R.id.tvBtn_left, "field 'tvBtnLeft' and method 'onClick'");
    target.tvBtnLeft = finder.castView(view, R.id.tvBtn_left, "field 'tvBtnLeft'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on the left button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtn_right, "field 'tvBtnRight'");
    target.tvBtnRight = finder.castView(view, R.id.tvBtn_right, "field 'tvBtnRight'");
    // These two fields keep their underscore names exactly as declared in the activity, and the
    // quoted names in the error messages match them.
    view = finder.findRequiredView(source, R.id.ll_groupOn_que, "field 'll_groupOn_que'");
    target.ll_groupOn_que = finder.castView(view, R.id.ll_groupOn_que, "field 'll_groupOn_que'");
    view = finder.findRequiredView(source, R.id.tv_groupOn_que, "field 'tv_groupOn_que'");
    target.tv_groupOn_que = finder.castView(view, R.id.tv_groupOn_que, "field 'tv_groupOn_que'");
    // The back area is bound only for its click; no field stores it, which is why unbind has no
    // entry for title_back.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  /**
   * Clears every field set in bind so the activity no longer holds references to its views; the
   * click listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBackImag = null;
    target.titleMiddleTv = null;
    target.tvNoAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvIsDefault = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressDetail = null;
    target.llContainerAddressInfo = null;
    target.llAddress = null;
    target.listView = null;
    target.tvBuyerMessage = null;
    target.tvGoodsTotalPrice = null;
    target.tvExpressFee = null;
    target.tvTotalPrice = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvCreateDate = null;
    target.tvPayType = null;
    target.tvPayDate = null;
    target.llHavePay = null;
    target.tvSendDate = null;
    target.tvExpressNo = null;
    target.llHaveSend = null;
    target.tvReceiveDate = null;
    target.llReceiveDate = null;
    target.tvCancelDate = null;
    target.llCancelDate = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
    target.ll_groupOn_que = null;
    target.tv_groupOn_que = null;
  }
}
