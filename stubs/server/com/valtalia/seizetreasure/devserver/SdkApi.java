package com.valtalia.seizetreasure.devserver;

/*
 * Replacement server (stubs/): the SDK API, every path of WLHApiService (gapi.service.example/0021/).
 * Sign-in (visitor, WeChat code, hardware code), assets per account code, config switch/value,
 * agreement, feedback, reward tasks (info/draw/double/activity), captcha checks, SMS verify codes,
 * withdraw plan/list/submit/records and statistics.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtalia.seizetreasure.devserver.DevServer.Api;
import com.valtalia.seizetreasure.devserver.DevServer.Req;
import com.valtalia.seizetreasure.devserver.Store.ApiError;
import com.valtalia.seizetreasure.devserver.Store.User;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.valtalia.seizetreasure.devserver.Store.arr;
import static com.valtalia.seizetreasure.devserver.Store.obj;

final class SdkApi {
    private final Store s;
    /** user/task -> uuid handed out by task info, to be sent back by the draw */
    private final Map<String, String> pending = new HashMap<>();
    /** double-bonus code -> {customKey, accountCode, amount, taskCode} */
    private final Map<String, String[]> doubles = new HashMap<>();
    /** user/task -> {day, draws today, last draw millis} */
    private final Map<String, long[]> taskUse = new HashMap<>();

    private SdkApi(Store s) { this.s = s; }

    static Map<String, Api> routes(Store store) {
        SdkApi a = new SdkApi(store);
        Map<String, Api> m = new HashMap<>();
        m.put("na/base/test/test", r -> arr(r.o));
        m.put("np/cp/user/reg", a::register);
        m.put("np/cp/user/hBind", a::hardwareBind);
        m.put("np/cp/user/wxReg", a::wxLogin);
        m.put("na/cp/user/infos", r -> arr(store.userJson(r.requireUser())));
        m.put("na/base/account/infos", a::assets);
        m.put("np/log/service/login", r -> a.log("login", r));
        m.put("np/log/service/ad", r -> a.log(r.has("realTime") ? "adStatistics" : "adCollection", r));
        m.put("np/log/service/video", r -> a.log("video", r));
        m.put("np/cp/product/switch", r -> arr(store.seed.getAsJsonObject("switch").deepCopy()));
        m.put("np/cp/product/getDynamicValue", r -> arr(value(store)));
        m.put("np/cp/product/agreement", r -> arr(agreement(store, r.num("type"))));
        m.put("na/cp/product/suggest", a::suggest);
        m.put("na/base/task/info", a::taskInfo);
        m.put("na/base/task/draw", a::taskDraw);
        m.put("na/base/task/dBonuses", a::taskDouble);
        m.put("na/base/task/activity", r -> arr(obj("activityInfo", obj("hide", false,
                "iconUrl", a.task(r.str("taskCode")).get("iconUrl").getAsString(),
                "targetUrl", a.task(r.str("taskCode")).get("targetUrl").getAsString()))));
        m.put("na/common/check_info", a::checkInfo);
        m.put("na/common/check", a::check);
        m.put("na/cp/auth/verify", a::verify);
        m.put("na/base/withdraw/plan", a::withdrawPlan);
        m.put("na/base/withdraw/list", a::withdrawList);
        m.put("na/base/withdraw/pointWithdraw", a::withdrawSubmit);
        m.put("na/base/withdraw/record", a::withdrawRecords);
        return m;
    }

    // ---- users ----

    /** Visitor sign-in: the caller, else the user of this hardware code, else a new user. */
    private JsonElement register(Req r) {
        User u = r.user();
        if (u == null && !r.hardware().isEmpty()) {
            for (User x : s.users.values()) if (x.hardware.equals(r.hardware())) u = x;
        }
        if (u == null) {
            u = s.newUser(null, null);
            u.hardware = r.hardware();
            JsonObject j = s.userJson(u);
            u.isNew = 0;
            return arr(j);
        }
        return arr(s.userJson(u));
    }

    private JsonElement hardwareBind(Req r) {
        User u = r.user();
        if (u == null) return register(r);
        u.hardware = r.hardware();
        return arr(s.userJson(u));
    }

    /** WeChat sign-in: the user bound to this code, else the caller (now bound), else a new user. */
    private JsonElement wxLogin(Req r) {
        String code = r.str("code");
        User u = null;
        for (User x : s.users.values()) if (code.equals(x.wxCode)) u = x;
        if (u == null) u = r.user();
        boolean created = u == null;
        if (created) {
            u = s.newUser(null, null);
            u.hardware = r.hardware();
        }
        if (u.wx == 0) {
            JsonObject wx = s.seed.getAsJsonObject("wxProfile");
            u.name = wx.get("userName").getAsString() + u.key.substring(u.key.length() - 4);
            u.img = wx.get("headImg").getAsString();
        }
        u.wx = 1;
        u.wxCode = code;
        JsonObject j = s.userJson(u);
        u.isNew = 0;
        return arr(j);
    }

    private JsonElement assets(Req r) {
        User u = r.requireUser();
        if (!r.has("accountCodes") || !r.o.get("accountCodes").isJsonArray()) throw new ApiError(Store.BAD_REQUEST, "缺少参数 accountCodes");
        JsonArray out = new JsonArray();
        for (JsonElement c : r.o.getAsJsonArray("accountCodes")) out.add(s.accountJson(c.getAsString(), u.account(c.getAsString())));
        return out;
    }

    private JsonElement log(String kind, Req r) {
        User u = r.user();
        s.statistics.add(obj("kind", kind, "customKey", u == null ? "" : u.key, "time", System.currentTimeMillis(), "o", r.o));
        r.msg = "ok";
        return new JsonArray();
    }

    // ---- config ----

    /** The value config; "content" and "payTypes" are JSON texts inside it, as the beans read them. */
    static JsonObject value(Store s) {
        JsonObject v = s.seed.getAsJsonObject("value").deepCopy();
        for (String k : new String[] {"content", "payTypes"}) if (v.has(k) && !v.get(k).isJsonPrimitive()) v.addProperty(k, v.get(k).toString());
        return v;
    }

    static JsonObject agreement(Store s, int type) {
        JsonArray a = s.seed.getAsJsonArray("agreements");
        if (type < 0 || type >= a.size()) throw new ApiError(Store.BAD_REQUEST, "协议类型错误");
        return a.get(type).getAsJsonObject().deepCopy();
    }

    private JsonElement suggest(Req r) {
        User u = r.requireUser();
        int type = r.num("type");
        if (type < 1 || type > 5) throw new ApiError(Store.BAD_REQUEST, "反馈类型错误");
        s.suggestions.add(obj("customKey", u.key, "type", type, "content", r.str("content"), "imgs", r.opt("imgs"),
                "contact", r.opt("contact"), "createTime", System.currentTimeMillis()));
        r.msg = "感谢您的反馈";
        return new JsonArray();
    }

    // ---- tasks ----

    private JsonObject task(String code) {
        JsonObject t = s.seed.getAsJsonObject("tasks").getAsJsonObject(code);
        if (t == null) throw new ApiError(Store.NOT_FOUND, "任务不存在");
        return t;
    }

    private long[] use(User u, String code) {
        long[] c = taskUse.computeIfAbsent(u.key + "/" + code, k -> new long[3]);
        if (c[0] != LocalDate.now().toEpochDay()) { c[0] = LocalDate.now().toEpochDay(); c[1] = 0; }
        return c;
    }

    /** The bonus as the achieve popup shows it; a task with a "popularity" link counts the user's draws of it today. */
    private JsonObject bonuses(User u, JsonObject t, String code, long amount, String uuid) {
        String acc = t.get("accountCode").getAsString();
        JsonObject p = t.has("popularity") ? t.getAsJsonObject("popularity") : null;
        return obj("accountCode", acc, "accountName", t.get("accountName").getAsString(), "amount", amount,
                "description", t.get("description").getAsString(), "hide", false, "popularity", p != null,
                "popularityButton", p == null ? "" : p.get("button").getAsString(), "popularityContent", p == null ? "" : p.get("content").getAsString(),
                "popularityUrl", p == null ? "" : p.get("url").getAsString(), "popularityValue", p == null ? "" : Long.toString(use(u, code)[1]),
                "popupIcon", t.get("iconUrl").getAsString(),
                "preUuid", uuid, "taskCode", code, "taskTitle", t.get("title").getAsString(), "validAmount", u.account(acc).valid);
    }

    private JsonElement taskInfo(Req r) {
        User u = r.requireUser();
        String code = r.str("taskCode");
        JsonObject t = task(code);
        long[] c = use(u, code);
        int max = t.get("maxNum").getAsInt();
        long wait = Math.max(0, t.get("intervalSeconds").getAsLong() - (System.currentTimeMillis() - c[2]) / 1000);
        String uuid = UUID.randomUUID().toString();
        pending.put(u.key + "/" + code, uuid);
        boolean done = c[1] >= max;
        return arr(obj("activityInfo", obj("hide", false, "iconUrl", t.get("iconUrl").getAsString(), "targetUrl", t.get("targetUrl").getAsString()),
                "bonuses", bonuses(u, t, code, done ? 0 : t.get("amount").getAsLong(), uuid),
                "controlSwitch", obj("hide", false, "packetType", t.get("packetType").getAsInt(), "show", !done,
                        "showPacket", t.get("showPacket").getAsBoolean(), "viewVideo", t.get("viewVideo").getAsBoolean()),
                "dbonuses", obj("btnTips", "翻倍领取", "dbonusesCode", "", "dnum", t.get("dnum").getAsInt(), "hide", false),
                "extInfo", obj("iconUrl", t.get("iconUrl").getAsString(), "packetIntervalTime", t.get("packetIntervalTime").getAsInt(),
                        "tomorrowAmount", t.get("amount").getAsLong()),
                "extInfos", new JsonArray(),
                "fastType", obj("buttonText", "看视频", "fastCode", "look_video", "fastType", 1, "fastValue", "", "hide", false),
                "info", obj("buttonText", done ? "明日再来" : "领取", "description", t.get("description").getAsString(), "disable", done ? 1 : 0,
                        "headImg", u.img, "hide", false, "isFinish", done ? 1 : 0, "status", done || wait > 0 ? 0 : 1, "taskCode", code,
                        "taskGroup", t.get("taskGroup").getAsString(), "title", t.get("title").getAsString()),
                "numLimit", obj("hide", false, "limitType", 1, "maxNum", max, "usedNum", c[1]),
                "process", obj("currentNum", c[1], "destNum", max, "hide", false, "setup", 1, "type", 1),
                "signInfoVo", new JsonObject(),
                "timer", obj("hide", false, "nextTime", wait)));
    }

    /** Draws the task's bonus once per info uuid, within the daily limit and the interval; may ask for a captcha first. */
    private JsonElement taskDraw(Req r) {
        User u = r.requireUser();
        String code = r.str("taskCode");
        JsonObject t = task(code);
        if (!r.str("uuid").equals(pending.get(u.key + "/" + code))) throw new ApiError(Store.BAD_REQUEST, "领取凭证无效，请刷新");
        int check = s.seed.getAsJsonObject("switch").get("switch_advert_check").getAsInt();
        if (check != 0 && !u.verified) {
            if (u.captchaKey == null) u.captchaKey = UUID.randomUUID().toString().replace("-", "");
            throw new ApiError(check == 1 ? "90001" : "90002", "请先完成验证", arr(obj("key", u.captchaKey)));
        }
        long[] c = use(u, code);
        if (c[1] >= t.get("maxNum").getAsInt()) throw new ApiError(Store.REFUSED, "今日次数已用完");
        if (System.currentTimeMillis() - c[2] < t.get("intervalSeconds").getAsLong() * 1000) throw new ApiError(Store.REFUSED, "时间未到，请稍后再来");
        pending.remove(u.key + "/" + code);
        c[1]++;
        c[2] = System.currentTimeMillis();
        long amount = t.get("amount").getAsLong();
        String acc = t.get("accountCode").getAsString();
        u.account(acc).add(amount);
        int dnum = t.get("dnum").getAsInt();
        String dcode = dnum > 0 ? "d" + UUID.randomUUID().toString().replace("-", "") : "";
        if (dnum > 0) doubles.put(dcode, new String[] {u.key, acc, Long.toString(amount * dnum), code});
        r.msg = "领取成功";
        return arr(obj("bonuses", bonuses(u, t, code, amount, ""),
                "dbonuses", obj("btnTips", "翻倍领取", "dbonusesCode", dcode, "dnum", dnum, "hide", dnum == 0)));
    }

    private JsonElement taskDouble(Req r) {
        User u = r.requireUser();
        String[] d = doubles.get(r.str("dBonusesCode"));
        if (d == null || !d[0].equals(u.key)) throw new ApiError(Store.REFUSED, "翻倍已领取或已失效");
        doubles.remove(r.str("dBonusesCode"));
        long amount = Long.parseLong(d[2]);
        u.account(d[1]).add(amount);
        r.msg = "翻倍成功";
        return arr(obj("bonuses", bonuses(u, task(d[3]), d[3], amount, ""),
                "dbonuses", obj("btnTips", "", "dbonusesCode", "", "dnum", 0, "hide", true)));
    }

    // ---- captcha and verify codes ----

    static String captchaAnswer(Store s, String key) {
        for (User u : s.users.values()) if (key.equals(u.captchaKey)) return u.captchaAnswer;
        return null;
    }

    private User captchaUser(Req r) {
        User u = r.requireUser();
        if (u.captchaKey == null || !u.captchaKey.equals(r.str("key"))) throw new ApiError(Store.BAD_REQUEST, "验证已失效");
        return u;
    }

    private JsonElement checkInfo(Req r) {
        User u = captchaUser(r);
        String code = r.str("code");
        if (code.equals("90001")) {
            u.captchaAnswer = String.format("%04d", s.random.nextInt(10000));
            return arr(obj("imageUrl", "https://gapi.service.example/captcha/" + u.captchaKey + ".png?v=" + s.random.nextInt(1000000)));
        }
        if (!code.equals("90002")) throw new ApiError(Store.BAD_REQUEST, "验证类型错误");
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(Store.BAD_REQUEST, "手机号格式错误");
        u.captchaAnswer = String.format("%06d", s.random.nextInt(1000000));
        System.out.println("DevServer SMS to " + phone + ": " + u.captchaAnswer);
        r.msg = "验证码已发送";
        return arr(obj("msg", r.msg));
    }

    private JsonElement check(Req r) {
        User u = captchaUser(r);
        if (u.captchaAnswer == null || !u.captchaAnswer.equals(r.str("value"))) throw new ApiError(Store.REFUSED, "验证码错误");
        u.verified = true;
        u.captchaKey = u.captchaAnswer = null;
        r.msg = "验证成功";
        return new JsonArray();
    }

    /** Send: {phoneNumber, business}. Check, as the SDK sends it: {code: phone, business, rand: the code}. */
    private JsonElement verify(Req r) {
        r.requireUser();
        String business = r.opt("business");
        if (r.has("phoneNumber")) {
            String phone = r.str("phoneNumber");
            if (!phone.matches("1\\d{10}")) throw new ApiError(Store.BAD_REQUEST, "手机号格式错误");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(phone + "/" + business, code);
            System.out.println("DevServer SMS to " + phone + ": " + code);
            r.msg = "验证码已发送";
        } else {
            String key = r.str("code") + "/" + business;
            if (!r.str("rand").equals(s.smsCodes.get(key))) throw new ApiError(Store.REFUSED, "验证码错误");
            s.smsCodes.remove(key);
            r.msg = "验证成功";
        }
        return arr(obj("msg", r.msg));
    }

    // ---- withdraw ----

    private JsonElement withdrawPlan(Req r) {
        r.requireUser();
        r.str("accountCode");
        JsonObject p = s.seed.getAsJsonObject("withdraw").getAsJsonObject("plan").deepCopy();
        p.addProperty("rand", s.random.nextInt(1000000));
        return arr(p);
    }

    private JsonObject point(JsonArray in, String code) {
        for (JsonElement e : in) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("pointCode").getAsString().equals(code)) return p;
            if (p.has("children")) {
                JsonObject c = point(p.getAsJsonArray("children"), code);
                if (c != null) return c;
            }
        }
        return null;
    }

    private JsonArray points() { return s.seed.getAsJsonObject("withdraw").getAsJsonArray("points"); }

    private boolean withdrawn(User u, String pointCode) {
        for (JsonObject rec : s.withdrawRecords.values())
            if (rec.get("customKey").getAsString().equals(u.key) && rec.get("pointCode").getAsString().equals(pointCode)) return true;
        return false;
    }

    /** -1 used up (once-only point), 0 balance too low, 1 can withdraw, 2 has a second level. */
    private int status(User u, JsonObject p) {
        if (p.has("children")) return 2;
        if (p.get("once").getAsBoolean() && withdrawn(u, p.get("pointCode").getAsString())) return -1;
        return u.account(p.get("accountCode").getAsString()).valid >= p.get("amount").getAsLong() ? 1 : 0;
    }

    private JsonElement withdrawList(Req r) {
        User u = r.requireUser();
        String acc = r.str("accountCode");
        JsonArray in = points();
        if (r.has("parentCode")) {
            JsonObject parent = point(in, r.str("parentCode"));
            if (parent == null || !parent.has("children")) throw new ApiError(Store.NOT_FOUND, "档位不存在");
            in = parent.getAsJsonArray("children");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("accountCode").getAsString().equals(acc)) continue;
            long amount = p.get("amount").getAsLong(), valid = u.account(acc).valid;
            int st = status(u, p);
            out.add(obj("accountCode", acc, "buttonText", "看视频赚" + p.get("accountName").getAsString(), "currentNum", (double) valid,
                    "destNum", amount, "fast", obj("buttonText", "看视频", "fastCode", "look_video", "fastType", "1"),
                    "limitMsg", st == -1 ? "该档位仅可提现一次" : st == 0 ? String.format("余额不足，还差%.2f元", (amount - valid) / 10000.0) : "",
                    "nextTime", 0, "pointCode", p.get("pointCode").getAsString(), "process", st == 0 ? 1 : 0, "status", st,
                    "subLimitMsg", "", "subject", p.get("subject").getAsString(), "subject1", p.get("subject1").getAsString(),
                    "subject2", String.format("余额满%.2f元可提现", amount / 10000.0), "title", p.get("title").getAsString(),
                    "unionStr", p.get("pointCode").getAsString()));
        }
        return out;
    }

    private JsonElement withdrawSubmit(Req r) {
        User u = r.requireUser();
        JsonObject p = point(points(), r.str("pointCode"));
        if (p == null) throw new ApiError(Store.NOT_FOUND, "档位不存在");
        if (u.wx == 0) throw new ApiError(Store.REFUSED, "请先绑定微信");
        int st = status(u, p);
        if (st == 2) throw new ApiError(Store.BAD_REQUEST, "请选择具体金额");
        if (st == -1) throw new ApiError(Store.REFUSED, "该档位仅可提现一次");
        if (st == 0) throw new ApiError(Store.REFUSED, "余额不足");
        String acc = p.get("accountCode").getAsString();
        long amount = p.get("amount").getAsLong();
        u.account(acc).add(-amount);
        String no = "W" + System.currentTimeMillis() + s.withdrawRecords.size();
        s.withdrawRecords.put(no, obj("customKey", u.key, "pointCode", p.get("pointCode").getAsString(), "accountCode", acc,
                "accountDesc", p.get("accountName").getAsString(), "amount", amount, "createTime", System.currentTimeMillis(),
                "serviceFee", 0, "statusDesc", "已到账", "target", u.name, "targetTypeDesc", "微信零钱", "title", "提现" + p.get("title").getAsString(), "type", 3));
        r.msg = "提现成功";
        return arr(Store.json(String.format("提现%.2f元成功，已转入微信零钱", amount / 10000.0)));
    }

    private JsonElement withdrawRecords(Req r) {
        User u = r.requireUser();
        String acc = r.str("accountCode");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rec : s.withdrawRecords.values())
            if (rec.get("customKey").getAsString().equals(u.key) && rec.get("accountCode").getAsString().equals(acc)) mine.add(0, rec);
        JsonArray out = new JsonArray();
        for (JsonObject rec : AppApi.page(mine, r.num("page"), r.num("pageSize"))) {
            JsonObject o = rec.deepCopy();
            o.remove("customKey");
            o.remove("pointCode");
            o.remove("accountCode");
            out.add(o);
        }
        return out;
    }
}
