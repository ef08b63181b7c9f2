/*
 * Sends the ad requests: listing ads, listing an ad's goods, deleting an ad, publishing or editing
 * one, and picking goods to link to it. Each method builds RequestParams from RequestParamsUtils,
 * adds form fields and calls post with a request code and the bean class for the reply. Replies
 * come back through success and onFaild, which pass them to the callback with that same request
 * code, so a caller tells replies apart by code.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import java.io.File;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.AboutGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.AdGoodsListBean;
import zaldelor.iningke.com.zaldelor.Bean.AdListBean;
import zaldelor.iningke.com.zaldelor.Bean.PublishAdSuccessBean;

public class AdPre extends BasePre {

    public AdPre(GActivityCallback callback) {
        super(callback);
    }


    /**
     * 获取全部广告列表
     * @param page
     */
    public void getAdList(int page){
        // Paging fields are sent as text; page 3 becomes "3", and size is always "10".
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/ad/list");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,123, AdListBean.class);
    }


    /**
     * 广告管理列表
     * @param page
     */
    public void getAdManageList(int page){
        // Same address, paging fields and request code 123 as getAdList; only the starting params
        // differ, coming from getUserIdParams.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/ad/list");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,123, AdListBean.class);
    }


    /**
     * 广告下的货品列表
     * @param id
     * @param page
     */
    public void getAdGoodsList(String id,int page){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/ad/goods");
        params.addBodyParameter("id",id);
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,131, AdGoodsListBean.class);
    }

    /**
     * 删除广告
     * @param id
     */
    public void deleteAd(String id){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/ad/delete");
        params.addBodyParameter("id",id);
        post(params,132, BaseBean.class);
    }

    /**
     * 发布或修改广告
     * @param img 图片文件
     * @param title
     * @param content
     * @param shopType
     * @param showTime 展示时间
     * @param aboutGoods 与广告关联货品的ID
     */
    public void addAd(File img, String title, String content, String shopType, String showTime, String aboutGoods){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/ad/save");
        // The image goes in as a File body part, while every other field is plain text.
        params.addBodyParameter("img",img);
        params.addBodyParameter("title",title);
        params.addBodyParameter("content",content);
        params.addBodyParameter("shopType",shopType);
        params.addBodyParameter("showTime",showTime);
        params.addBodyParameter("aboutGoods",aboutGoods);
        post(params,137, PublishAdSuccessBean.class);
    }


    /**
     * 选择相关商品列表
     * @param page
     */
    public void getAboutGoodsList(int page){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/goods/list");
        // Only goods with status "1" are requested; paging matches the other list calls.
        params.addBodyParameter("status","1");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,139, AboutGoodsListBean.class);
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // super runs first, then the result goes unchanged to the callback field inherited from
        // BasePre.
        callback.success(obj,requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode,isCancell,ex);
    }
}
