/*
 * Two-button dialog callback whose right click also hands back a message string.
 */
package zaldelor.iningke.com.zaldelor.callback;

public interface OnOrderDiaClick {
    void onleftClick();

    void onRightClick(String msg);
}
