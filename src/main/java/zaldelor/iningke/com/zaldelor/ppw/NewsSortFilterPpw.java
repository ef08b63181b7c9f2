/*
 * A list popup for choosing a news sort or filter. initView binds the close area, the close icon
 * and the list, whose NewsTypeListViewAdapter shares the dataSource list. setDataSource replaces
 * that list's contents and refreshes it. Tapping a row marks it in the adapter and reports its
 * position to the listener, while both close targets dismiss the popup.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.NewsTypeListViewAdapter;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class NewsSortFilterPpw extends BasePopWindow<NewsSortFilterPpw.MyOnClickListener> implements View
		.OnClickListener, AdapterView.OnItemClickListener {
	private LinearLayout ppw_ll_close_container;
	private ImageView ppw_iv_close;
	private ListView ppw_listView;
	private NewsTypeListViewAdapter adapter;
	private List<String> dataSource = new ArrayList<>();
	private View view;

	@Override
	protected int setLayoutId () {
		return R.layout.ppw_layout_news_sort_filter;
	}

	@Override
	protected void initView (View contentView) {
		ppw_ll_close_container = (LinearLayout) contentView.findViewById(R.id.ppw_ll_close_container);
		ppw_iv_close = (ImageView) contentView.findViewById(R.id.ppw_iv_close);
		ppw_listView = (ListView) contentView.findViewById(R.id.ppw_listView);
		// A spacer that is made visible only on API 19 (KITKAT) and below; on newer versions its
		// layout visibility is left as it is.
		view = contentView.findViewById(R.id.status_bar_container);

		ppw_ll_close_container.setOnClickListener(this);
		ppw_iv_close.setOnClickListener(this);
		adapter = new NewsTypeListViewAdapter(getContext(), dataSource);
		ppw_listView.setAdapter(adapter);
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void addListener () {
		super.addListener();
		ppw_listView.setOnItemClickListener(this);
	}

	public void setDataSource (List<String> dataSource) {
		// Refilled in place rather than replaced, because the adapter holds this same list.
		this.dataSource.clear();
		this.dataSource.addAll(dataSource);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick (View v) {
		switch (v.getId()) {
			case R.id.ppw_ll_close_container:
			case R.id.ppw_iv_close:
				disMiss();
				break;
			default:
		}
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		// The adapter is updated before the listener call, so the highlight changes even when no
		// listener is set.
		adapter.setSelection(position);
		if (getListener() != null) {
			getListener().onSortFilterItemClick(position);
		}
	}

	public interface MyOnClickListener {
		void onSortFilterItemClick (int position);
	}
}
