/*
 * Holds one shop's detail data in a single result: identity, head picture, follower and order
 * counts, service hours, address, phone and whether the current user follows it. The counts and
 * the follow flag are ints that default to 0 when absent, so a missing isCollection reads as not
 * followed.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

public class ShopDetailBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String shopName;
        private String headImg;
        /**
         * collectNum and isCollection are separate fields, and changing one through its setter
         * leaves the other untouched. A local follow toggle therefore has to set both, for example
         * isCollection 0 to 1 together with collectNum 12 to 13.
         */
        private int collectNum;
        /**
         * Service hours kept as two text values, as in SellerInfoBean.
         */
        private String serviceTimeStart;
        private String serviceTimeEnd;
        /**
         * An int count that reads as 0 when absent.
         */
        private int orderNum;
        private String address;
        /**
         * Kept as text, so leading zeros and a plus sign survive.
         */
        private String userPhone;
        /** 0 = not followed */
        private int isCollection;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public void setServiceTimeStart(String serviceTimeStart) {
            this.serviceTimeStart = serviceTimeStart;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public void setServiceTimeEnd(String serviceTimeEnd) {
            this.serviceTimeEnd = serviceTimeEnd;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }
    }
}
