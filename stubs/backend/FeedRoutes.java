/*
 * Part of the backend stand-in (see Backend): the feed. Posts (POSTS) keep their author, server,
 * channel, title, text, pictures, video and link as sent; comments (COMMENTS) keep the post
 * (topic_id), the parent comment (pid), the comment replied to and the author; likes (LIKES) keep
 * the user and the liked object (object_type 1: a post, 2: a comment). Counts and the caller's
 * "liked" flags are worked out from these rows on each answer.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes {
    private static final String[] POST_FIELDS = {"server_id", "channel_id", "title", "content", "video",
            "video_thumbnail", "content_link", "topic_ids"};

    private FeedRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;
        Store.Table posts = s.table(Store.POSTS);
        Store.Table comments = s.table(Store.COMMENTS);
        Store.Table likes = s.table(Store.LIKES);

        b.route("POST", "/feed/v1/activity", c -> {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("uid", c.session().uid);
            fill(post, c);
            post.put("created_at", System.currentTimeMillis() / 1000);
            posts.insert(post);
            return view(s, post, c.session().uid);
        });

        b.route("PUT", "/feed/v1/activity", c -> {
            Map<String, Object> post = own(posts, c, c.need("activity_id"));
            fill(post, c);
            post.put("edited_at", System.currentTimeMillis() / 1000);
            return view(s, post, c.session().uid);
        });

        b.route("DELETE", "/feed/v1/activity", c -> {
            Map<String, Object> post = own(posts, c, c.need("id"));
            posts.remove((String) post.get("id"));
            return null;
        });

        b.route("GET", "/feed/v1/activity/detail", c -> {
            Map<String, Object> post = posts.get(c.need("activity_id"));
            if (post == null) throw new Backend.Fail(404, "动态不存在或已删除");
            return view(s, post, c.session().uid);
        });

        // A server's posts, or a user's, newest first, a page at a time.
        b.route("GET", "/feed/v2/activities", c -> {
            String server = c.param("server_id");
            String user = c.param("user_id");
            int limit = c.intParam("limit", 20);
            int page = Math.max(1, c.intParam("page", 1));
            List<Map<String, Object>> all = posts.all();
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> post = all.get(i);
                if (server != null && !server.isEmpty() && !server.equals(post.get("server_id"))) continue;
                if (user != null && !user.isEmpty() && !user.equals(post.get("uid"))) continue;
                found.add(post);
            }
            // sort_id, when sent, is the last post of the previous page; else page counts pages.
            String after = c.param("sort_id");
            int from = (page - 1) * limit;
            if (after != null && !after.isEmpty()) {
                from = 0;
                while (from < found.size() && !after.equals(found.get(from).get("id"))) from++;
                from = Math.min(found.size(), from + 1);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = from; i < Math.min(found.size(), from + limit); i++) {
                list.add(view(s, found.get(i), c.session().uid));
            }
            return Map.of("activitys", list);
        });

        b.route("POST", "/feed/v1/like", c -> {
            String uid = uid(c);
            String id = c.need("object_id");
            String type = c.need("object_type");
            if (like(s, uid, id, type) == null) {
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("uid", uid);
                like.put("object_id", id);
                like.put("object_type", type);
                like.put("created_at", System.currentTimeMillis() / 1000);
                likes.insert(like);
            }
            return null;
        });

        b.route("DELETE", "/feed/v1/like", c -> {
            Map<String, Object> like = like(s, uid(c), c.need("object_id"), c.need("object_type"));
            if (like != null) likes.remove((String) like.get("id"));
            return null;
        });

        b.route("POST", "/feed/v1/comment", c -> {
            if (posts.get(c.need("topic_id")) == null) throw new Backend.Fail(404, "动态不存在或已删除");
            String content = c.need("content");
            if (content.isBlank()) throw new Backend.Fail(400, "评论内容不能为空");
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("topic_id", c.need("topic_id"));
            comment.put("uid", uid(c));
            comment.put("content", content);
            comment.put("pid", value(c.param("pid")));
            comment.put("replied_id", value(c.param("replied_id")));
            comment.put("picture", value(c.param("picture")));
            comment.put("created_at", System.currentTimeMillis() / 1000);
            comments.insert(comment);
            return comment(s, comment, uid(c));
        });

        b.route("DELETE", "/feed/v1/comment", c -> {
            Map<String, Object> comment = comments.get(c.need("id"));
            if (comment == null || !uid(c).equals(comment.get("uid"))) throw new Backend.Fail(404, "评论不存在");
            comments.remove((String) comment.get("id"));
            return null;
        });

        // The dynamic helper: what others did to the caller's posts and comments (likes, comments, replies),
        // newest first, paged after the key sent as sort_id.
        b.route("GET", "/feed/v2/activity_helper/page", c -> {
            String uid = uid(c);
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map<String, Object> post : posts.where("uid", uid)) {
                for (Map<String, Object> like : likesOf(s, post.get("id"), "1")) {
                    if (!uid.equals(like.get("uid"))) events.add(helperEvent(s, "like" + like.get("id"), like, 1, "赞了你的动态", post, ""));
                }
            }
            for (Map<String, Object> comment : comments.all()) {
                Map<String, Object> post = posts.get((String) comment.get("topic_id"));
                if (post == null) continue;
                Map<String, Object> replied = comments.get(String.valueOf(comment.get("replied_id")));
                if (replied == null && comment.get("pid") != null) replied = comments.get(String.valueOf(comment.get("pid")));
                boolean mine = replied == null ? uid.equals(post.get("uid")) : uid.equals(replied.get("uid"));
                if (mine && !uid.equals(comment.get("uid"))) {
                    events.add(helperEvent(s, "comment" + comment.get("id"), comment, replied == null ? 2 : 5,
                            (replied == null ? "评论了你的动态：" : "回复了你的评论：") + comment.get("content"), post, (String) comment.get("id")));
                }
                if (!uid.equals(comment.get("uid"))) continue;
                for (Map<String, Object> like : likesOf(s, comment.get("id"), "2")) {
                    if (!uid.equals(like.get("uid"))) events.add(helperEvent(s, "like" + like.get("id"), like, 4, "赞了你的评论", post, (String) comment.get("id")));
                }
            }
            events.sort((x, y) -> Long.compare((Long) y.get("created_at"), (Long) x.get("created_at")));
            String after = c.param("sort_id");
            int from = 0;
            for (int i = 0; i < events.size() && after != null && !after.isEmpty(); i++) {
                if (after.equals(events.get(i).get("key"))) from = i + 1;
            }
            int limit = c.intParam("limit", 20);
            return Map.of("list", new ArrayList<>(events.subList(Math.min(from, events.size()), Math.min(from + limit, events.size()))));
        });

        // A post's top-level comments (pid empty) or one comment's replies, oldest first after the cursor.
        b.route("GET", "/feed/v1/comment/page", c -> {
            String topic = c.need("topic_id");
            String pid = value(c.param("pid"));
            String cursor = value(c.param("cursor"));
            int limit = c.intParam("limit", 20);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> comment : comments.where("topic_id", topic)) {
                if (!pid.equals(comment.get("pid"))) continue;
                if (!cursor.isEmpty() && Long.parseLong((String) comment.get("id")) <= Long.parseLong(cursor)) continue;
                if (list.size() == limit) break;
                list.add(comment(s, comment, c.session().uid));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pid", pid);
            page.put("comments", list);
            return page;
        });
    }

    private static String uid(Call c) {
        return (String) c.user().get("id");
    }

    private static String value(String v) {
        return v == null ? "" : v;
    }

    private static void fill(Map<String, Object> post, Call c) {
        for (String field : POST_FIELDS) {
            if (c.param(field) != null) post.put(field, c.param(field));
        }
        if (c.params.containsKey("pictures[]")) post.put("pictures", new ArrayList<>(c.params.get("pictures[]")));
    }

    private static Map<String, Object> own(Store.Table posts, Call c, String id) {
        Map<String, Object> post = posts.get(id);
        if (post == null || !uid(c).equals(post.get("uid"))) throw new Backend.Fail(404, "动态不存在或已删除");
        return post;
    }

    private static Map<String, Object> like(Store s, String uid, String id, String type) {
        return likesOf(s, id, type).stream().filter(l -> uid.equals(l.get("uid"))).findFirst().orElse(null);
    }

    private static Map<String, Object> user(Store s, Object uid) {
        Map<String, Object> user = s.table(Store.USERS).get(String.valueOf(uid));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", uid);
        v.put("nickname", user == null ? "" : user.get("nickname"));
        v.put("avatar", user == null ? "" : user.get("avatar"));
        v.put("gender", 0);
        v.put("signature", "");
        v.put("is_master", false);
        return v;
    }

    /** A dynamic helper entry as the app reads it (DynamicHelperItem); link_data is JSON, as the app parses it. */
    private static Map<String, Object> helperEvent(Store s, String key, Map<String, Object> row, int type, String text,
                                                   Map<String, Object> post, String commentId) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("key", key);
        Object at = row.get("created_at");
        v.put("created_at", at instanceof Number ? ((Number) at).longValue() : 0L);
        v.put("event_type", type);
        v.put("event", text);
        v.put("link_data", "{\"activity_id\":\"" + post.get("id") + "\",\"comment_id\":\"" + commentId + "\"}");
        v.put("brief", post.get("content"));
        v.put("brief_type", 2);
        v.put("user", user(s, row.get("uid")));
        return v;
    }

    private static List<Map<String, Object>> likesOf(Store s, Object id, String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> like : s.table(Store.LIKES).where("object_id", id)) {
            if (type.equals(like.get("object_type"))) found.add(like);
        }
        return found;
    }

    /** A post as the app reads it (ActivityV1 and MineActivity): the row, its author, counts and the caller's flags. */
    private static Map<String, Object> view(Store s, Map<String, Object> post, String caller) {
        Map<String, Object> v = new LinkedHashMap<>(post);
        v.put("activity_id", post.get("id"));
        v.put("user", user(s, post.get("uid")));
        v.put("user_info", user(s, post.get("uid")));
        Map<String, Object> server = s.table(Store.CIRCLES).get((String) post.get("server_id"));
        v.put("server_name", server == null ? "" : server.get("name"));
        v.put("server_avatar", server == null ? "" : server.get("avatar"));
        List<Map<String, Object>> liked = likesOf(s, post.get("id"), "1");
        List<Map<String, Object>> likeUsers = new ArrayList<>();
        for (Map<String, Object> like : liked) likeUsers.add(user(s, like.get("uid")));
        v.put("like_count", liked.size());
        v.put("like_users", likeUsers);
        v.put("is_like", liked.stream().anyMatch(l -> l.get("uid").equals(caller)));
        v.put("comment_count", s.table(Store.COMMENTS).where("topic_id", post.get("id")).size());
        return v;
    }

    private static Map<String, Object> comment(Store s, Map<String, Object> comment, String caller) {
        Map<String, Object> v = new LinkedHashMap<>(comment);
        v.put("user", user(s, comment.get("uid")));
        List<Map<String, Object>> liked = likesOf(s, comment.get("id"), "2");
        v.put("like_count", liked.size());
        v.put("is_like", liked.stream().anyMatch(l -> l.get("uid").equals(caller)));
        v.put("child_count", s.table(Store.COMMENTS).where("pid", comment.get("id")).size());
        return v;
    }
}
