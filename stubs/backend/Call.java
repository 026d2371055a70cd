/*
 * Part of the backend stand-in (see Backend): one HTTP request as the handlers read it. Values come
 * from the query and from a form-urlencoded body (Retrofit's @Query, @Field and @FieldMap); arrays
 * arrive as repeated keys. A JSON body (@Body) is read with json(..). The caller is found by the
 * "token" header that MyHeadInterceptor (or an explicit @Header) sends.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String verb;
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final String body;
    private final Backend backend;
    private final List<String> tokens;

    Call(Backend backend, HttpExchange exchange) throws IOException {
        this.backend = backend;
        verb = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        decode(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) decode(body);
        List<String> sent = exchange.getRequestHeaders().get("token");
        tokens = sent == null ? Collections.emptyList() : sent;
    }

    private void decode(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** The first value sent under the name, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value sent under the name (an array parameter), possibly none. */
    public List<String> params(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    /** A value the call can't do without: code 400 when it is missing or blank. */
    public String need(String name) {
        String value = param(name);
        if (value == null || value.isBlank()) throw new Backend.Fail(400, "缺少参数 " + name);
        return value;
    }

    public int intParam(String name, int orElse) {
        String value = param(name);
        try {
            return value == null || value.isBlank() ? orElse : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, "参数错误 " + name);
        }
    }

    /** The JSON body decoded into the type. */
    public <T> T json(Class<T> type) {
        return backend.gson.fromJson(body, type);
    }

    /** The session of the token sent (a user's or a visitor's), or code 401. */
    public Store.Session session() {
        for (String token : tokens) {
            Store.Session session = backend.store.session(token);
            if (session != null) return session;
        }
        throw new Backend.Fail(401, "登录已失效，请重新登录");
    }

    /** The logged-in user making the call; a visitor or a missing token gets code 401. */
    public Map<String, Object> user() {
        Store.Session session = session();
        if (session.uid == null) throw new Backend.Fail(401, "请先登录");
        Map<String, Object> user = backend.store.table(Store.USERS).get(session.uid);
        if (user == null) throw new Backend.Fail(401, "账号不存在");
        return user;
    }
}
