// Stand-in for the app's backend, written for tests and local runs (not the real service):
// the in-memory state (users, tokens, balances, per-day counters, codes, redeem requests,
// histories, catalogs) and the rules that change it. BackendServer calls it under its lock.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer.Config;
import backend.BackendServer.Record;
import backend.BackendServer.User;

public final class Store {
    // Settings; reset() restores these values.
    public int signupBonus, referBonus, spinsPerDay, spinReward, mathLimit, mathReward, todayOfferCoins,
            lifafaReward, webCreditReward, webCreditsPerDay, scratchPerDay, scratchMax, pageSize;
    /** Sent as verifyMode by checkspin: the spin screen stays in verify mode. */
    public boolean adRequired;
    public Clock clock;
    /** null: config answers status 0 with an empty list. */
    public Config config;

    // Catalogs, seeded by reset(); tests may change them.
    public final List<Category> categories = new ArrayList<>();
    public final List<Wallpaper> wallpapers = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Offer> offers = new ArrayList<>();
    public final List<WebOffer> webOffers = new ArrayList<>();
    public final List<RedeemItem> redeemCategories = new ArrayList<>();
    public final List<RedeemItem> redeemItems = new ArrayList<>();
    /** Promo coupons by upper-case code. */
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>(); // by lower-case email
    final Map<String, User> tokens = new HashMap<>();
    private int nextUid, nextRecord;
    private final SecureRandom random = new SecureRandom();

    void reset(String base) {
        signupBonus = 10; referBonus = 10; spinsPerDay = 10; spinReward = 5; mathLimit = 10; mathReward = 2;
        todayOfferCoins = 50; lifafaReward = 10; webCreditReward = 5; webCreditsPerDay = 10;
        scratchPerDay = 1; scratchMax = 10; pageSize = 10; adRequired = false;
        clock = Clock.systemDefaultZone();
        config = new Config(base + "channel", base + "privacy", "banner-1", "interstitial-1");
        users.clear(); tokens.clear(); nextUid = 1; nextRecord = 1;
        categories.clear(); wallpapers.clear(); banners.clear(); offers.clear(); webOffers.clear();
        redeemCategories.clear(); redeemItems.clear(); coupons.clear();
        String[] cats = {"Nature", "Animals", "Cars", "Abstract", "Space", "Quotes"};
        for (int i = 0; i < cats.length; i++)
            categories.add(new Category("" + (i + 1), cats[i], "cat_" + cats[i].toLowerCase(Locale.ROOT) + ".png"));
        for (int i = 1; i <= 25; i++) {
            int c = (i - 1) % cats.length;
            wallpapers.add(new Wallpaper("" + i, String.format("wall_%02d.png", i), cats[c] + " " + i, "" + (c + 1)));
        }
        banners.add(new Banner("1", "banner_spin.png", "spin", ""));
        banners.add(new Banner("2", "banner_promo.png", "link", base + "promo"));
        String[][] apps = {{"101", "Puzzle Quest", "30"}, {"102", "Cricket Live", "50"}, {"103", "Daily News", "20"},
                {"104", "Word Master", "40"}};
        for (String[] a : apps)
            offers.add(new Offer(a[0], a[1], Integer.parseInt(a[2]), "offer_" + a[0] + ".png",
                    base + "offer/" + a[0] + "?subid={subid}&subid2={subid2}&gaid={gaid}",
                    "Install " + a[1] + " and open it for " + a[2] + " coins"));
        for (int i = 1; i <= 8; i++)
            webOffers.add(new WebOffer("" + (200 + i), "Website " + i, base + "visit/" + (200 + i), 2, "web_" + i + ".png", 10));
        String[][] methods = {{"1", "Paytm"}, {"2", "UPI"}, {"3", "Google Play"}};
        int[] amounts = {100, 500, 1000};
        for (String[] m : methods) {
            String image = "redeem_" + m[1].toLowerCase(Locale.ROOT).replace(' ', '_') + ".png";
            redeemCategories.add(new RedeemItem(m[0], m[1], image, null, null));
            for (int j = 0; j < amounts.length; j++)
                redeemItems.add(new RedeemItem(m[0] + (j + 1), m[1] + " " + amounts[j] + " coins", image, amounts[j], m[0]));
        }
        // "1" is the code the scratch card's "add to wallet" button sends (Const.winAmount).
        addCoupon("1", 1);
        addCoupon("WELCOME10", 10);
        addCoupon("BONUS25", 25);
    }

    public void addCoupon(String code, int coin) {
        coupons.put(code.toUpperCase(Locale.ROOT), new Coupon("" + (coupons.size() + 1), code, coin));
    }

    // ---- users ----

    /** A uid, an email, or a token (with or without "Bearer "), as the app sends them. */
    User find(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        User u = tokens.get(s.startsWith("Bearer ") ? s.substring(7).trim() : s);
        if (u == null) u = users.get(s.toLowerCase(Locale.ROOT));
        if (u == null) for (User x : users.values()) if (x.uid.equals(s)) u = x;
        if (u != null) rollDay(u);
        return u;
    }

    User addUser(String email, String name) {
        User u = users.get(email.trim().toLowerCase(Locale.ROOT));
        if (u == null) {
            String code;
            do code = randomCode(); while (byReferCode(code) != null);
            u = new User("" + nextUid++, email.trim(), name, code);
            users.put(u.email.toLowerCase(Locale.ROOT), u);
        } else if (!name.isEmpty()) u.name = name;
        rollDay(u);
        return u;
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), u);
        return t.toString();
    }

    private String randomCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 6; i++) s.append(abc.charAt(random.nextInt(abc.length())));
        return s.toString();
    }

    private User byReferCode(String code) {
        for (User u : users.values()) if (u.referCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    private void rollDay(User u) {
        LocalDate today = LocalDate.now(clock);
        if (!today.equals(u.day)) {
            u.day = today;
            u.spinsDone = u.mathDone = u.scratches = u.webCredits = 0;
            u.todayOffer = u.lifafa = false;
            u.visited.clear();
        }
    }

    private String now() {
        return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private Record record(String title, int coin, String status, String type) {
        return new Record("" + nextRecord++, title, coin, now(), status, type);
    }

    private void credit(User u, int coin, String title, String type) {
        u.balance += coin;
        u.history.add(0, record(title, coin, "Credited", type));
    }

    // ---- login and gloin ----

    Object login(JsonObject req) {
        Map<String, Object> r = new LinkedHashMap<>();
        String email = str(req, "email").trim(), name = str(req, "name").trim();
        User u = email.isEmpty() ? null : users.get(email.toLowerCase(Locale.ROOT));
        String fail = req == null ? "Invalid request" : email.isEmpty() ? "Please enter valid details"
                : !dateOk(req, str(req, "email"), "login") ? "Invalid request"
                : u != null && u.blocked ? "Account blocked" : null;
        if (fail != null) {
            r.put("status", 0); r.put("message", fail);
            r.put("data", ""); r.put("token", "");
            return r;
        }
        boolean created = u == null;
        u = addUser(email, created && name.isEmpty() ? email.replaceAll("@.*", "") : name);
        if (!str(req, "profile").isEmpty()) u.profile = str(req, "profile");
        if (!str(req, "person").isEmpty()) u.person = str(req, "person");
        JsonObject user = new JsonObject();
        user.addProperty("uid", u.uid);
        user.addProperty("email", u.email);
        user.addProperty("name", u.name);
        user.addProperty("balance", u.balance);
        user.addProperty("refferal_id", u.referCode);
        user.addProperty("profile", u.profile);
        String data = twice(user.toString());
        r.put("status", 201);
        r.put("message", created ? "Account created" : "Welcome back");
        r.put("data", data); r.put("token", twice(newToken(u)));
        return r;
    }

    // ---- api/v1/apis ----

    Reply apis(JsonObject req, String auth) {
        String type = str(req, "type");
        // checkspin and the math replies are parsed as numbers by the app: failures carry "0".
        boolean check = type.equals("checkspin") || type.equals("checkmath") || type.equals("math");
        User u = find(auth);
        String who = str(req, "uid").isEmpty() ? str(req, "email") : str(req, "uid");
        String refusal = req == null ? "Invalid request"
                : u == null || (!who.trim().isEmpty() && find(who) != u) ? "Unauthorized"
                : !dateOk(req, who, type) ? "Invalid request" : null;
        if (refusal != null) {
            return check ? Reply.fail("0").detail(refusal) : Reply.fail(refusal);
        }
        Reply r = apis(u, type, str(req, "coin").trim(), str(req, "taskType").trim(), req);
        r.balance = u.balance;
        return r;
    }

    private Reply apis(User u, String type, String coin, String taskType, JsonObject req) {
        Reply r;
        switch (type) {
            case "checkspin":
                r = Reply.ok("" + (spinsPerDay - u.spinsDone));
                r.colorCount = u.spinsDone;
                r.spinCount = spinsPerDay - u.spinsDone;
                // SpinCheckCallback reads the flag as verifyMode.
                r.verifyMode = adRequired;
                return r;
            case "spin":
                if (u.spinsDone >= spinsPerDay) return Reply.fail("Today's spin limit is over");
                u.spinsDone++;
                credit(u, spinReward, "Spin and win", "spin");
                r = Reply.ok("You won " + coins(spinReward));
                r.spinCount = spinsPerDay - u.spinsDone;
                r.colorCount = u.spinsDone;
                r.verifyMode = u.verifyNextSpin && r.spinCount > 0;
                u.verifyNextSpin = false;
                return r;
            case "checkmath":
            case "math":
                if (type.equals("math")) {
                    if (u.mathDone >= mathLimit) {
                        r = Reply.fail("" + u.mathDone).detail("Daily limit reached");
                        r.limit = mathLimit;
                        return r;
                    }
                    u.mathDone++;
                    credit(u, mathReward, "Math quiz", "math");
                }
                r = Reply.ok("" + u.mathDone).detail(type.equals("math") ? "You won " + coins(mathReward) : "Solve and win");
                r.limit = mathLimit;
                return r;
            case "todayoffer":
                if (u.todayOffer) return Reply.fail("Today's offer already claimed");
                u.todayOffer = true;
                credit(u, todayOfferCoins, "Today's offer", "todayoffer");
                return Reply.ok("You won " + coins(todayOfferCoins));
            case "lifafa":
                if (u.lifafa) return Reply.fail("Already claimed, come back tomorrow");
                u.lifafa = true;
                credit(u, lifafaReward, "Lucky lifafa", "lifafa");
                r = Reply.ok("You won " + coins(lifafaReward));
                r.status = 201;
                return r;
            case "add":
            case "scratch": {
                int c = toInt(coin);
                if (c <= 0) return Reply.fail("Invalid request");
                if (u.scratches >= scratchPerDay) return Reply.fail("Already scratched today");
                u.scratches++;
                c = Math.min(c, scratchMax);
                credit(u, c, "Scratch card", "scratch");
                return Reply.ok("You won " + coins(c));
            }
            case "promo_coupon": {
                Coupon k = coupons.get(coin.toUpperCase(Locale.ROOT));
                if (k == null) return Reply.fail("Invalid coupon code");
                if (u.usedCoupons.contains(k.code)) return Reply.fail("Coupon already used");
                u.usedCoupons.add(k.code);
                credit(u, k.coin, "Promo code " + k.code, "promo");
                return Reply.ok("You won " + coins(k.coin));
            }
            case "redeem": {
                RedeemItem item = null;
                for (RedeemItem x : redeemItems) if (x.id.equals(taskType)) item = x;
                String d = decode(str(req, "date"));
                String detail = d.contains("_redeem_") ? d.substring(d.indexOf("_redeem_") + 8).trim() : "";
                if (item == null) return Reply.fail("Invalid redeem option");
                if (detail.isEmpty()) return Reply.fail("Please enter payment details");
                if (u.balance < item.coin) return Reply.fail("Not enough coins");
                u.balance -= item.coin;
                Record rec = record(item.title, item.coin, "Pending", "redeem");
                rec.detail = detail;
                u.redeems.add(0, rec);
                return Reply.ok("Redeem request submitted");
            }
            case "refer":
                r = Reply.ok("Share your code");
                r.referCode = u.referCode;
                r.description = "Share your refer code. When a friend applies it, you and your friend each get "
                        + referBonus + " coins.";
                return r;
            case "refer_code": {
                User friend = byReferCode(coin);
                if (friend == null) return Reply.fail("Invalid refer code");
                if (friend == u) return Reply.fail("You cannot use your own code");
                if (u.referredBy != null) return Reply.fail("Refer code already applied");
                u.referredBy = friend.referCode;
                credit(u, referBonus, "Refer code " + friend.referCode, "refer");
                credit(friend, referBonus, "Friend joined: " + u.name, "refer");
                return Reply.ok("Refer code applied, you won " + coins(referBonus));
            }
            case "visit": {
                WebOffer w = null;
                for (WebOffer x : webOffers) if (x.id.equals(taskType)) w = x;
                if (w == null) return Reply.fail("Invalid offer");
                if (u.visited.contains(w.id)) return Reply.fail("Already visited");
                u.visited.add(w.id);
                credit(u, w.coin, "Visited " + w.title, "visit");
                return Reply.ok("You won " + coins(w.coin));
            }
            default:
                return Reply.fail("Unknown request");
        }
    }

    // ---- the other endpoints ----

    Reply collectBonus(String auth) {
        User u = find(auth);
        if (u == null) return Reply.unauthorized();
        Reply r;
        if (u.bonusClaimed) r = Reply.fail("Bonus already claimed");
        else {
            u.bonusClaimed = true;
            credit(u, signupBonus, "Signup bonus", "bonus");
            r = Reply.ok("You won " + coins(signupBonus));
            r.status = 201;
        }
        r.balance = u.balance;
        return r;
    }

    Reply creditWeb(String auth) {
        User u = find(auth);
        if (u == null) return Reply.unauthorized();
        Reply r;
        if (u.webCredits >= webCreditsPerDay) r = Reply.fail("Today's limit reached");
        else {
            u.webCredits++;
            credit(u, webCreditReward, "Web task", "web");
            r = Reply.ok("You won " + coins(webCreditReward));
        }
        r.balance = u.balance;
        return r;
    }

    Reply appsLog(String offerId, String uid) {
        User u = find(uid);
        Offer o = offer(offerId);
        if (u == null) return Reply.fail("Invalid request");
        if (o == null) return Reply.fail("Invalid offer");
        if (u.completedOffers.contains(o.id)) return Reply.fail("Offer already completed");
        u.pendingOffers.add(o.id);
        Reply r = Reply.ok("Logged");
        r.balance = u.balance;
        return r;
    }

    /** Credits a pending offer (the offer network's postback); false if it was not pending. */
    boolean completeOffer(User u, String offerId) {
        Offer o = offer(offerId);
        if (u == null || o == null || !u.pendingOffers.remove(o.id)) return false;
        u.completedOffers.add(o.id);
        credit(u, o.coins, "Offer " + o.name, "offer");
        return true;
    }

    private Offer offer(String id) {
        for (Offer o : offers) if (o.id.equals(id)) return o;
        return null;
    }

    Object config() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", config == null ? 0 : 1);
        r.put("message", config == null ? "No config" : "");
        r.put("data", config == null ? List.of() : List.of(config));
        return r;
    }

    List<Offer> offers(String id, boolean pending) {
        User u = find(id);
        List<Offer> r = new ArrayList<>();
        if (u != null)
            for (Offer o : offers)
                if (pending ? u.pendingOffers.contains(o.id) : !u.pendingOffers.contains(o.id) && !u.completedOffers.contains(o.id))
                    r.add(o);
        return r;
    }

    List<WebOffer> webOffers(String id) {
        User u = find(id);
        List<WebOffer> r = new ArrayList<>();
        if (u != null) for (WebOffer w : webOffers) if (!u.visited.contains(w.id)) r.add(w);
        return r;
    }

    List<Record> history(String id, boolean redeems) {
        User u = find(id);
        return u == null ? List.of() : redeems ? u.redeems : u.history;
    }

    List<Wallpaper> wallpapers(String page, String category) {
        List<Wallpaper> all = new ArrayList<>();
        for (Wallpaper w : wallpapers) if (category == null || w.category.equals(category)) all.add(w);
        int p = toInt(page), from = p * pageSize;
        return p < 0 || from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    List<RedeemItem> redeemItems(String category) {
        List<RedeemItem> r = new ArrayList<>();
        for (RedeemItem x : redeemItems) if (x.category.equals(category)) r.add(x);
        return r;
    }

    List<Map<String, Object>> promoCards(String id) {
        User u = find(id);
        List<Map<String, Object>> r = new ArrayList<>();
        if (u != null)
            for (Coupon k : coupons.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", k.id); m.put("title", k.code); m.put("status", u.usedCoupons.contains(k.code) ? 1 : 0); m.put("coin", k.coin);
                r.add(m);
            }
        return r;
    }

    // ---- payload helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String decode(String b64) {
        try {
            return new String(Base64.getMimeDecoder().decode(b64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String twice(String s) {
        Base64.Encoder e = Base64.getEncoder();
        return e.encodeToString(e.encodeToString(s.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
    }

    /** The date key: Base64 of "<who>_<dd>_..." with the request's type among its "_" parts. */
    private static boolean dateOk(JsonObject req, String who, String type) {
        String d = decode(str(req, "date"));
        return d.startsWith(who + "_") && ("_" + d + "_").contains("_" + type + "_");
    }

    private static String coins(int n) {
        return n == 1 ? "1 coin" : n + " coins";
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- what the replies carry (field names are the JSON keys) ----

    /** SpinResponse and BonusResponse: every key is always sent. */
    static final class Reply {
        int status;
        String message = "", detail = "";
        int balance, spinCount, colorCount, limit;
        boolean verifyMode;
        String referCode = "", description = "";

        static Reply ok(String message) {
            Reply r = new Reply();
            r.status = 1;
            r.message = r.detail = message;
            return r;
        }

        static Reply fail(String message) {
            Reply r = ok(message);
            r.status = 0;
            return r;
        }

        static Reply unauthorized() {
            return fail("Unauthorized");
        }

        Reply detail(String d) {
            detail = d;
            return this;
        }
    }

    public static final class Category {
        public final String id, title, image;
        Category(String id, String title, String image) { this.id = id; this.title = title; this.image = image; }
    }

    public static final class Wallpaper {
        public final String id, url, title, category;
        Wallpaper(String id, String url, String title, String category) {
            this.id = id; this.url = url; this.title = title; this.category = category;
        }
    }

    public static final class Banner {
        public final String id, image, type, url;
        Banner(String id, String image, String type, String url) { this.id = id; this.image = image; this.type = type; this.url = url; }
    }

    public static final class Offer {
        public final String id, name, image, url, description;
        public final int coins;
        Offer(String id, String name, int coins, String image, String url, String description) {
            this.id = id; this.name = name; this.coins = coins; this.image = image; this.url = url; this.description = description;
        }
    }

    public static final class WebOffer {
        public final String id, title, url, image;
        public final int coin, time;
        WebOffer(String id, String title, String url, int coin, String image, int time) {
            this.id = id; this.title = title; this.url = url; this.coin = coin; this.image = image; this.time = time;
        }
    }

    /** A redeem method (redeemCat: no coin) or a redeem amount of a method (getRedeem/{category}). */
    public static final class RedeemItem {
        public final String id, title, image, icon, category;
        public final Integer coin;
        RedeemItem(String id, String title, String image, Integer coin, String category) {
            this.id = id; this.title = title; this.image = image; this.coin = coin; this.category = category;
            this.icon = coin == null ? null : image;
        }
    }

    public static final class Coupon {
        public final String id, code;
        public final int coin;
        Coupon(String id, String code, int coin) { this.id = id; this.code = code; this.coin = coin; }
    }
}
