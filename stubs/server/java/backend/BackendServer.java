/*
 * Stand-in for the app's own backend, which can't be had (issue 6). A small in-memory server on the
 * JDK's HttpServer plus Gson: it serves the endpoints the app calls (api.md), keeps users, tokens,
 * SMS codes and per-user state in memory, seeds its word catalogue from seed.json, writes SMS codes
 * to a local outbox file instead of sending them, takes the OSS avatar upload and serves media.
 *
 * Start: java -cp gson-2.8.9.jar:<classes> backend.BackendServer [port]   (default 8080, 127.0.0.1)
 * Seed: -Dbackend.seed=<file> (default stubs/server/seed.json, else seed.json in the working dir).
 * Outbox: -Dbackend.outbox=<file> (default sms-outbox.txt), one line "<mobile> <purpose> <code>".
 * Tests: new BackendServer(0, seed, outbox).start(); baseUrl(); stop().
 * Membership comes only from a paid order; no app call marks an order paid (the payment providers'
 * confirmation can't be had), so markPaid(tradeNo) is for tests only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY = 86_400_000L;
    static final String BUCKET = "avatarhub";

    interface Route { Object handle(Req r); }

    /** A refusal: http 0 → HTTP 200 with status 400 and a message the app toasts; else that HTTP code. */
    static final class Fail extends RuntimeException {
        final int http;
        Fail(int http, String message) { super(message); this.http = http; }
        Fail(String message) { this(0, message); }
    }

    static final class User {
        long id, created, modified, memberExpire;
        String mobile = "", pwd = "", salt = "", name = "", avatar = "", qqId = "", wechatId = "", pushId = "", machineId = "";
        int anon, dayHint = 1, hotHint = 1, lang = 1, gender = 1, repeat, dayWord = 20, sortType, cursor;
        long showDefined = 1, planModified;
        final LinkedHashMap<Long, Boolean> libs = new LinkedHashMap<>();     // library id → active (filter / plan isShow)
        final LinkedHashMap<Long, long[]> collect = new LinkedHashMap<>();   // word id → {row id, time}
        final LinkedHashMap<Long, long[]> records = new LinkedHashMap<>();   // word id → {row id, example id, count, time}
        final LinkedHashMap<String, long[]> searches = new LinkedHashMap<>(); // text → {id, quantity, created, modified}
        final Set<Long> hidden = new HashSet<>();
        final List<Msg> feedback = new ArrayList<>();
        final List<Map<String, Object>> reports = new ArrayList<>();
    }

    static final class Msg {
        long id, time; int type; String content, end; boolean read;
    }

    static final class Order {
        String tradeNo; long userId, created; JsonObject offer; int channel; boolean paid;
    }

    final HttpServer http;
    final Path outbox;
    final JsonObject seed;
    final Map<String, Route> routes = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();          // purpose:mobile → {code, expiry}
    final Map<String, String[]> sts = new HashMap<>();          // security token → {key id, expiry}
    final Map<String, byte[]> objects = new HashMap<>();        // uploaded object key → bytes
    final Map<String, String> objectTypes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final SecureRandom rnd = new SecureRandom();
    long nextId = 1;

    public BackendServer(int port, Path seedFile, Path outbox) throws IOException {
        this.outbox = outbox;
        this.seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        new AccountRoutes(this);
        new WordRoutes(this);
    }

    public BackendServer start() { http.start(); return this; }

    public void stop() { http.stop(0); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** Test only: what the payment provider's confirmation would do. Adds the offer's days to the user's membership. */
    public synchronized void markPaid(String tradeNo) {
        Order o = orders.get(tradeNo);
        if (o == null || o.paid) throw new IllegalArgumentException("no unpaid order " + tradeNo);
        o.paid = true;
        User u = users.get(o.userId);
        long now = System.currentTimeMillis();
        u.memberExpire = Math.max(now, u.memberExpire) + o.offer.get("days").getAsLong() * DAY;
        u.modified = now;
    }

    /** Test only: an answer from the support staff to a user's feedback (there is no admin app). */
    public synchronized void reply(long userId, String content) {
        Msg m = new Msg();
        m.id = nextId++; m.time = System.currentTimeMillis(); m.type = 2; m.content = content; m.end = "admin";
        users.get(userId).feedback.add(m);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String s = System.getProperty("backend.seed");
        Path seed = Paths.get(s != null ? s : Files.exists(Paths.get("stubs/server/seed.json")) ? "stubs/server/seed.json" : "seed.json");
        BackendServer b = new BackendServer(port, seed, Paths.get(System.getProperty("backend.outbox", "sms-outbox.txt"))).start();
        System.out.println("backend stand-in at " + b.baseUrl());
    }

    // ---- request / response ----

    final class Req {
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String token;
        final User user;

        Req(HttpExchange ex, byte[] in) {
            String text = new String(in, StandardCharsets.UTF_8).trim();
            String q = ex.getRequestURI().getRawQuery();
            // Form fields (a password) come in the body and are read as the query's are.
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded") && !text.isEmpty())
                q = q == null ? text : q + "&" + text;
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
            JsonObject b = new JsonObject();
            if (text.startsWith("{")) {
                try { b = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { throw new Fail("请求参数错误"); }
            }
            body = b;
            String t = ex.getRequestHeaders().getFirst("token");
            String a = ex.getRequestHeaders().getFirst("Authorization");
            if ((t == null || t.isEmpty()) && a != null && a.startsWith("Bearer ")) t = a.substring(7).trim();
            token = t == null ? "" : t;
            Long id = tokens.get(token);
            user = id == null ? null : users.get(id);
        }

        boolean has(String k) { return query.containsKey(k) || (body.has(k) && !body.get(k).isJsonNull()); }

        String s(String k) {
            if (query.containsKey(k)) return query.get(k);
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long l(String k, long def) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
            try { return (long) Double.parseDouble(s(k).trim()); } catch (NumberFormatException x) { return def; }
        }

        int i(String k, int def) { return (int) l(k, def); }

        User user() {
            if (user == null) throw new Fail(401, "登录已失效，请重新登录");
            return user;
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> page(List<?> all, int page, int size) {
        page = Math.max(1, page); size = Math.max(1, size);
        int total = all.size(), from = Math.min((page - 1) * size, total);
        return m("list", new ArrayList<>(all.subList(from, Math.min(from + size, total))),
                "pagination", m("page", page, "pageSize", size, "totalSize", total, "totalPage", Math.max(1, (total + size - 1) / size)));
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/media/")) { media(ex, path); return; }
            if (path.startsWith("/" + BUCKET + "/")) { oss(ex, path.substring(BUCKET.length() + 2), in); return; }
            int code = 200;
            Map<String, Object> env;
            synchronized (this) {
                try {
                    Route r = routes.get(ex.getRequestMethod() + " " + path);
                    if (r == null) throw new Fail(404, "接口不存在");
                    Object data = r.handle(new Req(ex, in));
                    env = m("status", 200, "message", "成功", "data", data);
                } catch (Fail f) {
                    code = f.http == 0 ? 200 : f.http;
                    env = m("status", f.http == 0 ? 400 : f.http, "message", f.getMessage());
                }
            }
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(m("status", 500, "message", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- helpers shared by the route classes ----

    String newToken() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Makes a 6-digit code for (mobile, purpose), valid 5 minutes, and appends it to the outbox. */
    void sendCode(String mobile, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(purpose + ":" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000L)});
        try {
            Files.write(outbox, (mobile + " " + purpose + " " + code + "\n").getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) { throw new Fail("验证码发送失败"); }
    }

    void checkCode(String mobile, String purpose, String code) {
        String[] c = sms.get(purpose + ":" + mobile);
        if (c == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) throw new Fail("验证码错误或已过期");
        sms.remove(purpose + ":" + mobile);
    }

    // ---- media and the OSS upload ----

    /** Generated placeholders: a one-colour 1x1 GIF for images (colour per kind), a bare header for clips/audio. */
    void media(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");   // "", media, kind, name
        if (p.length != 4) { send(ex, 404, null, new byte[0]); return; }
        String kind = p[2], name = p[3];
        if (name.endsWith(".mp4")) send(ex, 200, "video/mp4", new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        else if (name.endsWith(".mp3")) send(ex, 200, "audio/mpeg", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        else if (name.endsWith(".html")) send(ex, 200, "text/html; charset=utf-8",
                ("<html><body><p>" + kind + " " + name.replace(".html", "") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        else {
            int rgb = kind.equals("cover") ? 0x2CDF80 : kind.equals("card") ? 0xF5A623 : kind.equals("gif") ? 0x9B59B6 : 0x4A90D9;
            send(ex, 200, "image/gif", new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                    (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B});
        }
    }

    /** PUT <bucket>/<key> with the STS token from /account/upload/oss/sts stores the object; GET serves it back. */
    synchronized void oss(HttpExchange ex, String key, byte[] in) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            String[] c = sts.get(String.valueOf(ex.getRequestHeaders().getFirst("x-oss-security-token")));
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !auth.startsWith("OSS " + c[0] + ":")) {
                ex.getResponseHeaders().set("x-oss-request-id", newToken());
                send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                        + "<Message>上传凭证无效或已过期</Message><RequestId>0</RequestId><HostId>" + BUCKET + "</HostId></Error>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            objects.put(key, in);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objectTypes.put(key, type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("ETag", "\"" + sha256(new String(in, StandardCharsets.ISO_8859_1)).substring(0, 32).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", newToken());
            send(ex, 200, null, new byte[0]);
            return;
        }
        byte[] b = objects.get(key);
        if (b == null) send(ex, 404, null, new byte[0]);
        else send(ex, 200, objectTypes.get(key), b);
    }

    /** OSS answer: a key, secret and token valid one hour; EndPoint is this server (path-style on 127.0.0.1). */
    Map<String, Object> stsAnswer() {
        String key = "STS." + newToken().substring(0, 16), token = newToken();
        long exp = System.currentTimeMillis() + 3_600_000L;
        sts.put(token, new String[]{key, String.valueOf(exp)});
        return m("AccessKeyId", key, "AccessKeySecret", newToken(), "SecurityToken", token, "EndPoint", baseUrl(),
                "BucketName", BUCKET, "Expiration", Instant.ofEpochMilli(exp).truncatedTo(ChronoUnit.SECONDS).toString());
    }
}
