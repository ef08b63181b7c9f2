/*
 * Holds a list of group-buy order rows in a BaseBean subclass. Each row extends
 * MyOrderListBean.ResultBean and adds two group counts.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class GroupOnOrderListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** An order row as MyOrderListBean's, with the group-buy numbers. */
    public static class ResultBean extends MyOrderListBean.ResultBean {
        /**
         * Not tied to orderNum here. For example, groupNum 5 with orderNum 7 is stored as given,
         * with no check that orderNum stays at or below groupNum.
         */
        private int groupNum;
        /** people the group still needs */
        private int orderNum;

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }
}
