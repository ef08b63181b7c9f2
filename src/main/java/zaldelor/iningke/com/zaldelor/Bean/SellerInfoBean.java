/*
 * Holds a seller's shop profile in a single result: a state flag, shop name, head picture, owner
 * name and phone, a four-part address, service hours, a description, gallery pictures and a
 * licence picture. Each value is a plain field with a getter and setter and no checks. An absent
 * value therefore stays null, or 0 for state.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class SellerInfoBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * state is an int that defaults to 0, so a result without it reads as no shop under the rule
     * that 1 means the shop exists. Read state before trusting the other fields.
     */
    public static class ResultBean {
        /** 1 = the shop exists */
        private int state;
        private String id;
        /**
         * Stored as text, with no check of its form.
         */
        private String headImg;
        private String shopName;
        private String userPhone;
        private String userName;
        /**
         * province, city, area and address are separate strings. A full line is built by joining
         * them in that order, for example with spaces, as AddressManageListAdapter does for its
         * own rows.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Start and end of the service hours are kept as text, not as times, so comparing or
         * checking them needs parsing first.
         */
        private String serviceTimeStart;
        private String serviceTimeEnd;
        private String shopDesc;
        /**
         * Gallery pictures as a list of strings. It is null, not empty, when never set.
         */
        private List<String> shopImgArr;
        /**
         * A single picture string, kept apart from the gallery list.
         */
        private String licenseImg;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }

        public List<String> getShopImgArr() {
            return shopImgArr;
        }

        public void setShopImgArr(List<String> shopImgArr) {
            this.shopImgArr = shopImgArr;
        }

        public String getLicenseImg() {
            return licenseImg;
        }

        public void setLicenseImg(String licenseImg) {
            this.licenseImg = licenseImg;
        }
    }
}
