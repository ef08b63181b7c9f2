package zaldelor.iningke.com.zaldelor.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ExpressListBean;
import zaldelor.iningke.com.zaldelor.R;

/**
 * Express companies with a selection mark. The seller screen edits each freight price in place
 * (written back to the bean); with isSelectOnly the price is only shown, as the buyer picks one.
 * A tap on a row reaches MyOnClickListener.onChangeSelected with its position.
 */
public class EditYunFeiAdapter extends BaseAdapter implements View.OnClickListener {

    private List<ExpressListBean> dataSource;
    private MyOnClickListener listener;
    private boolean isSelectOnly;

    public EditYunFeiAdapter(List<ExpressListBean> dataSource, MyOnClickListener listener) {
        this(dataSource, listener, false);
    }

    public EditYunFeiAdapter(List<ExpressListBean> dataSource, MyOnClickListener listener, boolean isSelectOnly) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.isSelectOnly = isSelectOnly;
    }

    @Override
    public int getCount() {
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_yunfei_list, parent, false);
            holder = new ViewHolder(convertView);
            holder.llIsSelect.setOnClickListener(this);
            holder.etPrice.setVisibility(isSelectOnly ? View.GONE : View.VISIBLE);
            holder.tvPrice.setVisibility(isSelectOnly ? View.VISIBLE : View.GONE);
            // One watcher per row view; it writes to the bean whose position is in the tag.
            holder.etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object tag = holder.etPrice.getTag();
                    if (tag instanceof Integer && (int) tag < dataSource.size()) {
                        dataSource.get((int) tag).setPrice(s.toString().trim());
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressListBean bean = dataSource.get(position);
        holder.cbSelect.setChecked(bean.isSelect());
        holder.tvName.setText(bean.getName());
        // "-1" means not offered, so it shows as an empty price.
        String price = "-1".equals(bean.getPrice()) || bean.getPrice() == null ? "" : bean.getPrice();
        // The tag is cleared while the text is set, so binding never writes back to a bean.
        holder.etPrice.setTag(null);
        holder.etPrice.setText(price);
        holder.etPrice.setTag(position);
        holder.tvPrice.setText("￥" + price);
        holder.llIsSelect.setTag(R.id.ll_isSelect, position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v.getTag(R.id.ll_isSelect) instanceof Integer) {
            listener.onChangeSelected(v, (int) v.getTag(R.id.ll_isSelect));
        }
    }

    public interface MyOnClickListener {
        void onChangeSelected(View view, int position);
    }

    static class ViewHolder {
        View llIsSelect;
        CheckBox cbSelect;
        TextView tvName;
        EditText etPrice;
        TextView tvPrice;

        ViewHolder(View view) {
            llIsSelect = view.findViewById(R.id.ll_isSelect);
            cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            etPrice = (EditText) view.findViewById(R.id.et_price);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
