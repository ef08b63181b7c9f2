/*
 * Shows three fixed welcome pages, each a full-size TextView of one colour built by
 * GuidePagerAdapter from two parallel arrays. A page-change listener shows the start button only
 * on the last page. A click on that button opens MainActivity and finishes this screen, so back
 * does not return here.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

/**
 * 引导页, shown once after the first start (Splash1Activity decides). The last page shows
 * "立即体验", which opens MainActivity and closes the guide.
 */
public class GuideActivity extends WLActivity {

    /**
     * The page count comes from PAGE_TEXTS, and PAGE_COLOURS is read by the same index. The two
     * arrays must keep the same length, or the last page throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] PAGE_TEXTS = {"逛好店 买好货", "开小店 卖商品", "看资讯 发广告"};
    /**
     * ARGB ints with full alpha (0xFF), so the backgrounds are opaque.
     */
    private static final int[] PAGE_COLOURS = {0xFFE53935, 0xFFF08C00, 0xFF1E6FD9};

    private ViewPager guidePager;
    private TextView guideStart;

    @Override
    public int setLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        guidePager = (ViewPager) findViewById(R.id.guide_pager);
        guideStart = (TextView) findViewById(R.id.guide_start);
        guidePager.setAdapter(new GuidePagerAdapter());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void addListener() {
        super.addListener();
        guidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three texts, the button shows only at index 2. Its state before the first
                // swipe comes from the layout, because onPageSelected does not fire for the page
                // shown first.
                guideStart.setVisibility(position == PAGE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        guideStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * One solid page per text.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGE_TEXTS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(GuideActivity.this);
            page.setText(PAGE_TEXTS[position]);
            page.setTextColor(Color.WHITE);
            // 26 is in sp, the unit setTextSize(float) uses.
            page.setTextSize(26);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(PAGE_COLOURS[position]);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
