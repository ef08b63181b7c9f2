/*
 * Fetches hot-sale categories and then the goods of a given category, ten per page, under codes
 * 207 and 208. Results pass through the base class and then to the activity callback via success
 * and onFaild.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.HotCategoryListBean;

public class HotPre extends BasePre {
    public HotPre(GActivityCallback callback) {
        super(callback);
    }

    public void getHotSaleCategoryList(){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/goods/hotSaleCategory");
        post(params,207,HotCategoryListBean.class);
    }

    public void getHotSaleGoodsList(String categoryId,int page){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/goods/hotSale");
        // categoryId is sent as given, without checks. page goes out as decimal text, so page 1 is
        // sent as "1" with size "10".
        params.addBodyParameter("categoryId",categoryId);
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,208,CategoryGoodsListBean.class);
    }

    @Override
    public void success(Object o, int flag) {
        super.success(o, flag);
        callback.success(o,flag);
    }

    @Override
    public void onFaild(int flag, boolean isOnCallback, Throwable ex) {
        super.onFaild(flag, isOnCallback, ex);
        callback.onFaild(flag, isOnCallback, ex);
    }
}
