/*
 * Holds the address list answer: success and msg from BaseBean plus a result array of addresses.
 * Gson fills each field from the key spelled like it, so renaming a field stops that key from
 * being read.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable, so a chosen address can be handed to another screen inside a Bundle.
     */
    public static class ResultBean implements Serializable {
        /**
         * An int, unlike the String ids of most beans here; a value that is not a whole number
         * fails the parse, and JSONUtils.readValue then returns null for the whole list.
         */
        private int id;
        private String name;
        private String phone;
        /**
         * Province, city, county and address are four separate strings; any of them is null when
         * its key is missing.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        /** 1 = default address */
        private int def;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        /**
         * Returns 0 when the key is missing, which is not 1, so such an address counts as not the
         * default.
         */
        public int getDef() {
            return def;
        }

        public void setDef(int def) {
            this.def = def;
        }
    }
}
