/*
 * Holds a two-level category list. Each top-level ResultBean has a name and a list of ListBean
 * rows, and each row has an id, a name and an image. Only the two nested types implement
 * Serializable; the outer BaseBean subclass does not declare it.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import com.iningke.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsManageCategoryListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        /**
         * A top-level group has only a name and no id, so it is told apart by name, while its
         * child rows carry ids.
         */
        private String name;
        /**
         * Null when never set, so code looping over it must check it first.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A leaf category with an id, a name and an image path, all strings.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String img;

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
        }
    }
}
