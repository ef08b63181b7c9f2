package zaldelor.iningke.com.zaldelor.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 杂志翻页: a ViewPager whose pages turn like the leaves of a magazine once setAnim is called.
 * The adapter gives the pages, a swipe turns them, and page-change listeners work as on any
 * ViewPager.
 */
public class CurlView extends ViewPager {

    public CurlView(Context context) {
        super(context);
    }

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page being left stays in place and swings away around its left edge, showing the next
     * page lying still beneath it. Drawing order is reversed so the turning page is on top.
     */
    public void setAnim() {
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position <= -1 || position >= 1) {
                    page.setTranslationX(0);
                    page.setRotationY(0);
                    page.setAlpha(0);
                    return;
                }
                page.setAlpha(1);
                // Cancels the pager's sliding, so both pages keep their place on screen.
                page.setTranslationX(-position * page.getWidth());
                page.setCameraDistance(page.getWidth() * 10 * page.getResources().getDisplayMetrics().density);
                page.setPivotX(0);
                page.setPivotY(page.getHeight() / 2f);
                page.setRotationY(position < 0 ? 90 * position : 0);
            }
        });
    }
}
