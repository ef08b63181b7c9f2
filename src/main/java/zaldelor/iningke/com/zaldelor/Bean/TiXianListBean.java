/*
 * Holds the shop's money and a list of money records in one result. Each record has a type code, a
 * creation time as a long and an amount as text. It is a plain holder with no logic, and its lists
 * stay null until set.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class TiXianListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * shopMoney is a double while each record's money is a String, so summing records needs
         * parsing; for example Double.parseDouble("12.50") gives 12.5.
         */
        private double shopMoney;
        private List<ListBean> list;

        public double getShopMoney() {
            return shopMoney;
        }

        public void setShopMoney(double shopMoney) {
            this.shopMoney = shopMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /** "1" = withdrawal */
            private String type;
            /**
             * A long that this class stores as given without converting it.
             */
            private long createDate;
            /**
             * The amount stays text, exactly as received, with no number formatting applied.
             */
            private String money;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
