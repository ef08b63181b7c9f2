/*
 * Shows a city picker in a RecyclerView. Adapter position 0 is a header with the current city, a
 * search entry and a flow of hot-city labels, and every later position p shows mDatas entry p - 1.
 * While binding, each city row compares its initial letter with the letter of the entry before it
 * and shows an index letter only where the letter changes, so each letter appears once per group
 * only if mDatas is sorted by that letter. All clicks, from rows, header views and hot-city
 * labels, go to the one MyOnClickListener given to the constructor.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AllCityListBean;
import zaldelor.iningke.com.zaldelor.Bean.CityBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.utils.FlowRadioGroup;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<CityBean> mDatas;
    private MyOnClickListener listener;

    /**
     * Adapter-owned list of hot cities; the header labels are rebuilt from it and their tags index
     * into it.
     */
    private List<AllCityListBean.ResultBean.HotCityBean> hotCity;

    /**
     * 设置 热门城市数据
     */
    public void setHotCity(List<AllCityListBean.ResultBean.HotCityBean> hotCity) {
        // A null argument is ignored and the previous cities are kept; otherwise the entries are
        // copied in, so later changes to the caller's list do not reach the adapter. Nothing is
        // notified here, so the header shows the new cities only once it is rebound.
        if (hotCity != null) {
            this.hotCity.clear();
            this.hotCity.addAll(hotCity);
        }
    }

    public List<AllCityListBean.ResultBean.HotCityBean> getHotCity() {
        return hotCity;
    }

    public interface MyOnClickListener {
        void onCityItemClick(View v, int position);

        void onLocationCityClick(View view);

        void onSearchCityClick(View view);

        void onHotCityClick(View view, int tag);
    }

    public CityAdapter(Context mContext, List<CityBean> mDatas, MyOnClickListener listener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.listener = listener;
        hotCity = new ArrayList<>();
    }

    /**
     * Type 0 is the header and type 1 a city row; both onCreateViewHolder and onBindViewHolder
     * switch on these two values.
     */
    @Override
    public int getItemViewType(int position) {
        // 如果是0 返回Header Type
        return (position == 0) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
                holder = new ViewHolder(itemView, listener);
                break;
            case 0:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_city_top, parent, false);
                holder = new ViewHolderHeader(itemView, listener);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ViewHolderHeader holderHeader = (ViewHolderHeader) viewHolder;
                holderHeader.tv_location_city.setText(UserData.getMyCity());
                // Rebuilds the hot-city labels from hotCity each time the header is bound.
                aboutFlowRadioButton(holderHeader.flowRadioGroup_hot_city);
                break;
            case 1:
                ViewHolder holder = (ViewHolder) viewHolder;
                // Position 1 maps to mDatas index 0; for example, position 3 shows mDatas.get(2).
                CityBean cityBean = mDatas.get(position - 1);
                holder.tvCity.setText(cityBean.getCity());
                if (position == 1) {
                    holder.initials.setVisibility(View.VISIBLE);
                    holder.initials.setText(getLetter(cityBean.getCity()));
                } else {
                    // also show letter
                    String letter = getLetter(cityBean.getCityPin());
                    // last cityBean FirstSpell
                    String previousLetter = getLetter(mDatas.get(position - 2).getCityPin());
                    // For example, at position 3 the letter of mDatas.get(2) is compared with that
                    // of mDatas.get(1), and equal letters hide the index, so only the first city
                    // of a letter group shows it. Visibility is set in both branches because row
                    // holders are recycled.
                    if (letter.equals(previousLetter)) {
                        holder.initials.setVisibility(View.GONE);
                    } else {
                        holder.initials.setVisibility(View.VISIBLE);
                        holder.initials.setText(getLetter(cityBean.getCity()));
                    }
                }
                break;
        }
    }

    /**
     * 添加热门城市radioButton
     *
     * @param flowRadioGroup_hot_city
     */
    private void aboutFlowRadioButton(FlowRadioGroup flowRadioGroup_hot_city) {
        // Clears the labels from an earlier bind; without this a rebound header would list each
        // hot city again.
        flowRadioGroup_hot_city.removeAllViews();
        for (int i = 0; i < hotCity.size(); i++) {
            TextView textView = new TextView(mContext);
            // This index into hotCity is read back by the adapter's onClick.
            textView.setTag(i);
            textView.setText(hotCity.get(i).getCityName());
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_22));
            textView.setTextSize(14f);
            textView.setOnClickListener(this);
            textView.setBackgroundResource(R.drawable.shape_white);
            flowRadioGroup_hot_city.addView(textView);
        }

    }

    /**
     * Returns the uppercase first letter of the pinyin spelling of name, or "#" when that first
     * character is not A to Z. Each character is converted with Pinyin.toPinyin and upper-cased,
     * and only the first character of the joined string is kept. For example, a name starting with
     * "1" gives "1", which fails the pattern, so "#" is returned. An empty name makes substring
     * throw, so name must hold at least one character.
     */
    private String getLetter(String name) {
        StringBuilder pySb = new StringBuilder();

        // 将汉字转换为全拼
        String targetStr = name;
        for (int i = 0; i < targetStr.length(); i++) {
            //获取所有的拼音
            pySb.append(Pinyin.toPinyin(targetStr.charAt(i)).toUpperCase());
        }

        // 取拼音首字母
        String tagStr = pySb.toString().substring(0, 1);
        if (!tagStr.matches("[A-Z]")) {
            tagStr = "#";
        }
        return tagStr;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the header: an empty list gives 1 (header only), while a
        // null list gives 0 and no header.
        return (null != mDatas) ? mDatas.size() + 1 : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCity;
        TextView initials;

        private MyOnClickListener listener;

        public ViewHolder(View itemView, MyOnClickListener listener) {
            super(itemView);

            this.listener = listener;
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            initials = (TextView) itemView.findViewById(R.id.initials);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition counts the header, so the mDatas index is this value minus 1;
                // RecyclerView reports NO_POSITION (-1) while the holder is not laid out.
                listener.onCityItemClick(v, getAdapterPosition());
            }
        }
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_searchCity;
        public TextView tv_location_city;
        public FlowRadioGroup flowRadioGroup_hot_city;

        private MyOnClickListener listener;

        public ViewHolderHeader(View itemView, MyOnClickListener listener) {
            super(itemView);
            this.listener = listener;

            flowRadioGroup_hot_city = (FlowRadioGroup) itemView.findViewById(R.id.flowRadioGroup_hot_city);
            tv_searchCity = (TextView) itemView.findViewById(R.id.tv_searchCity);
            tv_location_city = (TextView) itemView.findViewById(R.id.tv_location_city);

            tv_searchCity.setOnClickListener(this);
            tv_location_city.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_searchCity:
                    //搜索
                    if (listener != null) {
                        listener.onSearchCityClick(v);
                    }
                    break;

                case R.id.tv_location_city:
                    //定位城市
                    if (listener != null) {
                        listener.onLocationCityClick(v);
                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 热门城市点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only views with an Integer tag, which here are the hot-city labels, are handled; the tag
        // is passed on as the index into hotCity.
        if (view.getTag() != null && view.getTag() instanceof Integer) {
            int position = (int) view.getTag();
            if (listener != null) {
                listener.onHotCityClick(view, position);
            }
        }
    }
}
