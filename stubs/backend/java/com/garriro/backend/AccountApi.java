package com.garriro.backend;

import com.alibaba.fastjson.JSONObject;

import static com.garriro.backend.Store.need;
import static com.garriro.backend.Store.o;

/** Accounts: SMS codes, register, login, third-party binding, passwords, start-up config. */
final class AccountApi {

    static void register(Backend b, Store s) {
        b.on("api_systems/helper/send_code", false, r -> {
            String phone = phone(r);
            int type = r.i("type");
            JSONObject u = s.userByPhone(phone);
            need(type == 1 || type == 3 || type == 4, "验证码类型错误");
            need(type != 1 || u == null, "该手机号已注册");
            need(type != 3 || u != null, "该手机号未注册");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.codes.put(phone + "/" + type, code);
            s.sent.put(phone + "/" + type, code);
            System.out.println("[backend] SMS to " + phone + " (type " + type + "): " + code);
            return "";
        });
        b.on("api_users/user_accounts/register", false, r -> {
            String phone = phone(r);
            need(s.userByPhone(phone) == null, "该手机号已注册");
            need(!r.s("password").isEmpty(), "密码不能为空");
            code(s, phone, 1, r.s("code"));
            JSONObject u = s.newUser(phone);
            u.put("password", Store.hash(r.s("password")));
            return session(s, u);
        });
        b.on("api_users/user_accounts/login", false, r -> {
            JSONObject u = s.userByPhone(phone(r));
            need(u != null, "该手机号未注册");
            need(Store.hash(r.s("password")).equals(u.getString("password")) && !r.s("password").isEmpty(), "密码错误");
            return session(s, u);
        });
        b.on("api_users/user_accounts/is_bind", false, r -> {
            need(!r.s("open_id").isEmpty(), "授权信息为空");
            JSONObject u = Store.find(s.users, x -> r.s("open_id").equals(x.getString(openKey(r))));
            return u != null ? session(s, u)
                    : o("token", "", "refresh_token", "", "user_id", 0, "mobile", "", "avatar", "", "accid", "", "acc_token", "");
        });
        b.on("api_users/user_accounts/bind_third", false, r -> {
            String phone = phone(r), key = openKey(r), openId = r.s("open_id");
            need(!openId.isEmpty(), "授权信息为空");
            code(s, phone, 4, r.s("code"));
            JSONObject bound = Store.find(s.users, x -> openId.equals(x.getString(key)));
            need(bound == null, "该账号已绑定其他手机号");
            JSONObject u = s.userByPhone(phone);
            if (u == null) {
                u = s.newUser(phone);
                u.put("password", "");
                u.put("nick_name", r.s("nick_name").isEmpty() ? u.getString("nick_name") : r.s("nick_name"));
                u.put("gender", r.i("sex"));
                u.put("avatar", r.s("avatar"));
            }
            need(u.getString(key).isEmpty(), "该手机号已绑定其他账号");
            u.put(key, openId);
            return session(s, u);
        });
        b.on("api_users/user_accounts/reset_password", false, r -> {
            JSONObject u = s.userByPhone(phone(r));
            need(u != null, "该手机号未注册");
            need(!r.s("password").isEmpty(), "密码不能为空");
            code(s, u.getString("mobile"), 3, r.s("code"));
            u.put("password", Store.hash(r.s("password")));
            return "";
        });
        b.on("api_users/user_accounts/mod_password", true, r -> {
            need(r.s("mobile").equals(r.user.getString("mobile")), "手机号与当前账号不符");
            need(Store.hash(r.s("old_password")).equals(r.user.getString("password")), "原密码错误");
            need(!r.s("password").isEmpty(), "新密码不能为空");
            r.user.put("password", Store.hash(r.s("password")));
            return "";
        });
        b.on("api_systems/helper/start", false, r ->
                o("register_url", s.url("h5/page?name=register"), "private_url", s.url("h5/page?name=private")));
    }

    private static String phone(Req r) {
        String phone = r.s("mobile");
        need(phone.matches("1\\d{10}"), "手机号格式不正确");
        return phone;
    }

    private static String openKey(Req r) {
        need(r.i("type") == 1 || r.i("type") == 2, "授权类型错误");
        return r.i("type") == 1 ? "wechat_openid" : "qq_openid";
    }

    /** Checks the code sent for this phone and type; a right code is used up. */
    private static void code(Store s, String phone, int type, String code) {
        need(!code.isEmpty() && code.equals(s.codes.get(phone + "/" + type)), "验证码错误");
        s.codes.remove(phone + "/" + type);
    }

    private static JSONObject session(Store s, JSONObject u) {
        String token = s.token();
        s.tokens.put(token, u.getIntValue("id"));
        u.put("is_online", 1);
        return o("token", token, "refresh_token", s.token(), "user_id", u.getIntValue("id"), "mobile", u.getString("mobile"),
                "avatar", s.url(u.getString("avatar")), "accid", u.getString("accid"), "acc_token", u.getString("acc_token"),
                "acc_name", u.getString("nick_name"));
    }
}
