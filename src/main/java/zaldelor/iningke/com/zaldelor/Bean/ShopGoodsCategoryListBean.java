package zaldelor.iningke.com.zaldelor.Bean;

/** A shop's goods categories have the shape of the hot list's categories: result with id and name. */
public class ShopGoodsCategoryListBean extends HotCategoryListBean {
}
