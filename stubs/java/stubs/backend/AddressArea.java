/*
 * Part of the backend stand-in (see BackendServer): the users' delivery addresses.
 *
 * Table "address" {id, userId, name, phone, province, city, county (names), address, def (1 = the user's
 * one default; a user's first address becomes it), createDate}.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class AddressArea {
    private final Store store;

    AddressArea(BackendServer s) {
        store = s.store;
        s.on("address/list", req -> {
            int userId = Store.num(req.user().get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Store.newest(store.where("address", a -> Store.is(a.get("userId"), userId)), "createDate")) {
                Map<String, Object> item = Store.pick(a, "id", "name", "phone", "province", "city", "county", "address", "def");
                if (Store.is(a.get("def"), 1)) {
                    out.add(0, item);
                } else {
                    out.add(item);
                }
            }
            req.msg = "获取成功";
            return out;
        });
        s.on("address/add", req -> {
            int userId = Store.num(req.user().get("id"));
            Map<String, Object> a = req.has("addressId") ? own(req) : null;
            String phone = req.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Fail("手机号格式不正确");
            }
            Map<String, Object> fields = row("name", req.need("name", "请输入收货人"), "phone", phone, "province", req.need("province", "请选择所在地区"),
                    "city", req.need("city", "请选择所在地区"), "county", req.has("county") ? req.str("county").trim() : "",
                    "address", req.need("address", "请输入详细地址"));
            boolean first = store.count("address", r -> Store.is(r.get("userId"), userId)) == 0;
            if (a == null) {
                a = store.insert("address", row("userId", userId, "def", 0, "createDate", Store.now()));
                req.msg = "添加成功";
            } else {
                req.msg = "修改成功";
            }
            a.putAll(fields);
            if (req.integer("def", 0) == 1 || first) {
                setDefault(userId, a);
            } else {
                a.put("def", 0);
            }
            return null;
        });
        s.on("address/setDef", req -> {
            Map<String, Object> a = own(req);
            setDefault(Store.num(a.get("userId")), a);
            req.msg = "设置成功";
            return null;
        });
        s.on("address/delete", req -> {
            Map<String, Object> a = own(req);
            store.delete("address", r -> r == a);
            req.msg = "删除成功";
            return null;
        });
    }

    private void setDefault(int userId, Map<String, Object> a) {
        for (Map<String, Object> other : store.where("address", r -> Store.is(r.get("userId"), userId))) {
            other.put("def", 0);
        }
        a.put("def", 1);
    }

    /** The signed-in user's address named by addressId. */
    private Map<String, Object> own(Req req) throws BackendServer.Fail {
        int userId = Store.num(req.user().get("id"));
        Map<String, Object> a = store.find("address", req.integer("addressId", 0));
        if (a == null || !Store.is(a.get("userId"), userId)) {
            throw new BackendServer.Fail("地址不存在");
        }
        return a;
    }
}
