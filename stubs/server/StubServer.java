/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server (JDK
 * HttpServer + Gson) that keeps users, codes, friends, messages, location reports, reminders,
 * contacts, orders and images in memory and answers every endpoint of api/ApiService.kt from
 * what it is sent. For tests (StubServer.start(0), in-process) and local runs (main, port in
 * args[0]). It listens on 127.0.0.1 only.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Each request goes through serve: it URL-decodes the query into a map and reads the whole body
 * (ISO-8859-1 for multipart, so upload can rebuild the bytes), then, holding this object's lock,
 * maps the token header to a user and dispatches on "METHOD path". files/ and download/ paths
 * return raw bytes. An unknown route gives 404. Routes registered after open.addAll need a token:
 * 401 when it is missing, code -5 when it matches no user. Results are wrapped as {code, msg,
 * data}: 0 on success, or 1 with HTTP 200 when a Fail is thrown. All state shares that lock with
 * the synchronized test hooks.
 */
public final class StubServer {

    private static final long DAY = 24L * 3600 * 1000;
    private static final double REMIND_RADIUS_M = 200;
    /** The price list: id, name, days, list price, price to pay, discount label. */
    private static final Object[][] PRICES = {
            {1, "月卡", 30, "30.00", "18.00", "6折"}, {2, "季卡", 90, "90.00", "45.00", "5折"}, {3, "年卡", 365, "360.00", "128.00", "3.6折"}};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();     // "GET path" -> handler
    private final Set<String> open = new HashSet<>();                // routes that need no user

    private final Map<String, User> users = new LinkedHashMap<>();   // user id -> user
    private final Map<String, String> tokens = new HashMap<>();      // token -> user id
    private final Map<String, String[]> smsCodes = new HashMap<>();  // phone -> {code, expiry}
    private final Map<String, Edge> edges = new LinkedHashMap<>();   // "owner>friend" -> edge
    private final List<Msg> messages = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Reminder> reminders = new ArrayList<>();
    private final List<Contact> contacts = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Upload> images = new HashMap<>();      // file name -> upload
    private final Map<String, Integer> counts = new HashMap<>();     // app opens, statistics
    private int seq = 1, nextUserId = 10001, versionCode = 101;
    private String versionName = "1.0.1", versionUrl;

    private static final class User { String id, phone, nickname, headImg = ""; long vipUntil; }

    /** owner has friend in their list; removedByFriend once friend removed owner. */
    private static final class Edge { String owner, friend, remarks = ""; boolean removedByFriend; }

    /** Field for field the app's MsgModel.Msg. */
    private static final class Msg { String content, createDate, id, isConsent, isRead = "0", linkUrl = "", notifyType, reciverId, senderId, subjoinImg, title; }

    static final class Report {
        int id; String userId; long time; double lat, lng; Map<String, String> fields;   // fields: all the query parameters sent

        String s(String key) { return fields.getOrDefault(key, ""); }
    }

    private static final class Reminder { int id; String owner, friend, remindType, location, remarks; double lat, lng; }

    private static final class Contact { int id; String owner, remark, exigencyPhone; }

    private static final class Order { String orderNo, userId, channel; int priceId; boolean paid; }

    private static final class Upload { String type; byte[] data; }

    private interface Handler { Object handle(Req r); }

    private static final class Req {
        Map<String, String> query = new HashMap<>(); String body, type; User user;

        String q(String key) { return query.getOrDefault(key, "").trim(); }

        int i(String key, int fallback) { return (int) num(q(key), fallback); }

        JsonObject json() {
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        String json(String name) { JsonElement e = json().get(name); return e != null && e.isJsonPrimitive() ? e.getAsString() : null; }
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) { super(msg); }
    }

    // ---------------------------------------------------------------- start, stop, test hooks

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        routes();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Test hook: the SMS code kept for a number, or null. */
    public synchronized String smsCode(String phone) { String[] c = smsCodes.get(phone); return c == null ? null : c[0]; }

    /** Test hook, called by nothing in the server or the app: makes a registered user VIP for a year, or not VIP. */
    public synchronized void setVip(String phone, boolean vip) {
        User u = byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user " + phone);
        u.vipUntil = vip ? now() + 365 * DAY : 0;
    }

    /** What getVersionLink reports; url null = a download path on this server. */
    public synchronized void setVersion(int code, String name, String url) { versionCode = code; versionName = name; versionUrl = url; }

    /** How often a counted call came in: "open:<user id or ->" (app openings), "statistics:<json>". */
    public synchronized int counted(String key) { return counts.getOrDefault(key, 0); }

    public static void main(String[] args) {
        System.out.println("stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply = null;
        byte[] raw = null;
        String type = "application/json; charset=utf-8", path = ex.getRequestURI().getRawPath().substring(1);
        String query = ex.getRequestURI().getRawQuery(), token = ex.getRequestHeaders().getFirst("token");
        Req r = new Req();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            r.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
        r.type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = r.type != null && r.type.startsWith("multipart/");
        r.body = body.toString(multipart ? "ISO-8859-1" : "UTF-8");   // multipart: one char per byte
        String key = ex.getRequestMethod() + " " + path;
        try {
            synchronized (this) {
                if (token != null) r.user = users.get(tokens.get(token));
                Upload image = path.startsWith("files/") ? images.get(path.substring(6)) : null;
                if (image != null || path.startsWith("download/")) {
                    type = image != null ? image.type : "application/vnd.android.package-archive";
                    raw = image != null ? image.data : new byte[0];
                } else if (!routes.containsKey(key)) {
                    status = 404;
                    reply = envelope(404, "接口不存在", null);
                } else if (!open.contains(key) && (token == null || token.isEmpty())) {
                    status = 401;
                    reply = envelope(401, "请先登录", null);
                } else if (!open.contains(key) && r.user == null) {
                    reply = envelope(-5, "登录已失效，请重新登录", null);
                } else {
                    reply = envelope(0, "成功", routes.get(key).handle(r));
                }
            }
        } catch (Fail f) {
            reply = envelope(1, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            reply = envelope(500, "服务器错误: " + e, null);
        }
        if (raw == null) raw = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, raw.length == 0 ? -1 : raw.length);
        ex.getResponseBody().write(raw);
        ex.close();
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) { return obj("code", code, "msg", msg, "data", data); }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void on(String route, Handler h) { routes.put(route, h); }

    private void routes() {
        on("GET location/zydw-app-config/v1/getAppConfig", r -> obj("reportingInterval", 60,
                "customerQq", "stub-qq-key", "customerEmail", "service@example.com", "customerPhone", "400-000-0000"));
        on("GET location/zydw-version-link/v1/getVersionLink", r -> obj("versionCode", versionCode, "versionName", versionName,
                "content", "版本 " + versionName, "downloadUrl", versionUrl != null ? versionUrl : baseUrl() + "download/app-" + versionName + ".apk"));
        on("POST auth/zydw-Onte/v1/getSmsCode", this::sendSmsCode);
        on("POST auth/zydw-user/v1/regist", this::regist);
        on("POST auth/zydw-Onte/v1/getMobile", this::oneKey);
        on("POST auth/zydw-user/v1/addUserOpenAppLog", r -> count("open:" + (r.user == null ? "-" : r.user.id)));
        on("POST auth/app-monitoring-statistics/v1/addAppMonitoringStatistics", r -> count("statistics:" + r.json()));
        on("GET auth/zydw-user/v1/getVipRechargeStyle", r -> vipPrices());
        open.addAll(routes.keySet());   // the routes above need no user, those below do
        on("GET auth/zydw-user/v1/getMyByUser", this::mine);
        on("POST auth/zydw-user/v1/updateUserData", this::updateUser);
        on("POST location/upload/v1/singlePictureOss", this::upload);
        on("POST auth/zydw-user/v1/updateUserLogout", this::deleteAccount);
        on("POST payment/zydw-pay/v3/addWeChatPreOrder", r -> preOrder(r, "wechat"));
        on("POST payment/zydw-pay/v3/addZhiFuBaoPreOrder", r -> preOrder(r, "alipay"));
        on("GET location/zydwLocation/v1/trackReported", this::trackReported);
        on("GET location/zydwLocation/getBeforeOneMonthTime", r -> lastMonth());
        on("GET location/zydwLocation/v1/getUserReportedMessageDetail", r -> Trajectory.segments(dayReports(r)));
        on("GET location/zydwLocation/v1/getUserLocationData", this::dayPoints);
        on("GET location/zydwLocation/v1/getUserReportedOne", this::mapFriends);
        on("GET auth/zydw-user-friend/v1/getUserFriendLocationList", this::friendList);
        on("GET auth/zydw-user-friend/v1/addUserFriendApply", this::friendApply);
        on("GET auth/zydw-user-friend/v1/addUserFriendApplyRefuseOrConsent", this::friendAnswer);
        on("GET auth/zydw-user-friend/v1/getUserFriendDetails", this::friendDetails);
        on("GET auth/zydw-user-friend/v1/updateUserFriendRemarks", r -> ok(ownEdge(r).remarks = r.q("remarks")));
        on("GET auth/zydw-user-friend/v1/getUserFriendDel", this::friendDelete);
        on("POST auth/zydw-user-friend/v1/getUserFriendLocationWarn", this::addReminder);
        on("GET auth/zydw-user-friend/v1/getUserFriendLocationDel", r ->
                ok(reminders.removeIf(m -> m.owner.equals(r.user.id) && r.q("id").equals("" + m.id)) || fail("提醒不存在")));
        on("GET location/zydw-message-notify/v1/getMessageNotifyReddot", r ->
                obj("reddot", messages.stream().anyMatch(m -> m.reciverId.equals(r.user.id) && m.isRead.equals("0")) ? 1 : 0));
        on("GET location/zydw-message-notify/v1/getMessageNotifyList", this::messageList);
        on("GET location/zydw-message-notify/v1/delMessageNotify", r -> ok(messages.remove(ownMessage(r))));
        on("GET auth/zydwSos/v1/getExigencyLinkman", r -> contacts.stream().filter(c -> c.owner.equals(r.user.id))
                .map(c -> obj("id", c.id, "remark", c.remark, "exigencyPhone", c.exigencyPhone)).collect(Collectors.toList()));
        on("GET auth/zydwSos/v1/addExigencyLinkman", this::saveContact);
        on("GET auth/zydwSos/v1/delectExigencyLinkman", r ->
                ok(contacts.removeIf(c -> c.owner.equals(r.user.id) && r.q("id").equals("" + c.id)) || fail("联系人不存在")));
        on("GET auth/zydwSos/v1/oneKeyForHelp", this::sos);
    }

    /** A reply without data, after the work done in computing its argument. */
    private static Object ok(Object done) { return null; }

    /** Throws the error reply msg; typed boolean so that it can also end an expression such as {@code removed || fail(…)}. */
    private static boolean fail(String msg) { throw new Fail(msg); }

    // ---------------------------------------------------------------- sign-in and the user

    /** getSmsCode and regist get the JSON body {"phone": …, "code": …} (the string the app hands to stringToRequestBody). */
    private static String phone(Req r) {
        String phone = r.json("phone") == null ? "" : r.json("phone").trim();
        if (!phone.matches("1\\d{10}")) fail("请输入正确的手机号");
        return phone;
    }

    private Object sendSmsCode(Req r) {
        String phone = phone(r), code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, "" + (now() + 5 * 60 * 1000)});
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object regist(Req r) {
        String phone = phone(r);
        String[] kept = smsCodes.get(phone);
        if (kept == null) fail("请先获取验证码");
        if (now() > Long.parseLong(kept[1])) fail("验证码已过期，请重新获取");
        if (!kept[0].equals(r.json("code"))) fail("验证码错误");
        smsCodes.remove(phone);
        return signIn(phone);
    }

    /** One-key sign-in: the carrier stand-in hands the app the token "onekey-" + the line's number. */
    private Object oneKey(Req r) {
        if (!r.q("tokens").matches("onekey-1\\d{10}")) fail("一键登录失败，请使用验证码登录");
        return signIn(r.q("tokens").substring(7));
    }

    /** Signs in (a new number registers); one session per user, so an older token stops working. */
    private Object signIn(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.id = "" + nextUserId++;
            u.phone = phone;
            u.nickname = "用户" + phone.substring(7);
            users.put(u.id, u);
        }
        String id = u.id, token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(id::equals);
        tokens.put(token, id);
        return obj("user", obj("id", id, "token", token, "phone", u.phone, "nickname", u.nickname, "headImg", u.headImg));
    }

    private User byPhone(String phone) { return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null); }

    private Object mine(Req r) {
        boolean vip = r.user.vipUntil > now();
        return obj("vipState", vip ? 2 : 1, "vipExpireTime", vip ? format("yyyy-MM-dd", r.user.vipUntil) : "", "userInformation",
                obj("id", r.user.id, "phone", r.user.phone, "nickname", r.user.nickname, "headImg", r.user.headImg));
    }

    /** JSON {"nickname", "headImg"}: a missing or empty one keeps the old value. */
    private Object updateUser(Req r) {
        String nickname = r.json("nickname"), headImg = r.json("headImg");
        if (nickname != null && !nickname.trim().isEmpty()) r.user.nickname = nickname.trim();
        if (headImg != null && !headImg.trim().isEmpty()) r.user.headImg = headImg.trim();
        return null;
    }

    /** Multipart part "file"; the image is served back at the returned URL. */
    private Object upload(Req r) {
        int b = r.type == null ? -1 : r.type.indexOf("boundary=");
        for (String part : b < 0 ? new String[0] : r.body.split(Pattern.quote("--" + r.type.substring(b + 9).split(";")[0].replace("\"", "")))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("; name=\"file\"") || part.length() <= end + 6) continue;
            Upload u = new Upload();
            Matcher m = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(part.substring(0, end));
            u.type = m.find() ? m.group(1).trim() : "image/jpeg";
            u.data = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = seq++ + (u.type.contains("png") ? ".png" : ".jpg");
            images.put(name, u);
            return obj("httpImgSrc", baseUrl() + "files/" + name);
        }
        return fail("请选择图片");
    }

    /** Deletes the account: its token stops working; its friendships, reminders, contacts, messages and reports go. */
    private Object deleteAccount(Req r) {
        String id = r.user.id;
        users.remove(id);
        tokens.values().removeIf(id::equals);
        edges.values().removeIf(e -> e.owner.equals(id) || e.friend.equals(id));
        reminders.removeIf(m -> m.owner.equals(id) || m.friend.equals(id));
        contacts.removeIf(c -> c.owner.equals(id));
        messages.removeIf(m -> m.reciverId.equals(id));
        reports.removeIf(p -> p.userId.equals(id));
        return null;
    }

    private Object count(String key) { return ok(counts.merge(key, 1, Integer::sum)); }

    // ---------------------------------------------------------------- VIP and orders (created unpaid, never paid here)

    private Object vipPrices() {
        List<Object> list = new ArrayList<>();
        for (Object[] p : PRICES) {
            double pay = Double.parseDouble((String) p[4]);
            list.add(obj("id", p[0], "vipName", p[1], "vipMoney", p[3], "payMoney", p[4], "discountMoney", p[4],
                    "everydayMoney", money(pay / (Integer) p[2]), "discount", p[5], "select", list.isEmpty()));
        }
        return obj("activityTitle", "开通会员，查看好友轨迹、设置位置提醒", "paymentCount", orders.size(), "vipMoneyList", list);
    }

    private static String money(double yuan) { return String.format(Locale.ROOT, "%.2f", yuan); }

    private Object preOrder(Req r, String channel) {
        Object[] price = Arrays.stream(PRICES).filter(p -> r.q("id").equals("" + p[0])).findFirst().orElse(null);
        if (price == null) fail("套餐不存在");
        Order o = new Order();
        o.orderNo = "ZY" + format("yyyyMMddHHmmss", now()) + seq++;
        o.userId = r.user.id;
        o.channel = channel;
        o.priceId = (Integer) price[0];
        orders.add(o);
        if (channel.equals("alipay")) {
            return obj("orderNo", o.orderNo, "orderInfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                    + "&subject=" + price[1] + "&total_amount=" + price[4]);
        }
        String nonce = UUID.randomUUID().toString().replace("-", ""), stamp = "" + now() / 1000;
        return obj("orderNo", o.orderNo, "appId", "stub-wechat-app", "partnerId", "stub-partner", "prepayId", "wx" + o.orderNo,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", stamp, "sign", Integer.toHexString((o.orderNo + nonce).hashCode()));
    }

    // ---------------------------------------------------------------- location reports

    /** One report: latitude, longitude (required), time (the fix's ms; else now), energy, chargeState, location, poiName, aoiName, street, streetNum, … */
    private Object trackReported(Req r) {
        Report p = new Report();
        p.lat = num(r.q("latitude"), Double.NaN);
        p.lng = num(r.q("longitude"), Double.NaN);
        if (Double.isNaN(p.lat) || Double.isNaN(p.lng)) fail("位置信息不完整");
        p.id = seq++;
        p.userId = r.user.id;
        p.fields = new HashMap<>(r.query);
        long time = (long) num(r.q("time"), 0);
        p.time = time > 0 && time <= now() + 60000 ? time : now();
        Report before = latest(p.userId);
        reports.add(p);
        for (Reminder m : reminders) {
            if (!m.friend.equals(p.userId) || !sees(m.owner, p.userId)) continue;
            String name = nameFor(m.owner, r.user);
            if (m.remindType.equals("1")) {   // on arrival: outside the place before, inside now
                boolean wasIn = before != null && meters(before.lat, before.lng, m.lat, m.lng) <= REMIND_RADIUS_M;
                if (!wasIn && meters(p.lat, p.lng, m.lat, m.lng) <= REMIND_RADIUS_M) {
                    message(m.owner, r.user, "4", "位置提醒", "您关心的€" + name + "€已到达" + (m.remarks.isEmpty() ? m.location : m.remarks), "");
                }
            } else {                          // when the battery drops under 20% while not charging
                int level = (int) num(p.s("energy"), -1), last = before == null ? 100 : (int) num(before.s("energy"), 100);
                if (level >= 0 && level < 20 && last >= 20 && !p.s("chargeState").equals("1")) {
                    message(m.owner, r.user, "4", "电量提醒", "您关心的€" + name + "€手机电量仅剩" + level + "%", "");
                }
            }
        }
        return null;
    }

    private Report latest(String userId) {
        return reports.stream().filter(p -> p.userId.equals(userId)).max(Comparator.comparingLong(p -> p.time)).orElse(null);
    }

    /** A person's row: the given fields, headImg, and the location fields of report p (none: 0.0 and ""). */
    private static Map<String, Object> row(User u, Report p, Object... kv) {
        Map<String, Object> m = obj(kv);
        m.put("headImg", u.headImg);
        m.put("latitude", p == null ? 0.0 : p.lat);
        m.put("longitude", p == null ? 0.0 : p.lng);
        for (String k : new String[]{"location", "poiName", "aoiName", "street", "streetNum"}) m.put(k, p == null ? "" : p.s(k));
        m.put("updateDate", p == null ? "" : format("yyyy-MM-dd HH:mm:ss", p.time));
        if (p != null && !p.s("energy").isEmpty()) m.put("energy", (int) num(p.s("energy"), 0));
        if (p != null && !p.s("chargeState").isEmpty()) m.put("chargeState", (int) num(p.s("chargeState"), 0));
        return m;
    }

    /** The reports of one day (creatDate yyyy-MM-dd) of userId ("" = the caller, else a friend sharing with them), by time. */
    private List<Report> dayReports(Req r) {
        String owner = r.q("userId").isEmpty() ? r.user.id : r.q("userId"), day = r.q("creatDate");
        if (!owner.equals(r.user.id) && !sees(r.user.id, owner)) fail("无权查看该用户的轨迹");
        long start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day.isEmpty() ? format("yyyy-MM-dd", now()) : day).getTime();
        } catch (ParseException e) {
            throw new Fail("日期格式错误");
        }
        return reports.stream().filter(p -> p.userId.equals(owner) && p.time >= start && p.time < start + DAY)
                .sorted(Comparator.comparingLong(p -> p.time)).collect(Collectors.toList());
    }

    private Object dayPoints(Req r) {
        List<Object> list = new ArrayList<>();
        for (Report p : dayReports(r)) {
            Map<String, Object> m = obj("id", "" + p.id, "userId", p.userId, "creatDate", p.time, "hhmm", format("HH:mm", p.time),
                    "delFlag", "0", "latitude", p.lat, "longitude", p.lng, "accuracy", num(p.s("accuracy"), 0),
                    "bearing", num(p.s("bearing"), 0), "speed", num(p.s("speed"), 0));
            for (String k : new String[]{"location", "poiName", "aoiName", "street", "streetNum", "locationType", "trustedLevel",
                    "description", "floor", "adcode", "buildingId"}) m.put(k, p.s(k));
            list.add(m);
        }
        return list;
    }

    private Object lastMonth() {
        List<Object> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i <= 30; i++, c.add(Calendar.DATE, -1)) {
            long t = c.getTimeInMillis();
            list.add(obj("creatDate", format("yyyy-MM-dd", t), "monthDay", format("MM.dd", t),
                    "week", i == 0 ? "今天" : i == 1 ? "昨天" : "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1)));
        }
        return list;
    }

    // ---------------------------------------------------------------- friends

    private Edge edge(String owner, String friend) { return edges.get(owner + ">" + friend); }

    /** owner has friend in their list and friend has not removed owner. */
    private boolean sees(String owner, String friend) { Edge e = edge(owner, friend); return e != null && !e.removedByFriend; }

    /** u's name as viewer sees it: viewer's remark, else u's nickname. */
    private String nameFor(String viewer, User u) {
        Edge e = edge(viewer, u.id);
        return e != null && !e.remarks.isEmpty() ? e.remarks : u.nickname;
    }

    private List<Edge> edgesOf(String owner) { return edges.values().stream().filter(e -> e.owner.equals(owner)).collect(Collectors.toList()); }

    private Edge ownEdge(Req r) {
        Edge e = edge(r.user.id, r.q("friendId"));
        if (e == null) fail("该用户不是您的好友");
        return e;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), from = Math.min(all.size(), (Math.max(1, r.i("pageNum", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The caller's own row first (empty id and friendId), then each friend, from the latest reports. */
    private Object friendList(Req r) {
        List<Object> rows = new ArrayList<>();
        rows.add(row(r.user, latest(r.user.id), "id", "", "friendId", "", "nickname", "我", "remarks", "", "friendDelFalg", "0"));
        for (Edge e : edgesOf(r.user.id)) {
            User f = users.get(e.friend);
            rows.add(row(f, e.removedByFriend ? null : latest(f.id), "id", f.id, "friendId", f.id, "nickname", nameFor(r.user.id, f),
                    "remarks", e.remarks, "friendDelFalg", e.removedByFriend ? "1" : "0"));
        }
        return obj("list", page(rows, r), "totalRow", rows.size());
    }

    private Object mapFriends(Req r) {
        List<Object> list = new ArrayList<>();
        list.add(row(r.user, latest(r.user.id), "index", 1, "userId", r.user.id, "whetherMe", true, "nickname", r.user.nickname, "remarks", "我"));
        for (Edge e : edgesOf(r.user.id)) {
            User f = users.get(e.friend);
            if (!e.removedByFriend) list.add(row(f, latest(f.id), "index", list.size() + 1, "userId", f.id, "whetherMe", false,
                    "nickname", f.nickname, "remarks", nameFor(r.user.id, f)));
        }
        return obj("userReportedList", list);
    }

    private Object friendApply(Req r) {
        String phone = r.q("phoneNum").replace(" ", "");
        User to = byPhone(phone);
        if (!phone.matches("1\\d{10}")) fail("请输入正确的手机号");
        if (phone.equals(r.user.phone)) fail("不能添加自己为好友");
        if (to == null) fail("该手机号尚未注册");
        if (sees(r.user.id, to.id)) fail("对方已经是您的好友");
        // a repeated request replaces the unanswered one
        messages.removeIf(m -> m.notifyType.equals("1") && m.isConsent.equals("2") && m.senderId.equals(r.user.id) && m.reciverId.equals(to.id));
        message(to.id, r.user, "1", "好友申请", "€" + r.user.nickname + "€请求添加您为好友，同意后双方可互相查看位置", "2");
        return null;
    }

    /** id: the request message; isConsent: "1" agree, "0" refuse. */
    private Object friendAnswer(Req r) {
        Msg m = ownMessage(r);
        String answer = r.q("isConsent");
        User from = users.get(m.senderId);
        if (!m.notifyType.equals("1")) fail("该消息不是好友申请");
        if (!m.isConsent.equals("2")) fail("该申请已处理");
        if (!answer.matches("[01]")) fail("请选择同意或拒绝");
        if (from == null) fail("对方账号已注销");
        m.isConsent = answer;
        for (String[] pair : answer.equals("1") ? new String[][]{{r.user.id, from.id}, {from.id, r.user.id}} : new String[0][]) {
            Edge e = edges.computeIfAbsent(pair[0] + ">" + pair[1], k -> new Edge());
            e.owner = pair[0];
            e.friend = pair[1];
            e.removedByFriend = false;
        }
        message(from.id, r.user, "2", "好友通知", "€" + r.user.nickname + (answer.equals("1") ? "€已同意您的好友申请" : "€拒绝了您的好友申请"), "");
        return null;
    }

    private Object friendDetails(Req r) {
        Edge e = ownEdge(r);
        User f = users.get(e.friend);
        List<Object> places = new ArrayList<>();
        Reminder battery = null;
        for (Reminder m : reminders) {
            if (!m.owner.equals(r.user.id) || !m.friend.equals(f.id)) continue;
            if (m.remindType.equals("2")) battery = m;
            else places.add(obj("id", m.id, "remarks", m.remarks, "location", m.location, "latitude", m.lat, "longitude", m.lng));
        }
        return obj("friendId", f.id, "nickname", nameFor(r.user.id, f), "remarks", e.remarks, "headImg", f.headImg, "phone", f.phone,
                "friendDelFalg", e.removedByFriend ? "1" : "0", "electricHint", battery != null ? 2 : 1,
                "electricHintId", battery != null ? battery.id : 0, "friendLocationRemindList", places);
    }

    /** Ends the caller's side and the reminders between the two; the friend's row of the caller gets friendDelFalg "1". */
    private Object friendDelete(Req r) {
        Edge e = ownEdge(r), back = edge(e.friend, r.user.id);
        edges.remove(r.user.id + ">" + e.friend);
        if (back != null) back.removedByFriend = true;
        reminders.removeIf(m -> m.owner.equals(r.user.id) ? m.friend.equals(e.friend) : m.owner.equals(e.friend) && m.friend.equals(r.user.id));
        return null;
    }

    /** JSON {friendId, remindType "1" (latitude, longitude, location, remarks) or "2" (battery)}. */
    private Object addReminder(Req r) {
        Reminder m = new Reminder();
        m.owner = r.user.id;
        m.friend = r.json("friendId");
        m.remindType = r.json("remindType");
        m.remarks = r.json("remarks") == null ? "" : r.json("remarks").trim();
        m.location = r.json("location") == null ? "" : r.json("location");
        m.lat = num(r.json("latitude"), Double.NaN);
        m.lng = num(r.json("longitude"), Double.NaN);
        Edge e = m.friend == null ? null : edge(m.owner, m.friend);
        if (e == null) fail("该用户不是您的好友");
        if (e.removedByFriend) fail("对方已将您移除");
        if (!"1".equals(m.remindType) && !"2".equals(m.remindType)) fail("提醒类型错误");
        if (m.remindType.equals("1") && (Double.isNaN(m.lat) || Double.isNaN(m.lng))) fail("请选择位置");
        boolean hasBattery = reminders.stream().anyMatch(o -> o.owner.equals(m.owner) && o.friend.equals(m.friend) && o.remindType.equals("2"));
        if (m.remindType.equals("1") || !hasBattery) {
            m.id = seq++;
            reminders.add(m);
        }
        return null;
    }

    // ---------------------------------------------------------------- messages

    private void message(String to, User from, String type, String title, String content, String isConsent) {
        Msg m = new Msg();
        m.id = "" + seq++;
        m.reciverId = to;
        m.senderId = from.id;
        m.subjoinImg = from.headImg;
        m.notifyType = type;
        m.title = title;
        m.content = content;
        m.isConsent = isConsent;
        m.createDate = format("yyyy-MM-dd HH:mm:ss", now());
        messages.add(m);
    }

    private Msg ownMessage(Req r) {
        for (Msg m : messages) if (m.id.equals(r.q("id")) && m.reciverId.equals(r.user.id)) return m;
        throw new Fail("消息不存在");
    }

    /** Newest first; the page returned is marked read. */
    private Object messageList(Req r) {
        List<Msg> mine = messages.stream().filter(m -> m.reciverId.equals(r.user.id)).collect(Collectors.toList());
        Collections.reverse(mine);
        List<Msg> list = page(mine, r);
        list.forEach(m -> m.isRead = "1");
        int size = Math.max(1, r.i("pageSize", 10)), pageNum = Math.max(1, r.i("pageNum", 1)), pages = (mine.size() + size - 1) / size;
        return obj("firstPage", pageNum == 1, "lastPage", pageNum >= pages, "list", list, "pageNumber", pageNum, "pageSize", size,
                "totalPage", pages, "totalRow", mine.size());
    }

    // ---------------------------------------------------------------- emergency contacts

    /** remark, exigencyPhone; with id: changes that contact. */
    private Object saveContact(Req r) {
        String phone = r.q("exigencyPhone").replace(" ", ""), id = r.q("id");
        if (!phone.matches("1\\d{10}")) fail("请输入正确的手机号");
        if (phone.equals(r.user.phone)) fail("不能添加自己为紧急联系人");
        Contact c = null;
        for (Contact k : contacts) {
            if (k.owner.equals(r.user.id) && id.equals("" + k.id)) c = k;
            else if (k.owner.equals(r.user.id) && k.exigencyPhone.equals(phone)) fail("该联系人已存在");
        }
        if (c == null && !id.isEmpty()) fail("联系人不存在");
        if (c == null) {
            c = new Contact();
            c.id = seq++;
            c.owner = r.user.id;
            contacts.add(c);
        }
        c.exigencyPhone = phone;
        c.remark = r.q("remark").isEmpty() ? phone : r.q("remark");
        return null;
    }

    /** Sends an SOS message, with the caller's last place, to every emergency contact who has an account here. */
    private Object sos(Req r) {
        List<Contact> mine = contacts.stream().filter(c -> c.owner.equals(r.user.id)).collect(Collectors.toList());
        if (mine.isEmpty()) fail("请先添加紧急联系人");
        Report last = latest(r.user.id);
        String where = last == null ? "暂无位置信息" : last.s("location").isEmpty() ? last.lat + "," + last.lng : last.s("location");
        for (Contact c : mine) {
            User to = byPhone(c.exigencyPhone);
            if (to != null) message(to.id, r.user, "5", "紧急求助", "€" + r.user.nickname + "€向您发起紧急求助，最后位置：" + where, "");
        }
        return null;
    }

    // ---------------------------------------------------------------- small helpers

    private static long now() { return System.currentTimeMillis(); }

    static String format(String pattern, long time) { return new SimpleDateFormat(pattern, Locale.ROOT).format(time); }

    private static double num(String s, double fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
