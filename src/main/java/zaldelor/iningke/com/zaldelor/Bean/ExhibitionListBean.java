/*
 * Wraps a list of exhibition rows in a BaseBean subclass. Each row carries an id, a title, an
 * image path and a creation time as a long. Nothing here sets or checks a value, so each field
 * keeps whatever its setter was given.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.util.List;

public class ExhibitionListBean extends BaseBean {

    /**
     * Null until setResult is called. The getter returns this same list object, so changes a
     * caller makes to it show up in the bean.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String title;
        private String img;
        /**
         * A long that stays 0 when never set; nothing here turns it into a date.
         */
        private long createDate;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
