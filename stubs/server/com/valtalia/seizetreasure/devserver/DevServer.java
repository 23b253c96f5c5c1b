package com.valtalia.seizetreasure.devserver;

/*
 * Replacement server (stubs/) for the servers the app and its SDK call: one process, JDK
 * com.sun.net.httpserver only. HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80; the code's host
 * names reach it through -Djdk.net.hosts.file, its certificate is trusted through
 * -Djavax.net.ssl.trustStore (both made by build-net.sh). Routed by host and path:
 *   gapi.service.example, gateway.example  SDK API (WLHApiService, SdkApi)
 *   api.example                            app API (SeizeTreasureApi, AppApi), at /st/.. and /0023/st/..
 *   server.example                         both (NetworkUtils' default base URL)
 *   file.service.example, files.upload.example  multipart uploads and the files they stored
 * plus GET pages (agreements), generated placeholder images (/img/RRGGBB.png) and captcha images.
 * Tests and the start command call DevServer.ensureStarted() before the app runs.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class DevServer {
    public static final String RUNNING = "devserver.running";

    interface Api {
        JsonElement call(Req r);
    }

    private static final AtomicInteger IN_FLIGHT = new AtomicInteger(), SERVED = new AtomicInteger();
    private static volatile long lastActivity = System.nanoTime();
    private static Store store;
    private static Map<String, Api> sdk, app;
    private static final Map<String, byte[]> FILES = new HashMap<>();
    /** Calls (path without its version segment, e.g. "st/home/recentlyWin") that tests make fail while listed. */
    public static final Set<String> FAILING = ConcurrentHashMap.newKeySet();

    private DevServer() {}

    public static int inFlight() { return IN_FLIGHT.get(); }
    public static int served() { return SERVED.get(); }
    public static long lastActivityNanos() { return lastActivity; }

    /** The statistics the SDK has reported so far ({kind, customKey, time, o} as JSON texts), for tests to read. */
    public static List<String> statistics() {
        List<String> out = new ArrayList<>();
        synchronized (store) { for (JsonElement e : store.statistics) out.add(e.toString()); }
        return out;
    }

    /** The feedback stored so far ({customKey, type, content, imgs, contact, createTime} as JSON texts), for tests to read. */
    public static List<String> suggestions() {
        List<String> out = new ArrayList<>();
        synchronized (store) { for (JsonElement e : store.suggestions) out.add(e.toString()); }
        return out;
    }

    /** What the user would read: the captcha answer of the user with this customKey, else the verify code sent to "phone/business". */
    public static String code(String customKeyOrPhone) {
        synchronized (store) {
            Store.User u = store.users.get(customKeyOrPhone);
            return u != null ? u.captchaAnswer : store.smsCodes.get(customKeyOrPhone);
        }
    }

    /**
     * Sets a seed value that the server reads as it answers, by dotted path (tests: "switch.switch_advert_check"
     * 1/2 asks for an image/SMS captcha before task draws, "withdraw.plan.plan" 3 sends withdrawals to WeChat).
     */
    public static void setSeed(String path, Number value) {
        synchronized (store) {
            JsonObject o = store.seed;
            String[] p = path.split("\\.");
            for (int i = 0; i < p.length - 1; i++) o = o.getAsJsonObject(p[i]);
            o.addProperty(p[p.length - 1], value);
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("DevServer running: " + System.getProperty(RUNNING));
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM (guarded by a system property: sandboxes may load this class again). */
    public static synchronized void ensureStarted() throws Exception {
        if (System.getProperty(RUNNING) != null) return;
        store = new Store(System.getProperty("devserver.seed", "devserver/seed.json"));
        sdk = SdkApi.routes(store);
        app = AppApi.routes(store);
        // another loopback address (with a hosts file to match) lets several test runs serve at once
        // binds where the hosts file (-Djdk.net.hosts.file) sends the code's host names
        InetAddress lo = InetAddress.getByName(System.getProperty("devserver.host", InetAddress.getByName("api.example").getHostAddress()));
        int httpsPort = Integer.getInteger("devserver.httpsPort", 443), httpPort = Integer.getInteger("devserver.httpPort", 80);
        char[] pw = System.getProperty("devserver.keystorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("devserver.keystore", "target/net/server.p12"))) { ks.load(in, pw); }
        // Under Robolectric Conscrypt is provider #1: ask for the JDK's own JSSE explicitly.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        initJsseTables(ctx);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        HttpServer http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
        for (HttpServer s : new HttpServer[] {https, http}) {
            s.createContext("/", DevServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "devserver");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        System.setProperty(RUNNING, "https:" + httpsPort + ",http:" + httpPort);
        System.out.println("DevServer: https " + lo.getHostAddress() + ":" + httpsPort + ", http " + lo.getHostAddress() + ":" + httpPort);
    }

    /**
     * SunJSSE builds its named-group table once, asking the FIRST provider for EC parameters; with
     * Conscrypt first that fails for the JVM's lifetime. Build it while Conscrypt is set aside.
     */
    private static void initJsseTables(SSLContext ctx) {
        java.security.Provider[] all = java.security.Security.getProviders();
        java.security.Provider conscrypt = null;
        int pos = 0;
        for (int i = 0; i < all.length; i++) if (all[i].getName().equals("Conscrypt")) { conscrypt = all[i]; pos = i + 1; }
        if (conscrypt != null) java.security.Security.removeProvider("Conscrypt");
        try {
            ctx.createSSLEngine();
        } finally {
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, pos);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        IN_FLIGHT.incrementAndGet();
        lastActivity = System.nanoTime();
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String scheme = ex instanceof com.sun.net.httpserver.HttpsExchange ? "https" : "http";
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            System.out.println("DevServer: " + ex.getRequestMethod() + " " + scheme + "://" + host + path + " (" + body.length + " bytes)");
            if (ex.getRequestMethod().equals("GET")) {
                get(ex, scheme, host, path);
            } else if (path.startsWith("/file/upload/multiple/") && host.matches("file\\.service\\.example|files\\.upload\\.example")) {
                send(ex, 200, "application/json; charset=utf-8", upload(scheme + "://" + host,
                        ex.getRequestHeaders().getFirst("Content-Type"), body).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", api(ex, host, path, body).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            SERVED.incrementAndGet();
            lastActivity = System.nanoTime();
            IN_FLIGHT.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** {code, msg, data}: an API call on the host's tables, path without its version segment. */
    static JsonObject api(HttpExchange ex, String host, String path, byte[] body) {
        String p = path.replaceFirst("^/(00\\d\\d/)?", "");
        Api a = null;
        if (host.equals("gapi.service.example") || host.equals("gateway.example") || host.equals("server.example")) a = sdk.get(p);
        if (a == null && (host.equals("api.example") || host.equals("server.example"))) a = app.get(p);
        if (a == null) return envelope("404", "接口不存在: " + host + path, new JsonArray());
        if (FAILING.contains(p)) return envelope(Store.BAD_REQUEST, "服务繁忙，请稍后再试", new JsonArray());
        JsonObject in;
        String text = new String(body, StandardCharsets.UTF_8), appKey = ex.getRequestHeaders().getFirst("appKey");
        try {
            // a body sent through RequestBuilder.buildByEncrypt is the app secret's transform of the JSON
            if (!text.trim().startsWith("{") && appKey != null && store.apps.containsKey(appKey)) text = WlhCipher.get(store.apps.get(appKey), text);
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope(Store.BAD_REQUEST, "请求格式错误", new JsonArray());
        }
        Req r = new Req(in, ex.getRequestHeaders().getFirst("token"), appKey);
        synchronized (store) {
            try {
                store.ship();
                JsonElement data = a.call(r);
                return envelope("1", r.msg, data);
            } catch (Store.ApiError e) {
                return envelope(e.code, e.getMessage(), e.data);
            } catch (IllegalStateException | UnsupportedOperationException | NullPointerException | NumberFormatException e) {
                e.printStackTrace(); // a field of the wrong type or a missing nested field
                return envelope(Store.BAD_REQUEST, "参数错误", new JsonArray());
            }
        }
    }

    static JsonObject envelope(String code, String msg, JsonElement data) {
        return Store.obj("code", code, "msg", msg, "data", data);
    }

    /** One request: body parts b (common fields) and o (call fields), and who asks. */
    static final class Req {
        final JsonObject b, o;
        final String token, appKey;
        String msg = "成功";

        Req(JsonObject in, String token, String appKey) {
            b = in.has("b") && in.get("b").isJsonObject() ? in.getAsJsonObject("b") : new JsonObject();
            o = in.has("o") && in.get("o").isJsonObject() ? in.getAsJsonObject("o") : new JsonObject();
            this.token = token;
            this.appKey = appKey;
        }

        /** The caller's customKey: the token opened with the app's secret, else b.customKey. */
        String customKey() {
            String secret = appKey == null ? null : store.apps.get(appKey);
            if (token != null && !token.isEmpty() && secret != null) {
                try {
                    String plain = WlhCipher.get(secret, token);
                    int comma = plain.lastIndexOf(',');
                    if (comma > 0) return plain.substring(0, comma);
                } catch (RuntimeException ignored) {
                    // not a token of this app: fall back to b
                }
            }
            return b.has("customKey") ? b.get("customKey").getAsString() : null;
        }

        Store.User user() {
            String k = customKey();
            return k == null ? null : store.users.get(k);
        }

        Store.User requireUser() {
            Store.User u = user();
            if (u == null) throw new Store.ApiError(Store.NO_USER, "请先登录");
            return u;
        }

        boolean has(String k) { return o.has(k) && !o.get(k).isJsonNull(); }

        String str(String k) {
            if (!has(k) || o.get(k).getAsString().trim().isEmpty()) throw new Store.ApiError(Store.BAD_REQUEST, "缺少参数 " + k);
            return o.get(k).getAsString().trim();
        }

        String opt(String k) { return has(k) ? o.get(k).getAsString().trim() : ""; }

        int num(String k) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                throw new Store.ApiError(Store.BAD_REQUEST, "参数错误 " + k);
            }
        }

        String hardware() { return b.has("hardwareCode") ? b.get("hardwareCode").getAsString() : ""; }
    }

    // ---- uploads and GET ----

    /** Multipart parts "files" are stored and answered with the URLs that serve them. */
    static JsonObject upload(String base, String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        JsonArray urls = new JsonArray();
        if (m.find()) {
            String text = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
            for (String chunk : text.split(Pattern.quote("--" + m.group(1)))) {
                int sep = chunk.indexOf("\r\n\r\n");
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(sep < 0 ? "" : chunk.substring(0, sep));
                if (!f.find()) continue;
                String data = chunk.substring(sep + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                if (data.isEmpty()) continue; // an empty file is not stored
                String ext = f.group(1).contains(".") ? f.group(1).substring(f.group(1).lastIndexOf('.')).toLowerCase() : ".bin";
                synchronized (FILES) {
                    String name = "u" + (FILES.size() + 1) + ext.replaceAll("[^.a-z0-9]", "");
                    FILES.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
                    urls.add(base + "/files/" + name);
                }
            }
        }
        if (urls.size() == 0) return envelope(Store.BAD_REQUEST, "没有上传文件", urls);
        JsonObject r = envelope("1", "上传成功", urls);
        r.add("url", urls.get(0));
        return r;
    }

    private static void get(HttpExchange ex, String scheme, String host, String path) throws IOException {
        Matcher img = Pattern.compile("/img/([0-9a-fA-F]{6})\\.png").matcher(path);
        Matcher page = Pattern.compile(".*/np/cp/product2/[^/]+/(\\d+)/[^/]*\\.html").matcher(path);
        Matcher cap = Pattern.compile("/captcha/([^/]+)\\.png").matcher(path);
        byte[] file;
        synchronized (FILES) { file = path.startsWith("/files/") ? FILES.get(path.substring(7)) : null; }
        if (file != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", file);
        } else if (img.matches()) {
            send(ex, 200, "image/png", png(Integer.parseInt(img.group(1), 16), null));
        } else if (page.matches() && Integer.parseInt(page.group(1)) < store.seed.getAsJsonArray("agreements").size()) {
            JsonObject a;
            synchronized (store) { a = SdkApi.agreement(store, Integer.parseInt(page.group(1))); }
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + a.get("title").getAsString()
                    + "</title></head><body><h3>" + a.get("title").getAsString() + "</h3><p>" + a.get("content").getAsString()
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (cap.matches()) {
            String answer;
            synchronized (store) { answer = SdkApi.captchaAnswer(store, cap.group(1)); }
            if (answer == null) send(ex, 404, "text/plain", "no such captcha".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "image/png", png(0xFFFFFF, answer));
        } else {
            send(ex, 404, "text/plain", ("not found: " + scheme + "://" + host + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A plain 120x120 image of one colour, or a captcha of seven-segment digits (no fonts needed). */
    static byte[] png(int rgb, String digits) {
        int w = digits == null ? 120 : 30 * digits.length() + 10, h = digits == null ? 120 : 50;
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = im.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, w, h);
        if (digits != null) {
            g.setColor(java.awt.Color.BLACK);
            int[] seg = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
            int[][] r = {{4, 0, 14, 4}, {18, 4, 4, 16}, {18, 24, 4, 16}, {4, 40, 14, 4}, {0, 24, 4, 16}, {0, 4, 4, 16}, {4, 20, 14, 4}};
            for (int i = 0; i < digits.length(); i++) {
                int s = seg[digits.charAt(i) - '0'];
                for (int k = 0; k < 7; k++) if ((s >> k & 1) != 0) g.fillRect(8 + 30 * i + r[k][0], 3 + r[k][1], r[k][2], r[k][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Java twin of stubs/native/wlh.c: hex of UTF-8(text) XOR UTF-8(key), key repeated; get is the inverse. */
    public static final class WlhCipher {
        public static String set(String key, String text) {
            byte[] b = text.getBytes(StandardCharsets.UTF_8);
            xor(b, key);
            StringBuilder h = new StringBuilder();
            for (byte x : b) h.append(String.format("%02x", x & 0xff));
            return h.toString();
        }

        public static String get(String key, String hex) {
            if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) throw new IllegalArgumentException("not hex");
            byte[] b = new byte[hex.length() / 2];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            xor(b, key);
            return new String(b, StandardCharsets.UTF_8);
        }

        private static void xor(byte[] b, String key) {
            byte[] k = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
            if (k.length == 0) return;
            for (int i = 0; i < b.length; i++) b[i] ^= k[i % k.length];
        }
    }
}
