/*
 * Shows a popup with a fixed layout that closes by itself 2000 ms later. showPop opens the window
 * through the base class, then queues message 100 on the handler, whose callback dismisses the
 * popup.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.view.View;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class AddShoppingCarSuccessPpw extends BasePopWindow {
	/**
	 * Any message, whatever its code, dismisses the popup. The handler runs on the looper of the
	 * thread that built this object.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage (Message msg) {
			disMiss();
			return false;
		}
	});

	@Override
	protected int setLayoutId () {
		return R.layout.ppw_add_shopping_car_success;
	}

	@Override
	protected void initView (View contentView) {

	}

	@Override
	public void showPop (Context context, @LayoutRes int parentId) {
		super.showPop(context, parentId);
		// Each call replaces any pending message, so only the latest show starts the countdown.
		handler.removeMessages(100);
		handler.sendEmptyMessageDelayed(100,2000);
	}
}
