/*
 * Part of the backend stand-in (see BackendServer): news and magazines (seeded "newsCategory", "news"
 * {id, cid, title, img, source, content, createDate}, "magazine" {id, title, cover, showTime, contentArr}),
 * the users' praises, favourites and comments on them ("praise", "collect" {userId, targetId, category,
 * createDate}, "comment" {targetId, category, userId, content, createDate}; category 1 news, 2 magazine)
 * and their web pages.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class NewsArea {
    private final Store store;

    NewsArea(BackendServer s) {
        store = s.store;
        s.on("news/category", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.table("newsCategory")) {
                out.add(Store.pick(c, "id", "name"));
            }
            return out;
        });
        s.on("news/newsList", req -> {
            int cid = req.integer("cid", 0);
            return req.page(items(Store.newest(store.where("news", n -> cid == 0 || Store.is(n.get("cid"), cid)), "createDate"), 1, req.userId()));
        });
        s.on("news/collection", req -> req.page(items(collected(req, 1), 1, req.userId())));
        s.on("news/detail", req -> item(store, target(req.integer("id", 0), 1), 1, req.userId()));
        s.on("appMagazine/list", req -> req.page(items(Store.newest(store.table("magazine"), "showTime"), 2, req.userId())));
        s.on("appMagazine/collection", req -> req.page(items(collected(req, 2), 2, req.userId())));
        s.on("appMagazine/detail", req -> {
            Map<String, Object> m = target(req.integer("id", 0), 2);
            Map<String, Object> out = item(store, m, 2, req.userId());
            out.put("contentArr", m.get("contentArr"));
            return out;
        });
        s.on("common/praise", req -> {
            int userId = Store.num(req.user().get("id"));
            int category = req.integer("category", 1);
            int id = Store.num(target(req.integer("id", 0), category).get("id"));
            Store.Where mine = r -> Store.is(r.get("userId"), userId) && Store.is(r.get("targetId"), id) && Store.is(r.get("category"), category);
            if (req.integer("type", 1) == 1) {
                if (store.first("praise", mine) == null) {
                    store.insert("praise", row("userId", userId, "targetId", id, "category", category, "createDate", Store.now()));
                }
                req.msg = "点赞成功";
            } else {
                store.delete("praise", mine);
                req.msg = "已取消点赞";
            }
            return null;
        });
        s.on("common/collect", req -> {
            int userId = Store.num(req.user().get("id"));
            int category = req.integer("category", 1);
            int id = Store.num(target(req.integer("id", 0), category).get("id"));
            Store.Where mine = r -> Store.is(r.get("userId"), userId) && Store.is(r.get("targetId"), id) && Store.is(r.get("category"), category);
            if (req.integer("type", 1) == 1) {
                if (store.first("collect", mine) == null) {
                    store.insert("collect", row("userId", userId, "targetId", id, "category", category, "createDate", Store.now()));
                }
                req.msg = "收藏成功";
            } else {
                store.delete("collect", mine);
                req.msg = "已取消收藏";
            }
            return null;
        });
        s.on("common/commentList", req -> {
            int id = req.integer("id", 0);
            int category = req.integer("category", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.newest(store.where("comment", c -> Store.is(c.get("targetId"), id) && Store.is(c.get("category"), category)), "createDate")) {
                Map<String, Object> user = store.find("user", Store.num(c.get("userId")));
                out.add(row("id", c.get("id"), "userId", c.get("userId"), "nickName", user == null ? "" : user.get("nickName"),
                        "headImg", user == null ? "" : user.get("headImg"), "content", c.get("content"), "createDate", c.get("createDate")));
            }
            return req.page(out);
        });
        s.on("common/comment", req -> {
            int userId = Store.num(req.user().get("id"));
            int category = req.integer("category", 1);
            int id = Store.num(target(req.integer("id", 0), category).get("id"));
            store.insert("comment", row("targetId", id, "category", category, "userId", userId,
                    "content", req.need("content", "请输入评论内容"), "createDate", Store.now()));
            req.msg = "评论成功";
            return null;
        });
        s.page("desc/news", req -> {
            Map<String, Object> n = store.find("news", req.integer("id", 0));
            if (n == null) {
                return Pages.html("新闻", "<p>新闻不存在</p>");
            }
            return Pages.html(String.valueOf(n.get("title")), "<h3>" + Pages.esc(n.get("title")) + "</h3><p>" + Pages.esc(n.get("source")) + " "
                    + Pages.date(n.get("createDate")) + "</p><p>" + Pages.img(n.get("img")) + "</p><p>" + Pages.esc(n.get("content")) + "</p>");
        });
        s.page("desc/magazine", req -> {
            Map<String, Object> m = store.find("magazine", req.integer("id", 0));
            if (m == null) {
                return Pages.html("杂志", "<p>杂志不存在</p>");
            }
            StringBuilder body = new StringBuilder("<h3>" + Pages.esc(m.get("title")) + "</h3>");
            for (Object page : (List<?>) m.get("contentArr")) {
                body.append("<p>").append(Pages.img(page)).append("</p>");
            }
            return Pages.html(String.valueOf(m.get("title")), body.toString());
        });
    }

    /**
     * A news (category 1) or magazine (2) item with the counters and the user's flags: NewListBean,
     * MagazineListBean, AppHomeBean.magazineList and the detail Beans read these.
     */
    static Map<String, Object> item(Store store, Map<String, Object> row, int category, int userId) {
        int id = Store.num(row.get("id"));
        Map<String, Object> out = category == 1 ? Store.pick(row, "id", "cid", "title", "img", "source", "createDate")
                : Store.pick(row, "id", "title", "cover", "showTime");
        Store.Where of = r -> Store.is(r.get("targetId"), id) && Store.is(r.get("category"), category);
        Map<String, Object> collect = userId == 0 ? null : store.first("collect", r -> of.test(r) && Store.is(r.get("userId"), userId));
        out.put("commentNum", store.count("comment", of));
        out.put("praiseNum", store.count("praise", of));
        out.put("collectionId", collect == null ? 0 : Store.num(collect.get("id")));
        out.put("ispraise", userId != 0 && store.first("praise", r -> of.test(r) && Store.is(r.get("userId"), userId)) != null ? 1 : 0);
        return out;
    }

    private List<Map<String, Object>> items(List<Map<String, Object>> rows, int category, int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            out.add(item(store, r, category, userId));
        }
        return out;
    }

    /** The user's favourites of that category, newest first. */
    private List<Map<String, Object>> collected(Req req, int category) throws BackendServer.Fail {
        int userId = Store.num(req.user().get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.newest(store.where("collect", c -> Store.is(c.get("userId"), userId) && Store.is(c.get("category"), category)), "createDate")) {
            Map<String, Object> r = store.find(category == 1 ? "news" : "magazine", Store.num(c.get("targetId")));
            if (r != null) {
                out.add(r);
            }
        }
        return out;
    }

    private Map<String, Object> target(int id, int category) throws BackendServer.Fail {
        Map<String, Object> r = store.find(category == 1 ? "news" : "magazine", id);
        if (r == null) {
            throw new BackendServer.Fail(category == 1 ? "新闻不存在" : "杂志不存在");
        }
        return r;
    }
}
