/*
 * Part of the backend stand-in (see BackendServer): the sellers' ads (paid by the day, shown once paid for
 * the days bought) and the needs board with its comments.
 *
 * Tables: "ad" {id, userId, shopId (0 without a shop), adSn, title, content, img, shopType (comma tags),
 * days, goodsIds (list of the linked goods ids), orderAmount (days x the seeded "adPrice" dayPrice),
 * payState (0 unpaid, 1 paid), payTime, createDate}; "need" {id, userId, content, imgArr, needType (comma
 * tags), name, phone, createDate}; "needComment" {id, needId, userId, content, createDate}.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class AdNeedArea {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Store store;

    AdNeedArea(BackendServer s) {
        store = s.store;
        s.on("ad/list", req -> {
            int userId = req.userId();
            long now = Store.now();
            List<Map<String, Object>> ads = store.where("ad", a -> userId != 0 ? Store.is(a.get("userId"), userId)
                    : Store.is(a.get("payState"), 1) && Store.lng(a.get("payTime")) + Store.num(a.get("days")) * DAY > now);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : req.page(Store.newest(ads, "createDate"))) {
                Map<String, Object> item = Store.pick(a, "id", "title", "content", "img", "createDate", "shopType");
                Map<String, Object> shop = store.find("shop", Store.num(a.get("shopId")));
                Map<String, Object> user = store.find("user", Store.num(a.get("userId")));
                item.put("phone", shop != null ? shop.get("userPhone") : user == null ? "" : user.get("phone"));
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Map<String, Object> g : goods(a)) {
                    goods.add(Store.pick(BrowseArea.card(g), "img", "title", "price"));
                }
                item.put("goodsList", goods);
                out.add(item);
            }
            req.msg = "获取成功";
            return out;
        });
        s.on("ad/goods", req -> {
            Map<String, Object> a = store.find("ad", req.integer("id", 0));
            if (a == null) {
                throw new BackendServer.Fail("广告不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : req.page(goods(a))) {
                out.add(Store.pick(BrowseArea.card(g), "id", "img", "title", "price"));
            }
            return out;
        });
        s.on("ad/save", req -> {
            Map<String, Object> user = req.user();
            int userId = Store.num(user.get("id"));
            if (req.files("img").isEmpty()) {
                throw new BackendServer.Fail("请上传广告封面");
            }
            String title = req.need("title", "请输入广告标题");
            String content = req.need("content", "请输入广告详细内容");
            int days = req.integer("showTime", 0);
            if (days <= 0) {
                throw new BackendServer.Fail("请输入展示天数");
            }
            List<Integer> goodsIds = new ArrayList<>();
            for (String id : (req.has("aboutGoods") ? req.str("aboutGoods") : "").split(",")) {
                if (!id.trim().isEmpty()) {
                    Map<String, Object> g = store.find("goods", Store.num(id));
                    if (g == null || !Store.is(g.get("userId"), userId)) {
                        throw new BackendServer.Fail("只能关联自己的商品");
                    }
                    goodsIds.add(Store.num(g.get("id")));
                }
            }
            if (store.table("adPrice").isEmpty()) {
                throw new BackendServer.Fail("广告价格未设置");
            }
            double amount = ShopArea.round(days * Store.dbl(store.table("adPrice").get(0).get("dayPrice")));
            Map<String, Object> shop = ShopArea.shopOf(store, userId);
            Map<String, Object> ad = store.insert("ad", row("userId", userId, "shopId", shop == null ? 0 : shop.get("id"),
                    "adSn", CartOrderArea.sn(store, "AD"), "title", title, "content", content, "img", req.files("img").get(0),
                    "shopType", req.has("shopType") ? req.str("shopType").trim() : "", "days", days, "goodsIds", goodsIds,
                    "orderAmount", amount, "payState", 0, "payTime", 0L, "createDate", Store.now()));
            req.msg = "广告已保存，请支付";
            return row("adSn", ad.get("adSn"), "orderAmount", amount, "goodsNames", title,
                    "shopMoney", shop == null ? 0.0 : ShopArea.round(Store.dbl(shop.get("shopMoney"))));
        });
        s.on("ad/delete", req -> {
            int userId = Store.num(req.user().get("id"));
            int id = req.integer("id", 0);
            if (store.delete("ad", a -> Store.is(a.get("id"), id) && Store.is(a.get("userId"), userId)) == 0) {
                throw new BackendServer.Fail("广告不存在");
            }
            req.msg = "删除成功";
            return null;
        });
        s.on("need/list", req -> {
            int userId = req.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : req.page(Store.newest(store.where("need", n -> userId == 0 || Store.is(n.get("userId"), userId)), "createDate"))) {
                out.add(Store.pick(n, "id", "content", "createDate", "name", "phone", "imgArr", "needType"));
            }
            req.msg = "获取成功";
            return out;
        });
        s.on("need/save", req -> {
            int userId = Store.num(req.user().get("id"));
            store.insert("need", row("userId", userId, "content", req.need("content", "请输入需求内容"), "imgArr", new ArrayList<>(req.files("img")),
                    "needType", req.has("type") ? req.str("type").trim() : "", "name", req.has("name") ? req.str("name").trim() : "",
                    "phone", req.has("phone") ? req.str("phone").trim() : "", "createDate", Store.now()));
            req.msg = "发布成功";
            return null;
        });
        s.on("need/delete", req -> {
            int userId = Store.num(req.user().get("id"));
            int id = req.integer("id", 0);
            if (store.delete("need", n -> Store.is(n.get("id"), id) && Store.is(n.get("userId"), userId)) == 0) {
                throw new BackendServer.Fail("只能删除自己发布的需求");
            }
            store.delete("needComment", c -> Store.is(c.get("needId"), id));
            req.msg = "删除成功";
            return null;
        });
        s.on("need/comment/list", req -> {
            int id = req.integer("id", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : req.page(Store.newest(store.where("needComment", c -> Store.is(c.get("needId"), id)), "createDate"))) {
                Map<String, Object> user = store.find("user", Store.num(c.get("userId")));
                out.add(row("id", c.get("id"), "nickName", user == null ? "" : user.get("nickName"), "headImg", user == null ? "" : user.get("headImg"),
                        "content", c.get("content"), "createDate", c.get("createDate")));
            }
            return out;
        });
        s.on("need/comment/add", req -> {
            int userId = Store.num(req.user().get("id"));
            Map<String, Object> need = store.find("need", req.integer("id", 0));
            if (need == null) {
                throw new BackendServer.Fail("需求不存在");
            }
            store.insert("needComment", row("needId", need.get("id"), "userId", userId, "content", req.need("content", "请输入评论内容"),
                    "createDate", Store.now()));
            req.msg = "评论成功";
            return null;
        });
    }

    /** The ad's linked goods that still exist and are on sale. */
    private List<Map<String, Object>> goods(Map<String, Object> ad) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ad.get("goodsIds") instanceof List ? (List<?>) ad.get("goodsIds") : new ArrayList<>()) {
            Map<String, Object> g = store.find("goods", Store.num(id));
            if (g != null && BrowseArea.onSale(g)) {
                out.add(g);
            }
        }
        return out;
    }
}
