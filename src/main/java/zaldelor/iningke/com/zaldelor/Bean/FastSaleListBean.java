/*
 * Carries a flash-sale listing as a single result object holding the remaining time and the goods
 * on sale. Each goods row has an id, a title, a current price and an original price as doubles, a
 * stock count and a list of image paths. Nothing here computes or checks a value; the time and
 * prices are stored exactly as set.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class FastSaleListBean extends BaseBean {

    /**
     * A single ResultBean rather than a list, unlike most list beans here. It is null until set,
     * so callers must check it before reading the end time or the goods.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /** time left until the sale ends, in ms */
        private long endDate;
        /**
         * Null when never set. The getter hands back the same list, not a copy.
         */
        private List<GoodsListBean> goodsList;

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListBean {
            private String id;
            private String title;
            /**
             * Both prices are doubles, so sums can carry binary rounding: for example, 0.1 + 0.2
             * evaluates to 0.30000000000000004.
             */
            private double price;
            private double orgPrice;
            /**
             * Starts at 0. No bound is kept against anything else in this bean.
             */
            private int stock;
            /**
             * May be null or empty, so a caller that reads the first path has to check the size
             * first.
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

            public double getOrgPrice() {
                return orgPrice;
            }

            public void setOrgPrice(double orgPrice) {
                this.orgPrice = orgPrice;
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
}
