/*
 * Lists the user's own goods comments page by page under code 175 and deletes one by id under code
 * 176. Both requests are built with getUserIdParams, and replies go to the base class first and
 * then to the activity callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.MyCommentListBean;

public class MyCommentPre extends BasePre {
    public MyCommentPre(GActivityCallback callback) {
        super(callback);
    }

    public void getMyCommentList(int page){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/myCommentList");
        // page goes out as decimal text, with ten comments per page.
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,175,MyCommentListBean.class);
    }

    public void deleteMyComment(String commentId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/goods/delMycomment");
        // Only the comment id is sent, under the key "id". The reply is parsed as plain BaseBean.
        params.addBodyParameter("id",commentId);
        post(params,176,BaseBean.class);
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
