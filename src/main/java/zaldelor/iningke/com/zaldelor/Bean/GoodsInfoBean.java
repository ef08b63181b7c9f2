/*
 * Describes one item of an order: the goods name, size and image, the unit price and count, the
 * delivery name and price, an amount, a refund state with the refund request time, and the
 * comments left on the item. It is Serializable and embeds a list of GoodsCommentBean.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoBean implements Serializable {

    /** order item id */
    private String id;
    private String goodsName;
    private String goodsSize;
    private String goodsImg;
    /**
     * goodsPrice, goodsNum, expressPrice and goodsAmount are each stored as set. For example, a
     * price of 12.5 with num 2 and express 6 yields 31 only if a caller works it out.
     */
    private double goodsPrice;
    private int goodsNum;
    private String expressName;
    private double expressPrice;
    /**
     * Not derived from the other fields in this class.
     */
    private double goodsAmount;
    /** refund state of the item, 11-14 */
    private int state;
    /**
     * A long that stays 0 when no refund time was set.
     */
    private long applyRefundTime;
    /**
     * Null when never set; the getter returns the same list.
     */
    private List<GoodsCommentBean> goodsComment;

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

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public double getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(double expressPrice) {
        this.expressPrice = expressPrice;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(long applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
    }

    public List<GoodsCommentBean> getGoodsComment() {
        return goodsComment;
    }

    public void setGoodsComment(List<GoodsCommentBean> goodsComment) {
        this.goodsComment = goodsComment;
    }
}
