/*
 * Builds and sends the network requests for needs: listing all needs or the user's own, listing
 * and adding comments, deleting, and saving a new need with images. Each method gets RequestParams
 * from RequestParamsUtils, with or without the logged-in userId, adds form fields, and posts them
 * with its own request code. success and onFaild then pass each reply or failure on to the
 * activity callback, which tells the calls apart only by that code.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.NeedsCommentListBean;
import zaldelor.iningke.com.zaldelor.Bean.NeedsListBean;

public class NeedsPre extends BasePre {

    public NeedsPre(GActivityCallback callback) {
        super(callback);
    }


    /**
     * 获取需求列表
     */
    public void getNeedsList(int page) {
        // Public listing sends no userId. Page size is fixed at 10, and page is sent as its
        // decimal string, so page 2 becomes "2".
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/need/list");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 124, NeedsListBean.class);
    }

    /**
     * 我的需求列表
     */
    public void getMyNeedsList(int page) {
        // Hits the same list endpoint as getNeedsList; the only differences are the userId field,
        // added when a user is logged in, and request code 125.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/need/list");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 125, NeedsListBean.class);
    }

    /**
     * 需求评论列表
     */
    public void getNeedsCommentList(String id, int page) {
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/need/comment/list");
        params.addBodyParameter("id", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 127, NeedsCommentListBean.class);
    }

    /**
     * 添加评论
     */
    public void addNeedsComment(String id, String content) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/need/comment/add");
        params.addBodyParameter("id", id);
        params.addBodyParameter("content", content);
        post(params, 128, BaseBean.class);
    }

    /**
     * 删除需求
     */
    public void deleteNeeds(String id) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/need/delete");
        params.addBodyParameter("id", id);
        post(params, 129, BaseBean.class);
    }


    /**
     * 添加需求
     */
    public void addNeeds(String content, List<String> img_need, String company_type, String company_name, String contact) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/need/save");
        params.addBodyParameter("content", content);
        // Each path becomes its own file part under the repeated field name "img", in list order;
        // a null or empty list sends no image parts.
        if (img_need != null && img_need.size() > 0) {
            for (int i = 0; i < img_need.size(); i++) {
                params.addBodyParameter("img", new File(img_need.get(i)));
            }
        }
        params.addBodyParameter("type", company_type);
        params.addBodyParameter("name", company_name);
        params.addBodyParameter("phone", contact);
        post(params, 138, BaseBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        // Base handling runs first, then the same object and request code go to the activity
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
