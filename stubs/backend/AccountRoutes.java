/*
 * Part of the backend stand-in (see Backend): the start and account endpoints (visitor
 * token, SMS code and phone login, binding a WeChat or QQ account's phone, the avatars a new
 * account picks from, profile, IM sig, COS upload key, app base info, official marks,
 * upgrade check, account switch and erase). A user row keeps uid, phone, nickname, avatar, gender,
 * signature and every other field the app sets through PUT base_info; the IM sig stays out of the
 * public view.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] NAME_HEADS = {"快乐", "安静", "勇敢", "闪亮", "自由", "温柔"};
    private static final String[] NAME_TAILS = {"旅人", "玩家", "星星", "小鹿", "猎手", "骑士"};

    private AccountRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store;
        Store.Table users = s.table(Store.USERS);

        b.route("GET", "/user/v1/generate_visitor_token", c -> Map.of("token", s.issueToken(null)));

        b.route("GET", "/user/v1/login/verify/code", c -> {
            String phone = phone(c);
            String code = s.newCode(phone);
            // The code only goes to standard output here, so no text message reaches the phone as
            // it would from an SMS service; a test reads it from the store or the log.
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return null;
        });

        b.route("POST", "/user/v1/login/verify/mobile", c -> {
            String phone = phone(c);
            if (!s.useCode(phone, c.need("code"))) throw new Backend.Fail(400, "验证码错误");
            Map<String, Object> user = users.first("phone", phone);
            if (user == null) user = newUser(users, phone);
            return login(user, s.issueToken((String) user.get("id")), s.imSig((String) user.get("id")));
        });

        // A WeChat or QQ account logs in through the phone it binds: the phone's account (made if new)
        // keeps the platform's open id under <platform>_open_id.
        b.route("POST", "/user/v1/login/bind/mobile", c -> {
            String phone = phone(c);
            String platform = c.need("platform");
            if (!platform.equals("wechat") && !platform.equals("qq")) throw new Backend.Fail(400, "不支持的登录方式");
            String openId = c.need("open_id");
            if (!s.useCode(phone, c.need("code"))) throw new Backend.Fail(400, "验证码错误");
            Map<String, Object> bound = users.first(platform + "_open_id", openId);
            if (bound != null && !phone.equals(bound.get("phone"))) throw new Backend.Fail(400, "该账号已绑定其他手机号");
            Map<String, Object> user = users.first("phone", phone);
            if (user == null) user = newUser(users, phone);
            user.put(platform + "_open_id", openId);
            return login(user, s.issueToken((String) user.get("id")), s.imSig((String) user.get("id")));
        });

        b.route("GET", "/user/v1/get_register_avatars", c -> {
            List<Object> avatars = new ArrayList<>();
            for (Map<String, Object> row : s.table(Store.REGISTER_AVATARS).all()) avatars.add(row.get("url"));
            return Map.of("avatars", avatars);
        });

        b.route("GET", "/user/v1/base_info", c -> view(c.user()));

        b.route("PUT", "/user/v1/base_info", c -> {
            Map<String, Object> user = c.user();
            c.params.forEach((key, values) -> {
                if (!key.equals("token") && !key.equals("id") && !key.equals("uid") && !key.equals("phone")
                        && !key.startsWith("user_sig")) {
                    String value = values.get(0);
                    user.put(key, key.equals("gender") && value.matches("\\d+") ? Integer.valueOf(value) : value);
                }
            });
            Store.toIm(user);
            return view(user);
        });

        b.route("GET", "/user/v1/page", c -> {
            c.session();
            Map<String, Object> user = users.get(c.need("user_id"));
            if (user == null) throw new Backend.Fail(404, "用户不存在");
            Store.Table follows = s.table(Store.FOLLOWS);
            Map<String, Object> page = view(user);
            page.put("follow_count", follows.where("uid", user.get("id")).size());
            page.put("fans_count", follows.where("follow_uid", user.get("id")).size());
            String me = c.session().uid;
            boolean followed = false;
            for (Map<String, Object> f : follows.where("uid", me)) {
                followed |= user.get("id").equals(f.get("follow_uid"));
            }
            page.put("is_follow", followed);
            return page;
        });

        b.route("GET", "/user/v1/random_nickname", c -> {
            c.session();
            String name;
            do {
                name = NAME_HEADS[RANDOM.nextInt(NAME_HEADS.length)] + NAME_TAILS[RANDOM.nextInt(NAME_TAILS.length)]
                        + (100 + RANDOM.nextInt(900));
            } while (users.first("nickname", name) != null);
            return Map.of("nickname", name);
        });

        b.route("GET", "/user/v1/im/user_sig", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> sig = new LinkedHashMap<>();
            sig.put("user_id", user.get("id"));
            sig.put("userSig", s.imSig((String) user.get("id")));
            return sig;
        });

        // Switching to another account on this device: state 0 when its token still holds, else 1 (log in again).
        b.route("POST", "/user/v1/exchange_account", c -> {
            Store.Session target = s.session(c.need("token"));
            Map<String, Object> user = target == null || target.uid == null ? null : users.get(target.uid);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("state", user == null ? 1 : 0);
            if (user == null) answer.put("desc", "账号登录已失效，请重新登录");
            return answer;
        });

        b.route("POST", "/user/v1/erase/account", c -> {
            String uid = (String) c.user().get("id");
            users.remove(uid);
            s.revokeAll(uid);
            return null;
        });

        b.route("GET", "/user/v1/cos/tmp_secret_key", c -> {
            c.session();
            Map<String, Object> key = new LinkedHashMap<>();
            key.put("bucket", "app");
            key.put("region", "local");
            key.put("endpoint", b.baseUrl() + Backend.COS.substring(1) + "app");
            key.put("tmp_secret_id", UUID.randomUUID().toString());
            key.put("tmp_secret_key", UUID.randomUUID().toString());
            key.put("session_token", UUID.randomUUID().toString());
            key.put("expired_time", System.currentTimeMillis() / 1000 + 1800);
            return key;
        });

        b.route("GET", "/user/v1/app/base_info", c -> {
            Map<String, Object> info = new LinkedHashMap<>(s.config);
            info.put("server_time", System.currentTimeMillis() / 1000);
            return info;
        });

        b.route("GET", "/server/v1/get_official_flag_info", c -> {
            List<Map<String, Object>> flags = s.table(Store.OFFICIAL_FLAGS).all();
            String tag = Integer.toHexString(flags.hashCode());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("change_tag", tag);
            info.put("is_change", !tag.equals(c.param("change_tag")));
            info.put("list", flags);
            return info;
        });

        b.route("POST", "/user/v1/upgrade_check", c -> {
            String version = c.need("version");
            Map<String, Object> newest = null;
            boolean force = false;
            for (Map<String, Object> release : s.table(Store.RELEASES).all()) {
                String v = String.valueOf(release.get("version"));
                if (compare(v, version) <= 0) continue;
                force |= Boolean.TRUE.equals(release.get("force"));
                if (newest == null || compare(v, String.valueOf(newest.get("version"))) > 0) newest = release;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            // VersionStatus: 0 force, 1 newest, 2 available
            answer.put("status", newest == null ? 1 : force ? 0 : 2);
            answer.put("version", newest == null ? version : newest.get("version"));
            answer.put("url", newest == null ? "" : newest.get("url"));
            answer.put("desc", newest == null ? "" : newest.get("desc"));
            answer.put("prompt_type", newest == null ? 0 : newest.getOrDefault("prompt_type", 0));
            return answer;
        });
    }

    private static String phone(Call c) {
        String phone = c.need("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new Backend.Fail(400, "请输入正确的手机号");
        return phone;
    }

    /** A new account for the phone, with an empty profile. */
    private static Map<String, Object> newUser(Store.Table users, String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("phone", phone);
        user.put("nickname", "");
        user.put("avatar", "");
        user.put("gender", 0);
        user.put("signature", "");
        users.insert(user);
        user.put("uid", user.get("id"));
        return user;
    }

    /** The user as the app sees it: every kept field but the IM sig and its time. */
    private static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> v = new LinkedHashMap<>(user);
        v.remove("user_sig");
        v.remove("user_sig_expire");
        return v;
    }

    /**
     * The login answer (LoginBean, LoginResultBean): the new token, the user, the IM sig under
     * user_sign, and is_login once the profile has a nickname.
     */
    private static Map<String, Object> login(Map<String, Object> user, String token, String sig) {
        Map<String, Object> answer = view(user);
        answer.put("uid", user.get("id"));
        answer.put("token", token);
        answer.put("user_sign", sig);
        answer.put("is_login", !String.valueOf(user.get("nickname")).isBlank());
        return answer;
    }

    /** Compares dotted versions number by number: "1.10.0" is newer than "1.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
