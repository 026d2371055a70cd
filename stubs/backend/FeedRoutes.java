/*
 * Part of the backend stand-in (see Backend): the feed. Posts (POSTS) keep their author, server,
 * channel, title, text, pictures, video and link as sent; comments (COMMENTS) keep the post
 * (topic_id), the parent comment (pid), the comment replied to and the author; likes (LIKES) keep
 * the user and the liked object (object_type 1: a post, 2: a comment); asks (ASKS: "I want to know
 * too" on a question) keep the user and the post.
 * Counts and the caller's flags are worked out from these rows on each answer.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes {
    static final String ASKS = "asks";
    static final String RED_DOTS = "red_dots";
    static final String PUBLISH_TIPS = "publish_tips";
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

        // A server's posts, or a user's, or one circle channel's ("0": all of them), newest first or,
        // with order_type 1, most liked first; a page at a time. The server's pinned posts come apart.
        b.route("GET", "/feed/v2/activities", c -> {
            String server = c.param("server_id");
            List<Map<String, Object>> found = find(s, c, c.param("circle_channel_id"), false);
            List<Map<String, Object>> list = page(s, c, found, c.intParam("limit", 20));
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> post : posts.where("server_id", server)) {
                if (Boolean.TRUE.equals(post.get("is_top"))) top.add(view(s, post, c.session().uid));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("activities", list);
            page.put("activitys", list);
            page.put("top_activities", top);
            page.put("top_activitys", top);
            return page;
        });

        // The video posts of a circle channel or a user, in the same order and pages.
        b.route("GET", "/feed/v3/activities", c ->
                Map.of("activities", page(s, c, find(s, c, c.param("circle_channel_id"), true), c.intParam("limit", 10))));

        // The new-post tip of a server's post area (biz_type "dynamic") was seen by the caller.
        b.route("PUT", "/circle/v1/red_dot", c -> {
            Map<String, Object> seen = new LinkedHashMap<>();
            seen.put("uid", uid(c));
            seen.put("biz_type", value(c.param("biz_type")));
            seen.put("red_dot_id", value(c.param("red_dot_id")));
            seen.put("server_id", value(c.param("server_id")));
            seen.put("seen_at", System.currentTimeMillis() / 1000);
            s.table(RED_DOTS).insert(seen);
            return null;
        });

        // A post's detail actions: share, favourite, pin, essence, recommend, visibility, its circle channel.
        b.route("GET", "/feed/v1/activity/outside_share_link", c -> {
            Map<String, Object> post = post(posts, c.need("activity_id"));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("outside_share_link", "daoke://page?type=dynamic_detail&dynamicid=" + post.get("id"));
            share.put("title", value((String) post.get("title")).isEmpty() ? post.get("content") : post.get("title"));
            share.put("subtitle", user(s, post.get("uid")).get("nickname"));
            Object pictures = post.get("pictures");
            share.put("picture", pictures instanceof List && !((List<?>) pictures).isEmpty() ? ((List<?>) pictures).get(0) : "");
            return share;
        });

        b.route("POST", "/feed/v1/activity/favorites", c -> {
            String id = (String) post(posts, c.need("activity_id")).get("id");
            if (favorite(s, uid(c), id) == null) {
                Map<String, Object> favorite = new LinkedHashMap<>();
                favorite.put("uid", uid(c));
                favorite.put("activity_id", id);
                s.table(Store.FAVORITES).insert(favorite);
            }
            return null;
        });

        b.route("POST", "/feed/v1/circle/activity/top", c -> flag(posts, c, "is_top", true));
        b.route("DELETE", "/feed/v1/circle/activity/top", c -> flag(posts, c, "is_top", false));
        b.route("PUT", "/feed/v1/activity/essence", c -> flag(posts, c, "is_essence", Boolean.parseBoolean(c.need("essence"))));
        b.route("PUT", "/feed/v1/activity/recommend", c ->
                flag(posts, c, "is_recommend", Boolean.parseBoolean(c.need("is_recommend"))));
        b.route("POST", "/feed/v1/circle/activity/set_visible", c -> flag(posts, c, "visible", c.intParam("visible", 0)));

        b.route("PUT", "/feed/v1/circle/activity/modify_belongs_circle_channel", c -> {
            Map<String, Object> post = post(posts, c.need("activity_id"));
            if (!c.need("old_circle_channel_id").equals(value((String) post.get("channel_id")))) {
                throw new Backend.Fail(400, "动态已不在该频道");
            }
            post.put("channel_id", c.need("new_circle_channel_id"));
            return null;
        });

        // A link in a post: a post link (dynamicid) opens that post, an invite (server id) its server, else a page.
        b.route("GET", "/feed/v1/activity/check_link", c -> {
            String link = c.need("link");
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("allow", true);
            java.util.regex.Matcher post = java.util.regex.Pattern.compile("dynamicid=(\\w+)").matcher(link);
            Map<String, Object> server = s.table(Store.CIRCLES).get(link.substring(link.lastIndexOf('/') + 1));
            if (post.find()) {
                check.put("link_type", 3);
                check.put("id", post.group(1));
            } else if (server != null) {
                check.put("link_type", 2);
                check.put("server_id", server.get("id"));
                check.put("join_server", 2);
            } else {
                check.put("link_type", 1);
            }
            return check;
        });

        // The publish page: the server's topics a post may name (ZoneRoutes' TOPICS), and the tip over
        // the page (PUBLISH_TIPS: server_id, desc, inner_desc, picture, topic_id, topic), is_tip only
        // where the server has one.
        b.route("GET", "/server/v1/server/topic", c -> Map.of("data", s.table(ZoneRoutes.TOPICS).where("server_id", c.need("server_id"))));
        b.route("GET", "/feed/v1/activity/tip", c -> {
            Map<String, Object> tip = s.table(PUBLISH_TIPS).first("server_id", c.need("server_id"));
            Map<String, Object> v = tip == null ? new LinkedHashMap<>() : new LinkedHashMap<>(tip);
            v.put("is_tip", tip != null);
            return v;
        });

        // Who liked a post (object_type 1) or a comment (2), newest first after the cursor (a like's id).
        b.route("GET", "/feed/v1/like/page", c -> {
            List<Map<String, Object>> liked = likesOf(s, c.need("object_id"), c.need("object_type"));
            String cursor = value(c.param("cursor"));
            List<Map<String, Object>> users = new ArrayList<>();
            for (int i = liked.size() - 1; i >= 0 && users.size() < c.intParam("limit", 20); i--) {
                Map<String, Object> like = liked.get(i);
                if (!cursor.isEmpty() && Long.parseLong((String) like.get("id")) >= Long.parseLong(cursor)) continue;
                users.add(user(s, like.get("uid")));
            }
            return Map.of("users", users);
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
            return Map.of("object_id", id);
        });

        b.route("DELETE", "/feed/v1/like", c -> {
            Map<String, Object> like = like(s, uid(c), c.need("object_id"), c.need("object_type"));
            if (like != null) likes.remove((String) like.get("id"));
            return Map.of("object_id", c.need("object_id"));
        });

        // "I want to know too" on a question post, and taking it back.
        b.route("POST", "/feed/v1/activity/ask_same", c -> {
            String id = existing(posts, c.need("activity_id"));
            if (askOf(s, uid(c), id) == null) s.table(ASKS).insert(row(uid(c), id));
            return Map.of("object_id", id);
        });

        b.route("DELETE", "/feed/v1/activity/ask_same", c -> {
            String id = c.need("activity_id");
            Map<String, Object> ask = askOf(s, uid(c), id);
            if (ask != null) s.table(ASKS).remove((String) ask.get("id"));
            return Map.of("object_id", id);
        });

        b.route("POST", "/feed/v1/comment", c -> {
            if (posts.get(c.need("topic_id")) == null) throw new Backend.Fail(404, "动态不存在或已删除");
            String content = c.need("content");
            if (content.isBlank()) throw new Backend.Fail(400, "评论内容不能为空");
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("topic_id", c.need("topic_id"));
            comment.put("uid", uid(c));
            comment.put("content", content);
            // A reply names the comment it answers (replied_id) and the top-level comment it sits under (pid);
            // either one sent gives the other.
            String pid = value(c.param("pid"));
            String repliedId = value(c.param("replied_id"));
            Map<String, Object> replied = repliedId.isEmpty() ? null : comments.get(repliedId);
            if (pid.isEmpty() && replied != null) pid = value((String) replied.get("pid")).isEmpty() ? repliedId : (String) replied.get("pid");
            comment.put("pid", pid);
            comment.put("replied_id", repliedId.isEmpty() ? pid : repliedId);
            comment.put("picture", value(c.param("picture")));
            comment.put("created_at", System.currentTimeMillis() / 1000);
            comments.insert(comment);
            return comment(s, comment, uid(c));
        });

        b.route("DELETE", "/feed/v1/comment", c -> {
            Map<String, Object> comment = comments.get(c.need("id"));
            if (comment == null || !uid(c).equals(comment.get("uid"))) throw new Backend.Fail(404, "评论不存在");
            comments.remove((String) comment.get("id"));
            // The deleted comment's id and the comments its post has left.
            return Map.of("id", comment.get("id"), "total", comments.where("topic_id", comment.get("topic_id")).size());
        });

        // Pinning a comment on the post (opr 1) or taking the pin off (2), by the post's author.
        b.route("POST", "/feed/v1/comment/pin", c -> {
            Map<String, Object> comment = comments.get(c.need("comment_id"));
            if (comment == null || !c.need("activity_id").equals(comment.get("topic_id"))) throw new Backend.Fail(404, "评论不存在");
            own(posts, c, c.need("activity_id"));
            comment.put("is_top", c.intParam("opr", 1) == 1);
            return Map.of();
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
                Map<String, Object> v = comment(s, comment, c.session().uid);
                // a comment comes with its replies
                if (pid.isEmpty()) v.put("childs", comments.where("pid", comment.get("id")).stream().map(r -> comment(s, r, c.session().uid)).toList());
                list.add(v);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pid", pid);
            page.put("comments", list);
            return page;
        });
    }

    /** True when the post names the topic among its topic_ids (a list or a comma-separated text), or no topic is asked for. */
    static boolean hasTopic(Map<String, Object> post, Object topic) {
        if (topic == null || String.valueOf(topic).isEmpty()) return true;
        Object ids = post.get("topic_ids");
        List<?> list = ids instanceof List ? (List<?>) ids : List.of(String.valueOf(ids).split(","));
        return list.stream().anyMatch(id -> String.valueOf(id).equals(String.valueOf(topic)));
    }

    /** The id of a post that exists, else code 404. */
    private static String existing(Store.Table posts, String id) {
        if (posts.get(id) == null) throw new Backend.Fail(404, "动态不存在或已删除");
        return id;
    }

    /** The caller's "I want to know too" on the post, or null. */
    private static Map<String, Object> askOf(Store s, String uid, Object postId) {
        for (Map<String, Object> row : s.table(ASKS).where("object_id", postId)) {
            if (uid.equals(row.get("uid"))) return row;
        }
        return null;
    }

    private static Map<String, Object> row(String uid, String postId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("object_id", postId);
        return row;
    }

    /** The posts a list asks for (server_id, user_id, circle_channel_id, videos only), in its order_type. */
    private static List<Map<String, Object>> find(Store s, Call c, String channel, boolean videos) {
        String server = c.param("server_id");
        String user = c.param("user_id");
        List<Map<String, Object>> all = s.table(Store.POSTS).all();
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> post = all.get(i);
            if (server != null && !server.isEmpty() && !server.equals(post.get("server_id"))) continue;
            if (user != null && !user.isEmpty() && !user.equals(post.get("uid"))) continue;
            if (channel != null && !channel.isEmpty() && !"0".equals(channel) && !channel.equals(post.get("channel_id"))) continue;
            if (videos && value((String) post.get("video")).isEmpty()) continue;
            if (!hasTopic(post, c.param("topic_id"))) continue;
            found.add(post);
        }
        if ("1".equals(c.param("order_type"))) {
            found.sort((x, y) -> likesOf(s, y.get("id"), "1").size() - likesOf(s, x.get("id"), "1").size());
        }
        return found;
    }

    /** One page of the posts as the app reads them: after sort_id (the previous page's last post), else by page. */
    private static List<Map<String, Object>> page(Store s, Call c, List<Map<String, Object>> found, int limit) {
        String after = c.param("sort_id");
        int from = (Math.max(1, c.intParam("page", 1)) - 1) * limit;
        if (after != null && !after.isEmpty()) {
            from = 0;
            while (from < found.size() && !after.equals(found.get(from).get("id"))) from++;
            from = Math.min(found.size(), from + 1);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + limit); i++) {
            list.add(view(s, found.get(i), c.session().uid));
        }
        return list;
    }

    private static Map<String, Object> post(Store.Table posts, String id) {
        Map<String, Object> post = posts.get(id);
        if (post == null) throw new Backend.Fail(420, "动态不存在或已删除");
        return post;
    }

    /** Sets one of a post's flags (pinned, essence, recommended, visibility) for the caller. */
    private static Object flag(Store.Table posts, Call c, String key, Object value) {
        uid(c);
        post(posts, c.need("activity_id")).put(key, value);
        return null;
    }

    private static Map<String, Object> favorite(Store s, String uid, Object id) {
        return s.table(Store.FAVORITES).where("activity_id", id).stream()
                .filter(f -> uid.equals(f.get("uid"))).findFirst().orElse(null);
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
        // topic_ids comes as comma-separated text and is kept as the list the app reads
        String topics = c.param("topic_ids");
        if (topics != null) post.put("topic_ids", topics.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(topics.split(","))));
        // media_type as the lists read it: 2 a video, 1 pictures, 0 text alone
        Object pictures = post.get("pictures");
        boolean hasPictures = pictures instanceof List && !((List<?>) pictures).isEmpty();
        post.put("media_type", !value((String) post.get("video")).isEmpty() ? 2 : hasPictures ? 1 : 0);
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
        List<Map<String, Object>> asks = s.table(ASKS).where("object_id", post.get("id"));
        v.put("ask_count", asks.size());
        v.put("is_ask", asks.stream().anyMatch(a -> a.get("uid").equals(caller)));
        v.put("favorites_count", s.table(Store.FAVORITES).where("activity_id", post.get("id")).size());
        v.put("is_favorite", caller != null && favorite(s, caller, post.get("id")) != null);
        Map<String, Object> channel = s.table(ServerRoutes.CIRCLE_CHANNELS).get((String) post.get("channel_id"));
        v.put("circle_channel", channel);
        return v;
    }

    private static Map<String, Object> comment(Store s, Map<String, Object> comment, String caller) {
        Map<String, Object> v = new LinkedHashMap<>(comment);
        v.put("user", user(s, comment.get("uid")));
        List<Map<String, Object>> liked = likesOf(s, comment.get("id"), "2");
        v.put("like_count", liked.size());
        v.put("is_like", liked.stream().anyMatch(l -> l.get("uid").equals(caller)));
        v.put("child_count", s.table(Store.COMMENTS).where("pid", comment.get("id")).size());
        // a comment without a picture is answered without one
        if (value((String) v.get("picture")).isEmpty()) v.remove("picture");
        return v;
    }
}
