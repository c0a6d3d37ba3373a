// Stands in for the app's backend: a JDK HttpServer on 127.0.0.1 serving every path the app calls, lists from stubs/server/data.json, state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class Backend {
    private static final String COOKIE = "JSESSIONID";
    private static final Gson GSON = new Gson();

    private final JsonObject mData;
    private final String mBase;
    private final long mStart = System.currentTimeMillis();
    private final Random mRandom = new Random();
    private final Map<String, String[]> mSessions = new HashMap<>();   // session -> {account, code}
    private final Map<String, String> mOutbox = new HashMap<>();       // account -> last code sent
    private final Map<String, String> mRegistrations = new HashMap<>(); // user_token -> registration_id
    private final Map<String, Integer> mOutages = new HashMap<>();      // path name -> status of its next answer
    private final List<JsonObject> mUsers, mCars;
    private final List<JsonObject> mFeedback = new ArrayList<>(), mClicks = new ArrayList<>();

    /** args[0]: the port. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Backend(port)::handle);
        server.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    private Backend(int port) throws IOException {
        mData = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        mBase = "http://127.0.0.1:" + port + "/";
        mUsers = rows("users", "zh");
        mCars = rows("cars", "zh");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String[] seg = path.split("/");
            String name = seg.length == 0 ? "" : seg[seg.length - 1];
            if (path.contains("/img/")) {
                send(ex, 200, "image/png", png(name));
                return;
            }
            if (path.startsWith("/web/")) {
                String page = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>" + ex.getRequestURI() + "</p></body></html>";
                send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Integer outage = mOutages.remove(name);
            if (outage != null || ex.getRequestURI().toString().split("\\?")[0].contains("//")) {
                // a strict server refuses a path that is not normalized
                send(ex, outage != null ? outage : 400, "application/json;charset=utf-8", fail(outage != null ? "unavailable" : "URL not normalized").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex);
            JsonObject out = answer(name, r, ex);
            byte[] body = (out == null ? fail("no such path: " + path) : fix(out, r.lang())).toString().getBytes(StandardCharsets.UTF_8);
            send(ex, out == null ? 404 : 200, "application/json;charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String name, Req r, HttpExchange ex) {
        String lang = r.lang();
        int page = num(r.get("page"), 1), limit = num(r.get("limit"), 10);
        switch (name) {
            case "appSendCode":
            case "setMailBox": {
                String to = r.get(name.equals("appSendCode") ? "phone" : "mailbox");
                if (to == null || to.isEmpty()) return fail("no phone or mailbox");
                String code = String.format("%06d", mRandom.nextInt(1000000)), session = UUID.randomUUID().toString().replace("-", "");
                mSessions.put(session, new String[]{to, code});
                mOutbox.put(to, code);
                System.out.println("code " + code + " sent to " + to);
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/; HttpOnly");
                return ok("msg", "验证码已发送");
            }
            case "outage": // tests: the next call of path answers with status
                mOutages.put(r.get("path"), num(r.get("status"), 503));
                return ok("path", r.get("path"));
            case "outbox":
                return mOutbox.containsKey(r.get("to")) ? ok("to", r.get("to"), "data", mOutbox.get(r.get("to"))) : fail("nothing sent");
            case "appCodeLogin":
            case "appMailLogin": {
                String key = name.equals("appCodeLogin") ? "phone" : "mailbox", to = r.get(key);
                String[] sent = mSessions.get(r.cookie);
                if (sent == null || !sent[0].equals(to) || !sent[1].equals(r.get("code"))) return fail("验证码错误");
                mSessions.remove(r.cookie);
                return ok("msg", "登录成功", "data", userBy(key, to));
            }
            case "appCodeAccessToken": {
                // no WeChat here: the auth code names the WeChat account
                String code = r.get("code");
                if (code == null || code.isEmpty()) return fail("invalid code");
                return ok("user", userBy("app_wx_openid", "wx_" + code));
            }
            case "queryUserInfoByApp": {
                JsonObject user = find(mUsers, u -> s(u, "id").equals(r.get("id")));
                return user == null ? fail("no such user") : ok("user", user);
            }
            case "updateUser": {
                JsonObject user = find(mUsers, u -> s(u, "id").equals(r.get("id")));
                if (user == null) return fail("no such user");
                for (String k : new String[]{"nickname", "sex", "phone"}) {
                    if (r.get(k) != null) user.addProperty(k, r.get(k));
                }
                return ok("msg", "修改成功");
            }
            case "addFeedback":
                if (r.get("content") == null || r.get("content").isEmpty()) return fail("content is empty");
                mFeedback.add(obj("userId", r.get("userId"), "content", r.get("content"), "contract", r.get("contract"), "addTime", String.valueOf(LocalDate.now())));
                return ok("msg", "反馈成功", "count", mFeedback.size());
            case "feedback":
                return ok("data", mFeedback);
            case "querMyCarInfo":
                return ok("msg", "", "carList", filter(mCars, c -> s(c, "userId").equals(r.get("userToken"))));
            case "udpateCarDefault": {
                JsonObject car = find(mCars, c -> s(c, "userId").equals(r.get("userToken")) && s(c, "id").equals(r.get("id")));
                if (car == null) return fail("no such car");
                filter(mCars, c -> s(c, "userId").equals(r.get("userToken"))).forEach(c -> c.addProperty("isDefault", c == car ? 1 : 0));
                return ok("msg", "设置成功");
            }
            case "querDefaultCar": {
                JsonObject car = find(mCars, c -> s(c, "userId").equals(r.get("userToken")) && s(c, "isDefault").equals("1"));
                return car == null ? fail("no default car") : ok("carCode", s(car, "carNo"));
            }
            case "parkingFees": {
                JsonObject stay = find(rows("parking", lang), p -> s(p, "carNo").equalsIgnoreCase(String.valueOf(r.get("carCode"))));
                if (stay == null) return obj("status", 1, "message", "未查询到该车辆的停车记录");
                long minutes = stay.get("minutes").getAsLong() + (System.currentTimeMillis() - mStart) / 60000;
                long fee = (minutes + 59) / 60 * mData.get("parkingRate").getAsInt();
                return obj("status", 2, "message", String.format("%s 已停车 %d 小时 %d 分钟，应缴 %d 元", s(stay, "carNo"), minutes / 60, minutes % 60, fee));
            }
            case "serviceLinkInfo": {
                JsonObject link = mData.getAsJsonObject("serviceLinks").getAsJsonObject(String.valueOf(r.get("dic_code")));
                return link == null ? fail("no such dic_code") : ok("dic_code", r.get("dic_code"), "dic_name", link.get("dic_name"), "dic_value", link.get("dic_value"));
            }
            case "checkVersionUpdate": {
                JsonObject latest = mData.getAsJsonObject("version");
                return latest.get("version_num").getAsDouble() > num(r.get("version")) ? ok("version", latest) : obj("code", "latest", "msg", "已是最新版本");
            }
            case "updateRegistrationId":
                if (r.get("registration_id") == null || r.get("user_token") == null) return fail("missing registration_id or user_token");
                mRegistrations.put(r.get("user_token"), r.get("registration_id"));
                return ok("msg", "");
            case "registrations":
                return ok("data", mRegistrations.get(r.get("user_token")));
            case "hotelClicks":
                return ok("data", filter(mClicks, c -> s(c, "hotelId").equals(r.get("hotelId"))));
            case "insertTHotelClick":
                mClicks.add(obj("user_id", r.get("user_id"), "hotelId", r.get("hotelId"), "plat_from", r.get("plat_from")));
                return ok("clicks", filter(mClicks, c -> s(c, "hotelId").equals(r.get("hotelId"))).size());
            case "index":
                return ok("bannerList", banners("home"), "newsList", news(lang).stream().limit(8).collect(Collectors.toList()));
            case "bannerList":
                return ok("list", banners("message"));
            case "queryNews":
                return ok("data", page(news(lang), page, limit), "bannerList", banners("news"));
            case "articleDetail": {
                JsonObject article = find(news(lang), n -> s(n, "id").equals(r.get("id")));
                return article == null ? fail("no such article") : ok("msg", "", "article", article);
            }
            case "queryAnnouncements":
                return ok("data", page(rows("announcements", lang), page, limit), "bannerList", banners("announcements"));
            case "casesIndex": {
                List<JsonObject> cases = cases(lang, r.get("title"));
                return ok("list", page(filter(cases, c -> !s(c, "desc").equals("已过期")), page, limit),
                        "unlist", page(filter(cases, c -> s(c, "desc").equals("已过期")), page, limit), "bannerList", banners("cases"));
            }
            case "indexQueryInfo": {
                String t = r.get("title");
                List<JsonObject> articles = filter(rows("announcements", lang), a -> has(a, "title", t)), news = filter(news(lang), n -> has(n, "title", t));
                List<JsonObject> cases = cases(lang, t), shops = filter(merchants(lang, false), m -> has(m, "merchantName", t));
                cases.forEach(c -> c.add("sponsop", c.get("sponsor")));
                return ok("articleList", articles, "articleCount", articles.size(), "newsList", news, "newsCount", news.size(),
                        "caseslist", cases, "casesCount", cases.size(), "jllist", shops, "jlCount", shops.size());
            }
            case "findTHotel": {
                double lat = num(r.get("latitude")), lon = num(r.get("longitude"));
                JsonObject venue = mData.getAsJsonObject("venue");
                double fromLat = lat == 0 && lon == 0 ? venue.get("latitude").getAsDouble() : lat, fromLon = lat == 0 && lon == 0 ? venue.get("longitude").getAsDouble() : lon;
                List<JsonObject> hotels = rows("hotels", lang);
                hotels.forEach(h -> h.addProperty("distance", String.format(Locale.US, "%.1f", km(fromLat, fromLon, num(s(h, "latitude")), num(s(h, "longitude"))))));
                hotels.removeIf(h -> num(s(h, "distance")) > 50); // hotels within 50 km
                Comparator<JsonObject> byDistance = Comparator.comparingDouble(h -> num(s(h, "distance")));
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(h -> num(s(h, "price")));
                String sort = String.valueOf(r.get("sort"));
                hotels.sort(sort.equals("3") ? Comparator.<JsonObject>comparingInt(h -> -h.get("starLevel").getAsInt()).thenComparing(byDistance)
                        : sort.equals("2") ? byPrice : sort.equals("1") ? byPrice.reversed() : byDistance);
                return ok("msg", "", "count", hotels.size(), "data", page(hotels, page, limit));
            }
            case "findTHotelXq": {
                List<JsonObject> hotel = filter(rows("hotels", lang), h -> s(h, "hotelId").equals(r.get("hotelId")));
                return obj("code", hotel.isEmpty() ? "fail" : "success", "msg", "", "data", hotel);
            }
            case "wifiInfo":
                return ok(mData.getAsJsonObject("wifi"));
            case "merchantIndex": {
                List<JsonObject> shops = filter(merchants(lang, false), m -> (r.get("merchantType") == null || s(m, "merchantType").equals(r.get("merchantType"))) && has(m, "merchantName", r.get("merchantName")));
                shops.forEach(m -> m.add("marchantNmae", m.get("merchantName")));
                return ok("list", page(shops, page, limit), "bannerList", banners("flower"));
            }
            case "queryMerchant03": {
                JsonObject shop = find(merchants(lang, true), m -> s(m, "merchantType").equals("03"));
                JsonArray services = new JsonArray();
                shop.getAsJsonArray("services").forEach(g -> services.addAll(g.getAsJsonObject().getAsJsonArray("data")));
                shop.add("businessHoours", shop.get("businessHours"));
                return ok("merchantInfo", shop, "serviceList", services);
            }
            case "merchantDetail":
            case "merchantDetailById": {
                String id = r.get(name.equals("merchantDetail") ? "id" : "merchantId");
                JsonObject shop = find(merchants(lang, name.equals("merchantDetailById")), m -> s(m, "id").equals(id));
                if (shop == null) return fail("no such merchant");
                if (name.equals("merchantDetail")) return ok("merchant", shop);
                shop.getAsJsonArray("services").forEach(g -> g.getAsJsonObject().addProperty("count", g.getAsJsonObject().getAsJsonArray("data").size()));
                return ok("merchantService", shop.get("services"));
            }
            case "zgInfo": {
                JsonElement content = mData.getAsJsonObject("zgInfo").get(String.valueOf(r.get("type")));
                return content == null ? fail("no such type") : ok("data", obj("type", r.get("type"), "content", content));
            }
            case "getOrderByOpenId":
                return obj("result", "success", "orderList", filter(rows("orders", lang), o -> s(o, "openId").equals(r.get("openId"))));
            default:
                return null;
        }
    }

    /** The user whose key is value; a new one when there is none. */
    private JsonObject userBy(String key, String value) {
        JsonObject user = find(mUsers, u -> s(u, key).equals(value));
        if (user == null) {
            int id = mUsers.stream().mapToInt(u -> num(s(u, "id"), 0)).max().orElse(0) + 1;
            user = obj("id", String.valueOf(id), "username", value, "nickname", "", "phone", "", "mailbox", "", "img", "", "sex", "", "app_wx_openid", "");
            user.addProperty(key, value);
            mUsers.add(user);
        }
        return user;
    }

    private List<JsonObject> news(String lang) {
        List<JsonObject> news = rows("news", lang);
        news.sort(Comparator.comparing((JsonObject n) -> s(n, "addTime")).reversed());
        return news;
    }

    private List<JsonObject> merchants(String lang, boolean services) {
        List<JsonObject> shops = rows("merchants", lang);
        if (!services) shops.forEach(m -> m.remove("services"));
        return shops;
    }

    /** Cases whose title holds title; desc tells upcoming, ongoing and expired ("已过期") apart. */
    private List<JsonObject> cases(String lang, String title) {
        String today = LocalDate.now().toString();
        List<JsonObject> cases = filter(rows("cases", lang), c -> has(c, "title", title));
        cases.forEach(c -> c.addProperty("desc", s(c, "endTime").compareTo(today) < 0 ? "已过期"
                : s(c, "beginTime").compareTo(today) > 0 ? (lang.equals("en") ? "Upcoming" : "未开始") : (lang.equals("en") ? "Ongoing" : "进行中")));
        return cases;
    }

    private JsonArray banners(String place) {
        JsonArray list = new JsonArray();
        mData.getAsJsonObject("banners").getAsJsonArray(place).forEach(img -> list.add(obj("imgUrl", img)));
        return list;
    }

    /** Copies of the rows of a list in the data file, in one language. */
    private List<JsonObject> rows(String key, String lang) {
        List<JsonObject> rows = new ArrayList<>();
        mData.getAsJsonArray(key).forEach(e -> rows.add(fix(e, lang).getAsJsonObject()));
        return rows;
    }

    /** A copy where {"zh":…,"en":…} picks lang and "img/…", "web/…" become URLs on this server. */
    private JsonElement fix(JsonElement e, String lang) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject(), copy = new JsonObject();
            if (o.size() == 2 && o.has("zh") && o.has("en")) return fix(o.get(lang), lang);
            o.entrySet().forEach(en -> copy.add(en.getKey(), fix(en.getValue(), lang)));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(x -> copy.add(fix(x, lang)));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && (e.getAsString().startsWith("img/") || e.getAsString().startsWith("web/"))) {
            return new JsonPrimitive(mBase + e.getAsString());
        }
        return e;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("code", "success");
        return o;
    }

    private static JsonObject ok(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.addProperty("code", "success");
        return copy;
    }

    private static JsonObject fail(String msg) {
        return obj("code", "fail", "msg", msg);
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).findFirst().orElse(null);
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page, int limit) {
        return rows.subList(Math.min(rows.size(), Math.max(0, page - 1) * limit), Math.min(rows.size(), Math.max(0, page) * limit));
    }

    private static boolean has(JsonObject o, String key, String part) {
        return part == null || s(o, key).toLowerCase().contains(part.trim().toLowerCase());
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** A small PNG of one colour, picked from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The arguments of one call, by name: query string, form fields or JSON body. */
    private static class Req {
        final Map<String, String> named = new HashMap<>();
        String cookie = "";

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(en ->
                        named.put(en.getKey(), en.getValue().isJsonNull() ? null : en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
            } else {
                form(body);
            }
            for (String c : String.valueOf(ex.getRequestHeaders().getFirst("Cookie")).split(";")) {
                if (c.trim().startsWith(COOKIE + "=")) cookie = c.trim().substring(COOKIE.length() + 1);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                named.put(k, v);
            }
        }

        String get(String k) {
            return named.get(k);
        }

        String lang() {
            return "en".equals(get("language")) ? "en" : "zh";
        }
    }
}
