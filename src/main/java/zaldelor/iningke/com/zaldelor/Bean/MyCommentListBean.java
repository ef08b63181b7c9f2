/*
 * Holds the user's own reviews as ResultBean rows, each pairing the reviewed goods with the review
 * text, a time, a startLeval score and a list of attached images. addTime is a long, not a string,
 * and commentImgArr may be null until set, so a view checks it before showing a gallery.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class MyCommentListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String goodsName;
        private String goodsSize;
        private String goodsImg;
        private String content;
        private long addTime;
        /**
         * No range check here, so whatever number is set is returned as is.
         */
        private int startLeval;
        /**
         * Image paths in list order; null until set.
         */
        private List<String> commentImgArr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(String goodsSize) {
            this.goodsSize = goodsSize;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public int getStartLeval() {
            return startLeval;
        }

        public void setStartLeval(int startLeval) {
            this.startLeval = startLeval;
        }

        /**
         * Returns the held list, not a copy, so edits through it change this row.
         */
        public List<String> getCommentImgArr() {
            return commentImgArr;
        }

        public void setCommentImgArr(List<String> commentImgArr) {
            this.commentImgArr = commentImgArr;
        }
    }
}
