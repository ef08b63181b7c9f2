/*
 * Two-button dialog callback; neither the left nor the right click passes data.
 */
package zaldelor.iningke.com.zaldelor.callback;

public interface OnCommonDiaClick {
    void onleftClick();

    void onRightClick();
}
