/*
 * Builds POST requests for shop features and hands each one to the inherited post, together with a
 * request code and the bean class for the reply. The features are favourite shops, shop detail,
 * favouriting a shop, a shop's goods lists and its goods categories. Each method except the
 * category lookup starts from RequestParamsUtils.getUserIdParams, adds its own body fields and
 * fires one request; no state is kept between calls. Replies arrive through success and onFaild,
 * which let BasePre handle them first and then pass the same object and code to the constructor's
 * callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.FastSaleListBean;
import zaldelor.iningke.com.zaldelor.Bean.ShopCollectionListBean;
import zaldelor.iningke.com.zaldelor.Bean.ShopDetailBean;
import zaldelor.iningke.com.zaldelor.Bean.ShopGoodsCategoryListBean;

/**
 * 店铺模块 Pre
 */
public class ShopPre extends BasePre {
    /**
     * The callback given here receives every reply and failure of the requests below, forwarded by
     * success and onFaild.
     */
    public ShopPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取收藏店铺列表接口
     *
     * @param page 页
     */
    public void getShopCollectionList(int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/collectionList");
        // The page number is sent as text, so 3 becomes "3", alongside a fixed size of 10.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 157, ShopCollectionListBean.class);
    }

    public void getShopDetailInfo(String shopId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/detail");
        params.addBodyParameter("shopId", shopId);
        post(params, 161, ShopDetailBean.class);
    }

    public void collectShop(String shopId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/collect");
        params.addBodyParameter("shopId", shopId);
        // collectShop and unCollectShop hit the same endpoint and differ only in type, "1" here
        // and "0" there; both post with code 156, so a result for 156 alone does not tell which of
        // the two finished.
        params.addBodyParameter("type", "1");
        post(params, 156, BaseBean.class);
    }
    public void unCollectShop(String shopId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/collect");
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("type", "0");
        post(params, 156, BaseBean.class);
    }

    public void getShopAllGoodsList(String shopId, int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/shopGoodsList");
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("type", "1");
        // The four shopGoodsList methods send the same fields with type "1" to "4" and all use
        // code 162, so a caller running several at once must tell the replies apart by bean class
        // or its own state.
        post(params, 162, CategoryGoodsListBean.class);
    }

    public void getShopGroupOnGoodsList(String shopId, int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/shopGoodsList");
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("type", "2");
        post(params, 162, CategoryGoodsListBean.class);
    }

    public void getShopFastSaleGoodsList(String shopId, int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/shopGoodsList");
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("type", "3");
        // Unlike its siblings this one parses the reply as FastSaleListBean, while still sharing
        // code 162 with them.
        post(params, 162, FastSaleListBean.class);
    }

    public void getHotSaleGoodsList(String shopId, int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/shopGoodsList");
        params.addBodyParameter("shopId", shopId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("type", "4");
        post(params, 162, CategoryGoodsListBean.class);
    }

    public void getShopGoodsCategoryList(String shopId) {
        // Starts from getRequestParams rather than getUserIdParams and posts with its own code,
        // 200.
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/shop/shopCategory");
        params.addBodyParameter("shopId", shopId);
        post(params, 200, ShopGoodsCategoryListBean.class);
    }

    @Override
    public void success(Object t, int what) {
        // Base handling runs before the callback sees the result; onFaild below keeps the same
        // order.
        super.success(t, what);
        callback.success(t, what);
    }

    @Override
    public void onFaild(int what, boolean isOnCallback, Throwable ex) {
        super.onFaild(what, isOnCallback, ex);
        callback.onFaild(what, isOnCallback, ex);
    }
}
