/*
 * Sends the two balance requests, a paged list of cash-out records and a cash-out of an amount to
 * an account, through the inherited post. Each result is handled by BasePre first and then relayed
 * to the constructor's callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.TiXianListBean;

/**
 * 我的余额模块 Pre。
 */
public class TiXianPre extends BasePre {
    public TiXianPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取提现记录接口
     *
     * @param page 页
     */
    public void getGetCashList(int page) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/shopMoneyList");
        // The page goes as text with a fixed size of 10, and the reply is parsed into
        // TiXianListBean under code 195.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        post(params, 195, TiXianListBean.class);
    }

    /**
     * 提现接口
     * @param money 提现金额
     * @param account 用户账号
     */
    public void getCash( double money,String account) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/shop/getMoney");
        // The double becomes text by string concatenation, so 50 is sent as "50.0" and 0.1 as
        // "0.1".
        params.addBodyParameter("money", money + "");
        params.addBodyParameter("account", account);
        post(params, 196, BaseBean.class);
    }

    @Override
    public void success(Object t, int what) {
        super.success(t, what);
        // BasePre sees the result before the callback does.
        callback.success(t, what);
    }

    @Override
    public void onFaild(int what, boolean isOnCallback, Throwable ex) {
        super.onFaild(what, isOnCallback, ex);
        callback.onFaild(what, isOnCallback, ex);
    }
}
