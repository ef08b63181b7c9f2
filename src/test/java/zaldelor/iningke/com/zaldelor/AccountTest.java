package zaldelor.iningke.com.zaldelor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.login.BindPhoneActivity;
import zaldelor.iningke.com.zaldelor.activity.login.ForgetPassword0Activity;
import zaldelor.iningke.com.zaldelor.activity.login.ForgetPassword1Activity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.activity.login.RegisterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, third-party sign-in with phone binding, and the password reset. */
public class AccountTest extends AppTest {

    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Map<String, Object> user(String phone) {
        return server.store.first("user", r -> phone.equals(r.get("phone")));
    }

    @Test
    public void loginByPhoneShowsProfileTab() throws Exception {
        MainActivity main = logIn().get();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(main).contains("小明"));
        assertFalse(screenText(main).contains("登录/注册"));
        assertEquals(String.valueOf(user("13800000001").get("id")), UserData.getLogin().getResult().getId());
    }

    @Test
    public void loginRefusesShortPhoneAndWrongPassword() throws Exception {
        newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "1380000000");
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.tv_submit).performClick();
        allow(login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret2");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_submit).performClick();
        allow(login);
        awaitToast("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserData.isLogin());
    }

    @Test
    public void registerWithCodeFromOutboxThenLoggedIn() throws Exception {
        ActivityController<MainActivity> main = startApp();
        LoginActivity login = loginScreen(main.get());
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next(RegisterActivity.class).get();
        type(register, R.id.phone, "13800000002");
        register.findViewById(R.id.getYZM).performClick();
        awaitToast("验证码已发送");
        type(register, R.id.code, server.store.outbox.get("13800000002"));
        type(register, R.id.et_newpwd, "pass22");
        type(register, R.id.et_repwd, "pass22");
        register.findViewById(R.id.tv_submit).performClick();
        await(register::isFinishing);
        returnTo(login, register);
        await(login::isFinishing);
        assertEquals("pass22", user("13800000002").get("password"));
        back(main);
        await(() -> screenText(main.get()).contains("13800000002"));
    }

    @Test
    public void registerRefusesTakenPhoneAndWrongCode() throws Exception {
        newUser();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone, "13800000001");
        register.findViewById(R.id.getYZM).performClick();
        awaitToast("该手机号已注册");
        type(register, R.id.phone, "13800000003");
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.getYZM).performClick();
        awaitToast("验证码已发送");
        type(register, R.id.code, server.store.outbox.get("13800000003") + "1");
        type(register, R.id.et_newpwd, "pass33");
        type(register, R.id.et_repwd, "pass33");
        register.findViewById(R.id.tv_submit).performClick();
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());
        assertNull(user("13800000003"));
    }

    @Test
    public void thirdPartyLoginBindsPhoneThenLogsIn() throws Exception {
        ActivityController<MainActivity> main = startApp();
        LoginActivity login = loginScreen(main.get());
        login.findViewById(R.id.iv_login_WeChat).performClick();
        BindPhoneActivity bind = next(BindPhoneActivity.class).get();
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.phone, "13800000004");
        bind.findViewById(R.id.getYZM).performClick();
        awaitToast("验证码已发送");
        type(bind, R.id.code, server.store.outbox.get("13800000004"));
        type(bind, R.id.et_newpwd, "pass44");
        type(bind, R.id.et_repwd, "pass44");
        bind.findViewById(R.id.tv_submit).performClick();
        await(bind::isFinishing);
        returnTo(login, bind);
        await(login::isFinishing);
        Map<String, Object> user = user("13800000004");
        assertEquals(1, Store.num(user.get("loginType")));
        assertEquals(0, Store.num(user.get("threeState")));
        back(main);
        await(() -> screenText(main.get()).contains(String.valueOf(user.get("nickName"))));
    }

    @Test
    public void forgotPasswordInTwoStepsThenLoginWithNewPassword() throws Exception {
        newUser();
        ActivityController<MainActivity> main = startApp();
        LoginActivity login = loginScreen(main.get());
        login.findViewById(R.id.wangji_password).performClick();
        ForgetPassword0Activity step0 = next(ForgetPassword0Activity.class).get();
        type(step0, R.id.phone, "13800000001");
        step0.findViewById(R.id.getYZM).performClick();
        awaitToast("验证码已发送");
        type(step0, R.id.code, server.store.outbox.get("13800000001"));
        step0.findViewById(R.id.tv_submit).performClick();
        ForgetPassword1Activity step1 = next(ForgetPassword1Activity.class).get();
        type(step1, R.id.et_newpwd, "newpass");
        type(step1, R.id.et_repwd, "newpass");
        step1.findViewById(R.id.tv_submit).performClick();
        await(step1::isFinishing);
        returnTo(step0, step1);
        assertTrue(step0.isFinishing());

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "newpass");
        login.findViewById(R.id.tv_submit).performClick();
        allow(login);
        await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetRefusesUnknownPhoneAndWrongOrStaleCode() throws Exception {
        newUser();
        ForgetPassword0Activity step0 = Robolectric.buildActivity(ForgetPassword0Activity.class).setup().get();
        type(step0, R.id.phone, "13800000009");
        step0.findViewById(R.id.getYZM).performClick();
        awaitToast("该手机号未注册");
        type(step0, R.id.phone, "13800000001");
        shadowOf(Looper.getMainLooper()).idle();
        step0.findViewById(R.id.getYZM).performClick();
        awaitToast("验证码已发送");
        String code = server.store.outbox.get("13800000001");
        type(step0, R.id.code, code + "1");
        step0.findViewById(R.id.tv_submit).performClick();
        awaitToast("验证码错误");
        assertNull(shadowOf(step0).getNextStartedActivity());

        // Step two with a code that a newer one has replaced: the screen says so and stays.
        server.store.outbox.put("13800000001", "999999".equals(code) ? "000000" : "999999");
        Bundle bundle = new Bundle();
        bundle.putString("phoneoremail", "13800000001");
        bundle.putString("code", code);
        ForgetPassword1Activity step1 = Robolectric.buildActivity(ForgetPassword1Activity.class,
                new Intent().putExtras(bundle)).setup().get();
        type(step1, R.id.et_newpwd, "newpass");
        type(step1, R.id.et_repwd, "newpass");
        step1.findViewById(R.id.tv_submit).performClick();
        awaitToast("验证码错误");
        assertFalse(step1.isFinishing());
        assertEquals("secret1", user("13800000001").get("password"));
    }
}
