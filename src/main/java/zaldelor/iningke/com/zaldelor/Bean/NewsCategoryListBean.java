package zaldelor.iningke.com.zaldelor.Bean;

/** The news categories have the shape of the hot list's categories: result with id and name. */
public class NewsCategoryListBean extends HotCategoryListBean {
}
