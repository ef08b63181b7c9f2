/*
 * Requests one page of the flash-sale list under request code 158 and forwards both success and
 * failure to the callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.FastSaleListBean;

public class FastSalePre extends BasePre {
    public FastSalePre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 限时抢购列表
     * @param page
     */
    public void getFastSaleList(int page){
        // Built with getRequestParams; page is sent as text with size fixed at "10".
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/goods/flashSale");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("size","10");
        post(params,158, FastSaleListBean.class);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // super handles the reply before the inherited callback sees it.
        callback.success(obj,requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode,isCancell,ex);
    }
}
