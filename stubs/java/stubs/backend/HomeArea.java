/*
 * Part of the backend stand-in (see BackendServer): the home page (app/index), the area pickers
 * (provinces, cities, counties, city search and the located-city count) and the exhibitions.
 *
 * Seeded tables: "banner" {type (1 goods, 2 shop), goodsId, shopId, img}: a banner shows once its goods is
 * on sale or its shop exists; "province" {id, name}; "city" {id, provinceId, name, pingyin, hot};
 * "county" {id, cityId, name}; "exhibition"; "announcement"; "category" rows with home = 1 fill the grid.
 * "cityCount" {cityName, num} counts the cities the users picked.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class HomeArea {
    private final Store store;

    HomeArea(BackendServer s) {
        store = s.store;
        s.on("app/index", req -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> b : store.table("banner")) {
                Map<String, Object> goods = store.find("goods", Store.num(b.get("goodsId")));
                boolean shown = Store.is(b.get("type"), 1) ? goods != null && BrowseArea.onSale(goods) : store.find("shop", Store.num(b.get("shopId"))) != null;
                if (shown) {
                    banners.add(Store.pick(b, "id", "type", "goodsId", "shopId", "img"));
                }
            }
            List<Map<String, Object>> flash = Store.newest(store.where("goods", g -> Store.is(g.get("type"), 3) && BrowseArea.onSale(g)), "createDate");
            List<Map<String, Object>> magazines = new ArrayList<>();
            for (Map<String, Object> m : first(Store.newest(store.table("magazine"), "showTime"), 6)) {
                magazines.add(NewsArea.item(store, m, 2, req.userId()));
            }
            List<Map<String, Object>> recommend = new ArrayList<>();
            for (Map<String, Object> g : first(BrowseArea.bestSellers(store.where("goods", g -> Store.is(g.get("type"), 1) && BrowseArea.onSale(g))), 10)) {
                recommend.add(Store.pick(BrowseArea.card(g), "id", "img", "title", "price"));
            }
            List<Map<String, Object>> notices = new ArrayList<>();
            for (Map<String, Object> a : Store.newest(store.table("announcement"), "createDate")) {
                notices.add(Store.pick(a, "id", "title"));
            }
            List<Map<String, Object>> grid = new ArrayList<>();
            for (Map<String, Object> c : store.where("category", c -> Store.is(c.get("home"), 1))) {
                grid.add(Store.pick(c, "id", "name", "img"));
            }
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> p : first(Store.newest(store.table("post"), "createDate"), 5)) {
                posts.add(FriendsArea.post(store, p, req.userId()));
            }
            req.msg = "获取成功";
            return row("indexList", banners, "buyList", BrowseArea.flashBlock(first(flash, 6), false), "magazineList", magazines,
                    "recommendList", recommend, "carouselannouncementlist", notices, "appSysGoodsCategorylist", grid, "guanggaoquan", posts);
        });
        s.on("common/area/province", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : store.table("province")) {
                out.add(row("provinceId", p.get("id"), "provinceName", p.get("name")));
            }
            return out;
        });
        s.on("common/area/city", req -> {
            if (!req.has("pid")) {
                List<Map<String, Object>> all = new ArrayList<>(store.table("city"));
                all.sort((a, b) -> String.valueOf(a.get("pingyin")).compareTo(String.valueOf(b.get("pingyin"))));
                List<Map<String, Object>> allCity = new ArrayList<>();
                List<Map<String, Object>> hotCity = new ArrayList<>();
                for (Map<String, Object> c : all) {
                    allCity.add(row("cityName", c.get("name"), "pingyin", c.get("pingyin")));
                    if (Store.is(c.get("hot"), 1)) {
                        hotCity.add(row("cityName", c.get("name")));
                    }
                }
                return row("allCity", allCity, "hotCity", hotCity);
            }
            int pid = req.integer("pid", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.where("city", c -> Store.is(c.get("provinceId"), pid))) {
                out.add(row("cityId", c.get("id"), "cityName", c.get("name")));
            }
            return out;
        });
        s.on("common/area/county", req -> {
            int cid = req.integer("cid", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.where("county", c -> Store.is(c.get("cityId"), cid))) {
                out.add(row("countyId", c.get("id"), "countyName", c.get("name")));
            }
            return out;
        });
        s.on("common/area/queryCity", req -> {
            String key = req.has("cityName") ? req.str("cityName").trim().toLowerCase() : "";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.table("city")) {
                if (!key.isEmpty() && (String.valueOf(c.get("name")).contains(key) || String.valueOf(c.get("pingyin")).startsWith(key))) {
                    out.add(row("cityName", c.get("name")));
                }
            }
            return out;
        });
        s.on("common/area/cityCount", req -> {
            String name = req.need("cityName", "城市不能为空");
            Map<String, Object> count = store.first("cityCount", c -> name.equals(c.get("cityName")));
            if (count == null) {
                store.insert("cityCount", row("cityName", name, "num", 1));
            } else {
                count.put("num", Store.num(count.get("num")) + 1);
            }
            return null;
        });
        s.on("exhibition/list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Store.newest(store.table("exhibition"), "createDate")) {
                out.add(Store.pick(e, "id", "title", "img", "address", "createDate", "content"));
            }
            return req.page(out);
        });
    }

    private static List<Map<String, Object>> first(List<Map<String, Object>> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }
}
