/*
 * Shows a list of replies, each as one line of styled text naming the commenter and the person
 * replied to, followed by the content. The adapter keeps its own copy of the items, which
 * setDataSource fills, plus a groupPosition set by the caller. Row clicks report both
 * groupPosition and the row position through MyOnClickListener.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GuangGaoDetailsBean;
import zaldelor.iningke.com.zaldelor.R;

public class PingLunList2Adapter extends BaseAdapter implements View.OnClickListener {

    /**
     * The adapter owns this list and never replaces it; setDataSource only swaps its contents.
     */
    private List<GuangGaoDetailsBean.ResultBean.ListBean.ErjilistBean> dataSource = new ArrayList<>();
    private MyOnClickListener listener;
    private Context context;
    /**
     * Shared by every row, set through setGroupPosition and read at the moment a row is clicked.
     */
    private int groupPosition;

    public PingLunList2Adapter(MyOnClickListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    public void setDataSource(List<GuangGaoDetailsBean.ResultBean.ListBean.ErjilistBean> dataSource) {
        // A null argument leaves the current items in place. Otherwise the items are replaced and
        // the list view is told to refresh.
        if (dataSource != null) {
            this.dataSource.clear();
            this.dataSource.addAll(dataSource);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinglun2, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // The listener set here is replaced by the one attached later in every getView call.
            view.setOnClickListener(this);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Storing the position under the key R.id.glide_tag_id keeps it separate from the view's
        // plain tag.
        holder.textView.setTag(R.id.glide_tag_id, position);
        String pinglunren = dataSource.get(position).getCommentatornickname();
        String beipinglunren = dataSource.get(position).getBevaluatednickname();
        // Both names are wrapped in colour tags and joined by the fixed reply word and a colon.
        // For example, names A and B with content hi render as A, the reply word, B and ":hi",
        // with both names coloured by Html.fromHtml.
        String s = "<font color='#3D527B'>" + pinglunren + "</font>" + "回复" + "<font color='#3D527B'>" + beipinglunren + "</font>" + ":" + dataSource.get(position).getContent();
        holder.textView.setText(Html.fromHtml(s));

        // A new listener on every bind captures the current position, so a recycled row reports
        // the item it now shows. groupPosition is read when the click happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemImageClick(v, groupPosition, position);
                }
            }
        });


        return view;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click only when the view's plain tag is an Integer.
        if (v.getTag() != null && (v.getTag() instanceof Integer)) {
            int position = (int) v.getTag();
            if (listener != null) {
                listener.onItemImageClick(v, groupPosition, position);
            }

        }
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public interface MyOnClickListener {
        void onItemImageClick(View v, int groupPosition, int position);
    }

    /**
     * Holds the row's text view, filled by ButterKnife and stored as the row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.textView)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
