/*
 * Holds a category's goods list: success and msg from BaseBean plus a result array of goods.
 * AdGoodsListBean extends this class, so a change to its fields changes what both answers read.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class CategoryGoodsListBean extends BaseBean {

    /**
     * Null when the key is missing, empty when the array is empty.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String img;
        private String title;
        /**
         * Reads 0.0 when the key is missing.
         */
        private double price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
