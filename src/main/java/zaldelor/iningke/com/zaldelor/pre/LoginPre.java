/*
 * Issues the account requests: verification codes, registration, phone validation, login, password
 * reset, third-party login and phone binding, plus a version check sent to a separate server.
 * Every method except getVersion starts from RequestParamsUtils.getRequestParams, and none uses
 * getUserIdParams. Each reply arrives under its request code and is relayed to the activity
 * callback by success or onFaild, after the base class has run.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.BaseBean2;
import zaldelor.iningke.com.zaldelor.Bean.BeanVersion;
import zaldelor.iningke.com.zaldelor.Bean.GetIdentifyingCodeBean;
import zaldelor.iningke.com.zaldelor.Bean.LoginBean;
import zaldelor.iningke.com.zaldelor.Bean.RegisterBean;

public class LoginPre extends BasePre {
    public LoginPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 获取验证码
     */
    public void getIdentifyingCodeRegister(String phone){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/getIdentifyingCode");
        params.addBodyParameter("phone",phone);
        // Both code requests share this endpoint and flag 169. They differ only in type
        // ("register" or "forget") and in the reply class: BaseBean2 here, GetIdentifyingCodeBean
        // below. The callback cannot tell them apart by flag, only by the class of the reply
        // object.
        params.addBodyParameter("type","register");
        post(params,169,BaseBean2.class);
    }
    public void getIdentifyingCodeForget(String phone){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/getIdentifyingCode");
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("type","forget");
        post(params,169,GetIdentifyingCodeBean.class);
    }

    /**
     * 用户注册
     */
    public void userRegister(String phone,String code,String password){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/register");
        params.addBodyParameter("phone",phone);
        // There is no input check. Null or empty phone, code or password values are passed
        // straight into the request.
        params.addBodyParameter("code",code);
        params.addBodyParameter("password",password);
        post(params,170,RegisterBean.class);
    }

    /**
     * 验证手机号
     */
    public void vailPhone(String phone,String Idcode){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/validPhone");
        params.addBodyParameter("phone",phone);
        // Idcode is sent under "code", the same key that register and reset use.
        params.addBodyParameter("code",Idcode);
        post(params,171,BaseBean.class);
    }

    /**
     * 用户登录
     */
    public void userLogin(String phone,String password){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/login");
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("password",password);
        // The reply is parsed into LoginBean, the same class otherLogin uses under flag 206, so
        // both login paths yield the same reply type.
        post(params,172,LoginBean.class);
    }

    /**
     * 重置密码
     */
    public void resetPassword(String phone,String code,String password){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/resetPwd");
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("code",code);
        params.addBodyParameter("password",password);
        post(params,173,BaseBean.class);
    }

    /**
     * 第三方登录
     */
    public void otherLogin(String otherUid,String userName,String headImg,int loginType){
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/otherLogin");
        // otherUid is sent as "uid". loginType goes out as decimal text, and its allowed values
        // are not defined here.
        params.addBodyParameter("uid",otherUid);
        params.addBodyParameter("userName",userName);
        params.addBodyParameter("headImg",headImg);
        params.addBodyParameter("loginType",loginType+"");
        post(params,206,LoginBean.class);
    }

    public void otherBindPhone(String otherUid,String userId,String phone,String ident,String pswd){
        // Sends both the third-party uid and a userId. The verification code arrives as ident and
        // goes out as "code", and the password arrives as pswd and goes out as "password". The
        // reply comes under 205.
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/user/bindPhone");
        params.addBodyParameter("uid",otherUid);
        params.addBodyParameter("userId",userId);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("code",ident);
        params.addBodyParameter("password",pswd);
        post(params,205,BaseBean.class);
    }

    /**
     * 获取apk最新版本
     */
    public void getVersion(){
        // Built with new RequestParams directly, so nothing that RequestParamsUtils would add is
        // included. The host differs from every other request here, versionNo is a fixed literal,
        // and the reply code 10001 sits outside the range used elsewhere.
        RequestParams params = new RequestParams("http://203.0.113.20:7070/APP/api/app/getAppVersion");
        params.addBodyParameter("appId","YOUR_APP_ID");
        params.addBodyParameter("versionNo","12");
        post(params,10001,BeanVersion.class);
    }

    @Override
    public void success(Object o, int flag) {
        // Base handling runs first, then the callback gets the reply with its flag unchanged.
        super.success(o, flag);
        callback.success(o,flag);
    }

    @Override
    public void onFaild(int flag, boolean isOnCallback, Throwable ex) {
        // Failures reach the callback after BasePre, with all three arguments passed on as
        // received.
        super.onFaild(flag, isOnCallback, ex);
        callback.onFaild(flag, isOnCallback, ex);
    }
}
