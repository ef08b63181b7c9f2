package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 全高的网格: a GridLayoutManager for a RecyclerView inside a ScrollView. The RecyclerView is
 * measured to the height of all its rows (auto-measure) and leaves vertical scrolling to the
 * ScrollView around it.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
