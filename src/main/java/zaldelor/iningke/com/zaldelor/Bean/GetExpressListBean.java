/*
 * Response wrapper extending BaseBean whose result field carries a list of ExpressListBean, null
 * until set.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class GetExpressListBean extends BaseBean {


    private List<ExpressListBean> result;

    public List<ExpressListBean> getResult() {
        return result;
    }

    public void setResult(List<ExpressListBean> result) {
        this.result = result;
    }
}
