/*
 * Holds a list of posted needs, each with content, a long creation time, a contact name and phone,
 * image paths and a needType string. Rows are Serializable, and serializing one also writes its
 * imgArr list, so that list must be a serializable List implementation such as ArrayList.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NeedsListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String content;
        /**
         * A long that reads 0 until set.
         */
        private long createDate;
        private String name;
        private String phone;
        /**
         * imgArr holds paths in order; null until set.
         */
        private List<String> imgArr;
        /** tags, comma separated */
        private String needType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<String> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }

        /**
         * needType holds several tags in one string; splitting on a comma gives them, e.g. "a,b,c"
         * gives three tags.
         */
        public String getNeedType() {
            return needType;
        }

        public void setNeedType(String needType) {
            this.needType = needType;
        }
    }
}
