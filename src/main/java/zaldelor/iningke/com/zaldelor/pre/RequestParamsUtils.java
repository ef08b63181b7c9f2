/*
 * Creates RequestParams for a URL, either bare or with the logged-in user's id as the "userId"
 * body field.
 */
package zaldelor.iningke.com.zaldelor.pre;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.UserData;

public class RequestParamsUtils {
    public static RequestParams getRequestParams(String Url) {
        return new RequestParams(Url);
    }

    public static RequestParams getUserIdParams(String Url) {
        RequestParams params = new RequestParams(Url);
        // When nobody is logged in, the params are still returned, only without userId.
        if (UserData.isLogin()) {
            params.addBodyParameter("userId", UserData.getLogin().getResult().getId());
        }
        return params;
    }
    public static RequestParams getParamas(String Url) {
        return new RequestParams(Url);
    }
    /**
     * Delegates to getUserIdParams and adds nothing shop-specific.
     */
    public static RequestParams getUserShopIdParams(String Url) {
        return getUserIdParams(Url);
    }

}
