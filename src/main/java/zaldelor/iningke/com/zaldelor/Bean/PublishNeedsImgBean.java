/*
 * Wraps one image URL and, unlike the other beans, does not extend BaseBean; the empty constructor
 * leaves imgUrl null.
 */
package zaldelor.iningke.com.zaldelor.Bean;

public class PublishNeedsImgBean {

    private String imgUrl;

    public PublishNeedsImgBean() {
    }

    /**
     * Sets the URL at creation.
     */
    public PublishNeedsImgBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
