package com.garriro.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.garriro.backend.Store.need;
import static com.garriro.backend.Store.o;

/** The user's own data, the lawyer's tools (certification, prices, publishing, bank card), help and feedback. */
final class MeApi {

    private static final List<String> EDITABLE = Arrays.asList("nick_name", "job", "position", "company_name", "avatar",
            "gender", "birthday", "wechat_openid", "qq_openid");

    static void register(Backend b, Store s) {
        b.on("api_users/users/user_info", true, r -> info(s, r.user));
        b.on("api_systems/helper/upload_file", true, r -> {
            Req.Upload file = r.files.get("file");
            need(file != null && file.bytes.length > 0, "请选择文件");
            return o("file_path", s.saveFile(file.name, file.bytes));
        });
        b.on("api_users/users/edit", true, r -> {
            if (r.json.containsKey("times") || r.json.containsKey("service") || r.json.containsKey("book_service")) {
                prices(s, r);
            } else if (!r.json.isEmpty()) {
                certify(s, r);
            } else {
                List<String> keys = r.params.keySet().stream().filter(EDITABLE::contains).collect(Collectors.toList());
                need(!keys.isEmpty(), "没有可修改的资料");
                for (String k : keys) {
                    String v = r.s(k);
                    if (k.equals("gender")) {
                        need(v.matches("[012]"), "性别不正确");
                        r.user.put(k, Integer.parseInt(v));
                        continue;
                    }
                    if (k.endsWith("_openid") && !v.isEmpty()) {
                        need(Store.find(s.users, x -> v.equals(x.getString(k)) && x != r.user) == null, "该账号已绑定其他用户");
                    }
                    r.user.put(k, v);
                }
            }
            return "";
        });
        b.on("api_users/score_logs/lists", true, r -> {
            List<JSONObject> mine = s.scoreLogs.stream().filter(x -> x.getIntValue("user_id") == r.user.getIntValue("id"))
                    .sorted((x, y) -> y.getString("create_time").compareTo(x.getString("create_time"))).collect(Collectors.toList());
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            return Store.paged(mine, r.i("page"), x -> o("user_name", x.getString("user_name"), "change_num", x.getString("change_num"),
                    "create_time", x.getString("create_time")))
                    .fluentPut("month_num", sum(mine, today.substring(0, 7))).fluentPut("day_num", sum(mine, today))
                    .fluentPut("total_num", sum(mine, ""));
        });
        b.on("api_users/users/feedback_list", true, r -> ContentApi.arr(s.feedbacks.stream()
                .filter(x -> x.getIntValue("user_id") == r.user.getIntValue("id"))
                .sorted((x, y) -> y.getIntValue("id") - x.getIntValue("id"))
                .map(x -> o("content", x.getString("content"), "create_time", x.getString("create_time"),
                        "reply_content", x.getString("reply_content"), "auto_content", x.getString("auto_content")))
                .collect(Collectors.toList())));
        b.on("api_users/users/feed_back", true, r -> {
            need(!r.s("content").isEmpty(), "反馈内容不能为空");
            s.feedbacks.add(o("id", Store.nextId(s.feedbacks), "user_id", r.user.getIntValue("id"), "content", r.s("content"),
                    "create_time", Store.now(), "reply_content", "", "auto_content", s.config.getString("feedback_auto_reply")));
            return "";
        });
        b.on("api_users/users/user_info/help_link", false, r -> o("help_link", s.url("h5/help")));
        b.on("api_systems/helper/lists", false, r -> ContentApi.arr(s.help.stream().map(g -> o("cat_name", g.getString("cat_name"),
                "list", g.getJSONArray("list").stream().map(x -> o("post_title", ((JSONObject) x).getString("post_title"),
                        "h5_link", s.url("h5/help?id=" + ((JSONObject) x).getIntValue("id")))).collect(Collectors.toList())))
                .collect(Collectors.toList())));
        b.on("api_systems/helper/bank", false, r -> s.banks);
        b.on("api_users/bank_cards/bind", true, r -> {
            JSONObject bank = Store.find(s.banks, x -> x.getIntValue("id") == r.i("bank_id"));
            need(bank != null, "请选择开户银行");
            for (String k : new String[]{"bank_full_name", "address", "card_number", "card_holder", "id_card"}) {
                need(!r.s(k).isEmpty(), "请填写完整的银行卡信息");
            }
            need(r.s("card_number").matches("\\d{12,19}"), "银行卡号不正确");
            s.cards.removeIf(x -> x.getIntValue("user_id") == r.user.getIntValue("id"));
            s.cards.add(o("id", Store.nextId(s.cards), "user_id", r.user.getIntValue("id"), "bank_id", bank.getIntValue("id"),
                    "bank_name", bank.getString("name"), "bank_full_name", r.s("bank_full_name"), "address", r.s("address"),
                    "card_number", r.s("card_number"), "card_holder", r.s("card_holder"), "id_card", r.s("id_card")));
            return "";
        });
        b.on("api_users/bank_cards/get", true, r -> {
            JSONObject card = Store.find(s.cards, x -> x.getIntValue("user_id") == r.user.getIntValue("id"));
            return card != null ? card : o("id", 0, "bank_id", 0, "bank_name", "", "bank_full_name", "", "address", "",
                    "card_number", "", "card_holder", "", "id_card", "");
        });
        b.on("api_articles/articles/article_save", true, r -> {
            need(r.user.getIntValue("status") == 3, "请先完成律师认证");
            int type = r.i("type");
            need(type == 1 || type == 2, "发布类型错误");
            need(!r.s("title").isEmpty(), "标题不能为空");
            need(s.cats.containsKey(r.i("cat_id")), "请选择分类");
            need(type == 2 || !r.s("content").isEmpty(), "内容不能为空");
            need(type == 1 || !r.s("video_id").isEmpty(), "请上传视频");
            need(r.s("price").isEmpty() || r.s("price").matches("\\d+"), "价格须为整数");
            JSONObject a = r.i("id") > 0 ? Store.find(s.articles, x -> x.getIntValue("id") == r.i("id")
                    && x.getIntValue("user_id") == r.user.getIntValue("id")) : null;
            need(r.i("id") <= 0 || a != null, "内容不存在");
            if (a == null) {
                a = o("id", Store.nextId(s.articles), "user_id", r.user.getIntValue("id"), "post_like", 0, "click_num", 0,
                        "is_recommend", 0, "create_time", Store.now());
                s.articles.add(a);
            }
            a.fluentPut("type", type).fluentPut("title", r.s("title")).fluentPut("content", r.s("content")).fluentPut("tag", r.s("tag"))
                    .fluentPut("price", r.i("price")).fluentPut("cat_id", r.i("cat_id")).fluentPut("status", r.has("status") ? r.i("status") : 1)
                    .fluentPut("imgs", r.json.containsKey("thumbnail") ? r.json.getJSONArray("thumbnail") : new JSONArray())
                    .put("video_id", r.s("video_id"));
            return o("id", a.getIntValue("id"));
        });
        b.on("api_systems/helper/initVodClient", true, r -> {
            // These keys are random tokens from the store, whereas Alibaba Cloud's STS service
            // issues real temporary credentials, so the VOD service would refuse an upload made
            // with them.
            String id = "STS." + s.token(), secret = s.token(), token = s.token() + s.token();
            String expires = Store.time(System.currentTimeMillis() + 3600_000L).replace(' ', 'T');
            return o("AccessKeyId", id, "accessKeyId", id, "AccessKeySecret", secret, "accessKeySecret", secret,
                    "SecurityToken", token, "securityToken", token, "Timeout", expires, "timeout", expires);
        });
        b.on("api_articles/articles/articles_delete", true, r -> {
            JSONObject a = Store.find(s.articles, x -> x.getIntValue("id") == r.i("id") && x.getIntValue("user_id") == r.user.getIntValue("id"));
            need(a != null, "内容不存在");
            s.articles.remove(a);
            s.relations.removeIf(x -> x.getIntValue("target") == a.getIntValue("id") && x.getIntValue("type") <= 2);
            return "";
        });
    }

    /** Everything the Me tab, the certification form and the price form read about the user. */
    static JSONObject info(Store s, JSONObject u) {
        return o("id", u.getIntValue("id"), "user_id", u.getIntValue("id"), "mobile", u.getString("mobile"), "status", u.getIntValue("status"),
                "user_name", u.getString("user_name"), "nick_name", u.getString("nick_name"), "avatar", s.url(u.getString("avatar")),
                "gender", u.getIntValue("gender"), "birthday", u.getString("birthday"), "job", u.getString("job"),
                "position", u.getString("position"), "company_name", u.getString("company_name"),
                "qrcode", s.url("img/qrcode_" + u.getIntValue("id") + ".png"), "money", u.getIntValue("money"),
                "income", u.getIntValue("income"), "withdraw_money", u.getIntValue("withdraw_money"), "unuse_money", u.getIntValue("unuse_money"),
                "qq_openid", u.getString("qq_openid"), "wechat_openid", u.getString("wechat_openid"),
                "tel", u.getString("tel"), "email", u.getString("email"), "limit_time", u.getIntValue("limit_time"),
                "layer_id", u.getIntValue("layer_type"), "layer_type", s.layerType(u), "fond", s.fond(u),
                "longitude", u.getString("longitude"), "latitude", u.getString("latitude"), "province", u.getString("province"),
                "city", u.getString("city"), "area", u.getString("area"), "introduce", u.getString("introduce"),
                "card_front", s.url(u.getString("card_front")), "card_back", s.url(u.getString("card_back")),
                "certificate", u.getJSONArray("certificate").stream().map(x -> s.url((String) x)).collect(Collectors.toList()),
                "times", u.getJSONArray("times"), "service", u.getJSONArray("service"), "books", u.getJSONArray("book_service"),
                "book_service", u.getJSONArray("book_service"));
    }

    /** The certification form. A certified lawyer's address, institution and certificates wait for review in the *1 fields. */
    private static void certify(Store s, Req r) {
        for (String k : new String[]{"user_name", "tel", "email", "company_name", "province", "city", "longitude", "latitude", "card_front", "card_back"}) {
            need(!r.s(k).isEmpty(), "请填写完整的认证资料");
        }
        need(r.i("limit_time") > 0, "请填写执业年限");
        need(Store.find(s.lawyerTypes, x -> x.getIntValue("id") == r.i("layer_type")) != null, "请选择律师分类");
        JSONArray certificate = r.json.getJSONArray("certificate");
        need(certificate != null && certificate.size() >= 2, "请上传执业证和年度考核备案");
        JSONArray fond = new JSONArray();
        for (Object chain : r.json.containsKey("fond") ? r.json.getJSONArray("fond") : new JSONArray()) {
            JSONArray ids = new JSONArray();
            for (Object c : (JSONArray) chain) {
                int id = ((JSONObject) c).getIntValue("id");
                need(s.cats.containsKey(id), "擅长领域不存在");
                ids.add(id);
            }
            if (!ids.isEmpty()) {
                fond.add(ids);
            }
        }
        JSONObject u = r.user;
        boolean certified = u.getIntValue("status") == 3;
        for (String k : new String[]{"user_name", "tel", "email", "introduce", "longitude", "latitude", "card_front", "card_back"}) {
            u.put(k, r.s(k));
        }
        u.fluentPut("limit_time", r.i("limit_time")).fluentPut("layer_type", r.i("layer_type")).put("fond", fond);
        if (certified) {
            for (String k : new String[]{"province1", "city1", "area1", "company_name1"}) {
                if (r.has(k)) {
                    u.put(k, r.s(k));
                }
            }
            if (r.json.containsKey("certificate1")) {
                u.put("certificate1", r.json.getJSONArray("certificate1"));
            }
        } else {
            u.fluentPut("province", r.s("province")).fluentPut("city", r.s("city")).fluentPut("area", r.s("area"))
                    .fluentPut("company_name", r.s("company_name")).fluentPut("certificate", certificate).put("status", 2);
        }
    }

    /** The price form: service hours, consultation prices, entrusted-matter prices. */
    private static void prices(Store s, Req r) {
        JSONArray times = new JSONArray(), service = new JSONArray(), books = new JSONArray();
        for (Object x : r.json.containsKey("times") ? r.json.getJSONArray("times") : new JSONArray()) {
            JSONObject t = (JSONObject) x;
            need(t.getString("begin_time") != null && t.getString("end_time") != null, "服务时间不正确");
            times.add(o("begin_time", t.getString("begin_time"), "end_time", t.getString("end_time")));
        }
        for (Object x : r.json.containsKey("service") ? r.json.getJSONArray("service") : new JSONArray()) {
            JSONObject t = (JSONObject) x;
            need(t.getIntValue("type") >= 1 && t.getIntValue("type") <= 3, "服务类型错误");
            need(String.valueOf(t.get("price")).matches("\\d+") && String.valueOf(t.get("time")).matches("\\d+"), "请填写正确的价格和时长");
            service.add(o("type", t.getIntValue("type"), "price", t.getString("price"), "time", t.getString("time")));
        }
        for (Object x : r.json.containsKey("book_service") ? r.json.getJSONArray("book_service") : new JSONArray()) {
            JSONObject t = (JSONObject) x;
            JSONObject book = Store.find(s.books, y -> y.getIntValue("type") == t.getIntValue("type"));
            need(book != null, "委托事项不存在");
            need(String.valueOf(t.get("price")).matches("\\d+"), "请填写正确的价格");
            books.add(o("type", t.getIntValue("type"), "price", t.getString("price"),
                    "time", t.get("time") == null ? book.getString("time") : t.getString("time"), "name", book.getString("name")));
        }
        r.user.fluentPut("times", times).fluentPut("service", service).put("book_service", books);
    }

    private static int sum(List<JSONObject> logs, String prefix) {
        return logs.stream().filter(x -> x.getString("create_time").startsWith(prefix)).mapToInt(x -> x.getIntValue("change_num")).sum();
    }
}
