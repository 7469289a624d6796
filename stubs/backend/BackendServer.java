/*
 * Stand-in for the app's REST backend (the "/Api/..." server behind RetroAdapter.HOST), which can't be had.
 * It answers every path of com.app.taoren.common.net.RetroApiService and com.zenrefen.work.RetroApiService,
 * plus POST /Api/User/sendImage.html, the way the app's calls and the fields it reads imply: form POSTs (multipart
 * for Upload/image.html), the caller named by the "token" header, replies {"code":200,"data":...,"msg":"..."}.
 * All state is kept in memory; the recruitment catalogs come from stubs/backend/catalog.json. SMS codes are
 * "sent" by printing them on System.out (and kept for smsCode). Uploaded files are served back under /files/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] ART = {"video", "shengao", "tizhong", "xiongwei", "yaowei", "tunwei", "guanji", "school",
            "zhuanye", "aihao", "tel", "wx", "mail", "tixing", "lianxing", "wuguan", "faxing", "jingyan", "type"};
    private static final String[] ART_REQUIRED = {"shengao", "tizhong", "xiongwei", "yaowei", "tunwei", "guanji", "school", "zhuanye"};
    private static final String[] GROUP = {"name", "jname", "contacts", "tel", "wx", "mail", "zhizhao", "xuke"};
    private static final String[] GROUP_REQUIRED = {"jname", "contacts", "tel", "wx", "mail"};
    private static final String[] YX = {"video", "img1", "img2", "img3", "img4", "img5"};
    private static final String[] WORK_ITEM = {"id", "uid", "title", "starttime", "endtime", "time", "place", "number", "sex", "juzu", "headimg", "label"};
    private static final String[] WORK_DETAIL = {"img", "title", "starttime", "endtime", "time", "place", "number", "sex", "jname", "headimg", "label"};
    private static final String[] HOME_WORK = {"id", "title", "time", "place", "number", "sex", "label"};

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> catalog;
    private final Map<String, String> codes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Map<String, String>> recruits = new ArrayList<>(), applies = new ArrayList<>(), posts = new ArrayList<>(),
            comments = new ArrayList<>(), likes = new ArrayList<>(), follows = new ArrayList<>(), notices = new ArrayList<>();
    private final Map<String, List<String>> searches = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    interface Route {
        Object call(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        String id, tel, token;
        int role;
        long since;
        final Map<String, String> p = new HashMap<>(), art = new HashMap<>(), group = new HashMap<>(), yx = new HashMap<>();
    }

    static class Req {
        final Map<String, String> f;
        final User me;

        Req(Map<String, String> f, User me) {
            this.f = f;
            this.me = me;
        }

        String s(String k) {
            return f.getOrDefault(k, "");
        }

        User need() {
            if (me == null) throw new Fail(401, "请先登录");
            return me;
        }
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + b.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Test hook: nothing in the app creates a follow (the follow button only toasts), so tests make them here. */
    public synchronized void follow(String phone, String targetPhone) {
        User u = byTel(phone), t = byTel(targetPhone);
        if (u == null || t == null) throw new IllegalArgumentException("no user for " + (u == null ? phone : targetPhone));
        follows.add(row("uid", u.id, "to", t.id));
    }

    private BackendServer(int port) throws IOException {
        catalog = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/catalog.json")), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void routes() {
        // accounts
        on("Api/Login/code.html", r -> {
            if (!r.s("tel").matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(r.s("tel"), code);
            System.out.println("[backend] SMS code for " + r.s("tel") + ": " + code);
            return true;
        });
        on("Api/Login/login.html", r -> {
            User u = signIn(r);
            return u == null ? (Object) false : m("token", u.token, "role", u.role, "rytoken", "im-" + u.id);
        });
        on("Api/Login/dologin.html", r -> {
            if (r.s("wxopenid").isEmpty() && r.s("qqopenid").isEmpty() && r.s("xlopenid").isEmpty()) throw new Fail(400, "缺少第三方账号信息");
            User u = signIn(r);
            if (u == null) throw new Fail(400, "验证码不正确");
            copy(r, u.p, "wxopenid", "qqopenid", "xlopenid");
            return m("token", u.token, "role", String.valueOf(u.role), "rytoken", "im-" + u.id);
        });
        on("Api/User/yrrz.html", r -> verify(r, 1, ART, ART_REQUIRED));
        on("Api/User/jzrz.html", r -> verify(r, 2, GROUP, GROUP_REQUIRED));
        // profiles
        on("Api/User/datainfo.html", r -> info(r.need(), r.me));
        on("Api/User/index.html", r -> info(who(r, "uid"), r.me));
        on("Api/User/indexInfo.html", r -> info(who(r, "uid"), r.me));
        on("Api/User/data.html", r -> info(copy(r, r.need(), "headimg", "nickname", "sex", "birthday", "school", "qianming", "place"), r.me));
        on("Api/User/jdata.html", r -> info(copy(r, r.need(), "headimg", "nickname", "label", "qianming", "place"), r.me));
        on("Api/User/myself.html", r -> artInfo(who(r, "uid")));
        on("Api/User/myselfInfo.html", r -> artInfo(who(r, "uid")));
        on("Api/User/jzinfo.html", r -> groupInfo(who(r, "id")));
        on("Api/User/indexjzinfo.html", r -> groupInfo(who(r, "id")));
        on("Api/User/listImage.html", r -> yx(who(r, "uid")));
        on("Api/User/imageList.html", r -> yx(who(r, "uid")));
        on("Api/User/sendImage.html", r -> {
            User u = r.need();
            for (String k : YX) if (r.s(k).isEmpty()) throw new Fail(400, "请完善信息");
            copy(r, u.yx, YX);
            return yx(u);
        });
        on("Api/Upload/image.html", r -> {
            if (r.s("file").isEmpty()) throw new Fail(400, "没有收到文件");
            return m("file", r.s("file"));
        });
        // feeds and social
        on("Api/Index/ylist.html", r -> m("list", page(r, verified(1).stream().map(u -> item(u, r.me)))));
        on("Api/Index/jlist.html", r -> m("list", page(r, verified(2).stream().map(u -> item(u, r.me)))));
        on("Api/News/pick.html", r -> {
            User me = r.need(), t = who(r, "id");
            Map<String, String> old = first(likes, l -> l.get("uid").equals(me.id) && l.get("to").equals(t.id));
            if (old != null) likes.remove(old);
            else likes.add(row("uid", me.id, "to", t.id));
            return old == null ? 1 : 0;
        });
        on("Api/News/comment.html", r -> {
            User me = r.need(), t = who(r, "id");
            if (r.s("content").trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
            comments.add(row("uid", me.id, "to", t.id, "content", r.s("content").trim()));
            return 1;
        });
        on("Api/Comment/IndexList.html", r -> {
            String to = who(r, "uid").id;
            List<Map<String, String>> all = rows(comments, c -> c.get("to").equals(to));
            return m("total", String.valueOf(all.size()), "list", page(r, all.stream().map(c -> {
                User u = user(c.get("uid"));
                return m("headimg", g(u.p, "headimg"), "nickname", nick(u), "content", c.get("content"), "time", c.get("time"));
            })));
        });
        on("Api/News/add.html", r -> {
            User me = r.need();
            if (r.s("content").trim().isEmpty() || r.s("type").isEmpty()) throw new Fail(400, "请完善信息");
            posts.add(row("uid", me.id, "type", r.s("type"), "content", r.s("content"), "img", r.s("img")));
            return 1;
        });
        on("Api/News/list.html", r -> posts(r, who(r, "uid")));
        on("Api/News/slist.html", r -> posts(r, who(r, "uid")));
        // recruitment
        on("Api/Recruit/type.html", r -> m("list", catalog.get("type")));
        on("Api/Recruit/label.html", r -> m("list", catalog.get("label")));
        on("Api/Recruit/glabel.html", r -> m("list", catalog.get("glabel")));
        on("Api/Recruit/add.html", r -> {
            User me = r.need();
            if (me.role != 2) throw new Fail(403, "请先完成剧组认证");
            for (String k : new String[]{"title", "place", "number", "content"}) if (r.s(k).trim().isEmpty()) throw new Fail(400, "请完善信息");
            Map<String, String> w = row("uid", me.id);
            copy(r, w, "title", "starttime", "endtime", "type", "place", "number", "sex", "label", "content", "img");
            recruits.add(w);
            return w.get("id");
        });
        on("Api/Recruit/WorkSearch.html", r -> m("list", page(r, rows(recruits, w -> matchesWork(w, r)).stream().map(w -> work(w, WORK_ITEM)))));
        on("Api/User/jlist.html", r -> {
            String gid = who(r, "id").id;
            return m("list", page(r, rows(recruits, w -> w.get("uid").equals(gid)).stream().map(w -> work(w, WORK_ITEM))));
        });
        on("Api/Recruit/userlist.html", r -> {
            String gid = r.need().id;
            return m("list", page(r, rows(recruits, w -> w.get("uid").equals(gid)).stream().map(w -> work(w, HOME_WORK))));
        });
        on("Api/Recruit/rinfo.html", r -> work(recruit(r.s("id")), WORK_DETAIL));
        on("Api/Recruit/apply.html", r -> {
            User me = r.need();
            if (me.role != 1) throw new Fail(403, "请先完成艺人认证");
            return offer(recruit(r.s("id")), me, "apply", "新的报名", nick(me) + " 报名了你的招募「%s」");
        });
        on("Api/Recruit/yaoqing.html", r -> {
            User me = r.need(), artist = who(r, "uid");
            Map<String, String> w = recruit(r.s("id"));
            if (!w.get("uid").equals(me.id)) throw new Fail(403, "只能邀请参加自己的招募");
            return offer(w, artist, "invite", "新的邀请", jname(me) + " 邀请你参加招募「%s」");
        });
        on("Api/Recruit/ysqlist.html", r -> applyList(r, "apply", "uid"));
        on("Api/Recruit/jsqlist.html", r -> applyList(r, "invite", "uid"));
        on("Api/Recruit/yaoqinglist.html", r -> applyList(r, "invite", "gid"));
        on("Api/Recruit/applylist.html", r -> applyList(r, "apply", "gid"));
        on("Api/Recruit/accept.html", r -> {
            User me = r.need();
            Map<String, String> a = first(applies, x -> x.get("id").equals(r.s("id")));
            if (a == null) throw new Fail(404, "记录不存在");
            boolean apply = a.get("kind").equals("apply");
            if (!a.get(apply ? "gid" : "uid").equals(me.id)) throw new Fail(403, "无权操作");
            if (!a.get("type").equals("1")) throw new Fail(400, "已经处理过了");
            if (!r.s("type").equals("2") && !r.s("type").equals("3")) throw new Fail(400, "参数错误");
            a.put("type", r.s("type"));
            String what = (r.s("type").equals("2") ? "接受" : "拒绝") + (apply ? "了你的报名" : "了你的邀请");
            notices.add(row("to", a.get(apply ? "uid" : "gid"), "title", (apply ? "报名" : "邀请") + "结果",
                    "content", jname(me) + " " + what + "「" + recruit(a.get("rid")).get("title") + "」"));
            return a.get("type");
        });
        on("Api/Recruit/ysearch.html", r -> m("list", page(r, verified(1).stream().filter(u -> matches(u, r)).map(this::cell))));
        // search and messages
        on("Api/Search/index.html", r -> {
            String c = r.s("content").trim();
            if (r.me != null && !c.isEmpty()) {
                List<String> l = searches.computeIfAbsent(r.me.id, k -> new ArrayList<>());
                l.remove(c);
                l.add(0, c);
            }
            Predicate<User> hit = u -> c.isEmpty() || Arrays.asList(nick(u), g(u.p, "qianming"), g(u.p, "place"), g(u.p, "school"),
                    g(u.p, "label"), g(u.group, "jname"), g(u.group, "name")).stream().anyMatch(s -> s.contains(c));
            return m("ylist", m("list", page(r, verified(1).stream().filter(hit).map(this::cell))),
                    "jlist", m("list", page(r, verified(2).stream().filter(hit).map(this::cell))),
                    "hlist", m("list", page(r, users.stream().filter(hit).map(u -> m("id", u.id, "nickname", nick(u),
                            "qianming", g(u.p, "qianming"), "headimg", g(u.p, "headimg"), "guanzu", follows(r.me, u) ? 1 : 0)))));
        });
        on("Api/Search/record.html", r -> {
            List<User> top = verified(1);
            top.sort((a, b) -> count(likes, b) - count(likes, a));
            return m("record", r.me == null ? new ArrayList<>() : searches.getOrDefault(r.me.id, new ArrayList<>()),
                    "list", top.stream().limit(6).map(this::cell).collect(Collectors.toList()), "label", "为你推荐");
        });
        on("Api/Message/followlist.html", r -> mine(r, follows, (u, x) -> m("headimg", g(u.p, "headimg"), "nickname", nick(u),
                "time", x.get("time"), "guanzu", follows(r.me, u) ? 1 : 0)));
        on("Api/Message/picklist.html", r -> mine(r, likes, (u, x) -> m("img", cover(r.me), "headimg", g(u.p, "headimg"),
                "nickname", nick(u), "role", count(likes, r.me), "time", x.get("time"))));
        on("Api/Message/comment.html", r -> mine(r, comments, (u, x) -> m("img", cover(r.me), "headimg", g(u.p, "headimg"),
                "nickname", nick(u), "content", x.get("content"))));
        on("Api/Message/notice.html", r -> m("list", page(r, rows(notices, x -> x.get("to").equals(r.need().id)).stream()
                .map(x -> m("title", x.get("title"), "content", x.get("content"), "time", x.get("time"))))));
    }

    // ---- request plumbing ----

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("files/")) {
            byte[] data;
            synchronized (this) {
                data = files.get(path.substring(6));
            }
            send(ex, data == null ? 404 : 200, type(path), data == null ? new byte[0] : data);
            return;
        }
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        String token = Objects.toString(ex.getRequestHeaders().getFirst("token"), "");
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (this) {
            User me = token.isEmpty() ? null : users.stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
            if (!token.isEmpty() && me == null) ex.getResponseHeaders().add("authorized", "false");
            try {
                Map<String, String> f = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), f);
                if (ct.startsWith("multipart/")) multipart(body, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), f);
                else form(new String(body, StandardCharsets.UTF_8), f);
                Route route = routes.get(path);
                if (route == null) throw new Fail(404, "接口不存在: /" + path);
                Object data = route.call(new Req(f, me));
                out.put("code", 200);
                out.put("data", data);
                out.put("msg", "success");
            } catch (Fail e) {
                out.put("code", e.code);
                out.put("msg", e.getMessage());
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                out.put("code", 500);
                out.put("msg", String.valueOf(e));
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static void form(String s, Map<String, String> f) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            f.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
    }

    /** Text parts go into f; a file part is stored and f gets its URL under the part's name. */
    private void multipart(byte[] body, String boundary, Map<String, String> f) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String file = ++seq + "-" + head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.-]", "_");
                files.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
                f.put(name, url() + "files/" + file);
            } else {
                f.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.matches(".*\\.jpe?g") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    // ---- store helpers ----

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private Map<String, String> row(String... kv) {
        Map<String, String> o = new HashMap<>();
        o.put("id", String.valueOf(++seq));
        o.put("time", now(System.currentTimeMillis()));
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    /** Stored rows that match, newest first. */
    private static List<Map<String, String>> rows(List<Map<String, String>> l, Predicate<Map<String, String>> p) {
        List<Map<String, String>> o = l.stream().filter(p).collect(Collectors.toList());
        Collections.reverse(o);
        return o;
    }

    private static Map<String, String> first(List<Map<String, String>> l, Predicate<Map<String, String>> p) {
        return l.stream().filter(p).findFirst().orElse(null);
    }

    private static List<Object> page(Req r, java.util.stream.Stream<?> s) {
        int size = r.s("pagenum").isEmpty() ? 10 : Integer.parseInt(r.s("pagenum"));
        int page = r.s("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.s("page")));
        return s.skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    private static void copy(Req r, Map<String, String> to, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) to.put(k, r.s(k));
    }

    private static User copy(Req r, User u, String... keys) {
        copy(r, u.p, keys);
        return u;
    }

    private static String g(Map<String, String> m, String k) {
        return m.getOrDefault(k, "");
    }

    private static String now(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private User user(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    private User byTel(String tel) {
        return users.stream().filter(u -> u.tel.equals(tel)).findFirst().orElse(null);
    }

    /** The user named by the field, or the caller when the field is empty (the app drops empty fields). */
    private User who(Req r, String key) {
        if (r.s(key).isEmpty()) return r.need();
        User u = user(r.s(key));
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private Map<String, String> recruit(String id) {
        Map<String, String> w = first(recruits, x -> x.get("id").equals(id));
        if (w == null) throw new Fail(404, "招募不存在");
        return w;
    }

    private List<User> verified(int role) {
        List<User> l = users.stream().filter(u -> u.role == role).collect(Collectors.toList());
        l.sort((a, b) -> Long.compare(b.since, a.since));
        return l;
    }

    private int count(List<Map<String, String>> l, User to) {
        return (int) l.stream().filter(x -> x.get("to").equals(to.id)).count();
    }

    private boolean follows(User me, User u) {
        return me != null && first(follows, x -> x.get("uid").equals(me.id) && x.get("to").equals(u.id)) != null;
    }

    private static String nick(User u) {
        return u.p.getOrDefault("nickname", u.tel.substring(0, 3) + "****" + u.tel.substring(7));
    }

    private static String jname(User u) {
        return u.group.getOrDefault("jname", nick(u));
    }

    private static String cover(User u) {
        return u.yx.getOrDefault("img1", g(u.p, "headimg"));
    }

    // ---- accounts ----

    /** Checks the SMS code; creates the user on first sign-in. Null for a wrong code. */
    private User signIn(Req r) {
        if (r.s("code").isEmpty() || !r.s("code").equals(codes.get(r.s("tel")))) return null;
        User u = byTel(r.s("tel"));
        if (u == null) {
            u = new User();
            u.id = String.valueOf(++seq);
            u.tel = r.s("tel");
            u.token = UUID.randomUUID().toString().replace("-", "");
            users.add(u);
        }
        return u;
    }

    /** The stand-in's review: a complete submission makes the caller an artist (1) or a group (2). */
    private Object verify(Req r, int role, String[] fields, String[] required) {
        User me = r.need();
        if (me.role != 0 && me.role != role) throw new Fail(403, me.role == 1 ? "已认证为艺人" : "已认证为剧组");
        for (String k : required) if (r.s(k).trim().isEmpty()) throw new Fail(400, "认证信息不完整");
        copy(r, role == 1 ? me.art : me.group, fields);
        me.role = role;
        me.since = System.currentTimeMillis();
        return role;
    }

    // ---- replies ----

    private Map<String, Object> info(User u, User me) {
        String b = g(u.p, "birthday");
        int age = age(b);
        Map<String, Object> o = m("id", u.id, "nickname", nick(u), "headimg", g(u.p, "headimg"), "label", g(u.p, "label"),
                "sex", g(u.p, "sex"), "school", g(u.p, "school"), "birthday", b, "qianming", g(u.p, "qianming"),
                "place", g(u.p, "place"), "typename", catalog.get("type").stream().filter(t -> t.get("id").equals(g(u.art, "type")))
                        .map(t -> t.get("title")).findFirst().orElse(""),
                "label1", age < 0 ? "" : age + "岁", "label2", g(u.p, "school"), "label3", star(b), "pick", count(likes, u),
                "guanzhu", me != null && me != u ? (follows(me, u) ? 1 : 0) : (int) follows.stream().filter(x -> x.get("uid").equals(u.id)).count(),
                "pinglun", count(comments, u), "renqi", count(likes, u) + count(comments, u) + count(follows, u));
        if (u == me) o.put("rytoken", "im-" + u.id);
        return o;
    }

    /** Year, month, day of a "yyyy-MM-dd"-like birthday, or null. */
    private static int[] ymd(String birthday) {
        String[] d = birthday.split("\\D+");
        if (d.length < 3 || !d[0].matches("\\d{4}") || !d[1].matches("0?[1-9]|1[0-2]") || !d[2].matches("\\d{1,2}")) return null;
        return new int[]{Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])};
    }

    private static int age(String birthday) {
        int[] d = ymd(birthday);
        if (d == null) return -1;
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH) + 1;
        return c.get(Calendar.YEAR) - d[0] - (month < d[1] || (month == d[1] && c.get(Calendar.DAY_OF_MONTH) < d[2]) ? 1 : 0);
    }

    private static String star(String birthday) {
        int[] d = ymd(birthday);
        if (d == null) return "";
        int i = d[2] < new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22}[d[1] - 1] ? d[1] - 1 : d[1];
        return "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯".substring(i * 2, i * 2 + 2) + "座";
    }

    private Map<String, Object> artInfo(User u) {
        Map<String, Object> o = m();
        for (String k : ART) o.put(k, g(u.art, k));
        o.put("videoimg", g(u.art, "video").isEmpty() ? "" : cover(u));
        return o;
    }

    private Map<String, Object> groupInfo(User u) {
        long members = applies.stream().filter(a -> a.get("gid").equals(u.id) && a.get("type").equals("2")).count();
        return m("img", u.p.getOrDefault("headimg", g(u.group, "xuke")), "jname", jname(u), "genggai", g(u.p, "qianming"),
                "renwu", g(u.group, "contacts"), "renyuan", members + "人", "start_time", u.since == 0 ? "" : now(u.since),
                "place", g(u.p, "place"));
    }

    private Map<String, Object> yx(User u) {
        Map<String, Object> o = m();
        for (String k : YX) o.put(k, g(u.yx, k));
        o.put("videoimg", g(u.yx, "img1"));
        return o;
    }

    /** A feed item of Index/ylist and jlist: its id is the user's id. */
    private Map<String, Object> item(User u, User me) {
        Map<String, Object> i = info(u, null);
        return m("id", u.id, "headimg", i.get("headimg"), "nickname", i.get("nickname"), "qianming", i.get("qianming"),
                "label1", i.get("label1"), "label2", i.get("label2"), "label3", i.get("label3"),
                "video", u.yx.getOrDefault("video", g(u.art, "video")), "img", cover(u), "pinglun", count(comments, u),
                "picks", count(likes, u), "pick", me != null && first(likes, l -> l.get("uid").equals(me.id) && l.get("to").equals(u.id)) != null ? 1 : 0);
    }

    private Map<String, Object> cell(User u) {
        return m("id", u.id, "img", cover(u));
    }

    private Map<String, Object> posts(Req r, User u) {
        return m("list", page(r, rows(posts, p -> p.get("uid").equals(u.id) && p.get("type").equals(r.s("type"))).stream()
                .map(p -> m("img", Arrays.stream(p.get("img").split(",")).filter(s -> !s.isEmpty()).collect(Collectors.toList()),
                        "time", p.get("time").substring(0, 10), "content", p.get("content"), "video", ""))));
    }

    private Map<String, Object> work(Map<String, String> w, String[] keys) {
        User gr = user(w.get("uid"));
        Map<String, Object> all = new HashMap<>(w);
        all.put("juzu", jname(gr));
        all.put("jname", jname(gr));
        all.put("headimg", g(gr.p, "headimg"));
        all.put("label", Arrays.stream(g(w, "label").split("\\s+")).filter(s -> !s.isEmpty()).collect(Collectors.toList()));
        Map<String, Object> o = m();
        for (String k : keys) o.put(k, all.getOrDefault(k, ""));
        return o;
    }

    /** An application (artist to recruitment) or an invitation (group to artist); state "1" waiting. */
    private Object offer(Map<String, String> w, User artist, String kind, String title, String text) {
        if (first(applies, a -> a.get("rid").equals(w.get("id")) && a.get("uid").equals(artist.id) && a.get("kind").equals(kind)) != null)
            throw new Fail(400, kind.equals("apply") ? "已经申请过了" : "已经邀请过了");
        Map<String, String> a = row("rid", w.get("id"), "uid", artist.id, "gid", w.get("uid"), "kind", kind, "type", "1");
        applies.add(a);
        notices.add(row("to", kind.equals("apply") ? w.get("uid") : artist.id, "title", title, "content", text.replace("%s", w.get("title"))));
        return a.get("id");
    }

    /** Applications/invitations where the caller is the artist ("uid") or the group ("gid"); rows show the other side. */
    private Map<String, Object> applyList(Req r, String kind, String side) {
        String me = r.need().id;
        return m("list", page(r, rows(applies, a -> a.get("kind").equals(kind) && a.get(side).equals(me)).stream().map(a -> {
            Map<String, String> w = recruit(a.get("rid"));
            User other = user(a.get(side.equals("uid") ? "gid" : "uid"));
            return m("id", a.get("id"), "uid", other.id, "nickname", side.equals("uid") ? jname(other) : nick(other),
                    "headimg", g(other.p, "headimg"), "r_title", g(w, "title"), "r_starttime", g(w, "starttime"),
                    "r_endtime", g(w, "endtime"), "time", a.get("time"), "r_place", g(w, "place"), "r_number", g(w, "number"),
                    "r_sex", g(w, "sex"), "type", a.get("type"), "mes", g(w, "content"), "r_label", work(w, HOME_WORK).get("label"));
        })));
    }

    /** Recruit/ysearch filters: age group (1 少年 .. 4 老年), sex (不限 = any), labels (any of them), content, type id. */
    private boolean matches(User u, Req r) {
        int age = age(g(u.p, "birthday"));
        int group = age < 0 ? 0 : age < 18 ? 1 : age < 36 ? 2 : age < 60 ? 3 : 4;
        String tags = " " + g(u.p, "label") + " " + g(u.art, "aihao") + " ";
        return (r.s("age").isEmpty() || r.s("age").equals(String.valueOf(group)))
                && (r.s("sex").isEmpty() || r.s("sex").equals("不限") || r.s("sex").equals(g(u.p, "sex")))
                && (r.s("label").trim().isEmpty() || Arrays.stream(r.s("label").trim().split("\\s+")).anyMatch(l -> tags.contains(" " + l + " ")))
                && (r.s("content").isEmpty() || nick(u).contains(r.s("content")) || g(u.p, "qianming").contains(r.s("content")))
                && (r.s("type").isEmpty() || r.s("type").equals(g(u.art, "type")));
    }

    /** Recruit/WorkSearch filters: sex (不限 on either side = any), labels (any of them), content in title, place, text or group name. */
    private boolean matchesWork(Map<String, String> w, Req r) {
        String tags = " " + g(w, "label") + " ", c = r.s("content").trim();
        return (r.s("sex").isEmpty() || r.s("sex").equals("不限") || r.s("sex").equals(g(w, "sex")) || g(w, "sex").equals("不限"))
                && (r.s("label").trim().isEmpty() || Arrays.stream(r.s("label").trim().split("\\s+")).anyMatch(l -> tags.contains(" " + l + " ")))
                && (c.isEmpty() || Arrays.asList(g(w, "title"), g(w, "place"), g(w, "content"), jname(user(w.get("uid")))).stream().anyMatch(x -> x.contains(c)));
    }

    interface RowView {
        Map<String, Object> of(User from, Map<String, String> row);
    }

    /** Message lists: rows of the given kind aimed at the caller, newest first, shown through their author. */
    private Map<String, Object> mine(Req r, List<Map<String, String>> l, RowView view) {
        String me = r.need().id;
        return m("list", page(r, rows(l, x -> x.get("to").equals(me)).stream().map(x -> view.of(user(x.get("uid")), x))));
    }
}
