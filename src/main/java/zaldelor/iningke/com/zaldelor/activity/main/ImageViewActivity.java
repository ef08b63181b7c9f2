/*
 * Full-screen image viewer that pages through a list of image paths taken from the intent, with an
 * "n/total" counter and a row of dots. initView must run init first, which reads mlist and sets
 * the adapter. Next comes initDot, which needs mlist to size the counter and the dots, then
 * initListener, and then the jump to the start index. The page listener keeps previousItem and
 * vpCircleList in step, so only the current page's dot is red. Tapping an image or the back button
 * closes the screen.
 */
package zaldelor.iningke.com.zaldelor.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.library.PhotoView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class ImageViewActivity extends WLActivity {
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.image_view_pager)
    ViewPager image_view_pager;
    @Bind(R.id.ll_dot)
    LinearLayout ll_dot;
    public static final String IMAGE_PATH_KEY = "imagePathKey";
    /**
     * Intent key for the page to show first; it defaults to 0.
     */
    public static final String IMAGE_POSITION_KEY = "imagePositionKey";
    /**
     * One dot per image, each at its page's index.
     */
    private ArrayList<View> vpCircleList;
    /**
     * Page whose dot is red now, so onPageSelected can turn it gray again.
     */
    private int previousItem = 0;
    int currentPosition;
    @OnClick(R.id.title_back)
    public void back(View view){
        finish();
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initData() {



    }

    @Override
    public void initView() {
        init();
        initDot();
        initListener();

        // If the start index isn't 0, onPageSelected fires and moves the counter and the red dot
        // to it; at 0, the setup from initDot already matches.
        image_view_pager.setCurrentItem(getIntent().getIntExtra(IMAGE_POSITION_KEY, 0));

    }

    private void initListener() {
        image_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition=position;
                // The counter counts from 1, so page index 2 of 5 shows "3/5".
                text.setText((position + 1) + "/" + mlist.size());
                // The old dot is grayed before the new one turns red.
                vpCircleList.get(previousItem).setBackgroundResource(R.drawable.gray_dot);
                vpCircleList.get(position).setBackgroundResource(R.drawable.red_dot);
                previousItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initDot() {
        // With no image list there is no counter and no dots; init has already shown a toast.
        if (mlist == null) {
            return;
        }
        text.setText(1 + "/" + mlist.size());

        vpCircleList = new ArrayList<>();
        View first = new View(ImageViewActivity.this);
        LinearLayout.LayoutParams firstparams = new LinearLayout
                .LayoutParams(15,15);
        first.setLayoutParams(firstparams);
        first.setBackgroundResource(R.drawable.red_dot);
        ll_dot.addView(first);
        vpCircleList.add(first);

        // Starts at 1 because the red first dot was made above; each later dot sits 15 px to the
        // right of the one before.
        for (int i = 1; i <mlist.size(); i++) {
            View vpcircle = new View(ImageViewActivity.this);

            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(15,15);
            params.leftMargin = 15;

            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.gray_dot);

            ll_dot.addView(vpcircle);
            vpCircleList.add(vpcircle);

        }


    }

    private ArrayList<String> mlist;
    private void init() {
        Intent intent = getIntent();
        if (intent == null) {
            UIUtils.showToast(ImageViewActivity.this, "没有图片可以加载");
            return;
        }
        mlist = intent.getStringArrayListExtra("images");
        currentPosition= intent.getIntExtra(IMAGE_POSITION_KEY, 0);
        // On a null or empty list no adapter is set, so the pager stays blank.
        if (mlist == null || mlist.size() == 0) {
            UIUtils.showToast(ImageViewActivity.this, "没有图片可以加载");
            return;
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(mlist);
        image_view_pager.setAdapter(adapter);
    }


    private class ImagePagerAdapter extends PagerAdapter {
        private List<String> mList;

        public ImagePagerAdapter(List<String> data) {
            mList = data;
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own layout; the root view is added to the container and also
            // returned as the key that isViewFromObject compares by identity.
            View view = View.inflate(ImageViewActivity.this, R.layout.layout_image_viewer, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.drag_image_viewer);
            // Turns on the PhotoView's zoom gestures.
            imageView.enable();
            imageView.setAnimaDuring(1);
            imageView.setMaxScale(imageView.getMaxScale());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Stored paths are relative and get the server base put in front before loading.
            ImageLoadUtils.displayImg(ImageViewActivity.this, "http://203.0.113.10:80/zaldelor/"+mList.get(position), imageView,R.color.black);

            ((ViewPager) container).addView(view, 0);
            // A tap on an image closes the viewer, just like the back button.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageViewActivity.this.finish();
                }
            });

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            if (container != null) {
                ((ViewPager) container).removeView((View) object);
            }
        }
    }
}
