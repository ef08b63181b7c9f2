/*
 * Fetches the user's messages one page at a time, built with getUserIdParams and posted under code
 * 204. success and onFaild relay the result to the activity callback after the base class has
 * handled it.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.MessageListBean;

public class MessagePre extends BasePre{
    public MessagePre(GActivityCallback callback) {
        super(callback);
    }

    public void getMessageList(int page){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/user/msg");
        // page goes out as decimal text with a fixed size of ten, so page 2 is sent as "2"
        // together with size "10". The reply is parsed into MessageListBean.
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("size","10");
        post(params,204,MessageListBean.class);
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
