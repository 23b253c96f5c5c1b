package com.valtalia.seizetreasure.devserver;

/*
 * Replacement server (stubs/): the in-memory state behind the app and SDK APIs, seeded from
 * stubs/data/devserver/seed.json. Users and their coin accounts, products with their periods,
 * codes and joins, the draw of a full period, won orders, addresses, shares, uploads, tasks and
 * withdrawals. Every answer is computed from this state; DevServer serialises access to it.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Store {

    /** An answer with a code other than "1": the caller's error branch shows msg. */
    static final class ApiError extends RuntimeException {
        final String code;
        final JsonArray data;

        ApiError(String code, String msg) { this(code, msg, new JsonArray()); }

        ApiError(String code, String msg, JsonArray data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final String BAD_REQUEST = "200002", NOT_FOUND = "200001", NO_USER = "100000", REFUSED = "0";

    static final class Account {
        long total, valid, day, month;
        LocalDate dayOf = LocalDate.now();
        YearMonth monthOf = YearMonth.now();

        void add(long amount) {
            if (!LocalDate.now().equals(dayOf)) { dayOf = LocalDate.now(); day = 0; }
            if (!YearMonth.now().equals(monthOf)) { monthOf = YearMonth.now(); month = 0; }
            valid += amount;
            if (amount > 0) { total += amount; day += amount; month += amount; }
        }
    }

    static final class User {
        String key, name, img, wxCode, hardware = "", captchaKey, captchaAnswer;
        int wx, isNew = 1;
        long created = System.currentTimeMillis();
        boolean verified;
        final Map<String, Account> accounts = new LinkedHashMap<>();

        Account account(String code) { return accounts.computeIfAbsent(code, c -> new Account()); }
    }

    static final class Product {
        int id, price, codes, userLimit, dailyLimit, videoNum;
        double cost;
        String typeId, title, conImg;
        final List<String> imgs = new ArrayList<>();
        boolean recommend;
        Period current;
        final List<Period> periods = new ArrayList<>();
    }

    static final class Join {
        String orderNo;
        User user;
        Period period;
        long time;
        int type;
        final List<Integer> codes = new ArrayList<>();
    }

    static final class Period {
        int no, first, sold, timeSum;
        long opened;
        Product product;
        final List<Join> joins = new ArrayList<>();
        final List<Join> calc = new ArrayList<>();
        Integer win;
        Join winJoin;
        long winAt;

        boolean open() { return win == null; }
    }

    static final class Order {
        Period period;
        User user;
        int status, baskType, payType;
        String courier = "", remarks, payNo;
        int addressId;
        long applied;
    }

    static final class Payment {
        String no;
        User user;
        final List<Order> orders = new ArrayList<>();
        double fee;
        int payType;
        boolean paid;
    }

    static final class Share {
        User user;
        JsonObject bean;
        long time;
    }

    final JsonObject seed;
    final Map<String, String> apps = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Period> periodsByNo = new HashMap<>();
    final List<Join> joins = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Payment> payments = new HashMap<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<Share> shares = new ArrayList<>();
    final Map<String, JsonObject> withdrawRecords = new LinkedHashMap<>();
    final List<JsonObject> suggestions = new ArrayList<>(), statistics = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    int nextUser = 10000001, nextPeriod, nextAddress = 1, nextOrder = 1;

    Store(String resource) {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + resource, e);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("apps").entrySet()) apps.put(e.getKey(), e.getValue().getAsString());
        nextPeriod = seed.get("firstPeriodNo").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            Product pr = new Product();
            pr.id = p.get("productId").getAsInt();
            pr.typeId = p.get("productTypeId").getAsString();
            pr.title = p.get("productTitle").getAsString();
            for (JsonElement i : p.getAsJsonArray("productImg")) pr.imgs.add(i.getAsString());
            pr.conImg = p.get("productConImg").getAsString();
            pr.price = p.get("productPrice").getAsInt();
            pr.cost = p.get("productCost").getAsDouble();
            pr.codes = p.get("codeCount").getAsInt();
            pr.userLimit = p.get("userLimit").getAsInt();
            pr.dailyLimit = p.get("dailyLimit").getAsInt();
            pr.videoNum = p.get("videoNum").getAsInt();
            pr.recommend = p.get("recommend").getAsBoolean();
            products.put(pr.id, pr);
            openPeriod(pr);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(u.get("userName").getAsString(), u.get("headImg").getAsString());
            user.wx = 1;
            user.isNew = 0;
            for (Map.Entry<String, JsonElement> a : u.getAsJsonObject("accounts").entrySet()) user.account(a.getKey()).add(a.getValue().getAsLong());
        }
        List<User> seeded = new ArrayList<>(users.values());
        for (JsonElement e : seed.getAsJsonArray("joins")) {
            JsonObject j = e.getAsJsonObject();
            Product pr = products.get(j.get("productId").getAsInt());
            redeem(seeded.get(j.get("user").getAsInt()), pr, pr.current.no, j.get("count").getAsInt(), 1);
            if (j.has("appliedAgo")) { // the order this join won was applied for shipping (free) that long ago
                Order o = orders.get(orders.size() - 1);
                o.status = 1;
                o.applied = System.currentTimeMillis() - 1000 * j.get("appliedAgo").getAsLong();
            }
        }
        // seeded shares: the winner of the product's first drawn period shares it
        for (JsonElement e : seed.has("shares") ? seed.getAsJsonArray("shares") : new JsonArray()) {
            JsonObject sh = e.getAsJsonObject();
            List<String> imgs = new ArrayList<>();
            for (JsonElement i : sh.getAsJsonArray("baskSingleImg")) imgs.add(i.getAsString());
            for (Order o : orders) {
                if (o.period.product.id == sh.get("productId").getAsInt() && o.baskType == 0) {
                    share(o, sh.get("baskSingleContent").getAsString(), imgs);
                    break;
                }
            }
        }
    }

    // ---- users and accounts ----

    User newUser(String name, String img) {
        User u = new User();
        u.key = "u" + nextUser++;
        u.name = name == null ? "游客" + u.key.substring(u.key.length() - 4) : name;
        u.img = img == null ? seed.get("defaultHeadImg").getAsString() : img;
        for (Map.Entry<String, JsonElement> a : seed.getAsJsonObject("newUserAccounts").entrySet()) u.account(a.getKey()).add(a.getValue().getAsLong());
        users.put(u.key, u);
        return u;
    }

    JsonObject userJson(User u) {
        JsonArray tags = new JsonArray();
        if (u.wx == 1) tags.add("微信用户");
        return obj("blacklist", 0, "createTime", u.created, "customKey", u.key, "headImg", u.img,
                "inviteCode", Integer.toString(u.key.hashCode() & 0xfffff, 36).toUpperCase(), "isAuth", 0, "isBindParent", 0,
                "isNewUser", u.isNew, "isTradePassword", 0, "isWxLogin", u.wx, "level", 1, "levelStr", "LV1",
                "productId", seed.get("appProductId").getAsInt(), "tags", tags, "userName", u.name);
    }

    JsonObject accountJson(String code, Account a) {
        a.add(0); // rolls the day/month totals over
        return obj("accountCode", code, "currentDayMoney", a.day, "currentMonthMoney", a.month, "totalMoney", a.total, "validMoney", a.valid);
    }

    // ---- products, periods and draws ----

    void openPeriod(Product p) {
        Period per = new Period();
        per.no = nextPeriod++;
        per.product = p;
        per.first = seed.get("firstCode").getAsInt();
        per.opened = System.currentTimeMillis();
        p.current = per;
        p.periods.add(0, per);
        periodsByNo.put(per.no, per);
    }

    Period period(int productId, int no) {
        Product p = products.get(productId);
        if (p == null) throw new ApiError(NOT_FOUND, "商品不存在");
        if (no == 0) return p.current;
        Period per = periodsByNo.get(no);
        if (per == null || per.product != p) throw new ApiError(NOT_FOUND, "期号不存在");
        return per;
    }

    Period period(int no) {
        Period per = periodsByNo.get(no);
        if (per == null) throw new ApiError(NOT_FOUND, "期号不存在");
        return per;
    }

    List<Join> joinsOf(Period per, User u) {
        List<Join> l = new ArrayList<>();
        for (Join j : per.joins) if (j.user == u) l.add(j);
        return l;
    }

    int codesOf(Period per, User u) {
        int n = 0;
        for (Join j : joinsOf(per, u)) n += j.codes.size();
        return n;
    }

    /** Codes taken today by u for product p (type -1: any draw type). */
    int todayCodes(User u, Product p, int type) {
        int n = 0;
        LocalDate today = LocalDate.now();
        for (Join j : joins) {
            if (j.user == u && j.period.product == p && (type < 0 || j.type == type)
                    && new Date(j.time).toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(today)) {
                n += type == 0 ? 1 : j.codes.size();
            }
        }
        return n;
    }

    /**
     * A draw: type 1 pays count * price coins (dbb), type 0 is the free draw after a task and
     * gives one code. The user gets the next free codes of the open period; a full period is drawn.
     */
    Join redeem(User u, Product p, int periodNo, int count, int type) {
        Period per = p.current;
        if (periodNo != per.no) throw new ApiError(REFUSED, "本期已结束，请参与最新一期");
        if (type != 0 && type != 1) throw new ApiError(BAD_REQUEST, "夺宝方式错误");
        if (count < 1 || type == 0 && count != 1) throw new ApiError(BAD_REQUEST, "夺宝码数量错误");
        if (count > p.codes - per.sold) throw new ApiError(REFUSED, "本期剩余夺宝码不足");
        if (codesOf(per, u) + count > p.userLimit) throw new ApiError(REFUSED, "已达本期参与上限");
        if (todayCodes(u, p, -1) + count > p.dailyLimit) throw new ApiError(REFUSED, "今日夺宝码已达上限");
        if (type == 0 && todayCodes(u, p, 0) >= p.videoNum) throw new ApiError(REFUSED, "今日免费次数已用完");
        long price = (long) count * p.price;
        if (type == 1 && u.account("dbb").valid < price) throw new ApiError(REFUSED, "金币不足");
        if (type == 1) u.account("dbb").add(-price);
        Join j = new Join();
        j.orderNo = "D" + System.currentTimeMillis() + (nextOrder++);
        j.user = u;
        j.period = per;
        j.time = Math.max(System.currentTimeMillis(), joins.isEmpty() ? 0 : joins.get(joins.size() - 1).time + 1);
        j.type = type;
        for (int i = 0; i < count; i++) j.codes.add(per.first + per.sold++);
        per.joins.add(j);
        joins.add(j);
        if (per.sold == p.codes) draw(per);
        return j;
    }

    static final int CALC_JOINS = 5;

    /** Winning code = (sum of the last joins' times as HHmmssSSS) % code count + first code. */
    void draw(Period per) {
        fillCalc(per);
        per.win = per.timeSum % per.product.codes + per.first;
        for (Join j : per.joins) if (j.codes.contains(per.win)) per.winJoin = j;
        per.winAt = System.currentTimeMillis();
        Order o = new Order();
        o.period = per;
        o.user = per.winJoin.user;
        orders.add(o);
        openPeriod(per.product);
    }

    void fillCalc(Period per) {
        per.calc.clear();
        per.timeSum = 0;
        for (int i = Math.max(0, per.joins.size() - CALC_JOINS); i < per.joins.size(); i++) {
            per.calc.add(per.joins.get(i));
            per.timeSum += timeValue(per.joins.get(i).time);
        }
    }

    static int timeValue(long t) { return Integer.parseInt(new SimpleDateFormat("HHmmssSSS").format(new Date(t))); }

    static String time(long t) { return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    // ---- orders ----

    /** Paid or free orders that were applied for are shipped after the seed's delay. */
    void ship() {
        long delay = seed.get("shipAfterSeconds").getAsLong() * 1000;
        for (Order o : orders) {
            if (o.status == 1 && System.currentTimeMillis() - o.applied >= delay) {
                o.status = 2;
                o.courier = "SF" + (1000000000L + Math.abs((long) (o.period.no * 7919L + o.applied) % 8999999999L));
            }
        }
    }

    Order order(User u, int productId, int periodNo) {
        for (Order o : orders) if (o.user == u && o.period.no == periodNo && o.period.product.id == productId) return o;
        throw new ApiError(NOT_FOUND, "订单不存在");
    }

    /** The winner of o shares it: the share wall and "my shares" list it, the order shows it as shared. */
    void share(Order o, String content, List<String> imgs) {
        Period per = o.period;
        Share sh = new Share();
        sh.user = o.user;
        sh.time = System.currentTimeMillis();
        sh.bean = obj("baskSingleContent", content, "baskSingleImg", imgs, "periods", per.no, "productId", per.product.id,
                "productImg", per.product.imgs.get(0), "productTitle", per.product.title, "winCustomImg", o.user.img,
                "winCustomName", o.user.name, "winIndianaCode", per.win, "winTime", time(per.winAt));
        shares.add(sh);
        o.baskType = 1;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new com.google.gson.JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new com.google.gson.JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        return new com.google.gson.JsonPrimitive(v.toString());
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
