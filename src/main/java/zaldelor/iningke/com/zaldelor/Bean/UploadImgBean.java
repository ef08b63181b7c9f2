/*
 * Describes one image slot in an upload list, tracking its URL and whether the slot is selected,
 * empty or points to a local file, with every flag changeable through setters.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import java.io.Serializable;

public class UploadImgBean implements Serializable{

    //是否是选中状态
    private boolean isSelected;
    //图片url
    private String imgUrl;
    //是否是空图
    private boolean isEmpty = true;
    //是否是本地图片地址
    private boolean isLocal;

    /**
     * A bean built here is an empty placeholder: isEmpty stays true, imgUrl null, and isLocal and
     * isSelected false.
     */
    public UploadImgBean() {
    }

    /**
     * The selection flag is not a parameter, so it always starts false.
     */
    public UploadImgBean(String imgUrl, boolean isEmpty, boolean isLocal) {
        this.imgUrl = imgUrl;
        this.isEmpty = isEmpty;
        this.isLocal = isLocal;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
