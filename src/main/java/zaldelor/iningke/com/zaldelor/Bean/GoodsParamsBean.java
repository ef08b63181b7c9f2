/*
 * Gathers in one Serializable object what a single purchase of a goods item needs: the goods id,
 * name, image and stock, the chosen size id and name, a unit price, a count, and the chosen
 * delivery id, name and price. Its fields line up with those of GoodsDetailBean's ResultBean,
 * SizeListBean and ExpressBean. Nothing here copies from those types, though; callers fill this
 * bean through its setters.
 */
package zaldelor.iningke.com.zaldelor.Bean;

import java.io.Serializable;

public class GoodsParamsBean implements Serializable {

    private String goodsId;
    private String goodsName;
    private String goodsImg;
    /**
     * Stored next to num with no check, so a num above it (for example 4 against a stock of 3) is
     * accepted.
     */
    private int goodsStock;
    private String sizeId;
    private String sizeName;
    /**
     * A single unit price. Nothing here multiplies it by num or adds expressPrice. For example,
     * price 9.9, num 2 and expressPrice 5 give 24.8 only if a caller does that arithmetic.
     */
    private double price;
    /**
     * Starts at 0, and zero or negative counts are not rejected.
     */
    private int num;
    private String expressId;
    private String expressName;
    private double expressPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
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
}
