/*
 * Holds a refund's history as a list of steps, each with a long time, a title and a message;
 * result is a list here, not a single object, although the class name says detail.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class RefundDetailBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One step of the history; the list keeps the order the source gave, and nothing here sorts it
     * by time.
     */
    public static class ResultBean {
        private long time;
        private String title;
        private String msg;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
