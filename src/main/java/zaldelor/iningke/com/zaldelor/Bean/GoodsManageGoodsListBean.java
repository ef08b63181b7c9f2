/*
 * Holds a list of goods rows, each with an id, a title, a price as a double, sale and stock
 * counts, and image paths. Unlike FastSaleListBean's rows, there is no original price, and the two
 * counts are sale and stock rather than stock alone. All values are stored as set, with no checks.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class GoodsManageGoodsListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        /**
         * A double, so sums of prices can show binary rounding.
         */
        private double price;
        /**
         * Starts at 0 and is not tied to stock.
         */
        private int sale;
        private int stock;
        /**
         * Images come only through this list. It may be null when never set, or empty, so a caller
         * that takes the first entry must check it.
         */
        private List<String> imgArr;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public List<String> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }
    }
}
