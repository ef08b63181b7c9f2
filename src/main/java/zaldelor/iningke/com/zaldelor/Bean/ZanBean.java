/*
 * Holds a list of users in result, each with an id, nick name and head picture, and no logic.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class ZanBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Rows keep the order of the list they were set with; this class neither sorts nor removes
     * duplicates.
     */
    public static class ResultBean {
        private String id;
        /**
         * Named nickName, unlike userName in SellerInfoBean.
         */
        private String nickName;
        private String headImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
