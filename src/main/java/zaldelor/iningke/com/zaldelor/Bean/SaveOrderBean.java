/*
 * Holds the answer to saving an order: a single result with the order number, the amount and all
 * goods names joined in one string. It is a plain holder with getters and setters and no logic.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

public class SaveOrderBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String orderSn;
        /**
         * A double, so the amount carries binary rounding; format it before showing, since for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double orderAmount;
        /**
         * One string for all names, not a list.
         */
        private String goodsNames;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getGoodsNames() {
            return goodsNames;
        }

        public void setGoodsNames(String goodsNames) {
            this.goodsNames = goodsNames;
        }
    }
}
