// Stands in for the app's backend, which can't be had here: a small in-memory server on
// 127.0.0.1 answering every endpoint the app's Retrofit services call, written for this project
// from how the app calls them. Compiled for the tests and the start only, not into the app.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Envelope of every answer: {success, msg, data, cursor}. Lists page by cursor (request -1 or
 * absent = first page; answer cursor = next one, 0 = no more). The app sends no token, so the user
 * who logged in last is the caller wherever a request names no passportId.
 * All state is public for tests; requests are served under this object's lock.
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String BASE = "/eldatia/webapp/";
    static final int PAGE = 10;
    /** Teacher's income per lecture minute, cents. */
    public static final long LECTURE_RATE = 1000;
    /** Teacher's income for an answer the student needs no lecture for, cents (one lecture minute's). */
    public static final long ANSWER_AMOUNT = LECTURE_RATE;
    /** Price of one recharged minute, cents (100 yuan for 5 minutes). */
    public static final long RECHARGE_RATE = 2000;
    static final String APP_VERSION = "1.0.7";
    static final SecureRandom RANDOM = new SecureRandom();

    /** Users (UserInfo JSON fields) by passportId, in creation order. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** passportId of the user who logged in last; null after logout. */
    public String caller;
    /** How many api/teacher/killed requests arrived (the app sends one as its main screen closes). */
    public volatile int killed;
    public final Set<String> online = new HashSet<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new HashMap<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<AnswerFile> answers = new ArrayList<>();
    public final Map<String, Feed> feeds = new LinkedHashMap<>();
    /** Comments and replies by actionId. */
    public final Map<String, Word> words = new HashMap<>();
    /** follower passportId -> passportIds followed. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    public String incomeRule = "讲解收益按每分钟10元计算，不足一分钟按一分钟计；收益在讲解结束后转入账户，可提现到微信。";
    /** Newest version known to the server (versionName, isForce, remark, fileUrl); null = none. */
    public JsonObject upgrade;
    final Map<String, String> smsCodes = new HashMap<>();
    int seq = 1000;

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    /** Where the server's own pictures (the trial question, the sample's) are stored. */
    ObjectStoreServer store;

    interface Route {
        JsonObject call(JsonObject body);
    }

    /** A request the server refuses: answered as success=false with this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public static class Account {
        public long balanceMinutes;
        public long balanceAmount;
    }

    public static class Trade {
        public String passportId, tradeChannelValue, tradeOperateValue, prepayid;
        public int status;
        public long createTime, tradeAmount;
    }

    public static class AnswerFile {
        public int fileId, views;
        public String fileName, grade, subject, year, examType, provinceCode, cityCode, areaCode;
        public List<String> urlList = new ArrayList<>();
    }

    public static class Order {
        public String orderId, status = "0", teacherId, buyerPassportId, gradeValue, subjectValue;
        public String askInfo, askVoice, studentName, studentImAccount, studentZhdId, studentHeadImagePage, studentSexValue;
        public String answerPreTime, audioFile, recordUrl;
        public List<String> askImgList = new ArrayList<>(), answerUrls;
        public long askVoiceTimeSpan, orderTime, startTime, endTime, uploadStartTime, lectureMinutes, lectureAmount;
        public int reasonId;
        public boolean simulated, trialRejected;
        public final Set<String> rejectedBy = new HashSet<>();
    }

    public static class Feed {
        public String feedsId, indexId, authorId, content, showUrl, coverUrl;
        public long createTime, shareNum, secondLength = 15;
        public int feedsType = 1, width = 720, height = 1280;
        public final Set<String> praisers = new LinkedHashSet<>(), collectors = new LinkedHashSet<>();
        /** Comments, oldest first. */
        public final List<Word> words = new ArrayList<>();
    }

    /** A comment on a feed, or a reply inside a comment. */
    public static class Word {
        public int id, actionType;
        public String actionId, mediumId, fromId, toId, text;
        public long createTime;
        public final Set<String> praisers = new LinkedHashSet<>();
        /** Replies, oldest first (comments only). */
        public final List<Word> replies = new ArrayList<>();
    }

    // ---- life cycle ------------------------------------------------------------------------

    public static BackendServer start(ObjectStoreServer store) {
        BackendServer s = new BackendServer();
        s.store = store;
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ObjectStoreServer store = ObjectStoreServer.start();
        BackendServer s = start(store);
        s.seedSample();
        System.out.println(s.baseUrl() + " " + store.endpoint());
    }

    BackendServer() {
        UserRoutes.register(this);
        OrderRoutes.register(this);
        FeedRoutes.register(this);
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String out;
        Route r = path.startsWith(BASE) ? routes.get(path.substring(BASE.length())) : null;
        if ("/users".equals(path) && "GET".equals(ex.getRequestMethod())) {
            out = usersPage(ex.getRequestURI().getQuery());
        } else if (r != null && "POST".equals(ex.getRequestMethod())) {
            JsonObject body = parse(ex.getRequestBody());
            JsonObject answer;
            synchronized (this) {
                try {
                    answer = r.call(body);
                } catch (Fail f) {
                    answer = fail(f.getMessage());
                } catch (NumberFormatException e) {
                    answer = fail("参数格式错误");
                }
            }
            out = GSON.toJson(answer);
        } else {
            code = 404;
            out = GSON.toJson(fail("not found: " + path));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject parse(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = new JsonParser().parse(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** GET /users?since=&pre_page= (the template's list at the host root): users with id > since. */
    private synchronized String usersPage(String query) {
        Map<String, String> q = new HashMap<>();
        for (String p : query == null ? new String[0] : query.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int since = q.containsKey("since") && !q.get("since").isEmpty() ? Integer.parseInt(q.get("since")) : 0;
        int perPage = q.containsKey("pre_page") && !q.get("pre_page").isEmpty() ? Integer.parseInt(q.get("pre_page")) : PAGE;
        JsonArray a = new JsonArray();
        int id = 0;
        for (JsonObject u : users.values()) {
            if (++id > since && a.size() < perPage) {
                a.add(obj("id", id, "login", u.has("name") ? str(u, "name") : str(u, "mobile"),
                        "avatar_url", str(u, "headImagePage")));
            }
        }
        return GSON.toJson(a);
    }

    // ---- helpers shared by the route classes -----------------------------------------------

    static JsonObject ok(JsonElement data) {
        return ok(data, "操作成功");
    }

    static JsonObject ok(JsonElement data, String msg) {
        JsonObject r = obj("success", true, "msg", msg, "data", data);
        r.addProperty("cursor", 0);
        return r;
    }

    static JsonObject fail(String msg) {
        return obj("success", false, "msg", msg, "cursor", 0);
    }

    /** One page of all, by the request's cursor (an offset here; 0, "no more", gives none). */
    static <T> JsonObject page(List<T> all, JsonObject body, Function<T, JsonElement> f) {
        long c = lng(body, "cursor", -1);
        int from = c < 0 ? 0 : c == 0 ? all.size() : (int) Math.min(c, all.size());
        int to = Math.min(all.size(), from + PAGE);
        JsonArray a = new JsonArray();
        for (T t : all.subList(from, to)) {
            a.add(f.apply(t));
        }
        JsonObject r = ok(a);
        r.addProperty("cursor", to < all.size() ? to : 0);
        return r;
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof Collection) {
                o.add(k, GSON.toJsonTree(v));
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static String str(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String need(JsonObject b, String k) {
        String v = str(b, k);
        if (v == null || v.isEmpty()) {
            throw new Fail("缺少参数 " + k);
        }
        return v;
    }

    static long lng(JsonObject b, String k, long def) {
        String v = str(b, k);
        return v == null || v.isEmpty() ? def : new BigDecimal(v).longValue();
    }

    static List<String> strs(JsonObject b, String k) {
        List<String> l = new ArrayList<>();
        JsonElement e = b.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(x.getAsString());
            }
        } else if (e != null && !e.isJsonNull()) {
            l.add(e.getAsString());
        }
        return l;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format("%02X", x));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** The user a request names by passportId, else the caller. */
    JsonObject who(JsonObject body) {
        String id = str(body, "passportId");
        if (id == null || id.isEmpty()) {
            return me();
        }
        JsonObject u = users.get(id);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    JsonObject me() {
        JsonObject u = caller == null ? null : users.get(caller);
        if (u == null) {
            throw new Fail("请先登录");
        }
        return u;
    }

    JsonObject passport(String passportId) {
        JsonObject u = users.get(passportId);
        return u == null ? null : obj("passportId", passportId, "name", str(u, "name"),
                "headImagePage", str(u, "headImagePage"), "zhdId", str(u, "zhdId"));
    }

    public synchronized Account account(String passportId) {
        Account a = accounts.get(passportId);
        if (a == null) {
            accounts.put(passportId, a = new Account());
        }
        return a;
    }

    Trade trade(String passportId, int status, String channel, String operate, long amount) {
        Trade t = new Trade();
        t.passportId = passportId;
        t.status = status;
        t.tradeChannelValue = channel;
        t.tradeOperateValue = operate;
        t.tradeAmount = amount;
        t.createTime = System.currentTimeMillis();
        trades.add(t);
        return t;
    }

    JsonObject newUser(String mobile, String name) {
        String id = nextId();
        JsonObject u = obj("passportId", id, "zhdId", String.valueOf(20190000 + seq), "mobile", mobile,
                "name", name, "status", name == null ? "0" : "1", "auditStatus", "0",
                "imAccount", "im" + id, "imToken", hex(16));
        users.put(id, u);
        return u;
    }

    // ---- parts played by others (student app, admin, content), for tests and the start -----

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The admin approves the teacher's trial lecture. */
    public synchronized void approve(String passportId) {
        users.get(passportId).addProperty("auditStatus", "2");
    }

    /** The admin rejects the teacher's trial lecture; the teacher must do a new one. */
    public synchronized void rejectTrial(String passportId) {
        users.get(passportId).addProperty("auditStatus", "-2");
        Order s = OrderRoutes.trialOf(this, passportId);
        if (s != null) {
            s.trialRejected = true;
        }
    }

    /** A student asks a question (as POST student/ask does); returns the waiting order's id. */
    public synchronized String ask(String grade, String subject, String text, String... images) {
        JsonObject b = obj("grade", grade, "subject", subject, "text", text, "images", Arrays.asList(images),
                "studentName", "学生" + (orders.size() + 1), "studentImAccount", "stu" + (orders.size() + 1));
        return str(routes.get("student/ask").call(b).getAsJsonObject("data"), "orderId");
    }

    /** Another user (profile complete, e.g. a video author); returns the passportId. */
    public synchronized String addUser(String name, String headImagePage) {
        JsonObject u = newUser(null, name);
        u.addProperty("headImagePage", headImagePage);
        u.addProperty("sexValue", "女");
        return str(u, "passportId");
    }

    public synchronized int addAnswer(String fileName, String grade, String subject, String year, String examType,
                                      String provinceCode, String cityCode, String areaCode, String... urls) {
        AnswerFile a = new AnswerFile();
        a.fileId = answers.size() + 1;
        a.fileName = fileName;
        a.grade = grade;
        a.subject = subject;
        a.year = year;
        a.examType = examType;
        a.provinceCode = provinceCode;
        a.cityCode = cityCode;
        a.areaCode = areaCode;
        a.urlList.addAll(Arrays.asList(urls));
        answers.add(a);
        return a.fileId;
    }

    /** A video posted by authorId; returns its feedsId. */
    public synchronized String addFeed(String authorId, String content, long createTime) {
        Feed f = new Feed();
        f.feedsId = "F" + nextId();
        f.indexId = "I" + seq;
        f.authorId = authorId;
        f.content = content;
        f.showUrl = baseUrl() + "media/" + f.feedsId + ".mp4";
        f.coverUrl = store.image("feeds", f.feedsId + ".png");
        f.createTime = createTime;
        feeds.put(f.feedsId, f);
        return f.feedsId;
    }

    public synchronized void setUpgrade(String versionName, String isForce, String remark, String fileUrl) {
        upgrade = obj("versionName", versionName, "isForce", isForce, "remark", remark, "fileUrl", fileUrl);
    }

    /** Sample content for the start: answers, another teacher with videos, comments. */
    public synchronized void seedSample() {
        addAnswer("2019年北京市中考数学试卷", "9", "2", "2019", "1", "110000", "110100", "110101", store.image("sample", "a1-1.png"), store.image("sample", "a1-2.png"));
        addAnswer("2019年北京市中考物理试卷", "9", "5", "2019", "1", "110000", "110100", "110101", store.image("sample", "a2-1.png"));
        addAnswer("2018年上海市中考数学试卷", "9", "2", "2018", "1", "310000", "310100", "310101", store.image("sample", "a3-1.png"));
        addAnswer("2019年全国高考数学试卷（一）", "12", "2", "2019", "2", "", "", "", store.image("sample", "a4-1.png"), store.image("sample", "a4-2.png"));
        addAnswer("2019年全国高考英语试卷（一）", "12", "3", "2019", "2", "", "", "", store.image("sample", "a5-1.png"));
        addAnswer("初二数学期末试卷", "8", "2", "2019", "3", "110000", "110100", "110102", store.image("sample", "a6-1.png"));
        String li = addUser("李老师", store.image("sample", "head-li.png"));
        String wang = addUser("王同学", store.image("sample", "head-wang.png"));
        long now = System.currentTimeMillis();
        String f1 = addFeed(li, "三分钟讲清二次函数的平移", now - 3600000L);
        Feed f2 = feeds.get(addFeed(li, "勾股定理的五种证明", now - 2 * 3600000L));
        f2.width = 1280;
        f2.height = 720;
        f2.secondLength = 42;
        addFeed(li, "英语完形填空解题技巧", now - 3 * 3600000L);
        Word w = FeedRoutes.comment(this, feeds.get(f1), wang, "讲得太清楚了！");
        FeedRoutes.reply(this, w, li, wang, "谢谢，继续加油", 41);
        feeds.get(f1).praisers.add(wang);
        follows.computeIfAbsent(wang, k -> new LinkedHashSet<>()).add(li);
    }

    static <T> List<T> newestFirst(Collection<T> c, Function<T, Long> time) {
        List<T> l = new ArrayList<>(c);
        l.sort(Comparator.comparing(time).reversed());
        return l;
    }
}
