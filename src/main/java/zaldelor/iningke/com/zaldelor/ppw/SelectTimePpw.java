/*
 * A time picker with an hour wheel and a minute wheel. initView finds the views and calls
 * initData, which fills hours 00 to 23 and minutes stepping by split_minute, both padded to two
 * digits. Confirm passes the two selected strings to the listener.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class SelectTimePpw extends BasePopWindow<SelectTimePpw.MyOnClickListener> implements View.OnClickListener {

	private TextView ppw_tvBtn_confirm;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_hour;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_minute;

	private List<String> dataSource_hour = new ArrayList<>();
	private List<String> dataSource_minute = new ArrayList<>();
	/**
	 * The step between minute entries. At 60 the minute loop runs once, so the wheel offers only
	 * "00"; 15 would give 00, 15, 30 and 45.
	 */
	private int split_minute=60;


	@Override
	protected int setLayoutId () {
		return R.layout.ppw_layout_select_time;
	}

	@Override
	protected void initView (View contentView) {
		ppw_wheelView_hour = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_hour);
		ppw_wheelView_minute = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_minute);
		ppw_tvBtn_confirm = (TextView) contentView.findViewById(R.id.ppw_tvBtn_confirm);
		initData();
	}

	private void initData () {
		for (int i = 0; i < 24; i++) {
			// Values below 10 get a leading zero, so 7 becomes "07".
			if (i < 10) {
				dataSource_hour.add("0" + i);
			} else {
				dataSource_hour.add("" + i);
			}
		}
		ppw_wheelView_hour.setItems(dataSource_hour);
		for (int i = 0; i < 60; i+=split_minute) {
			if (i < 10) {
				dataSource_minute.add("0" + i);
			} else {
				dataSource_minute.add("" + i);
			}
		}
		ppw_wheelView_minute.setItems(dataSource_minute);
	}

	@Override
	protected void addListener () {
		super.addListener();
		// Only the confirm button gets a listener; scrolling the wheels reports nothing until
		// confirm is pressed.
		ppw_tvBtn_confirm.setOnClickListener(this);

	}




	@Override
	public void onClick (View v) {
		if (getListener() != null) {
			getListener().onMySelectTimeConfirmClick(ppw_wheelView_hour.getSelectedItem(),ppw_wheelView_minute
					.getSelectedItem());
		}
	}


	public interface MyOnClickListener {
		void onMySelectTimeConfirmClick (String hour, String minute);
	}

}
