/*
 * Part of the backend stand-in (see BackendServer): the cart, orders (placing, the buyer's and the seller's
 * lists, cancelling, shipping, receipt, deleting), refunds and goods comments.
 *
 * Tables: "cart" {id, userId, goodsId, sizeId, shopId, num, createDate}.
 * "order" {id, orderSn, paySn (the number the pay screen pays: the orderSn, or one shared by the orders of
 *   one checkout over several shops), userId (buyer), shopId, sellerId, type (2 when it holds group-buy
 *   goods, else 1), goodsId (its group-buy goods), groupNum, orderState (0 unpaid, 1 paid, 2 shipped,
 *   3 received, 4 commented, 5 done, 8 cancelled, 11 refund asked, 13 refunded), refundState (0, or the
 *   refund's 11/13/14; a refused refund puts the order back to 1), name, phone, province, city, county,
 *   address (copied from the address), remark (buyer's message), reason (refund reason), payType, createDate,
 *   payTime, sendTime, confirmTime, cancelTime, applyRefundTime, orderAmount (goods), totalAmount (goods
 *   and express), totalNum, items, progress (refund timeline {time, title, msg}), deleted1/deleted2 and
 *   refundDeleted1/refundDeleted2 (hidden for the buyer / the seller)}.
 *   items: {id (from nextId("orderItem")), goodsId, sizeId, goodsName, goodsSize, goodsImg, goodsPrice,
 *   goodsNum, expressId, expressName, expressPrice, goodsAmount (price x num + express)}.
 *   Placing an order takes the sizes' stock; cancelling or refunding gives it back. Payment (PayArea) adds
 *   to the goods' saleNum; the buyer's receipt adds the order's total to the shop's balance.
 *   A refund list row's id is its order's id: refund/* take it as orderItemId.
 * "goodsComment" {id, goodsId, orderId, orderItemId, userId (buyer), content, starLeval, imgArr, addTime,
 *   reply, replyTime} (BrowseArea shows them under the goods).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class CartOrderArea {
    private final Store store;

    CartOrderArea(BackendServer s) {
        store = s.store;
        s.on("cart/add", req -> {
            int userId = Store.num(req.user().get("id"));
            Map<String, Object> g = store.find("goods", req.integer("goodsId", 0));
            if (g == null || !BrowseArea.onSale(g)) {
                throw new BackendServer.Fail("商品已下架");
            }
            int sizeId = req.integer("goodsSize", 0);
            Map<String, Object> size = BrowseArea.size(g, sizeId);
            if (size == null) {
                throw new BackendServer.Fail("请选择规格");
            }
            int num = req.integer("num", 0);
            if (num <= 0) {
                throw new BackendServer.Fail("请选择数量");
            }
            int goodsId = Store.num(g.get("id"));
            Map<String, Object> cart = store.first("cart", c -> Store.is(c.get("userId"), userId) && Store.is(c.get("goodsId"), goodsId)
                    && Store.is(c.get("sizeId"), sizeId));
            int total = num + (cart == null ? 0 : Store.num(cart.get("num")));
            if (total > Store.num(size.get("stock"))) {
                throw new BackendServer.Fail("库存不足");
            }
            if (cart == null) {
                store.insert("cart", row("userId", userId, "goodsId", goodsId, "sizeId", sizeId, "shopId", g.get("shopId"), "num", total,
                        "createDate", Store.now()));
            } else {
                cart.put("num", total);
            }
            req.msg = "已加入购物车";
            return null;
        });
        s.on("cart/list", req -> {
            int userId = Store.num(req.user().get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.newest(store.where("cart", c -> Store.is(c.get("userId"), userId)), "createDate")) {
                Map<String, Object> g = store.find("goods", Store.num(c.get("goodsId")));
                Map<String, Object> size = g == null ? null : BrowseArea.size(g, Store.num(c.get("sizeId")));
                if (size == null) {
                    store.delete("cart", r -> r == c);
                    continue;
                }
                List<Map<String, Object>> express = new ArrayList<>();
                for (Map<String, Object> e : BrowseArea.list(g.get("express"))) {
                    express.add(row("id", e.get("id"), "name", e.get("name"), "price", Store.dbl(e.get("price"))));
                }
                out.add(row("id", c.get("id"), "goodsId", g.get("id"), "goodsSize", size.get("id"), "name", size.get("name"), "title", g.get("title"),
                        "img", BrowseArea.firstImg(g), "sellPrice", Store.dbl(size.get("sellPrice")), "num", Store.num(c.get("num")),
                        "stock", Store.num(size.get("stock")), "expressList", express));
            }
            req.msg = "获取成功";
            return out;
        });
        s.on("cart/edit", req -> {
            int userId = Store.num(req.user().get("id"));
            Map<String, Object> c = store.find("cart", req.integer("id", 0));
            if (c == null || !Store.is(c.get("userId"), userId)) {
                throw new BackendServer.Fail("购物车中没有该商品");
            }
            int num = Store.num(c.get("num")) + req.integer("num", 0);
            Map<String, Object> g = store.find("goods", Store.num(c.get("goodsId")));
            Map<String, Object> size = g == null ? null : BrowseArea.size(g, Store.num(c.get("sizeId")));
            if (num < 1) {
                throw new BackendServer.Fail("数量不能少于1");
            }
            if (size == null || num > Store.num(size.get("stock"))) {
                throw new BackendServer.Fail("库存不足");
            }
            c.put("num", num);
            req.msg = "修改成功";
            return null;
        });
        s.on("cart/delete", req -> {
            int userId = Store.num(req.user().get("id"));
            List<Integer> ids = new ArrayList<>();
            for (String id : req.need("ids", "请选择商品").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Store.num(id));
                }
            }
            if (store.delete("cart", c -> Store.is(c.get("userId"), userId) && ids.contains(Store.num(c.get("id")))) == 0) {
                throw new BackendServer.Fail("请选择商品");
            }
            req.msg = "删除成功";
            return null;
        });
        s.on("order/saveCartOrder", this::saveOrder);
        s.on("order/getMyOrderList", req -> {
            int userId = Store.num(req.user().get("id"));
            int role = req.integer("role", 1) == 2 ? 2 : 1;
            int state = req.integer("orderState", -1);
            boolean refunds = state == 20 || (state >= 11 && state <= 14);
            int type = req.integer("type", 0);
            int goodsId = req.integer("goodsId", 0);
            Map<String, Object> shop = role == 2 ? ShopArea.shopOf(store, userId) : null;
            List<Map<String, Object>> out = new ArrayList<>();
            if (role == 2 && shop == null) {
                return out;
            }
            List<Map<String, Object>> orders = store.where("order", o -> (role == 1 ? Store.is(o.get("userId"), userId) : Store.is(o.get("shopId"), Store.num(shop.get("id"))))
                    && !Boolean.TRUE.equals(o.get("deleted" + role))
                    && (refunds ? !Boolean.TRUE.equals(o.get("refundDeleted" + role)) && (state == 20 ? Store.num(o.get("refundState")) >= 11 : Store.is(o.get("refundState"), state))
                    : state == -1 || Store.is(o.get("orderState"), state))
                    && (type != 2 || Store.is(o.get("type"), 2))
                    && (goodsId == 0 || itemOf(o, goodsId) != null));
            for (Map<String, Object> o : req.page(Store.newest(orders, "createDate"))) {
                out.add(view(o, refunds));
            }
            req.msg = "获取成功";
            return out;
        });
        s.on("order/cancelOrder", req -> {
            Map<String, Object> o = party(req, 0);
            if (!Store.is(o.get("orderState"), 0)) {
                throw new BackendServer.Fail("只有待付款的订单可以取消");
            }
            o.put("orderState", 8);
            o.put("cancelTime", Store.now());
            restock(o);
            req.msg = "订单已取消";
            return null;
        });
        s.on("order/confirmOrder", req -> {
            int role = req.integer("role", 1);
            Map<String, Object> o = party(req, role);
            if (role == 2) {
                if (!Store.is(o.get("orderState"), 1)) {
                    throw new BackendServer.Fail("只有待发货的订单可以发货");
                }
                o.put("orderState", 2);
                o.put("sendTime", Store.now());
                req.msg = "已确认发货";
            } else {
                if (!Store.is(o.get("orderState"), 2)) {
                    throw new BackendServer.Fail("只有待收货的订单可以确认收货");
                }
                o.put("orderState", 3);
                o.put("confirmTime", Store.now());
                Map<String, Object> shop = store.find("shop", Store.num(o.get("shopId")));
                if (shop != null) {
                    shop.put("shopMoney", ShopArea.round(Store.dbl(shop.get("shopMoney")) + Store.dbl(o.get("totalAmount"))));
                }
                req.msg = "已确认收货";
            }
            return null;
        });
        s.on("order/deleteOrder", req -> {
            int role = req.integer("role", 1) == 2 ? 2 : 1;
            Map<String, Object> o = party(req, role);
            int state = Store.num(o.get("orderState"));
            if (state == 5 || state == 8 || state == 13) {
                o.put("deleted" + role, true);
            } else if (Store.is(o.get("refundState"), 14)) {
                o.put("refundDeleted" + role, true);
            } else {
                throw new BackendServer.Fail("当前订单不能删除");
            }
            req.msg = "删除成功";
            return null;
        });
        s.on("order/applyForRefund", req -> {
            Map<String, Object> o;
            if (req.has("orderId")) {
                o = party(req, 1);
            } else {
                Object[] found = item(req.integer("orderItemId", 0));
                if (found == null || !Store.is(cast(found[0]).get("userId"), Store.num(req.user().get("id")))) {
                    throw new BackendServer.Fail("订单不存在");
                }
                o = cast(found[0]);
            }
            if (!Store.is(o.get("orderState"), 1)) {
                throw new BackendServer.Fail("只有待发货的订单可以申请退款");
            }
            String reason = req.has("reason") ? req.str("reason").trim() : "";
            o.put("orderState", 11);
            o.put("refundState", 11);
            o.put("reason", reason);
            o.put("applyRefundTime", Store.now());
            o.put("refundDeleted1", false);
            o.put("refundDeleted2", false);
            progress(o, "提交退款申请", "退款金额￥" + ShopArea.money(Store.dbl(o.get("totalAmount"))) + (reason.isEmpty() ? "" : "，原因：" + reason));
            req.msg = "退款申请已提交";
            return null;
        });
        s.on("refund/refundInfo", req -> {
            Map<String, Object> o = refund(req, false);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : BrowseArea.list(o.get("progress"))) {
                out.add(Store.pick(p, "time", "title", "msg"));
            }
            req.msg = "获取成功";
            return out;
        });
        s.on("refund/agreeRefund", req -> {
            Map<String, Object> o = refund(req, true);
            o.put("orderState", 13);
            o.put("refundState", 13);
            restock(o);
            for (Map<String, Object> item : BrowseArea.list(o.get("items"))) {
                Map<String, Object> g = store.find("goods", Store.num(item.get("goodsId")));
                if (g != null) {
                    g.put("saleNum", Math.max(0, Store.num(g.get("saleNum")) - Store.num(item.get("goodsNum"))));
                }
            }
            progress(o, "商家同意退款", "商家已同意退款申请");
            progress(o, "退款成功", "￥" + ShopArea.money(Store.dbl(o.get("totalAmount"))) + " 已退回原支付账户");
            req.msg = "已同意退款";
            return null;
        });
        s.on("refund/refuseRefund", req -> {
            Map<String, Object> o = refund(req, true);
            o.put("orderState", 1);
            o.put("refundState", 14);
            progress(o, "商家拒绝退款", "商家未通过退款申请，订单继续发货");
            req.msg = "已拒绝退款";
            return null;
        });
        s.on("order/saveGoodsComment", req -> {
            int userId = Store.num(req.user().get("id"));
            Object[] found = item(req.integer("orderItemId", 0));
            if (found == null || !Store.is(cast(found[0]).get("userId"), userId)) {
                throw new BackendServer.Fail("订单不存在");
            }
            Map<String, Object> o = cast(found[0]);
            Map<String, Object> item = cast(found[1]);
            int itemId = Store.num(item.get("id"));
            int state = Store.num(o.get("orderState"));
            if (state != 3 && state != 4) {
                throw new BackendServer.Fail("只有待评价的订单可以评价");
            }
            if (store.first("goodsComment", c -> Store.is(c.get("orderItemId"), itemId)) != null) {
                throw new BackendServer.Fail("该商品已评价");
            }
            int star = req.integer("starLeval", 5);
            store.insert("goodsComment", row("goodsId", item.get("goodsId"), "orderId", o.get("id"), "orderItemId", itemId, "userId", userId,
                    "content", req.need("content", "请输入评价内容"), "starLeval", Math.max(1, Math.min(5, star)),
                    "imgArr", new ArrayList<>(req.files("img")), "addTime", Store.now()));
            o.put("orderState", 4);
            req.msg = "评价成功";
            return null;
        });
        s.on("order/replyComment", req -> {
            int userId = Store.num(req.user().get("id"));
            int itemId = req.integer("orderItemId", 0);
            Object[] found = item(itemId);
            Map<String, Object> comment = store.first("goodsComment", c -> Store.is(c.get("orderItemId"), itemId));
            if (found == null || comment == null || !Store.is(cast(found[0]).get("sellerId"), userId)
                    || (req.has("uid") && !Store.is(comment.get("userId"), req.integer("uid", 0)))) {
                throw new BackendServer.Fail("评价不存在");
            }
            Map<String, Object> o = cast(found[0]);
            if (!Store.is(o.get("orderState"), 4)) {
                throw new BackendServer.Fail("该订单不需要回复");
            }
            comment.put("reply", req.need("content", "请输入回复内容"));
            comment.put("replyTime", Store.now());
            o.put("orderState", 5);
            req.msg = "回复成功";
            return null;
        });
        s.on("goods/myCommentList", req -> {
            int userId = Store.num(req.user().get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : req.page(Store.newest(store.where("goodsComment", c -> Store.is(c.get("userId"), userId)), "addTime"))) {
                Object[] found = item(Store.num(c.get("orderItemId")));
                Map<String, Object> item = found == null ? new HashMap<String, Object>() : cast(found[1]);
                out.add(row("id", c.get("id"), "goodsName", item.get("goodsName"), "goodsSize", item.get("goodsSize"), "goodsImg", item.get("goodsImg"),
                        "content", c.get("content"), "addTime", c.get("addTime"), "startLeval", Store.num(c.get("starLeval")),
                        "commentImgArr", c.get("imgArr") == null ? new ArrayList<>() : c.get("imgArr")));
            }
            req.msg = "获取成功";
            return out;
        });
        s.on("goods/delMycomment", req -> {
            int userId = Store.num(req.user().get("id"));
            int id = req.integer("id", 0);
            if (store.delete("goodsComment", c -> Store.is(c.get("id"), id) && Store.is(c.get("userId"), userId)) == 0) {
                throw new BackendServer.Fail("评价不存在");
            }
            req.msg = "删除成功";
            return null;
        });
    }

    /** order/saveCartOrder: one order per shop from the items, prices and express from the goods; type 2 empties those cart rows. */
    private Object saveOrder(Req req) throws BackendServer.Fail {
        int userId = Store.num(req.user().get("id"));
        List<Map<String, Object>> lines;
        try {
            lines = new Gson().fromJson(req.str("goods"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            lines = null;
        }
        if (lines == null || lines.isEmpty()) {
            throw new BackendServer.Fail("请选择商品");
        }
        Map<String, Object> address = store.find("address", req.integer("addressId", 0));
        if (address == null || !Store.is(address.get("userId"), userId)) {
            throw new BackendServer.Fail("请先选择收货地址");
        }
        Map<Integer, List<Map<String, Object>>> byShop = new LinkedHashMap<>();
        Map<Map<String, Object>, Integer> taken = new IdentityHashMap<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> g = store.find("goods", whole(line.get("goodsId")));
            if (g == null || !BrowseArea.onSale(g)) {
                throw new BackendServer.Fail("商品已下架");
            }
            Map<String, Object> size = BrowseArea.size(g, whole(line.get("sizeId")));
            if (size == null) {
                throw new BackendServer.Fail("请选择规格");
            }
            int num = whole(line.get("num"));
            int want = num + (taken.containsKey(size) ? taken.get(size) : 0);
            if (num <= 0 || want > Store.num(size.get("stock"))) {
                throw new BackendServer.Fail(num <= 0 ? "请选择数量" : g.get("title") + " 库存不足");
            }
            taken.put(size, want);
            Map<String, Object> express = null;
            for (Map<String, Object> e : BrowseArea.list(g.get("express"))) {
                if (Store.is(e.get("id"), whole(line.get("expressId")))) {
                    express = e;
                }
            }
            if (express == null) {
                throw new BackendServer.Fail("请选择快递");
            }
            double price = Store.dbl(size.get("sellPrice"));
            double fee = Store.dbl(express.get("price"));
            int shopId = Store.num(g.get("shopId"));
            if (!byShop.containsKey(shopId)) {
                byShop.put(shopId, new ArrayList<>());
            }
            byShop.get(shopId).add(row("id", store.nextId("orderItem"), "goodsId", g.get("id"), "sizeId", size.get("id"), "goodsName", g.get("title"),
                    "goodsSize", size.get("name"), "goodsImg", BrowseArea.firstImg(g), "goodsPrice", price, "goodsNum", num,
                    "expressId", express.get("id"), "expressName", express.get("name"), "expressPrice", fee,
                    "goodsAmount", ShopArea.round(price * num + fee)));
        }
        for (Map.Entry<Map<String, Object>, Integer> e : taken.entrySet()) {
            e.getKey().put("stock", Store.num(e.getKey().get("stock")) - e.getValue());
        }
        String paySn = byShop.size() == 1 ? null : sn(store, "P");
        double payAmount = 0;
        List<String> names = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> e : byShop.entrySet()) {
            Map<String, Object> shop = store.find("shop", e.getKey());
            double goodsAmount = 0;
            double total = 0;
            int totalNum = 0;
            int groupGoods = 0;
            int groupNum = 0;
            for (Map<String, Object> item : e.getValue()) {
                goodsAmount += Store.dbl(item.get("goodsPrice")) * Store.num(item.get("goodsNum"));
                total += Store.dbl(item.get("goodsAmount"));
                totalNum += Store.num(item.get("goodsNum"));
                names.add(String.valueOf(item.get("goodsName")));
                Map<String, Object> g = store.find("goods", Store.num(item.get("goodsId")));
                if (groupGoods == 0 && Store.is(g.get("type"), 2)) {
                    groupGoods = Store.num(g.get("id"));
                    groupNum = Store.num(g.get("groupNum"));
                }
            }
            String orderSn = sn(store, "");
            payAmount += ShopArea.round(total);
            store.insert("order", row("orderSn", orderSn, "paySn", paySn == null ? orderSn : paySn, "userId", userId, "shopId", e.getKey(),
                    "sellerId", shop == null ? 0 : shop.get("userId"), "type", groupGoods == 0 ? 1 : 2, "goodsId", groupGoods, "groupNum", groupNum,
                    "orderState", 0, "refundState", 0, "name", address.get("name"), "phone", address.get("phone"), "province", address.get("province"),
                    "city", address.get("city"), "county", address.get("county"), "address", address.get("address"),
                    "remark", req.has("remark") ? req.str("remark").trim() : "", "reason", "", "payType", "", "createDate", Store.now(),
                    "payTime", 0L, "sendTime", 0L, "confirmTime", 0L, "cancelTime", 0L, "applyRefundTime", 0L,
                    "orderAmount", ShopArea.round(goodsAmount), "totalAmount", ShopArea.round(total), "totalNum", totalNum,
                    "items", e.getValue(), "progress", new ArrayList<>()));
            if (paySn == null) {
                paySn = orderSn;
            }
        }
        if (req.integer("type", 1) == 2) {
            for (List<Map<String, Object>> items : byShop.values()) {
                for (Map<String, Object> item : items) {
                    store.delete("cart", c -> Store.is(c.get("userId"), userId) && Store.is(c.get("goodsId"), Store.num(item.get("goodsId")))
                            && Store.is(c.get("sizeId"), Store.num(item.get("sizeId"))));
                }
            }
        }
        req.msg = "下单成功";
        return row("orderSn", paySn, "orderAmount", ShopArea.round(payAmount), "goodsNames", String.join(",", names));
    }

    /** The order as the Order Beans read it; in the refund lists with the refund's state and reason. */
    private Map<String, Object> view(Map<String, Object> o, boolean refund) {
        Map<String, Object> out = Store.pick(o, "id", "orderSn", "orderState", "name", "phone", "province", "city", "county", "address", "remark",
                "payType", "createDate", "payTime", "sendTime", "confirmTime", "cancelTime", "orderAmount", "totalAmount", "totalNum", "groupNum");
        if (refund) {
            out.put("orderState", o.get("refundState"));
            out.put("remark", o.get("reason"));
        }
        int goodsId = Store.num(o.get("goodsId"));
        int joined = goodsId == 0 ? 0 : store.count("order", r -> Store.is(r.get("goodsId"), goodsId) && Store.lng(r.get("payTime")) > 0
                && !Store.is(r.get("orderState"), 13));
        out.put("orderNum", Math.max(0, Store.num(o.get("groupNum")) - joined));
        Map<String, Object> shop = store.find("shop", Store.num(o.get("shopId")));
        List<Map<String, Object>> goodsInfo = new ArrayList<>();
        for (Map<String, Object> item : BrowseArea.list(o.get("items"))) {
            Map<String, Object> info = Store.pick(item, "id", "goodsName", "goodsSize", "goodsImg", "goodsPrice", "goodsNum", "expressName",
                    "expressPrice", "goodsAmount");
            info.put("state", Store.num(o.get("refundState")));
            info.put("applyRefundTime", o.get("applyRefundTime"));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> c : store.where("goodsComment", c -> Store.is(c.get("orderItemId"), Store.num(item.get("id"))))) {
                Map<String, Object> user = store.find("user", Store.num(c.get("userId")));
                comments.add(row("uid", c.get("userId"), "orderItemId", c.get("orderItemId"), "nickName", user == null ? "" : user.get("nickName"),
                        "headImg", user == null ? "" : user.get("headImg"), "content", c.get("content"), "addTime", c.get("addTime"),
                        "starLeval", Store.num(c.get("starLeval")), "imgArr", c.get("imgArr")));
                if (c.get("reply") != null) {
                    comments.add(row("uid", o.get("sellerId"), "orderItemId", c.get("orderItemId"), "nickName", shop == null ? "" : shop.get("shopName"),
                            "headImg", shop == null ? "" : shop.get("headImg"), "content", c.get("reply"), "addTime", c.get("replyTime"),
                            "starLeval", 0, "imgArr", new ArrayList<>()));
                }
            }
            info.put("goodsComment", comments);
            goodsInfo.add(info);
        }
        out.put("goodsInfo", goodsInfo);
        return out;
    }

    /** The order named by orderId, which the signed-in user is the buyer (role 1), the seller (role 2) or either (0) of. */
    private Map<String, Object> party(Req req, int role) throws BackendServer.Fail {
        int userId = Store.num(req.user().get("id"));
        Map<String, Object> o = store.find("order", req.integer("orderId", 0));
        if (o == null || !((role != 2 && Store.is(o.get("userId"), userId)) || (role != 1 && Store.is(o.get("sellerId"), userId)))) {
            throw new BackendServer.Fail("订单不存在");
        }
        return o;
    }

    /** The order of a refund (orderItemId = the refund row's id, its order's id); for the seller, one awaiting review. */
    private Map<String, Object> refund(Req req, boolean seller) throws BackendServer.Fail {
        int userId = Store.num(req.user().get("id"));
        Map<String, Object> o = store.find("order", req.integer("orderItemId", 0));
        if (o == null || Store.num(o.get("refundState")) < 11 || !(Store.is(o.get("sellerId"), userId) || (!seller && Store.is(o.get("userId"), userId)))) {
            throw new BackendServer.Fail("退款不存在");
        }
        if (seller && !Store.is(o.get("refundState"), 11)) {
            throw new BackendServer.Fail("该退款已处理");
        }
        return o;
    }

    private static void progress(Map<String, Object> o, String title, String msg) {
        List<Map<String, Object>> list = BrowseArea.list(o.get("progress"));
        list.add(row("time", Store.now(), "title", title, "msg", msg));
        o.put("progress", list);
    }

    /** Gives the order's quantities back to the sizes' stock. */
    private void restock(Map<String, Object> o) {
        for (Map<String, Object> item : BrowseArea.list(o.get("items"))) {
            Map<String, Object> g = store.find("goods", Store.num(item.get("goodsId")));
            Map<String, Object> size = g == null ? null : BrowseArea.size(g, Store.num(item.get("sizeId")));
            if (size != null) {
                size.put("stock", Store.num(size.get("stock")) + Store.num(item.get("goodsNum")));
            }
        }
    }

    private static Map<String, Object> itemOf(Map<String, Object> o, int goodsId) {
        for (Map<String, Object> item : BrowseArea.list(o.get("items"))) {
            if (Store.is(item.get("goodsId"), goodsId)) {
                return item;
            }
        }
        return null;
    }

    /** {order, item} of an order item id, or null. */
    private Object[] item(int itemId) {
        for (Map<String, Object> o : store.table("order")) {
            for (Map<String, Object> item : BrowseArea.list(o.get("items"))) {
                if (Store.is(item.get("id"), itemId)) {
                    return new Object[]{o, item};
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static int whole(Object o) {
        return (int) Math.round(Store.dbl(o));
    }

    /** A new serial number: prefix, the time to the second and a running number. */
    static String sn(Store store, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", store.nextId("sn") % 10000);
    }
}
