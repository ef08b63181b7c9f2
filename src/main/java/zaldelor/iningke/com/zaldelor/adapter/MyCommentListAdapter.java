/*
 * Shows the user's comments, one row each, with the goods cover, name and size, the comment text,
 * date, rating and a grid of comment images. Each new row gets a ButterKnife-bound ViewHolder and
 * its own image-grid adapter, and both are kept in view tags so recycled rows reuse them. The
 * adapter registers itself as that grid adapter's click listener and as the delete area's
 * listener. Image clicks and delete clicks are passed to the MyOnClickListener from the
 * constructor, along with the row index, or ignored if that listener is null.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MyCommentListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * It acts as the listener of its own grid adapters, so image clicks inside a row come back through
 * onItemImageClick.
 */
public class MyCommentListAdapter extends BaseAdapter implements NeedsCenterImgListAdapter.MyOnClickListener, View.OnClickListener {
	private List<MyCommentListBean.ResultBean> dataSource;
	private BaseActivity                       activity;
	private MyOnClickListener                  listener;

	public MyCommentListAdapter(List<MyCommentListBean.ResultBean> dataSource, BaseActivity activity, MyOnClickListener listener) {
		this.dataSource = dataSource;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list.
		return dataSource != null ? dataSource.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// Callers get no record from getItem and the same ID for every row. They identify rows
		// only by the index passed to the listener.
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
		//如果缓存view为空就重新加载item_my_comment布局         
		if(null == convertView){
			convertView2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_comment, null);
			viewHolder2 = new ViewHolder(convertView2);
			convertView2.setTag(viewHolder2);
			// One grid adapter is made per inflated row and kept in the gridView's tag. The
			// recycled branch reads it back there instead of creating a new one.
			NeedsCenterImgListAdapter adapter1=new NeedsCenterImgListAdapter(this,activity);
			viewHolder2.gridView.setTag(adapter1);
			viewHolder2.llDelete.setOnClickListener(this);
			//使用convertView的tag来缓存ViewHolder对象             
		}else {
			convertView2 = convertView;
			//从convertView的tag中获取ViewHolder对象             
            viewHolder2= (ViewHolder) convertView2.getTag();
		}


		// Measuring with 0, an unspecified spec, gives the container's natural height. The goods
		// image is then made a square of that size.
		viewHolder2.llContainer.measure(0,0);
		int height=viewHolder2.llContainer.getMeasuredHeight();

		viewHolder2.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(height,height));
		// The grid is given this row's images and index each time, because a recycled view may
		// still hold the data of another row.
		NeedsCenterImgListAdapter adapter2= (NeedsCenterImgListAdapter) viewHolder2.gridView.getTag();
		viewHolder2.gridView.setAdapter(adapter2);
		adapter2.setDataSource(dataSource.get(i).getCommentImgArr());
		adapter2.setGroupPosition(i);

		// The delete area carries the row index as its tag. onClick reads it back as the position
		// it reports.
		viewHolder2.llDelete.setTag(i);
		viewHolder2.tvGoodsName.setText(dataSource.get(i).getGoodsName());
		viewHolder2.tvGoodsType.setText(dataSource.get(i).getGoodsSize());
		ImageLoadUtils.displayImg(activity,"http://203.0.113.10:80/zaldelor/"+dataSource.get(i).getGoodsImg(), viewHolder2.ivGoodsImg,R.mipmap.icon_img_error);
		viewHolder2.tvCommentContent.setText(dataSource.get(i).getContent());
		viewHolder2.tvCommentDate.setText(AppUtils.longToStringyMd(dataSource.get(i).getAddTime()));
		viewHolder2.ratingBar.setProgress(dataSource.get(i).getStartLeval());

		return convertView2;
	}

	/**
	 * groupPosition is the comment row set by setGroupPosition, and position is the image within
	 * that row. Both are passed on unchanged.
	 */
	@Override
	public void onItemImageClick(View view, int groupPosition, int position) {
		if(listener != null){
			listener.onCommentImageClick(view,groupPosition,position);
		}
	}

	@Override
	public void onClick(View v) {
		// A view whose tag is missing or not an Integer is ignored. Only the delete area, which
		// gets an Integer tag in getView, produces onDeleteClick.
		if(v.getTag()!=null&&v.getTag()instanceof Integer){
			int position= (int) v.getTag();
			if(listener!=null){
				listener.onDeleteClick(v,position);
			}
		}
	}

	static class ViewHolder {
		@Bind(R.id.iv_goodsImg)
		ImageView ivGoodsImg;
		@Bind(R.id.tv_goodsName)
		TextView tvGoodsName;
		@Bind(R.id.tv_goodsType)
		TextView tvGoodsType;
		@Bind(R.id.ll_container)
		LinearLayout llContainer;
		@Bind(R.id.ll_delete)
		LinearLayout llDelete;
		@Bind(R.id.tv_commentContent)
		TextView tvCommentContent;
		@Bind(R.id.gridView)
		GridView gridView;
		@Bind(R.id.ratingBar)
		RatingBar ratingBar;
		@Bind(R.id.tv_commentDate)
		TextView tvCommentDate;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public  interface MyOnClickListener {
		public void onCommentImageClick(View view, int groupPosition, int position);
		public void onDeleteClick(View view, int position);
	}
}
