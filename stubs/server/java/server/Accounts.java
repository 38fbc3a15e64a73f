// Server stand-in (see TeaServer): accounts, SMS codes, tokens, WeChat identity, profile, feedback.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.TeaServer.check;
import static server.TeaServer.map;
import static server.TeaServer.obj;
import static server.TeaServer.ok;
import static server.TeaServer.said;
import static server.TeaServer.str;

final class Accounts {
    private static final String[] PROFILE = {"user_name", "address_prov", "address_city", "address_county", "address_town", "address_village", "address_info"};

    static void install(TeaServer s) {
        for (String purpose : new String[]{"register", "login", "password", "phone"}) {
            s.on("app/sms/" + purpose, true, r -> sendCode(s, purpose, r.s("phonenum")));
        }
        s.on("app/user/register", true, r -> {
            String phone = r.s("phonenum");
            check(user(s, phone) == null, "该手机号已注册");
            check(!r.s("password").isEmpty() && r.s("password").equals(r.s("repassword")), "两次密码不一样");
            useCode(s, "register", phone, r.s("smscode"));
            return said("注册成功", "tokenKey", s.token(create(s, phone, r.s("password"))));
        });
        s.on("app/user/login", true, r -> {
            Map<String, Object> user = user(s, r.s("username"));
            check(user != null && !r.s("password").isEmpty() && r.s("password").equals(user.get("password")), "账号或密码错误");
            return said("登录成功", "tokenKey", s.token(user));
        });
        s.on("app/user/loginBySms", true, r -> {
            Map<String, Object> user = user(s, r.s("phonenum"));
            check(user != null, "该手机号未注册");
            useCode(s, "login", r.s("phonenum"), r.s("smscode"));
            return said("登录成功", "tokenKey", s.token(user));
        });
        s.on("app/user/password", true, r -> {
            Map<String, Object> user = user(s, r.s("phonenum"));
            check(user != null, "该手机号未注册");
            check(!r.s("newpassword").isEmpty() && r.s("newpassword").equals(r.s("repassword")), "两次密码不一样");
            useCode(s, "password", r.s("phonenum"), r.s("smscode"));
            user.put("password", r.s("newpassword"));
            return said("密码修改成功");
        });
        // The first WeChat sign-in of an openid creates its account, named by the openid until a phone is set.
        s.on("app/user/loginByWx", true, r -> {
            check(!r.s("openid").isEmpty(), "微信授权失败");
            Map<String, Object> user = s.find("users", "openid", r.s("openid"));
            if (user == null) {
                user = create(s, r.s("openid"), "");
                user.put("user_name", r.s("nickname"));
                user.put("openid", r.s("openid"));
                user.put("wechat_nickname", r.s("nickname"));
            }
            return said("登录成功", "tokenKey", s.token(user));
        });
        s.on("app/user/bindWx", false, r -> {
            check(!r.s("openid").isEmpty(), "微信授权失败");
            check(s.rows("users").noneMatch(u -> r.s("openid").equals(u.get("openid")) && u != r.user), "该微信已绑定其他账号");
            r.user.put("openid", r.s("openid"));
            r.user.put("wechat_nickname", r.s("nickname"));
            return said("绑定成功");
        });
        s.on("app/user/unbindWx", false, r -> {
            check(!str(r.user.get("openid")).isEmpty(), "未绑定微信");
            r.user.put("openid", "");
            r.user.put("wechat_nickname", "");
            return said("解绑成功");
        });
        s.on("app/user/bindInfo", false, r -> ok("wechat_nickname", r.user.get("wechat_nickname")));
        s.on("app/user/info", false, r -> {
            Map<String, Object> info = map("user_account", r.user.get("user_account"), "portrait_url", r.user.get("portrait_url"));
            TeaServer.copy(r.user, info, PROFILE);
            return ok("userInfo", info);
        });
        s.on("app/user/phone", false, r -> {
            String phone = r.s("newphonenum");
            check(user(s, phone) == null, "该手机号已注册");
            useCode(s, "phone", phone, r.s("smscode"));
            r.user.put("user_account", phone);
            return said("手机号修改成功");
        });
        s.on("app/user/save", false, r -> {
            check(!r.s("user_name").isEmpty(), "请输入姓名");
            for (String k : PROFILE) r.user.put(k, r.s(k));
            return said("保存成功");
        });
        s.on("app/user/portrait", false, r -> {
            List<TeaServer.Upload> img = r.files.get("imgBase64");
            check(img != null, "请选择头像");
            r.user.put("portrait_url", s.save(img.get(0)));
            return said("头像修改成功");
        });
        // the operator's side: ends the user's logins, as the real backend's expiry does
        s.on("operator/expire", true, r -> {
            Map<String, Object> user = user(s, r.s("phone"));
            check(user != null, "该手机号未注册");
            s.tokens.values().removeIf(u -> u == user);
            return said("登录已失效");
        });
        s.on("app/feedback/save", false, r -> {
            Map<String, Object> vo = obj(TeaServer.parse(r.s("appFeedbackVo")));
            check(str(vo.get("appfb_type")).matches("[123]"), "请选择您的建议类型");
            check(!str(vo.get("appfb_content")).trim().isEmpty(), "请写下您的建议");
            List<String> images = new ArrayList<>();
            for (TeaServer.Upload u : r.files.getOrDefault("images", new ArrayList<>())) images.add(s.save(u));
            s.add("feedback", "appfb_id", "user_id", r.uid(), "appfb_type", vo.get("appfb_type"),
                    "appfb_content", vo.get("appfb_content"), "images", images, "appfb_time", System.currentTimeMillis());
            return said("反馈成功");
        });
    }

    /** "Sends" a code: the SMS gateway's stand-in writes it to the log. */
    private static Object sendCode(TeaServer s, String purpose, String phone) {
        check(phone.matches("1[3-9]\\d{9}"), "手机号不正确");
        boolean known = user(s, phone) != null, fresh = purpose.equals("register") || purpose.equals("phone");
        check(fresh != known, known ? "该手机号已注册" : "该手机号未注册");
        String code = String.format("%06d", s.random.nextInt(1_000_000));
        s.codes.put(purpose + " " + phone, code);
        s.lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return said("验证码已发送");
    }

    private static void useCode(TeaServer s, String purpose, String phone, String code) {
        check(!code.isEmpty() && code.equals(s.codes.get(purpose + " " + phone)), "验证码错误");
        s.codes.remove(purpose + " " + phone);
    }

    static Map<String, Object> user(TeaServer s, String phone) {
        return phone.isEmpty() ? null : s.find("users", "user_account", phone);
    }

    static Map<String, Object> create(TeaServer s, String phone, String password) {
        Map<String, Object> user = s.add("users", "user_id", "user_account", phone, "password", password, "portrait_url", "",
                "openid", "", "wechat_nickname", "");
        for (String k : PROFILE) user.put(k, "");
        return user;
    }
}
