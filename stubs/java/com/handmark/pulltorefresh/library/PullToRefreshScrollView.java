// Stand-in for PullToRefreshScrollView of the Android-PullToRefresh library (com.handmark.pulltorefresh.library),
// which here wraps the maker's MyScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Wraps a MyScrollView; the single child declared inside it in XML goes into that scroll view. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new MyScrollView(context, attrs);
    }

    @Override
    public MyScrollView getRefreshableView() {
        return (MyScrollView) super.getRefreshableView();
    }
}
