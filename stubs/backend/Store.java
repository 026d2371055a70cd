/*
 * Part of the backend stand-in (see Backend): its whole state, in memory. Rows are plain maps whose
 * keys are the JSON keys the app's beans read, so a row goes back to the app as it is kept. Each
 * table gives its rows string ids in order; the named tables are the kinds of state the routes share.
 * Sessions map each issued token to a user id (null for a visitor). As a real backend imports its
 * accounts into IM, IM (the stand-in's V2TIMStore) is handed a user's nickname, avatar and login
 * sig as the user is made, changed or issued a sig.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import com.tencent.imsdk.v2.V2TIMStore;

public final class Store {
    public static final String USERS = "users";
    public static final String CIRCLES = "circles";
    public static final String CHANNELS = "channels";
    public static final String CATEGORIES = "categories";
    public static final String IDENTITY_GROUPS = "identity_groups";
    public static final String MEMBERS = "members";
    public static final String POSTS = "posts";
    public static final String COMMENTS = "comments";
    public static final String LIKES = "likes";
    public static final String FAVORITES = "favorites";
    public static final String FOLLOWS = "follows";
    public static final String BLACKLISTS = "blacklists";
    public static final String SIGN_INS = "sign_ins";
    /** Released app versions: version, url, desc, force, prompt_type. */
    public static final String RELEASES = "releases";
    /** Official account marks: flag, name, icon. */
    public static final String OFFICIAL_FLAGS = "official_flags";
    /** The avatars a new account picks from: url. */
    public static final String REGISTER_AVATARS = "register_avatars";
    /** How long an IM login sig holds, in seconds (180 days). */
    static final long SIG_SECONDS = 180L * 24 * 3600;

    /** One table: rows by id, in insertion order. */
    public static final class Table {
        private final Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        private final boolean users;
        private long next;

        Table(long first, boolean users) {
            next = first;
            this.users = users;
        }

        /** Stores the row under its "id", or under the next free id, which it then carries. */
        public synchronized Map<String, Object> insert(Map<String, Object> row) {
            Object id = row.get("id");
            if (id == null) {
                id = String.valueOf(next++);
                row.put("id", id);
            }
            rows.put(id.toString(), row);
            if (users) toIm(row);
            return row;
        }

        public synchronized Map<String, Object> get(String id) {
            return id == null ? null : rows.get(id);
        }

        public synchronized Map<String, Object> remove(String id) {
            return rows.remove(id);
        }

        public synchronized List<Map<String, Object>> all() {
            return new ArrayList<>(rows.values());
        }

        /** The rows whose value under the key equals the given one (compared as strings). */
        public synchronized List<Map<String, Object>> where(String key, Object value) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows.values()) {
                if (Objects.equals(String.valueOf(row.get(key)), String.valueOf(value))) found.add(row);
            }
            return found;
        }

        public synchronized Map<String, Object> first(String key, Object value) {
            List<Map<String, Object>> found = where(key, value);
            return found.isEmpty() ? null : found.get(0);
        }
    }

    /** Who a token belongs to: uid null is a visitor. */
    public static final class Session {
        public final String token;
        public final String uid;

        Session(String token, String uid) {
            this.token = token;
            this.uid = uid;
        }
    }

    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Uploaded objects (avatars, pictures, videos) by their path under Backend.COS. */
    public final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    /** What the app reads as its base info (GET /user/v1/app/base_info), mqtt_url among it. */
    public final Map<String, Object> config = new LinkedHashMap<>();

    public synchronized Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table(USERS.equals(n) ? 10001 : 1, USERS.equals(n)));
    }

    /** Hands IM the user's nickname, avatar and current login sig. */
    static void toIm(Map<String, Object> user) {
        V2TIMStore.account(String.valueOf(user.get("id")), (String) user.get("nickname"), (String) user.get("avatar"),
                (String) user.get("user_sig"));
    }

    /** The user's IM login sig: the last one issued while its time holds, else a new one, which IM is handed. */
    public synchronized String imSig(String uid) {
        Map<String, Object> user = table(USERS).get(uid);
        long now = System.currentTimeMillis() / 1000;
        if (user.get("user_sig") == null || ((Number) user.get("user_sig_expire")).longValue() <= now) {
            user.put("user_sig", UUID.randomUUID().toString().replace("-", ""));
            user.put("user_sig_expire", now + SIG_SECONDS);
            toIm(user);
        }
        return (String) user.get("user_sig");
    }

    /** A new token for the user (uid null = a visitor). */
    public synchronized String issueToken(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, uid));
        return token;
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Whether the user holds a token (is logged in somewhere). */
    public synchronized boolean hasSession(String uid) {
        return sessions.values().stream().anyMatch(s -> uid.equals(s.uid));
    }

    /** Ends every session of the user (an erased account). */
    public synchronized void revokeAll(String uid) {
        sessions.values().removeIf(s -> uid.equals(s.uid));
    }

    /** A new 4-digit verify code for the phone (what the SMS would carry). */
    public synchronized String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone, or null: a test reads the "SMS" here. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** True once for the right code: a code is used up by the login it allows. */
    public synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }
}
