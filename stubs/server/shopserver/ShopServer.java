/*
 * Stands in for the shop's backend, which cannot be had here: the API the presenters reach through HttpManager
 * (https://api.shop.example:8888//alyg-web/...), the one MainActivity reaches through h5_alter.Phone_registerapi
 * (https://api.h5.example:8888//alyg-web/...), the pictures the answers name (http://h5.example/img/<name>.png, plain
 * squares of one colour) and the update download (https://h5.example/apk/<name>.apk). stubs/hosts points those names
 * at 127.0.0.1; TLS uses the self-signed test certificate in stubs/server/tls.p12 (password changeit), for all three
 * names, which the test JVM trusts (javax.net.ssl.trustStore in the pom).
 * Every call is a POST with a JSON body (empty allowed) answered by {code, message, data}; a body of another media type
 * (Content-Type other than application/json) gets 415, as from a real server.
 * Accounts, tokens, favourites, footprints, read flags, withdrawals and SMS codes live in memory, starting from
 * stubs/server/seed.json (-Dshop.seed=<file> for another). A product row there: id, title, shop, type (0 Taobao,
 * 1 Tmall), sub (sub-category cat), price, reserve (list price), coupon and min (满min元减coupon元), rate (commission
 * %), sales (a month), today (sales today), hour (flash-sale slot, the app's hourType), tpwd (its Taobao token).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer implements HttpHandler {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String IMG = "//h5.example/img/", EMPTY = "未查询到数据"; // QianBaoActivity shows ￥0 on EMPTY
    static final Random RANDOM = new Random();
    static final Set<String> USER_PATHS = Set.of("dingdanxia/ddxiaIdPrivilege", "customer/customerRelation", "dingdanxia/featuredCpy",
            "tcommodityrecommend/list", "customer/favorite", "customer/footprint", "customer/favoriteCheck", "customer/favoriteList",
            "customer/footprintList", "customer/customerInfo", "customer/myfans", "customer/orders", "customer/fee/detail",
            "customer/extract/list", "account/applyToAliAccount", "customer/unbind", "imsCategory/upavatar", "dingdanxia/tbkTkQrcode", "h5/bind");

    final JsonObject seed;
    final List<JsonObject> products, users, orders, withdrawals, notices;
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Map<String, JsonObject>> favourites = new HashMap<>(), footprints = new HashMap<>();
    final Set<String> read = new HashSet<>(); // "<user id>:<notice type>"
    final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    /** Starts the server on 127.0.0.1:8888 (https), :80 (http) and :443 (https) once; a port already taken counts as already running. */
    public static void start() {
        FutureTask<Void> task = new FutureTask<>(() -> {
            serve();
            return null;
        });
        Thread t = new Thread(task); // a daemon makes the servers' threads daemons: a test run ends while they listen
        t.setDaemon(true);
        t.start();
        try {
            task.get();
        } catch (Exception e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    static synchronized void serve() throws Exception {
        System.setProperty("java.awt.headless", "true");
        HttpsServer api;
        try {
            api = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8888), 0);
        } catch (BindException e) {
            return; // started before in this run (Robolectric loads this class again in every sandbox)
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        keys.load(Files.newInputStream(Path.of("stubs/server/tls.p12")), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        ShopServer handler = new ShopServer(Path.of(System.getProperty("shop.seed", "stubs/server/seed.json")));
        // a thread a request: a TLS handshake waiting for its client would otherwise hold up every other request
        ExecutorService threads = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
        api.setHttpsConfigurator(new HttpsConfigurator(tls));
        api.createContext("/", handler);
        api.setExecutor(threads);
        api.start();
        try {
            HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            web.createContext("/", handler);
            web.start();
            HttpsServer download = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            download.setHttpsConfigurator(new HttpsConfigurator(tls));
            download.createContext("/", handler);
            download.setExecutor(threads);
            download.start();
        } catch (IOException e) {
            System.out.println("shop server: no pictures or update download, ports 80 and 443: " + e);
        }
        System.out.println("shop server: listening on 127.0.0.1:8888, :80 and :443");
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    ShopServer(Path seedFile) throws IOException {
        seed = GSON.fromJson(Files.readString(seedFile), JsonObject.class);
        products = list("products");
        users = list("users");
        orders = list("orders");
        withdrawals = list("withdrawals");
        notices = list("notices");
        JsonArray cats = seed.getAsJsonArray("categories");
        for (JsonObject p : products)
            for (int k = 0; k < cats.size(); k++)
                for (JsonElement sub : cats.get(k).getAsJsonObject().getAsJsonArray("subs"))
                    if (sub.getAsJsonArray().get(1).getAsString().equals(s(p, "sub"))) {
                        p.addProperty("cat", s(cats.get(k).getAsJsonObject(), "cat"));
                        p.addProperty("tab", String.valueOf(k + 1)); // the 9.9 and ranking screens' tab, 0 being all
                        p.addProperty("words", s(p, "title") + s(p, "shop") + sub.getAsJsonArray().get(0).getAsString() + s(cats.get(k).getAsJsonObject(), "name"));
                    }
        // "days" count back from now, so today's and this month's figures have data
        for (List<JsonObject> l : List.of(users, orders, withdrawals))
            for (JsonObject o : l) o.addProperty("at", System.currentTimeMillis() - (long) (d(o, "days") * 86400000));
    }

    List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray fields = seed.getAsJsonArray("productFields");
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (e.isJsonObject()) list.add(e.getAsJsonObject());
            else { // a product row, in the order of productFields
                JsonObject o = new JsonObject();
                for (int k = 0; k < fields.size(); k++) o.add(fields.get(k).getAsString(), e.getAsJsonArray().get(k));
                list.add(o);
            }
        }
        return list;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        // the raw target, as java.net.URI reads "//alyg-web/..." as a host name
        String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "").replaceAll("/{2,}", "/"), type = "image/png";
        JsonObject v = seed.getAsJsonObject("version");
        Object reply = null;
        byte[] out = null;
        int status = 200;
        try {
            if (path.matches("/img/[\\w-]+\\.png")) out = picture(path.substring(5, path.length() - 4));
            else if (path.equals("/apk/" + s(v, "apk")) && ex instanceof HttpsExchange) { // the download is on https alone
                type = "application/vnd.android.package-archive";
                // The download is a short line of text repeated 400 times, not an Android package,
                // although it is sent with the package media type.
                out = ("update package " + s(v, "versionName") + "\n").repeat(400).getBytes(UTF_8);
            } else if (path.startsWith("/alyg-web/") && !json(ex)) {
                status = 415;
                reply = env(-1, "Content type '" + ex.getRequestHeaders().getFirst("Content-Type") + "' not supported", null);
            } else if (path.startsWith("/alyg-web/")) {
                JsonObject in = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8), JsonObject.class);
                synchronized (this) {
                    reply = route(path.substring(10), in == null ? new JsonObject() : in);
                }
            }
            if (out == null && reply == null) {
                status = 404;
                reply = env(-1, "no such path: " + path, null);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = env(-1, String.valueOf(e), null);
        }
        if (reply != null) {
            type = "application/json; charset=utf-8";
            out = GSON.toJson(reply).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Object route(String path, JsonObject in) {
        JsonObject me = user("token", s(in, "appToken")), product = byId(s(in, "mid"));
        switch (path) { // catalogue and accounts: any token, or none
            case "thirdParty/categoryInfo": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("categories")) {
                    List<JsonObject> children = new ArrayList<>();
                    for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("subs")) {
                        String cat = sub.getAsJsonArray().get(1).getAsString();
                        children.add(obj("categoryName", sub.getAsJsonArray().get(0).getAsString(), "image", "http:" + IMG + "c" + cat + ".png", "cat", cat));
                    }
                    list.add(obj("categoryName", s(e.getAsJsonObject(), "name"), "cat", s(e.getAsJsonObject(), "cat"), "chiledList", children));
                }
                return env(0, "ok", list);
            }
            case "imsCategory/homePage": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    list.add(obj("level", s(b, "level"), "name", s(b, "name"), "imgUrl", "http:" + IMG + "banner" + list.size() + ".png", "toUrl", s(b, "to")));
                }
                return env(0, "ok", list);
            }
            case "thirdParty/tbkmaterialGet":
                return page(items(find(in), "http:"), in);
            case "thirdParty/tbkitemCouponget": {
                JsonObject q = in.deepCopy();
                q.addProperty("hasCoupon", true);
                q.addProperty("cat", s(in, "categoryId"));
                return page(items(find(q), "http:"), in);
            }
            case "dingdanxia/tbkspkJiukuaijiu":
            case "dingdanxia/ddxiaSpkQqiang":
                if (in.has("hourType")) // a flash-sale slot; else the 9.9 list of a tab
                    return page(items(sorted(where(p -> s(p, "hour").equals(s(in, "hourType"))), "today"), "http:"), in);
                return page(items(sorted(where(p -> after(p) <= 9.9 && inTab(p, s(in, "cid"))), "total_sales"), "http:"), in);
            case "dingdanxia/tbkTop100": {
                List<JsonObject> top = sorted(where(p -> inTab(p, s(in, "cid"))), s(in, "saleType").equals("1") ? "today" : "total_sales");
                return page(items(top.subList(0, Math.min(100, top.size())), "http:"), in);
            }
            case "dingdanxia/tbkOptimus": {
                JsonObject m = seed.getAsJsonObject("materials").getAsJsonObject(s(in, "materialId"));
                if (m == null) return env(-1, "没有这个物料: " + s(in, "materialId"), new JsonArray());
                return page(items(find(m), ""), in); // the adapters put "http:" in front
            }
            case "thirdParty/tklQuery":
            case "h5/tkmid": {
                JsonObject p = products.stream().filter(x -> s(x, "tpwd").equals(s(in, "tkl").replaceAll("[￥\\s]", ""))).findFirst().orElse(null);
                if (p == null) return env(-1, "未识别到商品", null);
                if (path.equals("h5/tkmid")) return env(0, "ok", obj("product", obj("mid", s(p, "id"), "title", s(p, "title"), "itemTpwd", "￥" + s(p, "tpwd") + "￥")));
                return env(0, "ok", obj("data", obj("num_iid", s(p, "id"), "url", "https://h5.example/#/productDetails?keyMid=" + s(p, "id")),
                        "product", obj("couponClickUrl", clickUrl(p), "commissionRate", money(rebate(p)), "title", s(p, "title"),
                                "couponAfterPrice", money(after(p)), "zkFinalPrice", money(d(p, "price")), "couponInfo", couponInfo(p), "picUrl", "http:" + pic(p))));
            }
            case "dingdanxia/shopWdetail": {
                if (product == null) return env(-1, "该产品已下架", null);
                List<JsonObject> shop = where(p -> s(p, "shop").equals(s(product, "shop")));
                return env(0, s(product, "shop") + " 在售 " + shop.size() + " 件", obj("nick", s(product, "shop"), "itemCount", shop.size()));
            }
            case "h5/banben": { // the app sends no version of its own: version 0
                JsonObject v = seed.getAsJsonObject("version");
                return env(0, "ok", obj("statue", String.valueOf(d(v, "versionCode") > d(in, "versionCode")), "versionName", s(v, "versionName")));
            }
            case "setting/aboutOur":
                return env(0, "ok", s(seed, "about"));
            case "customer/sendSms": {
                String phone = s(in, "telephone"), code = String.format("%06d", RANDOM.nextInt(1000000));
                if (!phone.matches("1\\d{10}")) return env(-1, "手机号格式不正确", null);
                sms.put(phone, code);
                // No text message goes out. The code is only printed and written to
                // target/sms/<phone>.txt, where a test can read it back for customerRegister,
                // modifyCustomerPhone or unbind.
                System.out.println("SMS " + phone + " " + code);
                try {
                    Files.createDirectories(Path.of("target/sms"));
                    Files.writeString(Path.of("target/sms/" + phone + ".txt"), code);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return env(0, "发送成功", null);
            }
            case "customer/customerRegister": { // registers when the body has upResqCode or wxPubOpenId, else logs in
                String phone = s(in, "telephone"), invite = s(in, "upResqCode");
                JsonObject u = user("phone", phone), up = user("code", invite);
                boolean register = in.has("upResqCode") || in.has("wxPubOpenId");
                if (!smsOk(phone, s(in, "smsCode"))) return env(-1, "验证码错误", null);
                if (u == null && !register) return env(1, "该手机号未注册，请填写邀请码注册", null);
                if (u == null && !invite.isEmpty() && up == null) return env(-1, "邀请码不存在", null);
                if (u == null) {
                    String code;
                    do code = String.valueOf(100000 + RANDOM.nextInt(900000)); while (user("code", code) != null);
                    users.add(u = obj("id", String.valueOf(users.size() + 1), "phone", phone, "token", UUID.randomUUID().toString(), "name", "",
                            "code", code, "up", s(up, "id"), "grade", "普通会员", "balance", 0, "openid", s(in, "wxPubOpenId"), "at", System.currentTimeMillis()));
                }
                sms.remove(phone);
                return env(0, register ? "注册成功" : "登录成功", obj("appToken", s(u, "token"), "selfResqCode", s(u, "code")));
            }
            case "weixin/getWeixinCustomerInfo": {
                JsonObject u = s(in, "wxPubOpenId").isEmpty() ? null : user("openid", s(in, "wxPubOpenId"));
                if (u == null) return env(1, "请先用手机号注册", null);
                return env(0, "登录成功", obj("appToken", s(u, "token"), "selfResqCode", s(u, "code")));
            }
            case "customer/modifyCustomerPhone": { // the code goes to the new phone
                JsonObject u = user("phone", s(in, "telephone"));
                String phone = s(in, "newTelephone");
                if (u == null) return env(-1, "原手机号未注册", null);
                if (!smsOk(phone, s(in, "smsCode"))) return env(-1, "验证码错误", null);
                if (user("phone", phone) != null) return env(-1, "该手机号已被绑定", null);
                sms.remove(phone);
                u.addProperty("phone", phone);
                return env(0, "绑定成功", null);
            }
        }
        if (path.startsWith("setting/notification")) { // these screens take -1 as "log in again"
            if (me == null) return env(-1, "请重新登录", obj("readFlgs", false));
            String type = path.endsWith("System") ? "1" : path.endsWith("Commodity") ? "2" : "3";
            switch (path) {
                case "setting/notificationInfo": // true when every notice has been read
                    return env(0, "ok", obj("readFlgs", notices.stream().allMatch(n -> read.contains(s(me, "id") + ":" + s(n, "type")))));
                case "setting/notificationSave":
                    read.add(s(me, "id") + ":" + s(in, "type"));
                    return env(0, "ok", null);
                case "setting/notificationSystem":
                case "setting/notificationCommodity":
                case "setting/notificationActivity": { // [{"<yyyyMMdd>": [notice, ...]}, ...], newest first
                    List<JsonObject> list = notices.stream().filter(n -> s(n, "type").equals(type))
                            .sorted(Comparator.comparing((JsonObject n) -> s(n, "date") + s(n, "time")).reversed()).collect(Collectors.toList());
                    Map<String, JsonArray> byDate = new LinkedHashMap<>();
                    for (JsonObject n : slice(list, in)) {
                        String date = s(n, "date");
                        byDate.computeIfAbsent(date, k -> new JsonArray()).add(obj("title", s(n, "title"), "message", s(n, "message"),
                                "crTime", LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE) + " " + s(n, "time"), "read", read.contains(s(me, "id") + ":" + type)));
                    }
                    List<JsonObject> data = new ArrayList<>();
                    byDate.forEach((date, items) -> data.add(obj(date, items)));
                    return data.isEmpty() ? env(3, EMPTY, data) : env(0, "ok", data);
                }
            }
            return null;
        }
        if (path.equals("weixin/tbkWapOauth")) { // the screen toasts -1
            if (me == null) return env(-1, "请先登录再授权", null);
            if (s(in, "code").isEmpty()) return env(-1, "授权失败", null);
            // Any non-empty code authorises, and it is not exchanged with Taobao. The Taobao user
            // id is made from the code's hash, and the nick is made from the phone number from its
            // eighth digit on.
            me.addProperty("tbUserId", String.valueOf(2200000 + Math.abs(s(in, "code").hashCode() % 100000)));
            me.addProperty("tbUserNick", "tb_" + s(me, "phone").substring(7));
            return env(0, "授权成功", null);
        }
        // the rest answers for the user of the token; an unknown one gets 2, "log in again"
        if (!USER_PATHS.contains(path)) return null;
        if (me == null) { // data in the shape a known user gets, as some screens read it before the code
            Object data = path.equals("customer/customerInfo") ? profile(new JsonObject())
                    : path.equals("customer/favoriteCheck") ? obj("favStatus", "2")
                    : path.matches(".*(favoriteList|extract/list)") ? obj("list", new JsonArray())
                    : path.matches(".*(featuredCpy|/list|footprintList|orders|myfans)") ? new JsonArray() : null;
            return env(2, path.equals("customer/extract/list") ? EMPTY : "请重新登录", data);
        }
        String id = s(me, "id");
        boolean taobao = !s(me, "tbUserId").isEmpty();
        switch (path) {
            case "dingdanxia/ddxiaIdPrivilege":
                if (!taobao) return env(1, "请先授权淘宝", null);
                if (product == null) return env(-1, "该产品已下架", null);
                LocalDate today = LocalDate.now();
                return env(0, "ok", obj("numIid", s(product, "id"), "title", s(product, "title"), "nick", s(product, "shop"), "userType", s(product, "type"),
                        "smallImages", pics(product), "couponClickUrl", clickUrl(product) + "&pid=" + pid(me), "volume", s(product, "sales"),
                        "couponAfterPrice", money(after(product)), "zkFinalPrice", money(d(product, "price")), "reservePrice", money(d(product, "reserve")),
                        "couponTpwd", "￥" + s(product, "tpwd") + "￥", "coupon", s(product, "coupon"), "commissionRate", money(rebate(product)),
                        "couponInfo", couponInfo(product), "couponStartTime", today.withDayOfMonth(1).toString(), // coupons run for the month
                        "couponEndTime", today.withDayOfMonth(today.lengthOfMonth()).toString()));
            case "customer/customerRelation":
                if (!taobao) return env(1, "请先授权淘宝", null);
                return env(0, "ok", obj("pId", pid(me), "adzoneId", pid(me).substring(13)));
            case "dingdanxia/featuredCpy": {
                if (!taobao) return env(1, "请先授权淘宝", new JsonArray());
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : sorted(where(p -> d(p, "coupon") > 0), "coupon")) {
                    String html = "<p>" + s(p, "title") + "</p><p>原价￥" + money(d(p, "price")) + "，券后￥" + money(after(p)) + "</p>";
                    list.add(obj("itemid", s(p, "id"), "itempic", "http:" + pic(p), "itemshorttitle", s(p, "title"), "text", html,
                            "copy_text", html + "<p>复制￥" + s(p, "tpwd") + "￥打开淘宝领券</p>", "couponmoney", Math.round(d(p, "coupon")),
                            "itemendprice", Math.round(after(p)), "itemprice", Math.round(d(p, "price")), "shoptype", (int) d(p, "type"), "pics", pics(p)));
                }
                JsonObject reply = page(list, in);
                if (d(reply, "code") == 0) reply.addProperty("message", String.valueOf(i(in, "pageNo") + 1)); // the screen's next pageNo
                return reply;
            }
            case "tcommodityrecommend/list": {
                if (!taobao) return env(1, "请先授权淘宝", new JsonArray());
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : sorted(products, "today"))
                    list.add(obj("itemId", s(p, "id"), "title", s(p, "title"), "pics", pics(p),
                            "remark", "<p>" + s(p, "shop") + " 月销" + s(p, "sales") + "</p><p>券后仅需￥" + money(after(p)) + "，返￥" + money(rebate(p)) + "</p>"));
                return page(list, in);
            }
            case "customer/favorite": // favStatus 1 adds, 2 removes
            case "customer/footprint": {
                if (product == null) return env(-1, "该产品已下架", null);
                Map<String, JsonObject> mine = (path.endsWith("favorite") ? favourites : footprints).computeIfAbsent(id, k -> new LinkedHashMap<>());
                mine.remove(s(product, "id"));
                if (path.endsWith("favorite") && s(in, "favStatus").equals("2")) return env(0, "已取消收藏", null);
                JsonObject kept = in.deepCopy(), known = obj("title", s(product, "title"), "shopTitle", s(product, "shop"), "userType", s(product, "type"),
                        "zkFinalPrice", money(d(product, "price")), "couponAfterPrice", money(after(product)), "coupon", s(product, "coupon"),
                        "volume", s(product, "sales"), "commissionRate", money(rebate(product)), "smallImages", pics(product));
                kept.remove("appToken"); // kept as the screen sent it (userType is the screen's own code), empty fields filled in from the catalogue
                for (String k : known.keySet()) if (s(kept, k).matches("|\\[]")) kept.add(k, known.get(k));
                kept.add("smallImagesStr", kept.getAsJsonArray("smallImages").get(0));
                mine.put(s(product, "id"), kept);
                return env(0, path.endsWith("favorite") ? "收藏成功" : "ok", null);
            }
            case "customer/favoriteCheck":
                return env(0, "ok", obj("favStatus", favourites.getOrDefault(id, Map.of()).containsKey(s(in, "mid")) ? "1" : "2"));
            case "customer/favoriteList":
            case "customer/footprintList": { // newest first
                List<JsonObject> list = new ArrayList<>((path.contains("favorite") ? favourites : footprints).getOrDefault(id, Map.of()).values());
                Collections.reverse(list);
                JsonObject reply = page(list, in);
                if (path.contains("footprint")) return reply;
                if (list.isEmpty()) reply.addProperty("code", -1); // the "no favourites" hint
                reply.add("data", obj("list", reply.get("data")));
                return reply;
            }
            case "customer/customerInfo":
                return env(0, "ok", profile(me));
            case "customer/myfans": { // fansType 1: invited by me; 2: invited by those
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : s(in, "fansType").equals("2") ? indirect(me) : direct(me)) {
                    JsonObject up = user("id", s(f, "up"));
                    list.add(obj("avatar", avatar(f), "shortName", s(f, "name"), "telephone", s(f, "phone"), "createTime", (long) d(f, "at"),
                            "selfResqCode", s(f, "code"), "wxNo", s(f, "wxNo"), "rebateAmount", money(earned(f)), "montyForecast", (int) fee(f, "", 2, false),
                            "directFans", direct(f).size(), "upName", s(up, "name").isEmpty() ? s(up, "phone") : s(up, "name"), "grade", s(f, "grade")));
                }
                return page(list, in);
            }
            case "customer/orders": { // orderType 2: my fans' orders, with my share of their commission
                boolean fans = s(in, "orderType").equals("2");
                Set<String> whose = fans ? Stream.concat(direct(me).stream(), indirect(me).stream()).map(u -> s(u, "id")).collect(Collectors.toSet()) : Set.of(id);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : orders) {
                    JsonObject p = byId(s(o, "mid")), buyer = user("id", s(o, "user"));
                    if (!whose.contains(s(o, "user")) || !(s(in, "tbStatus").isEmpty() || s(in, "tbStatus").equals(s(o, "status")))) continue;
                    String share = money(rebate(p) * (fans ? d(seed, "fanShare") : 1)); // both figures are the user's own
                    list.add(obj("tkStatus", s(o, "status"), "orderType", platform(o), "createTime", time(o, "yyyy-MM-dd HH:mm:ss"), "itemImg", pic(p),
                            "itemTitle", s(p, "title"), "tradeId", s(o, "trade"), "payPrice", money(after(p)), "yuguFree", share,
                            "selfComnissionFee", share, "avatar", avatar(buyer), "shortName", s(buyer, "name")));
                }
                list.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
                return page(list, in);
            }
            case "customer/fee/detail": { // Pre: valid orders' commission, Pub: settled orders'
                String t = s(in, "feeType");
                JsonObject data = obj("todayCount", ordersIn(me, t, 0).size(), "yestodayCount", ordersIn(me, t, 1).size());
                String[] periods = {"today", "yestoday", "month", "lastMonth"};
                for (int k = 0; k < 4; k++) {
                    data.addProperty(periods[k] + "PreFee", money(fee(me, t, k, false)));
                    data.addProperty(periods[k] + "PubFee", money(fee(me, t, k, true)));
                }
                return env(0, "ok", data);
            }
            case "customer/extract/list": { // checkFlg 0: being paid out, 2: paid out, else all
                String flag = s(in, "checkFlg");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject w : withdrawals)
                    if (s(w, "user").equals(id) && (flag.equals("0") ? s(w, "status").equals("0") : !flag.equals("2") || s(w, "status").equals("1")))
                        list.add(0, obj("applyAmount", (long) d(w, "amount"), "trueName", s(w, "name"), "aliAccount", s(w, "account"),
                                "status", s(w, "status"), "createTime", time(w, "yyyy-MM-dd HH:mm")));
                JsonObject reply = page(list, in);
                reply.add("data", obj("list", reply.get("data")));
                return reply;
            }
            case "account/applyToAliAccount": { // whole yuan (the list reads an int), up to the balance
                String amount = s(in, "applyAmount");
                if (!amount.matches("0*[1-9]\\d{0,6}")) return env(-1, "提现金额须为整数元", null);
                if (Long.parseLong(amount) > d(me, "balance")) return env(-1, "可提现余额不足", null);
                if (s(in, "trueName").isEmpty() || s(in, "aliAccount").isEmpty()) return env(-1, "请填写姓名和支付宝账号", null);
                me.addProperty("balance", d(me, "balance") - Long.parseLong(amount));
                me.addProperty("aliAccount", s(in, "aliAccount"));
                // No money is sent anywhere. The request is only recorded with status 0, and
                // nothing in this server moves it to status 1 ("paid out").
                withdrawals.add(obj("user", id, "amount", Long.parseLong(amount), "name", s(in, "trueName"), "account", s(in, "aliAccount"),
                        "status", "0", "at", System.currentTimeMillis()));
                return env(0, "申请成功", null);
            }
            case "customer/unbind": // with a code sent to the user's phone; the screen takes 1 as success
                if (!smsOk(s(me, "phone"), s(in, "smsCode"))) return env(-1, "验证码错误", null);
                if (!taobao) return env(-1, "未绑定淘宝账号", null);
                sms.remove(s(me, "phone"));
                me.addProperty("tbUserId", "");
                me.addProperty("tbUserNick", "");
                return env(1, "解绑成功", null);
            case "imsCategory/upavatar": { // the app sends the file's name, not its bytes
                String file = in.has("file") && in.get("file").isJsonObject() ? s(in.getAsJsonObject("file"), "path") : s(in, "file");
                if (file.isEmpty()) return env(-1, "没有图片", null);
                // No picture is stored. The avatar address is built from the hash of the sent file
                // name, and /img/ answers it with a plain square like any other name.
                me.addProperty("avatar", "http:" + IMG + "avatar" + Math.abs(file.hashCode()) + ".png");
                return env(0, "上传成功", obj("avatar", s(me, "avatar")));
            }
            case "dingdanxia/tbkTkQrcode":
                return env(0, "ok", obj("selfResqCode", s(me, "code"), "url", "https://h5.example/#/register?code=" + s(me, "code")));
            case "h5/bind": // the push registration id
                if (s(in, "did").isEmpty()) return env(-1, "没有推送标识", null);
                me.addProperty("did", s(in, "did"));
                return env(0, "绑定成功", null);
        }
        return null;
    }

    // ---- catalogue

    List<JsonObject> where(Predicate<JsonObject> test) {
        return products.stream().filter(test).collect(Collectors.toList());
    }

    /** By keyword, category or sub-category (cat), price after the coupon, coupon only, Tmall only; sorted. */
    List<JsonObject> find(JsonObject q) {
        // cat takes category ids; a word there (the search page sends its keyword as cat) filters nothing
        String word = s(q, "searchName").replace("\"", "").trim(), cat = s(q, "cat").matches("\\d*") ? s(q, "cat") : "";
        double low = d(q, "startPrice"), high = s(q, "endPrice").isEmpty() ? Double.MAX_VALUE : d(q, "endPrice");
        return sorted(where(p -> s(p, "words").contains(word) && (cat.isEmpty() || cat.equals(s(p, "sub")) || cat.equals(s(p, "cat")))
                && after(p) >= low && after(p) <= high && (!s(q, "hasCoupon").equals("true") || d(p, "coupon") > 0)
                && (!s(q, "tmall").equals("true") || d(p, "type") == 1)), s(q, "sort"));
    }

    /** A sorted copy; sort: total_sales, price, tk_rate, coupon or today, then _asc or (the default) _des. */
    static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        String key = sort.replaceAll("_(asc|des)$", "");
        Comparator<JsonObject> by = Comparator.comparingDouble(p -> key.equals("price") ? after(p) : key.equals("tk_rate") ? d(p, "rate")
                : key.equals("coupon") ? d(p, "coupon") : key.equals("today") ? d(p, "today") : d(p, "sales"));
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(sort.endsWith("_asc") ? by : by.reversed());
        return copy;
    }

    static boolean inTab(JsonObject p, String cid) {
        return cid.matches("0*") || cid.equals(s(p, "tab"));
    }

    /** A list entry with every field the list screens read; pictUrl with the given scheme. */
    static List<JsonObject> items(List<JsonObject> list, String scheme) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list)
            out.add(obj("numIid", (long) d(p, "id"), "pictUrl", scheme + pic(p), "title", s(p, "title"), "nick", s(p, "shop"), "shopTitle", s(p, "shop"),
                    "userType", (int) d(p, "type"), "smallImages", pics(p), "couponInfo", couponInfo(p), "couponAfterPrice", money(after(p)),
                    "zkFinalPrice", money(d(p, "price")), "commissionRate", money(rebate(p)), "rebateAmount", money(rebate(p)), "volume", (int) d(p, "sales")));
        return out;
    }

    JsonObject byId(String id) {
        return products.stream().filter(p -> s(p, "id").equals(id)).findFirst().orElse(null);
    }

    static double after(JsonObject p) {
        return d(p, "price") - d(p, "coupon");
    }

    /** What the buyer gets back, in yuan: the app shows it as commissionRate ("返"). */
    static double rebate(JsonObject p) {
        return after(p) * d(p, "rate") / 100;
    }

    static String couponInfo(JsonObject p) {
        return d(p, "coupon") > 0 ? "满" + s(p, "min") + "元减" + s(p, "coupon") + "元" : "";
    }

    static String pic(JsonObject p) {
        return IMG + "p" + s(p, "id") + ".png";
    }

    static JsonArray pics(JsonObject p) {
        JsonArray a = new JsonArray();
        for (String k : new String[]{"", "b", "c"}) a.add("http:" + IMG + "p" + s(p, "id") + k + ".png");
        return a;
    }

    static String clickUrl(JsonObject p) {
        return "https://h5.example/#/coupon?keyMid=" + s(p, "id");
    }

    // ---- accounts and money

    JsonObject user(String key, String value) {
        return users.stream().filter(u -> !value.isEmpty() && s(u, key).equals(value)).findFirst().orElse(null);
    }

    boolean smsOk(String phone, String code) {
        return !code.isEmpty() && code.equals(sms.get(phone));
    }

    static String pid(JsonObject me) {
        return "mm_1001_2002_" + (10000000 + (long) d(me, "id"));
    }

    List<JsonObject> direct(JsonObject me) {
        return users.stream().filter(u -> !s(me, "id").isEmpty() && s(u, "up").equals(s(me, "id"))).collect(Collectors.toList());
    }

    List<JsonObject> indirect(JsonObject me) {
        return direct(me).stream().flatMap(f -> direct(f).stream()).collect(Collectors.toList());
    }

    static String avatar(JsonObject u) {
        return u.has("avatar") ? s(u, "avatar") : "http:" + IMG + "u" + s(u, "id") + ".png";
    }

    /** Earned so far: the balance plus what was paid out. */
    double earned(JsonObject u) {
        return d(u, "balance") + withdrawals.stream().filter(w -> s(w, "user").equals(s(u, "id"))).mapToDouble(w -> d(w, "amount")).sum();
    }

    JsonObject profile(JsonObject u) {
        return obj("id", s(u, "id"), "shortName", s(u, "name"), "sex", "", "wxNo", s(u, "wxNo"), "telephone", s(u, "phone"),
                "avatar", u.has("id") ? avatar(u) : "", "deviceOs", "android", "did", s(u, "did"), "appToken", s(u, "token"), "wxPubOpenId", s(u, "openid"),
                "selfResqCode", s(u, "code"), "grade", s(u, "grade"), "memberFlag", s(u, "grade").equals("超级会员") ? 1 : 0,
                "rebateAmount", money(earned(u)), "todayForecast", (int) fee(u, "", 0, false), "montyForecast", (int) fee(u, "", 2, false),
                "directFans", direct(u).size(), "otherFans", indirect(u).size(), "pddPid", "", "tbUserNick", s(u, "tbUserNick"),
                "tbUserId", s(u, "tbUserId"), "relationId", s(u, "tbUserId").isEmpty() ? "" : pid(u), "extractableRebate", d(u, "balance"),
                "rebateAmountStr", money(earned(u)), "extractableRebateStr", money(d(u, "balance")), "aliAccount", s(u, "aliAccount"));
    }

    String platform(JsonObject o) {
        JsonObject p = byId(s(o, "mid"));
        return o.has("platform") ? s(o, "platform") : s(p, "shop").equals("天猫超市") ? "天猫超市" : d(p, "type") == 1 ? "天猫" : "淘宝";
    }

    /** A user's own valid orders (not status 13) of a fee type ("" all, 1 Taobao, 2 Pinduoduo, 3 JD) in a period
     *  (0 today, 1 yesterday, 2 this month, 3 last month). */
    List<JsonObject> ordersIn(JsonObject u, String feeType, int period) {
        LocalDate today = LocalDate.now();
        return orders.stream().filter(o -> {
            String t = platform(o).equals("拼多多") ? "2" : platform(o).equals("京东") ? "3" : "1";
            LocalDate day = LocalDate.parse(time(o, "yyyy-MM-dd"));
            return s(o, "user").equals(s(u, "id")) && !s(o, "status").equals("13") && (feeType.isEmpty() || feeType.equals(t))
                    && (period < 2 ? day.equals(today.minusDays(period)) : YearMonth.from(day).equals(YearMonth.from(today).minusMonths(period - 2)));
        }).collect(Collectors.toList());
    }

    double fee(JsonObject u, String feeType, int period, boolean settledOnly) {
        return ordersIn(u, feeType, period).stream().filter(o -> !settledOnly || s(o, "status").equals("3")).mapToDouble(o -> rebate(byId(s(o, "mid")))).sum();
    }

    // ---- plumbing

    /** A page (pageNo from 1, pageSize 10 unless sent); an empty one answers 3, "no more". */
    static JsonObject page(List<JsonObject> all, JsonObject in) {
        List<JsonObject> part = slice(all, in);
        return part.isEmpty() ? env(3, EMPTY, part) : env(0, "ok", part);
    }

    static List<JsonObject> slice(List<JsonObject> all, JsonObject in) {
        int size = in.has("pageSize") ? Math.max(1, i(in, "pageSize")) : 10, from = (int) Math.min(all.size(), (i(in, "pageNo") - 1L) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** No Content-Type (an empty body) or application/json, with or without parameters such as charset. */
    static boolean json(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type == null || type.matches("(?i)application/json\\s*(;.*)?");
    }

    static JsonObject env(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A page number or size: 1 unless a number from 1 up. */
    static int i(JsonObject o, String key) {
        return s(o, key).matches("0*[1-9]\\d{0,5}") ? Integer.parseInt(s(o, key)) : 1;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String time(JsonObject o, String pattern) {
        return Instant.ofEpochMilli((long) d(o, "at")).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A plain square of one colour of its own for each name; the hash spread (Fibonacci hashing) so that
     *  neighbouring names (banner1, banner2) differ in hue by about a third of the circle. */
    byte[] picture(String name) {
        return pictures.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.getHSBColor((n.hashCode() * 0x9E3779B9 >>> 16) / 65536f, 0.45f, 0.85f).getRGB();
            for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return out.toByteArray();
        });
    }
}
