/*
 * Part of the backend stand-in (see Backend): friends (requests, answers, relation, follows), platform bans, the charm ranking, reports and
 * app feedback, game roles, server notices, kept stickers, the password reset, and the home
 * shell's small calls (IM configs, notification clicks, pull-new links, user settings, game role
 * detection, the VIP popup mark, the AI partner status). The games' own servers can't be had: the
 * roles a user has in a game are rows of GAME_ROLES (uid, server_id, platform, area_id, area_name,
 * role_id, role_name, zone, world_id) that a test or a shell fills; binding picks one of them.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class SocialRoutes {
    static final String FRIEND_REQUESTS = "friend_requests";
    static final String FRIENDS = "friends";
    static final String REPORTS = "reports";
    static final String FEEDBACK = "feedback";
    static final String REPORT_TYPES = "report_types";
    static final String GAMES = "games";
    static final String GAME_ROLES = "game_roles";
    static final String GAME_ACCOUNTS = "game_accounts";
    static final String VIP_LEVELS = "vip_levels";
    static final String VIP_GIFTS = "vip_gifts";
    static final String NOTICES = "notices";
    static final String STICKERS = "stickers";
    static final String EMOJIS = "emojis";
    static final String SETTINGS = "user_settings";
    static final String EVENTS = "events";
    static final String RESET_SIGNS = "reset_signs";
    static final String VOTES = "votes";

    private SocialRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;
        Store.Table users = s.table(Store.USERS);
        Store.Table requests = s.table(FRIEND_REQUESTS);
        Store.Table friends = s.table(FRIENDS);
        Store.Table roles = s.table(GAME_ROLES);
        Store.Table accounts = s.table(GAME_ACCOUNTS);
        Store.Table events = s.table(EVENTS);

        b.route("POST", "/user/v1/friend/apply", c -> {
            String uid = uid(c);
            String to = c.need("uid");
            if (users.get(to) == null) throw new Backend.Fail(404, "用户不存在");
            if (to.equals(uid)) throw new Backend.Fail(400, "不能添加自己为好友");
            if (friend(friends, uid, to)) throw new Backend.Fail(400, "你们已经是好友");
            Map<String, Object> user = c.user();
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("to_uid", to);
            request.put("uid", uid);
            request.put("nickname", user.get("nickname"));
            request.put("avatar", user.get("avatar"));
            request.put("created_at", System.currentTimeMillis() / 1000);
            request.put("status", 0);
            requests.insert(request);
            return null;
        });

        b.route("GET", "/user/v1/friend/requests", c -> {
            String uid = uid(c);
            long last = Long.parseLong(c.param("last_id") == null ? "0" : c.param("last_id"));
            int limit = c.intParam("limit", 20);
            List<Map<String, Object>> mine = requests.where("to_uid", uid);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0 && list.size() < limit; i--) {
                Map<String, Object> r = mine.get(i);
                if (last == 0 || Long.parseLong((String) r.get("id")) < last) list.add(r);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", list.isEmpty() ? null : list);
            return page;
        });

        b.route("POST", "/user/v1/friend/request/deal", c -> {
            String uid = uid(c);
            Map<String, Object> r = requests.get(c.need("id"));
            if (r == null || !uid.equals(r.get("to_uid"))) throw new Backend.Fail(404, "好友申请不存在");
            int status = c.intParam("status", 0);
            if (status != 1 && status != 2) throw new Backend.Fail(400, "参数错误 status");
            r.put("status", status);
            if (status == 1 && !friend(friends, uid, (String) r.get("uid"))) {
                Map<String, Object> pair = new LinkedHashMap<>();
                pair.put("a", uid);
                pair.put("b", r.get("uid"));
                friends.insert(pair);
            }
            return null;
        });

        b.route("GET", "/user/v1/friends", c -> {
            String uid = uid(c);
            List<Map<String, Object>> list = new ArrayList<>();
            int online = 0;
            for (Map<String, Object> pair : friends.all()) {
                Object other = uid.equals(pair.get("a")) ? pair.get("b")
                        : uid.equals(pair.get("b")) ? pair.get("a") : null;
                Map<String, Object> user = other == null ? null : users.get(String.valueOf(other));
                if (user == null) continue;
                Map<String, Object> v = shown(user);
                v.put("uid", user.get("id"));
                v.put("is_online", s.hasSession((String) user.get("id")));
                if (Boolean.TRUE.equals(v.get("is_online"))) online++;
                list.add(v);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", list.size());
            answer.put("online_count", online);
            answer.put("users", list);
            return answer;
        });

        b.route("GET", "/user/v1/friend/request/summary", c -> {
            String uid = uid(c);
            long waiting = requests.where("to_uid", uid).stream()
                    .filter(r -> Integer.valueOf(0).equals(r.get("status"))).count();
            return Map.of("count", waiting);
        });

        b.route("GET", "/user/v1/relation", c -> {
            String uid = uid(c);
            String other = c.need("uid");
            boolean waiting = false;
            for (Map<String, Object> r : requests.where("uid", uid)) {
                waiting |= other.equals(r.get("to_uid")) && Integer.valueOf(0).equals(r.get("status"));
            }
            Map<String, Object> relation = new LinkedHashMap<>();
            relation.put("is_friend", friend(friends, uid, other));
            relation.put("is_await_friend_apply_confirm", waiting);
            relation.put("is_online", s.hasSession(other));
            return relation;
        });

        // Follows (uid follows follow_uid): following someone also asks them to be friends; unfollowing
        // ends the friendship. The follows list is the user's friends and the users they follow, paged by the
        // last user id sent.
        Store.Table follows = s.table(Store.FOLLOWS);
        b.route("POST", "/user/v1/follow", c -> {
            String uid = uid(c);
            String to = c.need("uid");
            if (users.get(to) == null) throw new Backend.Fail(404, "用户不存在");
            if (to.equals(uid)) throw new Backend.Fail(400, "不能关注自己");
            if (follows.where("uid", uid).stream().noneMatch(f -> to.equals(f.get("follow_uid")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("follow_uid", to);
                row.put("way", c.intParam("way", 0));
                follows.insert(row);
            }
            boolean waiting = requests.where("uid", uid).stream()
                    .anyMatch(r -> to.equals(r.get("to_uid")) && Integer.valueOf(0).equals(r.get("status")));
            if (!friend(friends, uid, to) && !waiting) {
                Map<String, Object> request = new LinkedHashMap<>();
                request.put("to_uid", to);
                request.put("uid", uid);
                request.put("nickname", c.user().get("nickname"));
                request.put("avatar", c.user().get("avatar"));
                request.put("created_at", System.currentTimeMillis() / 1000);
                request.put("status", 0);
                requests.insert(request);
            }
            return null;
        });
        b.route("DELETE", "/user/v1/follow", c -> {
            String uid = uid(c);
            String other = c.need("uid");
            follows.where("uid", uid).stream().filter(f -> other.equals(f.get("follow_uid")))
                    .forEach(f -> follows.remove((String) f.get("id")));
            for (Map<String, Object> pair : friends.all()) {
                if (uid.equals(pair.get("a")) && other.equals(pair.get("b"))
                        || uid.equals(pair.get("b")) && other.equals(pair.get("a"))) friends.remove((String) pair.get("id"));
            }
            return null;
        });
        b.route("GET", "/user/v1/follows", c -> {
            String uid = uid(c);
            String cursor = c.param("cursor");
            int limit = c.intParam("limit", 20);
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> pair : friends.all()) {
                if (uid.equals(pair.get("a"))) ids.add((String) pair.get("b"));
                else if (uid.equals(pair.get("b"))) ids.add((String) pair.get("a"));
            }
            for (Map<String, Object> f : follows.where("uid", uid)) {
                if (!ids.contains(f.get("follow_uid"))) ids.add((String) f.get("follow_uid"));
            }
            int from = cursor == null || cursor.isEmpty() ? 0 : ids.indexOf(cursor) + 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = from; i < ids.size() && list.size() < limit; i++) {
                Map<String, Object> user = users.get(ids.get(i));
                if (user == null) continue;
                Map<String, Object> v = shown(user);
                v.put("is_online", s.hasSession(ids.get(i)));
                list.add(Map.of("user", v));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("follows", list);
            page.put("next_cursor", from + limit < ids.size() ? ids.get(from + limit - 1) : null);
            return page;
        });

        // A platform ban: the user's sessions end and the account is marked banned.
        b.route("POST", "/user/v1/ban", c -> {
            c.session();
            Map<String, Object> user = users.get(c.need("user_id"));
            if (user == null) throw new Backend.Fail(404, "用户不存在");
            user.put("banned", true);
            s.revokeAll((String) user.get("id"));
            return null;
        });

        // The charm ranking: users by their charm (the users row's charm, what gifts received add up to).
        b.route("GET", "/shop/v1/charm/top", c -> {
            String uid = uid(c);
            List<Map<String, Object>> ranked = new ArrayList<>(users.all());
            ranked.removeIf(u -> charm(u) <= 0);
            ranked.sort((x, y) -> Long.compare(charm(y), charm(x)));
            int top = c.intParam("top_n", 50);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < ranked.size() && i < top; i++) list.add(charmItem(ranked.get(i), i + 1));
            Map<String, Object> me = c.user();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("charm_top", list);
            answer.put("self", charmItem(me, ranked.indexOf(me) + 1));
            return answer;
        });

        // The user's own blacklist: rows of uid and the blocked user's black_uid, paged by the last uid sent.
        Store.Table blocked = s.table(Store.BLACKLISTS);
        b.route("POST", "/user/v1/black_list", c -> {
            String uid = uid(c);
            String other = c.need("uid");
            if (users.get(other) == null) throw new Backend.Fail(404, "用户不存在");
            if (blocked.where("uid", uid).stream().noneMatch(r -> other.equals(r.get("black_uid")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("black_uid", other);
                blocked.insert(row);
            }
            return null;
        });
        b.route("DELETE", "/user/v1/black_list", c -> {
            String uid = uid(c);
            String other = c.need("uid");
            blocked.where("uid", uid).stream().filter(r -> other.equals(r.get("black_uid")))
                    .forEach(r -> blocked.remove((String) r.get("id")));
            return null;
        });
        b.route("GET", "/user/v1/black_list/page", c -> {
            String cursor = c.param("cursor");
            int limit = Integer.parseInt(c.need("limit"));
            List<Map<String, Object>> list = new ArrayList<>();
            boolean started = cursor == null || cursor.equals("0");
            for (Map<String, Object> r : blocked.where("uid", uid(c))) {
                if (!started) {
                    started = r.get("black_uid").equals(cursor);
                    continue;
                }
                if (list.size() == limit) break;
                list.add(Map.of("uid", r.get("black_uid"), "user", shown(users.get((String) r.get("black_uid")))));
            }
            return Map.of("list", list);
        });

        // Finds users by id or by a part of the nickname; mark: 0 none, 1 request sent, 2 blocked by them, 3 friends.
        b.route("GET", "/user/v1/search", c -> {
            String uid = uid(c);
            String keyword = c.need("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : users.all()) {
                String id = (String) user.get("id");
                if (!id.equals(keyword) && !String.valueOf(user.get("nickname")).contains(keyword)) continue;
                int mark = 0;
                if (friend(friends, uid, id)) mark = 3;
                else if (blocked.where("uid", id).stream().anyMatch(r -> uid.equals(r.get("black_uid")))) mark = 2;
                else if (requests.where("uid", uid).stream().anyMatch(r -> id.equals(r.get("to_uid"))
                        && Integer.valueOf(0).equals(r.get("status")))) mark = 1;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", id);
                row.put("nickname", user.get("nickname"));
                row.put("avatar", user.get("avatar"));
                row.put("mark", mark);
                found.add(row);
            }
            return Map.of("users", found);
        });

        // A vote (collection) sent in a group: its title, options, multi-select flag and end time.
        b.route("POST", "/server/v1/vote/send_vote", c -> {
            List<String> options = c.params.get("options");
            if (options == null || options.size() < 2) throw new Backend.Fail(400, "至少需要两个选项");
            Map<String, Object> vote = new LinkedHashMap<>();
            vote.put("uid", uid(c));
            vote.put("title", c.need("title"));
            vote.put("multi_select", Boolean.parseBoolean(c.need("multi_select")));
            vote.put("end_time", c.need("end_time"));
            vote.put("options", new ArrayList<>(options));
            vote.put("im_group_id", c.need("im_group_id"));
            vote.put("small_group_id", c.param("small_group_id"));
            s.table(VOTES).insert(vote);
            return null;
        });

        b.route("GET", "/user/v1/report/type", c -> Map.of("list", s.table(REPORT_TYPES).all()));

        b.route("POST", "/user/v1/report", c -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("uid", uid(c));
            report.put("object_id", c.need("object_id"));
            report.put("object_type", c.need("object_type"));
            report.put("type_id", c.intParam("type_id", 0));
            report.put("images", new ArrayList<>(c.params("images")));
            report.put("reason", c.param("reason"));
            report.put("conversation_id", c.param("conversation_id"));
            s.table(REPORTS).insert(report);
            return null;
        });

        b.route("POST", "/user/v1/app_feedback", c -> {
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("uid", c.session().uid);
            feedback.put("content", c.need("content"));
            feedback.put("contact", c.param("contact"));
            s.table(FEEDBACK).insert(feedback);
            return null;
        });

        // Game roles: the games, a server game's platforms and areas, the user's roles and binding.
        b.route("GET", "/server/v1/game/game_list", c -> Map.of("game_list", s.table(GAMES).all()));
        // How a server's game binds a role: the ways its games row lists (type, status), else the one this
        // stand-in does, picking one of the user's roles (type 3, open).
        b.route("GET", "/server/v2/game/bind_ways", c -> {
            Map<String, Object> game = s.table(GAMES).first("server_id", c.need("server_id"));
            Object ways = game == null ? null : game.get("bind_ways");
            return Map.of("bind_ways", ways != null ? ways : List.of(Map.of("type", 3, "status", 1)));
        });

        // A server game's VIP centre: its levels (VIP_LEVELS: server_id, level, name, set_RMB, level_colour,
        // gifts) against the recharge of the user's bound role (its role row's total_rmb); a reached level's
        // gift is claimed once (VIP_GIFTS: uid, vip_level_id).
        b.route("GET", "/circle/v1/game/vip", c -> {
            String uid = uid(c);
            String serverId = c.need("circle_id");
            Map<String, Object> role = boundRole(accounts, roles, uid, serverId);
            double total = role == null ? 0 : ((Number) role.getOrDefault("total_rmb", 0)).doubleValue();
            List<Map<String, Object>> levels = new ArrayList<>();
            for (Map<String, Object> level : s.table(VIP_LEVELS).where("server_id", serverId)) {
                Map<String, Object> v = new LinkedHashMap<>(level);
                v.put("vip_level_id", level.get("id"));
                boolean reached = total >= ((Number) level.get("set_RMB")).doubleValue();
                boolean claimed = s.table(VIP_GIFTS).where("uid", uid).stream().anyMatch(g -> level.get("id").equals(g.get("vip_level_id")));
                v.put("status", claimed ? 2 : reached ? 1 : 0);
                v.put("is_current", false);
                levels.add(v);
            }
            // the highest level reached is the current one
            levels.stream().filter(l -> !Integer.valueOf(0).equals(l.get("status"))).reduce((a, z) -> z)
                    .ifPresent(l -> l.put("is_current", true));
            Map<String, Object> game = s.table(GAMES).first("server_id", serverId);
            Map<String, Object> center = new LinkedHashMap<>();
            center.put("game_info", game);
            if (role != null) center.put("game_role", Map.of("name", role.get("role_name"), "total_rmb", total));
            center.put("vip_level_list", levels);
            return center;
        });
        b.route("POST", "/circle/v1/game/vip/gift", c -> {
            String uid = uid(c);
            Map<String, Object> level = s.table(VIP_LEVELS).get(c.need("vip_level_id"));
            if (level == null) throw new Backend.Fail(404, "等级不存在");
            Map<String, Object> role = boundRole(accounts, roles, uid, (String) level.get("server_id"));
            double total = role == null ? 0 : ((Number) role.getOrDefault("total_rmb", 0)).doubleValue();
            if (total < ((Number) level.get("set_RMB")).doubleValue()) throw new Backend.Fail(400, "未达到该等级");
            if (s.table(VIP_GIFTS).where("uid", uid).stream().anyMatch(g -> level.get("id").equals(g.get("vip_level_id")))) {
                throw new Backend.Fail(400, "已领取");
            }
            Map<String, Object> claim = new LinkedHashMap<>();
            claim.put("uid", uid);
            claim.put("vip_level_id", level.get("id"));
            s.table(VIP_GIFTS).insert(claim);
            return Map.of("tips", "领取成功");
        });

        b.route("GET", "/circle/v1/server/platform_list", c -> {
            String uid = c.session().uid;
            Map<Object, Map<String, Object>> platforms = new LinkedHashMap<>();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> role : roles.where("server_id", c.need("server_id"))) {
                Map<String, Object> platform = platforms.computeIfAbsent(role.get("platform"), p -> {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("platform", p);
                    v.put("area_list", new ArrayList<Map<String, Object>>());
                    return v;
                });
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> areas = (List<Map<String, Object>>) platform.get("area_list");
                if (areas.stream().noneMatch(a -> a.get("area_id").equals(role.get("area_id")))) {
                    Map<String, Object> area = new LinkedHashMap<>();
                    area.put("area_id", role.get("area_id"));
                    area.put("area_name", role.get("area_name"));
                    areas.add(area);
                }
                if (role.get("uid").equals(uid)) mine.add(role);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("platform_list", new ArrayList<>(platforms.values()));
            answer.put("role_list", mine);
            return answer;
        });

        b.route("GET", "/circle/v1/server/role_list", c -> {
            String uid = uid(c);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> role : roles.where("server_id", c.need("server_id"))) {
                if (uid.equals(role.get("uid")) && String.valueOf(role.get("area_id")).equals(c.param("area_id"))
                        && String.valueOf(role.get("platform")).equals(c.param("platform"))) found.add(role);
            }
            return Map.of("role_list", found);
        });

        b.route("GET", "/circle/v1/server/game_account", c -> account(accounts, uid(c), c.need("server_id")));

        b.route("POST", "/circle/v1/server/game_account", c -> {
            String uid = uid(c);
            Map<String, Object> role = ownRole(roles, uid, c.need("server_id"), c.need("role_id"));
            bind(accounts, uid, c.need("server_id"), role);
            return account(accounts, uid, c.need("server_id"));
        });

        b.route("PUT", "/circle/v1/server/game_account/role", c -> {
            String uid = uid(c);
            Map<String, Object> role = ownRole(roles, uid, c.need("server_id"), c.need("role_id"));
            bind(accounts, uid, c.need("server_id"), role);
            return null;
        });

        b.route("DELETE", "/circle/v1/server/game_account", c -> {
            Map<String, Object> held = held(accounts, uid(c), c.need("server_id"));
            if (held == null) throw new Backend.Fail(404, "未绑定游戏角色");
            accounts.remove((String) held.get("id"));
            return null;
        });

        b.route("GET", "/server/v1/game/cards", c -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> a : accounts.where("uid", uid(c))) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("server_id", a.get("server_id"));
                card.put("role_id", a.get("role_id"));
                card.put("role_name", ((Map<?, ?>) a.get("role")).get("role_name"));
                card.put("area_name", ((Map<?, ?>) a.get("role")).get("area_name"));
                cards.add(card);
            }
            return Map.of("game_cards", cards);
        });

        b.route("POST", "/circle/v1/game/detect_role", c -> {
            String uid = uid(c);
            Map<String, Object> role = ownRole(roles, uid, c.need("cid"), c.need("role_id"));
            bind(accounts, uid, c.need("cid"), role);
            return null;
        });

        // Server notices and kept stickers.
        b.route("POST", "/server/v1/notice", c -> {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("cid", c.need("cid"));
            notice.put("uid", uid(c));
            notice.put("content", c.need("content"));
            notice.put("image", c.param("image"));
            s.table(NOTICES).insert(notice);
            return null;
        });
        b.route("PUT", "/server/v1/notice", c -> {
            Map<String, Object> notice = s.table(NOTICES).get(c.need("id"));
            if (notice == null) throw new Backend.Fail(404, "公告不存在");
            if (!uid(c).equals(notice.get("uid"))) throw new Backend.Fail(403, "没有权限");
            notice.put("content", c.need("content"));
            notice.put("image", c.param("image"));
            return null;
        });
        b.route("POST", "/server/v1/emoji", c -> {
            Map<String, Object> emoji = new LinkedHashMap<>();
            emoji.put("uid", uid(c));
            emoji.put("url", c.need("emoji_url"));
            s.table(EMOJIS).insert(emoji);
            return emoji;
        });
        b.route("GET", "/server/v1/emojis", c -> {
            List<Map<String, Object>> mine = s.table(EMOJIS).where("uid", uid(c));
            int size = c.intParam("page_size", 20);
            int from = Math.max(0, (c.intParam("page", 1) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            int to = Math.min(mine.size(), from + size);
            page.put("emojis", new ArrayList<>(mine.subList(Math.min(from, to), to)));
            page.put("total", mine.size());
            return page;
        });
        b.route("GET", "/server/v1/favorite_stickers", c -> Map.of("stickers", s.table(STICKERS).where("uid", uid(c))));
        b.route("DELETE", "/server/v1/favorite_stickers", c -> {
            String uid = uid(c);
            for (String id : c.need("ids").split(",")) {
                Map<String, Object> sticker = s.table(STICKERS).get(id.trim());
                if (sticker != null && uid.equals(sticker.get("uid"))) s.table(STICKERS).remove(id.trim());
            }
            return null;
        });

        // Finding the password: the SMS code, checked, gives a one-time sign for the reset.
        b.route("GET", "/user/v1/verify/check", c -> {
            String phone = c.need("phone");
            if (!s.useCode(phone, c.need("code"))) throw new Backend.Fail(400, "验证码错误");
            String sign = UUID.randomUUID().toString();
            s.table(RESET_SIGNS).insert(new LinkedHashMap<>(Map.of("id", sign, "phone", phone)));
            return Map.of("sign", sign);
        });
        b.route("PUT", "/user/v1/password/reset", c -> {
            Map<String, Object> sign = s.table(RESET_SIGNS).remove(c.need("sign"));
            if (sign == null || !sign.get("phone").equals(c.need("phone"))) {
                throw new Backend.Fail(400, "验证已失效");
            }
            Map<String, Object> user = users.first("phone", c.need("phone"));
            if (user == null) throw new Backend.Fail(404, "账号不存在");
            user.put("password", c.need("password"));
            return null;
        });
        b.route("PUT", "/user/v1/password", c -> {
            c.user().put("password", c.need("password"));
            return null;
        });

        // The home shell's small calls.
        b.route("GET", "/user/v1/im/configs", c -> {
            c.session();
            Map<String, Object> configs = new LinkedHashMap<>();
            for (String type : c.params("types")) configs.put(type, s.config.getOrDefault("im_config_" + type, 1));
            return configs;
        });
        b.route("POST", "/user/v1/notification/click", c ->
                event(events, c, "notification_click", c.need("notification_id")));
        b.route("PUT", "/circle/v1/game/vip/member_level/read", c -> event(events, c, "vip_level_read", null));
        b.route("POST", "/user/v1/user_set", c -> {
            Map<String, Object> user = c.user();
            Map<?, ?> body = c.json(Map.class);
            Object settings = body == null ? null : body.get("settings");
            if (settings instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> mine =
                        (Map<String, Object>) user.computeIfAbsent("settings", k -> new LinkedHashMap<>());
                ((Map<?, ?>) settings).forEach((k, v) -> mine.put(String.valueOf(k), v));
            }
            return null;
        });
        b.route("GET", "/server/v1/pull_new/parse", c -> {
            c.user();
            String url = c.need("url");
            Map<String, Object> activity = s.table("pull_new_activities").first("url", url);
            if (activity == null) throw new Backend.Fail(404, "活动不存在");
            return activity;
        });
        b.route("GET", "/intelligence/v1/game_partner/status", c -> {
            Map<String, Object> user = c.user();
            return Map.of("has_partner", user.containsKey("game_partner"));
        });
    }

    /** A user as others see them: the row less the phone and password. */
    private static Map<String, Object> shown(Map<String, Object> user) {
        Map<String, Object> v = new LinkedHashMap<>(user);
        v.remove("phone");
        v.remove("password");
        return v;
    }

    private static long charm(Map<String, Object> user) {
        Object charm = user.get("charm");
        return charm instanceof Number ? ((Number) charm).longValue() : 0;
    }

    /** A ranking row as the app reads it (CharmItem); order 0 = not ranked. */
    private static Map<String, Object> charmItem(Map<String, Object> user, int order) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user_id", user.get("id"));
        item.put("avatar", user.get("avatar"));
        item.put("nick_name", user.get("nickname"));
        item.put("order", order);
        item.put("charm", charm(user));
        return item;
    }

    private static String uid(Call c) {
        return (String) c.user().get("id");
    }

    private static boolean friend(Store.Table friends, String a, String b) {
        for (Map<String, Object> pair : friends.where("a", a)) if (b.equals(pair.get("b"))) return true;
        for (Map<String, Object> pair : friends.where("b", a)) if (b.equals(pair.get("a"))) return true;
        return false;
    }

    private static Map<String, Object> ownRole(Store.Table roles, String uid, String serverId, String roleId) {
        for (Map<String, Object> role : roles.where("server_id", serverId)) {
            if (uid.equals(role.get("uid")) && roleId.equals(role.get("role_id"))) return role;
        }
        throw new Backend.Fail(404, "角色不存在");
    }

    /** The role row the user bound in the server, or null. */
    private static Map<String, Object> boundRole(Store.Table accounts, Store.Table roles, String uid, String serverId) {
        Map<String, Object> held = held(accounts, uid, serverId);
        if (held == null) return null;
        for (Map<String, Object> role : roles.where("server_id", serverId)) {
            if (uid.equals(role.get("uid")) && String.valueOf(held.get("role_id")).equals(role.get("role_id"))) return role;
        }
        return null;
    }

    private static Map<String, Object> held(Store.Table accounts, String uid, String serverId) {
        for (Map<String, Object> a : accounts.where("uid", uid)) if (serverId.equals(a.get("server_id"))) return a;
        return null;
    }

    private static void bind(Store.Table accounts, String uid, String serverId, Map<String, Object> role) {
        Map<String, Object> held = held(accounts, uid, serverId);
        if (held == null) {
            held = new LinkedHashMap<>();
            held.put("uid", uid);
            held.put("server_id", serverId);
            accounts.insert(held);
        }
        held.put("role_id", role.get("role_id"));
        held.put("role", role);
    }

    /** The binding as the app reads it (BindGameBase): type 1 = bound, with the role; 0 = none. */
    private static Map<String, Object> account(Store.Table accounts, String uid, String serverId) {
        Map<String, Object> held = held(accounts, uid, serverId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("bind_game_type", held == null ? 0 : 1);
        answer.put("bind_game", held == null ? null : held.get("role"));
        return answer;
    }

    private static Object event(Store.Table events, Call c, String kind, String value) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("uid", c.session().uid);
        event.put("kind", kind);
        event.put("value", value);
        events.insert(event);
        return null;
    }
}
