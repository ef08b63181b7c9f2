/*
 * Connects the order-detail activity's fields to the views of its inflated layout and routes their
 * clicks back into the activity. bind runs the parent binder first, then looks up each view by id,
 * casts it to the field's type and stores it on the target. For some views it also attaches a
 * debounced click listener that forwards to goBack or onClick. unbind reverses this by clearing
 * the same fields after the parent has cleared its own, so the activity keeps no view references
 * once it is unbound.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myorder;

import android.view.View;

import butterknife.ButterKnife;

import zaldelor.iningke.com.zaldelor.R;

public class MyOrderDetailActivity$$ViewBinder<T extends zaldelor.iningke.com.zaldelor.activity.mine.myorder.MyOrderDetailActivity> extends zaldelor.iningke.com.zaldelor.base.WLActivity$$ViewBinder<T> {
  /**
   * Looks up every view in source, which is the activity's window or a view. The single local view
   * is reassigned for each id, so each setOnClickListener call must come straight after its own
   * lookup, before the next reassignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so fields declared on WLActivity are set before this class's
    // fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception that carries the quoted description when the id is
    // missing from the layout, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_back_imag, "field 'titleBackImag' and method 'goBack'");
    // castView checks the found view against the field's declared type, here ImageView, and
    // reports the field name in the message if the cast fails.
    target.titleBackImag = finder.castView(view, R.id.title_back_imag, "field 'titleBackImag'");
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // released. This stops a fast double tap from calling goBack twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack(p0);
      }
    });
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
    // ll_address is both stored and wired to the shared onClick handler. That handler tells its
    // sources apart only by view id.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list is stored as the layout's own list type, which is MyListView in the activity's
    // field declaration.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_expressFee, "field 'tvExpressFee'");
    target.tvExpressFee = finder.castView(view, R.id.tv_expressFee, "field 'tvExpressFee'");
    view = finder.findRequiredView(source, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    target.tvBuyerMessage = finder.castView(view, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_expressNo, "field 'tvExpressNo'");
    target.tvExpressNo = finder.castView(view, R.id.tv_expressNo, "field 'tvExpressNo'");
    view = finder.findRequiredView(source, R.id.tv_createDate, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_createDate, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_payType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_payType, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_payDate, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_payDate, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_sendDate, "field 'tvSendDate'");
    target.tvSendDate = finder.castView(view, R.id.tv_sendDate, "field 'tvSendDate'");
    view = finder.findRequiredView(source, R.id.tv_receiveDate, "field 'tvReceiveDate'");
    target.tvReceiveDate = finder.castView(view, R.id.tv_receiveDate, "field 'tvReceiveDate'");
    // Both bottom buttons share onClick. The activity reads the button's current label to decide
    // which action to run, so the label text, not only the id, selects the behaviour.
    view = finder.findRequiredView(source, R.id.tvBtn_left, "field 'tvBtnLeft' and method 'onClick'");
    target.tvBtnLeft = finder.castView(view, R.id.tvBtn_left, "field 'tvBtnLeft'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The right button is bound in the same way as the left and also forwards to onClick.
    view = finder.findRequiredView(source, R.id.tvBtn_right, "field 'tvBtnRight' and method 'onClick'");
    target.tvBtnRight = finder.castView(view, R.id.tvBtn_right, "field 'tvBtnRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.ll_havePay, "field 'llHavePay'");
    target.llHavePay = finder.castView(view, R.id.ll_havePay, "field 'llHavePay'");
    view = finder.findRequiredView(source, R.id.ll_haveSend, "field 'llHaveSend'");
    target.llHaveSend = finder.castView(view, R.id.ll_haveSend, "field 'llHaveSend'");
    view = finder.findRequiredView(source, R.id.ll_receiveDate, "field 'llReceiveDate'");
    target.llReceiveDate = finder.castView(view, R.id.ll_receiveDate, "field 'llReceiveDate'");
    view = finder.findRequiredView(source, R.id.ll_cancelDate, "field 'llCancelDate'");
    target.llCancelDate = finder.castView(view, R.id.ll_cancelDate, "field 'llCancelDate'");
    view = finder.findRequiredView(source, R.id.tv_cancelDate, "field 'tvCancelDate'");
    target.tvCancelDate = finder.castView(view, R.id.tv_cancelDate, "field 'tvCancelDate'");
    view = finder.findRequiredView(source, R.id.tv_goodsTotalPrice, "field 'tvGoodsTotalPrice'");
    target.tvGoodsTotalPrice = finder.castView(view, R.id.tv_goodsTotalPrice, "field 'tvGoodsTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    // title_back has no field, only a click listener, so nothing is stored for it and unbind has
    // nothing to clear.
    view = finder.findRequiredView(source, R.id.title_back, "method 'goBack'");
    // This is the second route into goBack, alongside title_back_imag. Both ids end in the same
    // finish() call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goBack(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned. Any new binding added to bind needs a matching null
   * here, or the activity would keep holding the view after unbinding.
   */
  @Override public void unbind(T target) {
    // The parent's fields are cleared before this class's fields, mirroring the order used in
    // bind.
    super.unbind(target);

    // Listeners set in bind are not removed. Only the field references are cleared.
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
    target.tvExpressFee = null;
    target.tvBuyerMessage = null;
    target.tvOrderNo = null;
    target.tvExpressNo = null;
    target.tvCreateDate = null;
    target.tvPayType = null;
    target.tvPayDate = null;
    target.tvSendDate = null;
    target.tvReceiveDate = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
    target.tvOrderStatus = null;
    target.llHavePay = null;
    target.llHaveSend = null;
    target.llReceiveDate = null;
    target.llCancelDate = null;
    target.tvCancelDate = null;
    target.tvGoodsTotalPrice = null;
    target.tvTotalPrice = null;
  }
}
