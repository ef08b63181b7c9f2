/*
 * An address picker with three wheels, for province, city and county, plus a confirm button. The
 * caller fills each wheel through the province, city and county setters. Every wheel selection is
 * forwarded to the listener with its index and text, leaving it to the caller to refill the other
 * wheels through those setters. Confirm reports the three selected indices, not the texts.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class SelectAddressPpw extends BasePopWindow<SelectAddressPpw.MyOnClickListener> implements View.OnClickListener {

	private TextView ppw_tvBtn_confirm;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_city;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_county;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_province;


	@Override
	protected int setLayoutId () {
		return R.layout.ppw_layout_select_address;
	}

	@Override
	protected void initView (View contentView) {
		ppw_tvBtn_confirm = (TextView) contentView.findViewById(R.id.ppw_tvBtn_confirm);
		ppw_wheelView_city = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_city);
		ppw_wheelView_county = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_county);
		ppw_wheelView_province = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_province);

		// All three wheels get the same offset of 1 before any items are set.
		ppw_wheelView_province.setOffset(1);
		ppw_wheelView_county.setOffset(1);
		ppw_wheelView_city.setOffset(1);

	}

	@Override
	protected void addListener () {
		super.addListener();
		ppw_tvBtn_confirm.setOnClickListener(this);
		// Each wheel has its own anonymous listener that maps to a separate callback; with no
		// listener set, a selection does nothing.
		ppw_wheelView_province.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
			@Override
			public void onSelected (boolean isUserScroll, int selectedIndex, String item) {
				if (getListener() != null)
					getListener().onProvinceSelected(selectedIndex, item);
			}
		});
		ppw_wheelView_city.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
			@Override
			public void onSelected (boolean isUserScroll, int selectedIndex, String item) {
				if (getListener() != null)
					getListener().onCitySelected(selectedIndex, item);
			}
		});
		ppw_wheelView_county.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
			@Override
			public void onSelected (boolean isUserScroll, int selectedIndex, String item) {
				if (getListener() != null)
					getListener().onCountySelected(selectedIndex, item);
			}
		});
	}


	/**
	 * The off value goes to WheelView.setItems together with the list; the one-argument overload
	 * below passes 0.
	 */
	public void setProvinceDataSource (List<String> dataSource,int off) {
		ppw_wheelView_province.setItems(dataSource ,off);
	}
	public void setProvinceDataSource (List<String> dataSource) {
		setProvinceDataSource(dataSource,0);
	}

	/**
	 * Same pattern as the province setter, for the city wheel.
	 */
	public void setCityDataSource (List<String> dataSource,int off) {
		ppw_wheelView_city.setItems(dataSource ,off);
	}
	public void setCityDataSource (List<String> dataSource) {
		setCityDataSource(dataSource,0);
	}

	/**
	 * Same pattern again, for the county wheel.
	 */
	public void setCountyDataSource (List<String> dataSource,int off) {
		ppw_wheelView_county.setItems(dataSource ,off);
	}
	public void setCountyDataSource (List<String> dataSource) {
		setCountyDataSource(dataSource,0);
	}

	@Override
	public void onClick (View v) {
		// Only the confirm button is registered with this listener, so any click here is a
		// confirm. The indices are read from the wheels at click time.
		if (getListener() != null) {
			getListener().onSelectAddressConfirmClick(ppw_wheelView_province.getSelectedIndex(), ppw_wheelView_city.getSelectedIndex
					(), ppw_wheelView_county.getSelectedIndex());
		}
	}


	/**
	 * The three selection callbacks fire once per wheel change, while the confirm callback gets
	 * all three indices in one call.
	 */
	public interface MyOnClickListener {
		void onSelectAddressConfirmClick (int provinceIndex, int cityIndex, int countyIndex);

		void onProvinceSelected (int currentIndex, String content);

		void onCitySelected (int currentIndex, String content);

		void onCountySelected (int currentIndex, String content);
	}
}
