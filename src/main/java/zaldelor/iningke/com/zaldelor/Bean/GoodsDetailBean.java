/*
 * Carries the full detail of one goods item in a BaseBean subclass. Its ResultBean holds ids, the
 * title, images, prices, counters, collection and status markers, the shop, the sizes, the
 * delivery options and the comments. Each class declared here implements Serializable, so the
 * whole tree can be serialized as one object, provided the runtime list classes are serializable
 * too. SizeListBean mixes each size's stock and price with the select and selectNumber values
 * that, per their comments, the size picker writes. The same instance therefore carries both the
 * received data and the user's choices. Nothing here computes a total or checks a value.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean extends BaseBean implements Serializable {

    /**
     * Null until setResult is called; all the detail sits below this single object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String shopId;
        private String title;
        /**
         * A single path kept beside imgArr. Nothing here keeps it equal to any entry of that list.
         */
        private String img;
        private List<String> imgArr;
        /**
         * price and orgPrice are independent doubles. Nothing checks that orgPrice is at or above
         * price, or computes a discount from the two.
         */
        private double price;
        private double orgPrice;
        private int monthSale;
        /**
         * A count kept apart from commentList, so it can differ from commentList.size().
         */
        private int commentNum;
        private int orderNum;
        /** 0 = not collected */
        private int collection;
        /** "1" = on sale */
        private String status;
        /**
         * Null when the shop was never set, so shop fields must be read after a null check.
         */
        private ShopInfoBean shopInfo;
        private List<SizeListBean> sizeList;
        /**
         * ExpressBean keeps its price as a double, while ExpressListBean keeps its price as text
         * with "-1" and "" markers. Code that moves rows between the two types has to convert the
         * price.
         */
        private List<ExpressBean> expressList;
        private List<GoodsCommentBean> commentList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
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

        public List<String> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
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

        public int getMonthSale() {
            return monthSale;
        }

        public void setMonthSale(int monthSale) {
            this.monthSale = monthSale;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<SizeListBean> sizeList) {
            this.sizeList = sizeList;
        }

        public List<ExpressBean> getExpressList() {
            return expressList;
        }

        public void setExpressList(List<ExpressBean> expressList) {
            this.expressList = expressList;
        }

        public List<GoodsCommentBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<GoodsCommentBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * Shop header data. All five fields are strings with no format checks.
         */
        public static class ShopInfoBean implements Serializable {
            private String id;
            private String headImg;
            private String shopName;
            private String address;
            private String userPhone;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }

        public static class SizeListBean implements Serializable {
            private String id;
            private String name;
            /**
             * A per-size price kept separately from ResultBean.price. Nothing here keeps the two
             * equal.
             */
            private double sellPrice;
            /**
             * Starts at 0 and is not linked to selectNumber.
             */
            private int stock;
            /** set by the size picker */
            private boolean select;
            /** set by the size picker */
            private int selectNumber;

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

            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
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

            public int getSelectNumber() {
                return selectNumber;
            }

            public void setSelectNumber(int selectNumber) {
                this.selectNumber = selectNumber;
            }
        }

        /**
         * One delivery option for this item: an id, a name and a numeric price.
         */
        public static class ExpressBean implements Serializable {
            private String id;
            private String name;
            /**
             * A double that starts at 0 when never set.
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
