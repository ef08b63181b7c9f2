/*
 * Callback with two position-taking actions, dianzan and inputMessage, plus intoDianPu.
 */
package zaldelor.iningke.com.zaldelor.callback;

public interface CommonLister {
    void dianzan(int pos);
    void inputMessage(int pos);
    void intoDianPu();
}
