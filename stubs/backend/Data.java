// Part of the backend replacement written for tests and local runs (see Backend.java): its state, seeded from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's state: seeded from data.json (persons and their records, resident arrears, cards,
 * payment passwords, content, the update version), then changed by the calls (users, sessions,
 * verify codes, bindings, bank cards, orders, payments). Kept in memory only.
 */
final class Data {
    static final String[] PROFILE_KEYS = {"nickname", "signature", "description", "name", "sex", "birthday",
            "email", "qq", "weixin", "weibo", "address", "phone"};

    static final class User {
        String userName;
        String pwdMd5;
        String idNo;
        String realName;
        final Map<String, String> profile = new LinkedHashMap<>();
        String photo;
        final List<Binding> bindings = new ArrayList<>();
        final List<BankCard> bankCards = new ArrayList<>();
        String created;
    }

    static final class Binding {
        String sbid;
        String pasv;
        String time;
    }

    static final class Person {
        String sbid;
        String idNo;
        String name;
        String queryPasv;
        JsonObject card;
        JsonObject info;
        JsonObject account;
        JsonObject sbcx;
    }

    static final class BankCard {
        String accNo;
        String customerNm;
        String genre;
        String logo;
        String rcvInst;
        String certifId;
        String phoneNo;
    }

    static final class EndowArrear {
        String sbid;
        String idno;
        String sbjg;
        JsonArray details;
        boolean paid;

        int amount() {
            int sum = 0;
            for (JsonElement d : details) {
                sum += d.getAsJsonObject().get("jfje").getAsInt();
            }
            return sum;
        }
    }

    static final class Household {
        String sbid;
        String idno;
        String hzmc;
        String dwmc;
        String sbjg;
        String xzdm;
        String wtsh;
        JsonArray members;
        final List<MedRecord> records = new ArrayList<>();
    }

    static final class MedRecord {
        Household household;
        String djbh;
        String qsny;
        String zzny;
        int yjje;
        int znje;
        boolean batch;
        boolean paid;
    }

    static final class Order {
        String orderNo;
        String userName;
        String orderTm;
        int amount;
        String mark;
        int paySt = 1;
        JsonObject items;
        final List<EndowArrear> endowments = new ArrayList<>();
        final List<MedRecord> records = new ArrayList<>();
        String payNo = "";
        String accNo = "";
        String payTp = "";
        String payTm = "";
    }

    static final class Txn {
        String tn;
        Order order;
        String payTp;
    }

    static final class PushOrder {
        String orderid;
        String userName;
        String merid;
        String merNm;
        String terid;
        String createTime;
        int txnAmt;
        int status;
        String acceptTime = "";
        String tn = "";
    }

    static final class Code {
        String code;
        long expires;
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final List<Person> persons = new ArrayList<>();
    final List<EndowArrear> endowments = new ArrayList<>();
    final List<Household> households = new ArrayList<>();
    final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    final Map<String, PushOrder> pushOrders = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Txn> txns = new LinkedHashMap<>();
    final Map<String, String> qrCodes = new LinkedHashMap<>();
    final Map<String, byte[]> photos = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serial;

    Data(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("persons")) {
            JsonObject o = e.getAsJsonObject();
            Person p = new Person();
            p.sbid = str(o, "sbid");
            p.idNo = str(o, "idNo");
            p.name = str(o, "name");
            p.queryPasv = str(o, "queryPasv");
            p.card = o.getAsJsonObject("card");
            p.info = o.getAsJsonObject("info");
            p.account = o.getAsJsonObject("account");
            p.sbcx = o.getAsJsonObject("sbcx");
            persons.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("endowmentArrears")) {
            JsonObject o = e.getAsJsonObject();
            EndowArrear a = new EndowArrear();
            a.sbid = str(o, "sbid");
            a.idno = str(o, "idno");
            a.sbjg = str(o, "sbjg");
            a.details = o.getAsJsonArray("details");
            endowments.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("medicalArrears")) {
            JsonObject o = e.getAsJsonObject();
            Household h = new Household();
            h.sbid = str(o, "sbid");
            h.idno = str(o, "idno");
            h.hzmc = str(o, "hzmc");
            h.dwmc = str(o, "dwmc");
            h.sbjg = str(o, "sbjg");
            h.xzdm = str(o, "xzdm");
            h.wtsh = str(o, "wtsh");
            h.members = o.getAsJsonArray("members");
            for (JsonElement re : o.getAsJsonArray("records")) {
                JsonObject ro = re.getAsJsonObject();
                MedRecord r = new MedRecord();
                r.household = h;
                r.djbh = str(ro, "djbh");
                r.qsny = str(ro, "qsny");
                r.zzny = str(ro, "zzny");
                r.yjje = ro.get("yjje").getAsInt();
                r.znje = ro.get("znje").getAsInt();
                r.batch = ro.has("batch") && ro.get("batch").getAsBoolean();
                h.records.add(r);
            }
            households.add(h);
        }
        for (JsonElement e : seed.getAsJsonArray("vouchers")) {
            vouchers.put(str(e.getAsJsonObject(), "pzbh"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("pushOrders")) {
            JsonObject o = e.getAsJsonObject();
            PushOrder po = new PushOrder();
            po.orderid = str(o, "orderid");
            po.userName = str(o, "userName");
            po.merid = str(o, "merid");
            po.merNm = str(o, "merNm");
            po.terid = str(o, "terid");
            po.createTime = str(o, "createTime");
            po.txnAmt = o.get("txnAmt").getAsInt();
            po.status = o.get("status").getAsInt();
            pushOrders.put(po.orderid, po);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "userName"), md5(str(o, "password")), str(o, "idNo"), str(o, "realName"));
            for (String k : PROFILE_KEYS) {
                if (o.has(k)) {
                    u.profile.put(k, str(o, k));
                }
            }
            if (o.has("bindings")) {
                for (JsonElement b : o.getAsJsonArray("bindings")) {
                    Binding bd = new Binding();
                    bd.sbid = str(b.getAsJsonObject(), "sbid");
                    bd.pasv = str(b.getAsJsonObject(), "pasv");
                    bd.time = u.created;
                    u.bindings.add(bd);
                }
            }
            if (o.has("bankCards")) {
                for (JsonElement b : o.getAsJsonArray("bankCards")) {
                    JsonObject bo = b.getAsJsonObject();
                    u.bankCards.add(bankCard(str(bo, "accNo"), str(bo, "customerNm"), str(bo, "certifId"),
                            str(bo, "phoneNo")));
                }
            }
            users.put(u.userName, u);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    User newUser(String userName, String pwdMd5, String idNo, String realName) {
        User u = new User();
        u.userName = userName;
        u.pwdMd5 = pwdMd5;
        u.idNo = idNo;
        u.realName = realName;
        for (String k : PROFILE_KEYS) {
            u.profile.put(k, "");
        }
        u.profile.put("sex", "0");
        u.profile.put("name", realName);
        u.profile.put("phone", userName);
        u.created = now("yyyy-MM-dd HH:mm:ss");
        return u;
    }

    /** Returns null when the BIN is not one of data.json's banks. */
    BankCard bankCard(String accNo, String customerNm, String certifId, String phoneNo) {
        JsonObject bank = null;
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            String bin = str(e.getAsJsonObject(), "bin");
            if (accNo.startsWith(bin) && (bank == null || bin.length() > str(bank, "bin").length())) {
                bank = e.getAsJsonObject();
            }
        }
        if (bank == null) {
            return null;
        }
        BankCard c = new BankCard();
        c.accNo = accNo;
        c.customerNm = customerNm;
        c.certifId = certifId;
        c.phoneNo = phoneNo;
        c.genre = str(bank, "genre");
        c.logo = str(bank, "logo");
        c.rcvInst = str(bank, "name");
        return c;
    }

    Person person(String sbidOrIdNo) {
        for (Person p : persons) {
            if (p.sbid.equals(sbidOrIdNo) || p.idNo.equalsIgnoreCase(sbidOrIdNo)) {
                return p;
            }
        }
        return null;
    }

    /** The persons a user may query: the one registered under the user's ID number, then the bound ones. */
    List<Person> linked(User u) {
        List<Person> list = new ArrayList<>();
        Person own = u.idNo.isEmpty() ? null : person(u.idNo);
        if (own != null) {
            list.add(own);
        }
        for (Binding b : u.bindings) {
            Person p = person(b.sbid);
            if (p != null && !list.contains(p)) {
                list.add(p);
            }
        }
        return list;
    }

    String bindTime(User u, Person p) {
        for (Binding b : u.bindings) {
            if (b.sbid.equals(p.sbid)) {
                return b.time;
            }
        }
        return u.created;
    }

    MedRecord record(String djbh) {
        for (Household h : households) {
            for (MedRecord r : h.records) {
                if (r.djbh.equals(djbh)) {
                    return r;
                }
            }
        }
        return null;
    }

    String token() {
        return new BigInteger(128, random).toString(16);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    synchronized int next() {
        return ++serial;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
