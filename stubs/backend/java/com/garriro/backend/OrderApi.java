package com.garriro.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import static com.garriro.backend.Store.display;
import static com.garriro.backend.Store.need;
import static com.garriro.backend.Store.o;

/**
 * Orders and the coin wallet. Order types: 1 text, 2 voice, 3 video consultation, 4 entrusted matter
 * (product_id = its type), 5 a paid video (product_id = the video). Status: 1 awaiting payment,
 * 2 awaiting acceptance, 3 awaiting service, 6 served (awaiting the client's confirmation),
 * 4 completed, 5 cancelled. A paid order's amount is held for the lawyer until it completes.
 */
final class OrderApi {

    static void register(Backend b, Store s) {
        b.on("api_orders/orders/create", true, r -> {
            JSONObject lawyer = s.lawyer(r.i("layer_id"));
            need(lawyer != r.user, "不能购买自己的服务");
            int type = r.i("type"), product = r.i("product_id"), price;
            if (type == 5) {
                JSONObject a = ContentApi.article(s, product);
                need(a.getIntValue("type") == 2 && a.getIntValue("user_id") == lawyer.getIntValue("id") && a.getIntValue("price") > 0, "该视频无需购买");
                need(!bought(s, r.user, product), "您已购买该视频");
                price = a.getIntValue("price");
            } else {
                need(type >= 1 && type <= 4, "订单类型错误");
                JSONObject item = Store.find(lawyer.getJSONArray(type == 4 ? "book_service" : "service").toJavaList(JSONObject.class),
                        x -> x.getIntValue("type") == (type == 4 ? product : type));
                need(item != null, "该律师未开通此服务");
                price = item.getIntValue("price");
            }
            int id = Store.nextId(s.orders);
            String no = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", id);
            s.orders.add(o("id", id, "order_no", no, "user_id", r.user.getIntValue("id"), "layer_id", lawyer.getIntValue("id"),
                    "type", type, "product_id", product, "total_money", price, "coupon_id", 0, "coupon_money", 0, "pay_money", price,
                    "status", 1, "is_comment", 0, "create_time", Store.now(), "pay_time", ""));
            return o("order_id", String.valueOf(id), "order_no", no);
        });
        b.on("api_orders/orders/pay", true, r -> {
            JSONObject order = order(s, r, true);
            need(order.getIntValue("status") == 1, "订单状态已变更");
            int total = order.getIntValue("total_money"), off = 0;
            JSONObject coupon = null;
            if (r.i("coupon_id") > 0) {
                coupon = Store.find(s.coupons, x -> x.getIntValue("id") == r.i("coupon_id") && x.getIntValue("user_id") == r.user.getIntValue("id"));
                need(coupon != null && Store.usable(coupon, total), "优惠券不可用");
                off = Math.min(total, coupon.getIntValue("change_value"));
            }
            int pay = total - off;
            if (r.user.getIntValue("money") < pay) {
                return o("is_money", 0);
            }
            r.user.put("money", r.user.getIntValue("money") - pay);
            s.log(r.user, 1, pay, "支付订单" + order.getString("order_no"));
            if (coupon != null) {
                coupon.put("status", 2);
            }
            order.fluentPut("coupon_id", r.i("coupon_id")).fluentPut("coupon_money", off).fluentPut("pay_money", pay)
                    .fluentPut("pay_time", Store.now()).put("status", order.getIntValue("type") == 5 ? 4 : 2);
            JSONObject lawyer = s.user(order.getIntValue("layer_id"));
            if (order.getIntValue("type") == 5) {
                credit(s, lawyer, order);
            } else {
                lawyer.put("unuse_money", lawyer.getIntValue("unuse_money") + total);
            }
            return o("is_money", 1);
        });
        b.on("api_orders/orders/detail", true, r -> {
            JSONObject order = order(s, r, false), client = s.user(order.getIntValue("user_id")), lawyer = s.user(order.getIntValue("layer_id"));
            return o("id", order.getIntValue("id"), "order_no", order.getString("order_no"), "pay_time", order.getString("pay_time"),
                    "status", order.getIntValue("status"), "is_comment", order.getIntValue("is_comment"), "type", order.getIntValue("type"),
                    "acc_name", client.getString("nick_name"), "total_money", order.getString("total_money"),
                    "coupon_money", order.getString("coupon_money"), "pay_money", order.getString("pay_money"),
                    "avatar", s.url(lawyer.getString("avatar")), "layer_name", display(lawyer), "layer_type", s.layerType(lawyer),
                    "province", lawyer.getString("province"), "city", lawyer.getString("city"), "company_name", lawyer.getString("company_name"),
                    "limit_time", lawyer.getIntValue("limit_time"), "type_name", typeName(s, order), "create_time", order.getString("create_time"));
        });
        b.on("api_orders/orders/save", true, r -> {
            JSONObject order = order(s, r, false);
            int from = order.getIntValue("status"), to = r.i("status");
            boolean client = order.getIntValue("user_id") == r.user.getIntValue("id");
            String move = from + ">" + to;
            need(client ? move.matches("[123]>5|6>4") : move.matches("2>[35]|3>[56]"), "当前订单状态不能进行此操作");
            JSONObject buyer = s.user(order.getIntValue("user_id")), lawyer = s.user(order.getIntValue("layer_id"));
            int total = order.getIntValue("total_money");
            if (to == 5 && from > 1) {
                buyer.put("money", buyer.getIntValue("money") + order.getIntValue("pay_money"));
                s.log(buyer, 2, order.getIntValue("pay_money"), "订单退款" + order.getString("order_no"));
                JSONObject coupon = Store.find(s.coupons, x -> x.getIntValue("id") == order.getIntValue("coupon_id"));
                if (coupon != null) {
                    coupon.put("status", 1);
                }
                lawyer.put("unuse_money", lawyer.getIntValue("unuse_money") - total);
            } else if (to == 4) {
                lawyer.put("unuse_money", lawyer.getIntValue("unuse_money") - total);
                credit(s, lawyer, order);
            }
            order.put("status", to);
            return "";
        });
        b.on("api_orders/orders/lists", true, r -> {
            boolean asLawyer = r.i("type") == 1;
            int me = r.user.getIntValue("id");
            return Store.cursor(s.orders.stream().filter(x -> (asLawyer ? x.getIntValue("layer_id") == me && x.getIntValue("status") != 1
                    : x.getIntValue("user_id") == me) && (r.i("status") == 0 || x.getIntValue("status") == r.i("status"))
                    && x.getString("order_no").contains(r.s("order_no"))).collect(Collectors.toList()), r.i("last_id"), x -> {
                JSONObject other = s.user(x.getIntValue(asLawyer ? "user_id" : "layer_id")), lawyer = s.user(x.getIntValue("layer_id"));
                String t = x.getString("create_time");
                JSONArray fond = s.fond(lawyer);
                String cat = x.getIntValue("type") == 5 ? String.join("/", s.catNames(ContentApi.article(s, x.getIntValue("product_id")).getIntValue("cat_id")))
                        : fond.isEmpty() ? "" : ((JSONArray) fond.get(0)).stream().map(c -> ((JSONObject) c).getString("name")).collect(Collectors.joining("/"));
                return o("id", x.getIntValue("id"), "order_no", x.getString("order_no"), "date", t, "date_d", t.substring(0, 10),
                        "date_m", t.substring(11, 16), "pay_money", x.getString("pay_money"), "total_money", x.getString("total_money"),
                        "type", x.getIntValue("type"), "type_name", typeName(s, x), "cat", cat,
                        "user_name", asLawyer ? other.getString("nick_name") : display(other), "avatar", s.url(other.getString("avatar")),
                        "status", x.getIntValue("status"), "is_comment", x.getIntValue("is_comment"), "layer_id", x.getIntValue("layer_id"),
                        "accid", other.getString("accid"), "article_id", x.getIntValue("product_id"));
            });
        });
        b.on("api_orders/orders/video", true, r -> Store.cursor(s.orders.stream().filter(x -> x.getIntValue("type") == 5
                && x.getIntValue("status") == 4 && x.getIntValue("user_id") == r.user.getIntValue("id")).collect(Collectors.toList()),
                r.i("last_id"), x -> ContentApi.row(s, ContentApi.article(s, x.getIntValue("product_id")))
                        .fluentPut("article_id", x.getIntValue("product_id")).fluentPut("id", x.getIntValue("id"))));
        b.on("api_orders/orders/buyer_lists", false, r -> s.config.getJSONArray("service"));
        b.on("api_users/user_coupons/lists", true, r -> {
            JSONObject order = Store.find(s.orders, x -> String.valueOf(x.getIntValue("id")).equals(r.s("order_id"))
                    && x.getIntValue("user_id") == r.user.getIntValue("id"));
            return Store.paged(s.coupons.stream().filter(c -> c.getIntValue("user_id") == r.user.getIntValue("id")
                    && (r.i("status") == 0 || Store.couponStatus(c) == r.i("status"))
                    && (order == null || Store.usable(c, order.getIntValue("total_money")))).collect(Collectors.toList()), r.i("page"),
                    c -> o("id", c.getIntValue("id"), "name", c.getString("name"), "desc", c.getString("desc"), "status", Store.couponStatus(c),
                            "change_value", c.getString("change_value"), "reach_money", c.getString("reach_money"), "expiry_time", c.getString("expiry_time")));
        });
        b.on("api_users/user_assets/get_log", true, r -> Store.cursor(s.assetLogs.stream().filter(x -> x.getIntValue("user_id") == r.user.getIntValue("id")
                && (r.i("type") == 0 || x.getIntValue("change_type") == r.i("type"))).collect(Collectors.toList()), r.i("last_id"),
                x -> o("id", x.getIntValue("id"), "intro", x.getString("intro"), "create_time", x.getString("create_time"),
                        "change_type", x.getIntValue("change_type"), "change_money", x.getIntValue("change_money"))));
        b.on("api_users/user_recharges/pre_wechat", true, r -> {
            BigDecimal money;
            try {
                money = new BigDecimal(r.s("money"));
            } catch (NumberFormatException e) {
                money = BigDecimal.ZERO;
            }
            need(money.signum() > 0, "充值金额不正确");
            int id = Store.nextId(s.recharges);
            // The prepay id is made here from the clock and the record id, whereas WeChat Pay
            // issues a real prepay id from its order API, so no WeChat payment stands behind it,
            // and the recharge row stays at status 0 with no money added to the user.
            String prepay = "wx" + System.currentTimeMillis() + id;
            s.recharges.add(o("id", id, "user_id", r.user.getIntValue("id"), "money", money.toPlainString(), "prepayid", prepay, "status", 0));
            JSONObject pay = o("appid", s.config.getString("wx_appid"), "noncestr", s.token(), "package", "Sign=WXPay",
                    "partnerid", s.config.getString("wx_mch_id"), "prepayid", prepay, "timestamp", System.currentTimeMillis() / 1000);
            StringBuilder text = new StringBuilder();
            for (String k : new java.util.TreeSet<>(pay.keySet())) {
                text.append(k).append('=').append(pay.get(k)).append('&');
            }
            StringBuilder sign = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest((text + "key=" + s.config.getString("wx_key")).getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", x));
            }
            return pay.fluentPut("sign", sign.toString());
        });
    }

    static boolean bought(Store s, JSONObject user, int articleId) {
        return Store.find(s.orders, x -> x.getIntValue("type") == 5 && x.getIntValue("product_id") == articleId
                && x.getIntValue("user_id") == user.getIntValue("id") && x.getIntValue("status") == 4) != null;
    }

    /** The caller's order: as the client, or (unless clientOnly) as its lawyer. */
    private static JSONObject order(Store s, Req r, boolean clientOnly) {
        int me = r.user.getIntValue("id");
        JSONObject order = Store.find(s.orders, x -> x.getIntValue("id") == r.i("order_id")
                && (x.getIntValue("user_id") == me || !clientOnly && x.getIntValue("layer_id") == me));
        need(order != null, "订单不存在");
        return order;
    }

    private static void credit(Store s, JSONObject lawyer, JSONObject order) {
        lawyer.put("income", lawyer.getIntValue("income") + order.getIntValue("total_money"));
        s.log(lawyer, 2, order.getIntValue("total_money"), "订单收入" + order.getString("order_no"));
    }

    private static String typeName(Store s, JSONObject order) {
        int type = order.getIntValue("type");
        if (type == 5) {
            return "律师发布视频";
        }
        if (type == 4) {
            JSONObject book = Store.find(s.books, x -> x.getIntValue("type") == order.getIntValue("product_id"));
            return book == null ? "" : book.getString("name");
        }
        return Store.SERVICE_NAMES[type];
    }
}
