/*
 * Holds a cart's goods list as the result list of ResultBean rows. Each row is one goods item in
 * one size, with its title, image, unit price, quantity, stock, a select flag and a nested list of
 * ExpressBean delivery options. The classes contain only getters and setters and do no checking.
 * Fields that are never set keep the Java defaults: null for strings and lists, 0 for numbers and
 * false for select.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so it carries BaseBean's fields along with the result list.
 */
public class CartGoodsListBean extends BaseBean {

    /**
     * Stays null when never set, so callers must check for null before looping over it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One cart row; id names the row, while goodsId and goodsSize together name the goods and size
     * it holds.
     */
    public static class ResultBean {
        /** cart row id */
        private String id;
        /**
         * Identifies the goods and is kept apart from the row id.
         */
        private String goodsId;
        /** size id */
        private String goodsSize;
        /** size name */
        private String name;
        private String title;
        private String img;
        /**
         * The price of one unit, held as a double.
         */
        private double sellPrice;
        /**
         * The quantity in the cart; nothing here limits it to the stock value.
         */
        private int num;
        private int stock;
        /** kept by the cart screen */
        private boolean select;
        /**
         * The delivery choices offered for this row; null if never set.
         */
        private List<ExpressBean> expressList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(String goodsSize) {
            this.goodsSize = goodsSize;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ExpressBean> getExpressList() {
            return expressList;
        }

        public void setExpressList(List<ExpressBean> expressList) {
            this.expressList = expressList;
        }

        /**
         * One delivery option with an id, a display name and a price.
         */
        public static class ExpressBean {
            private String id;
            private String name;
            /**
             * The option's price, held as a double like sellPrice.
             */
            private double price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
