/*
 * Holds a list of refund orders in result, one row per order with its id, order number, numeric
 * state, a name, the refund reason and the order's own goods list. The class is a plain holder
 * with getters and setters and no checks. GoodsInfoBean is used without an import, so it belongs
 * to this same package.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RefundOrderListBean extends BaseBean {

    /**
     * Null until set, so callers check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable, so a row can travel as an Intent or Bundle extra. Java serialization then also
     * writes goodsInfo, so every GoodsInfoBean in a non-null list has to be Serializable as well,
     * or the write throws NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String orderSn;
        /**
         * An int code that reads as 0 when never set.
         */
        private int orderState;
        private String name;
        /** refund reason */
        private String remark;
        private List<GoodsInfoBean> goodsInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
            this.goodsInfo = goodsInfo;
        }
    }
}
