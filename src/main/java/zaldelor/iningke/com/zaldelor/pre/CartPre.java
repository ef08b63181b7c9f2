/*
 * Sends the shopping-cart requests: listing the cart, raising or lowering an item's quantity, and
 * deleting items. Each call posts RequestParams from getUserIdParams with a request code, and
 * success and onFaild pass every reply on to the callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

public class CartPre extends BasePre {
    public CartPre(GActivityCallback callback) {
        super(callback);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj,requestCode);
    }


    /**
     * 获取购物车列表
     */
    public void getCartList(){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/cart/list");
        post(params,133, CartGoodsListBean.class);
    }


    /**
     * 增加购物车货品数量
     * @param id 购物车id
     */
    public void addCartGoodsNumber(String id){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/cart/edit");
        params.addBodyParameter("id",id);
        // Increase and decrease share the edit address and differ only in num, "1" here and "-1"
        // below, and in request code, 134 versus 135, which is how the callback tells them apart.
        params.addBodyParameter("num","1");
        post(params,134, BaseBean.class);
    }


    /**
     * 减少购物车货品数量
     * @param id 购物车id
     */
    public void subCartGoodsNumber(String id){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/cart/edit");
        params.addBodyParameter("id",id);
        params.addBodyParameter("num","-1");
        post(params,135, BaseBean.class);
    }

    /**
     * 删除购物车货品
     * @param ids 删除货品的购物车id
     */
    public void deleteCartGoods(String ids){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/cart/delete");
        // ids is sent as a single string field, exactly as the caller built it.
        params.addBodyParameter("ids",ids);
        post(params,136,BaseBean.class);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode,isCancell,ex);
    }
}
