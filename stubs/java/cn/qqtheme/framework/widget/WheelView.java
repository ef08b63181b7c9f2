// Stand-in for cn.qqtheme.framework.widget.WheelView of AndroidPicker: a vertical wheel of text items,
// written from this app's callers.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item in the middle, with offset items above and below it. A scroll that comes
 * to rest snaps to the nearest item and reports it with isUserScroll true; setItems and
 * setSelectedIndex select an item and report it with isUserScroll false.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int OTHER_COLOR = 0xFFAAAAAA;

    private final LinearLayout column;
    private final int itemHeight;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener listener;
    private int lastScrollY;
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
            } else {
                select(Math.round((float) y / itemHeight), true);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The number of items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    public void setItems(List<String> list) {
        setItems(list, 0);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        rebuild();
        setSelectedIndex(index);
    }

    public void setSelectedIndex(int index) {
        select(index, false);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** The selected text, or null while there are no items. */
    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void rebuild() {
        column.removeAllViews();
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        for (String item : items) {
            addRow(item);
        }
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        requestLayout();
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(OTHER_COLOR);
        row.setSingleLine(true);
        row.setText(text);
        column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    private void select(int index, boolean isUserScroll) {
        removeCallbacks(settle);
        if (items.isEmpty()) {
            selectedIndex = 0;
            return;
        }
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        if (isUserScroll) {
            smoothScrollTo(0, selectedIndex * itemHeight);
        } else {
            scrollTo(0, selectedIndex * itemHeight);
        }
        for (int i = 0; i < items.size(); i++) {
            ((TextView) column.getChildAt(offset + i)).setTextColor(i == selectedIndex ? SELECTED_COLOR : OTHER_COLOR);
        }
        if (listener != null) {
            listener.onSelected(isUserScroll, selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    /** Keeps the selected item in the middle once the rows have their places. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(0, selectedIndex * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settle);
            lastScrollY = getScrollY();
            postDelayed(settle, 50);
        }
        return handled;
    }
}
