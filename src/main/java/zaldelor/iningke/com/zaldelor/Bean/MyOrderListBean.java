/*
 * Holds the user's orders as ResultBean rows, each with its number and state, the receiver and
 * address, a payment type, a series of stage times, money totals, an item count and the goods
 * lines. Rows implement Serializable, so one can be written with Java serialization, which also
 * writes its goodsInfo list. Stage times are longs that read 0 until set, so a reader tests for 0
 * before formatting one.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyOrderListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable with no serialVersionUID declared, so the JVM computes one from the class
     * shape, and adding or removing a field makes rows written earlier fail to read back with
     * InvalidClassException.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String orderSn;
        /**
         * orderState is an int code; its values are not defined here.
         */
        private int orderState;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String address;
        private String remark;
        private String payType;
        /**
         * This and the four time fields after it are longs, each reading 0 until set.
         */
        private long createDate;
        private long payTime;
        private long sendTime;
        private long confirmTime;
        private long cancelTime;
        /** goods total */
        private double orderAmount;
        /** goods and express */
        private double totalAmount;
        /**
         * totalNum is a stored number, not computed from goodsInfo, so nothing here keeps the two
         * in agreement.
         */
        private int totalNum;
        /**
         * Serialization writes this list with the row, so every element must itself be
         * serializable or writeObject throws NotSerializableException.
         */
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public long getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(long confirmTime) {
            this.confirmTime = confirmTime;
        }

        public long getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(long cancelTime) {
            this.cancelTime = cancelTime;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        /**
         * Per the field notes, totalAmount is the goods total plus express, e.g. orderAmount 100.0
         * with 10.0 express gives 110.0; express is not stored on its own, so it is totalAmount
         * minus orderAmount.
         */
        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
            this.goodsInfo = goodsInfo;
        }
    }
}
