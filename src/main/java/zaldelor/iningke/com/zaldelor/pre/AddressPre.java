/*
 * Sends the shipping-address requests: a three-level province, city and county lookup, plus
 * adding, deleting, listing and setting the default address. The lookup is chained by the caller:
 * getCity needs a province id taken from the getProvince reply, and getCounty a city id taken from
 * getCity's. Each method fills RequestParams and calls post with its own request code and reply
 * bean, and success and onFaild forward every reply to the callback with that code.
 */
package zaldelor.iningke.com.zaldelor.pre;

import android.support.annotation.IntRange;
import android.text.TextUtils;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.AddressListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetCityListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetCountyListBean;
import zaldelor.iningke.com.zaldelor.Bean.GetProvinceListBean;

public class AddressPre extends BasePre {

    public AddressPre(GActivityCallback callback) {
        super(callback);
    }


    /**
     * 收货地址三级联动查询-省
     */
    public void getProvince(){
        // No fields are added; the plain params from getRequestParams are all the province list
        // sends.
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/common/area/province");
        post(params,107,GetProvinceListBean.class);
    }

    /**
     * 收货地址三级联动查询-市
     * @param pid 所属省的Id
     */
    public void getCity(String pid){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/common/area/city");
        params.addBodyParameter("pid",pid);
        post(params,108,GetCityListBean.class);
    }


    /**
     * 收货地址三级联动查询-县
     * @param cid 所属市的Id
     */
    public void getCounty(String cid){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.1:80/zaldelor/f/common/area/county");
        params.addBodyParameter("cid",cid);
        post(params,109,GetCountyListBean.class);
    }

    /**
     * 添加收货地址
     * @param addressId 可为空，为空时不传
     * @param receiverName 收货人姓名
     * @param phone 收货人手机号
     * @param province 省
     * @param city 市
     * @param county 县
     * @param address 具体的详细的地址
     * @param def 此收货地址是否是默认收货地址 0否 1是
     */
    public void addAddress(String addressId, String receiverName, String phone, String province, String city, String county, String address, @IntRange(from = 0,to = 1) int def){
        // Address changes start from getUserIdParams, while the area lookups above use
        // getRequestParams.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/address/add");
        // TextUtils.isEmpty is true for both null and "", so in either case no addressId field is
        // sent at all.
        if (!TextUtils.isEmpty(addressId)) params.addBodyParameter("addressId",addressId);
        params.addBodyParameter("name",receiverName);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("province",province);
        params.addBodyParameter("city",city);
        params.addBodyParameter("county",county);
        params.addBodyParameter("address",address);
        // @IntRange is only a lint check, so any int reaches this line; it is sent as text, e.g. 1
        // becomes "1".
        params.addBodyParameter("def",def+"");
        post(params,118, BaseBean.class);
    }

    /**
     * 删除收货地址
     * @param addressId
     */
    public void deleteAddress(String addressId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/address/delete");
        params.addBodyParameter("addressId",addressId);
        post(params,120,BaseBean.class);
    }

    /**
     * 获取收货地址列表
     */
    public void getAddressList(){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/address/list");
        // This reply is typed as AddressListBean, while the add, delete and default calls expect
        // only BaseBean.
        post(params,121,AddressListBean.class);
    }

    /**
     * 设置默认收货地址
     * @param addressId 修改为默认收货地址所对应的地址Id
     */
    public void setDefaultAddress(String addressId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.1:80/zaldelor/f/address/setDef");
        params.addBodyParameter("addressId",addressId);
        post(params,119,BaseBean.class);
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // super handles the reply first; then it goes unchanged to the inherited callback.
        callback.success(obj,requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode,isCancell,ex);
    }
}
