/*
 * Keeps the current city and the login in static fields shared app-wide; the login is cached in
 * memory and persisted as JSON under the login key through SharePreUtils. getLogin lazily loads
 * from storage, saveLogin writes or removes it, and logout clears both.
 */
package zaldelor.iningke.com.zaldelor;

import com.iningke.baseproject.utils.JSONUtils;

import zaldelor.iningke.com.zaldelor.Bean.LoginBean;

public class UserData {

    //当前定位城市
    public static String myCity ="北京";

    public static String getMyCity() {
        return myCity;
    }
    public static void setMyCity(String city) {
        myCity = city;
    }


    public static LoginBean loginBean;

    public static boolean isLogin() {
        // Reloads through getLogin, so a stored bean whose result is null still counts as logged
        // out.
        loginBean = getLogin();
        return loginBean != null && loginBean.getResult() != null;
    }

    public static void logout() {
        loginBean = null;
        // Passing null removes the stored key; otherwise the next getLogin would reload the old
        // login.
        saveLogin(loginBean);
    }

    public static LoginBean getLogin() {

        if (loginBean == null) {
            loginBean = JSONUtils.readValue(
                    SharePreUtils.getUtils().getStringCache("login"),
                    LoginBean.class);
        }
        return loginBean;
    }

    public static void saveLogin(LoginBean loginBean) {

        if (loginBean == null) {
            // This branch leaves the static field untouched, which is why logout nulls it first.
            SharePreUtils.getUtils().removeCache("login");
        } else {
            UserData.loginBean = loginBean;
            SharePreUtils.getUtils().putStringCache("login", JSONUtils.getJson(loginBean));
        }
    }

    /**
     * Re-persists the in-memory bean, e.g. after its fields were changed; does nothing when no
     * login is held.
     */
    public static void saveLogin() {
        if (null != loginBean)
            saveLogin(loginBean);
    }
}
