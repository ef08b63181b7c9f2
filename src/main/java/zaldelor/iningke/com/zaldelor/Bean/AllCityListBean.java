/*
 * Holds the city list answer: success and msg from BaseBean plus one result object with two
 * independent arrays, every city and the hot cities. Each list is null when its key is missing.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class AllCityListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, as every nested bean here, so Gson can build it without an outer instance.
     */
    public static class ResultBean {
        private List<AllCityBean> allCity;
        private List<HotCityBean> hotCity;

        public List<AllCityBean> getAllCity() {
            return allCity;
        }

        public void setAllCity(List<AllCityBean> allCity) {
            this.allCity = allCity;
        }

        public List<HotCityBean> getHotCity() {
            return hotCity;
        }

        public void setHotCity(List<HotCityBean> hotCity) {
            this.hotCity = hotCity;
        }

        /**
         * One city of the full list, with its cityName and its pingyin string.
         */
        public static class AllCityBean {
            private String cityName;
            private String pingyin;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getPingyin() {
                return pingyin;
            }

            public void setPingyin(String pingyin) {
                this.pingyin = pingyin;
            }
        }

        /**
         * Hot cities carry only cityName; a pingyin sent for them is skipped, since Gson ignores
         * keys a bean does not declare.
         */
        public static class HotCityBean {
            private String cityName;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
