/*
 * Part of the backend stand-in (see Backend): a server's home page (its "zone") and what opens from
 * it. A server's functions (SERVER_FUNCTIONS: server_id, name, icon, type, skip_url, and a
 * red_dot_id while something in it is new) and banners (SERVER_BANNERS: server_id, img, skipUrl)
 * go out with the server's page; a red dot stays until the user has seen it (FeedRoutes' red_dot).
 * Topics (TOPICS: server_id, topic, desc) count the posts that name them; wiki items (WIKI_ITEMS:
 * server_id, title, sub_title, block_name, image, link) are found by a keyword in their title, sub
 * title or block name.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ZoneRoutes {
    static final String SERVER_FUNCTIONS = "server_functions";
    static final String SERVER_BANNERS = "server_banners";
    static final String TOPICS = "topics";
    static final String WIKI_ITEMS = "wiki_items";

    private ZoneRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;
        Store.Table servers = s.table(Store.CIRCLES);

        b.route("GET", "/server/v1/page_tab", c -> {
            Map<String, Object> server = servers.get(c.need("server_id"));
            if (server == null) throw new Backend.Fail(404, "服务器不存在");
            Map<String, Object> page = ServerRoutes.page(s, server, c.session().uid);
            page.put("server_function", s.table(SERVER_FUNCTIONS).where("server_id", server.get("id")));
            page.put("banner_icons", s.table(SERVER_BANNERS).where("server_id", server.get("id")));
            return page;
        });

        // The unseen red dots of the server's functions of the types asked for.
        b.route("GET", "/circle/v1/track_point", c -> {
            String uid = c.session().uid;
            List<String> types = List.of(c.need("types").split(","));
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> function : s.table(SERVER_FUNCTIONS).where("server_id", c.param("server_id"))) {
                Object redDot = function.get("red_dot_id");
                if (redDot == null || !types.contains(String.valueOf(function.get("type"))) || seen(s, uid, redDot)) continue;
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("target_type", function.get("type"));
                point.put("red_dot_count", 1);
                point.put("red_dot_id", redDot);
                points.add(point);
            }
            return Map.of("list", points);
        });

        b.route("GET", "/server/v1/topic/detail", c -> {
            Map<String, Object> topic = s.table(TOPICS).get(c.need("topic_id"));
            if (topic == null) throw new Backend.Fail(404, "话题不存在");
            Map<String, Object> v = new LinkedHashMap<>(topic);
            List<Object> authors = new ArrayList<>();
            int posts = 0;
            for (Map<String, Object> post : s.table(Store.POSTS).all()) {
                if (!FeedRoutes.hasTopic(post, topic.get("id"))) continue;
                posts++;
                if (!authors.contains(post.get("uid"))) authors.add(post.get("uid"));
            }
            v.put("total_activity", posts);
            v.put("total_participate", authors.size());
            return v;
        });

        b.route("GET", "/server/v1/wiki/items", c -> {
            String keyword = c.param("keyword") == null ? "" : c.param("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> item : s.table(WIKI_ITEMS).where("server_id", c.need("server_id"))) {
                String text = item.get("title") + " " + item.get("sub_title") + " " + item.get("block_name");
                if (keyword.isEmpty() || text.contains(keyword)) found.add(item);
            }
            String cursor = c.param("cursor");
            int from = cursor == null || cursor.isBlank() ? 0 : Integer.parseInt(cursor);
            int to = Math.min(found.size(), from + c.intParam("limit", 20));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("items", new ArrayList<>(found.subList(Math.min(from, to), to)));
            page.put("next_cursor", to < found.size() ? String.valueOf(to) : "");
            return page;
        });
    }

    private static boolean seen(Store s, String uid, Object redDot) {
        for (Map<String, Object> row : s.table(FeedRoutes.RED_DOTS).where("red_dot_id", redDot)) {
            if (String.valueOf(row.get("uid")).equals(uid)) return true;
        }
        return false;
    }
}
