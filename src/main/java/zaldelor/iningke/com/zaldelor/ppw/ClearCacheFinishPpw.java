/*
 * Shows a short message popup that closes by itself. setView writes text into the TextView found
 * in initView, and showPop opens the window, then queues message 100, whose handler callback
 * dismisses it.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class ClearCacheFinishPpw extends BasePopWindow {
	private TextView message;

	/**
	 * Every message, not only code 100, leads to disMiss.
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
		message = (TextView) contentView.findViewById(R.id.ppw_tv_message);
	}

	/**
	 * Writes into the view found in initView, so call it only after the content view has been
	 * built.
	 */
	public void setView (String messageStr) {
		message.setText(messageStr);
	}

	@Override
	public void showPop (Context context, @LayoutRes int parentId) {
		super.showPop(context, parentId);
		// Closes itself 2000 ms after the latest show.
		handler.removeMessages(100);
		handler.sendEmptyMessageDelayed(100,2000);
	}
}
