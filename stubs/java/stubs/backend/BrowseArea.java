/*
 * Part of the backend stand-in (see BackendServer): browsing goods (categories, lists, search, hot sales,
 * group buys, flash sales, details, comments, favourites) and the goods description page.
 *
 * Table "goods" (rows written by the sellers' goods/save through saveGoods; read here):
 *   id; userId (the seller); shopId; type (1 normal, 2 group-buy, 3 flash-sale); title; categoryId (a leaf of
 *   "category"), categoryName; status (1 on sale, 0 in the warehouse); price, orgPrice (doubles, from the
 *   sizes); imgArr (list of stored image paths); sizes (list of {id, name, stock:int, sellPrice:double,
 *   orgPrice:double}, ids from nextId("goodsSize"), so cart and order rows name a size by id); express (list
 *   of the offered {id (an "express" company id), name, price:double}; entries not offered are left out);
 *   desc (list of {img (stored path or ""), text, image:boolean}); saleNum (units sold: orders add to it);
 *   groupNum (type 2: people per group); startTime, endTime (type 3: epoch ms); createDate (epoch ms).
 * Other tables read here: "goodsComment" {id, goodsId, orderItemId, userId (the buyer), content,
 *   starLeval:int, imgArr, addTime} written by order/saveGoodsComment; "shop" {id, userId, shopName, headImg,
 *   address, userPhone, ...} written by shop/register; "goodsCollect" {userId, goodsId, createDate};
 *   seeded "category" {id, pid (0 = top), name, img, home}, "hotCategory"/"groupCategory" {id, name,
 *   categoryId (a top category, 0 = all)}.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.backend.Store.row;

public class BrowseArea {
    private final Store store;

    BrowseArea(BackendServer s) {
        store = s.store;
        s.on("goods/getCategory", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> top : store.where("category", r -> Store.num(r.get("pid")) == 0)) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> leaf : store.where("category", r -> Store.is(r.get("pid"), Store.num(top.get("id"))))) {
                    list.add(Store.pick(leaf, "id", "name", "img"));
                }
                Map<String, Object> item = Store.pick(top, "id", "name", "img");
                item.put("list", list);
                out.add(item);
            }
            return out;
        });
        s.on("goods/goodsList", req -> {
            int cid = req.integer("cid", -1);
            return req.page(cards(Store.newest(store.where("goods", g -> onSale(g) && inCategory(store, g, cid)), "createDate")));
        });
        s.on("goods/search", req -> {
            String name = req.has("name") ? req.str("name").trim() : "";
            return req.page(cards(Store.newest(store.where("goods", g -> onSale(g) && String.valueOf(g.get("title")).contains(name)), "createDate")));
        });
        s.on("goods/hotGoods", req -> {
            Set<String> words = new LinkedHashSet<>();
            for (Map<String, Object> g : bestSellers(store.where("goods", BrowseArea::onSale))) {
                if (words.size() < 10) {
                    words.add(String.valueOf(g.get("title")));
                }
            }
            return new ArrayList<>(words);
        });
        s.on("goods/hotSaleCategory", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.table("hotCategory")) {
                out.add(Store.pick(c, "id", "name"));
            }
            return out;
        });
        s.on("goods/hotSale", req -> {
            Map<String, Object> tab = store.find("hotCategory", req.integer("categoryId", 0));
            int cid = tab == null ? 0 : Store.num(tab.get("categoryId"));
            List<Map<String, Object>> best = bestSellers(store.where("goods", g -> onSale(g) && inCategory(store, g, cid)));
            return req.page(cards(best.subList(0, Math.min(20, best.size()))));
        });
        s.on("goods/groupCategory", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.table("groupCategory")) {
                out.add(Store.pick(c, "id", "name"));
            }
            return row("category", out);
        });
        s.on("goods/groupGoodsList", req -> {
            Map<String, Object> tab = store.find("groupCategory", req.integer("categoryId", 0));
            int cid = tab == null ? 0 : Store.num(tab.get("categoryId"));
            return req.page(cards(Store.newest(store.where("goods", g -> Store.is(g.get("type"), 2) && onSale(g) && inCategory(store, g, cid)), "createDate")));
        });
        s.on("goods/flashSale", req -> flashBlock(req.page(Store.newest(store.where("goods", g -> Store.is(g.get("type"), 3) && onSale(g)), "createDate")), true));
        s.on("goods/detail", req -> {
            Map<String, Object> g = store.find("goods", req.integer("id", 0));
            if (g == null) {
                throw new BackendServer.Fail("商品不存在");
            }
            int goodsId = Store.num(g.get("id"));
            Map<String, Object> out = Store.pick(g, "id", "shopId", "title", "imgArr", "price", "orgPrice");
            out.put("img", firstImg(g));
            out.put("monthSale", Store.num(g.get("saleNum")));
            out.put("orderNum", Store.num(g.get("saleNum")));
            out.put("commentNum", store.count("goodsComment", c -> Store.is(c.get("goodsId"), goodsId)));
            Map<String, Object> collect = store.first("goodsCollect", c -> Store.is(c.get("goodsId"), goodsId) && Store.is(c.get("userId"), req.userId()));
            out.put("collection", collect == null ? 0 : Store.num(collect.get("id")));
            out.put("status", onSale(g) ? "1" : "0");
            Map<String, Object> shop = store.find("shop", Store.num(g.get("shopId")));
            out.put("shopInfo", shop == null ? row("id", g.get("shopId"), "headImg", "", "shopName", "", "address", "", "userPhone", "")
                    : Store.pick(shop, "id", "headImg", "shopName", "address", "userPhone"));
            List<Map<String, Object>> sizes = new ArrayList<>();
            for (Map<String, Object> size : list(g.get("sizes"))) {
                sizes.add(Store.pick(size, "id", "name", "sellPrice", "orgPrice", "stock"));
            }
            out.put("sizeList", sizes);
            List<Map<String, Object>> express = new ArrayList<>();
            for (Map<String, Object> e : list(g.get("express"))) {
                express.add(row("id", e.get("id"), "name", e.get("name"), "price", Store.dbl(e.get("price"))));
            }
            out.put("expressList", express);
            List<Map<String, Object>> comments = comments(goodsId);
            out.put("commentList", comments.subList(0, Math.min(3, comments.size())));
            req.msg = "获取成功";
            return out;
        });
        s.on("goods/commentList", req -> req.page(comments(req.integer("id", 0))));
        s.on("goods/collect", req -> {
            int userId = Store.num(req.user().get("id"));
            int goodsId = req.integer("goodsId", 0);
            if (req.integer("type", 1) == 1) {
                if (store.find("goods", goodsId) == null) {
                    throw new BackendServer.Fail("商品不存在");
                }
                if (store.first("goodsCollect", c -> Store.is(c.get("goodsId"), goodsId) && Store.is(c.get("userId"), userId)) == null) {
                    store.insert("goodsCollect", row("userId", userId, "goodsId", goodsId, "createDate", Store.now()));
                }
                req.msg = "收藏成功";
            } else {
                store.delete("goodsCollect", c -> Store.is(c.get("goodsId"), goodsId) && Store.is(c.get("userId"), userId));
                req.msg = "已取消收藏";
            }
            return null;
        });
        s.on("goods/collectionList", req -> {
            int userId = Store.num(req.user().get("id"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> c : Store.newest(store.where("goodsCollect", c -> Store.is(c.get("userId"), userId)), "createDate")) {
                Map<String, Object> g = store.find("goods", Store.num(c.get("goodsId")));
                if (g != null) {
                    goods.add(g);
                }
            }
            return req.page(cards(goods));
        });
        s.page("goods/goodsDesc", req -> {
            Map<String, Object> g = store.find("goods", req.integer("goodsId", 0));
            if (g == null) {
                return Pages.html("商品详情", "<p>商品不存在</p>");
            }
            StringBuilder body = new StringBuilder();
            for (Map<String, Object> part : list(g.get("desc"))) {
                if (Boolean.TRUE.equals(part.get("image")) && part.get("img") != null && !"".equals(part.get("img"))) {
                    body.append("<p>").append(Pages.img(part.get("img"))).append("</p>");
                } else if (part.get("text") != null && !"".equals(part.get("text"))) {
                    body.append("<p>").append(Pages.esc(part.get("text"))).append("</p>");
                }
            }
            if (body.length() == 0) {
                body.append("<p>暂无详情</p>");
            }
            return Pages.html(String.valueOf(g.get("title")), body.toString());
        });
    }

    /**
     * Creates (no id) or updates a goods row: fills the defaults of a new row, gives each size without an id
     * its former id (same name) or the next size id, and sets price/orgPrice from the cheapest size. Returns the stored row.
     */
    public static Map<String, Object> saveGoods(Store store, Map<String, Object> goods) {
        Map<String, Object> stored = goods.get("id") == null ? null : store.find("goods", Store.num(goods.get("id")));
        if (stored == null) {
            goods.remove("id");
            stored = store.insert("goods", row("saleNum", 0, "groupNum", 0, "startTime", 0L, "endTime", 0L, "imgArr", new ArrayList<>(),
                    "sizes", new ArrayList<>(), "express", new ArrayList<>(), "desc", new ArrayList<>(), "createDate", Store.now()));
        }
        List<Map<String, Object>> old = list(stored.get("sizes"));
        stored.putAll(goods);
        Map<String, Object> cheapest = null;
        for (Map<String, Object> size : list(stored.get("sizes"))) {
            for (Map<String, Object> was : old) {
                if (size.get("id") == null && String.valueOf(was.get("name")).equals(size.get("name"))) {
                    size.put("id", was.get("id"));
                }
            }
            if (size.get("id") == null) {
                size.put("id", store.nextId("goodsSize"));
            }
            if (cheapest == null || Store.dbl(size.get("sellPrice")) < Store.dbl(cheapest.get("sellPrice"))) {
                cheapest = size;
            }
        }
        stored.put("price", cheapest == null ? 0.0 : Store.dbl(cheapest.get("sellPrice")));
        stored.put("orgPrice", cheapest == null ? 0.0 : Store.dbl(cheapest.get("orgPrice")));
        return stored;
    }

    /** On sale: published, and for a flash sale only while it runs. */
    public static boolean onSale(Map<String, Object> g) {
        if (!Store.is(g.get("status"), 1)) {
            return false;
        }
        long now = Store.now();
        return !Store.is(g.get("type"), 3) || (Store.lng(g.get("startTime")) <= now && now < Store.lng(g.get("endTime")));
    }

    /** Whether the goods' leaf category is cid or lies under the top category cid (cid 0: any). */
    public static boolean inCategory(Store store, Map<String, Object> g, int cid) {
        if (cid == 0 || Store.is(g.get("categoryId"), cid)) {
            return true;
        }
        Map<String, Object> leaf = store.find("category", Store.num(g.get("categoryId")));
        return leaf != null && Store.is(leaf.get("pid"), cid);
    }

    /** The size of the goods with that id, or null. */
    public static Map<String, Object> size(Map<String, Object> g, int sizeId) {
        for (Map<String, Object> size : list(g.get("sizes"))) {
            if (Store.is(size.get("id"), sizeId)) {
                return size;
            }
        }
        return null;
    }

    public static int stock(Map<String, Object> g) {
        int stock = 0;
        for (Map<String, Object> size : list(g.get("sizes"))) {
            stock += Store.num(size.get("stock"));
        }
        return stock;
    }

    public static String firstImg(Map<String, Object> g) {
        List<?> imgs = g.get("imgArr") instanceof List ? (List<?>) g.get("imgArr") : new ArrayList<>();
        return imgs.isEmpty() ? "" : String.valueOf(imgs.get(0));
    }

    /** A goods entry as the goods lists read it, e.g. CategoryGoodsListBean.ResultBean. */
    public static Map<String, Object> card(Map<String, Object> g) {
        Map<String, Object> card = Store.pick(g, "id", "title", "price", "orgPrice");
        card.put("img", firstImg(g));
        return card;
    }

    public static List<Map<String, Object>> cards(List<Map<String, Object>> goods) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            out.add(card(g));
        }
        return out;
    }

    /**
     * FastSaleListBean.result: {endDate (ms until the first of the listed flash sales ends; 0 when none),
     * goodsList} with the flash-sale fields (FastSaleListBean.ResultBean.GoodsListBean), or with the home block's fields when full is false.
     */
    public static Map<String, Object> flashBlock(List<Map<String, Object>> goods, boolean full) {
        long end = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            long left = Store.lng(g.get("endTime")) - Store.now();
            if (left > 0 && (end == 0 || left < end)) {
                end = left;
            }
            Map<String, Object> item = Store.pick(g, "id", "title", "price", "orgPrice");
            if (full) {
                item.put("stock", stock(g));
                item.put("imgArr", g.get("imgArr"));
            } else {
                item.put("img", firstImg(g));
            }
            list.add(item);
        }
        return row("endDate", end, "goodsList", list);
    }

    /** Most sold first (newest first among equals). */
    static List<Map<String, Object>> bestSellers(List<Map<String, Object>> goods) {
        List<Map<String, Object>> out = Store.newest(goods, "createDate");
        out.sort((a, b) -> Integer.compare(Store.num(b.get("saleNum")), Store.num(a.get("saleNum"))));
        return out;
    }

    /** GoodsCommentBean items of the goods, newest first. */
    List<Map<String, Object>> comments(int goodsId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.newest(store.where("goodsComment", c -> Store.is(c.get("goodsId"), goodsId)), "addTime")) {
            Map<String, Object> user = store.find("user", Store.num(c.get("userId")));
            out.add(row("uid", c.get("userId"), "orderItemId", c.get("orderItemId"), "nickName", user == null ? "" : user.get("nickName"),
                    "headImg", user == null ? "" : user.get("headImg"), "content", c.get("content"), "addTime", c.get("addTime"),
                    "starLeval", Store.num(c.get("starLeval")), "imgArr", c.get("imgArr") == null ? new ArrayList<>() : c.get("imgArr")));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<Map<String, Object>>();
    }
}
