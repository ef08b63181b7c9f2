/*
 * Holds a list of comment rows that reuse NewsCommentListBean's row shape by subclassing it, so
 * id, nickName, headImg, content and createDate all come from there.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class NeedsCommentListBean extends BaseBean {

    /**
     * Typed with the subclass, so a plain NewsCommentListBean row cannot be put here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** A comment row as NewsCommentListBean's. */
    public static class ResultBean extends NewsCommentListBean.ResultBean {
    }
}
