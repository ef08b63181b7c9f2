// Stand-in for com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader: a layout placed above a
// RecyclerView as its header. The app only names the type, so it is a plain RelativeLayout here.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
