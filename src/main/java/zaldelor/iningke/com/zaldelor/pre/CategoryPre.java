/*
 * Sends the goods-browsing requests: the category list, goods by category, keyword search and hot
 * goods. Each call builds params with getRequestParams and posts them with a request code and a
 * reply bean, and success and onFaild forward every reply to the callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.Bean.HotGoodsListBean;

public class CategoryPre extends BasePre {
    public CategoryPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取分类列表
     */
    public void getCategoryList() {
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/getCategory");
        // Same address, request code 142 and reply bean as GoodsManagePre.getCategory.
        post(params,142,GoodsManageCategoryListBean.class);
    }

    /**
     * 按分类获取货品列表
     * @param cid 分类id
     * @param page
     */
    public void getGoodsListByCategory(String cid,int page){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/goodsList");
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        // Category and search replies both use CategoryGoodsListBean, so request codes 159 and 165
        // are what tell them apart.
        post(params, 159, CategoryGoodsListBean.class);
    }

    /**
     * 按关键字搜索货品
     * @param keyWord 输入关键字
     * @param page
     */
    public void getSearchGoodsList(String keyWord, int page) {
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/search");
        params.addBodyParameter("size","10");
        params.addBodyParameter("page",page+"");
        // The search keyword is sent as the "name" field.
        params.addBodyParameter("name",keyWord);
        post(params, 165, CategoryGoodsListBean.class);
    }

    /**
     * 热销货品列表
     */
    public void getHotGoods(){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/hotGoods");
        // Hot goods send no paging fields, unlike the other list calls here.
        post(params,180,HotGoodsListBean.class);
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // super runs before the inherited callback gets the reply.
        callback.success(obj,requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode,isCancell,ex);
    }
}
