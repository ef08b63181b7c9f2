package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MagazineListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Shows two magazine covers per row; clicks on either cover reach MyOnClickListener with that
 * cover's index in dataSource.
 */
public class MagazineListAdapter extends BaseAdapter implements View.OnClickListener {
	private List<MagazineListBean.ResultBean> dataSource;
	private BaseActivity                      activity;
	private MyOnClickListener                 listener;

	public MagazineListAdapter(List<MagazineListBean.ResultBean> dataSource, BaseActivity activity, MyOnClickListener listener) {
		this.dataSource = dataSource;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Each row holds two entries, rounded up, so 5 entries give 3 rows and the last row has only
		// a left cover; a null list gives no rows.
		return dataSource != null ? (dataSource.size() + 1) / 2 : 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		View convertView2 = null;
		ViewHolder viewHolder2 = null;
		//如果缓存view为空就重新加载item_magazine_list布局         
		if(null == convertView){
			convertView2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_magazine_list, null);
			viewHolder2 = new ViewHolder(convertView2);
			convertView2.setTag(viewHolder2);
			// Listeners are attached only when a row is first inflated; the position travels in
			// the view tag, so recycled rows need no new listener.
			viewHolder2.ivLeft.setOnClickListener(this);
			viewHolder2.ivRight.setOnClickListener(this);
			//使用convertView的tag来缓存ViewHolder对象             
		}else {
			convertView2 = convertView;
			//从convertView的tag中获取ViewHolder对象             
			viewHolder2= (ViewHolder) convertView2.getTag();
		}
		// Row i shows entries 2i and 2i+1, e.g. row 3 shows entries 6 and 7; onClick reads these
		// tags back.
		// A last row without entry 2i+1 leaves the right cover empty and without a tag, so onClick
		// drops its clicks.
		viewHolder2.ivLeft.setTag(R.id.glide_tag_id, i*2);
		ImageLoadUtils.displayImg(activity,"http://203.0.113.10:80/zaldelor/"+dataSource.get(i*2).getCover(), viewHolder2.ivLeft,R.mipmap.icon_img_error);
		if (i*2+1 < dataSource.size()) {
			viewHolder2.ivRight.setTag(R.id.glide_tag_id, i*2+1);
			ImageLoadUtils.displayImg(activity,"http://203.0.113.10:80/zaldelor/"+dataSource.get(i*2+1).getCover(), viewHolder2.ivRight,R.mipmap.icon_img_error);
		} else {
			viewHolder2.ivRight.setTag(R.id.glide_tag_id, null);
			Glide.clear(viewHolder2.ivRight);
		}

		return convertView2;
	}

	static class ViewHolder {
		@Bind(R.id.iv_left)
		ImageView ivLeft;
		@Bind(R.id.iv_right)
		ImageView ivRight;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped when no listener is set or the tag is not an Integer.
		if(listener!=null&&v.getTag(R.id.glide_tag_id)!=null&&v.getTag(R.id.glide_tag_id)instanceof Integer){
			int position= (int) v.getTag(R.id.glide_tag_id);
			switch (v.getId()){
			case R.id.iv_left:
				listener.onLeftImgClick(v,position);
				break;
			case R.id.iv_right:
				listener.onRightImgClick(v,position);
				break;
			}
		}
	}

	public  interface MyOnClickListener {
		public void onLeftImgClick(View view, int position);
		public void onRightImgClick(View view, int position);
	}
}
