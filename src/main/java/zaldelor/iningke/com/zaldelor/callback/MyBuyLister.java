/*
 * Callback for list-row actions by position: radio, delete and comment.
 */
package zaldelor.iningke.com.zaldelor.callback;

public interface MyBuyLister {
    void radio(int pos);
    void delete(int pos);
    void comment(int pos);
}
