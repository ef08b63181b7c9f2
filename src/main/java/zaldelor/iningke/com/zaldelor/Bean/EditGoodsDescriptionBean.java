/*
 * Holds one block of a goods description: an image path, a text and three flags. Each is a plain
 * field with a getter and a setter and no checks. The outer class has no members of its own;
 * ResultBean is the only type that carries data.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import java.io.Serializable;

public class EditGoodsDescriptionBean {

    /**
     * Because it is static, ResultBean can implement Serializable without the outer class doing
     * so, since it keeps no reference to an enclosing instance. Its three booleans start false and
     * its two strings start null.
     */
    public static class ResultBean implements Serializable {
        private String img;
        private String text;
        private boolean image;
        private boolean edit;
        private boolean local;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isImage() {
            return image;
        }

        public void setImage(boolean image) {
            this.image = image;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }
    }
}
