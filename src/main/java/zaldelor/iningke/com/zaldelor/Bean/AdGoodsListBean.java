package zaldelor.iningke.com.zaldelor.Bean;

/** An ad's goods list has the shape of a category's goods list: result with id, img, title and price. */
public class AdGoodsListBean extends CategoryGoodsListBean {
}
