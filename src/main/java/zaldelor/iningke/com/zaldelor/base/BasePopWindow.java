/*
 * Wraps a full-screen PopupWindow whose content a subclass supplies through setLayoutId and
 * initView. initPopupWindow must run before showPop: it inflates the layout, builds the window,
 * then calls initView and addListener in that order. When cancelOnTouchOutside is set, it also
 * attaches a touch listener that dismisses the window when a finger is released outside the bounds
 * of the R.id.pop_layout view. The generic listener is only stored here, for subclasses to fetch
 * with getListener.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import zaldelor.iningke.com.zaldelor.R;

/**
 * PopupWindow基类
 */

public abstract  class BasePopWindow<T> {
    private PopupWindow popupWindow;
    /**
     * May be null; it is kept for subclasses and is never called from this class.
     */
    private T listener;
    private Context context;
    private View contentView;
    /**
     * Read only inside initPopupWindow, so setCancelOnTouchOutside changes nothing unless it is
     * called before that method.
     */
    private boolean cancelOnTouchOutside = true;

    public void initPopupWindow(Context context, @Nullable T listener){
        this.listener = listener;
        this.context = context;
        /**获取popWindow布局*/
        contentView =  LayoutInflater.from(context).inflate(setLayoutId(), null);
        /**注意 要是点击外部空白处弹框消息 那么必须给弹框设置一个背景色 不然是不起作用的*/
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Focusable together with outside-touchable lets the window take key and outside touch
        // events while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The subclass hook runs after the window exists and before addListener, so listeners can
        // use the views found in initView.
        initView(contentView);
        addListener();

        // The listener sits on the full-screen content view, so the layout given by setLayoutId
        // must contain a view with id pop_layout or the lookups below fail on every touch.
        if (cancelOnTouchOutside){
            contentView.setOnTouchListener(new View.OnTouchListener(){
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // getTop, getBottom, getLeft and getRight are relative to the view's parent,
                    // so they line up with the event coordinates when pop_layout is a direct child
                    // of the content view.
                    int height=contentView.findViewById(R.id.pop_layout).getTop();
                    int bottom=contentView.findViewById(R.id.pop_layout).getBottom();
                    int right=contentView.findViewById(R.id.pop_layout).getRight();
                    int left=contentView.findViewById(R.id.pop_layout).getLeft();

                    int y=(int) event.getY();
                    int x=(int) event.getX();
                    // Only the release is tested; for example, with pop_layout spanning y 600 to
                    // 1200, a release at y = 300 is above it and dismisses the window.
                    if(event.getAction()== MotionEvent.ACTION_UP){
                        if(y<height||y>bottom || x>right || x<left ){
                            popupWindow.dismiss();
                        }
                    }
                    // Returning true for every event consumes ACTION_DOWN, which Android needs
                    // before it delivers the later ACTION_UP to this listener.
                    return true;
                }
            });
        }
    }

    /**
     * 设置 PopWindow 布局ID
     * @return
     */
    protected abstract @LayoutRes
    int setLayoutId();

    /**初始化View*/
    protected abstract void initView(View contentView);

    /**
     * A new view is inflated from parentId only to act as the anchor, and the window is placed at
     * the bottom with zero offsets.
     */
    public void showPop(Context context ,@LayoutRes int parentId){
        View parent = LayoutInflater.from(context).inflate(parentId, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public T getListener() {
        return listener;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

    /**
     * Empty hook, called once from initPopupWindow right after initView.
     */
    protected void addListener(){

    }

    public Context getContext() {
        return context;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /**
     * The null check allows this to be called before initPopupWindow has built the window.
     */
    public void disMiss(){
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
    }
}
