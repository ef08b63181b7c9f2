/*
 * Issues the home-screen requests: the app home info, a request keyed by a city name, and a paged
 * list for one information item. Each goes through post under its own code (174, 199 or 226).
 * Replies pass through the base class and then on to the activity callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.AppHomeBean;
import zaldelor.iningke.com.zaldelor.Bean.ZanBean;

public class HomePre extends BasePre {
    public HomePre(GActivityCallback callback) {
        super(callback);
    }

    public void getAppHomeInfo(){
        // This is the only request here built with getUserIdParams. The other two use
        // getRequestParams.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/app/index");
        post(params,174,AppHomeBean.class);
    }

    public void aboutCityCount(String cityName){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/common/area/cityCount");
        params.addBodyParameter("cityName",cityName);
        // The reply is parsed only as BaseBean, so the callback gets no typed payload for this
        // request.
        post(params,199,BaseBean.class);
    }

    public void ZanList(String informationId,String page){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/friends/dianzan");
        params.addBodyParameter("informationId",informationId);
        // page is already a String, so ""+page leaves it as it is. A null page, however, becomes
        // the text "null".
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("size","10");
        post(params,226,ZanBean.class);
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
