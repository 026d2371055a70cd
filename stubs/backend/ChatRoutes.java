/*
 * Part of the backend stand-in (see Backend): the calls of a channel's chat (the messages
 * themselves go through the IM stand-in in the app): the members of a channel, @all used in a
 * server (AT_ALL rows: server_id, uid), and joining a channel's group by the link or id that an
 * invite message or the chat's join button carries. A channel's group is its server's: a member of
 * the server is in it, anyone else gets code 412 (join the server first); a server's invite link
 * (its id) makes the caller a member. A sub group (SUB_GROUPS rows: server_id, name, avatar, link;
 * its members SUB_GROUP_MEMBERS rows: group_id, uid) is shown and joined by its share link, and
 * its members are listed as a small group's (biz 2) by its IM group id.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {
    static final String AT_ALL = "at_all";
    static final String SUB_GROUPS = "sub_groups";
    static final String SUB_GROUP_MEMBERS = "sub_group_members";

    private ChatRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;
        Store.Table users = s.table(Store.USERS);
        Store.Table members = s.table(Store.MEMBERS);
        Store.Table channels = s.table(Store.CHANNELS);
        Store.Table servers = s.table(Store.CIRCLES);
        Store.Table atAll = s.table(AT_ALL);
        Store.Table subGroups = s.table(SUB_GROUPS);
        Store.Table subGroupMembers = s.table(SUB_GROUP_MEMBERS);

        b.route("GET", "/circle/v1/channel/members", c -> {
            c.session();
            // a small group (biz 2) keyed by a sub group's IM group id has that sub group's members
            Map<String, Object> sub = c.intParam("biz", 0) == 2 ? subGroups.first("im_group_id", c.need("channel_id")) : null;
            Map<String, Object> channel = sub != null ? sub : channels.get(c.need("channel_id"));
            if (channel == null) throw new Backend.Fail(404, "频道不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : sub != null ? subGroupMembers.where("group_id", sub.get("id")) : members.where("server_id", channel.get("server_id"))) {
                Map<String, Object> user = users.get(String.valueOf(m.get("uid")));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("uid", m.get("uid"));
                v.put("uname", user == null ? "" : user.get("nickname"));
                Object card = m.get("nickname");
                v.put("nickname", card == null || card.toString().isEmpty() ? null : card);
                v.put("avatar", user == null ? "" : user.get("avatar"));
                rows.add(v);
            }
            String cursor = c.param("cursor");
            int from = cursor == null || cursor.isBlank() ? 0 : Integer.parseInt(cursor);
            int to = Math.min(rows.size(), from + c.intParam("limit", 20));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("members", new ArrayList<>(rows.subList(Math.min(from, to), to)));
            page.put("next_cursor", to < rows.size() ? String.valueOf(to) : null);
            return page;
        });

        b.route("POST", "/circle/v1/server/at_succ", c -> {
            String server = c.need("server_id");
            Map<String, Object> used = new LinkedHashMap<>();
            used.put("server_id", server);
            used.put("uid", c.user().get("id"));
            atAll.insert(used);
            return Map.of("used_times", atAll.where("server_id", server).size());
        });

        b.route("GET", "/server/v1/group/share_link_info", c -> {
            c.session();
            Map<String, Object> group = subGroups.first("link", c.need("link"));
            if (group == null) throw new Backend.Fail(404, "群组不存在");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("name", group.get("name"));
            v.put("avatar", group.get("avatar"));
            v.put("member_count", subGroupMembers.where("group_id", group.get("id")).size());
            v.put("im_group_id", group.get("im_group_id"));
            return v;
        });

        b.route("POST", "/server/v1/group/join", c -> {
            String uid = (String) c.user().get("id");
            String link = c.need("link");
            Map<String, Object> group = subGroups.first("link", link);
            if (group != null) {
                if (subGroupMembers.where("group_id", group.get("id")).stream().noneMatch(m -> uid.equals(m.get("uid")))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("group_id", group.get("id"));
                    m.put("uid", uid);
                    subGroupMembers.insert(m);
                }
                return null;
            }
            String id = link.substring(Math.max(link.lastIndexOf('/'), link.lastIndexOf('=')) + 1);
            Map<String, Object> channel = channels.get(id);
            Object server = channel != null ? channel.get("server_id") : servers.get(id) != null ? id : null;
            if (server == null) throw new Backend.Fail(404, "群组不存在");
            boolean member = members.where("server_id", server).stream().anyMatch(m -> uid.equals(m.get("uid")));
            if (member) return null;
            if (channel != null) throw new Backend.Fail(412, "请先加入服务器");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("server_id", server);
            m.put("uid", uid);
            m.put("nickname", "");
            members.insert(m);
            return null;
        });
    }
}
