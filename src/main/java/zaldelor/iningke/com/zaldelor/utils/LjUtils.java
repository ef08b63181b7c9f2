/*
 * Sets a view's size as percentages of the display width, changing its layout params in place and
 * returning them.
 */
package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import zaldelor.iningke.com.zaldelor.UIUtils;

public class LjUtils {


    /**
     * 按屏幕宽度的百分比设置 view 的宽高，参数为 0 时不修改对应值
     */
    public static ViewGroup.LayoutParams setWidth_v(Context appContext,View view, int percentWidth, int percentHeight) {

        int displayWidth = UIUtils.getDisplayWidth(appContext);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (percentWidth != 0) {
            // Integer math: a 1080 px display at 33 gives 356 px. The view must already have
            // layout params.
            layoutParams.width = displayWidth * percentWidth / 100;
        }
        if (percentHeight != 0) {
            layoutParams.height = displayWidth * percentHeight / 100;
        }
        return layoutParams;
    }
}
