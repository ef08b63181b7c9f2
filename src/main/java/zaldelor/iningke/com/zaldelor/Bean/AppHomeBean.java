/*
 * Holds the home screen answer: BaseBean's success and msg plus one result object whose keys each
 * become a list or, for buyList, a single object. Gson fills every field from the JSON key spelled
 * exactly as the field, so renaming a field or changing its case leaves it at its default of null,
 * 0, 0.0 or false. Parsing goes through JSONUtils.readValue, so one value of the wrong type
 * anywhere makes the whole answer null rather than a half-filled bean.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class AppHomeBean extends BaseBean {

    /**
     * Null when the answer lacks a result key, so check it before reading any list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, as every nested bean here, so Gson can create it without an outer instance.
     */
    public static class ResultBean {
        /**
         * This and every other list below is null when its key is missing and empty when the array
         * is empty, so test both before indexing.
         */
        private List<IndexListBean> indexList;
        /**
         * A single object, not an array: a JSON array under buyList fails the parse and readValue
         * returns null for the whole answer.
         */
        private BuyListBean buyList;
        private List<MagazineListBean> magazineList;
        private List<RecommendListBean> recommendList;
        /**
         * Each entry keeps only a title; Gson skips keys a bean does not declare, so anything else
         * sent in an entry is dropped.
         */
        private List<CarouselannouncementlistBean> carouselannouncementlist;
        /**
         * The key name is case sensitive: appSysGoodsCategorylist must match the JSON exactly or
         * the list stays null.
         */
        private List<AppSysGoodsCategorylistBean> appSysGoodsCategorylist;
        /**
         * Entries get every field of GuangGaoQuanListBean.ResultBean, because Gson also fills
         * fields a class inherits.
         */
        private List<GuanggaoquanBean> guanggaoquan;

        public List<IndexListBean> getIndexList() {
            return indexList;
        }

        public void setIndexList(List<IndexListBean> indexList) {
            this.indexList = indexList;
        }

        public BuyListBean getBuyList() {
            return buyList;
        }

        public void setBuyList(BuyListBean buyList) {
            this.buyList = buyList;
        }

        public List<MagazineListBean> getMagazineList() {
            return magazineList;
        }

        public void setMagazineList(List<MagazineListBean> magazineList) {
            this.magazineList = magazineList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public List<CarouselannouncementlistBean> getCarouselannouncementlist() {
            return carouselannouncementlist;
        }

        public void setCarouselannouncementlist(List<CarouselannouncementlistBean> carouselannouncementlist) {
            this.carouselannouncementlist = carouselannouncementlist;
        }

        public List<AppSysGoodsCategorylistBean> getAppSysGoodsCategorylist() {
            return appSysGoodsCategorylist;
        }

        public void setAppSysGoodsCategorylist(List<AppSysGoodsCategorylistBean> appSysGoodsCategorylist) {
            this.appSysGoodsCategorylist = appSysGoodsCategorylist;
        }

        public List<GuanggaoquanBean> getGuanggaoquan() {
            return guanggaoquan;
        }

        public void setGuanggaoquan(List<GuanggaoquanBean> guanggaoquan) {
            this.guanggaoquan = guanggaoquan;
        }

        /**
         * One entry of indexList; type picks which of goodsId and shopId applies, and the other
         * may be null.
         */
        public static class IndexListBean {
            /** 1 opens goods goodsId, 2 opens shop shopId */
            private int type;
            private String goodsId;
            private String shopId;
            private String img;

            /**
             * Returns 0 when the key is missing, which matches neither 1 nor 2, so such an entry
             * falls to the default branch of a switch on it.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One endDate covers the whole list of goods, not one per item.
         */
        public static class BuyListBean {
            /** time left until the sale ends, in ms */
            private long endDate;
            private List<GoodsListBean> goodsList;

            /**
             * Example: 3725000 is 3725 seconds, shown as 1 h 2 min 5 s; a missing key reads as 0,
             * that is no time left.
             */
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

            /**
             * One goods item of the timed sale; it has no title, unlike RecommendListBean.
             */
            public static class GoodsListBean {
                private String id;
                private String img;
                /**
                 * Both price and orgPrice are doubles and read 0.0 when absent, so a missing value
                 * is not told apart from a real zero.
                 */
                private double price;
                private double orgPrice;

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
            }
        }

        /**
         * One magazine entry; its id is a String while collectionId and ispraise are ints.
         */
        public static class MagazineListBean {
            private String id;
            private String title;
            private String cover;
            /**
             * A long, so numbers past the int range still parse; 0 when the key is missing.
             */
            private long showTime;
            /**
             * Read as an int: a fractional number in the JSON fails the parse, and readValue then
             * returns null for the whole answer.
             */
            private int commentNum;
            private int praiseNum;
            private int collectionId;
            /**
             * An int, not a boolean: a JSON true or false here fails the whole parse and readValue
             * returns null.
             */
            private int ispraise;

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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public long getShowTime() {
                return showTime;
            }

            public void setShowTime(long showTime) {
                this.showTime = showTime;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public int getCollectionId() {
                return collectionId;
            }

            public void setCollectionId(int collectionId) {
                this.collectionId = collectionId;
            }

            public int getIspraise() {
                return ispraise;
            }

            public void setIspraise(int ispraise) {
                this.ispraise = ispraise;
            }
        }

        /**
         * Same four fields as CategoryGoodsListBean.ResultBean but a separate class, so one can't
         * be passed where the other is expected.
         */
        public static class RecommendListBean {
            private String id;
            private String img;
            private String title;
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

        public static class CarouselannouncementlistBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Entries parsed from the answer and entries built in code share this class and are told
         * apart by add.
         */
        public static class AppSysGoodsCategorylistBean {
            private String id;
            private String name;
            private String img;
            /** true for the fixed entries the app appends */
            private boolean add;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Parsed entries read false unless the JSON holds an add key; an entry built in code
             * gets true only through setAdd(true).
             */
            public boolean isAdd() {
                return add;
            }

            public void setAdd(boolean add) {
                this.add = add;
            }
        }

        /** An ad-circle post as GuangGaoQuanListBean's. */
        public static class GuanggaoquanBean extends GuangGaoQuanListBean.ResultBean {
        }
    }
}
