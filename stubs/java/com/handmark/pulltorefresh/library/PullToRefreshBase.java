// Stand-in for PullToRefreshBase of the Android-PullToRefresh library (com.handmark.pulltorefresh.library),
// written from this app's callers: only the members they use, plus setRefreshing to start a pull from code.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout that holds the wrapped view T between a header and a footer indicator. A drag
 * down while T is at its top (pull-down) or a drag up while T is at its bottom (pull-up) calls the
 * refresh listener, as far as the mode permits; the indicator stays shown until onRefreshComplete.
 * Children declared inside it in XML go into the wrapped view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permits(Mode from) {
            return this == BOTH || this == from;
        }
    }

    /** Called for a pull from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called with the end that was pulled. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerIndicator;
    private final TextView footerIndicator;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    /** The end a running refresh came from; null while idle. */
    private Mode refreshingFrom;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private float downY;
    private Mode dragFrom;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerIndicator = createIndicator(context, "正在刷新...");
        footerIndicator = createIndicator(context, "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        super.addView(headerIndicator, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerIndicator, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the wrapped view; attrs are the ones given to this layout (e.g. numColumns, divider). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private static TextView createIndicator(Context context, String text) {
        TextView indicator = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        indicator.setGravity(Gravity.CENTER);
        indicator.setText(text);
        indicator.setVisibility(GONE);
        return indicator;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return refreshingFrom != null;
    }

    /** Starts a pull-down refresh, as a drag down from the top does. */
    public final void setRefreshing() {
        setRefreshing(Mode.PULL_FROM_START);
    }

    /**
     * Starts a refresh from the given end: PULL_FROM_START is a pull-down (refresh), PULL_FROM_END a
     * pull-up (load more). Returns false, doing nothing, while a refresh runs or when the mode does
     * not permit that end.
     */
    public final boolean setRefreshing(Mode from) {
        if (isRefreshing() || (from != Mode.PULL_FROM_START && from != Mode.PULL_FROM_END) || !mode.permits(from)) {
            return false;
        }
        refreshingFrom = from;
        (from == Mode.PULL_FROM_START ? headerIndicator : footerIndicator).setVisibility(VISIBLE);
        if (onRefreshListener2 != null) {
            if (from == Mode.PULL_FROM_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Ends the running refresh and hides its indicator. */
    public final void onRefreshComplete() {
        refreshingFrom = null;
        headerIndicator.setVisibility(GONE);
        footerIndicator.setVisibility(GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(refreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("Only a ViewGroup refreshable view takes children");
        }
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragFrom = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dragFrom == null && !isRefreshing()) {
                    if (dy > touchSlop && mode.permits(Mode.PULL_FROM_START) && !refreshableView.canScrollVertically(-1)) {
                        dragFrom = Mode.PULL_FROM_START;
                    } else if (dy < -touchSlop && mode.permits(Mode.PULL_FROM_END) && !refreshableView.canScrollVertically(1)) {
                        dragFrom = Mode.PULL_FROM_END;
                    }
                }
                break;
            default:
                break;
        }
        return dragFrom != null;
    }

    /** A captured drag refreshes when released more than four touch slops from where it began. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragFrom == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Mode from = dragFrom;
            dragFrom = null;
            if (action == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) > 4 * touchSlop) {
                setRefreshing(from);
            }
        }
        return true;
    }
}
