/*
 * Represents one comment on a goods item. It records who wrote it (uid, nickname, head image),
 * which order item it belongs to, its text, an add time, a star count and any attached image
 * paths. It is Serializable, and it appears in GoodsDetailBean's commentList and in
 * GoodsInfoBean's goodsComment list.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentBean implements Serializable {

    private String uid;
    private String orderItemId;
    private String nickName;
    private String headImg;
    private String content;
    /**
     * A long that stays 0 when never set.
     */
    private long addTime;
    /**
     * An int that starts at 0. No range is enforced, so any int value can be stored.
     */
    private int starLeval;
    /**
     * Null when never set. Serializing the bean also needs the list's runtime class to be
     * Serializable, which ArrayList is.
     */
    private List<String> imgArr;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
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

    public int getStarLeval() {
        return starLeval;
    }

    public void setStarLeval(int starLeval) {
        this.starLeval = starLeval;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public void setImgArr(List<String> imgArr) {
        this.imgArr = imgArr;
    }
}
