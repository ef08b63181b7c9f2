/*
 * Requests group-buy data: the user's group-buy orders, the group-buy category list and the goods
 * in one category, ten per page. Each method posts through the base class under its own code (160,
 * 197 or 198). success and onFaild run the base handling first and then relay the reply to the
 * activity callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.GroupOnCategoryListBean;
import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;

public class GroupOnPre extends BasePre {
    public GroupOnPre(GActivityCallback callback) {
        super(callback);
    }

    public void getGroupOnOrderList(int page){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/getMyOrderList");
        // Only page varies from call to call. orderState "-1", role "1" and type "2" are fixed.
        // The same endpoint is used by MyOrderPre.getMyOrderList, which lets the caller choose
        // orderState and sends no type.
        params.addBodyParameter("orderState",-1+"");
        params.addBodyParameter("size","10");
        params.addBodyParameter("role","1");
        params.addBodyParameter("type", "2");
        params.addBodyParameter("page", page + "");
        post(params,160,GroupOnOrderListBean.class);
    }

    public void getGroupOnCategory(){
        // Takes no arguments and adds nothing beyond what getRequestParams builds.
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/goods/groupCategory");
        post(params,197,GroupOnCategoryListBean.class);
    }

    public void getGroupOnGoodsList(String categoryId,int page){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/goods/groupGoodsList");
        // categoryId is sent as given, with no check. page goes out as decimal text, and the reply
        // is parsed into the same CategoryGoodsListBean that GoodsPre and HotPre use.
        params.addBodyParameter("categoryId",categoryId);
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("size","10");
        post(params,198,CategoryGoodsListBean.class);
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
