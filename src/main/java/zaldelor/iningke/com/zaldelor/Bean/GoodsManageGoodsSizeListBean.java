/*
 * Holds one size row: a name, a stock, a sell price and an original price, all held as Strings.
 * The outer class has no members; only ResultBean is Serializable.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import java.io.Serializable;

public class GoodsManageGoodsSizeListBean {

    /**
     * Has no id, unlike GoodsDetailBean's SizeListBean, so rows are told apart only by name.
     */
    public static class ResultBean implements Serializable {
        private String name;
        /**
         * Stock and both prices are text, so they hold whatever was given, such as "" or "12.50".
         * They must be parsed before arithmetic, and Integer.parseInt("") throws
         * NumberFormatException.
         */
        private String stock;
        private String sellPrice;
        private String orgPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getOrgPrice() {
            return orgPrice;
        }

        public void setOrgPrice(String orgPrice) {
            this.orgPrice = orgPrice;
        }
    }
}
