// Stand-in for com.bm.library.PhotoView (a zoomable ImageView): an ImageView that keeps the zoom
// settings its caller makes; it has no zoom gestures.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean zoomEnabled;
    private int animaDuring = 340;
    private float maxScale = 2.5f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void setAnimaDuring(int during) {
        animaDuring = during;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
}
