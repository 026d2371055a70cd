/*
 * Stand-in for the app's backend, which can't be had: a small in-memory HTTP server (the JDK's
 * HttpServer and Gson) answering the calls of network/ApiService.kt, plus an embedded MQTT broker
 * (Moquette, see Broker) for the app's real-time events, and the object storage the Tencent COS
 * stand-in uploads to (under /cos/). A test-time tool: it is compiled with the test sources,
 * listens on 127.0.0.1 only, and keeps its state in memory (Store).
 *
 * Every answer has HTTP status 200 and the body the app decodes into ApiResponse:
 * {"code": 200, "msg": "success", "data": ...}; a failed call carries another code, its msg,
 * data null and, where the app branches on it, a "reason" (ServiceErrorReason). Endpoints come in
 * route tables, one class per area (AccountRoutes, ServerRoutes, SocialRoutes, ...), each
 * registering its handlers with route(verb, path, handler).
 *
 * From a test: Backend b = new Backend(); String url = b.start(0); ... b.stop();
 * From a shell: java -cp <test class path> backend.Backend [httpPort [mqttPort]]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Backend {

    /** One endpoint: returns the data of a successful answer, or throws Fail. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failed call: its code, msg and reason (ServiceErrorReason, or null) go back, with data null. */
    public static final class Fail extends RuntimeException {
        public final int code;
        public final String reason;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, String reason) {
            super(msg);
            this.code = code;
            this.reason = reason;
        }
    }

    public static final int OK = 200;
    /** Where the object storage (the Tencent COS stand-in's endpoint) lives: PUT stores, GET serves. */
    public static final String COS = "/cos/";

    public final Store store = new Store();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private Broker broker;

    public Backend() {
        AccountRoutes.register(this);
        PayRoutes.register(this);
        ServerRoutes.register(this);
        SocialRoutes.register(this);
        ChatRoutes.register(this);
        FeedRoutes.register(this);
        ZoneRoutes.register(this);
    }

    /** Adds an endpoint; the path is the ApiService path, with or without its leading slash. */
    public void route(String verb, String path, Handler handler) {
        routes.put(verb + " " + (path.startsWith("/") ? path : "/" + path), handler);
    }

    /** Starts HTTP on the port (0 = a free one) and the broker on a free port; returns the base URL. */
    public String start(int port) throws IOException {
        return start(port, 0);
    }

    public synchronized String start(int port, int mqttPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        broker = new Broker(store);
        broker.start(mqttPort);
        store.config.put("mqtt_url", mqttUrl());
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::serve);
        http.createContext(COS, this::serveObject);
        http.start();
        return baseUrl();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (broker != null) broker.stop();
        http = null;
        broker = null;
    }

    /** The base URL the app's NetworkUtil.setBaseUrl takes, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The broker URL the app's MqttManager connects to (CacheUtil.setPreMqttUrl). */
    public String mqttUrl() {
        return "tcp://127.0.0.1:" + broker.port();
    }

    /**
     * Publishes an event as the app's MQTT envelope (UserCommonNoticeBean): the command that
     * MqttManager maps to a bus key, a fresh trans_id, and the data bean as a JSON string.
     */
    public void publish(String topic, int command, Object data) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("command", command);
        notice.put("trans_id", UUID.randomUUID().toString());
        notice.put("data", gson.toJson(data));
        broker.publish(topic, gson.toJson(notice).getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Call call = new Call(this, exchange);
            Handler handler = routes.get(call.verb + " " + call.path);
            if (handler == null) throw new Fail(404, "no such endpoint: " + call.verb + " " + call.path);
            Object data;
            synchronized (store) {
                data = handler.handle(call);
            }
            answer.put("code", OK);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
            answer.put("data", null);
            if (f.reason != null) answer.put("reason", f.reason);
        } catch (Exception e) {
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
            answer.put("data", null);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveObject(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                store.objects.put(key, in.readAllBytes());
            }
        } else if (store.objects.containsKey(key)) {
            body = store.objects.get(key);
            String type = URLConnection.guessContentTypeFromName(key);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        System.out.println("backend " + backend.start(port, mqttPort) + " mqtt " + backend.mqttUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }
}
