/*
 * Looks up areas: provinces, cities, counties, the full city list and a city search by name. None
 * of these requests uses getUserIdParams. They report under codes 107, 108, 109, 178 and 179, and
 * success and onFaild relay each reply to the activity callback after the base class.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.AllCityListBean;
import zaldelor.iningke.com.zaldelor.Bean.CityQueryListBean;

public class LocationPre extends BasePre {
    public LocationPre(GActivityCallback callback) {
        super(callback);
    }

    public void getProvince(){
        RequestParams params = RequestParamsUtils
                .getRequestParams("http://203.0.113.10:80/zaldelor/f/common/area/province");
        // The province, city and county replies are parsed only as BaseBean, so the callback
        // receives untyped results for these three.
        post(params,107,BaseBean.class);
    }

    public void getCity(){
        RequestParams params = RequestParamsUtils
                .getRequestParams("http://203.0.113.10:80/zaldelor/f/common/area/city");
        // pid is hard-coded and getCity takes no argument, so every call asks for the same parent
        // value.
        params.addBodyParameter("pid","11");
        post(params,108,BaseBean.class);
    }

    public void getCounty(){
        RequestParams params = RequestParamsUtils
                .getRequestParams("http://203.0.113.10:80/zaldelor/f/common/area/county");
        params.addBodyParameter("cid","");
        post(params,109,BaseBean.class);
    }

    public void getAllCityList(){
        // This hits the same endpoint as getCity but sends no pid. The reply is parsed into
        // AllCityListBean under 178, so the two calls differ only in that parameter, the flag and
        // the reply type.
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/common/area/city");
        post(params,178,AllCityListBean.class);
    }

    public void queryCity(String keyWorld){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/common/area/queryCity");
        // The search text in keyWorld is sent under the key "cityName", exactly as typed.
        params.addBodyParameter("cityName",keyWorld);
        post(params,179,CityQueryListBean.class);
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
