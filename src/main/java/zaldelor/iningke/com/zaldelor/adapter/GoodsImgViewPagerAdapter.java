/*
 * Pages through UploadImgBean images in a ViewPager, one full-page ImageView per item, decoding
 * local entries from disk and loading remote ones through ImagLoaderUtils from the server base
 * path. Each created page is also recorded in imgs at its position, so getBitmaps can later read
 * the displayed bitmaps back for entries not marked empty, and removeImage lets the caller drop
 * one of those records. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged
 * rebuilds all pages. Taps on a page report its position to MyOnClickListener.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;
import com.iningke.baseproject.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;

public class GoodsImgViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private BaseActivity mActivity;
    private BaseFragment mFragment;
    private List<UploadImgBean> dataSource;
    private MyOnClickListener listener;
    /**
     * Kept in page-position order: instantiateItem replaces the view at its position, so
     * rebuilding a page does not grow the list.
     */
    private List<ImageView> imgs;


    public GoodsImgViewPagerAdapter(List<UploadImgBean> dataSource, BaseActivity mActivity, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.mActivity = mActivity;
        this.listener = listener;
        this.imgs=new ArrayList<>();
    }
    public GoodsImgViewPagerAdapter(List<UploadImgBean> dataSource, BaseFragment mFragment, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.mFragment = mFragment;
        this.listener = listener;
        imgs=new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the whole page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The page must be added to the container before instantiateItem returns it.
        container.addView(imageView);

        if(dataSource.get(position).isLocal()){
            // Local entries hold a file path that UIUtils.getLoacalBitmap decodes.
            imageView.setImageBitmap(UIUtils.getLoacalBitmap(dataSource.get(position).getImgUrl()));
        }else{
            ImagLoaderUtils.showImage("http://203.0.113.1:80/zaldelor/"+dataSource.get(position).getImgUrl(),imageView,R.mipmap.icon_img_error);
        }

        // The position tag is what onClick reports to the listener.
        imageView.setTag(position);

        imageView.setOnClickListener(this);

        // For example, with 3 recorded pages and page 1 rebuilt, the old entry at index 1 is
        // removed and the new view inserted there, keeping the size at 3.
        if(imgs.size()>=position+1){
            imgs.remove(position);
        }

        imgs.add(position,imageView);

        return imageView;
    }

    public void removeImage(int position){

        // Out-of-range positions are ignored.
        if(imgs!=null&&position>=0&&position<imgs.size()){
            imgs.remove(position);
        }
    }

    public List<Bitmap> getBitmaps(){

        // Returns null, not an empty list, when no page has been created yet.
        if(imgs.size()<=0){
            return null;
        }

        List<Bitmap> bitmaps=new ArrayList<>();
        for(int i=0;i<imgs.size();i++){

            // imgs and dataSource are read by the same index; e.g. three pages with the middle
            // entry marked empty give two bitmaps. The drawable is cast to BitmapDrawable to get
            // its bitmap.
            if(!dataSource.get(i).isEmpty()){
                Bitmap bitmap =((BitmapDrawable)(imgs.get(i)).getDrawable()).getBitmap();
                bitmaps.add(bitmap);
            }
        }


        return bitmaps;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and recreate every page after notifyDataSetChanged, e.g. after an
        // image is removed.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; its entry in imgs stays until replaced or dropped with
        // removeImage.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {

        // Views without an Integer position tag are ignored.
        if (view.getTag() == null || !(view.getTag() instanceof Integer)) {
            return;
        }

        int position = (int) view.getTag();

        if (listener != null) {
            listener.onViewPagerItemClick(view, position);
        }
    }

    public interface MyOnClickListener {
        /**
         * position is the page index taken from the tapped view's tag.
         */
        void onViewPagerItemClick(View view, int position);
    }
}
