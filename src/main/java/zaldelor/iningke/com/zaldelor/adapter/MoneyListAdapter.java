/*
 * Shows a list of money records, one row each, with a payment label, a date and an amount. Each
 * row is inflated once and keeps its three TextViews in a MoneyHolder stored as the view's tag. A
 * recycled view reuses that holder and only has its text and colour set again.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.TiXianListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

public class MoneyListAdapter extends BaseAdapter {

	private Context context;
	private List<TiXianListBean.ResultBean.ListBean> dataSource=new ArrayList<>();

	public MoneyListAdapter(Context context,List<TiXianListBean.ResultBean.ListBean> list) {
		this.context = context;
		dataSource=list;
	}

	@Override
	public int getCount() {
		return dataSource.size();
	}

	@Override
	public Object getItem(int position) {
		return dataSource.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the ID, so IDs follow list order and are not tied to the
		// records.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MoneyHolder holder;

		// A new view gets its holder looked up here, and the holder is stored as the tag. The else
		// branch depends on every view it receives having been built by this branch.
		if (convertView == null) {
			holder = new MoneyHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_inmoney, null);

			holder.type = (TextView) convertView.findViewById(R.id.text1);
			holder.time = (TextView) convertView.findViewById(R.id.text2);
			holder.money = (TextView) convertView.findViewById(R.id.text3);

			convertView.setTag(holder);
		} else {
			holder = (MoneyHolder) convertView.getTag();
		}

		// TextUtils.equals is null-safe, so a null type counts as "not 1" and gets the second
		// label, the same as any other value.
		holder.type.setText(TextUtils.equals("1",dataSource.get(position).getType())?"支付宝支付":"广告支付");
		holder.time.setText(AppUtils.longToStringyMd(dataSource.get(position).getCreateDate()));
		holder.money.setText("￥"+dataSource.get(position).getMoney());
		// This uses the same type test as the label. Type "1" gets red_btn and every other type
		// gets blue, so a recycled row never keeps the colour of the record it showed before.
		holder.money.setTextColor(TextUtils.equals("1",dataSource.get(position).getType())?context.getResources().getColor(R.color.red_btn):context.getResources().getColor(R.color.blue));

		return convertView;
	}

    public class MoneyHolder {
        public TextView money;
        public TextView time;
        public TextView type;
    }
}
