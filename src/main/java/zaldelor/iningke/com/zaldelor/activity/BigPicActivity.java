/*
 * Opens a full-screen pager of images. goToActivity packs the path list and start page into an
 * Intent, initData reads them back, and BigPicAdapter builds one ImageView per page, loading each
 * path joined to a fixed server prefix. The images field is shared by the adapter and the counter,
 * so initData must set it before the pager is given the adapter. Each page change then refreshes
 * the counter through showCount.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 商品大图: the goods images full screen, one per page, with an "n/total" counter. A tap on an
 * image closes the screen.
 */
public class BigPicActivity extends WLActivity {

    private ViewPager pager;
    private TextView count;
    private ArrayList<String> images;

    /**
     * images are server-relative paths; position is the page to open at.
     */
    public static void goToActivity(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, BigPicActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_big_pic;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pager = (ViewPager) findViewById(R.id.big_pic_pager);
        count = (TextView) findViewById(R.id.big_pic_count);
    }

    /**
     * A position outside the list opens the first image.
     */
    @Override
    public void initData() {
        images = getIntent().getStringArrayListExtra("images");
        // A missing extra becomes an empty list, so getCount and showCount never see null.
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        // For example, position 5 with 3 images becomes 0. With an empty list every position
        // becomes 0.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        pager.setAdapter(new BigPicAdapter());
        pager.setCurrentItem(position);
        // The counter is set by hand for the start page, because no page change happens when the
        // start is page 0.
        showCount(position);
    }

    @Override
    protected void addListener() {
        super.addListener();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
    }

    private void showCount(int position) {
        // An empty list shows nothing instead of "1/0". Page index 2 of 5 images shows "3/5".
        count.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class BigPicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the field live, so replacing the list needs notifyDataSetChanged on the
            // adapter.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, because instantiateItem returns the
            // view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(BigPicActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The list must hold paths relative to the server prefix; a full URL here would be
            // appended after the prefix.
            ImageLoadUtils.displayImg(BigPicActivity.this, "http://203.0.113.10:80/zaldelor/" + images.get(position),
                    imageView, R.mipmap.icon_img_error);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned for this page once the pager drops it beyond its offscreen
            // limit.
            container.removeView((View) object);
        }
    }
}
