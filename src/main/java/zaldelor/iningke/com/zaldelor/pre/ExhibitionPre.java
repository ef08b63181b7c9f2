/*
 * Requests one page of the exhibition list and passes the reply, or the failure, on to the
 * callback under request code 181.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.ExhibitionListBean;

public class ExhibitionPre extends BasePre {
    public ExhibitionPre(GActivityCallback callback) {
        super(callback);
    }


    /**
     * 展会列表
     * @param page
     */
    public void getExhibitionList(int page){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/exhibition/list");
        // The page number is sent as text with a fixed page size of "10".
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,181,ExhibitionListBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // super first, then the inherited callback.
        callback.success(obj,requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode,isCancell,ex);
    }
}
