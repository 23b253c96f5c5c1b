package com.valtalia.seizetreasure.devserver;

/*
 * Replacement server (stubs/): the app API, every path of base.SeizeTreasureApi (api.example, at
 * /st/.. and /0023/st/..). Home page, categories, search, product detail of a period, draws
 * (redeemCode) and their calculation, join records, past results, my codes, treasure records,
 * won orders and shipping, shares and addresses, all computed from Store.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtalia.seizetreasure.devserver.DevServer.Api;
import com.valtalia.seizetreasure.devserver.DevServer.Req;
import com.valtalia.seizetreasure.devserver.Store.ApiError;
import com.valtalia.seizetreasure.devserver.Store.Join;
import com.valtalia.seizetreasure.devserver.Store.Order;
import com.valtalia.seizetreasure.devserver.Store.Payment;
import com.valtalia.seizetreasure.devserver.Store.Period;
import com.valtalia.seizetreasure.devserver.Store.Product;
import com.valtalia.seizetreasure.devserver.Store.Share;
import com.valtalia.seizetreasure.devserver.Store.User;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static com.valtalia.seizetreasure.devserver.Store.arr;
import static com.valtalia.seizetreasure.devserver.Store.obj;
import static com.valtalia.seizetreasure.devserver.Store.time;

final class AppApi {
    private final Store s;

    private AppApi(Store s) { this.s = s; }

    static Map<String, Api> routes(Store store) {
        AppApi a = new AppApi(store);
        Map<String, Api> m = new HashMap<>();
        m.put("st/home/page", a::homePage);
        m.put("st/home/recentlyWin", r -> list(page(a.drawn(null), r.num("pageNum"), r.num("pageSize")), a::recentWin));
        m.put("st/home/freeRecommend", a::freeRecommend);
        m.put("st/classify/tabs", r -> store.seed.getAsJsonArray("categories").deepCopy());
        m.put("st/classify/content", a::classify);
        m.put("st/search/hot", r -> list(a.byPopularity().subList(0, Math.min(6, store.products.size())), a::item));
        m.put("st/search/products", a::search);
        m.put("st/product/detail", a::detail);
        m.put("st/product/pastPublish", a::pastPublish);
        m.put("st/product/currentPeriod", a::joinRecords);
        m.put("st/product/myRecord", a::myCodes);
        m.put("st/product/redeemCode", a::redeem);
        m.put("st/product/calculation", a::calculation);
        m.put("st/record/treasure", a::treasureRecords);
        m.put("st/order/myWin", a::myWin);
        m.put("st/order/confirmReceipt", a::confirmReceipt);
        m.put("st/order/deliver", a::deliver);
        m.put("st/share/records", a::shares);
        m.put("st/share/release", a::releaseShare);
        m.put("st/user/aboutPage", a::aboutPage);
        m.put("st/address/list", a::addressList);
        m.put("st/address/add", r -> a.saveAddress(r, null));
        m.put("st/address/update", r -> a.saveAddress(r, r.num("addressId")));
        m.put("st/address/delete", a::deleteAddresses);
        return m;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        if (pageNum < 1 || pageSize < 1) throw new ApiError(Store.BAD_REQUEST, "分页参数错误");
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static <T> JsonArray list(List<T> items, Function<T, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    private static int progress(Period p) { return p.sold * 100 / p.product.codes; }

    private Product product(int id) {
        Product p = s.products.get(id);
        if (p == null) throw new ApiError(Store.NOT_FOUND, "商品不存在");
        return p;
    }

    private List<Product> byPopularity() {
        Map<Product, Integer> joins = new HashMap<>();
        for (Join j : s.joins) joins.merge(j.period.product, j.codes.size(), Integer::sum);
        List<Product> l = new ArrayList<>(s.products.values());
        l.sort(Comparator.comparing((Product p) -> -joins.getOrDefault(p, 0)));
        return l;
    }

    /** Drawn periods, newest first (of one product, or all when p is null). */
    private List<Period> drawn(Product p) {
        List<Period> l = new ArrayList<>();
        for (Product x : s.products.values()) if (p == null || x == p) for (Period per : x.periods) if (!per.open()) l.add(per);
        l.sort(Comparator.comparing((Period per) -> -per.winAt).thenComparing(per -> -per.no));
        return l;
    }

    // ---- beans ----

    private JsonObject item(Product p) {
        return obj("periods", p.current.no, "productId", p.id, "productImg", p.imgs.get(0), "productPrice", (double) p.price,
                "productTitle", p.title, "progress", progress(p.current));
    }

    private JsonObject recentWin(Period per) {
        return obj("periods", per.no, "productId", per.product.id, "productImg", per.product.imgs.get(0), "productTitle", per.product.title,
                "winCustomImg", per.winJoin.user.img, "winCustomName", per.winJoin.user.name, "winIndianaCode", per.win, "winTime", time(per.winAt));
    }

    // ---- home, lists, search ----

    private JsonElement homePage(Req r) {
        List<Period> wins = drawn(null);
        JsonArray msgs = new JsonArray();
        for (Period per : wins.subList(0, Math.min(10, wins.size())))
            msgs.add("恭喜 " + per.winJoin.user.name + " 获得 " + per.product.title + "（第" + per.no + "期）");
        if (msgs.size() == 0) msgs.add("新一期夺宝已开始，快来参与吧");
        List<Product> inProgress = new ArrayList<>(s.products.values());
        inProgress.sort(Comparator.comparing((Product p) -> -progress(p.current)));
        return arr(obj("hotStyleList", list(page(byPopularity(), r.num("pageNum"), r.num("pageSize")), this::item),
                "carouselList", s.seed.getAsJsonArray("carousel").deepCopy(),
                "indianaCodeList", list(wins.subList(0, Math.min(10, wins.size())), this::recentWin),
                "progressList", list(inProgress.subList(0, Math.min(6, inProgress.size())), this::item),
                "msgList", msgs));
    }

    private JsonElement freeRecommend(Req r) {
        JsonArray out = new JsonArray();
        for (Product p : s.products.values()) {
            if (!p.recommend) continue;
            Set<User> people = new LinkedHashSet<>();
            for (Join j : p.current.joins) people.add(j.user);
            out.add(obj("luckyValue", progress(p.current), "productCost", (int) p.cost, "peopleNum", Integer.toString(people.size()),
                    "periods", p.current.no, "productId", p.id, "productImg", p.imgs.get(0), "productRecommendCost", p.price, "productTitle", p.title));
        }
        return out;
    }

    private JsonElement classify(Req r) {
        String type = r.str("productTypeId"), sort = r.str("sortType");
        boolean known = false;
        for (JsonElement c : s.seed.getAsJsonArray("categories")) known |= c.getAsJsonObject().get("productTypeId").getAsString().equals(type);
        if (!known) throw new ApiError(Store.NOT_FOUND, "分类不存在");
        List<Product> l = new ArrayList<>();
        for (Product p : byPopularity()) if (p.typeId.equals(type)) l.add(p);
        if (sort.equals("即将开奖")) l.sort(Comparator.comparing((Product p) -> p.codes - p.current.sold));
        else if (sort.equals("最新")) l.sort(Comparator.comparing((Product p) -> -p.current.opened).thenComparing(p -> -p.id));
        else if (!sort.equals("人气")) throw new ApiError(Store.BAD_REQUEST, "排序方式错误");
        return list(page(l, r.num("pageNum"), r.num("pageSize")), this::item);
    }

    private JsonElement search(Req r) {
        // the app posts an empty keyword too (SearchApi): every title contains it
        String word = r.opt("content").toLowerCase();
        List<Product> l = new ArrayList<>();
        for (Product p : s.products.values()) if (p.title.toLowerCase().contains(word)) l.add(p);
        return list(page(l, r.num("pageNum"), r.num("pageSize")), this::item);
    }

    // ---- product, period, draw ----

    private JsonElement detail(Req r) {
        Period per = s.period(r.num("productId"), r.num("periods"));
        Product p = per.product;
        User u = r.user();
        List<String> mine = new ArrayList<>();
        if (u != null) for (Join j : s.joinsOf(per, u)) for (int c : j.codes) mine.add(Integer.toString(c));
        int today = u == null ? p.dailyLimit : Math.max(0, p.dailyLimit - s.todayCodes(u, p, -1));
        JsonObject d = obj("allIndianaCode", p.codes, "indianaCodeList", mine, "indianaNum", mine.size(),
                "indianaStatus", !per.open() ? 2 : today > 0 && mine.size() < p.userLimit ? 1 : 3,
                "periods", per.no, "periodsIndianaCodeNum", p.userLimit, "productConImg", p.conImg, "productId", p.id,
                "productImg", p.imgs, "productPrice", p.price, "productTitle", p.title, "progress", progress(per),
                "progressType", per.open() ? 0 : 1, "residueIndianaCode", p.codes - per.sold, "todayResidueIndianaCode", today,
                "winIndianaCode", per.open() ? 0 : per.win, "winStatus", per.open() ? (mine.isEmpty() ? 2 : 3) : (mine.isEmpty() ? 0 : 1));
        if (!per.open()) {
            User w = per.winJoin.user;
            d.add("cowryWinCustomMsgVo", obj("customImg", w.img, "customName", w.name, "partTime", time(s.joinsOf(per, w).get(0).time),
                    "peopleNum", s.codesOf(per, w), "winIndianaCode", per.win, "winTime", time(per.winAt)));
        }
        return arr(d);
    }

    private JsonElement pastPublish(Req r) {
        Product p = product(r.num("productId"));
        int before = r.num("periods");
        List<Period> l = new ArrayList<>();
        for (Period per : drawn(p)) if (before == 0 || per.no < before) l.add(per);
        return list(page(l, r.num("pageNum"), r.num("pageSize")), per -> obj("indianaCodeNum", s.codesOf(per, per.winJoin.user),
                "periods", per.no, "winCustomImg", per.winJoin.user.img, "winCustomName", per.winJoin.user.name,
                "winIndianaCode", per.win, "winTime", time(per.winAt)));
    }

    private JsonElement joinRecords(Req r) {
        Period per = s.period(r.num("productId"), r.num("periods"));
        List<Join> l = new ArrayList<>(per.joins);
        java.util.Collections.reverse(l);
        return list(page(l, r.num("pageNum"), r.num("pageSize")), j -> obj("customKey", j.user.key, "indianaCodeNum", j.codes.size(),
                "customImg", j.user.img, "customName", j.user.name, "orderTime", time(j.time), "orderNo", j.orderNo));
    }

    private JsonElement myCodes(Req r) {
        Period per = s.period(r.num("periods"));
        User u = r.opt("customKey").isEmpty() ? r.requireUser() : s.users.get(r.opt("customKey"));
        if (u == null) throw new ApiError(Store.NOT_FOUND, "用户不存在");
        String orderNo = r.opt("orderNo");
        JsonArray records = new JsonArray();
        int n = 0;
        for (Join j : s.joinsOf(per, u)) {
            if (!orderNo.isEmpty() && !orderNo.equals(j.orderNo)) continue;
            List<String> codes = new ArrayList<>();
            for (int c : j.codes) codes.add(Integer.toString(c));
            records.add(obj("createTime", time(j.time), "userIndianaCode", codes));
            n += codes.size();
        }
        if (!orderNo.isEmpty() && n == 0) throw new ApiError(Store.NOT_FOUND, "订单不存在");
        return arr(obj("indianaCodeNum", n, "customName", u.name, "customImg", u.img, "cowryRecordList", records));
    }

    private JsonElement redeem(Req r) {
        User u = r.requireUser();
        Product p = product(r.num("productId"));
        int count = r.num("indianaCodeNum"), type = r.num("indianaCodeType");
        Join j = s.redeem(u, p, r.num("periods"), count, type);
        Period per = j.period;
        int mine = s.codesOf(per, u);
        int videosLeft = Math.max(0, p.videoNum - s.todayCodes(u, p, 0));
        StringBuilder msg = new StringBuilder();
        for (int c : j.codes) msg.append(msg.length() == 0 ? "" : ", ").append(c);
        float chance = (float) mine / p.codes;
        r.msg = "兑换成功";
        return arr(obj("indianaCodeNum", j.codes.size(), "progressMsg", "中奖率${PROGRESS}%", "productTitle", p.title,
                "residueVideoNum", videosLeft, "orderNo", j.orderNo, "winProgress", String.format("%.2f%%", chance * 100),
                "periods", per.no, "videoNum", p.videoNum, "createTime", time(j.time), "validDbb", (double) u.account("dbb").valid,
                "progress", chance, "indianaCode", j.codes, "indianaCodeMsg", msg.toString()));
    }

    private JsonElement calculation(Req r) {
        Period per = s.period(r.num("periods"));
        if (per.open()) s.fillCalc(per);
        JsonArray info = new JsonArray();
        for (Join j : per.calc)
            info.add(obj("lotteryTime", time(j.time).replace(' ', '\n') + new java.text.SimpleDateFormat(".SSS").format(new java.util.Date(j.time)),
                    "convertData", Store.timeValue(j.time), "customName", j.user.name));
        String rule = "取本期最后" + Store.CALC_JOINS + "条参与记录的时间（时分秒毫秒）数值求和，除以本期夺宝码总数取余数，再加上起始码，即为中奖号码。";
        return arr(obj("allIndianaCode", per.product.codes, "beginIndianaCode", per.first,
                "particularsMsg", per.open() ? rule + "本期尚未满员，结果待揭晓。" : rule + per.timeSum + " % " + per.product.codes + " + " + per.first + " = " + per.win,
                "timeSum", per.timeSum, "endResult", per.open() ? 0 : per.win, "userInfo", info));
    }

    private JsonElement treasureRecords(Req r) {
        User u = r.requireUser();
        int status = r.num("cowryStatus");
        if (status < 0 || status > 3) throw new ApiError(Store.BAD_REQUEST, "状态错误");
        Set<Period> periods = new LinkedHashSet<>();
        for (int i = s.joins.size() - 1; i >= 0; i--) if (s.joins.get(i).user == u) periods.add(s.joins.get(i).period);
        List<JsonObject> out = new ArrayList<>();
        for (Period per : periods) {
            int st = per.open() ? 2 : per.winJoin.user == u ? 1 : 0;
            if (status == 3 || status == st)
                out.add(obj("cowryStatus", st, "indianaCodeNum", s.codesOf(per, u), "periods", per.no, "productId", per.product.id,
                        "productImg", per.product.imgs.get(0), "productTitle", per.product.title, "winTime", time(per.winAt)));
        }
        return list(page(out, r.num("pageNum"), r.num("pageSize")), o -> o);
    }

    // ---- orders ----

    private JsonObject orderJson(Order o) {
        Period per = o.period;
        return obj("baskType", o.baskType, "courierNumber", o.courier, "indianaCodeNum", s.codesOf(per, o.user), "periods", per.no,
                "productCost", per.product.cost, "productId", per.product.id, "productImg", per.product.imgs.get(0),
                "productTitle", per.product.title, "winIndianaCode", per.win, "winTime", time(per.winAt));
    }

    private JsonElement myWin(Req r) {
        User u = r.requireUser();
        int status = r.num("status");
        if (status < 0 || status > 3) throw new ApiError(Store.BAD_REQUEST, "状态错误");
        List<Order> l = new ArrayList<>();
        for (Order o : s.orders) if (o.user == u && o.status == status) l.add(0, o);
        return list(page(l, r.num("pageNum"), r.num("pageSize")), this::orderJson);
    }

    private JsonElement confirmReceipt(Req r) {
        Order o = s.order(r.requireUser(), r.num("productId"), r.num("periods"));
        if (o.status != 2) throw new ApiError(Store.REFUSED, o.status == 3 ? "订单已完成" : "订单尚未发货");
        o.status = 3;
        r.msg = "确认收货成功";
        return new JsonArray();
    }

    /** Apply for shipping: free at or above the limit, otherwise a payment request for the fee (orders wait for it). */
    private JsonElement deliver(Req r) {
        User u = r.requireUser();
        int addressId;
        try {
            addressId = Integer.parseInt(r.str("addressId"));
        } catch (NumberFormatException e) {
            throw new ApiError(Store.BAD_REQUEST, "参数错误 addressId");
        }
        if (address(u, addressId) == null) throw new ApiError(Store.NOT_FOUND, "收货地址不存在");
        if (!r.has("products") || !r.o.get("products").isJsonArray() || r.o.getAsJsonArray("products").size() == 0)
            throw new ApiError(Store.BAD_REQUEST, "缺少参数 products");
        List<Order> picked = new ArrayList<>();
        double total = 0;
        for (JsonElement e : r.o.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            Order o = s.order(u, p.get("productId").getAsInt(), p.get("periods").getAsInt());
            if (o.status != 0 || picked.contains(o)) throw new ApiError(Store.REFUSED, "订单已申请发货");
            picked.add(o);
            total += o.period.product.cost;
        }
        JsonObject value = s.seed.getAsJsonObject("value");
        double fee = total < value.get("free_shipping_limit").getAsDouble() ? value.get("free_shipping_quota").getAsDouble() : 0;
        int payType = r.num("payType");
        if (fee > 0 && payType != 1 && payType != 2) throw new ApiError(Store.BAD_REQUEST, "支付方式错误");
        String no = "S" + System.currentTimeMillis() + (s.nextOrder++);
        JsonObject bean = obj("appId", "", "mchId", "", "prepayId", "", "nonceStr", "", "timeStamp", "", "packAge", "", "signType", "",
                "paySign", "", "aliPaySing", "", "orderNo", no, "createTime", time(System.currentTimeMillis()), "payPop", fee > 0 ? 1 : 0);
        for (Order o : picked) {
            o.addressId = addressId;
            o.payType = payType;
            o.remarks = r.opt("remarks");
        }
        if (fee == 0) {
            for (Order o : picked) { o.status = 1; o.applied = System.currentTimeMillis(); }
            r.msg = "申请发货成功";
            return arr(bean);
        }
        Payment pay = new Payment();
        pay.no = no;
        pay.user = u;
        pay.orders.addAll(picked);
        pay.fee = fee;
        pay.payType = payType;
        s.payments.put(no, pay);
        for (Order o : picked) o.payNo = no;
        String nonce = Long.toHexString(s.random.nextLong());
        // The WeChat Pay fields are made up here. The prepay id is the order number with a wx
        // prefix, and paySign is the upper-case hex of a Java String hashCode of the order number
        // plus the nonce. WeChat Pay instead issues the prepay id from its unified-order call, and
        // with signType MD5 the sign is an MD5 over the sorted request parameters and the merchant
        // key. These values therefore only copy the shape of a real payment request.
        if (payType == 1) {
            bean.addProperty("appId", s.seed.get("wxAppId").getAsString());
            bean.addProperty("mchId", s.seed.get("wxMchId").getAsString());
            bean.addProperty("prepayId", "wx" + no);
            bean.addProperty("nonceStr", nonce);
            bean.addProperty("timeStamp", Long.toString(System.currentTimeMillis() / 1000));
            bean.addProperty("packAge", "Sign=WXPay");
            bean.addProperty("signType", "MD5");
            bean.addProperty("paySign", Integer.toHexString((no + nonce).hashCode()).toUpperCase());
        } else {
            // Alipay expects an order string that the merchant's server builds from the app id,
            // method and business content and then signs, usually with RSA2. This string carries
            // only the order number, the fee, the subject and the nonce, and it is unsigned.
            bean.addProperty("aliPaySing", "out_trade_no=" + no + "&total_amount=" + String.format("%.2f", fee) + "&subject=运费&nonce=" + nonce);
        }
        r.msg = String.format("请支付运费%.2f元", fee);
        return arr(bean);
    }

    // ---- shares ----

    private JsonElement shares(Req r) {
        int status = r.num("baskStatus");
        User u = status == 0 ? r.requireUser() : null;
        if (status != 0 && status != 1) throw new ApiError(Store.BAD_REQUEST, "参数错误 baskStatus");
        List<Share> l = new ArrayList<>();
        for (Share sh : s.shares) if (u == null || sh.user == u) l.add(0, sh);
        return list(page(l, r.num("pageNum"), r.num("pageSize")), sh -> sh.bean.deepCopy());
    }

    private JsonElement releaseShare(Req r) {
        User u = r.requireUser();
        Order o = s.order(u, r.num("productId"), r.num("periods"));
        if (o.baskType != 0) throw new ApiError(Store.REFUSED, "该奖品已晒单");
        String content = r.str("baskSingleContent");
        List<String> imgs = new ArrayList<>();
        for (String img : r.opt("baskSingleImg").split(",")) if (!img.trim().isEmpty()) imgs.add(img.trim());
        s.share(o, content, imgs);
        r.msg = "发布成功";
        return new JsonArray();
    }

    private JsonElement aboutPage(Req r) {
        User u = r.requireUser();
        int[] n = new int[4];
        for (Order o : s.orders) if (o.user == u) n[o.status]++;
        return arr(obj("takeGoods", n[2], "completed", n[3], "deliveryGoods", n[1]));
    }

    // ---- addresses ----

    private JsonObject address(User u, int id) {
        for (JsonObject a : s.addresses) if (a.get("addressId").getAsInt() == id && a.get("customKey").getAsString().equals(u.key)) return a;
        return null;
    }

    private List<JsonObject> addresses(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : s.addresses) if (a.get("customKey").getAsString().equals(u.key)) l.add(a);
        l.sort(Comparator.comparing((JsonObject a) -> a.get("defaultStatus").getAsBoolean() ? 0 : 1));
        return l;
    }

    private JsonElement addressList(Req r) {
        return list(addresses(r.requireUser()), JsonObject::deepCopy);
    }

    /** Add (id null) or update; the first address and one saved as default become the only default. */
    private JsonElement saveAddress(Req r, Integer id) {
        User u = r.requireUser();
        JsonObject a = id == null ? null : address(u, id);
        if (id != null && a == null) throw new ApiError(Store.NOT_FOUND, "收货地址不存在");
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(Store.BAD_REQUEST, "手机号格式错误");
        String[] keys = {"name", "province", "city", "region", "detailAddress"};
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) values[i] = r.str(keys[i]);
        boolean asked = r.num("defaultStatus") == 1;
        long now = System.currentTimeMillis();
        if (a == null) {
            a = obj("addressId", s.nextAddress++, "customKey", u.key, "createTime", now, "defaultStatus", false);
            s.addresses.add(a);
        }
        boolean makeDefault = asked || addresses(u).size() == 1;
        for (int i = 0; i < keys.length; i++) a.addProperty(keys[i], values[i]);
        a.addProperty("phone", phone);
        a.addProperty("areaCode", r.opt("areaCode"));
        a.addProperty("postCode", r.opt("postCode"));
        a.addProperty("modifyTime", now);
        for (JsonObject x : addresses(u)) if (makeDefault || x == a) x.addProperty("defaultStatus", makeDefault && x == a);
        if (addresses(u).stream().noneMatch(x -> x.get("defaultStatus").getAsBoolean())) addresses(u).get(0).addProperty("defaultStatus", true);
        r.msg = id == null ? "添加成功" : "修改成功";
        return arr(a.deepCopy());
    }

    private JsonElement deleteAddresses(Req r) {
        User u = r.requireUser();
        if (!r.has("addressIds") || !r.o.get("addressIds").isJsonArray() || r.o.getAsJsonArray("addressIds").size() == 0)
            throw new ApiError(Store.BAD_REQUEST, "缺少参数 addressIds");
        List<JsonObject> gone = new ArrayList<>();
        for (JsonElement e : r.o.getAsJsonArray("addressIds")) {
            JsonObject a = address(u, e.getAsInt());
            if (a == null) throw new ApiError(Store.NOT_FOUND, "收货地址不存在");
            gone.add(a);
        }
        s.addresses.removeAll(gone);
        List<JsonObject> left = addresses(u);
        if (!left.isEmpty() && left.stream().noneMatch(x -> x.get("defaultStatus").getAsBoolean())) left.get(0).addProperty("defaultStatus", true);
        r.msg = "删除成功";
        return new JsonArray();
    }
}
