/*
 * Part of the backend stand-in (see BackendServer): the ad circle, users' posts of text with images or a
 * video. Tables: "post" {id, userId, content, type ("1" images, "2" video), imgArr (stored images, or the
 * video), shipin (the video's cover image, "" for none), createDate}; "postLike" {postId, userId,
 * createDate}; "postComment" {id, postId, userId, content, parentId (0, or the top comment replied under),
 * bevaluated (the user replied to, 0 for none), createDate}.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.row;

public class FriendsArea {
    private final Store store;

    FriendsArea(BackendServer s) {
        store = s.store;
        s.on("friends/release", req -> {
            int userId = Store.num(req.user().get("id"));
            String type = "2".equals(req.str("type")) ? "2" : "1";
            List<String> media = new ArrayList<>(req.files("imagle"));
            List<String> cover = req.files("shipin");
            if ("2".equals(type) && media.isEmpty() && !cover.isEmpty()) {
                media.add(cover.get(0));
                cover = new ArrayList<>();
            }
            String content = req.has("content") ? req.str("content").trim() : "";
            if ("2".equals(type) && media.isEmpty()) {
                throw new BackendServer.Fail("请选择视频");
            }
            if (content.isEmpty() && media.isEmpty()) {
                throw new BackendServer.Fail("请输入内容");
            }
            store.insert("post", row("userId", userId, "content", content, "type", type, "imgArr", media,
                    "shipin", cover.isEmpty() ? "" : cover.get(0), "createDate", Store.now()));
            req.msg = "发布成功";
            return null;
        });
        s.on("friends/myReleaseList", req -> {
            List<Map<String, Object>> posts;
            if ("1".equals(req.str("type"))) {
                int userId = Store.num(req.user().get("id"));
                posts = store.where("post", p -> Store.is(p.get("userId"), userId));
            } else {
                posts = store.table("post");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : req.page(Store.newest(posts, "createDate"))) {
                out.add(post(store, p, req.userId()));
            }
            return out;
        });
        s.on("friends/details", req -> {
            Map<String, Object> p = post(req);
            int postId = Store.num(p.get("id"));
            Map<String, Object> out = post(store, p, req.userId());
            out.put("nickName", out.remove("nickname"));
            out.put("headImg", out.remove("headimagle"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : Store.newest(store.where("postComment", c -> Store.is(c.get("postId"), postId) && Store.num(c.get("parentId")) == 0), "createDate")) {
                int commentId = Store.num(c.get("id"));
                List<Map<String, Object>> replies = new ArrayList<>();
                for (Map<String, Object> r : store.where("postComment", r -> Store.is(r.get("parentId"), commentId))) {
                    replies.add(row("id", r.get("id"), "commentator", r.get("userId"), "commentatornickname", name(r.get("userId")),
                            "bevaluated", r.get("bevaluated"), "bevaluatednickname", name(r.get("bevaluated")),
                            "content", r.get("content"), "createdate", r.get("createDate")));
                }
                list.add(row("id", commentId, "commentator", c.get("userId"), "commentatornickname", name(c.get("userId")),
                        "headimagle", head(c.get("userId")), "createdate", c.get("createDate"), "content", c.get("content"), "erjilist", replies));
            }
            out.put("list", list);
            req.msg = "获取成功";
            return out;
        });
        s.on("friends/comment", req -> {
            int userId = Store.num(req.user().get("id"));
            int postId = Store.num(post(req).get("id"));
            String content = req.need("content", "请输入评论内容");
            int parentId = 0;
            int bevaluated = req.integer("bevaluated", 0);
            if (req.has("replymessageId")) {
                Map<String, Object> parent = store.find("postComment", req.integer("replymessageId", 0));
                if (parent == null || !Store.is(parent.get("postId"), postId)) {
                    throw new BackendServer.Fail("评论不存在");
                }
                parentId = Store.num(parent.get("parentId")) == 0 ? Store.num(parent.get("id")) : Store.num(parent.get("parentId"));
                if (bevaluated == 0) {
                    bevaluated = Store.num(parent.get("userId"));
                }
            }
            store.insert("postComment", row("postId", postId, "userId", userId, "content", content, "parentId", parentId,
                    "bevaluated", bevaluated, "createDate", Store.now()));
            req.msg = parentId == 0 ? "评论成功" : "回复成功";
            return null;
        });
        s.on("friends/giveThumbsUp", req -> {
            int userId = Store.num(req.user().get("id"));
            int postId = Store.num(post(req).get("id"));
            Store.Where mine = l -> Store.is(l.get("postId"), postId) && Store.is(l.get("userId"), userId);
            if (store.delete("postLike", mine) == 0) {
                store.insert("postLike", row("postId", postId, "userId", userId, "createDate", Store.now()));
                req.msg = "点赞成功";
            } else {
                req.msg = "已取消点赞";
            }
            return null;
        });
        s.on("friends/dianzan", req -> {
            int postId = req.integer("informationId", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : Store.newest(store.where("postLike", l -> Store.is(l.get("postId"), postId)), "createDate")) {
                out.add(row("id", l.get("userId"), "nickName", name(l.get("userId")), "headImg", head(l.get("userId")),
                        "createDate", l.get("createDate")));
            }
            return req.page(out);
        });
        s.on("friends/delete", req -> {
            int userId = Store.num(req.user().get("id"));
            Map<String, Object> p = post(req);
            if (!Store.is(p.get("userId"), userId)) {
                throw new BackendServer.Fail("只能删除自己发布的内容");
            }
            int postId = Store.num(p.get("id"));
            store.table("post").remove(p);
            store.delete("postLike", l -> Store.is(l.get("postId"), postId));
            store.delete("postComment", c -> Store.is(c.get("postId"), postId));
            req.msg = "删除成功";
            return null;
        });
    }

    /** The post as the feeds (GuangGaoQuanListBean, AppHomeBean.guanggaoquan) read it, for that user. */
    static Map<String, Object> post(Store store, Map<String, Object> p, int userId) {
        int postId = Store.num(p.get("id"));
        Map<String, Object> author = store.find("user", Store.num(p.get("userId")));
        Map<String, Object> out = Store.pick(p, "id", "userId", "content", "type", "shipin", "createDate");
        out.put("nickname", author == null ? "" : author.get("nickName"));
        out.put("headimagle", author == null ? "" : author.get("headImg"));
        out.put("imagle1", p.get("imgArr"));
        out.put("dianzan", store.count("postLike", l -> Store.is(l.get("postId"), postId)));
        out.put("pinglun", store.count("postComment", c -> Store.is(c.get("postId"), postId)));
        boolean liked = userId != 0 && store.first("postLike", l -> Store.is(l.get("postId"), postId) && Store.is(l.get("userId"), userId)) != null;
        out.put("yidianzan", liked ? "1" : "0");
        return out;
    }

    private Map<String, Object> post(Req req) throws BackendServer.Fail {
        Map<String, Object> p = store.find("post", req.integer("informationId", 0));
        if (p == null) {
            throw new BackendServer.Fail("该内容已删除");
        }
        return p;
    }

    private Object name(Object userId) {
        Map<String, Object> user = store.find("user", Store.num(userId));
        return user == null ? "" : user.get("nickName");
    }

    private Object head(Object userId) {
        Map<String, Object> user = store.find("user", Store.num(userId));
        return user == null ? "" : user.get("headImg");
    }
}
