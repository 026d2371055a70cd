/*
 * Part of the backend stand-in (see Backend): the endpoints of servers ("circles") and what they
 * hold. A server row keeps name, avatar, background, overview and its owner; membership rows
 * (MEMBERS) keep server_id, uid, the member's nickname and notify level; identity groups keep their
 * members' uids; channels, their categories and the post area's circle channels are rows that point
 * at their server; a channel's IM group id (group_id) is its own id. Invite codes and links are
 * the server's id.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServerRoutes {
    static final String CIRCLE_CHANNELS = "circle_channels";
    static final String SERVER_BLACKLIST = "server_blacklist";
    static final String BANS = "bans";
    /** The robots one can add (user_id, nickname, avatar, description) and the ones in each server (server_id, user_id). */
    static final String ROBOTS = "robots";
    static final String SERVER_ROBOTS = "server_robots";
    /** Applications for a server's official certification (server_id, uid, description). */
    static final String AUTH_APPLIES = "auth_applies";
    /** The clock-in robot's records: a member clocked in to a server on a day (server_id, uid, day). */
    static final String CLOCKINS = "clockins";
    /** A server's official welfare items (server_id, title, description, cover_image, url, url_type). */
    static final String WELFARE = "welfare";

    private ServerRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;
        Store.Table servers = s.table(Store.CIRCLES);
        Store.Table members = s.table(Store.MEMBERS);
        Store.Table users = s.table(Store.USERS);
        Store.Table groups = s.table(Store.IDENTITY_GROUPS);
        Store.Table channels = s.table(Store.CHANNELS);
        Store.Table categories = s.table(Store.CATEGORIES);
        Store.Table circleChannels = s.table(CIRCLE_CHANNELS);
        Store.Table blacklist = s.table(SERVER_BLACKLIST);
        Store.Table bans = s.table(BANS);

        b.route("POST", "/circle/v1/server", c -> {
            String uid = uid(c);
            Map<String, Object> server = new LinkedHashMap<>();
            server.put("name", c.need("name"));
            server.put("avatar", c.param("avatar"));
            server.put("background", c.param("background"));
            server.put("overview", "");
            server.put("template_type", c.intParam("template_type", 0));
            server.put("owner", uid);
            servers.insert(server);
            server.put("server_id", server.get("id"));
            join(members, server, uid);
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("server_id", server.get("id"));
            category.put("name", "文字频道");
            categories.insert(category);
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("server_id", server.get("id"));
            channel.put("category_id", category.get("id"));
            channel.put("name", "大厅");
            channel.put("type", 1);
            channels.insert(channel);
            channel.put("group_id", channel.get("id"));
            return page(s, server, uid);
        });

        // An application for the server's official certification, kept for review; the server comes back.
        b.route("POST", "/circle/v1/server/auth_apply", c -> {
            Map<String, Object> server = owner(c, servers, "server_id");
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("server_id", server.get("id"));
            apply.put("uid", uid(c));
            apply.put("description", c.need("description"));
            s.table(AUTH_APPLIES).insert(apply);
            return page(s, server, uid(c));
        });

        b.route("GET", "/circle/v1/server/search", c -> {
            String key = c.param("key");
            String id = c.param("sid");
            if (key != null && key.contains("/")) key = key.substring(key.lastIndexOf('/') + 1);
            Map<String, Object> server = servers.get(id != null && !id.isBlank() ? id : key);
            if (server == null) throw new Backend.Fail(404, "邀请码无效");
            String uid = c.session().uid;
            Map<String, Object> found = new LinkedHashMap<>(server);
            found.put("count", members.where("server_id", server.get("id")).size());
            found.put("is_join", member(members, server.get("id"), uid) != null);
            found.put("is_owner", server.get("owner").equals(uid));
            // the invite's sender: the server's owner, whose invite code is the server id
            Map<String, Object> owner = users.get(String.valueOf(server.get("owner")));
            Map<String, Object> inviter = new LinkedHashMap<>();
            inviter.put("id", server.get("owner"));
            inviter.put("nickname", owner == null ? "" : owner.get("nickname"));
            inviter.put("avatar", owner == null ? "" : owner.get("avatar"));
            inviter.put("gender", 0);
            found.put("inviter", inviter);
            return found;
        });

        b.route("GET", "/circle/v1/server/page", c -> page(s, server(c, servers, "id"), c.session().uid));
        b.route("GET", "/circle/v1/server/info/page", c -> page(s, server(c, servers, "id"), c.session().uid));

        b.route("POST", "/circle/v1/server/join", c -> {
            String uid = uid(c);
            Map<String, Object> server = server(c, servers, "id");
            if (blacklist.where("server_id", server.get("id")).stream().anyMatch(r -> uid.equals(r.get("user_id")))) {
                throw new Backend.Fail(403, "你已被该服务器拉黑");
            }
            if (member(members, server.get("id"), uid) == null) join(members, server, uid);
            Map<String, Object> joined = new LinkedHashMap<>();
            joined.put("server_id", server.get("id"));
            joined.put("game_name", server.get("game_name"));
            // 1 when the user already holds a role of the server's game bound to it (see SocialRoutes)
            boolean bound = s.table(SocialRoutes.GAME_ACCOUNTS).where("server_id", server.get("id")).stream().anyMatch(a -> uid.equals(a.get("uid")));
            joined.put("bind_game_status", bound ? 1 : 0);
            return joined;
        });

        b.route("POST", "/circle/v1/server/exit", c -> {
            String uid = uid(c);
            Map<String, Object> server = server(c, servers, "id");
            if (uid.equals(server.get("owner"))) throw new Backend.Fail(400, "服主不能退出服务器");
            Map<String, Object> m = member(members, server.get("id"), uid);
            if (m != null) members.remove((String) m.get("id"));
            return Map.of("server_id", server.get("id"));
        });

        b.route("GET", "/server/v1/recommend_servers", c -> {
            String uid = c.session().uid;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> server : servers.all()) {
                if (member(members, server.get("id"), uid) != null) continue;
                Map<String, Object> r = new LinkedHashMap<>(server);
                r.put("member_num_des", members.where("server_id", server.get("id")).size() + "人");
                list.add(r);
            }
            return Map.of("servers", list);
        });

        // shell: the circle tab's list of the user's servers with their channels, and a server's page with the user's nickname
        b.route("GET", "/circle/v1/user/servers", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> server : inOrder(servers, members, c.session().uid)) {
                Map<String, Object> r = new LinkedHashMap<>(server);
                r.put("member_num", members.where("server_id", server.get("id")).size());
                r.put("channels", channels.where("server_id", server.get("id")));
                list.add(r);
            }
            return Map.of("servers", list);
        });
        // The user moves a server of the list to the place order (0 = the top); the list keeps that order.
        b.route("PUT", "/circle/v1/circle/dragsort", c -> {
            String uid = uid(c);
            Map<String, Object> server = server(c, servers, "id");
            List<Map<String, Object>> mine = inOrder(servers, members, uid);
            if (!mine.remove(server)) throw new Backend.Fail(403, "你不在该服务器");
            mine.add(Math.max(0, Math.min(c.intParam("order", 0), mine.size())), server);
            for (int i = 0; i < mine.size(); i++) member(members, mine.get(i).get("id"), uid).put("sort", i);
            return null;
        });
        // The robot store of a server: the robots in it, and every robot with status 1 when it is in.
        Store.Table robots = s.table(ROBOTS);
        Store.Table serverRobots = s.table(SERVER_ROBOTS);
        b.route("GET", "/circle/v1/robot/robot", c -> {
            Map<String, Object> server = server(c, servers, "server_id");
            List<Map<String, Object>> in = serverRobots.where("server_id", server.get("id"));
            List<Map<String, Object>> added = new ArrayList<>();
            List<Map<String, Object>> market = new ArrayList<>();
            for (Map<String, Object> robot : robots.all()) {
                boolean isIn = in.stream().anyMatch(r -> r.get("user_id").equals(robot.get("user_id")));
                Map<String, Object> v = new LinkedHashMap<>(robot);
                v.put("status", isIn ? 1 : 0);
                market.add(v);
                if (isIn) added.add(robot);
            }
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("server_robot", added);
            store.put("robot_market", market);
            return store;
        });
        b.route("POST", "/circle/v1/robot/robot", c -> {
            Map<String, Object> server = server(c, servers, "server_id");
            String robot = c.need("robot_id");
            if (robots.first("user_id", robot) == null) throw new Backend.Fail(404, "机器人不存在");
            if (serverRobots.where("server_id", server.get("id")).stream().noneMatch(r -> robot.equals(r.get("user_id")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("server_id", server.get("id"));
                row.put("user_id", robot);
                serverRobots.insert(row);
            }
            return null;
        });
        b.route("DELETE", "/circle/v1/robot/robot", c -> {
            Map<String, Object> server = server(c, servers, "server_id");
            String robot = c.need("user_id");
            serverRobots.where("server_id", server.get("id")).stream().filter(r -> robot.equals(r.get("user_id")))
                    .forEach(r -> serverRobots.remove((String) r.get("id")));
            return null;
        });
        // A channel's quick shortcuts: features of the server's robots (a robot row's "features": id,
        // name, type, native_attr, url), kept by id in the channel's "shortcuts".
        b.route("GET", "/circle/v1/channel/shortcuts", c -> {
            Map<String, Object> channel = row(s.table(Store.CHANNELS), c.need("channel_id"), "频道不存在");
            Map<String, Object> server = servers.get(String.valueOf(channel.get("server_id")));
            List<Map<String, Object>> inServer = robotsIn(robots, serverRobots, channel.get("server_id"));
            List<Map<String, Object>> current = new ArrayList<>();
            for (Object id : shortcuts(channel)) {
                for (Map<String, Object> robot : inServer) {
                    for (Map<String, Object> feature : features(robot)) {
                        if (!id.equals(feature.get("id"))) continue;
                        Map<String, Object> shortcut = new LinkedHashMap<>(feature);
                        shortcut.put("shortcut_id", id);
                        shortcut.put("is_top", server != null && id.equals(server.get("top_shortcut_id")));
                        shortcut.put("robot", robot);
                        current.add(shortcut);
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("curr_shortcuts", current);
            if (Boolean.parseBoolean(c.param("need_robot_features"))) answer.put("server_robots", inServer);
            return answer;
        });
        b.route("POST", "/circle/v1/channel/shortcut", c -> {
            Map<String, Object> channel = row(s.table(Store.CHANNELS), c.need("channel_id"), "频道不存在");
            ownerOf(c, servers, channel.get("server_id"));
            String id = c.need("shortcut_id");
            boolean offered = robotsIn(robots, serverRobots, channel.get("server_id")).stream()
                    .anyMatch(robot -> features(robot).stream().anyMatch(f -> id.equals(f.get("id"))));
            if (!offered) throw new Backend.Fail(404, "指令不存在");
            if (!shortcuts(channel).contains(id)) shortcuts(channel).add(id);
            return null;
        });
        b.route("DELETE", "/circle/v1/channel/shortcut", c -> {
            Map<String, Object> channel = row(s.table(Store.CHANNELS), c.need("channel_id"), "频道不存在");
            ownerOf(c, servers, channel.get("server_id"));
            shortcuts(channel).remove(c.need("shortcut_id"));
            return null;
        });

        // The clock-in robot: the user clocks in to the server for today (once a day) and hears the
        // days in a row, the days in all and their place among today's members.
        Store.Table clockins = s.table(CLOCKINS);
        b.route("GET", "/circle/v1/robot/clockin", c -> {
            String uid = uid(c);
            Map<String, Object> server = server(c, servers, "server_id");
            if (member(members, server.get("id"), uid) == null) throw new Backend.Fail(403, "你不在该服务器");
            java.time.LocalDate today = java.time.LocalDate.now();
            List<Object> days = new ArrayList<>();
            for (Map<String, Object> r : clockins.where("server_id", server.get("id"))) if (uid.equals(r.get("uid"))) days.add(r.get("day"));
            if (!days.contains(today.toString())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("server_id", server.get("id"));
                row.put("uid", uid);
                row.put("day", today.toString());
                clockins.insert(row);
                days.add(today.toString());
            }
            int inRow = 0;
            while (days.contains(today.minusDays(inRow).toString())) inRow++;
            int rank = 0;
            for (Map<String, Object> r : clockins.where("server_id", server.get("id"))) {
                if (!today.toString().equals(r.get("day"))) continue;
                rank++;
                if (uid.equals(r.get("uid"))) break;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("user_clockin_day", inRow);
            answer.put("total_clockin_day", days.size());
            answer.put("rank", rank);
            return answer;
        });

        // A server's official welfare (title, description, cover_image, url, url_type), paged after the cursor.
        b.route("GET", "/server/v1/welfare", c -> {
            Map<String, Object> list = page(s.table(WELFARE).where("server_id", server(c, servers, "server_id").get("id")),
                    c.param("cursor"), c.intParam("limit", 15));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("welfare", list.get("list"));
            answer.put("next_cursor", list.get("next_cursor"));
            return answer;
        });

        // a member's card: the user and the servers the caller shares with them
        b.route("GET", "/circle/v1/personal/info", c -> {
            Map<String, Object> user = users.get(c.need("uid"));
            if (user == null) throw new Backend.Fail(404, "用户不存在");
            List<Map<String, Object>> common = new ArrayList<>();
            for (Map<String, Object> server : servers.all()) {
                if (member(members, server.get("id"), (String) user.get("id")) != null
                        && member(members, server.get("id"), c.session().uid) != null) common.add(server);
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("uid", user.get("id"));
            card.put("nickname", user.get("nickname"));
            card.put("avatar", user.get("avatar"));
            card.put("common_circle", common);
            return card;
        });
        b.route("GET", "/circle/v1/server/detail/page", c -> {
            Map<String, Object> page = page(s, server(c, servers, "id"), c.session().uid);
            Map<String, Object> m = member(members, page.get("id"), c.session().uid);
            page.put("sname", m == null ? null : m.get("nickname"));
            return page;
        });

        b.route("PUT", "/circle/v1/server/name", c -> set(c, servers, "id", "name", c.need("name")));
        b.route("PUT", "/circle/v1/server/overview", c -> set(c, servers, "id", "overview", c.need("overview")));
        b.route("PUT", "/circle/v1/server/avatar", c -> set(c, servers, "id", "avatar", c.need("avatar")));
        b.route("PUT", "/circle/v1/server/background", c -> set(c, servers, "id", "background", c.need("background")));

        b.route("PUT", "/circle/v1/server/member/nickname", c -> {
            Map<String, Object> m = member(members, c.need("id"), uid(c));
            if (m == null) throw new Backend.Fail(403, "你不在该服务器");
            // An empty nickname is the reset to the account name.
            m.put("nickname", c.param("nickname") == null ? c.need("nickname") : c.param("nickname"));
            return null;
        });

        b.route("PUT", "/circle/v1/channel/member/msg_tip", c -> {
            Map<String, Object> channel = channels.get(c.need("id"));
            if (channel == null) throw new Backend.Fail(404, "频道不存在");
            Map<String, Object> m = member(members, channel.get("server_id"), uid(c));
            if (m == null) throw new Backend.Fail(403, "你不在该服务器");
            m.put("msg_tip_" + channel.get("id"), c.intParam("msg_tip", 0));
            return Map.of("msg_tip", c.intParam("msg_tip", 0), "id", channel.get("id"));
        });

        b.route("GET", "/circle/v1/server/invite", c -> {
            Map<String, Object> server = server(c, servers, "id");
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("link", b.baseUrl() + "invite/" + server.get("id"));
            link.put("title", server.get("name"));
            link.put("server_name", server.get("name"));
            link.put("picture", server.get("avatar"));
            link.put("serverId", server.get("id"));
            return link;
        });

        b.route("GET", "/circle/v1/server/msg_notify/page", c -> {
            Map<String, Object> server = server(c, servers, "id");
            Map<String, Object> m = member(members, server.get("id"), uid(c));
            if (m == null) throw new Backend.Fail(403, "你不在该服务器");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("msg_notify", m.getOrDefault("msg_notify", 1));
            // each channel with the caller's own msg_tip (1, all messages, until set)
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> category : sorted(categories.where("server_id", server.get("id")))) {
                Map<String, Object> v = new LinkedHashMap<>(category);
                List<Map<String, Object>> held = new ArrayList<>();
                for (Map<String, Object> channel : sorted(channels.where("category_id", category.get("id")))) {
                    Map<String, Object> ch = new LinkedHashMap<>(channel);
                    ch.put("msg_tip", m.getOrDefault("msg_tip_" + channel.get("id"), 1));
                    held.add(ch);
                }
                v.put("channels", held);
                list.add(v);
            }
            page.put("categories", list);
            return page;
        });
        b.route("PUT", "/circle/v1/server/member/msg_notify", c -> {
            Map<String, Object> m = member(members, c.need("id"), uid(c));
            if (m == null) throw new Backend.Fail(403, "你不在该服务器");
            m.put("msg_notify", c.intParam("msg_notify", 0));
            return null;
        });

        // A channel's group chat: its info, the pinned message, pinning and recalling.
        b.route("GET", "/circle/v1/member/group/info", c -> {
            // a group (type 1) that is a sub group's IM group answers as the sub group, in its server
            Map<String, Object> sub = c.intParam("type", 0) == 1 ? s.table(ChatRoutes.SUB_GROUPS).first("im_group_id", c.need("id")) : null;
            Map<String, Object> channel = sub != null ? sub : row(channels, c.need("id"), "频道不存在");
            Map<String, Object> server = servers.get(String.valueOf(channel.get("server_id")));
            String uid = c.session().uid;
            Map<String, Object> info = new LinkedHashMap<>(channel);
            info.put("is_master", server != null && server.get("owner").equals(uid));
            info.put("has_join_circle", member(members, channel.get("server_id"), uid) != null);
            info.put("chat_status", 0);
            return info;
        });
        b.route("GET", "/circle/v1/channel/get_conversation_info", c -> {
            Map<String, Object> channel = channels.get(c.need("group_id"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("top_msg_info", channel == null ? null : channel.get("top_msg_info"));
            info.put("hide_top_msg", false);
            return info;
        });
        b.route("POST", "/circle/v1/channel/msg_opt", c -> {
            Map<String, Object> channel = row(channels, c.need("channel_id"), "频道不存在");
            ownerOf(c, servers, channel.get("server_id"));
            if (c.intParam("msg_opt", 0) == 2) {
                channel.remove("top_msg_info");
            } else {
                Map<String, Object> top = new LinkedHashMap<>();
                top.put("msg_id", c.need("msg_id"));
                top.put("msg_extra", c.param("msg_extra"));
                top.put("operate_name", c.user().get("nickname"));
                channel.put("top_msg_info", top);
            }
            return null;
        });
        b.route("POST", "/circle/v1/group/msg/recall", c -> {
            Map<String, Object> channel = row(channels, c.need("gid"), "频道不存在");
            ownerOf(c, servers, channel.get("server_id"));
            @SuppressWarnings("unchecked")
            List<Object> recalled = (List<Object>) channel.computeIfAbsent("recalled", k -> new ArrayList<>());
            recalled.add(c.need("msg_seq"));
            return null;
        });

        // The server's blacklist: who may not join again.
        b.route("GET", "/circle/v1/server/black_list", c -> {
            owner(c, servers, "server_id");
            return page(blacklist.where("server_id", c.need("server_id")), c.param("cursor"), c.intParam("limit", 20));
        });
        b.route("GET", "/circle/v1/server/black_list/search", c -> {
            owner(c, servers, "server_id");
            String keyword = c.need("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : blacklist.where("server_id", c.need("server_id"))) {
                if (String.valueOf(r.get("name")).contains(keyword) || keyword.equals(r.get("user_id"))) found.add(r);
            }
            return Map.of("members", found);
        });
        b.route("POST", "/circle/v1/server/black_list", c -> {
            owner(c, servers, "server_id");
            Map<String, Object> user = users.get(c.need("uid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("server_id", c.need("server_id"));
            row.put("user_id", c.need("uid"));
            row.put("name", user == null ? "" : user.get("nickname"));
            row.put("avatar", user == null ? "" : user.get("avatar"));
            row.put("created_at", System.currentTimeMillis() / 1000);
            row.put("opt_user", c.user().get("nickname"));
            row.put("remark", c.param("remark"));
            blacklist.insert(row);
            return null;
        });
        b.route("DELETE", "/circle/v1/server/black_list", c -> {
            owner(c, servers, "server_id");
            for (Map<String, Object> r : blacklist.where("server_id", c.need("server_id"))) {
                if (c.need("uid").equals(r.get("user_id"))) blacklist.remove((String) r.get("id"));
            }
            return null;
        });

        // A member taken out of a server (biz 1) by its owner.
        b.route("POST", "/server/v1/group/kick_out", c -> {
            owner(c, servers, "id");
            Map<String, Object> m = member(members, c.need("id"), c.need("user_id"));
            if (m == null) throw new Backend.Fail(404, "成员不存在");
            members.remove((String) m.get("id"));
            return Map.of();
        });

        // Muted members.
        b.route("POST", "/circle/v1/circle/member/ban_talking", c -> {
            owner(c, servers, "server_id");
            Map<String, Object> ban = new LinkedHashMap<>();
            ban.put("server_id", c.need("server_id"));
            ban.put("uid", c.need("uid"));
            ban.put("ban_time", c.param("ban_time"));
            // until when, in seconds; the list answers the seconds left
            ban.put("end", System.currentTimeMillis() / 1000 + c.intParam("ban_time", 0));
            ban.put("opt_nickname", c.user().get("nickname"));
            Map<String, Object> user = users.get(c.need("uid"));
            ban.put("nickname", user == null ? "" : user.get("nickname"));
            ban.put("avatar", user == null ? "" : user.get("avatar"));
            bans.insert(ban);
            // the muted member's app learns the end time (MQTT command 2, BUS_KEY_CIRCLE_HAS_TALKING)
            b.publish("circle/" + ban.get("uid"), 2, Map.of("server_id", ban.get("server_id"), "chat_status", 1, "expire_time", ban.get("end")));
            return null;
        });
        b.route("GET", "/circle/v1/circle/member/ban_talking_members", c -> {
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ban : bans.where("server_id", c.need("server_id"))) {
                long left = ((Number) ban.getOrDefault("end", now)).longValue() - now;
                if (left <= 0) continue;
                Map<String, Object> v = new LinkedHashMap<>(ban);
                v.put("left_time", left);
                list.add(v);
            }
            Map<String, Object> page = page(list, c.param("index"), c.intParam("limit", 20));
            page.put("banlist", page.get("members"));
            return page;
        });
        b.route("DELETE", "/circle/v1/circle/member/ban_talking", c -> {
            owner(c, servers, "server_id");
            for (Map<String, Object> ban : bans.where("server_id", c.need("server_id"))) {
                if (c.need("uid").equals(ban.get("uid"))) bans.remove((String) ban.get("id"));
            }
            return null;
        });

        // Identity groups and their members.
        b.route("GET", "/circle/v1/server/identity_groups", c -> {
            Map<String, Object> answer = identityGroups(groups, c.need("server_id"), channels.get(c.param("channel_id")));
            // the caller's highest place (the lowest order), 999 (everyone's) without a group
            int self = highestOrder(s, row(servers, c.need("server_id"), "服务器不存在"), uid(c));
            answer.put("self_highest_order", self == 0 ? 999 : self);
            for (Object v : (List<?>) answer.get("identity_groups")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> g = (Map<String, Object>) v;
                g.put("channel_num", channels.where("server_id", g.get("server_id")).stream().filter(ch -> canView(ch, g.get("id"))).count());
            }
            return answer;
        });
        b.route("GET", "/circle/v1/circle_channel/identity_groups", c ->
                identityGroups(groups, c.need("server_id"), circleChannels.get(c.param("circle_channel_id"))));
        b.route("POST", "/circle/v1/server/identity_group", c -> {
            Map<String, Object> server = owner(c, servers, "server_id");
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("server_id", server.get("id"));
            g.put("name", c.need("name"));
            g.put("colour", c.param("colour"));
            g.put("is_show", Boolean.parseBoolean(c.param("is_show")));
            g.put("privilege", c.param("privilege"));
            g.put("order", groups.where("server_id", server.get("id")).size() + 1);
            g.put("uids", new ArrayList<>(c.params("uids")));
            groups.insert(g);
            g.put("group_id", g.get("id"));
            return null;
        });
        b.route("PUT", "/circle/v1/server/identity_group", c -> {
            Map<String, Object> g = group(c, groups);
            g.put("name", c.need("name"));
            g.put("colour", c.param("colour"));
            g.put("is_show", Boolean.parseBoolean(c.param("is_show")));
            g.put("privilege", c.param("privilege"));
            return null;
        });
        b.route("GET", "/circle/v1/server/identity_group_members", c -> {
            Map<String, Object> g = group(c, groups);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object uid : uids(g)) list.add(memberView(users, members, g.get("server_id"), (String) uid));
            return page(list, c.param("cursor"), c.intParam("limit", 20));
        });
        b.route("POST", "/circle/v1/server/identity_group_members", c -> {
            Map<String, Object> g = group(c, groups);
            for (String uid : c.params("uids")) if (!uids(g).contains(uid)) uids(g).add(uid);
            return null;
        });
        b.route("DELETE", "/circle/v1/server/identity_group_members", c -> {
            Map<String, Object> g = group(c, groups);
            uids(g).removeAll(c.params("uids"));
            return null;
        });
        // The channels a group can see: those open to all and those that hold the group.
        b.route("GET", "/circle/v1/server/can_view_channels", c -> {
            Map<String, Object> g = group(c, groups);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> channel : sorted(channels.where("server_id", g.get("server_id")))) {
                if (canView(channel, g.get("id"))) list.add(channel);
            }
            return Map.of("channels", list);
        });
        b.route("GET", "/circle/v1/server/members", c -> {
            Map<String, Object> g = groups.get(c.param("group_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : members.where("server_id", c.need("id"))) {
                Map<String, Object> v = memberView(users, members, m.get("server_id"), (String) m.get("uid"));
                v.put("already_in", g != null && uids(g).contains(m.get("uid")));
                list.add(v);
            }
            return page(list, c.param("cursor"), c.intParam("limit", 20));
        });
        b.route("GET", "/circle/v1/server/search_member", c -> {
            String keyword = c.need("keyword");
            Map<String, Object> g = groups.get(c.param("group_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : members.where("server_id", c.need("server_id"))) {
                Map<String, Object> v = memberView(users, members, m.get("server_id"), (String) m.get("uid"));
                if (!String.valueOf(v.get("nickname")).contains(keyword) && !keyword.equals(m.get("uid"))) continue;
                v.put("already_in", g != null && uids(g).contains(m.get("uid")));
                list.add(v);
            }
            return Map.of("members", list);
        });
        b.route("GET", "/circle/v1/group/member/search", c -> {
            String keyword = c.param("keyword") == null ? "" : c.param("keyword");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : members.where("server_id", c.need("cid"))) {
                Map<String, Object> v = memberView(users, members, m.get("server_id"), (String) m.get("uid"));
                if (String.valueOf(v.get("nickname")).contains(keyword)) list.add(v);
            }
            return Map.of("members", list);
        });

        // Channels, their categories and who can see them.
        b.route("POST", "/circle/v1/channel", c -> {
            Map<String, Object> server = owner(c, servers, "sid");
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("server_id", server.get("id"));
            channel.put("name", c.need("name"));
            channel.put("type", c.intParam("type", 1));
            channel.put("category_id", c.param("category_id"));
            channel.put("url", c.param("url"));
            channel.put("url_type", c.intParam("url_type", 1));
            channel.put("view_mode", c.intParam("view_mode", 1));
            channel.put("overview", "");
            channel.put("slow_mode", 0);
            channel.put("groups", new ArrayList<>(c.params("group_ids")));
            channels.insert(channel);
            channel.put("channel_id", channel.get("id"));
            channel.put("group_id", channel.get("id"));
            return channel;
        });
        // The channel manager: the categories in their order with their channels; channels outside any
        // category come first, under a category without id.
        b.route("GET", "/circle/v1/channel/manager/page", c -> {
            Map<String, Object> server = server(c, servers, "id");
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> loose = new ArrayList<>();
            for (Map<String, Object> channel : sorted(channels.where("server_id", server.get("id")))) {
                if (categories.get((String) channel.get("category_id")) == null) loose.add(channel);
            }
            if (!loose.isEmpty()) list.add(new LinkedHashMap<>(Map.of("channels", loose)));
            for (Map<String, Object> category : sorted(categories.where("server_id", server.get("id")))) {
                Map<String, Object> v = new LinkedHashMap<>(category);
                v.put("channels", sorted(channels.where("category_id", category.get("id"))));
                list.add(v);
            }
            return Map.of("categories", list);
        });
        b.route("PUT", "/circle/v1/channel/new_dragsort", c -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> orders = (List<Map<String, Object>>) c.json(Map.class).get("channels");
            int sort = 0;
            for (Map<String, Object> order : orders == null ? List.<Map<String, Object>>of() : orders) {
                String categoryId = String.valueOf(order.get("category_id"));
                for (Object id : (List<?>) order.get("channel_ids")) {
                    Map<String, Object> channel = row(channels, String.valueOf(id), "频道不存在");
                    ownerOf(c, servers, channel.get("server_id"));
                    channel.put("category_id", "0".equals(categoryId) ? null : categoryId);
                    channel.put("sort", sort++);
                }
            }
            return null;
        });
        b.route("GET", "/circle/v1/channel/setting/page", c -> {
            Map<String, Object> channel = row(channels, c.need("id"), "频道不存在");
            Map<String, Object> page = new LinkedHashMap<>(channel);
            Map<String, Object> category = categories.get((String) channel.get("category_id"));
            page.put("category_name", category == null ? null : category.get("name"));
            page.put("is_top", channel.get("top_hours") != null && !"0".equals(channel.get("top_hours")));
            page.put("top_duration", Integer.parseInt(String.valueOf(channel.getOrDefault("top_hours", "0"))));
            page.put("topDurationTime", channel.getOrDefault("top_hours", "0") + "小时");
            page.put("show_shortcut", !serverRobots.where("server_id", channel.get("server_id")).isEmpty());
            Map<String, Object> server = servers.get(String.valueOf(channel.get("server_id")));
            Object top = server == null ? null : server.get("top_shortcut_id");
            for (Map<String, Object> robot : robotsIn(robots, serverRobots, channel.get("server_id"))) {
                for (Map<String, Object> feature : features(robot)) {
                    if (!feature.get("id").equals(top)) continue;
                    Map<String, Object> shortcut = new LinkedHashMap<>(feature);
                    shortcut.put("shortcut_id", top);
                    page.put("top_shortcut", shortcut);
                }
            }
            return page;
        });
        b.route("PUT", "/circle/v1/channel/name", c -> set(c, channels, "id", "name", c.need("name")));
        b.route("PUT", "/circle/v1/channel/overview", c -> set(c, channels, "id", "overview", c.need("overview")));
        b.route("PUT", "/circle/v1/channel/category", c ->
                set(c, channels, "id", "category_id", c.need("category_id")));
        b.route("PUT", "/circle/v1/channel/top_recommend", c -> set(c, channels, "id", "top_hours", c.need("hours")));
        b.route("PUT", "/circle/v1/channel/slow_mode", c ->
                set(c, channels, "id", "slow_mode", c.intParam("mode_status", 0)));
        b.route("PUT", "/circle/v1/channel/url", c -> {
            set(c, channels, "id", "url_type", c.intParam("url_type", 1));
            return set(c, channels, "id", "url", c.need("url"));
        });
        b.route("PUT", "/circle/v1/channel/who_can_view", c ->
                set(c, channels, "channel_id", "view_mode", c.intParam("view_mode", 0)));
        b.route("DELETE", "/circle/v1/channel", c -> {
            Map<String, Object> channel = row(channels, c.need("id"), "频道不存在");
            ownerOf(c, servers, channel.get("server_id"));
            channels.remove(c.need("id"));
            return null;
        });
        b.route("PUT", "/circle/v1/server/top_shortcut", c ->
                set(c, servers, "id", "top_shortcut_id", c.need("shortcut_id")));
        b.route("GET", "/circle/v1/channel/can_view_members", c ->
                whoCanSee(groups, row(channels, c.need("channel_id"), "频道不存在")));
        b.route("POST", "/circle/v1/channel/identity_groups", c ->
                addGroups(channels, c.need("channel_id"), c.params("group_ids")));
        b.route("DELETE", "/circle/v1/channel/identity_groups", c ->
                removeGroups(channels, c.need("channel_id"), c.params("group_ids")));

        b.route("GET", "/circle/v1/categories", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> category : categories.where("server_id", c.need("server_id"))) {
                Map<String, Object> v = new LinkedHashMap<>(category);
                v.put("channels", channels.where("category_id", category.get("id")));
                list.add(v);
            }
            return Map.of("categories", list);
        });
        b.route("POST", "/circle/v1/category", c -> {
            Map<String, Object> server = owner(c, servers, "id");
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("server_id", server.get("id"));
            category.put("name", c.need("name"));
            categories.insert(category);
            category.put("category_id", category.get("id"));
            return category;
        });
        b.route("PUT", "/circle/v1/category/name", c -> set(c, categories, "id", "name", c.need("name")));
        b.route("PUT", "/circle/v1/category/new_dragsort", c -> {
            List<?> ids = (List<?>) c.json(Map.class).get("category_ids");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                Map<String, Object> category = row(categories, String.valueOf(ids.get(i)), "分类不存在");
                ownerOf(c, servers, category.get("server_id"));
                category.put("sort", i);
            }
            return null;
        });
        b.route("DELETE", "/circle/v1/category", c -> {
            Map<String, Object> category = row(categories, c.need("id"), "分类不存在");
            ownerOf(c, servers, category.get("server_id"));
            for (Map<String, Object> channel : channels.where("category_id", category.get("id")))
                channel.put("category_id", null);
            categories.remove(c.need("id"));
            return null;
        });

        // The post area's circle channels.
        b.route("GET", "/server/v1/circle/circle_channels", c -> {
            List<Map<String, Object>> list = circleChannels.where("server_id", c.need("server_id"));
            list.sort((x, y) -> Integer.compare((Integer) x.get("order_val"), (Integer) y.get("order_val")));
            if (Boolean.parseBoolean(c.param("is_filter"))) {
                list.removeIf(x -> Integer.valueOf(0).equals(x.get("show_mode")));
            }
            return Map.of("channel_list", list);
        });
        b.route("POST", "/server/v1/circle/circle_channel", c -> {
            Map<String, Object> server = owner(c, servers, "server_id");
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("server_id", server.get("id"));
            channel.put("name", c.need("name"));
            channel.put("order_val", circleChannels.where("server_id", server.get("id")).size());
            channel.put("release_mode", 0);
            channel.put("show_mode", 1);
            channel.put("today_recommend", 0);
            channel.put("is_default", 0);
            channel.put("is_release", 1);
            channel.put("groups", new ArrayList<>());
            circleChannels.insert(channel);
            channel.put("circle_channel_id", channel.get("id"));
            return null;
        });
        b.route("PUT", "/server/v1/circle/set_circle_channel", c -> {
            Map<String, Object> channel = row(circleChannels, c.need("circle_channel_id"), "圈子频道不存在");
            ownerOf(c, servers, channel.get("server_id"));
            channel.put("name", c.need("name"));
            channel.put("show_mode", c.intParam("show_mode", 1));
            channel.put("today_recommend", c.intParam("today_recommend", 0));
            return null;
        });
        b.route("DELETE", "/server/v1/circle/circle_channel", c -> {
            Map<String, Object> channel = row(circleChannels, c.need("circle_channel_id"), "圈子频道不存在");
            ownerOf(c, servers, channel.get("server_id"));
            circleChannels.remove(c.need("circle_channel_id"));
            return null;
        });
        b.route("PUT", "/server/v1/circle/order_circle_channel", c -> {
            ownerOf(c, servers, c.need("server_id"));
            List<String> ids = c.params("circle_channel_ids");
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> channel = circleChannels.get(ids.get(i));
                if (channel != null) channel.put("order_val", i);
            }
            return null;
        });
        b.route("PUT", "/server/v1/circle/circle_name", c ->
                set(c, servers, "cid", "activity_circle_name", c.need("name")));
        b.route("PUT", "/circle/v1/circle_channel/who_can_release", c ->
                set(c, circleChannels, "circle_channel_id", "release_mode", c.intParam("release_mode", 0)));
        b.route("GET", "/circle/v1/circle_channel/can_release_members", c ->
                whoCanSee(groups, row(circleChannels, c.need("circle_channel_id"), "圈子频道不存在")));
        b.route("POST", "/circle/v1/circle_channel/identity_groups", c ->
                addGroups(circleChannels, c.need("circle_channel_id"), c.params("group_ids")));
        b.route("DELETE", "/circle/v1/circle_channel/identity_groups", c ->
                removeGroups(circleChannels, c.need("circle_channel_id"), c.params("group_ids")));
    }

    private static String uid(Call c) {
        return (String) c.user().get("id");
    }

    private static Map<String, Object> row(Store.Table table, String id, String missing) {
        Map<String, Object> row = table.get(id);
        if (row == null) throw new Backend.Fail(404, missing);
        return row;
    }

    private static Map<String, Object> server(Call c, Store.Table servers, String param) {
        return row(servers, c.need(param), "服务器不存在");
    }

    /** The server named by the parameter, when the caller owns it; else code 403. */
    private static Map<String, Object> owner(Call c, Store.Table servers, String param) {
        return ownerOf(c, servers, c.need(param));
    }

    private static Map<String, Object> ownerOf(Call c, Store.Table servers, Object serverId) {
        Map<String, Object> server = row(servers, String.valueOf(serverId), "服务器不存在");
        if (!uid(c).equals(server.get("owner"))) throw new Backend.Fail(403, "没有权限");
        return server;
    }

    /** Sets one value of the row named by the parameter; a server's own row needs its owner. */
    private static Object set(Call c, Store.Table table, String param, String key, Object value) {
        Map<String, Object> row = row(table, c.need(param), "不存在");
        uid(c);
        if (row.containsKey("owner")) ownerOf(c, table, row.get("id"));
        row.put(key, value);
        return null;
    }

    private static void join(Store.Table members, Map<String, Object> server, String uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("server_id", server.get("id"));
        m.put("uid", uid);
        m.put("nickname", "");
        members.insert(m);
    }

    /** The servers the user is in, in the order they set (their membership's sort), else the order they joined. */
    private static List<Map<String, Object>> inOrder(Store.Table servers, Store.Table members, String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> server : servers.all()) if (member(members, server.get("id"), uid) != null) list.add(server);
        list.sort(java.util.Comparator.comparingInt(x -> (Integer) member(members, x.get("id"), uid).getOrDefault("sort", Integer.MAX_VALUE)));
        return list;
    }

    private static Map<String, Object> member(Store.Table members, Object serverId, String uid) {
        if (uid == null) return null;
        for (Map<String, Object> m : members.where("server_id", serverId)) if (uid.equals(m.get("uid"))) return m;
        return null;
    }

    private static Map<String, Object> memberView(Store.Table users, Store.Table members, Object serverId, String uid) {
        Map<String, Object> user = users.get(uid);
        Map<String, Object> m = member(members, serverId, uid);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uid", uid);
        v.put("uname", user == null ? "" : user.get("nickname"));
        boolean own = m != null && !"".equals(m.get("nickname"));
        v.put("nickname", own ? m.get("nickname") : user == null ? "" : user.get("nickname"));
        v.put("avatar", user == null ? "" : user.get("avatar"));
        return v;
    }

    /** The server's page as the app reads it (CircleV3): the server, its channels and the caller's membership. */
    static Map<String, Object> page(Store s, Map<String, Object> server, String uid) {
        Map<String, Object> page = new LinkedHashMap<>(server);
        page.put("server_id", server.get("id"));
        page.put("server_name", server.get("name"));
        page.put("member_num", s.table(Store.MEMBERS).where("server_id", server.get("id")).size());
        page.put("is_join", member(s.table(Store.MEMBERS), server.get("id"), uid) != null);
        page.put("is_master", server.get("owner").equals(uid));
        page.put("privilege", privilege(s, server, uid));
        page.put("highest_order", highestOrder(s, server, uid));
        page.put("nickname", memberView(s.table(Store.USERS), s.table(Store.MEMBERS), server.get("id"), uid).get("nickname"));
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : sorted(s.table(Store.CATEGORIES).where("server_id", server.get("id")))) {
            Map<String, Object> v = new LinkedHashMap<>(category);
            v.put("channels", sorted(s.table(Store.CHANNELS).where("category_id", category.get("id"))));
            categories.add(v);
        }
        page.put("categories", categories);
        page.put("all_channels", s.table(Store.CHANNELS).where("server_id", server.get("id")));
        return page;
    }

    /**
     * The caller's permissions on the server as the app reads them (PrivilegeConstant): one digit a
     * position, '0' open. The owner has all; a member those that any of their identity groups opens.
     */
    private static String privilege(Store s, Map<String, Object> server, String uid) {
        char[] open = "1".repeat(32).toCharArray();
        for (Map<String, Object> g : s.table(Store.IDENTITY_GROUPS).where("server_id", server.get("id"))) {
            String granted = uids(g).contains(uid) ? String.valueOf(g.get("privilege")) : "";
            for (int i = 0; i < Math.min(granted.length(), open.length); i++) if (granted.charAt(i) == '0') open[i] = '0';
        }
        if (server.get("owner").equals(uid)) Arrays.fill(open, '0');
        return new String(open);
    }

    /** The caller's highest identity group in the server (the lowest order; 1 for the owner), 0 for none. */
    private static int highestOrder(Store s, Map<String, Object> server, String uid) {
        if (server.get("owner").equals(uid)) return 1;
        int highest = 0;
        for (Map<String, Object> g : s.table(Store.IDENTITY_GROUPS).where("server_id", server.get("id"))) {
            int order = g.get("order") instanceof Number ? ((Number) g.get("order")).intValue() : 0;
            if (uids(g).contains(uid) && order > 0 && (highest == 0 || order < highest)) highest = order;
        }
        return highest;
    }

    /** Rows in the order the drag-sort routes gave them ("sort"); rows never sorted follow, in insertion order. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        rows.sort(java.util.Comparator.comparingInt(r -> r.get("sort") instanceof Integer ? (Integer) r.get("sort") : Integer.MAX_VALUE));
        return rows;
    }

    /** A page of rows after the cursor (the index of the next row, "" = the first page). */
    private static Map<String, Object> page(List<Map<String, Object>> rows, String cursor, int limit) {
        int from = cursor == null || cursor.isBlank() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(rows.size(), from + limit);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("members", new ArrayList<>(rows.subList(Math.min(from, to), to)));
        page.put("list", page.get("members"));
        page.put("next_cursor", to < rows.size() ? String.valueOf(to) : null);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> uids(Map<String, Object> group) {
        return (List<Object>) group.computeIfAbsent("uids", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> groupIds(Map<String, Object> channel) {
        return (List<Object>) channel.computeIfAbsent("groups", k -> new ArrayList<>());
    }

    /** Whether the group sees the channel: it is open to everyone (view_mode 1, not 2, some) or holds the group. */
    private static boolean canView(Map<String, Object> channel, Object groupId) {
        return !Integer.valueOf(2).equals(channel.get("view_mode")) || groupIds(channel).contains(groupId);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> shortcuts(Map<String, Object> channel) {
        return (List<Object>) channel.computeIfAbsent("shortcuts", k -> new ArrayList<>());
    }

    /** The robots added to the server. */
    private static List<Map<String, Object>> robotsIn(Store.Table robots, Store.Table serverRobots, Object serverId) {
        List<Map<String, Object>> in = new ArrayList<>();
        for (Map<String, Object> r : serverRobots.where("server_id", serverId)) {
            Map<String, Object> robot = robots.first("user_id", r.get("user_id"));
            if (robot != null) in.add(robot);
        }
        return in;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> features(Map<String, Object> robot) {
        return (List<Map<String, Object>>) robot.getOrDefault("features", new ArrayList<>());
    }

    private static Map<String, Object> group(Call c, Store.Table groups) {
        String id = c.param("group_id") != null ? c.param("group_id") : c.need("id");
        Map<String, Object> g = row(groups, id, "身份组不存在");
        c.user();
        return g;
    }

    /** The server's identity groups with their member counts; those the channel holds come first (order 1). */
    private static Map<String, Object> identityGroups(Store.Table groups, String serverId,
                                                      Map<String, Object> channel) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : groups.where("server_id", serverId)) {
            Map<String, Object> v = new LinkedHashMap<>(g);
            v.remove("uids");
            v.put("count", uids(g).size());
            if (channel != null && groupIds(channel).contains(g.get("id"))) v.put("order", 1);
            list.add(v);
        }
        return new LinkedHashMap<>(Map.of("identity_groups", list));
    }

    private static Map<String, Object> whoCanSee(Store.Table groups, Map<String, Object> channel) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object id : groupIds(channel)) {
            Map<String, Object> g = groups.get(String.valueOf(id));
            if (g == null) continue;
            Map<String, Object> v = new LinkedHashMap<>(g);
            v.remove("uids");
            v.put("count", uids(g).size());
            list.add(v);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("identity_groups", list);
        answer.put("members", new ArrayList<>());
        return answer;
    }

    private static Object addGroups(Store.Table table, String id, List<String> groupIds) {
        List<Object> held = groupIds(row(table, id, "频道不存在"));
        for (String g : groupIds) if (!held.contains(g)) held.add(g);
        return null;
    }

    private static Object removeGroups(Store.Table table, String id, List<String> groupIds) {
        groupIds(row(table, id, "频道不存在")).removeAll(groupIds);
        return null;
    }
}
