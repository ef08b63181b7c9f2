/*
 * Carries the data of a goods edit form in a BaseBean subclass: title, status, images, delivery
 * options, size rows, category, description, group size, and start and end times. It reuses two
 * other beans from this package. ExpressListBean supplies the delivery rows, whose price is text,
 * and GoodsManageGoodsSizeListBean.ResultBean supplies the sizes, whose stock and prices are text
 * as well. The description stays one String and baseUrl is kept beside it; nothing here parses the
 * one or joins the two.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class GoodsFormBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String title;
        /**
         * An int here, while GoodsDetailBean keeps its status as a String, so values passed
         * between the two need converting.
         */
        private int status;
        private List<String> imgArr;
        private List<ExpressListBean> expressList;
        /**
         * These size rows carry no id, unlike GoodsDetailBean's SizeListBean. A size from this
         * form therefore cannot be matched to a detail size by id.
         */
        private List<GoodsManageGoodsSizeListBean.ResultBean> sizeList;
        private String categoryId;
        private String categoryName;
        /** JSON array of EditGoodsDescriptionBean.ResultBean */
        private String description;
        /** prefix of the description image paths */
        private String baseUrl;
        /**
         * An int that starts at 0, with no lower or upper bound checked.
         */
        private int groupNum;
        /**
         * Both times are kept as strings with no format check. This differs from the long
         * createDate fields in the list beans, so these need parsing before any comparison.
         */
        private String startTimeStr;
        private String endTimeStr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }

        public List<ExpressListBean> getExpressList() {
            return expressList;
        }

        public void setExpressList(List<ExpressListBean> expressList) {
            this.expressList = expressList;
        }

        public List<GoodsManageGoodsSizeListBean.ResultBean> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<GoodsManageGoodsSizeListBean.ResultBean> sizeList) {
            this.sizeList = sizeList;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }
    }
}
