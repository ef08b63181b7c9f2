/*
 * Calls LoginPre directly, with no screen, so its registration and login requests reach the test
 * server and the beans its callback receives can be checked.
 */
package zaldelor.iningke.com.zaldelor;

import com.iningke.baseproject.BaseBean;

import org.junit.Test;

import zaldelor.iningke.com.zaldelor.Bean.LoginBean;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A presenter's request goes through BasePre and xUtils to the stand-in and back to its callback. */
public class PresenterTest extends AppTest {
    @Test
    public void loginOfRegisteredUserAndWrongPassword() throws Exception {
        LoginPre pre = new LoginPre(callback);
        // The verification code is read from the server store's outbox for that phone and then
        // used to register.
        answer(169, () -> pre.getIdentifyingCodeRegister("13800000001"));
        String code = server.store.outbox.get("13800000001");
        BaseBean registered = (BaseBean) answer(170, () -> pre.userRegister("13800000001", code, "secret1"));
        assertTrue(registered.getMsg(), registered.isSuccess());

        LoginBean login = (LoginBean) answer(172, () -> pre.userLogin("13800000001", "secret1"));
        assertTrue(login.isSuccess());
        assertEquals(String.valueOf(server.store.table("user").get(0).get("id")), login.getResult().getId());

        // The same phone with another password yields a failed bean whose message is checked.
        LoginBean wrong = (LoginBean) answer(172, () -> pre.userLogin("13800000001", "nope"));
        assertFalse(wrong.isSuccess());
        assertEquals("密码错误", wrong.getMsg());
    }
}
