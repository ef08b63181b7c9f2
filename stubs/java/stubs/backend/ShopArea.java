/*
 * Part of the backend stand-in (see BackendServer): the sellers' shops (opening and editing a shop, the
 * shop page, its categories and goods tabs, following shops) and the shop's balance (money flow, withdrawals).
 *
 * Tables: "shop" {id, userId (the seller), shopName, headImg, userName, userPhone, province, city, area,
 * address, serviceTimeStart, serviceTimeEnd, shopDesc, shopImgArr (list of stored paths), licenseImg,
 * shopMoney:double (the balance: buyers' confirmed orders add to it), createDate}; opening a shop makes
 * the user's role 2 (seller). "shopCollect" {userId, shopId, createDate}; "moneyFlow" {shopId, type ("1"
 * withdrawal to Alipay, "2" ad payment, "3" order paid from the balance), money:double, account, createDate}.
 */
package stubs.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class ShopArea {
    private final Store store;

    ShopArea(BackendServer s) {
        store = s.store;
        s.on("shop/register", req -> {
            Map<String, Object> user = req.user();
            int userId = Store.num(user.get("id"));
            Map<String, Object> shop = shopOf(store, userId);
            if (req.has("shopId") && (shop == null || !Store.is(shop.get("id"), req.integer("shopId", 0)))) {
                throw new BackendServer.Fail("店铺不存在");
            }
            Map<String, Object> fields = row("shopName", req.need("shopName", "请输入店铺名称"), "userName", req.need("userName", "请输入联系人"),
                    "userPhone", req.need("userPhone", "请输入联系方式"), "province", req.need("province", "请选择店铺所在地区"),
                    "city", req.need("city", "请选择店铺所在地区"), "area", req.has("area") ? req.str("area").trim() : "",
                    "address", req.need("address", "请输入详细地址"), "serviceTimeStart", req.need("serviceTimeStart", "请输入营业开始时间"),
                    "serviceTimeEnd", req.need("serviceTimeEnd", "请输入营业结束时间"), "shopDesc", req.need("shopDesc", "请输入店铺详细介绍"));
            if (!req.files("headImg").isEmpty()) {
                fields.put("headImg", req.files("headImg").get(0));
            }
            if (!req.files("licenseImg").isEmpty()) {
                fields.put("licenseImg", req.files("licenseImg").get(0));
            }
            if (!req.files("shopImg").isEmpty()) {
                List<String> imgs = req.files("shopImg");
                fields.put("shopImgArr", new ArrayList<>(imgs.subList(0, Math.min(3, imgs.size()))));
            }
            if (shop == null) {
                if (fields.get("licenseImg") == null) {
                    throw new BackendServer.Fail("请上传营业执照");
                }
                shop = store.insert("shop", row("userId", userId, "headImg", "", "shopImgArr", new ArrayList<>(), "shopMoney", 0.0, "createDate", Store.now()));
                req.msg = "店铺申请成功";
            } else {
                req.msg = "店铺信息已保存";
            }
            shop.putAll(fields);
            user.put("role", 2);
            return null;
        });
        s.on("shop/getShopInfo", req -> {
            Map<String, Object> shop = shopOf(store, Store.num(req.user().get("id")));
            Map<String, Object> out = row("state", shop == null ? 0 : 1, "id", shop == null ? "" : shop.get("id"));
            for (String f : new String[]{"headImg", "shopName", "userPhone", "userName", "province", "city", "area", "address",
                    "serviceTimeStart", "serviceTimeEnd", "shopDesc", "licenseImg"}) {
                out.put(f, shop == null || shop.get(f) == null ? "" : shop.get(f));
            }
            out.put("shopImgArr", shop == null ? new ArrayList<>() : shop.get("shopImgArr"));
            req.msg = "获取成功";
            return out;
        });
        s.on("shop/detail", req -> {
            Map<String, Object> shop = shop(req.integer("shopId", 0));
            int shopId = Store.num(shop.get("id"));
            Map<String, Object> out = Store.pick(shop, "id", "shopName", "headImg", "serviceTimeStart", "serviceTimeEnd", "address", "userPhone");
            out.put("collectNum", store.count("shopCollect", c -> Store.is(c.get("shopId"), shopId)));
            out.put("orderNum", store.count("order", o -> Store.is(o.get("shopId"), shopId) && Store.lng(o.get("payTime")) > 0));
            Map<String, Object> mine = store.first("shopCollect", c -> Store.is(c.get("shopId"), shopId) && Store.is(c.get("userId"), req.userId()));
            out.put("isCollection", mine == null ? 0 : Store.num(mine.get("id")));
            req.msg = "获取成功";
            return out;
        });
        s.on("shop/shopCategory", req -> {
            int shopId = Store.num(shop(req.integer("shopId", 0)).get("id"));
            Map<Integer, Map<String, Object>> used = new LinkedHashMap<>();
            for (Map<String, Object> g : store.where("goods", g -> Store.is(g.get("shopId"), shopId) && BrowseArea.onSale(g))) {
                Map<String, Object> c = store.find("category", Store.num(g.get("categoryId")));
                if (c != null) {
                    used.put(Store.num(c.get("id")), Store.pick(c, "id", "name"));
                }
            }
            return new ArrayList<>(used.values());
        });
        s.on("shop/collect", req -> {
            int userId = Store.num(req.user().get("id"));
            int shopId = req.integer("shopId", 0);
            if (req.integer("type", 1) == 1) {
                shop(shopId);
                if (store.first("shopCollect", c -> Store.is(c.get("shopId"), shopId) && Store.is(c.get("userId"), userId)) == null) {
                    store.insert("shopCollect", row("userId", userId, "shopId", shopId, "createDate", Store.now()));
                }
                req.msg = "关注成功";
            } else {
                store.delete("shopCollect", c -> Store.is(c.get("shopId"), shopId) && Store.is(c.get("userId"), userId));
                req.msg = "已取消关注";
            }
            return null;
        });
        s.on("shop/collectionList", req -> {
            int userId = Store.num(req.user().get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.newest(store.where("shopCollect", c -> Store.is(c.get("userId"), userId)), "createDate")) {
                Map<String, Object> shop = store.find("shop", Store.num(c.get("shopId")));
                if (shop != null) {
                    out.add(Store.pick(shop, "id", "shopName", "headImg", "address"));
                }
            }
            return req.page(out);
        });
        s.on("goods/shopGoodsList", req -> {
            int shopId = Store.num(shop(req.integer("shopId", 0)).get("id"));
            int type = req.integer("type", 1);
            List<Map<String, Object>> goods = Store.newest(store.where("goods", g -> Store.is(g.get("shopId"), shopId) && BrowseArea.onSale(g)
                    && (type == 1 || type == 4 || Store.is(g.get("type"), type))), "createDate");
            if (type == 3) {
                return BrowseArea.flashBlock(req.page(goods), true);
            }
            return BrowseArea.cards(req.page(type == 4 ? BrowseArea.bestSellers(goods) : goods));
        });
        s.on("shop/shopMoneyList", req -> {
            Map<String, Object> shop = shopOf(store, Store.num(req.user().get("id")));
            List<Map<String, Object>> list = new ArrayList<>();
            if (shop != null) {
                for (Map<String, Object> f : Store.newest(store.where("moneyFlow", f -> Store.is(f.get("shopId"), Store.num(shop.get("id")))), "createDate")) {
                    list.add(row("type", f.get("type"), "createDate", f.get("createDate"), "money", money(Store.dbl(f.get("money")))));
                }
            }
            req.msg = "获取成功";
            return row("shopMoney", shop == null ? 0.0 : round(Store.dbl(shop.get("shopMoney"))), "list", req.page(list));
        });
        s.on("shop/getMoney", req -> {
            Map<String, Object> shop = shopOf(store, Store.num(req.user().get("id")));
            if (shop == null) {
                throw new BackendServer.Fail("请先开通店铺");
            }
            double amount = round(req.dbl("money", 0));
            if (amount <= 0) {
                throw new BackendServer.Fail("请输入提现金额");
            }
            String account = req.need("account", "请输入支付宝账号");
            pay(store, shop, amount, "1", account);
            req.msg = "提现申请已提交";
            return null;
        });
    }

    private Map<String, Object> shop(int id) throws BackendServer.Fail {
        Map<String, Object> shop = store.find("shop", id);
        if (shop == null) {
            throw new BackendServer.Fail("店铺不存在");
        }
        return shop;
    }

    /** The shop of the user, or null. */
    public static Map<String, Object> shopOf(Store store, int userId) {
        return userId == 0 ? null : store.first("shop", r -> Store.is(r.get("userId"), userId));
    }

    /** The signed-in user's shop; fails for a user without one. */
    static Map<String, Object> myShop(Store store, Req req) throws BackendServer.Fail {
        Map<String, Object> shop = shopOf(store, Store.num(req.user().get("id")));
        if (shop == null) {
            throw new BackendServer.Fail("请先开通店铺");
        }
        return shop;
    }

    /** Takes the amount from the shop's balance (refused when short) and records the money flow. */
    static void pay(Store store, Map<String, Object> shop, double amount, String type, String account) throws BackendServer.Fail {
        double balance = round(Store.dbl(shop.get("shopMoney")));
        if (amount > balance) {
            throw new BackendServer.Fail("余额不足");
        }
        shop.put("shopMoney", round(balance - amount));
        store.insert("moneyFlow", row("shopId", shop.get("id"), "type", type, "money", amount, "account", account, "createDate", Store.now()));
    }

    static double round(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount as text without trailing zeros, e.g. 12.5 -> "12.5", 8.0 -> "8". */
    static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
