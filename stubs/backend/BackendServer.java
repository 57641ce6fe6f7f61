/*
 * Stand-in for the app's backend server, which can't be had: a small working HTTP server on loopback
 * that implements every call of app.repository.ApiService (and the picture upload of app.utils.ImageUtil
 * and the splash switch) from the plain data file beside it (stubs/backend/data.json). Users, codes,
 * collections, results, uploads and feedback are kept in memory while it runs.
 * Run alone: java -cp <classes + gson> backend.BackendServer [port] [data file]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final int pageSize;
    private final JsonArray users;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, List<Integer>> collections = new HashMap<>();
    private final JsonArray results = new JsonArray();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private BackendServer(int port, File dataFile) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        pageSize = data.get("pageSize").getAsInt();
        users = data.getAsJsonArray("users");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8800,
                new File(args.length > 1 ? args[1] : "stubs/backend/data.json"));
        System.out.println("backend stand-in on " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code sent to a phone, as the SMS would carry it. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("file/") && ex.getRequestMethod().equals("GET")) {
                byte[] file = files.get(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/*");
            } else if (path.equals("file/upload")) {
                reply(ex, ok(upload(ex.getRequestHeaders().getFirst("Content-Type"), body)));
            } else if (path.startsWith("appactivities/")) {
                reply(ex, appActivity(query(ex.getRequestURI().getRawQuery())));
            } else {
                JsonObject req = body.length == 0 ? new JsonObject() : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                reply(ex, ok(call(path, req)));
            }
        } catch (Failure f) {
            JsonObject out = new JsonObject();
            out.addProperty("status", 500);
            out.addProperty("message", f.getMessage());
            out.add("datas", JsonNull.INSTANCE);
            reply(ex, out);
        } catch (RuntimeException e) {
            send(ex, 404, ("no such call: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private JsonElement call(String path, JsonObject req) {
        switch (path) {
            case "news/getHomeData": return homeData();
            case "news/getHomeRecommendNews": return page(news(n -> n.get("recommend").getAsBoolean()), req);
            case "news/getNewsByClass": return page(news(n -> n.get("classId").getAsInt() == num(req, "parentId")), req);
            case "news/searchData": return page(news(n -> str(n, "title").contains(str(req, "key")) || str(n, "content").contains(str(req, "key"))), req);
            case "news/collectionNews": return collect(num(req, "userId"), num(req, "newsId"));
            case "news/getMyCollects": return page(collected(num(req, "userId")), req);
            case "video/getVideoRecommend": return videoRecommend(num(req, "videoId"));
            case "video/getVideoList": return page(withUrls(data.getAsJsonArray("videos"), "videoCoverUrl", "videoPlayUrl"), req);
            case "user/login": return login(str(req, "userName"), str(req, "pwd"));
            case "user/sendCode": return sendCode(str(req, "phone"), req.get("register").getAsBoolean());
            case "user/register": return register(req);
            case "user/resetPwd": return resetPwd(req);
            case "user/updateUser": return updateUser(req);
            case "user/delUser": return delUser(num(req, "id"));
            case "equipment/getEquipmentInfo": return page(news(n -> n.get("equipmentId").getAsInt() == num(req, "eqId")), req);
            case "equipment/getEquipment": return page(withUrls(data.getAsJsonArray("equipment"), "imageUrl"), req);
            case "gallery/getGalley": return page(galleries(), req);
            case "gallery/getGalleyDetail": return galleyDetail(num(req, "galleyId"));
            case "result/getMyResult": return page(myResults(num(req, "userId")), req);
            case "result/createResult": return createResult(req);
            case "feedback/feedBack": return feedBack(req);
            default: throw new IllegalArgumentException(path);
        }
    }

    // ---- news, videos, galleries

    private JsonElement homeData() {
        JsonObject out = new JsonObject();
        out.add("banner", news(n -> n.get("banner").getAsBoolean()));
        out.add("iconsInfo", withUrls(data.getAsJsonArray("classes"), "images"));
        out.add("videos", first(withUrls(data.getAsJsonArray("videos"), "videoCoverUrl", "videoPlayUrl"), 6));
        out.add("gallery", first(galleries(), 6));
        return out;
    }

    private JsonArray news(Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : withUrls(data.getAsJsonArray("news"), "imageUrl")) {
            if (filter.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    private JsonObject newsById(int id) {
        for (JsonElement e : news(n -> n.get("id").getAsInt() == id)) return e.getAsJsonObject();
        throw new Failure("资讯不存在");
    }

    private JsonElement collect(int userId, int newsId) {
        user(userId);
        newsById(newsId);
        List<Integer> ids = collections.computeIfAbsent(userId, k -> new ArrayList<>());
        if (ids.contains(newsId)) return new JsonPrimitive("已收藏过了");
        ids.add(newsId);
        return new JsonPrimitive("收藏成功");
    }

    private JsonArray collected(int userId) {
        JsonArray out = new JsonArray();
        for (int id : collections.getOrDefault(userId, new ArrayList<>())) out.add(newsById(id));
        return out;
    }

    private JsonElement videoRecommend(int videoId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : withUrls(data.getAsJsonArray("videos"), "videoCoverUrl", "videoPlayUrl")) {
            if (e.getAsJsonObject().get("id").getAsInt() != videoId && out.size() < 4) out.add(e);
        }
        return out;
    }

    private JsonArray galleries() {
        JsonArray out = new JsonArray();
        for (JsonElement e : withUrls(data.getAsJsonArray("galleries"), "coverUrl")) {
            JsonObject g = e.getAsJsonObject();
            g.remove("pictures");
            out.add(g);
        }
        return out;
    }

    private JsonElement galleyDetail(int galleyId) {
        for (JsonElement e : data.getAsJsonArray("galleries")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsInt() != galleyId) continue;
            JsonArray out = withUrls(g.getAsJsonArray("pictures"), "imageUrl");
            for (JsonElement p : out) p.getAsJsonObject().addProperty("gralleryId", galleyId);
            return out;
        }
        throw new Failure("图集不存在");
    }

    // ---- users

    private JsonObject user(int id) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Failure("用户不存在");
    }

    private JsonObject userByName(String userName) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "userName").equals(userName)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonElement login(String userName, String pwd) {
        JsonObject user = userByName(userName);
        if (user == null || !str(user, "pwd").equals(pwd)) throw new Failure("账号或密码错误");
        return userOut(user);
    }

    /** The user as answered: its head picture at an address the app can load, as other pictures. */
    private JsonObject userOut(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.addProperty("headPic", absolute(str(user, "headPic")));
        return out;
    }

    private JsonElement sendCode(String phone, boolean register) {
        if (register && userByName(phone) != null) throw new Failure("该手机号已注册");
        if (!register && userByName(phone) == null) throw new Failure("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("backend stand-in: code for " + phone + " is " + code);
        return new JsonPrimitive("验证码已发送");
    }

    private void checkCode(String phone, String code) {
        if (!code.equals(codes.get(phone))) throw new Failure("验证码错误");
        codes.remove(phone);
    }

    private JsonElement register(JsonObject req) {
        String phone = str(req, "userName");
        checkCode(phone, str(req, "code"));
        if (userByName(phone) != null) throw new Failure("该手机号已注册");
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("userName", phone);
        user.addProperty("pwd", str(req, "pwd"));
        user.addProperty("nickName", str(req, "nickName"));
        user.addProperty("headPic", "");
        user.add("userSign", JsonNull.INSTANCE);
        user.addProperty("type", str(req, "type"));
        user.addProperty("createTime", LocalDate.now().toString());
        users.add(user);
        return new JsonPrimitive("注册成功");
    }

    private JsonElement resetPwd(JsonObject req) {
        JsonObject user = userByName(str(req, "userName"));
        if (user == null) throw new Failure("该手机号未注册");
        checkCode(str(req, "userName"), str(req, "code"));
        user.addProperty("pwd", str(req, "pwd"));
        return new JsonPrimitive("密码重置成功");
    }

    private JsonElement updateUser(JsonObject req) {
        JsonObject user = user(num(req, "id"));
        for (String key : new String[]{"nickName", "userSign", "headPic"}) {
            if (req.has(key)) user.add(key, req.get(key));
        }
        return userOut(user);
    }

    private JsonElement delUser(int id) {
        users.remove(user(id));
        collections.remove(id);
        return new JsonPrimitive("账号已注销");
    }

    // ---- results, feedback, uploads

    private JsonArray myResults(int userId) {
        JsonObject user = user(userId);
        JsonArray out = new JsonArray();
        for (int i = results.size() - 1; i >= 0; i--) {
            JsonObject r = results.get(i).getAsJsonObject();
            if (r.get("userId").getAsInt() != userId) continue;
            JsonObject row = new JsonObject();
            row.add("id", r.get("id"));
            row.add("createTime", r.get("createTime"));
            row.add("jrNews", r.has("newsId") ? newsById(r.get("newsId").getAsInt()) : JsonNull.INSTANCE);
            row.addProperty("headPic", absolute(str(user, "headPic")));
            StringBuilder images = new StringBuilder();
            for (String p : str(r, "images").split("\\|")) {
                if (!p.isEmpty()) images.append(images.length() > 0 ? "|" : "").append(absolute(p));
            }
            row.addProperty("images", images.toString());
            row.add("desInfo", r.get("desInfo"));
            out.add(row);
        }
        return out;
    }

    private JsonElement createResult(JsonObject req) {
        user(num(req, "userId"));
        for (String p : str(req, "images").split("\\|")) {
            if (!p.isEmpty() && !files.containsKey(p)) throw new Failure("图片不存在: " + p);
        }
        JsonObject r = req.deepCopy();
        r.addProperty("id", nextId++);
        r.addProperty("createTime", LocalDate.now().toString());
        results.add(r);
        return new JsonPrimitive("发布成功");
    }

    private JsonElement feedBack(JsonObject req) {
        user(num(req, "userId"));
        feedback.add(req);
        return new JsonPrimitive("反馈成功,感谢您的建议");
    }

    /** Keeps the file part of a multipart/form-data body; returns its server path. */
    private JsonElement upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) throw new Failure("上传失败");
        String path = "file/upload" + (nextId++) + ".jpg";
        files.put(path, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return new JsonPrimitive(path);
    }

    private JsonObject appActivity(Map<String, String> query) {
        String name = new String(Base64.getDecoder().decode(query.get("name")), StandardCharsets.UTF_8);
        JsonObject found = data.getAsJsonObject("switches").getAsJsonObject(name);
        JsonObject out = new JsonObject();
        out.addProperty("openFlag", found != null && found.get("openFlag").getAsBoolean());
        out.addProperty("url", found == null ? "" : str(found, "url"));
        return out;
    }

    // ---- helpers

    private JsonArray page(JsonArray all, JsonObject req) {
        int from = (num(req, "pageIndex") - 1) * pageSize;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + pageSize; i++) out.add(all.get(i));
        return out;
    }

    private static JsonArray first(JsonArray all, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size() && i < n; i++) out.add(all.get(i));
        return out;
    }

    /** A deep copy whose named fields hold absolute addresses on this server. */
    private JsonArray withUrls(JsonArray rows, String... fields) {
        JsonArray out = rows.deepCopy();
        for (JsonElement e : out) {
            for (String f : fields) e.getAsJsonObject().addProperty(f, absolute(str(e.getAsJsonObject(), f)));
        }
        return out;
    }

    private String absolute(String path) {
        if (path.isEmpty() || path.startsWith("http")) return path;
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        if (!o.has(key)) throw new Failure("缺少参数: " + key);
        return o.get(key).getAsInt();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JsonObject ok(JsonElement datas) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "success");
        out.add("datas", datas);
        return out;
    }

    private static void reply(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A failed check: answered with a non-200 status and the message the app shows. */
    private static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }
}
