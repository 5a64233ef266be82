package com.garriro.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The in-memory store: the seed's records plus everything the endpoints save, and small helpers. */
final class Store {

    /** A reply with code 0 and this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static final int PAGE = 10;
    static final String[] SERVICE_NAMES = {"", "图文咨询", "语音咨询", "视频咨询"};

    final String base;
    final SecureRandom random = new SecureRandom();
    final JSONObject config, pages, share;
    final JSONArray regions;
    final List<JSONObject> users, articles, comments, orders, coupons, assetLogs, scoreLogs, banners, help, banks, books, lawyerTypes;
    final List<JSONObject> feedbacks = new ArrayList<>(), recharges = new ArrayList<>(),
            cards = new ArrayList<>(), relations = new ArrayList<>();
    final Map<Integer, JSONObject> cats = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), sent = new ConcurrentHashMap<>();
    final Map<String, Req.Upload> files = new HashMap<>();

    Store(String base) {
        this.base = base;
        JSONObject seed = JSON.parseObject(resource("backend/seed.json"));
        regions = JSON.parseArray(resource("backend/regions.json"));
        config = seed.getJSONObject("config");
        pages = seed.getJSONObject("pages");
        share = seed.getJSONObject("share");
        users = list(seed, "users");
        articles = list(seed, "articles");
        comments = list(seed, "comments");
        orders = list(seed, "orders");
        coupons = list(seed, "coupons");
        assetLogs = list(seed, "asset_logs");
        scoreLogs = list(seed, "score_logs");
        banners = list(seed, "banners");
        help = list(seed, "help");
        banks = list(seed, "banks");
        books = list(seed, "books");
        lawyerTypes = list(seed, "lawyer_types");
        flatten(seed.getJSONArray("categories"), 0, 1);
        for (JSONObject u : users) {
            u.put("password", hash(u.getString("password")));
            defaults(u);
        }
        for (List<JSONObject> l : Arrays.asList(articles, comments, orders, scoreLogs)) {
            for (JSONObject o : l) {
                if (o.containsKey("ago")) {
                    o.put("create_time", time(System.currentTimeMillis() - o.getLongValue("ago") * 86400000L));
                }
            }
        }
        for (JSONObject a : articles) {
            a.put("status", 1);
        }
    }

    // ---- users and sessions

    JSONObject newUser(String mobile) {
        JSONObject u = o("id", nextId(users), "mobile", mobile);
        defaults(u);
        users.add(u);
        return u;
    }

    private void defaults(JSONObject u) {
        for (String k : new String[]{"nick_name", "user_name", "avatar", "birthday", "company_name", "province", "city",
                "area", "longitude", "latitude", "introduce", "tel", "email", "position", "job", "wechat", "wechat_code",
                "card_front", "card_back", "qq_openid", "wechat_openid"}) {
            u.putIfAbsent(k, "");
        }
        for (String k : new String[]{"gender", "money", "income", "withdraw_money", "unuse_money", "layer_type",
                "limit_time", "is_online", "is_recommend"}) {
            u.putIfAbsent(k, 0);
        }
        u.putIfAbsent("status", 1);
        for (String k : new String[]{"fond", "times", "service", "book_service", "certificate"}) {
            u.putIfAbsent(k, new JSONArray());
        }
        if (u.getString("nick_name").isEmpty()) {
            String m = u.getString("mobile");
            u.put("nick_name", "用户" + m.substring(Math.max(0, m.length() - 4)));
        }
        u.putIfAbsent("accid", "u" + u.getIntValue("id"));
        u.putIfAbsent("acc_token", token());
    }

    JSONObject user(int id) {
        return find(users, x -> x.getIntValue("id") == id);
    }

    JSONObject userByPhone(String mobile) {
        return find(users, x -> mobile.equals(x.getString("mobile")));
    }

    JSONObject lawyer(int id) {
        JSONObject u = user(id);
        need(u != null && u.getIntValue("status") == 3, "该律师不存在");
        return u;
    }

    /** Name shown for a lawyer or an author: the real name, else the nickname. */
    static String display(JSONObject u) {
        return u.getString("user_name").isEmpty() ? u.getString("nick_name") : u.getString("user_name");
    }

    String layerType(JSONObject u) {
        JSONObject t = find(lawyerTypes, x -> x.getIntValue("id") == u.getIntValue("layer_type"));
        return t == null ? "" : t.getString("name");
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String hash(String password) {
        if (password == null || password.isEmpty()) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- categories: a tree of three levels, kept flat with parent ids

    private void flatten(JSONArray nodes, int parent, int level) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            cats.put(n.getIntValue("id"), o("id", n.getIntValue("id"), "name", n.getString("name"), "img",
                    n.getString("img"), "level", level, "parent_id", parent, "home", n.getIntValue("home")));
            flatten(n.getJSONArray("children"), n.getIntValue("id"), level + 1);
        }
    }

    List<JSONObject> children(int parent) {
        return cats.values().stream().filter(c -> c.getIntValue("parent_id") == parent).collect(Collectors.toList());
    }

    /** The chain from the first level down to this category. */
    List<JSONObject> chain(int catId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c = cats.get(catId); c != null; c = cats.get(c.getIntValue("parent_id"))) {
            out.add(0, c);
        }
        return out;
    }

    List<String> catNames(int catId) {
        return chain(catId).stream().map(c -> c.getString("name")).collect(Collectors.toList());
    }

    boolean inCat(int catId, int wanted) {
        return chain(catId).stream().anyMatch(c -> c.getIntValue("id") == wanted);
    }

    /** A lawyer's practice areas: one [{id, name}] chain per area. */
    JSONArray fond(JSONObject u) {
        JSONArray out = new JSONArray();
        for (Object chain : u.getJSONArray("fond")) {
            JSONArray one = new JSONArray();
            for (Object id : (JSONArray) chain) {
                JSONObject c = cats.get(((Number) id).intValue());
                if (c != null) {
                    one.add(o("id", c.getIntValue("id"), "name", c.getString("name")));
                }
            }
            out.add(one);
        }
        return out;
    }

    boolean fondHas(JSONObject u, int catId) {
        return u.getJSONArray("fond").stream().anyMatch(ch -> ((JSONArray) ch).contains(catId));
    }

    // ---- likes, collects and follows: {id, type, user_id, target}

    JSONObject relation(int type, int userId, int target) {
        return find(relations, x -> x.getIntValue("type") == type && x.getIntValue("user_id") == userId
                && x.getIntValue("target") == target);
    }

    boolean has(int type, JSONObject user, int target) {
        return user != null && relation(type, user.getIntValue("id"), target) != null;
    }

    int count(int type, int target) {
        return (int) relations.stream().filter(x -> x.getIntValue("type") == type && x.getIntValue("target") == target).count();
    }

    // ---- money

    void log(JSONObject u, int changeType, int amount, String intro) {
        assetLogs.add(o("id", nextId(assetLogs), "user_id", u.getIntValue("id"), "change_type", changeType,
                "change_money", amount, "intro", intro, "create_time", now()));
    }

    /** 1 unused, 2 used, 3 expired (an unused coupon past its expiry day). */
    static int couponStatus(JSONObject c) {
        int status = c.getIntValue("status");
        return status == 1 && c.getString("expiry_time").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? 3 : status;
    }

    static boolean usable(JSONObject c, int total) {
        return couponStatus(c) == 1 && total >= c.getIntValue("reach_money");
    }

    // ---- files and urls

    String saveFile(String name, byte[] bytes) {
        String key = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, new Req.Upload(name, bytes));
        return url("uploads/" + key);
    }

    /** Seed paths are relative to this server; uploaded ones are already full URLs. */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : base + path;
    }

    // ---- small helpers

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void need(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(msg);
        }
    }

    static JSONObject find(List<JSONObject> l, Predicate<JSONObject> p) {
        return l.stream().filter(p).findFirst().orElse(null);
    }

    static int nextId(List<JSONObject> l) {
        return l.stream().mapToInt(x -> x.getIntValue("id")).max().orElse(0) + 1;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Newest first, PAGE rows after the cursor: ids below last_id (0 = from the top). */
    static JSONObject cursor(List<JSONObject> rows, int lastId, Function<JSONObject, Object> row) {
        return page(rows.stream().sorted(Comparator.comparingInt((JSONObject x) -> x.getIntValue("id")).reversed())
                .filter(x -> lastId <= 0 || x.getIntValue("id") < lastId).limit(PAGE), row);
    }

    /** PAGE rows of page n (from 1), in the given order. */
    static JSONObject paged(List<JSONObject> rows, int page, Function<JSONObject, Object> row) {
        return page(rows.stream().skip((long) (Math.max(page, 1) - 1) * PAGE).limit(PAGE), row);
    }

    private static JSONObject page(java.util.stream.Stream<JSONObject> rows, Function<JSONObject, Object> row) {
        JSONArray list = rows.map(row).collect(Collectors.toCollection(JSONArray::new));
        return o("list", list, "count", list.size(), "page_count", PAGE);
    }

    private static List<JSONObject> list(JSONObject seed, String key) {
        JSONArray a = seed.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    static String resource(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + name);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
