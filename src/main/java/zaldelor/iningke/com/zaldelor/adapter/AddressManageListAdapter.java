/*
 * Binds address rows from a shared list, setting the name, phone, a joined address line and the
 * default marker. It routes clicks on the edit, delete and default controls back by row position.
 * Each control's tag holds its row's position and is reset on every bind. The single onClick reads
 * that tag and picks the callback by view id. The adapter never changes the list itself, so the
 * listener updates it and calls notifyDataSetChanged.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AddressListBean;
import zaldelor.iningke.com.zaldelor.R;

/**
 * Address rows with edit, delete and "default" controls. The activity that builds it is also its
 * listener when it implements MyOnItemClickListener.
 */
public class AddressManageListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<AddressListBean.ResultBean> dataSource;
    /**
     * Stays null when the activity does not implement the interface, and clicks are then ignored.
     */
    private MyOnItemClickListener listener;

    public AddressManageListAdapter(BaseActivity activity, List<AddressListBean.ResultBean> dataSource) {
        this.dataSource = dataSource;
        if (activity instanceof MyOnItemClickListener) {
            this.listener = (MyOnItemClickListener) activity;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Click listeners are attached only when a row view is first inflated. Recycled views keep
        // them, and only their tags change.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_manage_list, parent, false);
            holder = new ViewHolder(convertView);
            holder.tvEdit.setOnClickListener(this);
            holder.tvDelete.setOnClickListener(this);
            holder.tvIsDefault.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressListBean.ResultBean bean = dataSource.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getPhone());
        // Parts are joined with single spaces, and a null part is printed as the word "null" by
        // string concatenation.
        holder.tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getCounty() + " " + bean.getAddress());
        // The selected state marks the default address; the activity reads it on click.
        boolean isDefault = bean.getDef() == 1;
        // Any def value other than 1 counts as not default.
        holder.tvIsDefault.setSelected(isDefault);
        holder.tvIsDefault.setText(isDefault ? "默认地址" : "设为默认");
        // Red for the default row and grey otherwise; both colours are parsed again on every bind.
        holder.tvIsDefault.setTextColor(isDefault ? Color.parseColor("#e4393c") : Color.parseColor("#666666"));
        // The row position travels in the tag of each control.
        holder.tvEdit.setTag(position);
        holder.tvDelete.setTag(position);
        holder.tvIsDefault.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, or when the tag is not an Integer, the click does nothing.
        if (listener == null || !(v.getTag() instanceof Integer)) {
            return;
        }
        int position = (int) v.getTag();
        // Picks the callback by the id of the clicked control. Any other id matches no case, so no
        // callback runs.
        switch (v.getId()) {
            case R.id.tv_edit:
                listener.onEditClick(v, position);
                break;
            case R.id.tv_delete:
                listener.onDeleteClick(v, position);
                break;
            case R.id.tv_isDefault:
                listener.onIsDefaultClick(v, position);
                break;
        }
    }

    /**
     * Implemented by the hosting activity. Each method gets the clicked control and its row
     * position.
     */
    public interface MyOnItemClickListener {
        void onEditClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onIsDefaultClick(View view, int position);
    }

    /**
     * Keeps the six views found once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvIsDefault;
        TextView tvEdit;
        TextView tvDelete;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phoneNumber);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvIsDefault = (TextView) view.findViewById(R.id.tv_isDefault);
            tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }
}
