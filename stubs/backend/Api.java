// Part of the backend replacement written for tests and local runs (see Backend.java): the request routing and every endpoint.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request to its call and builds the replies in the shapes the app's code reads
 * (shared/API.md). Success is respCode 200, except order/query and order/payment (result 0) and
 * the old jeecg interface (respCode 0); every refusal carries a message and "data":[].
 */
final class Api {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long CODE_TTL = 10 * 60 * 1000L;

    private static final String[] INFO_KEYS = {"SSJG", "SHBXDJZBM", "DWMC", "GMSFHM", "XM", "XB", "MZ", "JG", "WHCD",
            "CSRQ", "HYZK", "GRJSDJ", "ZYJSZW", "GRSF", "HKXZ", "YGXZ", "CJGZRQ", "ZGLB", "GWYLB", "RYLB", "XZZW", "YLCB",
            "YLSJS", "TYJRLB", "SHIYECB", "SHIYESJS", "LDMFJB", "YJLXRXM", "YJLXRDH", "JZDYZBM", "HKSZD", "JZDDZ"};
    private static final String[] ACCOUNT_KEYS = {"BNDWHR", "BNGRJN", "BNHRLX", "LJDWHR", "LJGRJN", "LJHRLX", "LJJNLX",
            "DWHRYE", "GRJNYE", "GRZHZE"};
    private static final String[] HISTORY_ENDOWMENT = {"DWMC", "KSNY", "ZZNY", "YS", "JFJS", "GRJFJE", "HRZHJE", "HRTCJE", "BZ"};
    private static final String[] HISTORY = {"DWMC", "KSNY", "ZZNY", "YS", "XZLX", "JFJS", "GRJFJE", "HRZHJE", "HRTCJE", "BZ"};
    private static final String[] ARREARS = {"DWMC", "JFNY", "SHNY", "YJLX", "JFJS", "GRJFJE", "HRZHJE", "HRTCJE",
            "GRJFLX", "HRZHLX", "HRTCLX", "ZNJ"};
    private static final String[] MED_BILLS = {"RYRQ", "CYRQ", "JSRQ", "JZLB", "JSYWH", "YYBH", "JBYLTCZF", "ZFEIZE", "YLFYZE"};
    private static final String[] BENEFITS = {"SHNY", "DYLX", "DYJE", "DYFFFS", "DWMC", "SHBXDJZBM"};
    private static final String[] SUPPORT_POINT = {"XM", "GMSFHM", "YYMC", "JBRQ", "KSND", "KSNY", "ZZND", "ZZNY"};
    private static final Map<String, String[]> FN_KEYS = new HashMap<>();
    private static final Map<String, String> XZLX = new HashMap<>();

    static {
        FN_KEYS.put("CX003", HISTORY_ENDOWMENT);
        for (String fn : new String[]{"CX004", "CX005", "CX006", "CX007"}) {
            FN_KEYS.put(fn, HISTORY);
        }
        for (String fn : new String[]{"CX008", "CX009", "CX010", "CX011", "CX012"}) {
            FN_KEYS.put(fn, ARREARS);
        }
        FN_KEYS.put("CX013", MED_BILLS);
        FN_KEYS.put("CX014", BENEFITS);
        FN_KEYS.put("CX017", SUPPORT_POINT);
        XZLX.put("CX004", "医疗保险");
        XZLX.put("CX005", "工伤保险");
        XZLX.put("CX006", "失业保险");
        XZLX.put("CX007", "生育保险");
    }

    /** A refused call: its code and message go into the reply's envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Data data;
    private final Rsa rsa;
    private final String fallbackBase;

    Api(Data data, Rsa rsa, String fallbackBase) {
        this.data = data;
        this.rsa = rsa;
        this.fallbackBase = fallbackBase;
    }

    String verifyCode(String phone) {
        synchronized (data) {
            Data.Code c = data.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    Backend.Response handle(Backend.Request req) {
        String path = req.path.replaceAll("/{2,}", "/");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        String host = req.header("host");
        String base = host.isEmpty() ? fallbackBase : "http://" + host + "/";
        synchronized (data) {
            if (path.equals("jeecg/appInterfaceCtrl.do")) {
                return jeecg(req);
            }
            if (req.method.equals("GET") || req.method.equals("HEAD")) {
                return get(path, req, base);
            }
            if (!req.method.equals("POST")) {
                return Backend.Response.json(405, fail(405, "不支持的请求方法"));
            }
            return post(path, req, base);
        }
    }

    // ---------------------------------------------------------------- request parsing

    private static JsonObject parseData(String body) {
        String rest = null;
        if (body.startsWith("data=")) {
            rest = body.substring(5);
        } else {
            int i = body.indexOf("&data=");
            if (i >= 0) {
                rest = body.substring(i + 6);
            }
        }
        if (rest == null) {
            return new JsonObject();
        }
        JsonObject o = object(rest.trim());
        if (o == null) {
            o = object(percentDecode(rest).trim());
        }
        if (o == null) {
            throw new Fail(400, "请求数据格式错误");
        }
        String extend = s(o, "extend");
        if (o.has("extend") && o.get("extend").isJsonPrimitive() && extend.contains("%")) {
            try {
                o.addProperty("extend", URLDecoder.decode(extend, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw new Fail(400, "请求数据格式错误");
            }
        }
        return o;
    }

    private static JsonObject object(String text) {
        if (!text.startsWith("{")) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** %XX to bytes, read as UTF-8; '+' stays '+'. */
    static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
                out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
                i += 2;
            } else {
                out.write(in[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte b) {
        return Character.digit((char) b, 16);
    }

    private static Map<String, String> queryParams(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(percentDecode(pair.substring(0, eq)), percentDecode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                map.put(percentDecode(pair), "");
            }
        }
        return map;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- envelopes

    private static String envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respMsg", msg);
        o.add("data", data);
        return GSON.toJson(o);
    }

    private static String ok(JsonElement data) {
        return envelope(200, "成功", data);
    }

    private static String ok(JsonElement data, String msg) {
        return envelope(200, msg, data);
    }

    private static String fail(int code, String msg) {
        return envelope(code, msg, new JsonArray());
    }

    private static String result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        o.addProperty("message", msg);
        o.add("data", data);
        return GSON.toJson(o);
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    private static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }

    // ---------------------------------------------------------------- routing

    private Backend.Response post(String path, Backend.Request req, String base) {
        boolean push = path.equals("order/query") || path.equals("order/payment");
        try {
            JsonObject d = path.equals("user/update/photos") ? null : parseData(req.bodyText());
            String body;
            switch (path) {
                case "user/login": body = ok(login(d)); break;
                case "com/verifyCode": body = ok(issueCode(d), "验证码已发送"); break;
                case "user/register": body = ok(register(d), "注册成功"); break;
                case "user/resetpasv":
                case "user/restpasv": body = ok(resetPassword(d), "密码重置成功"); break;
                case "user/update/pasv": body = ok(updatePassword(d), "修改成功"); break;
                case "user/info": body = ok(updateProfile(d), "修改成功"); break;
                case "user/photos": body = ok(photo(d, base)); break;
                case "user/update/photos": body = ok(uploadPhoto(req, base), "上传成功"); break;
                case "app/index": body = ok(appIndex(base)); break;
                case "app/startup": body = ok(startup(d, base)); break;
                case "sbic/sbids": body = ok(sbids(d)); break;
                case "sbic/add/sbid": body = ok(addSbid(d), "绑定成功"); break;
                case "sbic/update/sbid": body = ok(updateSbid(d), "修改成功"); break;
                case "sbic/delete/sbid": body = ok(deleteSbid(d), "解绑成功"); break;
                case "sbic/info": body = ok(sbicInfo(d)); break;
                case "sbic/endowment": body = endowment(d); break;
                case "sbic/sbcx": body = ok(sbcx(d)); break;
                case "sbic/cards": body = ok(sbicCards(d)); break;
                case "sbjf/sbid": body = ok(sbjfSbid(d)); break;
                case "sbjf/freexnb": body = ok(freexnb(d)); break;
                case "sbjf/paymentxnb": body = ok(paymentxnb(d)); break;
                case "sbjf/freecx": body = ok(freecx(d)); break;
                case "sbjf/paymentcx": body = ok(paymentcx(d)); break;
                case "sbjf/freecxd": body = ok(freecxd(d)); break;
                case "Order/List": body = ok(orderList(d)); break;
                case "Order/Info": body = ok(orderInfo(d)); break;
                case "Order/Payment": body = ok(orderPayment(d)); break;
                case "pay/SDKPay": body = sdkPay(d); break;
                case "Cup/TokenList": body = ok(tokenList(d, base)); break;
                case "Cup/OpenToken": body = ok(openToken(d), "开通成功"); break;
                case "Cup/CloseToken": body = ok(closeToken(d), "解绑成功"); break;
                case "Cup/C2BApplyQrNo": body = ok(qrNo(d)); break;
                case "order/query": body = result(0, "成功", pushQuery(d)); break;
                case "order/payment": body = result(0, "成功", pushPayment(d)); break;
                default: return Backend.Response.json(404, fail(404, "接口不存在"));
            }
            return Backend.Response.json(200, body);
        } catch (Fail f) {
            return Backend.Response.json(200, push ? result(f.code, f.getMessage(), new JsonArray()) : fail(f.code, f.getMessage()));
        }
    }

    private Data.User user(JsonObject d) {
        String un = data.sessions.get(s(d, "token"));
        Data.User u = un == null ? null : data.users.get(un);
        if (u == null) {
            throw new Fail(401, "会话无效,请重新登录");
        }
        return u;
    }

    // ---------------------------------------------------------------- A. account

    private JsonArray login(JsonObject d) {
        Data.User u = data.users.get(s(d, "userName"));
        if (u == null || !u.pwdMd5.equalsIgnoreCase(s(d, "userPasv"))) {
            throw new Fail(400, "用户名或密码错误");
        }
        String token = data.token();
        data.sessions.put(token, u.userName);
        JsonObject ext = d.has("extend") && d.get("extend").isJsonObject() ? d.getAsJsonObject("extend") : new JsonObject();
        String deviceId = s(ext, "deviceId");
        if (!deviceId.isEmpty()) {
            data.devices.put(deviceId, obj("deviceType", s(ext, "deviceTp"), "appVersion", s(ext, "appVersion"),
                    "userName", u.userName, "lastSeen", Data.now("yyyy-MM-dd HH:mm:ss")));
        }
        JsonObject info = obj("token", token, "userName", u.userName, "realName", u.realName, "idNo", u.idNo);
        for (Map.Entry<String, String> e : u.profile.entrySet()) {
            info.addProperty(e.getKey(), e.getValue());
        }
        return one(info);
    }

    private JsonArray issueCode(JsonObject d) {
        String phone = s(d, "verifyCodeValue");
        String type = s(d, "verifyCodeType");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (!type.equals("REG") && !type.equals("UPW")) {
            throw new Fail(400, "验证码类型不正确");
        }
        Data.Code c = new Data.Code();
        c.code = data.digits(6);
        c.expires = System.currentTimeMillis() + CODE_TTL;
        data.codes.put(phone, c);
        return new JsonArray();
    }

    private void checkCode(String phone, String code) {
        Data.Code c = data.codes.get(phone);
        if (c == null || !c.code.equals(code) || c.expires < System.currentTimeMillis()) {
            throw new Fail(400, "验证码错误或已过期");
        }
    }

    private JsonArray register(JsonObject d) {
        String un = s(d, "userName");
        String pw = s(d, "userPasv");
        String idNo = s(d, "idNo").trim();
        if (!un.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (data.users.containsKey(un)) {
            throw new Fail(400, "该手机号已注册");
        }
        if (pw.isEmpty()) {
            throw new Fail(400, "密码不能为空");
        }
        if (!idNo.isEmpty() && !idNo.matches("\\d{17}[\\dXx]")) {
            throw new Fail(400, "身份证号格式不正确");
        }
        checkCode(un, s(d, "verifyCode"));
        data.codes.remove(un);
        data.users.put(un, data.newUser(un, pw.toLowerCase(), idNo.toUpperCase(), s(d, "realName").trim()));
        return new JsonArray();
    }

    private JsonArray resetPassword(JsonObject d) {
        String un = s(d, "userName");
        String pw = s(d, "userPasv");
        Data.User u = data.users.get(un);
        if (u == null) {
            throw new Fail(404, "该手机号未注册");
        }
        if (pw.isEmpty()) {
            throw new Fail(400, "密码不能为空");
        }
        checkCode(un, s(d, "verifyCode"));
        data.codes.remove(un);
        u.pwdMd5 = pw.toLowerCase();
        return new JsonArray();
    }

    private JsonArray updatePassword(JsonObject d) {
        Data.User u = user(d);
        if (!Data.md5(s(d, "oldPasv")).equalsIgnoreCase(u.pwdMd5)) {
            throw new Fail(400, "原密码错误");
        }
        if (s(d, "newPasv").isEmpty()) {
            throw new Fail(400, "新密码不能为空");
        }
        u.pwdMd5 = Data.md5(s(d, "newPasv"));
        return new JsonArray();
    }

    private JsonArray updateProfile(JsonObject d) {
        Data.User u = user(d);
        if (d.has("sex") && !s(d, "sex").matches("[012]?")) {
            throw new Fail(400, "性别不正确");
        }
        if (d.has("birthday") && !s(d, "birthday").matches("|0|\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new Fail(400, "生日格式不正确");
        }
        for (String key : Data.PROFILE_KEYS) {
            if (d.has(key)) {
                u.profile.put(key, s(d, key));
            }
        }
        return new JsonArray();
    }

    private JsonArray photo(JsonObject d, String base) {
        Data.User u = user(d);
        return one(obj("photos", base + (u.photo == null ? "images/avatar.png" : u.photo)));
    }

    private JsonArray uploadPhoto(Backend.Request req, String base) {
        Map<String, byte[]> parts = multipart(req.body, req.header("content-type"));
        byte[] json = parts.get("data");
        JsonObject d = json == null ? null : object(new String(json, StandardCharsets.UTF_8).trim());
        Data.User u = user(d == null ? new JsonObject() : d);
        byte[] image = parts.get("photos");
        if (image == null || image.length == 0) {
            throw new Fail(400, "未收到头像图片");
        }
        String path = "photos/" + u.userName + "-" + data.next() + ".jpg";
        data.photos.put(path, image);
        u.photo = path;
        return one(obj("photos", base + path));
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            throw new Fail(400, "请求数据格式错误");
        }
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int h = indexOf(body, headEnd, start);
            if (h < 0) {
                break;
            }
            int end = indexOf(body, delim, h + 4);
            if (end < 0) {
                break;
            }
            Matcher n = name.matcher(new String(body, start, h - start, StandardCharsets.UTF_8));
            if (n.find()) {
                parts.put(n.group(1), Arrays.copyOfRange(body, h + 4, end));
            }
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- B. app content

    private static String absolute(String base, String path) {
        return path.isEmpty() || path.startsWith("http://") || path.startsWith("https://") ? path : base + path;
    }

    private JsonArray appIndex(String base) {
        JsonObject content = data.seed.getAsJsonObject("content");
        JsonArray sliders = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("sliders")) {
            JsonObject o = e.getAsJsonObject();
            sliders.add(obj("title", s(o, "title"), "picture", absolute(base, s(o, "picture")),
                    "htmlPath", absolute(base, s(o, "htmlPath"))));
        }
        JsonArray articles = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            articles.add(obj("id", s(o, "id"), "title", s(o, "title"), "date", s(o, "date"),
                    "summary", s(o, "summary"), "picture", absolute(base, s(o, "picture")),
                    "htmlPath", base + "article/" + s(o, "id")));
        }
        JsonArray a = new JsonArray();
        a.add(obj("sliders", obj("list", sliders)));
        a.add(obj("articles", articles));
        return a;
    }

    private JsonArray startup(JsonObject d, String base) {
        String deviceId = s(d, "deviceId");
        if (!deviceId.isEmpty()) {
            String un = data.sessions.get(s(d, "token"));
            data.devices.put(deviceId, obj("deviceType", s(d, "deviceType"), "osVersion", s(d, "osVersion"),
                    "appVersion", s(d, "appVersion"), "deviceTime", s(d, "deviceTime"), "appType", s(d, "appType"),
                    "district", s(d, "district"), "userName", un, "lastSeen", Data.now("yyyy-MM-dd HH:mm:ss")));
        }
        JsonObject update = data.seed.has("update") ? data.seed.getAsJsonObject("update") : new JsonObject();
        if (!s(update, "version").isEmpty()) {
            return one(obj("curVersion", s(update, "version"), "curVersionUrl", base + "app/download/" + s(update, "apk")));
        }
        String current = s(d, "appVersion");
        return one(obj("curVersion", current.matches("\\d+(\\.\\d+)*") ? current : "0", "curVersionUrl", ""));
    }

    // ---------------------------------------------------------------- C. social-security query

    private Data.Binding binding(Data.User u, Data.Person p) {
        for (Data.Binding b : u.bindings) {
            if (b.sbid.equals(p.sbid)) {
                return b;
            }
        }
        return null;
    }

    private JsonArray sbids(JsonObject d) {
        Data.User u = user(d);
        JsonArray a = new JsonArray();
        for (Data.Binding b : u.bindings) {
            Data.Person p = data.person(b.sbid);
            if (p != null) {
                a.add(obj("sbid", p.sbid, "sbnm", p.name, "idno", p.idNo));
            }
        }
        return a;
    }

    private JsonArray addSbid(JsonObject d) {
        Data.User u = user(d);
        String sbid = s(d, "sbid").trim();
        if (sbid.isEmpty()) {
            throw new Fail(400, "请输入社保号");
        }
        Data.Person p = data.person(sbid);
        if (p == null) {
            throw new Fail(404, "社保号不存在");
        }
        if (!p.queryPasv.equals(s(d, "pasv"))) {
            throw new Fail(400, "查询密码错误");
        }
        if (binding(u, p) != null) {
            throw new Fail(400, "该社保号已绑定");
        }
        Data.Binding b = new Data.Binding();
        b.sbid = p.sbid;
        b.pasv = s(d, "pasv");
        b.time = Data.now("yyyy-MM-dd HH:mm:ss");
        u.bindings.add(b);
        return new JsonArray();
    }

    private Data.Binding boundBinding(Data.User u, String sbid) {
        Data.Person p = data.person(sbid.trim());
        Data.Binding b = p == null ? null : binding(u, p);
        if (b == null) {
            throw new Fail(404, "未绑定该社保号");
        }
        return b;
    }

    private JsonArray updateSbid(JsonObject d) {
        Data.User u = user(d);
        Data.Binding b = boundBinding(u, s(d, "sbid"));
        if (!data.person(b.sbid).queryPasv.equals(s(d, "pasv"))) {
            throw new Fail(400, "查询密码错误");
        }
        b.pasv = s(d, "pasv");
        return new JsonArray();
    }

    private JsonArray deleteSbid(JsonObject d) {
        Data.User u = user(d);
        u.bindings.remove(boundBinding(u, s(d, "sbid")));
        return new JsonArray();
    }

    /** The person a query is about: an empty sbid means the first bound id; otherwise it must be linked to the user. */
    private Data.Person personOf(Data.User u, String sbid) {
        List<Data.Person> linked = data.linked(u);
        if (sbid.trim().isEmpty()) {
            for (Data.Binding b : u.bindings) {
                Data.Person p = data.person(b.sbid);
                if (p != null) {
                    return p;
                }
            }
            if (!linked.isEmpty()) {
                return linked.get(0);
            }
            throw new Fail(404, "请先绑定社保号");
        }
        Data.Person p = data.person(sbid.trim());
        if (p == null) {
            throw new Fail(404, "社保号不存在");
        }
        if (!linked.contains(p)) {
            throw new Fail(403, "未绑定该社保号");
        }
        return p;
    }

    private static JsonObject fill(JsonObject src, String[] keys, Data.Person p, String fn) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String v;
            if (src != null && src.has(k)) {
                v = s(src, k);
            } else if (k.equals("XM")) {
                v = p.name;
            } else if (k.equals("GMSFHM")) {
                v = p.idNo;
            } else if (k.equals("DWMC") || k.equals("SHBXDJZBM")) {
                v = s(p.info, k);
            } else if (k.equals("XZLX") && XZLX.containsKey(fn)) {
                v = XZLX.get(fn);
            } else {
                v = "";
            }
            o.addProperty(k, v);
        }
        return o;
    }

    private JsonArray sbicInfo(JsonObject d) {
        Data.Person p = personOf(user(d), s(d, "sbid"));
        return one(fill(p.info, INFO_KEYS, p, null));
    }

    /** Read by a reducer that wants result/message (NetworkHelper2) as well as respCode. */
    private String endowment(JsonObject d) {
        JsonObject o = new JsonObject();
        try {
            Data.Person p = personOf(user(d), s(d, "sbid"));
            o.addProperty("respCode", 200);
            o.addProperty("respMsg", "成功");
            o.addProperty("result", 200);
            o.addProperty("message", "成功");
            o.add("data", one(fill(p.account, ACCOUNT_KEYS, p, null)));
        } catch (Fail f) {
            o.addProperty("respCode", f.code);
            o.addProperty("respMsg", f.getMessage());
            o.addProperty("result", f.code);
            o.addProperty("message", f.getMessage());
            o.add("data", new JsonArray());
        }
        return GSON.toJson(o);
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int size(String value, int fallback) {
        return Math.min(100, Math.max(1, num(value, fallback)));
    }

    private JsonArray sbcx(JsonObject d) {
        Data.User u = user(d);
        String fn = s(d, "fn");
        String[] keys = FN_KEYS.get(fn);
        if (keys == null) {
            throw new Fail(400, "不支持的查询类型");
        }
        Data.Person p = personOf(u, s(d, "sbid"));
        List<JsonObject> rows = new ArrayList<>();
        if (p.sbcx.has(fn)) {
            for (JsonElement e : p.sbcx.getAsJsonArray(fn)) {
                rows.add(fill(e.getAsJsonObject(), keys, p, fn));
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : page(rows, num(s(d, "pageIndex"), 1), size(s(d, "pageSize"), 10))) {
            a.add(o);
        }
        return a;
    }

    private JsonArray sbicCards(JsonObject d) {
        Data.User u = user(d);
        JsonArray a = new JsonArray();
        for (Data.Person p : data.linked(u)) {
            JsonObject c = p.card;
            a.add(obj("cardType", s(c, "cardType"), "rcvIns", s(c, "rcvIns"), "cardNo", s(c, "cardNo"),
                    "setCardNo", s(c, "setCardNo"), "idNo", p.idNo, "cardHolder", p.name, "bindTm", data.bindTime(u, p),
                    "mer_cd", s(c, "mer_cd"), "mer_ln", s(c, "mer_ln"), "ter_id", s(c, "ter_id")));
        }
        return a;
    }

    // ---------------------------------------------------------------- D. residents' payment

    private List<Data.Household> households(String pano) {
        List<Data.Household> list = new ArrayList<>();
        for (Data.Household h : data.households) {
            boolean member = false;
            for (JsonElement m : h.members) {
                member |= s(m.getAsJsonObject(), "idno").equalsIgnoreCase(pano);
            }
            if (h.sbid.equals(pano) || h.idno.equalsIgnoreCase(pano) || member) {
                list.add(h);
            }
        }
        return list;
    }

    private JsonArray sbjfSbid(JsonObject d) {
        user(d);
        String idno = s(d, "idno").trim();
        if (idno.isEmpty()) {
            throw new Fail(400, "请输入身份证号");
        }
        if (!s(d, "genre").isEmpty() && !s(d, "genre").equals("CXB")) {
            throw new Fail(400, "不支持的险种");
        }
        JsonArray a = new JsonArray();
        for (Data.Household h : households(idno)) {
            a.add(obj("sbid", h.sbid, "idno", h.idno, "sbnm", h.hzmc));
        }
        if (a.size() == 0) {
            throw new Fail(404, "未查询到缴费编号");
        }
        return a;
    }

    private JsonArray freexnb(JsonObject d) {
        user(d);
        String pano = s(d, "pano").trim();
        if (pano.isEmpty()) {
            throw new Fail(400, "请输入身份证号或缴费编号");
        }
        JsonArray rows = new JsonArray();
        boolean known = false;
        int amt = 0;
        int count = 0;
        String sbjg = null;
        boolean oneOffice = true;
        for (Data.EndowArrear a : data.endowments) {
            if (a.sbid.equals(pano) || a.idno.equalsIgnoreCase(pano)) {
                known = true;
                if (!a.paid) {
                    rows.add(obj("sbjg", a.sbjg, "sbid", a.sbid, "idno", a.idno, "jfzje", a.amount(),
                            "jfzjl", a.details.size(), "details", a.details.deepCopy()));
                    amt += a.amount();
                    count += a.details.size();
                    oneOffice &= sbjg == null || sbjg.equals(a.sbjg);
                    sbjg = a.sbjg;
                }
            }
        }
        if (!known) {
            throw new Fail(404, "未查询到参保缴费信息");
        }
        // rows of several offices are not paid together: no total, each row pays its own
        return one(obj("rows", rows, "amt", oneOffice ? amt : 0, "count", oneOffice ? count : 0));
    }

    private JsonArray paymentxnb(JsonObject d) {
        Data.User u = user(d);
        String pano = s(d, d.has("pano") ? "pano" : "sbid").trim();
        int amt = num(s(d, d.has("amt") ? "amt" : "jfje"), -1);
        int count = num(s(d, d.has("count") ? "count" : "jlts"), -1);
        Data.EndowArrear row = null;
        for (Data.EndowArrear a : data.endowments) {
            if (a.sbid.equals(pano)) {
                row = a;
            }
        }
        if (row == null) {
            throw new Fail(404, "未查询到欠费信息");
        }
        if (row.sbid.startsWith("99")) {
            throw new Fail(400, "不允许缴费");
        }
        if (row.paid) {
            throw new Fail(400, "该欠费已缴纳");
        }
        List<Data.EndowArrear> set = new ArrayList<>();
        if (amt == row.amount() && count == row.details.size()) {
            set.add(row);
        } else {
            int sumAmt = 0;
            int sumCount = 0;
            for (Data.EndowArrear a : data.endowments) {
                if (a.idno.equalsIgnoreCase(row.idno) && !a.paid && !a.sbid.startsWith("99")) {
                    set.add(a);
                    sumAmt += a.amount();
                    sumCount += a.details.size();
                }
            }
            if (amt != sumAmt || count != sumCount) {
                throw new Fail(400, "缴费金额与欠费不符");
            }
        }
        Data.Order o = order(u, "城乡居民养老保险缴费", amt,
                obj("genre", "XNB", "pano", pano, "count", count, "amt", amt), set, Collections.<Data.MedRecord>emptyList());
        return one(obj("orderNo", o.orderNo, "tn", txn(o, "10").tn));
    }

    private JsonObject medRow(Data.MedRecord r) {
        Data.Household h = r.household;
        return obj("djbh", r.djbh, "wtsh", h.wtsh, "sbid", h.sbid, "idno", r.batch ? "" : h.idno, "hzmc", h.hzmc,
                "xzdm", h.xzdm, "dwmc", h.dwmc, "sbjg", h.sbjg, "qsny", r.qsny, "zzny", r.zzny,
                "jfrs", h.members.size(), "yjje", r.yjje, "znje", r.znje);
    }

    private static JsonArray paged(List<JsonObject> all, int page, int size) {
        JsonArray details = new JsonArray();
        for (JsonObject o : page(all, page, size)) {
            details.add(o);
        }
        int p = Math.max(page, 1);
        return one(obj("count", all.size(), "end", Math.min(all.size(), p * size), "page", p, "size", size,
                "details", details));
    }

    private JsonArray freecx(JsonObject d) {
        user(d);
        String pano = s(d, "pano").trim();
        if (pano.isEmpty()) {
            throw new Fail(400, "请输入身份证号或缴费编号");
        }
        List<Data.Household> hs = households(pano);
        if (hs.isEmpty()) {
            throw new Fail(404, "未查询到参保缴费信息");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Household h : hs) {
            for (Data.MedRecord r : h.records) {
                if (!r.paid) {
                    rows.add(medRow(r));
                }
            }
        }
        return paged(rows, num(s(d, "page"), 1), size(s(d, "size"), 5));
    }

    private JsonArray paymentcx(JsonObject d) {
        if (d.has("txnType")) {
            return sbPayTn(d);
        }
        Data.User u = user(d);
        String djbh = s(d, "djbh");
        if (djbh.isEmpty()) {
            throw new Fail(400, "缺少登记编号");
        }
        Data.MedRecord r = data.record(djbh);
        if (r == null) {
            throw new Fail(404, "未查询到欠费信息");
        }
        String pano = s(d, d.has("pano") ? "pano" : "sbid");
        if (!pano.isEmpty() && !pano.equals(r.household.sbid)) {
            throw new Fail(400, "缴费编号与欠费不符");
        }
        if (r.household.sbid.startsWith("99")) {
            throw new Fail(400, "不允许缴费");
        }
        if (r.batch) {
            throw new Fail(400, "所在家庭为批量缴费业务");
        }
        if (r.paid) {
            throw new Fail(400, "该欠费已缴纳");
        }
        if (num(s(d, "jfje"), -1) != r.yjje) {
            throw new Fail(400, "缴费金额与欠费不符");
        }
        Data.Order o = order(u, "城乡居民医疗保险缴费", r.yjje,
                obj("genre", "CXB", "djbh", r.djbh, "wtsh", r.household.wtsh, "sbid", r.household.sbid,
                        "qsny", r.qsny, "zzny", r.zzny),
                Collections.<Data.EndowArrear>emptyList(), Collections.singletonList(r));
        return one(obj("orderNo", o.orderNo, "tn", txn(o, "10").tn));
    }

    /** Service.getSbPayTn (SbpayLoginActivity): a 社保-pay trade number for the user and amount in extend. */
    private JsonArray sbPayTn(JsonObject d) {
        JsonObject e = d.has("extend") && d.get("extend").isJsonObject() ? d.getAsJsonObject("extend") : new JsonObject();
        Data.User u = data.users.get(s(e, "userName"));
        if (u == null) {
            throw new Fail(404, "用户不存在");
        }
        int amt = num(s(e, "txnAmt"), -1);
        if (amt <= 0) {
            throw new Fail(400, "缴费金额不正确");
        }
        Data.Order o = order(u, "社保卡支付", amt, obj("genre", "SB"),
                Collections.<Data.EndowArrear>emptyList(), Collections.<Data.MedRecord>emptyList());
        return one(obj("tn", txn(o, "03").tn));
    }

    private JsonArray freecxd(JsonObject d) {
        user(d);
        Data.MedRecord r = data.record(s(d, "pano"));
        if (r == null) {
            throw new Fail(404, "未查询到人员信息");
        }
        int n = r.household.members.size();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject m = r.household.members.get(i).getAsJsonObject();
            int yjje = r.yjje / n + (i == n - 1 ? r.yjje % n : 0);
            int znje = r.znje / n + (i == n - 1 ? r.znje % n : 0);
            rows.add(obj("xm", s(m, "xm"), "hzmc", s(m, "xm"), "idno", s(m, "idno"), "xzdm", r.household.xzdm,
                    "qsny", r.qsny, "zzny", r.zzny, "yjje", yjje, "znje", znje));
        }
        return paged(rows, num(s(d, "page"), 1), size(s(d, "size"), 10));
    }

    // ---------------------------------------------------------------- E. orders and payment

    private Data.Order order(Data.User u, String mark, int amount, JsonObject items,
                             List<Data.EndowArrear> endowments, List<Data.MedRecord> records) {
        for (Data.Order o : data.orders.values()) {
            if (o.userName.equals(u.userName) && o.paySt == 1 && o.amount == amount && o.endowments.equals(endowments)
                    && o.records.equals(records)) {
                return o;
            }
        }
        Data.Order o = new Data.Order();
        o.orderNo = Data.now("yyyyMMddHHmmss") + String.format("%04d", data.next());
        o.userName = u.userName;
        o.orderTm = Data.now("yyyy-MM-dd HH:mm:ss");
        o.amount = amount;
        o.mark = mark;
        o.items = items;
        o.endowments.addAll(endowments);
        o.records.addAll(records);
        data.orders.put(o.orderNo, o);
        return o;
    }

    private Data.Txn txn(Data.Order o, String payTp) {
        Data.Txn t = new Data.Txn();
        t.tn = Data.now("yyyyMMddHHmmss") + data.digits(7);
        t.order = o;
        t.payTp = payTp;
        data.txns.put(t.tn, t);
        return t;
    }

    private static boolean settled(Data.Order o) {
        for (Data.EndowArrear a : o.endowments) {
            if (a.paid) {
                return true;
            }
        }
        for (Data.MedRecord r : o.records) {
            if (r.paid) {
                return true;
            }
        }
        return false;
    }

    private JsonObject merchant() {
        return data.seed.getAsJsonObject("merchant");
    }

    private JsonObject orderModel(Data.Order o) {
        return obj("orderTp", "PA", "orderNo", o.orderNo, "orderTm", o.orderTm, "orderAmt", o.amount,
                "orderMark", o.mark, "merCd", s(merchant(), "merCd"), "merName", s(merchant(), "merName"),
                "extend", "", "paySt", o.paySt, "backSt", 0, "backTm", "", "logSt", 0);
    }

    private JsonArray orderList(JsonObject d) {
        Data.User u = user(d);
        List<Data.Order> mine = new ArrayList<>();
        for (Data.Order o : data.orders.values()) {
            if (o.userName.equals(u.userName)) {
                mine.add(o);
            }
        }
        Collections.reverse(mine);
        JsonArray a = new JsonArray();
        for (Data.Order o : mine) {
            a.add(orderModel(o));
        }
        return a;
    }

    private Data.Order myOrder(Data.User u, String orderNo) {
        if (orderNo.isEmpty()) {
            throw new Fail(400, "缺少订单号");
        }
        Data.Order o = data.orders.get(orderNo);
        if (o == null || !o.userName.equals(u.userName)) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    private JsonArray orderInfo(JsonObject d) {
        Data.Order o = myOrder(user(d), s(d, "orderNo"));
        JsonObject m = orderModel(o);
        m.add("items", o.items.deepCopy());
        JsonArray auth = new JsonArray();
        auth.add(obj("payTp", "10", "payNm", "银联支付"));
        auth.add(obj("payTp", "03", "payNm", "社保卡支付"));
        m.add("payAuth", auth);
        m.add("payInfo", obj("payNo", o.payNo, "accNo", o.accNo, "payAmt", o.paySt == 0 ? String.valueOf(o.amount) : "",
                "payTp", o.payTp, "payTm", o.payTm, "paySt", o.paySt));
        m.addProperty("backSt", "0");
        m.addProperty("logSt", "0");
        m.add("logInfo", new JsonArray());
        return one(m);
    }

    private JsonArray orderPayment(JsonObject d) {
        Data.Order o = myOrder(user(d), s(d, "orderNo"));
        String payTp = s(d, "payTp");
        if (o.paySt == 0) {
            throw new Fail(400, "订单已支付");
        }
        if (settled(o)) {
            throw new Fail(400, "该欠费已缴纳");
        }
        if (!payTp.equals("10") && !payTp.equals("03")) {
            throw new Fail(400, "不支持的支付方式");
        }
        return one(obj("payNo", txn(o, payTp).tn));
    }

    private String sdkPay(JsonObject d) {
        String txnType = s(d, "txnType");
        if (!txnType.equals("01") && !txnType.equals("02")) {
            throw new Fail(400, "不支持的交易类型");
        }
        JsonObject e;
        try {
            e = JsonParser.parseString(rsa.decrypt(s(d, "extend"))).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException ex) {
            throw new Fail(400, "报文解密失败");
        }
        Data.Txn t = data.txns.get(s(e, "tn"));
        if (t == null || !t.payTp.equals("03")) {
            throw new Fail(404, "交易不存在");
        }
        Data.Order o = t.order;
        Data.User u = data.users.get(o.userName);
        if (o.paySt == 0) {
            throw new Fail(400, "订单已支付");
        }
        if (settled(o)) {
            throw new Fail(400, "该欠费已缴纳");
        }
        if (txnType.equals("01")) {
            String un = s(e, "userName");
            if (!un.equals(u.userName) && !un.equals(u.profile.get("phone"))) {
                throw new Fail(400, "用户信息不符");
            }
            JsonArray cards = new JsonArray();
            for (Data.Person p : data.linked(u)) {
                JsonObject c = p.card;
                cards.add(obj("payId", s(c, "payId"), "rcvIns", s(c, "rcvIns"), "needPasv", s(c, "needPasv"),
                        "idno", p.idNo, "cardNo", s(c, "cardNo"), "cardHolder", p.name, "cardTp", s(c, "cardTp")));
            }
            JsonObject orderInfo = obj("orderId", o.orderNo, "txnTime", Data.now("yyyyMMddHHmmss"), "txnAmt", o.amount,
                    "merId", s(merchant(), "merCd"), "merNm", s(merchant(), "merName"), "orderDescr", o.mark, "tn", t.tn);
            return sdkReply("成功", obj("cardList", cards, "orderInfo", orderInfo));
        }
        JsonObject card = null;
        for (Data.Person p : data.linked(u)) {
            if (s(p.card, "payId").equals(s(e, "payId"))) {
                card = p.card;
            }
        }
        if (card == null) {
            throw new Fail(404, "支付卡不存在");
        }
        if (!"N".equals(s(card, "needPasv")) && !s(card, "payPassword").equals(s(e, "pasv"))) {
            throw new Fail(400, "支付密码错误");
        }
        o.paySt = 0;
        o.payNo = t.tn;
        o.accNo = s(card, "cardNo");
        o.payTp = "03";
        o.payTm = Data.now("yyyy-MM-dd HH:mm:ss");
        for (Data.EndowArrear a : o.endowments) {
            a.paid = true;
        }
        for (Data.MedRecord r : o.records) {
            r.paid = true;
        }
        data.vouchers.put(o.orderNo, obj("pzbh", o.orderNo, "jyrq", o.payTm.substring(0, 10), "jysj", o.payTm.substring(11),
                "jylx", "缴费", "shbh", s(merchant(), "merCd"), "shmc", s(merchant(), "merName"), "zdbh", s(card, "ter_id"),
                "lxbh", t.tn.substring(t.tn.length() - 6), "xtck", t.tn.substring(t.tn.length() - 12),
                "sbkh", o.accNo, "jyje", yuan(o.amount)));
        return sdkReply("支付成功", obj("orderId", o.orderNo, "tn", t.tn, "txnAmt", o.amount, "payTime", o.payTm,
                "payId", s(card, "payId")));
    }

    private String sdkReply(String msg, JsonObject plain) {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", 200);
        o.addProperty("respMsg", msg);
        o.add("data", new JsonArray());
        try {
            o.addProperty("extend", rsa.encrypt(GSON.toJson(plain)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return GSON.toJson(o);
    }

    // ---------------------------------------------------------------- F. bank cards and pay code

    private JsonArray tokenList(JsonObject d, String base) {
        Data.User u = user(d);
        JsonArray a = new JsonArray();
        for (Data.BankCard c : u.bankCards) {
            a.add(obj("accNo", c.accNo, "customerNm", c.customerNm, "genre", c.genre,
                    "image", base + "images/bank_" + c.logo.toLowerCase() + ".png", "logo", c.logo, "rcvInst", c.rcvInst));
        }
        return a;
    }

    private Data.BankCard myCard(Data.User u, String accNo) {
        for (Data.BankCard c : u.bankCards) {
            if (c.accNo.equals(accNo)) {
                return c;
            }
        }
        return null;
    }

    private JsonArray openToken(JsonObject d) {
        Data.User u = user(d);
        String accNo = s(d, "accNo").trim();
        String name = s(d, "customerNm").trim();
        if (!s(d, "certifTp").isEmpty() && !s(d, "certifTp").equals("01")) {
            throw new Fail(400, "不支持的证件类型");
        }
        if (!s(d, "certifId").matches("\\d{17}[\\dXx]")) {
            throw new Fail(400, "身份证号格式不正确");
        }
        if (name.isEmpty()) {
            throw new Fail(400, "请输入持卡人姓名");
        }
        if (!s(d, "phoneNo").matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (!accNo.matches("\\d{12,19}")) {
            throw new Fail(400, "银行卡号不正确");
        }
        if (myCard(u, accNo) != null) {
            throw new Fail(400, "该卡已绑定");
        }
        Data.BankCard c = data.bankCard(accNo, name, s(d, "certifId"), s(d, "phoneNo"));
        if (c == null) {
            throw new Fail(400, "暂不支持该银行卡");
        }
        u.bankCards.add(c);
        String html = Pages.page("银联在线 开通服务",
                "<p>发卡行：" + Pages.esc(c.rcvInst) + "</p><p>卡号：**** **** **** " + accNo.substring(accNo.length() - 4)
                        + "</p><p>持卡人：" + Pages.esc(name) + "</p><p>开通成功</p>");
        return one(obj("html", html, "accNo", accNo));
    }

    private JsonArray closeToken(JsonObject d) {
        Data.User u = user(d);
        Data.BankCard c = myCard(u, s(d, "accNo"));
        if (c == null) {
            throw new Fail(404, "未绑定该卡");
        }
        u.bankCards.remove(c);
        return new JsonArray();
    }

    private JsonArray qrNo(JsonObject d) {
        Data.User u = user(d);
        if (u.bankCards.isEmpty()) {
            throw new Fail(400, "未绑卡，请先绑定");
        }
        Data.BankCard c = myCard(u, s(d, "accNo"));
        if (c == null) {
            throw new Fail(404, "未绑定该卡");
        }
        int valid = data.seed.has("qrValidTime") ? data.seed.get("qrValidTime").getAsInt() : 60;
        String qr = "62" + data.digits(17);
        data.qrCodes.put(qr, u.userName + " " + c.accNo + " " + (System.currentTimeMillis() + valid * 1000L));
        return one(obj("qrNo", qr, "qrValidTime", String.valueOf(valid)));
    }

    // ---------------------------------------------------------------- G. pushed merchant orders

    private Data.PushOrder pushOrder(JsonObject d) {
        Data.User u = user(d);
        Data.PushOrder po = data.pushOrders.get(s(d, "orderid"));
        if (po == null || !(po.userName.isEmpty() || po.userName.equals(u.userName))) {
            throw new Fail(404, "订单不存在");
        }
        return po;
    }

    private JsonArray pushQuery(JsonObject d) {
        Data.PushOrder po = pushOrder(d);
        if (po.acceptTime.isEmpty()) {
            po.acceptTime = Data.now("yyyy-MM-dd HH:mm:ss");
        }
        return one(obj("acceptTime", po.acceptTime, "orderid", po.orderid, "merid", po.merid, "merNm", po.merNm,
                "terid", po.terid, "createTime", po.createTime, "txnAmt", po.txnAmt, "status", po.status,
                "payment", obj("tn", po.tn)));
    }

    private JsonArray pushPayment(JsonObject d) {
        Data.PushOrder po = pushOrder(d);
        if (po.status == 2) {
            throw new Fail(400, "订单已取消");
        }
        if (po.tn.isEmpty()) {
            po.tn = Data.now("yyyyMMddHHmmss") + data.digits(7);
        }
        return one(obj("tn", po.tn));
    }

    // ---------------------------------------------------------------- H. old jeecg interface

    private Backend.Response jeecg(Backend.Request req) {
        Map<String, String> params = queryParams(req.query);
        String method = params.containsKey("method") ? params.get("method") : "";
        try {
            JsonObject d = params.containsKey("data") ? object(params.get("data").trim()) : parseData(req.bodyText());
            if (d == null) {
                throw new Fail(400, "请求数据格式错误");
            }
            Data.User u = user(d);
            JsonArray out;
            switch (method) {
                case "/sbic/cardList": out = oldCards(u); break;
                case "/sbcx/getInfo": out = oldInfo(u, d); break;
                case "/sbic/voucher": out = oldVoucher(d); break;
                default: throw new Fail(404, "接口不存在");
            }
            return Backend.Response.json(200, envelope(0, "成功", out));
        } catch (Fail f) {
            return Backend.Response.json(200, fail(f.code, f.getMessage()));
        }
    }

    private JsonArray oldCards(Data.User u) {
        JsonArray a = new JsonArray();
        for (Data.Person p : data.linked(u)) {
            a.add(obj("sfzh", p.idNo, "xm", p.name, "sbkh", s(p.card, "cardNo"), "sbid", p.sbid));
        }
        if (a.size() == 0) {
            throw new Fail(404, "未查询到社保卡");
        }
        return a;
    }

    private JsonArray oldInfo(Data.User u, JsonObject d) {
        String id = s(d, d.has("sfzh") ? "sfzh" : "sbid").trim();
        Data.Person p = id.isEmpty() ? null : data.person(id);
        if (p == null || !data.linked(u).contains(p)) {
            throw new Fail(404, "查无此人");
        }
        return one(obj("yhxm", p.name, "sfzh", p.idNo, "sbkh", s(p.card, "cardNo")));
    }

    private JsonArray oldVoucher(JsonObject d) {
        JsonObject v = data.vouchers.get(s(d, "pzbh").trim());
        if (v == null) {
            throw new Fail(404, "凭证不存在");
        }
        return one(v.deepCopy());
    }

    // ---------------------------------------------------------------- GET: pages and files

    private Backend.Response get(String path, Backend.Request req, String base) {
        JsonObject content = data.seed.getAsJsonObject("content");
        if (path.equals("app/faq")) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement e : content.getAsJsonArray("faq")) {
                sb.append("<h4>").append(Pages.esc(s(e.getAsJsonObject(), "q"))).append("</h4><p>")
                        .append(Pages.esc(s(e.getAsJsonObject(), "a"))).append("</p>");
            }
            return Backend.Response.html(200, Pages.page("常见问题", sb.toString()));
        }
        if (path.equals("app/about")) {
            return Backend.Response.html(200, Pages.page("关于我们", "<p>" + Pages.esc(s(content, "about")) + "</p>"));
        }
        if (path.equals("app/health")) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement e : content.getAsJsonArray("health")) {
                sb.append("<h4>").append(Pages.esc(s(e.getAsJsonObject(), "title"))).append("</h4><p>")
                        .append(Pages.esc(s(e.getAsJsonObject(), "text"))).append("</p>");
            }
            return Backend.Response.html(200, Pages.page("健康", sb.toString()));
        }
        if (path.equals("app/voucher")) {
            return Backend.Response.html(200, voucherPage(queryParams(req.query).get("uid")));
        }
        if (path.startsWith("article/")) {
            String id = path.substring(8);
            for (JsonElement e : content.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (s(a, "id").equals(id)) {
                    return Backend.Response.html(200, Pages.page(s(a, "title"), "<p>" + Pages.esc(s(a, "date"))
                            + "</p><img src=\"" + Pages.esc(absolute(base, s(a, "picture"))) + "\" width=\"100%\"><p>"
                            + Pages.esc(s(a, "body")) + "</p>"));
                }
            }
        }
        if (path.matches("images/[A-Za-z0-9_-]+\\.png")) {
            String name = path.substring(7, path.length() - 4);
            int[] size = name.startsWith("slider") ? new int[]{640, 280} : name.startsWith("article") ? new int[]{200, 150}
                    : new int[]{120, 120};
            return new Backend.Response(200, "image/png", Pages.png(name, size[0], size[1]));
        }
        if (data.photos.containsKey(path)) {
            return new Backend.Response(200, "image/jpeg", data.photos.get(path));
        }
        JsonObject update = data.seed.has("update") ? data.seed.getAsJsonObject("update") : new JsonObject();
        if (!s(update, "apk").isEmpty() && path.equals("app/download/" + s(update, "apk"))) {
            return new Backend.Response(200, "application/vnd.android.package-archive", Pages.apk(s(update, "version")));
        }
        return Backend.Response.html(404, Pages.page("404", "<p>页面不存在</p>"));
    }

    private String voucherPage(String token) {
        String un = token == null ? null : data.sessions.get(token);
        if (un == null) {
            return Pages.page("我的订单", "<p>会话无效,请重新登录</p>");
        }
        StringBuilder sb = new StringBuilder();
        List<Data.Order> mine = new ArrayList<>();
        for (Data.Order o : data.orders.values()) {
            if (o.userName.equals(un)) {
                mine.add(o);
            }
        }
        Collections.reverse(mine);
        if (mine.isEmpty()) {
            sb.append("<p>暂无订单</p>");
        }
        for (Data.Order o : mine) {
            sb.append("<div class=\"order\"><p>订单号：").append(o.orderNo).append("</p><p>")
                    .append(Pages.esc(o.mark)).append("　").append(yuan(o.amount)).append("元</p><p>")
                    .append(o.orderTm).append("　").append(o.paySt == 0 ? "已支付" : "未支付").append("</p></div>");
        }
        return Pages.page("我的订单", sb.toString());
    }
}
