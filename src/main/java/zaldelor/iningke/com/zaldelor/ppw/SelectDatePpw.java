/*
 * A date picker with year, month and day wheels. initView finds the wheels and calls initData,
 * which offers the current and the next year, months 1 to 12 and days 1 to 31. The year and month
 * listeners store their index and rebuild the day list with calculateDaysInMonth, keeping the
 * chosen day index within the new length. Confirm passes the three selected strings to the
 * listener.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class SelectDatePpw extends BasePopWindow<SelectDatePpw.MyOnClickListener> implements View.OnClickListener {

	private TextView ppw_tvBtn_confirm;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_month;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_day;
	private cn.qqtheme.framework.widget.WheelView ppw_wheelView_year;

	private List<String> dataSource_month = new ArrayList<>();
	private List<String> dataSource_day = new ArrayList<>();
	private List<String> dataSource_year = new ArrayList<>();
	/**
	 * After initData this holds the next year, since it is incremented while the second entry is
	 * added.
	 */
	private int year;

	private int selectYearIndex = 0;
	private int selectMonthIndex = 0;
	private int selectDayIndex = 0;

	@Override
	protected int setLayoutId () {
		return R.layout.ppw_layout_select_date;
	}

	@Override
	protected void initView (View contentView) {
		ppw_wheelView_month = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_month);
		ppw_wheelView_day = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_day);
		ppw_wheelView_year = (cn.qqtheme.framework.widget.WheelView) contentView.findViewById(R.id.ppw_wheelView_year);
		ppw_tvBtn_confirm = (TextView) contentView.findViewById(R.id.ppw_tvBtn_confirm);
		initData();
	}

	private void initData () {
		// The current year is read in the GMT+8 time zone, so near the turn of the year it can
		// differ from the device's local year.
		Time time = new Time("GMT+8");
		time.setToNow();
		year = time.year;
		dataSource_year.add(year+"");
		dataSource_year.add((++year)+"");
		ppw_wheelView_year.setItems(dataSource_year);
		for (int i = 1; i <= 12; i++) {
			dataSource_month.add(i + "");
		}
		ppw_wheelView_month.setItems(dataSource_month);
		for (int i = 1; i <= 31; i++) {
			dataSource_day.add(i + "");
		}
		ppw_wheelView_day.setItems(dataSource_day);
	}

	@Override
	protected void addListener () {
		super.addListener();
		ppw_tvBtn_confirm.setOnClickListener(this);
		ppw_wheelView_year.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
			@Override
			public void onSelected (boolean isUserScroll, int selectedIndex, String item) {
				selectYearIndex = selectedIndex;
				// Year and month are parsed back from the wheel strings, which works because both
				// lists hold plain decimal numbers.
				int days = calculateDaysInMonth(Integer.parseInt(dataSource_year.get(selectYearIndex)), Integer.parseInt
						(dataSource_month.get(selectMonthIndex)));
				dataSource_day.clear();
				for (int i = 1; i <= days; i++) {
					dataSource_day.add(i + "");
				}
				// Clamps the day to the last day of the new month: day 31 (index 30) becomes 30
				// (index 29) after switching to a 30-day month.
				if(selectDayIndex>=days)selectDayIndex=dataSource_day.size()-1;
				ppw_wheelView_day.setItems(dataSource_day,selectDayIndex);
			}
		});
		ppw_wheelView_month.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
			@Override
			public void onSelected (boolean isUserScroll, int selectedIndex, String item) {
				selectMonthIndex = selectedIndex;
				int days = calculateDaysInMonth(Integer.parseInt(dataSource_year.get(selectYearIndex)), Integer.parseInt
						(dataSource_month.get(selectMonthIndex)));
				dataSource_day.clear();
				for (int i = 1; i <= days; i++) {
					dataSource_day.add(i + "");
				}
				if(selectDayIndex>=days)selectDayIndex=dataSource_day.size()-1;
				ppw_wheelView_day.setItems(dataSource_day,selectDayIndex);
			}
		});
		ppw_wheelView_day.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
			@Override
			public void onSelected (boolean isUserScroll, int selectedIndex, String item) {
				// Only records the index; the day list itself depends only on year and month.
				selectDayIndex = selectedIndex;
			}
		});

	}


	@Override
	public void onClick (View v) {
		if (getListener() != null) {
			// Reports the wheel texts, so month and day arrive without leading zeros, such as "3"
			// rather than "03".
			getListener().onMySelectDateConfirmClick(ppw_wheelView_year.getSelectedItem(),ppw_wheelView_month
					.getSelectedItem(),
					ppw_wheelView_day.getSelectedItem());
		}
	}


	public interface MyOnClickListener {
		void onMySelectDateConfirmClick (String year, String month, String date);
	}

	/**
	 * 获取指定年月有多少天
	 *
	 * @param year
	 * @param month
	 * @return
	 */
	public int calculateDaysInMonth (int year, int month) {
		// Months 1, 3, 5, 7, 8, 10 and 12 give 31 days and 4, 6, 9 and 11 give 30; any other
		// month, February included, goes through the leap-year test.
		String[] bigMonths = {"1", "3", "5", "7", "8", "10", "12"};
		String[] littleMonths = {"4", "6", "9", "11"};
		List<String> bigList = Arrays.asList(bigMonths);
		List<String> littleList = Arrays.asList(littleMonths);
		if (bigList.contains(String.valueOf(month))) {
			return 31;
		} else if (littleList.contains(String.valueOf(month))) {
			return 30;
		} else {
			// For a year of zero or below, February gets 29 days.
			if (year <= 0) {
				return 29;
			}
			// A year divisible by 4 but not by 100, or divisible by 400, counts as a leap year;
			// one divisible by 100 but not by 400 gets 28.
			if ((year % 4 == 0) && (year % 100 != 0) || (year % 400) == 0) {
				return 29;
			} else {
				return 28;
			}
		}
	}

}
