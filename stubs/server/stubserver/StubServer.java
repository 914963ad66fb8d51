// Stand-in for the smart-city government API server (see the class comment).
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the smart-city government API server (POST form / multipart to api/app/&lt;name&gt;, JSON
 * {code, msg, ...}; code 0 = success). In-process JDK HttpServer on 127.0.0.1 with a free port; state is
 * loaded from stubs/server/seed.json (directory overridable with -Dstubserver.dir) and kept in memory.
 * Also serves stubs/server/faces/* and uploaded files (GET &lt;url&gt;&lt;path&gt;).
 * Read-only queries for tests: smsOutbox, isRead, eventState, lastLogInOut, lastLocAddress, userPhoto, openSignIn, inFlight;
 * publishVersion changes state (it publishes a newer release).
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static HttpServer server;
    private static Db db;
    private static final Map<String, String> sms = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, String> logInOut = new HashMap<>();
    private static final Map<String, String> logAddress = new HashMap<>();

    // ---- seed / state shapes (field names = seed.json keys) ----
    static class User { int id, company_id, score; String phone, name, dept, deptType, cityname, typename, stoken, token,
            sysuser, photo, appList, shiny_ip, shiny_port, shiny_account, shiny_password; }
    static class Notice { int notice_id; String msgType, notice_title, notice_subtitle, notice_content, create_time;
            List<Integer> readBy = new ArrayList<>(); }
    static class Type { int id, btypeId; String name; }
    static class Event { int id, ltypeId, level, handler; String handleState, title, content, address, create_time,
            handleType, handleReason; }
    static class Wanted { int id; String type, name, subtitle, wantphone, detail, content, tel1, tel2; }
    static class Camera { String id, name, url; int company_id; }
    static class Banner { String type, url, fileurl; }
    static class Message { int userId; String user_name, content, createdate; }
    static class Signer { String signId, name, idCard; }
    static class SignRecord { String signInId, signId, onTime, offTime; int userId; }
    static class Person { String name, domicile, photo; }
    static class Version { int versionCode; String versionName, downloadUrl, forceUpdate, apkSize, modifyContent; }
    static class Db { List<User> users; List<Notice> notices; List<Type> bigTypes, smallTypes, levels; List<Event> events;
            List<Wanted> wanted; List<Camera> cameras; List<Banner> banners; List<Message> messages; List<Signer> signers;
            List<SignRecord> signRecords; List<Person> people; Version version; }

    /** A request the server refuses: code 1 with a Chinese message. */
    static class Refused extends RuntimeException { Refused(String msg) { super(msg); } }

    private StubServer() {}

    /** Starts the server once per JVM (later calls do nothing) and loads the seed. */
    public static synchronized void start() {
        if (server != null) return;
        System.setProperty("java.awt.headless", "true");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; }));
        server.start();
        reset();
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads seed.json: forgets codes, uploads, reads, sign records and handled events made since. */
    public static synchronized void reset() {
        try (Reader r = Files.newBufferedReader(new File(dir(), "seed.json").toPath(), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(r, Db.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sms.clear();
        uploads.clear();
        logInOut.clear();
        logAddress.clear();
    }

    /** The last verification code "sent" by SMS to this phone (null if none). */
    public static synchronized String smsOutbox(String phone) { return sms.get(phone); }

    /** Requests being answered right now. */
    public static int inFlight() { return IN_FLIGHT.get(); }

    public static synchronized boolean isRead(int noticeId, int userId) { return notice(noticeId).readBy.contains(userId); }

    public static synchronized String eventState(int eventId) { return event(eventId).handleState; }

    /** Last logInOut type ("zx"/"lx") the phone reported, or null. */
    public static synchronized String lastLogInOut(String phone) { return logInOut.get(phone); }

    /** The locaddress sent with that last logInOut, or null. */
    public static synchronized String lastLocAddress(String phone) { return logAddress.get(phone); }

    /** Publishes a new release: updateVersion answers with this version code from now on. */
    public static synchronized void publishVersion(int versionCode, String forceUpdate) {
        db.version.versionCode = versionCode;
        db.version.forceUpdate = forceUpdate;
    }

    public static synchronized String userPhoto(int userId) { return user(String.valueOf(userId)).photo; }

    /** signInId of the open (not signed out) record of the signer, or null. */
    public static synchronized String openSignIn(String signId) {
        SignRecord r = open(signId);
        return r == null ? null : r.signInId;
    }

    // ---- transport ----
    private static File dir() { return new File(System.getProperty("stubserver.dir", "stubs/server")); }

    private static void handle(HttpExchange ex) throws IOException {
        IN_FLIGHT.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("api/app/")) {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), p);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), p);
                }
                String name = path.substring(8);
                if (name.equals("getNoticeDetailH5")) {
                    String html;
                    synchronized (StubServer.class) { html = noticeH5(p); }
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object reply;
                int status = 200;
                synchronized (StubServer.class) {
                    try {
                        reply = call(name, p, files);
                        if (reply == null) { status = 404; reply = err("接口不存在"); }
                    } catch (Refused e) {
                        reply = err(e.getMessage());
                    }
                }
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file;
                synchronized (StubServer.class) { file = uploads.get(path); }
                File f = new File(dir(), path);
                if (file == null && path.startsWith("faces/") && f.isFile()) file = Files.readAllBytes(f.toPath());
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", file);
            }
        } finally {
            IN_FLIGHT.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Text parts go to p; file parts (with a filename) to files, keyed by part name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) files.put(name, data);
                else p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies ----
    private static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> err(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        return m;
    }

    private static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refused("缺少参数：" + key);
        return v.trim();
    }

    private static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static int num(Map<String, String> p, String key, int def) {
        String v = opt(p, key);
        try {
            return v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refused("参数格式错误：" + key);
        }
    }

    private static User user(String id) {
        for (User u : db.users) if (String.valueOf(u.id).equals(id)) return u;
        throw new Refused("用户不存在");
    }

    private static User byPhone(String phone) {
        for (User u : db.users) if (u.phone.equals(phone)) return u;
        throw new Refused("该手机号未注册");
    }

    private static Notice notice(int id) {
        for (Notice n : db.notices) if (n.notice_id == id) return n;
        throw new Refused("公告不存在");
    }

    private static Event event(int id) {
        for (Event e : db.events) if (e.id == id) return e;
        throw new Refused("事件不存在");
    }

    private static SignRecord open(String signId) {
        for (SignRecord r : db.signRecords) if (r.signId.equals(signId) && r.offTime == null) return r;
        return null;
    }

    private static String typeName(List<Type> types, int id) {
        for (Type t : types) if (t.id == id) return t.name;
        return "";
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()); }

    /** Adds page of list (1-based page, rows per page) under key, plus totalPage and total. */
    private static <T> Map<String, Object> page(Map<String, Object> m, String key, List<T> all, int page, int rows) {
        if (page < 1 || rows < 1) throw new Refused("分页参数错误");
        int from = Math.min((page - 1) * rows, all.size());
        m.put("total", all.size());
        m.put("totalPage", (all.size() + rows - 1) / rows);
        m.put(key, new ArrayList<>(all.subList(from, Math.min(from + rows, all.size()))));
        return m;
    }

    private static Map<String, Object> userPd(User u, boolean login) {
        Map<String, Object> pd = new LinkedHashMap<>();
        pd.put("id", u.id);
        pd.put("name", u.name);
        pd.put("phone", u.phone);
        pd.put("dept", u.dept);
        pd.put(login ? "dictType" : "deptType", u.deptType);
        pd.put("cityname", u.cityname);
        pd.put("typename", u.typename);
        pd.put("sysuser", u.sysuser);
        pd.put("company_id", u.company_id);
        pd.put("appList", u.appList);
        pd.put("shiny_ip", u.shiny_ip);
        pd.put("shiny_port", u.shiny_port);
        pd.put("shiny_account", u.shiny_account);
        pd.put("shiny_password", u.shiny_password);
        if (login) pd.put("stoken", u.stoken);
        else pd.put("photo", u.photo);
        return pd;
    }

    private static Object call(String name, Map<String, String> p, Map<String, byte[]> files) {
        Map<String, Object> m = ok("成功");
        switch (name) {
            case "sendCode": {
                String phone = req(p, "phone");
                byPhone(phone);
                sms.put(phone, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
                return ok("验证码已发送");
            }
            case "login": {
                User u = byPhone(req(p, "phone"));
                String code = req(p, "code");
                if (!code.equals(sms.get(u.phone))) throw new Refused("验证码错误");
                sms.remove(u.phone);
                m.put("userPd", userPd(u, true));
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("token", u.token);
                m.put("tokenResult", token);
                return m;
            }
            case "logInOut": {
                User u = byPhone(req(p, "phone"));
                String type = req(p, "type").toLowerCase(Locale.ROOT);
                if (!type.equals("zx") && !type.equals("lx")) throw new Refused("参数错误：type");
                logInOut.put(u.phone, type);
                logAddress.put(u.phone, opt(p, "locaddress"));
                return m;
            }
            case "getUserInfo":
                m.put("userPd", userPd(user(req(p, "userId")), false));
                return m;
            case "checkWorkNum": {
                User u = user(req(p, "userId"));
                int on = 0, off = 0;
                for (SignRecord r : db.signRecords) {
                    if (r.userId != u.id) continue;
                    on++;
                    if (r.offTime != null) off++;
                }
                Map<String, Object> pd = new LinkedHashMap<>();
                pd.put("scoreValue", u.score + off);
                pd.put("onnum", on);
                pd.put("offnum", off);
                m.put("pd", pd);
                return m;
            }
            case "updateFacePhoto": {
                User u = user(req(p, "user"));
                byte[] img = files.get("faceImage");
                if (img == null || img.length == 0) throw new Refused("缺少参数：faceImage");
                u.photo = "upload/face/" + u.id + "_" + (uploads.size() + 1) + ".png";
                uploads.put(u.photo, img);
                return ok("上传成功");
            }
            case "faceretrieval":
                return face(files.get("file"), m);
            case "getNoticeList": {
                User u = user(req(p, "userId"));
                String type = req(p, "msgType");
                boolean unread = req(p, "status").equals("1");
                List<Map<String, Object>> list = notices(type, opt(p, "time")).stream()
                        .filter(n -> n.readBy.contains(u.id) != unread).map(n -> noticeRow(n, u, false))
                        .collect(Collectors.toList());
                return page(m, "noticeList", list, num(p, "page", 1), num(p, "rows", 20));
            }
            case "getNoticeListNew": {
                User u = user(req(p, "userId"));
                List<Map<String, Object>> list = notices(req(p, "msgType"), opt(p, "time")).stream()
                        .map(n -> noticeRow(n, u, true)).collect(Collectors.toList());
                return page(m, "noticeList", list, num(p, "page", 1), num(p, "rows", 20));
            }
            case "getNoticeDetail": {
                User u = user(req(p, "userId"));
                Notice n = notice(num(p, "id", 0));
                if (!n.readBy.contains(u.id)) n.readBy.add(u.id);
                m.put("data", noticeRow(n, u, false));
                return m;
            }
            case "getMessageList": {
                User u = user(req(p, "id"));
                m.put("list", db.messages.stream().filter(x -> x.userId == u.id)
                        .sorted(Comparator.comparing((Message x) -> x.createdate).reversed()).collect(Collectors.toList()));
                return m;
            }
            case "getBanner": {
                String type = req(p, "type");
                m.put("data", db.banners.stream().filter(b -> b.type.equals(type)).collect(Collectors.toList()));
                return m;
            }
            case "getEvent": {
                String state = req(p, "handleState");
                User u = user(req(p, "userId"));
                List<Map<String, Object>> list = db.events.stream().filter(e -> e.handleState.equals(state) && e.handler == u.id)
                        .sorted(Comparator.comparing((Event e) -> e.create_time).reversed()).map(e -> {
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("event_id", e.id);
                            row.put("typeName", typeName(db.smallTypes, e.ltypeId));
                            row.put("create_time", e.create_time);
                            row.put("event_describe", e.content);
                            return row;
                        }).collect(Collectors.toList());
                return page(m, "eventList", list, num(p, "page", 1), num(p, "rows", 20));
            }
            case "getEventBType":
                m.put("categoryList", db.bigTypes);
                return m;
            case "getEventLType": {
                int bigTypeId = num(p, "id", 0);
                m.put("eventList", db.smallTypes.stream().filter(t -> bigTypeId == 0 || t.btypeId == bigTypeId).collect(Collectors.toList()));
                return m;
            }
            case "getEventLevel":
                m.put("data", db.levels);
                return m;
            case "getEventList": {
                int lt = num(p, "eventLType", 0), lv = num(p, "eventLevel", 0);
                String from = opt(p, "beginDate"), to = opt(p, "endDate"), key = opt(p, "searchKey");
                Predicate<Event> keep = e -> (lt == 0 || e.ltypeId == lt) && (lv == 0 || e.level == lv)
                        && (from.isEmpty() || e.create_time.substring(0, 10).compareTo(from) >= 0)
                        && (to.isEmpty() || e.create_time.substring(0, 10).compareTo(to) <= 0)
                        && (key.isEmpty() || e.title.contains(key) || e.content.contains(key));
                m.put("data", db.events.stream().filter(keep).sorted(Comparator.comparing((Event e) -> e.create_time).reversed())
                        .map(e -> {
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("id", e.id);
                            row.put("eventLtypeId", e.ltypeId);
                            row.put("eventLevel", e.level);
                            row.put("createTime", e.create_time);
                            row.put("title", e.title);
                            row.put("content", e.content);
                            row.put("address", e.address);
                            row.put("handleState", e.handleState);
                            return row;
                        }).collect(Collectors.toList()));
                return m;
            }
            case "getHandleEvent": {
                Event e = event(num(p, "id", 0));
                user(req(p, "handleUser"));
                boolean agree = Boolean.parseBoolean(req(p, "isAgree"));
                String reason = agree ? opt(p, "agreeHandleReason") : opt(p, "refuseHandleReason");
                if (!agree && reason.isEmpty()) throw new Refused("请填写退回原因");
                if (e.handleState.equals("clz")) e.handleState = agree ? "dbj" : "yth";
                else if (e.handleState.equals("dbj")) e.handleState = agree ? "ybj" : "clz";
                else throw new Refused("该事件已办结，不能再处置");
                e.handleType = opt(p, "handleType");
                e.handleReason = reason;
                m.put("handleState", e.handleState);
                return m;
            }
            case "getWantedList": {
                String type = opt(p, "type"), key = opt(p, "keyword");
                List<Wanted> list = db.wanted.stream().filter(w -> (type.isEmpty() || w.type.equals(type))
                        && (key.isEmpty() || w.name.contains(key) || w.subtitle.contains(key) || w.detail.contains(key)))
                        .collect(Collectors.toList());
                return page(m, "wantedList", list, num(p, "page", 1), 10);
            }
            case "getMonitorList": {
                User u = user(req(p, "userId"));
                List<Camera> list = db.cameras.stream().filter(c -> c.company_id == u.company_id).collect(Collectors.toList());
                return page(m, "data", list, num(p, "page", 1), num(p, "rows", 20));
            }
            case "checkInformation": {
                user(req(p, "userId"));
                String signerName = req(p, "name"), idCard = req(p, "idCard");
                for (Signer s : db.signers) {
                    if (s.name.equals(signerName) && s.idCard.equalsIgnoreCase(idCard)) {
                        SignRecord r = open(s.signId);
                        m.put("signId", s.signId);
                        m.put("signInId", r == null ? "" : r.signInId);
                        m.put("name", s.name);
                        m.put("signOn", r != null);
                        return m;
                    }
                }
                throw new Refused("身份信息核验失败，请检查姓名和身份证号");
            }
            case "checkSign": {
                User u = user(req(p, "userId"));
                String signId = req(p, "signId");
                if (db.signers.stream().noneMatch(s -> s.signId.equals(signId))) throw new Refused("签到人员不存在");
                if (open(signId) != null) throw new Refused("已签到，请勿重复签到");
                SignRecord r = new SignRecord();
                r.signInId = "R" + (db.signRecords.size() + 1);
                r.signId = signId;
                r.userId = u.id;
                r.onTime = now();
                db.signRecords.add(r);
                m = ok("签到成功");
                m.put("signInId", r.signInId);
                return m;
            }
            case "checkOut": {
                user(req(p, "userId"));
                String id = req(p, "signInId");
                for (SignRecord r : db.signRecords) {
                    if (!r.signInId.equals(id)) continue;
                    if (r.offTime != null) throw new Refused("已签退，请勿重复签退");
                    r.offTime = now();
                    return ok("签退成功");
                }
                throw new Refused("签到记录不存在");
            }
            case "updateVersion": {
                Version v = GSON.fromJson(GSON.toJson(db.version), Version.class);
                v.downloadUrl = url() + v.downloadUrl;
                m.put("data", v);
                return m;
            }
            default:
                return null;
        }
    }

    private static List<Notice> notices(String type, String time) {
        return db.notices.stream().filter(n -> n.msgType.equals(type) && n.create_time.startsWith(time))
                .sorted(Comparator.comparing((Notice n) -> n.create_time).reversed()).collect(Collectors.toList());
    }

    private static Map<String, Object> noticeRow(Notice n, User u, boolean status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("notice_id", n.notice_id);
        row.put("notice_title", n.notice_title);
        row.put("notice_subtitle", n.notice_subtitle);
        row.put("notice_content", n.notice_content);
        row.put("create_time", n.create_time);
        if (status) row.put("status", n.readBy.contains(u.id) ? 0 : 1);
        return row;
    }

    private static String noticeH5(Map<String, String> p) {
        Notice n;
        try {
            n = notice(num(p, "notice_id", 0));
            if ("1".equals(p.get("isread"))) {
                User u = user(opt(p, "user_id"));
                if (!n.readBy.contains(u.id)) n.readBy.add(u.id);
            }
        } catch (Refused e) {
            return "<html><body><p>" + esc(e.getMessage()) + "</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(n.notice_title) + "</title></head><body><h3>"
                + esc(n.notice_title) + "</h3><p>" + esc(n.notice_subtitle) + "</p><p>" + esc(n.create_time) + "</p><div>"
                + esc(n.notice_content) + "</div></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Ranks people by likeness of their stored photo to the upload (mean RGB difference at 16x16). */
    private static Object face(byte[] upload, Map<String, Object> m) {
        if (upload == null || upload.length == 0) throw new Refused("缺少参数：file");
        int[] probe = pixels(upload);
        if (probe == null) throw new Refused("图片无法识别");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Person person : db.people) {
            int[] other;
            try {
                other = pixels(Files.readAllBytes(new File(dir(), person.photo).toPath()));
            } catch (IOException e) {
                continue;
            }
            if (other == null) continue;
            long diff = 0;
            for (int i = 0; i < probe.length; i++) {
                for (int shift = 0; shift <= 16; shift += 8) {
                    diff += Math.abs(((probe[i] >> shift) & 0xff) - ((other[i] >> shift) & 0xff));
                }
            }
            double similarity = 100.0 * (1 - diff / (probe.length * 3 * 255.0));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", person.name);
            row.put("domicile", person.domicile);
            row.put("photo", person.photo);
            row.put("facePhoto", person.photo);
            row.put("similarity", String.format(Locale.ROOT, "%.2f", similarity));
            list.add(row);
        }
        list.sort(Comparator.comparing((Map<String, Object> r) -> Double.parseDouble((String) r.get("similarity"))).reversed());
        m.put("peopleList", list);
        return m;
    }

    private static int[] pixels(byte[] image) {
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(image));
            if (src == null) return null;
            BufferedImage small = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = small.createGraphics();
            g.drawImage(src, 0, 0, 16, 16, null);
            g.dispose();
            return small.getRGB(0, 0, 16, 16, null, 0, 16);
        } catch (IOException e) {
            return null;
        }
    }
}
