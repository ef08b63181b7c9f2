/*
 * Lays out its children in rows that wrap, from left to right. onMeasure hands off to the static
 * measureRows, which measures each visible child and adds up the row widths and heights. onLayout
 * then calls layoutRows with the final width, and layoutRows repeats the same wrap test on the
 * measured sizes so that the rows match. The layout-params overrides make sure every child holds
 * MarginLayoutParams, because both helpers cast to that type without checking.
 */
package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: children go left to right and wrap to a new row when the next one no longer fits.
 * Child margins are honoured. FlowRadioGroup uses the same measuring and placing.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measureRows(this, widthMeasureSpec, heightMeasureSpec);
        // resolveSize uses the spec size when it is EXACTLY, caps the needed size at the spec size
        // when it is AT_MOST, and uses the needed size as is when it is UNSPECIFIED.
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's own width; children are placed in coordinates relative to this
        // view.
        layoutRows(this, r - l);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other types makes the ViewGroup convert them with
        // generateLayoutParams, so the casts in the helpers hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps the margins when the given params have them; otherwise the margins start at zero.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Measures the visible children and returns the {width, height} the rows need, padding
     * included. With an unspecified width everything stays on one row.
     */
    static int[] measureRows(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = parent.getPaddingLeft() + parent.getPaddingRight();
        int paddingV = parent.getPaddingTop() + parent.getPaddingBottom();
        // The width left for children once padding is taken off; it only matters when the width is
        // bounded.
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingH;
        boolean unbounded = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED;
        int width = 0, height = 0, rowWidth = 0, rowHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Each child is measured against the whole content width, not the space left in its
            // row, and its margins are taken off first.
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingH + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingV + lp.topMargin + lp.bottomMargin, lp.height));
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The rowWidth > 0 test puts a child wider than maxWidth on a row of its own instead
            // of leaving an empty row. With maxWidth 300 and three children 120 wide, the rows
            // come out as 240 and 120.
            if (!unbounded && rowWidth > 0 && rowWidth + childWidth > maxWidth) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row is added here because a row is only closed when the next child does not
        // fit; with no visible children, only the padding is left.
        width = Math.max(width, rowWidth);
        height += rowHeight;
        return new int[]{width + paddingH, height + paddingV};
    }

    /**
     * Places the measured children in rows inside the given width, wrapping the same way
     * measureRows does. A row is as tall as its tallest child.
     */
    static void layoutRows(ViewGroup parent, int width) {
        int left = parent.getPaddingLeft();
        int right = width - parent.getPaddingRight();
        int x = left, y = parent.getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same wrap test as in measureRows, in absolute coordinates: x > left stands for a
            // row that is not empty, and right stands for the padding edge.
            if (x > left && x + childWidth > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // The margins move the child inside its slot, and the child gets exactly its measured
            // size, so a child shorter than its row sits at the top of that row.
            int childLeft = x + lp.leftMargin;
            int childTop = y + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
