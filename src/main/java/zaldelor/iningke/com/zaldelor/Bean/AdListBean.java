/*
 * Holds the ad list answer: success and msg from BaseBean plus a result array of ads, each with
 * text, image, phone, tags and its own list of goods. Gson fills each field from the key spelled
 * like it, and a missing key leaves null, 0 or 0.0.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AdListBean extends BaseBean {

    /**
     * Null when the answer has no result key, empty when the array is empty.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable, so one ad can be put whole into a Bundle, for example the bundle that
     * gotoActivity turns into intent extras.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String img;
        /**
         * A long, so numbers past the int range still parse; 0 when the key is missing.
         */
        private long createDate;
        private String phone;
        /** tags, comma separated */
        private String shopType;
        private List<GoodsListBean> goodsList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns the raw string as sent; splitting "a,b" on commas gives two tags, and null has
         * to be checked before splitting.
         */
        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Also Serializable because each ad holds a list of these; writing an ad into a Bundle
         * fails with NotSerializableException if any element is not.
         */
        public static class GoodsListBean implements Serializable {
            private String img;
            private String title;
            /**
             * Reads 0.0 when the key is missing.
             */
            private double price;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
