package com.garriro.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.garriro.backend.Store.display;
import static com.garriro.backend.Store.need;
import static com.garriro.backend.Store.o;

/** Browsing: banners, categories, lawyers, articles and videos, comments, likes, follows, share. */
final class ContentApi {

    static void register(Backend b, Store s) {
        b.on("api_systems/helper/banner", false, r -> arr(s.banners.stream().filter(x -> x.getIntValue("location") == r.i("location"))
                .map(x -> o("img", s.url(x.getString("img")), "url", s.url(x.getString("url")), "descript", x.getString("descript")))
                .collect(Collectors.toList())));
        b.on("api_users/users/lists", false, r -> lawyers(s, r));
        b.on("api_articles/articles/lists", false, r -> Store.paged(s.articles.stream()
                .filter(a -> a.getIntValue("status") == 1 && (r.i("type") == 0 || a.getIntValue("type") == r.i("type"))
                        && (r.i("is_recommend") != 1 || a.getIntValue("is_recommend") == 1) && inCats(s, a.getIntValue("cat_id"), r)
                        && (a.getString("title") + a.getString("content") + a.getString("tag")).contains(r.s("search_key")))
                .sorted(Comparator.comparingInt((JSONObject a) -> a.getIntValue("id")).reversed())
                .collect(Collectors.toList()), r.i("page"), a -> row(s, a)));
        b.on("api_articles/articles/index_cat", false, r -> arr(s.cats.values().stream().filter(c -> c.getIntValue("home") == 1)
                .map(c -> o("id", c.getIntValue("id"), "name", c.getString("name"), "img", s.url(c.getString("img")), "level", c.getIntValue("level")))
                .collect(Collectors.toList())));
        Backend.Handler cats = r -> {
            if (!r.has("first_cat_id") && !r.has("second_cat_id")) {
                return idNames(s.children(0));
            }
            return o("first_cat_list", idNames(s.children(0)),
                    "second_cat_list", idNames(r.i("first_cat_id") > 0 ? s.children(r.i("first_cat_id")) : java.util.Collections.emptyList()),
                    "third_cat_list", idNames(r.i("second_cat_id") > 0 ? s.children(r.i("second_cat_id")) : java.util.Collections.emptyList()));
        };
        b.on("api_articles/articles/cat", false, cats);
        b.on("api_articles/articles/layer_cat", false, cats);
        b.on("api_articles/articles/user_cat", false, r -> idNames(s.lawyerTypes));
        b.on("api_articles/articles/read", false, r -> {
            JSONObject a = article(s, r.i("id")), u = s.user(a.getIntValue("user_id")), me = r.user;
            a.put("click_num", a.getIntValue("click_num") + 1);
            int id = a.getIntValue("id"), price = a.getIntValue("price");
            boolean paid = price == 0 || me != null && (me.getIntValue("id") == u.getIntValue("id") || OrderApi.bought(s, me, id));
            List<String> cat = s.catNames(a.getIntValue("cat_id"));
            return o("article", o("id", id, "type", a.getIntValue("type"), "title", a.getString("title"), "content", a.getString("content"),
                    "tag", a.getString("tag"), "imgs", urls(s, a.getJSONArray("imgs")), "thumbnail", cover(s, a), "url", videoUrl(s, a),
                    "price", price, "is_pay", paid ? 1 : 0, "is_like", has(s, 1, me, id), "is_collect", has(s, 2, me, id),
                    "post_like", a.getIntValue("post_like"), "click_num", a.getIntValue("click_num"), "create_time", a.getString("create_time"),
                    "cat", cat.isEmpty() ? "" : cat.get(cat.size() - 1), "user_id", u.getIntValue("id"), "h5_link", s.url("h5/article?id=" + id)),
                    "user_info", o("user_id", u.getIntValue("id"), "user_name", display(u), "avatar", s.url(u.getString("avatar")),
                    "position", u.getString("position"), "company_name", u.getString("company_name"), "is_attention", has(s, 4, me, u.getIntValue("id")),
                    "mobile", u.getString("mobile"), "wechat", u.getString("wechat"), "wechat_code", s.url(u.getString("wechat_code")),
                    "province", u.getString("province"), "city", u.getString("city"), "layer_type", s.layerType(u), "limit_time", u.getIntValue("limit_time")));
        });
        b.on("api_articles/comment/lists", false, r -> comments(s, r));
        b.on("api_articles/comment/add", true, r -> {
            need(r.i("type") == 1 || r.i("type") == 2, "评论类型错误");
            JSONObject c = o("id", Store.nextId(s.comments), "type", r.i("type"), "user_id", r.user.getIntValue("id"),
                    "to_user_id", r.i("to_user_id"), "content", r.s("content"), "like_count", 0, "create_time", Store.now());
            if (r.i("type") == 1) {
                JSONObject a = article(s, r.i("article_id"));
                need(!r.s("content").isEmpty(), "评论内容不能为空");
                JSONObject parent = r.i("comment_id") == 0 ? null : Store.find(s.comments, x -> x.getIntValue("id") == r.i("comment_id")
                        && x.getIntValue("type") == 1 && x.getIntValue("article_id") == a.getIntValue("id"));
                need(r.i("comment_id") == 0 || parent != null, "评论不存在");
                c.fluentPut("article_id", a.getIntValue("id")).fluentPut("parent_id", r.i("comment_id"))
                        .put("root_id", parent == null ? 0 : parent.getIntValue("root_id") > 0 ? parent.getIntValue("root_id") : parent.getIntValue("id"));
            } else {
                JSONObject order = Store.find(s.orders, x -> x.getIntValue("id") == r.i("article_id") && x.getIntValue("user_id") == r.user.getIntValue("id"));
                need(order != null, "订单不存在");
                need(order.getIntValue("status") == 4, "订单未完成，不能评价");
                need(order.getIntValue("is_comment") == 0, "该订单已评价");
                JSONArray stars = r.json.getJSONArray("comment_level");
                need(stars != null && stars.size() == 3 && stars.stream().allMatch(x -> x instanceof Number
                        && ((Number) x).intValue() >= 1 && ((Number) x).intValue() <= 5), "请选择评分");
                c.fluentPut("article_id", order.getIntValue("id")).fluentPut("lawyer_id", order.getIntValue("layer_id"))
                        .fluentPut("stars", stars).put("level", String.valueOf(stars.getIntValue(0)));
                order.put("is_comment", 1);
            }
            s.comments.add(c);
            return "";
        });
        b.on("api_articles/articles/like", true, r -> like(s, r));
        b.on("api_articles/articles/share", false, r -> o("title", s.share.getString("title"), "desc", s.share.getString("desc"),
                "img", s.url(s.share.getString("img")), "h5_link", s.url("h5/page?name=share")));
        b.on("api_users/users/detail", false, r -> {
            JSONObject u = s.lawyer(r.i("user_id"));
            JSONArray service = new JSONArray();
            for (Object x : u.getJSONArray("service")) {
                JSONObject one = (JSONObject) x;
                service.add(o("type", one.getIntValue("type"), "price", one.getString("price"), "time", one.getString("time"),
                        "name", Store.SERVICE_NAMES[one.getIntValue("type")]));
            }
            return o("id", u.getIntValue("id"), "user_name", display(u), "avatar", s.url(u.getString("avatar")), "age", age(u),
                    "limit_time", u.getIntValue("limit_time"), "layer_type", s.layerType(u), "province", u.getString("province"),
                    "city", u.getString("city"), "area", u.getString("area"), "company_name", u.getString("company_name"),
                    "service_num", served(s, u), "comment_level", String.format("%.1f", score(s, u)),
                    "attention_num", s.count(4, u.getIntValue("id")), "introduce", u.getString("introduce"), "times", u.getJSONArray("times"),
                    "service", service, "book_service", u.getJSONArray("book_service"), "fond", s.fond(u),
                    "is_attention", has(s, 4, r.user, u.getIntValue("id")));
        });
        b.on("api_articles/articles/my_lists", false, r -> {
            int author = r.has("user_id") && r.i("user_id") > 0 ? r.i("user_id") : r.user == null ? 0 : r.user.getIntValue("id");
            return Store.cursor(s.articles.stream().filter(a -> a.getIntValue("user_id") == author && a.getIntValue("type") == r.i("type")
                    && inCats(s, a.getIntValue("cat_id"), r)).collect(Collectors.toList()), r.i("last_id"), a -> row(s, a));
        });
        b.on("api_users/users/attention", true, r -> {
            int uid = r.i("user_id") > 0 ? r.i("user_id") : r.user.getIntValue("id");
            boolean fans = r.i("type") == 1;
            return Store.cursor(s.relations.stream().filter(x -> x.getIntValue("type") == 4
                    && x.getIntValue(fans ? "target" : "user_id") == uid).collect(Collectors.toList()), r.i("last_id"), x -> {
                JSONObject row = lawyerRow(s, s.user(x.getIntValue(fans ? "user_id" : "target")));
                return row.fluentPut("user_id", row.getIntValue("id")).fluentPut("id", x.getIntValue("id"));
            });
        });
        b.on("api_articles/articles/my_collect", true, r -> Store.cursor(s.articles.stream()
                .filter(a -> a.getIntValue("type") == r.i("type") && has(s, 2, r.user, a.getIntValue("id")) == 1)
                .collect(Collectors.toList()), r.i("last_id"), a -> row(s, a)));
        b.on("api_systems/helper/book_list", false, r -> arr(s.books.stream().map(x -> o("type", x.getIntValue("type"),
                "name", x.getString("name"), "price", x.getString("price"), "time", x.getString("time"))).collect(Collectors.toList())));
    }

    /** One row of any article or video list. */
    static JSONObject row(Store s, JSONObject a) {
        JSONObject u = s.user(a.getIntValue("user_id"));
        String img = cover(s, a);
        int id = a.getIntValue("id");
        return o("id", id, "user_id", u.getIntValue("id"), "type", a.getIntValue("type"), "img", img, "thumbnail", img,
                "post_title", a.getString("title"), "title", a.getString("title"), "nick_name", display(u),
                "avatar", s.url(u.getString("avatar")), "layer_type", s.layerType(u), "price", a.getIntValue("price"),
                "cats", s.catNames(a.getIntValue("cat_id")), "post_like", a.getIntValue("post_like"),
                "comment_count", s.comments.stream().filter(c -> c.getIntValue("type") == 1 && c.getIntValue("article_id") == id).count(),
                "time", a.getString("create_time"));
    }

    static JSONObject article(Store s, int id) {
        JSONObject a = Store.find(s.articles, x -> x.getIntValue("id") == id);
        need(a != null, "内容不存在");
        return a;
    }

    /** A video's cover comes with its upload; an article shows its first picture. */
    static String cover(Store s, JSONObject a) {
        if (a.getIntValue("type") == 2) {
            return s.url(a.containsKey("cover") ? a.getString("cover") : "img/cover_" + a.getString("video_id") + ".png");
        }
        JSONArray imgs = a.getJSONArray("imgs");
        return imgs == null || imgs.isEmpty() ? "" : s.url(imgs.getString(0));
    }

    static String videoUrl(Store s, JSONObject a) {
        return a.getIntValue("type") == 2 ? s.url("uploads/" + a.getString("video_id")) : "";
    }

    static JSONObject lawyerRow(Store s, JSONObject u) {
        return o("id", u.getIntValue("id"), "user_name", display(u), "nick_name", display(u), "avatar", s.url(u.getString("avatar")),
                "layer_type", s.layerType(u), "company_name", u.getString("company_name"), "limit_time", u.getIntValue("limit_time"),
                "is_online", u.getIntValue("is_online"), "fond", s.fond(u), "longitude", u.getString("longitude"),
                "latitude", u.getString("latitude"), "province", u.getString("province"), "city", u.getString("city"));
    }

    private static Object lawyers(Store s, Req r) {
        String key = r.s("search_key"), province = r.s("province"), city = r.s("city");
        int sex = r.i("sex"), advice = r.i("advice_type"), book = r.i("book_id"), begin = r.i("limit_begin"), end = r.i("limit_end");
        List<JSONObject> rows = s.users.stream().filter(u -> u.getIntValue("status") == 3
                && (r.i("is_recommend") != 1 || u.getIntValue("is_recommend") == 1)
                && (key.isEmpty() || (display(u) + u.getString("company_name") + u.getString("introduce")).contains(key)
                || u.getJSONArray("fond").stream().flatMap(ch -> ((JSONArray) ch).stream())
                .anyMatch(id -> s.cats.get(((Number) id).intValue()).getString("name").contains(key)))
                && catOk(s, u, r.i("first_cat_id")) && catOk(s, u, r.i("second_cat_id")) && catOk(s, u, r.i("third_cat_id"))
                && (sex == 0 || u.getIntValue("gender") == sex) && (r.i("is_online") != 1 || u.getIntValue("is_online") == 1)
                && (advice == 0 || offers(u, "service", advice)) && (book == 0 || offers(u, "book_service", book))
                && u.getIntValue("limit_time") >= begin && (end == 0 || u.getIntValue("limit_time") <= end)
                && (province.isEmpty() || province.equals(u.getString("province"))) && (city.isEmpty() || city.equals(u.getString("city"))))
                .collect(Collectors.toList());
        Comparator<JSONObject> order;
        switch (r.i("order_type")) {
            case 1: order = Comparator.comparingInt(u -> u.getIntValue("limit_time")); break;
            case 2: order = Comparator.comparingInt(u -> served(s, u)); break;
            case 3: order = Comparator.comparingDouble(u -> score(s, u)); break;
            default: order = Comparator.comparingInt((JSONObject u) -> -u.getIntValue("is_recommend")).thenComparingInt(u -> u.getIntValue("id"));
        }
        rows.sort(r.i("order_type") > 0 && r.i("order_value") == 1 ? order.reversed() : order);
        // The lawyer list reads count as the page size and page_count as the rows of this page.
        JSONObject page = Store.paged(rows, r.i("page"), u -> lawyerRow(s, u));
        return page.fluentPut("count", Store.PAGE).fluentPut("page_count", page.getJSONArray("list").size());
    }

    private static Object comments(Store s, Req r) {
        int target = r.i("article_id"), root = r.i("comment_id");
        List<JSONObject> rows;
        int total;
        int likes;
        if (r.i("type") == 2) {
            rows = s.comments.stream().filter(c -> c.getIntValue("type") == 2 && c.getIntValue("lawyer_id") == target).collect(Collectors.toList());
            total = rows.size();
            likes = rows.stream().mapToInt(c -> c.getIntValue("like_count")).sum();
        } else {
            JSONObject a = article(s, target);
            List<JSONObject> all = s.comments.stream().filter(c -> c.getIntValue("type") == 1 && c.getIntValue("article_id") == target)
                    .collect(Collectors.toList());
            rows = all.stream().filter(c -> root == 0 ? c.getIntValue("parent_id") == 0 : c.getIntValue("root_id") == root).collect(Collectors.toList());
            total = all.size();
            likes = a.getIntValue("post_like");
        }
        JSONObject page = Store.cursor(rows, r.i("last_id"), c -> {
            JSONObject row = comment(s, c, r.user);
            JSONObject parent = Store.find(s.comments, x -> x.getIntValue("id") == c.getIntValue("parent_id"));
            if (parent != null) {
                row.put("parent_info", comment(s, parent, r.user));
            }
            if (c.getIntValue("type") == 1 && c.getIntValue("parent_id") == 0) {
                List<Object> replies = s.comments.stream().filter(x -> x.getIntValue("root_id") == c.getIntValue("id"))
                        .map(x -> comment(s, x, r.user)).collect(Collectors.toList());
                row.fluentPut("child_info", replies).put("child_count", replies.size());
            }
            return row;
        });
        return page.fluentPut("total_comment_count", total).fluentPut("total_like_count", likes);
    }

    private static JSONObject comment(Store s, JSONObject c, JSONObject me) {
        JSONObject u = s.user(c.getIntValue("user_id"));
        return o("id", c.getIntValue("id"), "user_id", u.getIntValue("id"), "full_name", u.getString("nick_name"),
                "avater", s.url(u.getString("avatar")), "content", c.getString("content"), "date", c.getString("create_time"),
                "like_count", c.getIntValue("like_count"), "is_like", has(s, 5, me, c.getIntValue("id")),
                "level", c.getString("level") == null ? "" : c.getString("level"), "article_id", c.getIntValue("article_id"),
                "parent_id", c.getIntValue("parent_id"));
    }

    /** type 1 like an article, 2 collect it, 4 follow a user, 5 like a comment; status 1 adds, 2 removes. */
    private static Object like(Store s, Req r) {
        int type = r.i("type"), id = r.i("id"), me = r.user.getIntValue("id");
        JSONObject counted = null;
        String counter = "like_count";
        if (type == 1 || type == 2) {
            counted = article(s, id);
            counter = type == 1 ? "post_like" : "collect_num";
        } else if (type == 4) {
            need(s.user(id) != null, "用户不存在");
            need(id != me, "不能关注自己");
        } else {
            need(type == 5, "操作类型错误");
            counted = Store.find(s.comments, x -> x.getIntValue("id") == id);
            need(counted != null, "评论不存在");
        }
        need(r.i("status") == 1 || r.i("status") == 2, "操作状态错误");
        JSONObject rel = s.relation(type, me, id);
        int change = 0;
        if (r.i("status") == 1) {
            change = rel == null ? 1 : 0;
            if (type == 1 && r.i("num") > 0) {
                change = r.i("num");
            }
            if (rel == null) {
                s.relations.add(o("id", Store.nextId(s.relations), "type", type, "user_id", me, "target", id));
            }
        } else if (rel != null) {
            s.relations.remove(rel);
            change = -1;
        }
        if (counted != null) {
            counted.put(counter, Math.max(0, counted.getIntValue(counter) + change));
        }
        return "";
    }

    static int has(Store s, int type, JSONObject me, int target) {
        return s.has(type, me, target) ? 1 : 0;
    }

    static int served(Store s, JSONObject u) {
        return (int) s.orders.stream().filter(o -> o.getIntValue("layer_id") == u.getIntValue("id") && o.getIntValue("status") == 4
                && o.getIntValue("type") != 5).count();
    }

    static double score(Store s, JSONObject u) {
        return s.comments.stream().filter(c -> c.getIntValue("type") == 2 && c.getIntValue("lawyer_id") == u.getIntValue("id"))
                .mapToDouble(c -> Double.parseDouble(c.getString("level"))).average().orElse(0);
    }

    private static int age(JSONObject u) {
        String birthday = u.getString("birthday");
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return 0;
        }
        return java.time.Period.between(java.time.LocalDate.parse(birthday.substring(0, 10)), java.time.LocalDate.now()).getYears();
    }

    private static boolean offers(JSONObject u, String key, int type) {
        return u.getJSONArray(key).stream().anyMatch(x -> ((JSONObject) x).getIntValue("type") == type);
    }

    private static boolean catOk(Store s, JSONObject u, int cat) {
        return cat == 0 || s.fondHas(u, cat);
    }

    private static boolean inCats(Store s, int catId, Req r) {
        for (String k : new String[]{"first_cat_id", "second_cat_id", "third_cat_id", "cat_id"}) {
            if (r.i(k) > 0 && !s.inCat(catId, r.i(k))) {
                return false;
            }
        }
        return true;
    }

    private static JSONArray idNames(List<JSONObject> l) {
        return arr(l.stream().map(x -> o("id", x.getIntValue("id"), "name", x.getString("name"))).collect(Collectors.toList()));
    }

    private static JSONArray urls(Store s, JSONArray paths) {
        JSONArray out = new JSONArray();
        for (int i = 0; paths != null && i < paths.size(); i++) {
            out.add(s.url(paths.getString(i)));
        }
        return out;
    }

    static JSONArray arr(List<?> l) {
        return new JSONArray(new java.util.ArrayList<>(l));
    }
}
