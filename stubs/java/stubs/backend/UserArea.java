/*
 * Part of the backend stand-in (see BackendServer): users, sign-in, SMS codes (an outbox that tests and the
 * start's log read, in place of an SMS gateway), the profile, feedback, announcements, messages and the
 * app-version check.
 *
 * Tables: "user" {id, phone, password, nickName, headImg, role (1 buyer / 2 seller), sex (0/1/2), threeState
 * (100 = third-party user without a phone), uid + loginType (third-party sign-in), createDate}; "message"
 * {userId, title, content, createDate} (other areas add rows with message()); "suggestion"; "announcement"
 * (seeded). user/get counts from "goodsCollect", "collect" (category 1 news / 2 magazine), "shopCollect"
 * {userId, shopId} and "order" {userId (buyer), orderState} where those tables have rows.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubs.backend.Store.row;

public class UserArea {
    private final Store store;
    private final Random random = new Random();

    UserArea(BackendServer s) {
        store = s.store;
        s.on("APP/api/app/getAppVersion", req -> {
            Map<String, Object> app = store.table("appVersion").get(0);
            boolean newer = req.integer("versionNo", 0) < Store.num(app.get("versionNo"));
            req.msg = newer ? "有新版本" : "已是最新版本";
            return row("appInfo", app, "updateType", newer ? "ignoreUpdate" : null);
        });
        s.on("user/getIdentifyingCode", req -> {
            String phone = req.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new BackendServer.Fail("手机号格式不正确");
            }
            boolean exists = byPhone(phone) != null;
            if ("register".equals(req.str("type")) && exists) {
                throw new BackendServer.Fail("该手机号已注册");
            }
            if ("forget".equals(req.str("type")) && !exists) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            store.outbox.put(phone, String.format("%06d", random.nextInt(1000000)));
            req.msg = "验证码已发送";
            return null;
        });
        s.on("user/register", req -> {
            String phone = req.str("phone");
            if (byPhone(phone) != null) {
                throw new BackendServer.Fail("该手机号已注册");
            }
            checkCode(phone, req.str("code"));
            String password = req.need("password", "请输入密码");
            Map<String, Object> user = store.insert("user", row("phone", phone, "password", password, "nickName", phone,
                    "headImg", "", "role", 1, "sex", 0, "threeState", 0, "createDate", Store.now()));
            store.outbox.remove(phone);
            message(store, Store.num(user.get("id")), "注册成功", "欢迎加入，祝您购物愉快。");
            req.msg = "注册成功";
            return null;
        });
        s.on("user/validPhone", req -> {
            String phone = req.str("phone");
            if (byPhone(phone) == null) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            checkCode(phone, req.str("code"));
            req.msg = "验证成功";
            return null;
        });
        s.on("user/resetPwd", req -> {
            String phone = req.str("phone");
            Map<String, Object> user = byPhone(phone);
            if (user == null) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            checkCode(phone, req.str("code"));
            user.put("password", req.need("password", "请输入新密码"));
            store.outbox.remove(phone);
            req.msg = "密码已重置";
            return null;
        });
        s.on("user/login", req -> {
            Map<String, Object> user = byPhone(req.str("phone"));
            if (user == null) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            if (!String.valueOf(user.get("password")).equals(req.str("password"))) {
                throw new BackendServer.Fail("密码错误");
            }
            req.msg = "登录成功";
            return user(user);
        });
        s.on("user/otherLogin", req -> {
            String uid = req.need("uid", "授权失败");
            int loginType = req.integer("loginType", 0);
            Map<String, Object> user = store.first("user", r -> uid.equals(r.get("uid")) && Store.is(r.get("loginType"), loginType));
            if (user == null) {
                user = store.insert("user", row("phone", "", "password", "", "nickName", req.has("userName") ? req.str("userName") : uid,
                        "headImg", req.has("headImg") ? req.str("headImg") : "", "role", 1, "sex", 0, "threeState", 100,
                        "uid", uid, "loginType", loginType, "createDate", Store.now()));
            }
            req.msg = Store.num(user.get("threeState")) == 100 ? "请绑定手机号" : "登录成功";
            return user(user);
        });
        s.on("user/bindPhone", req -> {
            Map<String, Object> user = req.user();
            if (!String.valueOf(user.get("uid")).equals(req.str("uid"))) {
                throw new BackendServer.Fail("账号信息不符");
            }
            String phone = req.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new BackendServer.Fail("手机号格式不正确");
            }
            if (byPhone(phone) != null) {
                throw new BackendServer.Fail("该手机号已注册");
            }
            checkCode(phone, req.str("code"));
            user.put("password", req.need("password", "请输入密码"));
            user.put("phone", phone);
            user.put("threeState", 0);
            store.outbox.remove(phone);
            req.msg = "绑定成功";
            return null;
        });
        s.on("user/get", req -> {
            Map<String, Object> user = req.user();
            int id = Store.num(user.get("id"));
            Map<String, Object> out = user(user);
            out.put("goodsNum", store.count("goodsCollect", r -> Store.is(r.get("userId"), id)));
            out.put("newsNum", store.count("collect", r -> Store.is(r.get("userId"), id) && Store.is(r.get("category"), 1)));
            out.put("magezineNum", store.count("collect", r -> Store.is(r.get("userId"), id) && Store.is(r.get("category"), 2)));
            out.put("shopNum", store.count("shopCollect", r -> Store.is(r.get("userId"), id)));
            out.put("pay", orders(id, 0));
            out.put("send", orders(id, 1));
            out.put("confirm", orders(id, 2));
            out.put("comment", orders(id, 3));
            out.put("refund", orders(id, 11) + orders(id, 12));
            req.msg = "获取成功";
            return out;
        });
        s.on("user/update", req -> {
            Map<String, Object> user = req.user();
            if (!req.files("headImg").isEmpty()) {
                user.put("headImg", req.files("headImg").get(0));
            }
            if (req.has("nickName")) {
                user.put("nickName", req.str("nickName").trim());
            }
            if (req.has("sex")) {
                int sex = req.integer("sex", -1);
                if (sex < 0 || sex > 2) {
                    throw new BackendServer.Fail("性别不正确");
                }
                user.put("sex", sex);
            }
            req.msg = "修改成功";
            return null;
        });
        s.on("user/updatePwd", req -> {
            Map<String, Object> user = req.user();
            if (!String.valueOf(user.get("password")).equals(req.str("oldPwd"))) {
                throw new BackendServer.Fail("原密码错误");
            }
            user.put("password", req.need("newPwd", "请输入新密码"));
            req.msg = "密码修改成功";
            return null;
        });
        s.on("user/suggestion", req -> {
            Map<String, Object> user = req.user();
            store.insert("suggestion", row("userId", user.get("id"), "content", req.need("content", "请输入反馈内容"),
                    "account", req.str("account"), "createDate", Store.now()));
            req.msg = "感谢您的反馈";
            return null;
        });
        s.on("user/homepageannouncement", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Store.newest(store.table("announcement"), "createDate")) {
                out.add(Store.pick(a, "id", "title", "createDate"));
            }
            return out;
        });
        s.page("homepage/announcement", req -> {
            Map<String, Object> a = store.find("announcement", req.integer("announcementId", 0));
            if (a == null) {
                return Pages.html("公告", "<p>公告不存在</p>");
            }
            return Pages.html(String.valueOf(a.get("title")), "<h3>" + Pages.esc(a.get("title")) + "</h3><p>"
                    + Pages.date(a.get("createDate")) + "</p><p>" + Pages.esc(a.get("content")) + "</p>");
        });
        s.on("user/msg", req -> {
            int id = Store.num(req.user().get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Store.newest(store.where("message", r -> Store.is(r.get("userId"), id)), "createDate")) {
                out.add(Store.pick(m, "id", "title", "content", "createDate"));
            }
            return req.page(out);
        });
    }

    /** Leaves a message for the user (user/msg shows it). */
    public static void message(Store store, int userId, String title, String content) {
        store.insert("message", row("userId", userId, "title", title, "content", content, "createDate", Store.now()));
    }

    Map<String, Object> byPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : store.first("user", r -> phone.equals(r.get("phone")));
    }

    void checkCode(String phone, String code) throws BackendServer.Fail {
        if (code == null || code.isEmpty()) {
            throw new BackendServer.Fail("请输入验证码");
        }
        if (phone == null || !code.equals(store.outbox.get(phone))) {
            throw new BackendServer.Fail("验证码错误");
        }
    }

    private int orders(int userId, int state) {
        return store.count("order", r -> Store.is(r.get("userId"), userId) && Store.is(r.get("orderState"), state));
    }

    /** The user as LoginBean.result reads it. */
    static Map<String, Object> user(Map<String, Object> u) {
        return Store.pick(u, "id", "phone", "nickName", "headImg", "role", "sex", "threeState");
    }
}
