/*
 * Sends the requests behind news and magazines: categories, paged news lists and detail, praise,
 * collect, comments, a user's news collection, and magazine lists, collections and detail. Every
 * method builds RequestParams through RequestParamsUtils, adds its fields, and posts with a fixed
 * request code and the bean type expected back. The category list and comment list go without
 * userId; the rest carry it when a user is logged in. Praise, collect and comment calls share
 * common endpoints and send a category number with the id. success and onFaild forward replies and
 * failures to the activity callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import android.support.annotation.IntRange;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.MagazineDetailBean;
import zaldelor.iningke.com.zaldelor.Bean.MagazineListBean;
import zaldelor.iningke.com.zaldelor.Bean.NewListBean;
import zaldelor.iningke.com.zaldelor.Bean.NewsCategoryListBean;
import zaldelor.iningke.com.zaldelor.Bean.NewsCommentListBean;
import zaldelor.iningke.com.zaldelor.Bean.NewsDetailBean;

public class NewsPre extends BasePre {

    public NewsPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 新闻分类列表
     */
    public void getNewsCategoryList() {
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/news/category");
        post(params, 110, NewsCategoryListBean.class);
    }

    /**
     * 新闻列表
     */
    public void getNewsList(String cid, int page) {
        // Page size is fixed at 10. The reply uses NewListBean like getUserNewsCollection, but its
        // code 111 keeps the two apart in the callback.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/news/newsList");
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 111, NewListBean.class);
    }

    /**
     * 新闻点赞
     */
    public void newsPraise(String newsId, @IntRange(from = 0, to = 1) int type, int category) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/common/praise");
        params.addBodyParameter("id", newsId);
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("category", category + "");
        post(params, 112, BaseBean.class);
    }


    /**
     * 新闻收藏
     */
    public void newsCollect(String newsId, @IntRange(from = 0, to = 1) int type, int category) {
        // Same field layout as newsPraise against the collect endpoint; code 115 keeps the two
        // replies apart in the callback.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/common/collect");
        params.addBodyParameter("id", newsId);
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("category", category + "");
        post(params, 115, BaseBean.class);
    }

    /**
     * 获取用户新闻收藏列表
     */
    public void getUserNewsCollection(int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/news/collection");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 117, NewListBean.class);
    }

    /**
     * 新闻评论列表
     */
    public void getCommentList(String newsId, int page, int category) {
        // Reading comments sends no userId; id, paging and category are all form fields, with size
        // fixed at 10.
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/common/commentList");
        params.addBodyParameter("id", newsId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("category", category + "");
        post(params, 114, NewsCommentListBean.class);
    }

    /**
     * 添加评论
     */
    public void addNewsComment(String newsId, String content, int category) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/common/comment");
        params.addBodyParameter("id", newsId);
        params.addBodyParameter("content", content);
        params.addBodyParameter("category", category + "");
        post(params, 130, BaseBean.class);
    }

    /**
     * 杂志列表
     */
    public void getMagazineList(int page) {
        // The magazine list and the magazine collection differ only in endpoint and code (201 vs
        // 202); both are parsed as MagazineListBean.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/appMagazine/list");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 201, MagazineListBean.class);
    }

    /**
     * 杂志收藏列表
     */
    public void getMagazineCollectList(int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/appMagazine/collection");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 202, MagazineListBean.class);
    }

    /**
     * 期刊详情
     */
    public void getMagazineDetail(String id) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/appMagazine/detail");
        params.addBodyParameter("id", id);
        post(params, 210, MagazineDetailBean.class);
    }

    /**
     * 新闻详情
     */
    public void getNewsDetail(String id) {
        // Code 209 is news detail and 210 is magazine detail; a callback handling both checks the
        // code before casting obj to NewsDetailBean or MagazineDetailBean.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/news/detail");
        params.addBodyParameter("id", id);
        post(params, 209, NewsDetailBean.class);
    }


    @Override
    public void success(Object obj, int requestCode) {
        // Base handling first, then the object and code are forwarded unchanged to the activity
        // callback.
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
