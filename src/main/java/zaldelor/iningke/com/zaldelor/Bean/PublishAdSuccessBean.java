/*
 * Response wrapper extending BaseBean whose single result holds an ad serial, goods names and two
 * money amounts in a nested ResultBean, all plain settable fields.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;

public class PublishAdSuccessBean extends BaseBean {


    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean implements Serializable itself, so it can be serialized on its own without the
     * outer wrapper.
     */
    public static class ResultBean implements Serializable {

        private String adSn;
        /**
         * Money amounts are primitive doubles, so they read 0.0 rather than null until set.
         */
        private double orderAmount;
        private String goodsNames;
        private double shopMoney;

        public double getShopMoney() {
            return shopMoney;
        }

        public void setShopMoney(double shopMoney) {
            this.shopMoney = shopMoney;
        }

        public String getGoodsNames() {
            return goodsNames;
        }

        public void setGoodsNames(String goodsNames) {
            this.goodsNames = goodsNames;
        }

        public String getAdSn() {
            return adSn;
        }

        public void setAdSn(String adSn) {
            this.adSn = adSn;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
