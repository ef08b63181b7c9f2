/*
 * A single-choice list popup with a title and two buttons. setDataSource wraps each string in a
 * MyDataSourceBean and marks the first as selected. The inner MyAdapter shares that same bean
 * list, so tapping a row flips the selection flags and redraws. When either button is pressed,
 * onClick looks up the selected index and its text and passes both to the listener. The views and
 * adapter come from initView, so setView and setDataSource must follow it.
 */
package zaldelor.iningke.com.zaldelor.ppw;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.BasePopWindow;

public class ListSelectPpw extends BasePopWindow<ListSelectPpw.MyOnClickListener> implements View.OnClickListener {
	private TextView ppw_tvBtn_left;
	private TextView ppw_tvBtn_right;
	private TextView ppw_tv_title;
	private ListView ppw_listView;
	private MyAdapter adapter;
	/**
	 * Shared by reference with the adapter created in initView, so it is cleared and refilled in
	 * place and never reassigned.
	 */
	private List<MyDataSourceBean> dataSource = new ArrayList<>();

	@Override
	protected int setLayoutId () {
		return R.layout.ppw_layout_list_select;
	}

	@Override
	protected void initView (View contentView) {
		ppw_listView = (ListView) contentView.findViewById(R.id.ppw_listView);
		ppw_tv_title = (TextView) contentView.findViewById(R.id.ppw_tv_title);
		ppw_tvBtn_left = (TextView) contentView.findViewById(R.id.ppw_tvBtn_left);
		ppw_tvBtn_right = (TextView) contentView.findViewById(R.id.ppw_tvBtn_right);

		adapter = new MyAdapter(dataSource);
		ppw_listView.setAdapter(adapter);
	}

	@Override
	protected void addListener () {
		super.addListener();
		ppw_tvBtn_left.setOnClickListener(this);
		ppw_tvBtn_right.setOnClickListener(this);
	}

	public void setView (@NonNull String titleString, @NonNull String leftString, @NonNull String rightString) {
		ppw_tv_title.setText(titleString);
		ppw_tvBtn_left.setText(leftString);
		ppw_tvBtn_right.setText(rightString);
	}

	public void setDataSource (List<String> dataSource) {
		// A null list leaves the current items and selection as they were.
		if (dataSource != null) {
			this.dataSource.clear();
			for (int i = 0; i < dataSource.size(); i++) {
				this.dataSource.add(new MyDataSourceBean(dataSource.get(i)));
				// Only the first item starts selected; an empty list leaves nothing selected.
				this.dataSource.get(i).setSelect(i == 0);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Returns the first selected index, or 0 when no item is flagged.
	 */
	private int getSelected () {
		for (int i = 0; i < dataSource.size(); i++) {
			if (dataSource.get(i).isSelect()) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void onClick (View v) {
		switch (v.getId()) {
			case R.id.ppw_tvBtn_left:
				if (getListener() != null) {
					// getSelected runs twice here; both calls give the same index, since nothing
					// changes the flags between them.
					getListener().onListLeftClick(v, getSelected(), dataSource.get(getSelected()).getContent());
				}
				break;
			case R.id.ppw_tvBtn_right:
				if (getListener() != null) {
					getListener().onListRightClick(v, getSelected(), dataSource.get(getSelected()).getContent());
				}
				break;
			default:
		}
	}

	public class MyAdapter extends BaseAdapter implements View.OnClickListener {
		private List<MyDataSourceBean> dataSource;


		public MyAdapter (List<MyDataSourceBean> dataSource) {
			this.dataSource = dataSource;
		}

		@Override
		public int getCount () {
			return dataSource != null ? dataSource.size() : 0;
		}

		@Override
		public Object getItem (int position) {
			return null;
		}

		@Override
		public long getItemId (int position) {
			return 0;
		}

		@Override
		public View getView (int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			if (convertView == null) {
				// Rows are inflated once and then reused through convertView; the ViewHolder kept
				// in the tag saves repeated findViewById calls.
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ppw_list, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			holder.tv_item_content.setText(dataSource.get(position).getContent());
			holder.ll_item_container.setOnClickListener(this);
			// onClick reads this position back from the tag to know which row was tapped.
			holder.ll_item_container.setTag(position);
			// Drives the row's selected state, so its highlight matches the bean's flag at bind
			// time.
			holder.ll_item_container.setSelected(dataSource.get(position).isSelect());

			return view;
		}

		@Override
		public void onClick (View v) {
			if (v.getTag() != null && v.getTag() instanceof Integer) {
				int position = (int) v.getTag();
				onSelected(position);

			}
		}

		private void onSelected (int position) {
			// Out-of-range positions are ignored. Otherwise the tapped row becomes the only
			// selected one: tapping row 2 of 4 leaves the flags as false, false, true, false.
			if (position < dataSource.size()) {
				for (int i = 0; i < dataSource.size(); i++) {
					dataSource.get(i).setSelect(i == position);
				}
				notifyDataSetChanged();
			}
		}
	}

	public static class ViewHolder {
		public TextView tv_item_content;
		public LinearLayout ll_item_container;

		public ViewHolder (View itemView) {
			tv_item_content = (TextView) itemView.findViewById(R.id.tv_item_content);
			ll_item_container = (LinearLayout) itemView.findViewById(R.id.ll_item_container);
		}
	}

	/**
	 * Holds one row's text and its selected flag; as an inner class, each instance keeps a
	 * reference to the enclosing popup.
	 */
	public class MyDataSourceBean implements Serializable {
		private String content;
		private boolean isSelect;

		public MyDataSourceBean () {
		}

		public MyDataSourceBean (String content) {
			this.content = content;
		}

		public String getContent () {
			return content;
		}

		public void setContent (String content) {
			this.content = content;
		}

		public boolean isSelect () {
			return isSelect;
		}

		public void setSelect (boolean select) {
			isSelect = select;
		}
	}

	public interface MyOnClickListener {
		void onListLeftClick (View view, int position, String content);

		void onListRightClick (View view, int position, String content);
	}
}
