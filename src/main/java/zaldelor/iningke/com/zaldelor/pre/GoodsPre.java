/*
 * Issues the requests behind the goods screens: goods detail, paged comments, favouriting and
 * unfavouriting shops and goods, the favourited-goods list, the address list, saving an order and
 * adding to the cart. Each method fills an xUtils RequestParams and hands it to the inherited
 * post, together with an integer request code and the bean class the reply is parsed into. success
 * and onFaild let the base class act first and then pass the same flag to the activity callback,
 * so the activity tells replies apart by these codes. Two pairs share a code: both shop calls use
 * 156 and both goods calls use 203.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.AddressListBean;
import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsCommentListBean;
import zaldelor.iningke.com.zaldelor.Bean.GoodsDetailBean;
import zaldelor.iningke.com.zaldelor.Bean.SaveOrderBean;

public class GoodsPre extends BasePre {
    public GoodsPre(GActivityCallback callback) {
        super(callback);
    }
    public void getGoodsDetail(String goodsId){
        // Built with getUserIdParams, while the comment list below uses the plain
        // getRequestParams, so the two goods requests are not built the same way.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/detail");
        params.addBodyParameter("id",goodsId);
        post(params,163,GoodsDetailBean.class);
    }

    public void getGoodsComment(String goodsId,int page){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/goods/commentList");
        params.addBodyParameter("id",goodsId);
        // The int page goes out as its decimal text, so page 3 is sent as "3". The page size is
        // fixed at ten.
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,164,GoodsCommentListBean.class);
    }

    public void collectShop(String shopId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/collect");
        params.addBodyParameter("shopId",shopId);
        // The type value ("1" here, "0" in unCollectShop) is the only difference between the two
        // shop calls. Both report under flag 156, so the callback cannot tell a favourite reply
        // from an unfavourite reply by flag alone.
        params.addBodyParameter("type","1");
        post(params,156,BaseBean.class);
    }

    public void unCollectShop(String shopId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/collect");
        params.addBodyParameter("shopId",shopId);
        params.addBodyParameter("type","0");
        post(params,156,BaseBean.class);
    }

    public void getGoodsCollectionList(int page){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/collectionList");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,166,CategoryGoodsListBean.class);
    }

    public void collectGoods(String goodsId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/collect");
        params.addBodyParameter("goodsId",goodsId);
        // As with shops, "1" here and "0" in unCollectGoods are the only difference between the
        // two calls, and both report under flag 203.
        params.addBodyParameter("type","1");
        post(params,203,BaseBean.class);
    }

    public void unCollectGoods(String goodsId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/collect");
        params.addBodyParameter("goodsId",goodsId);
        params.addBodyParameter("type","0");
        post(params,203,BaseBean.class);
    }

    public void getAddressList(){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/address/list");
        post(params,121,AddressListBean.class);
    }

    public void saveCommonGodsOrder(String goodsAndCount, int addressId, String remark, int gatherType){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/saveCartOrder");
        // goodsAndCount is sent exactly as given under "goods", so the caller must already have it
        // in the form the server expects. addressId and gatherType are turned into decimal text,
        // and orderType is always "1".
        params.addBodyParameter("goods",goodsAndCount);
        params.addBodyParameter("addressId",addressId+"");
        params.addBodyParameter("remark",remark);
        params.addBodyParameter("orderType","1");
        params.addBodyParameter("type",gatherType+"");
        post(params,167,SaveOrderBean.class);
    }

    public void addToCar(String goodsId,String goodsSize,int count,String shopId){
        // This is the only request here built with getUserShopIdParams. shopId is still added as a
        // body parameter below, and count goes out as "num", so 2 becomes "2".
        RequestParams params = RequestParamsUtils.getUserShopIdParams("http://203.0.113.10:80/zaldelor/f/cart/add");
        params.addBodyParameter("goodsId",goodsId);
        params.addBodyParameter("goodsSize",goodsSize);
        params.addBodyParameter("num",""+count);
        params.addBodyParameter("shopId",shopId);
        post(params,168,BaseBean.class);
    }

    @Override
    public void success(Object o, int flag) {
        // super runs before the callback, so any handling in BasePre happens before the activity
        // sees the reply. The flag is passed on unchanged.
        super.success(o, flag);
        callback.success(o,flag);
    }

    @Override
    public void onFaild(int flag, boolean isOnCallback, Throwable ex) {
        // Failures follow the same order: base handling first, then the callback receives flag,
        // isOnCallback and ex unchanged.
        super.onFaild(flag, isOnCallback, ex);
        callback.onFaild(flag, isOnCallback, ex);
    }
}
