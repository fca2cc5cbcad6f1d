// Stand-in for the app's backend, written for tests and local runs (not the real service):
// a JDK HTTP server on 127.0.0.1 that speaks the protocol of network/ApiService.java
// over the in-memory state of Store.
// Alone: mvn -q test-compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=test
//        [-Dstatus991.port=PORT], default 8080.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class BackendServer {
    private static final String PORT_PROPERTY = "status991.backend.port";
    private static BackendServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private int port;
    private HttpServer http;
    private Thread keeper;

    public BackendServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("status991.port", "8080"));
        BackendServer server = new BackendServer(port).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on " + server.baseUrl()
                + " (run the app with -Dstatus991.baseUrl=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }

    /**
     * The one server of this JVM, started on a free port the first time and named by the system
     * property status991.baseUrl. A copy of this class in another class loader (Robolectric's)
     * takes over the same port: it stops the earlier copy through its keeper thread.
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            String earlier = System.getProperty(PORT_PROPERTY);
            BackendServer s = null;
            if (earlier != null) {
                for (Thread t : Thread.getAllStackTraces().keySet())
                    if (t.getName().equals("status991-backend-" + earlier)) {
                        t.interrupt();
                        try {
                            t.join(5000);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                try {
                    s = new BackendServer(Integer.parseInt(earlier)).start();
                } catch (UncheckedIOException e) {
                    s = null; // the port is still taken: use a new one
                }
            }
            if (s == null) s = new BackendServer(0).start();
            System.setProperty(PORT_PROPERTY, String.valueOf(s.port()));
            System.setProperty("status991.baseUrl", s.baseUrl());
            shared = s;
        }
        return shared;
    }

    // ---- lifecycle ----

    public synchronized BackendServer start() {
        if (http != null) return this;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        reset();
        keeper = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                stop();
            }
        }, "status991-backend-" + port);
        keeper.setDaemon(true);
        keeper.start();
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        http = null;
        if (keeper != Thread.currentThread()) keeper.interrupt();
    }

    public int port() {
        return port;
    }

    /** "http://127.0.0.1:PORT/", with the trailing slash the app's paths need. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    // ---- hooks for tests ----

    /** Forgets every user, token and counter; restores the settings, clock, config and catalogs. */
    public synchronized void reset() {
        store.reset(baseUrl());
        failures.clear();
    }

    /** The state and rules: settings, catalogs (tests may change them) and users. */
    public Store store() {
        return store;
    }

    public synchronized void setClock(Clock clock) {
        store.clock = clock;
    }

    /** Fixes the server's "today" (noon of that day, local zone); per-day counters follow it. */
    public void setToday(LocalDate day) {
        ZoneId zone = ZoneId.systemDefault();
        setClock(Clock.fixed(day.atTime(12, 0).atZone(zone).toInstant(), zone));
    }

    /** The config the app gets; null makes api/v1/config answer status 0 with no entry. */
    public synchronized void setConfig(Config config) {
        store.config = config;
    }

    /** The user found by email, uid or token; null if none. Read it after the app got its reply. */
    public synchronized User user(String key) {
        return store.find(key);
    }

    /** Finds or creates the user, as a login does. */
    public synchronized User addUser(String email, String name) {
        return store.addUser(email, name);
    }

    /** A new raw token for the user; the app keeps it as "Bearer " + token in the pref "token". */
    public synchronized String newToken(String email) {
        return store.newToken(store.addUser(email, ""));
    }

    /** The user's next successful spin answers verifyMode true (once). */
    public synchronized void setVerifyMode(String user, boolean on) {
        store.find(user).verifyNextSpin = on;
    }

    /**
     * Until reset(), every request to api/v1/ROUTE is answered with this HTTP status and no JSON,
     * or, with -1, cut off before its promised body, as a dropped connection.
     */
    public synchronized void fail(String route, int status) {
        failures.put(route, status);
    }

    /** The offer network's postback: credits the user's pending offer. */
    public synchronized boolean completeOffer(String user, String offerId) {
        return store.completeOffer(store.find(user), offerId);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            String[] seg = path.split("/", -1);
            for (int i = 0; i < seg.length; i++) seg[i] = urlDecode(seg[i]);
            if (seg[0].equals("images")) {
                if (!path.endsWith(".png")) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (seg.length < 3 || !seg[0].equals("api") || !seg[1].equals("v1")) {
                // The pages that config, banners and offers link to.
                String html = "<html><body><h1>" + path.replaceAll("[^A-Za-z0-9/_-]", "") + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = "";
            for (String a : ex.getRequestHeaders().getOrDefault("Authorization", List.of()))
                if (!a.trim().isEmpty()) auth = a.trim();
            Object reply = null;
            Integer failure;
            synchronized (this) {
                failure = failures.get(seg[2]);
                if (failure == null) reply = route(seg[2], seg, query(ex.getRequestURI().getRawQuery()), body, auth);
                if (reply != null) reply = gson.toJson(reply);
            }
            if (failure != null && failure < 0) ex.sendResponseHeaders(200, 1024);
            else if (failure != null) send(ex, failure, "text/plain", "Failed".getBytes(StandardCharsets.UTF_8));
            else if (reply == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String name, String[] seg, Map<String, String> query, String body, String auth) {
        String a = seg.length > 3 ? seg[3] : "", b = seg.length > 4 ? seg[4] : null;
        switch (name) {
            case "login":
            case "gloin": return store.login(payload(body));
            case "apis": return store.apis(payload(body), auth);
            case "config": return store.config();
            case "category": return store.categories;
            case "offers": return store.offers(a, false);
            case "PendingOffer": return store.offers(a, true);
            case "webOffer": return store.webOffers(a);
            case "history": return store.history(a, false);
            case "redeem_history": return store.history(a, true);
            case "wallpaper": return store.wallpapers(a, b);
            case "promotionBanner": return store.banners;
            case "getRedeem": return store.redeemItems(a);
            case "redeemCat": return store.redeemCategories;
            case "promo_card": return store.promoCards(a);
            case "collect_bonus": return store.collectBonus(auth);
            case "credit_web": return store.creditWeb(auth);
            case "apps_log": return store.appsLog(query.get("appid"), query.get("uid"));
            default: return null;
        }
    }

    /** The form field data: Base64 (NO_WRAP) of Base64 (DEFAULT, with newlines) of the JSON. */
    private JsonObject payload(String body) {
        String data = query(body).get("data");
        if (data == null) return null;
        String json = Store.decode(data);
        if (!json.trim().startsWith("{")) json = Store.decode(json);
        try {
            return gson.fromJson(json, JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty())
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    /** Percent-decoding of a path segment ('+' stays a plus sign there). */
    private static String urlDecode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** A 64x64 PNG of one plain colour derived from the name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] cached = images.get(name);
        if (cached != null) return cached;
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(name, out.toByteArray());
        return out.toByteArray();
    }

    // ---- what tests read (field names are the JSON keys where they are sent) ----

    /** A user account. Per-day counters belong to the day in {@code day}. */
    public static final class User {
        public final String uid, email, referCode;
        public String name, profile = "", person = "", referredBy;
        public int balance;
        public boolean bonusClaimed, blocked, verifyNextSpin;
        public LocalDate day;
        public int spinsDone, mathDone, scratches, webCredits;
        public boolean todayOffer, lifafa;
        public final Set<String> visited = new HashSet<>(), usedCoupons = new HashSet<>(),
                pendingOffers = new LinkedHashSet<>(), completedOffers = new HashSet<>();
        /** Credits, newest first (api/v1/history); redeem requests, newest first (api/v1/redeem_history). */
        public final List<Record> history = new ArrayList<>(), redeems = new ArrayList<>();

        User(String uid, String email, String name, String referCode) {
            this.uid = uid; this.email = email; this.name = name; this.referCode = referCode;
        }
    }

    /** A history entry or a redeem request (detail = the payment detail the user typed). */
    public static final class Record {
        public final String id, title, date, type;
        public final int coin;
        public String status, detail;

        Record(String id, String title, int coin, String date, String status, String type) {
            this.id = id; this.title = title; this.coin = coin; this.date = date; this.status = status; this.type = type;
        }
    }

    /** The one entry of api/v1/config. */
    public static final class Config {
        public String primaryUrl, secondaryUrl, bannerId, interstitialId;

        public Config(String primaryUrl, String secondaryUrl, String bannerId, String interstitialId) {
            this.primaryUrl = primaryUrl; this.secondaryUrl = secondaryUrl;
            this.bannerId = bannerId; this.interstitialId = interstitialId;
        }
    }
}
