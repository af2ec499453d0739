// Stand-in for the app's property-management server (the real server is not part of this repository).
// A small working server on the JDK's HTTP server with Gson: state in memory, seeded from one data
// file (stubs/server/seed.json); one endpoint for every constant in the app's Urls class.
package propertyserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every API answer is HTTP 200 with {"code","success","msg","data"}; code 400 for bad input, 401 for a
 * missing or unknown token. The dictionary, the about page and /files need no token.
 * Picture URLs in the data file may be written as "/files/NAME": they are answered as absolute URLs
 * on the address the request came to, and served from the "files" folder beside the data file.
 */
public class PropertyServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String TOKEN_EXPIRED = "登录已过期，请重新登录";

    private final HttpServer server;
    private Path dataFile;
    private JsonObject data;
    private final Map<String, String> tokens = new HashMap<>(); // token -> user id
    private final Map<String, byte[]> uploads = new HashMap<>(); // file name -> bytes
    private final Map<String, String> codes = new HashMap<>(); // mobile -> last verification code sent
    private final Random random = new Random();
    private int nextId;

    private PropertyServer(HttpServer server, Path dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    public static PropertyServer start(int port, Path dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final PropertyServer ps = new PropertyServer(http, dataFile);
            ps.load(dataFile);
            http.createContext("/", ps::handle);
            http.start();
            return ps;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(System.getProperty("port", "8080"));
        Path file = Paths.get(System.getProperty("data", "stubs/server/seed.json"));
        PropertyServer ps = start(port, file);
        System.out.println("PropertyServer listening on http://127.0.0.1:" + ps.port() + " (data " + file + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Reloads the data file the server was started with, dropping all changes and uploads. */
    public void reset() {
        load(dataFile);
    }

    /** Replaces the whole state with the content of another data file. */
    public synchronized void load(Path file) {
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            data = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        uploads.clear();
        codes.clear();
        nextId = 1;
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- request handling

    /** A request's parameters (query, form or multipart fields) and uploaded files. */
    private static class Req {
        Map<String, String> params = new HashMap<>();
        List<String> fileNames = new ArrayList<>();
        List<byte[]> fileBytes = new ArrayList<>();

        String get(String name) {
            return params.get(name);
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new BadInput("缺少参数 " + name);
            }
            return v;
        }
    }

    private static class BadInput extends RuntimeException {
        BadInput(String msg) {
            super(msg);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.equals("/about")) {
                sendBytes(ex, 200, "text/html; charset=utf-8", aboutPage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = readRequest(ex);
            String base = "http://" + host(ex);
            JsonObject answer;
            try {
                answer = route(path, req, userOf(ex), base);
            } catch (BadInput e) {
                answer = envelope(400, e.getMessage(), null);
            } catch (NumberFormatException e) {
                answer = envelope(400, "参数格式不正确", null);
            }
            if (answer == null) {
                sendBytes(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            sendBytes(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(absoluteUrls(answer, base)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendBytes(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers one API call; null for an unknown path. user is null when the token is missing or bad. */
    private JsonObject route(String path, Req req, JsonObject user, String base) {
        if (path.equals("/api/login")) {
            return login(req);
        }
        if (path.equals("/api/dict")) {
            return envelope(200, "查询成功", data.get("dict"));
        }
        if (path.equals("/api/password/code")) {
            return sendCode(req);
        }
        if (path.equals("/api/password/reset")) {
            return resetPassword(req);
        }
        if (!path.startsWith("/api/")) {
            return null;
        }
        if (user == null) {
            return envelope(401, TOKEN_EXPIRED, null);
        }
        switch (path) {
            case "/api/user/info":
                return ok(publicUser(user));
            case "/api/user/nickname":
                return setNickname(req, user);
            case "/api/property/info":
                return ok(data.get("property"));
            case "/api/contacts":
                return ok(sorted(array("contacts"), "firstEnName", false, "name"));
            case "/api/messages":
                return ok(sorted(array("messages"), "createDate", true, null));
            case "/api/notices":
                return ok(sorted(array("notices"), "createDate", true, null));
            case "/api/upload":
                return upload(req, base);
            case "/api/work-order/list":
                return workOrderList(req);
            case "/api/work-order/detail":
                return workOrderDetail(req);
            case "/api/work-order/accept":
                return workOrderAccept(req);
            case "/api/work-order/submit":
                return workOrderSubmit(req);
            case "/api/repair/list":
                return repairList(req);
            case "/api/repair/urge":
                return repairUrge(req, user);
            case "/api/upkeep/list":
                return upkeepList(req);
            case "/api/upkeep/submit":
                return upkeepSubmit(req);
            case "/api/cleaning/routes":
                return routeList("cleaningRoutes", req);
            case "/api/cleaning/start":
                return routeStart("cleaningRoutes", req.need("cleaningId"));
            case "/api/cleaning/point-report":
                return pointReport("cleaningRoutes", req, req.need("cleaningReportId"), req.need("cleaningPointId"));
            case "/api/cleaning/finish":
                return routeFinish("cleaningRoutes", req.need("cleaningReportId"));
            case "/api/inspection/routes":
                return routeList("inspectionRoutes", req);
            case "/api/inspection/start":
                return routeStart("inspectionRoutes", req.need("inspectionId"));
            case "/api/inspection/point-report":
                return pointReport("inspectionRoutes", req, req.need("inspectionReportId"), req.need("inspectionPointId"));
            case "/api/inspection/finish":
                return routeFinish("inspectionRoutes", req.need("inspectionReportId"));
            case "/api/check/rule":
                return checkRule(req);
            case "/api/check/sign":
                return checkSign(req);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject login(Req req) {
        JsonObject u = userByMobile(req.get("username"));
        if (u != null && str(u, "password").equals(req.get("password"))) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, str(u, "id"));
            return envelope(200, "登录成功", new JsonPrimitive(token));
        }
        return envelope(400, "用户名或密码错误", null);
    }

    /** The SMS gateway is not rebuilt: the code is printed on the console, where a text message would go. */
    private JsonObject sendCode(Req req) {
        String mobile = req.need("mobile");
        if (userByMobile(mobile) == null) {
            throw new BadInput("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("验证码 " + mobile + ": " + code);
        return envelope(200, "验证码已发送", null);
    }

    private JsonObject resetPassword(Req req) {
        String mobile = req.need("mobile");
        JsonObject user = userByMobile(mobile);
        if (user == null || !req.need("code").equals(codes.get(mobile))) {
            throw new BadInput("验证码错误");
        }
        user.addProperty("password", req.need("password"));
        codes.remove(mobile);
        return envelope(200, "密码修改成功", null);
    }

    /** The user's new name; the contacts entry with the same mobile shows it too. */
    private JsonObject setNickname(Req req, JsonObject user) {
        String name = req.need("name");
        user.addProperty("name", name);
        for (JsonElement e : array("contacts")) {
            if (str(e.getAsJsonObject(), "mobile").equals(str(user, "mobile"))) {
                e.getAsJsonObject().addProperty("name", name);
            }
        }
        return envelope(200, "修改成功", null);
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement e : array("users")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject publicUser(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "name", "mobile", "gender", "avatar"}) {
            u.add(key, user.get(key));
        }
        return u;
    }

    private JsonObject upload(Req req, String base) {
        if (req.fileBytes.isEmpty()) {
            throw new BadInput("没有上传文件");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < req.fileBytes.size(); i++) {
            String original = req.fileNames.get(i);
            int dot = original.lastIndexOf('.');
            String ext = dot >= 0 ? original.substring(dot).toLowerCase() : "";
            String name = UUID.randomUUID().toString().replace("-", "") + ext;
            uploads.put(name, req.fileBytes.get(i));
            JsonObject item = new JsonObject();
            item.addProperty("url", base + "/files/" + name);
            list.add(item);
        }
        return envelope(200, "上传成功", list);
    }

    private JsonObject workOrderList(Req req) {
        String userId = req.get("userId");
        String status = req.get("status");
        JsonArray list = new JsonArray();
        for (JsonElement e : array("workOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o.getAsJsonObject("assignedUser"), "id").equals(userId)) {
                continue;
            }
            if (status == null || status.equals("all") || status.equals(str(o, "status"))) {
                list.add(o);
            }
        }
        return ok(sorted(list, "assignedDate", true, null));
    }

    private JsonObject workOrderDetail(Req req) {
        String id = req.need("workOrderId");
        JsonObject o = find("workOrders", id);
        if (o == null) {
            o = find("repairOrders", id);
        }
        if (o == null) {
            throw new BadInput("工单不存在");
        }
        return ok(o);
    }

    private JsonObject workOrderAccept(Req req) {
        JsonObject o = needWorkOrder(req.need("workOrderId"));
        if (!"10".equals(str(o, "status"))) {
            throw new BadInput("该工单不是待受理状态");
        }
        o.addProperty("status", "11");
        return envelope(200, "接单成功", null);
    }

    private JsonObject workOrderSubmit(Req req) {
        JsonObject o = needWorkOrder(req.need("workOrderId"));
        if (!"11".equals(str(o, "status"))) {
            throw new BadInput("该工单不是已受理状态");
        }
        o.addProperty("status", "2");
        o.add("afterPictureList", splitPictures(req.get("afterPictures")));
        return envelope(200, "提交成功", null);
    }

    private JsonObject needWorkOrder(String id) {
        JsonObject o = find("workOrders", id);
        if (o == null) {
            throw new BadInput("工单不存在");
        }
        return o;
    }

    /** status=0 (pending) lists every order not yet completed: 0 and 1 (in progress). */
    private JsonObject repairList(Req req) {
        String type = req.get("type");
        String status = req.get("status");
        String startDate = req.get("startDate");
        String endDate = req.get("endDate");
        JsonArray list = new JsonArray();
        for (JsonElement e : array("repairOrders")) {
            JsonObject o = e.getAsJsonObject();
            String date = str(o, "updateDate");
            if (type != null && !type.equals("all") && !type.equals(str(o, "type"))) {
                continue;
            }
            if (status != null && !status.isEmpty() && !status.equals(str(o, "status"))
                    && !("0".equals(status) && "1".equals(str(o, "status")))) {
                continue;
            }
            if (startDate != null && !startDate.isEmpty() && date.compareTo(startDate) < 0) {
                continue;
            }
            if (endDate != null && !endDate.isEmpty() && date.compareTo(endDate) > 0) {
                continue;
            }
            list.add(o);
        }
        return envelope(200, "查询成功", sorted(list, "updateDate", true, null));
    }

    private JsonObject repairUrge(Req req, JsonObject user) {
        JsonObject o = find("repairOrders", req.need("workOrderId"));
        if (o == null) {
            throw new BadInput("工单不存在");
        }
        if (!o.has("urges")) {
            o.add("urges", new JsonArray());
        }
        JsonObject urge = new JsonObject();
        urge.addProperty("userId", str(user, "id"));
        urge.addProperty("date", now());
        o.getAsJsonArray("urges").add(urge);
        return envelope(200, "催单成功", null);
    }

    private JsonObject upkeepList(Req req) {
        String targetDate = req.get("targetDate");
        JsonArray list = new JsonArray();
        for (JsonElement e : array("upkeepTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (targetDate == null || targetDate.isEmpty() || str(t, "targetDate").startsWith(targetDate)) {
                list.add(t);
            }
        }
        return ok(list);
    }

    private JsonObject upkeepSubmit(Req req) {
        JsonObject t = find("upkeepTasks", req.need("maintainTaskId"));
        if (t == null) {
            throw new BadInput("保养任务不存在");
        }
        t.addProperty("status", "2");
        t.addProperty("result", req.need("status"));
        t.addProperty("description", req.get("description") == null ? "" : req.get("description"));
        t.add("pictureList", splitPictures(req.get("pictures")));
        t.addProperty("finishDate", now());
        return envelope(200, "提交成功", null);
    }

    /** Routes are daily rounds: targetDate is read but every route is listed. */
    private JsonObject routeList(String routes, Req req) {
        req.get("targetDate");
        return ok(array(routes));
    }

    private JsonObject routeStart(String routes, String routeId) {
        JsonObject route = find(routes, routeId);
        if (route == null) {
            throw new BadInput("路线不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", "report-" + (nextId++));
        report.addProperty("status", "1");
        report.addProperty("startDate", now());
        route.add("report", report);
        for (JsonElement p : route.getAsJsonArray("workPointList")) {
            p.getAsJsonObject().remove("report");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", str(report, "id"));
        return envelope(200, "开始成功", answer);
    }

    private JsonObject pointReport(String routes, Req req, String reportId, String pointId) {
        JsonObject route = routeOfReport(routes, reportId);
        JsonObject point = null;
        for (JsonElement p : route.getAsJsonArray("workPointList")) {
            if (pointId.equals(str(p.getAsJsonObject(), "id"))) {
                point = p.getAsJsonObject();
            }
        }
        if (point == null) {
            throw new BadInput("点位不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty("status", req.need("status"));
        report.addProperty("description", req.get("description") == null ? "" : req.get("description"));
        report.add("pictureList", splitPictures(req.get("pictures")));
        report.addProperty("audioUrl", req.get("audioUrl") == null ? "" : req.get("audioUrl"));
        report.addProperty("reportDate", now());
        point.add("report", report);
        return envelope(200, "上报成功", null);
    }

    private JsonObject routeFinish(String routes, String reportId) {
        JsonObject report = routeOfReport(routes, reportId).getAsJsonObject("report");
        report.addProperty("status", "2");
        report.addProperty("endDate", now());
        return envelope(200, "已完成", null);
    }

    private JsonObject routeOfReport(String routes, String reportId) {
        for (JsonElement e : array(routes)) {
            JsonObject route = e.getAsJsonObject();
            JsonElement report = route.get("report");
            if (report != null && report.isJsonObject() && reportId.equals(str(report.getAsJsonObject(), "id"))) {
                return route;
            }
        }
        throw new BadInput("上报记录不存在");
    }

    private JsonObject checkRule(Req req) {
        req.get("user");
        JsonObject rule = new JsonObject();
        rule.add("data", array("checkRules"));
        return ok(rule);
    }

    private JsonObject checkSign(Req req) {
        JsonObject record = new JsonObject();
        record.addProperty("id", "check-" + (nextId++));
        record.addProperty("user", req.need("user"));
        record.addProperty("phase", Integer.parseInt(req.need("phase")));
        record.addProperty("type", Integer.parseInt(req.need("type")));
        record.addProperty("map", req.get("map") == null ? "" : req.get("map"));
        record.addProperty("checkDate", req.need("checkDate"));
        if (!data.has("checkRecords")) {
            data.add("checkRecords", new JsonArray());
        }
        data.getAsJsonArray("checkRecords").add(record);
        return envelope(200, "打卡成功", record);
    }

    private String aboutPage() {
        String name = str(data.getAsJsonObject("property"), "name");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>关于我们</title></head><body>"
                + "<h2>" + name + "</h2>"
                + "<p>物业员工移动办公：工单处理、通知公告、考勤打卡、物业维修与保养、巡检与保洁。</p>"
                + "<p>如有问题请联系物业服务中心。</p></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject userOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        String userId = tokens.get(auth.substring("Bearer ".length()).trim());
        return userId == null ? null : find("users", userId);
    }

    private static JsonObject envelope(int code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", code == 200);
        o.addProperty("msg", msg);
        o.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return o;
    }

    private static JsonObject ok(JsonElement payload) {
        return envelope(200, "查询成功", payload);
    }

    private JsonArray array(String name) {
        JsonArray a = data.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    private JsonObject find(String arrayName, String id) {
        for (JsonElement e : array(arrayName)) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A string member, "" when missing or null. */
    private static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of the array sorted by a string member (then by a second one, ascending). */
    private static JsonArray sorted(JsonArray in, final String key, boolean descending, final String then) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : in) {
            list.add(e.getAsJsonObject());
        }
        Comparator<JsonObject> cmp = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(a, key).compareTo(str(b, key));
            }
        };
        if (descending) {
            cmp = Collections.reverseOrder(cmp);
        }
        if (then != null) {
            final Comparator<JsonObject> first = cmp;
            cmp = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int c = first.compare(a, b);
                    return c != 0 ? c : str(a, then).compareTo(str(b, then));
                }
            };
        }
        Collections.sort(list, cmp);
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    /** "u1,u2," -> ["u1","u2"]; null or "" -> []. */
    private static JsonArray splitPictures(String joined) {
        JsonArray list = new JsonArray();
        if (joined != null) {
            for (String s : joined.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
    }

    /** A copy of the answer in which every string starting with "/files/" is made absolute. */
    private static JsonElement absoluteUrls(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                out.add(m.getKey(), absoluteUrls(m.getValue(), base));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(absoluteUrls(x, base));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("..")) {
            bytes = uploads.get(name);
            Path onDisk = dataFile.toAbsolutePath().getParent().resolve("files").resolve(name);
            if (bytes == null && Files.isRegularFile(onDisk)) {
                bytes = Files.readAllBytes(onDisk);
            }
        }
        if (bytes == null) {
            sendBytes(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        sendBytes(ex, 200, type, bytes);
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---------------------------------------------------------------- parameters

    private static Req readRequest(HttpExchange ex) throws IOException {
        Req req = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), req);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2);
            Matcher name = PART_NAME.matcher(headers);
            Matcher file = PART_FILE.matcher(headers);
            if (file.find()) {
                req.fileNames.add(file.group(1));
                req.fileBytes.add(content);
            } else if (name.find()) {
                req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
