package zaldelor.iningke.com.zaldelor;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import zaldelor.iningke.com.zaldelor.Bean.LoginBean;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A presenter's request goes through BasePre and xUtils to the stand-in and back to its callback. */
public class PresenterTest extends AppTest {
    private final Map<Integer, Object> answers = new HashMap<>();
    private final GActivityCallback callback = new GActivityCallback() {
        public void success(Object obj, int requestCode) {
            answers.put(requestCode, obj);
        }

        public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
            answers.put(requestCode, ex);
        }

        public void onResult(int resultCode, Object... obj) {
        }

        public void onNetStart() {
        }

        public void onNetFinish() {
        }
    };

    private Object call(int code, Runnable request) throws Exception {
        answers.remove(code);
        request.run();
        await(() -> answers.containsKey(code));
        return answers.get(code);
    }

    @Test
    public void loginOfRegisteredUserAndWrongPassword() throws Exception {
        LoginPre pre = new LoginPre(callback);
        call(169, () -> pre.getIdentifyingCodeRegister("13800000001"));
        String code = server.store.outbox.get("13800000001");
        BaseBean registered = (BaseBean) call(170, () -> pre.userRegister("13800000001", code, "secret1"));
        assertTrue(registered.getMsg(), registered.isSuccess());

        LoginBean login = (LoginBean) call(172, () -> pre.userLogin("13800000001", "secret1"));
        assertTrue(login.isSuccess());
        assertEquals(String.valueOf(server.store.table("user").get(0).get("id")), login.getResult().getId());

        LoginBean wrong = (LoginBean) call(172, () -> pre.userLogin("13800000001", "nope"));
        assertFalse(wrong.isSuccess());
        assertEquals("密码错误", wrong.getMsg());
    }
}
