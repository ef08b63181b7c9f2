/*
 * Part of the backend stand-in (see BackendServer): the sellers' goods management: saving goods of the
 * three types (normal, group-buy, flash-sale) with sizes, express prices, images and description, the
 * seller's lists, moving goods on or off sale, deleting, the edit form, sizes and express companies.
 * Goods rows are the "goods" rows described in BrowseArea and are written through BrowseArea.saveGoods.
 * A flash sale runs from its start time ("HH:mm" on the day it was first saved, or "yyyy-M-d HH:mm") to
 * the end of its deadline day ("yyyy-M-d"). Express companies are the seeded "express" rows.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class SellerGoodsArea {
    /** The app's image prefix (Base_Url_Img), which the editor puts before description image paths. */
    static final String IMG_BASE = "http://203.0.113.10:80/zaldelor/";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Store store;
    private final Gson gson = new Gson();

    SellerGoodsArea(BackendServer s) {
        store = s.store;
        s.on("goods/save", req -> {
            Map<String, Object> shop = ShopArea.myShop(store, req);
            Map<String, Object> old = req.has("id") ? own(req) : null;
            int type = old != null ? Store.num(old.get("type")) : req.integer("type", 1);
            if (type < 1 || type > 3) {
                throw new BackendServer.Fail("商品类型不正确");
            }
            Map<String, Object> goods = row("id", old == null ? null : old.get("id"), "userId", shop.get("userId"), "shopId", shop.get("id"),
                    "type", type, "title", req.need("title", "请输入商品标题"));
            Map<String, Object> category = store.find("category", req.integer("categoryId", 0));
            if (category == null || Store.num(category.get("pid")) == 0) {
                throw new BackendServer.Fail("请选择商品类目");
            }
            goods.put("categoryId", Store.num(category.get("id")));
            goods.put("categoryName", category.get("name"));
            goods.put("status", req.integer("status", 0) == 1 ? 1 : 0);
            if (!req.files("img").isEmpty()) {
                goods.put("imgArr", new ArrayList<>(req.files("img")));
            } else if (old == null) {
                throw new BackendServer.Fail("请上传商品图");
            }
            goods.put("sizes", sizes(req.str("size")));
            goods.put("express", express(req.str("express")));
            goods.put("desc", desc(req));
            if (type == 2) {
                int groupNum = req.integer("groupNum", 0);
                if (groupNum <= 0) {
                    throw new BackendServer.Fail("请输入成团人数");
                }
                goods.put("groupNum", groupNum);
            }
            if (type == 3) {
                long day = old == null ? Store.now() : Store.lng(old.get("createDate"));
                long start = time(req.need("startTime", "请选择抢购时间"), day, false);
                long end = time(req.need("endTime", "请选择截止日期"), day, true);
                if (end <= start) {
                    throw new BackendServer.Fail("截止日期不能早于抢购时间");
                }
                goods.put("startTime", start);
                goods.put("endTime", end);
            }
            BrowseArea.saveGoods(store, goods);
            req.msg = old == null ? (Store.is(goods.get("status"), 1) ? "发布成功" : "已放入仓库") : "保存成功";
            return null;
        });
        s.on("goods/list", req -> {
            int userId = Store.num(req.user().get("id"));
            int status = req.integer("status", 1);
            boolean forAd = !req.has("type");
            int type = req.integer("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : Store.newest(store.where("goods", g -> Store.is(g.get("userId"), userId) && Store.is(g.get("status"), status)
                    && (forAd || Store.is(g.get("type"), type))), "createDate")) {
                Map<String, Object> item = Store.pick(g, "id", "title", "price", "imgArr");
                if (forAd) {
                    item.put("img", BrowseArea.firstImg(g));
                } else {
                    item.put("sale", Store.num(g.get("saleNum")));
                    item.put("stock", BrowseArea.stock(g));
                }
                out.add(item);
            }
            return req.page(out);
        });
        s.on("goods/updateStatus", req -> {
            Map<String, Object> g = own(req);
            int status = req.integer("status", -1);
            if (status != 0 && status != 1) {
                throw new BackendServer.Fail("状态不正确");
            }
            g.put("status", status);
            req.msg = status == 1 ? "已上架" : "已下架";
            return null;
        });
        s.on("goods/delete", req -> {
            Map<String, Object> g = own(req);
            int id = Store.num(g.get("id"));
            store.delete("goods", r -> r == g);
            store.delete("cart", r -> Store.is(r.get("goodsId"), id));
            req.msg = "删除成功";
            return null;
        });
        s.on("goods/form", req -> {
            Map<String, Object> g = own(req);
            List<Map<String, Object>> sizes = new ArrayList<>();
            for (Map<String, Object> size : BrowseArea.list(g.get("sizes"))) {
                sizes.add(row("name", size.get("name"), "stock", String.valueOf(Store.num(size.get("stock"))),
                        "sellPrice", ShopArea.money(Store.dbl(size.get("sellPrice"))), "orgPrice", ShopArea.money(Store.dbl(size.get("orgPrice")))));
            }
            List<Map<String, Object>> desc = new ArrayList<>();
            for (Map<String, Object> part : BrowseArea.list(g.get("desc"))) {
                desc.add(row("img", part.get("img"), "text", part.get("text"), "image", part.get("image")));
            }
            Map<String, Object> out = Store.pick(g, "title", "status", "imgArr", "categoryId", "categoryName", "groupNum");
            out.put("categoryId", String.valueOf(g.get("categoryId")));
            out.put("expressList", expressList(g));
            out.put("sizeList", sizes);
            out.put("description", gson.toJson(desc));
            out.put("baseUrl", IMG_BASE);
            boolean flash = Store.is(g.get("type"), 3);
            out.put("startTimeStr", flash ? new SimpleDateFormat("HH:mm").format(new Date(Store.lng(g.get("startTime")))) : "");
            out.put("endTimeStr", flash ? new SimpleDateFormat("yyyy-M-d").format(new Date(Store.lng(g.get("endTime")) - DAY)) : "");
            req.msg = "获取成功";
            return out;
        });
        s.on("goods/size/list", req -> {
            Map<String, Object> g = goods(req.integer("goodsId", 0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> size : BrowseArea.list(g.get("sizes"))) {
                out.add(Store.pick(size, "id", "name", "stock", "sellPrice", "orgPrice"));
            }
            return out;
        });
        s.on("goods/size/getExpress", req -> expressList(req.has("goodsId") ? goods(req.integer("goodsId", 0)) : null));
    }

    /** ExpressListBean items: every company, with the goods' price as text ("-1" not offered), or "" without goods. */
    private List<Map<String, Object>> expressList(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> company : store.table("express")) {
            String price = "";
            if (g != null) {
                price = "-1";
                for (Map<String, Object> e : BrowseArea.list(g.get("express"))) {
                    if (Store.is(e.get("id"), Store.num(company.get("id")))) {
                        price = ShopArea.money(Store.dbl(e.get("price")));
                    }
                }
            }
            out.add(row("id", company.get("id"), "name", company.get("name"), "price", price, "select", !price.isEmpty() && !"-1".equals(price)));
        }
        return out;
    }

    private Map<String, Object> goods(int id) throws BackendServer.Fail {
        Map<String, Object> g = store.find("goods", id);
        if (g == null) {
            throw new BackendServer.Fail("商品不存在");
        }
        return g;
    }

    /** The signed-in seller's goods named by the id field. */
    private Map<String, Object> own(Req req) throws BackendServer.Fail {
        int userId = Store.num(req.user().get("id"));
        Map<String, Object> g = goods(req.integer("id", 0));
        if (!Store.is(g.get("userId"), userId)) {
            throw new BackendServer.Fail("无权操作该商品");
        }
        return g;
    }

    private List<Map<String, Object>> parse(String json, String failMsg) throws BackendServer.Fail {
        try {
            List<Map<String, Object>> list = json == null ? null : gson.<List<Map<String, Object>>>fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            if (list == null) {
                throw new BackendServer.Fail(failMsg);
            }
            return list;
        } catch (JsonSyntaxException e) {
            throw new BackendServer.Fail(failMsg);
        }
    }

    private List<Map<String, Object>> sizes(String json) throws BackendServer.Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> size : parse(json, "请编辑商品规格")) {
            String name = size.get("name") == null ? "" : String.valueOf(size.get("name")).trim();
            double sell = Store.dbl(size.get("sellPrice"));
            if (name.isEmpty() || sell <= 0 || whole(size.get("stock")) < 0) {
                throw new BackendServer.Fail("请完善商品规格");
            }
            out.add(row("name", name, "stock", whole(size.get("stock")), "sellPrice", ShopArea.round(sell),
                    "orgPrice", ShopArea.round(Store.dbl(size.get("orgPrice")))));
        }
        if (out.isEmpty()) {
            throw new BackendServer.Fail("请编辑商品规格");
        }
        return out;
    }

    /** A number sent as text or as a JSON number, as a whole number. */
    private static int whole(Object o) {
        return (int) Math.round(Store.dbl(o));
    }

    private List<Map<String, Object>> express(String json) throws BackendServer.Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : parse(json, "请编辑商品运费")) {
            Map<String, Object> company = store.find("express", whole(e.get("id")));
            String price = e.get("price") == null ? "" : String.valueOf(e.get("price")).trim();
            if (company == null || Boolean.FALSE.equals(e.get("select")) || price.isEmpty() || "-1".equals(price)) {
                continue;
            }
            if (Store.dbl(price) < 0) {
                throw new BackendServer.Fail("运费不正确");
            }
            out.add(row("id", company.get("id"), "name", company.get("name"), "price", ShopArea.round(Store.dbl(price))));
        }
        if (out.isEmpty()) {
            throw new BackendServer.Fail("请编辑商品运费");
        }
        return out;
    }

    /** The description parts; uploaded images (named by their part's file name) become stored paths. */
    private List<Map<String, Object>> desc(Req req) throws BackendServer.Fail {
        Map<String, String> uploaded = new HashMap<>();
        for (String path : req.files("descImg")) {
            uploaded.put(req.fileNames.get(path), path);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> part : parse(req.str("desc"), "请编辑商品描述")) {
            boolean image = Boolean.TRUE.equals(part.get("image"));
            String img = part.get("img") == null ? "" : String.valueOf(part.get("img"));
            if (uploaded.containsKey(img)) {
                img = uploaded.get(img);
            } else if (img.contains("/zaldelor/")) {
                img = img.substring(img.indexOf("/zaldelor/") + "/zaldelor/".length());
            } else if (image && !store.files.containsKey(img)) {
                img = "";
            }
            String text = part.get("text") == null ? "" : String.valueOf(part.get("text"));
            if (image ? img.isEmpty() : text.trim().isEmpty()) {
                continue;
            }
            out.add(row("img", image ? img : "", "text", text, "image", image));
        }
        if (out.isEmpty()) {
            throw new BackendServer.Fail("请编辑商品描述");
        }
        return out;
    }

    /** Epoch ms of a flash sale's start ("HH:mm" on the given day, or a full date and time) or end (after its deadline day). */
    private static long time(String text, long day, boolean end) throws BackendServer.Fail {
        try {
            if (end) {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-M-d").parse(text));
                c.add(Calendar.DAY_OF_MONTH, 1);
                return c.getTimeInMillis();
            }
            if (text.contains("-")) {
                return new SimpleDateFormat("yyyy-M-d H:m").parse(text).getTime();
            }
            Calendar t = Calendar.getInstance();
            t.setTime(new SimpleDateFormat("H:m").parse(text));
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day);
            c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        } catch (ParseException e) {
            throw new BackendServer.Fail(end ? "截止日期格式不正确" : "抢购时间格式不正确");
        }
    }
}
