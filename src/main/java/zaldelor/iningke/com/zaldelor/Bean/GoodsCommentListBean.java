/*
 * Response wrapper extending BaseBean whose result field carries a list of GoodsCommentBean, null
 * until set.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class GoodsCommentListBean extends BaseBean {


    private List<GoodsCommentBean> result;

    public List<GoodsCommentBean> getResult() {
        return result;
    }

    public void setResult(List<GoodsCommentBean> result) {
        this.result = result;
    }
}
