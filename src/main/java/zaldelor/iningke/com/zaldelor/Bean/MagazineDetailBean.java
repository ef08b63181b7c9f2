/*
 * Holds one magazine's detail: its content as an ordered list of strings, plus the comment and
 * praise counts, collectionId and ispraise that also appear on each MagazineListBean row. The
 * detail and a list row are separate objects, so changing the numbers on one does not change the
 * other.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class MagazineDetailBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A List keeps the order given, so display order is the order the source supplied; null
         * until set.
         */
        private List<String> contentArr;
        private int commentNum;
        private int praiseNum;
        /**
         * collectionId and ispraise are ints; an unset instance reads 0 for both, which a caller
         * cannot tell from a real 0.
         */
        private int collectionId;
        private int ispraise;

        public List<String> getContentArr() {
            return contentArr;
        }

        public void setContentArr(List<String> contentArr) {
            this.contentArr = contentArr;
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
}
