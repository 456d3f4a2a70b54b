/*
 * Stand-in backend (issue 6): account, SMS, settings, feedback, upload and order endpoints.
 * Part of stubs/server, the replacement for the app's own backend; see BackendServer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.DAY;
import static backend.BackendServer.m;
import static backend.BackendServer.sha256;

/**
 * Registers the account, SMS-code, third-party, settings, feedback, upload and payment handlers in
 * the server's route table, keyed by "METHOD path". Each handler reads parameters from the request
 * q, looks up the caller with q.user() where a session is needed, and returns a map built with m()
 * (or a plain string). A thrown BackendServer.Fail carries the message shown to the user. The
 * handlers share the server's users, tokens (token to user id), orders and the nextId counter. SMS
 * flows must call sendCode and then checkCode with the same purpose ("register", "reset" or
 * "bind"), and payment must create an order with /pay/trade before either sign route can find it.
 */
final class AccountRoutes {
    final BackendServer s;

    AccountRoutes(BackendServer s) {
        this.s = s;
        Map<String, BackendServer.Route> r = s.routes;

        // Only anonymous users match, so once a guest binds a mobile (anon becomes 0) the same
        // machineId gets a new guest account here.
        r.put("POST /account/user/login/machine", q -> {
            String machineId = q.s("machineId").trim();
            if (machineId.isEmpty()) throw new BackendServer.Fail("设备标识不能为空");
            BackendServer.User u = find(x -> x.anon == 1 && x.machineId.equals(machineId));
            if (u == null) { u = newUser("游客"); u.anon = 1; u.machineId = machineId; }
            return login(u);
        });
        r.put("POST /account/user/push/save", q -> { q.user().pushId = q.s("pushId"); return m(); });
        r.put("POST /account/sms/send/register", q -> {
            String mobile = mobile(q.s("mobile"));
            // The same check is repeated at register, because the number can be taken between
            // sending and using the code.
            if (byMobile(mobile) != null) throw new BackendServer.Fail("该手机号已注册，请直接登录");
            s.sendCode(mobile, "register");
            return m();
        });
        r.put("POST /account/user/register", q -> {
            String mobile = mobile(q.s("mobile")), pwd = password(q.s("password"));
            if (byMobile(mobile) != null) throw new BackendServer.Fail("该手机号已注册，请直接登录");
            s.checkCode(mobile, "register", q.s("smsCode"));
            // mobile() guarantees 11 digits, so the default name is 用户 plus the last four, e.g.
            // 13800138000 gives 用户8000.
            BackendServer.User u = newUser("用户" + mobile.substring(mobile.length() - 4));
            u.mobile = mobile;
            setPassword(u, pwd);
            return m("id", u.id);
        });
        r.put("POST /account/sms/send/password/reset", q -> {
            String mobile = mobile(q.s("mobile"));
            if (byMobile(mobile) == null) throw new BackendServer.Fail("该手机号尚未注册");
            s.sendCode(mobile, "reset");
            return m();
        });
        r.put("POST /account/user/password/reset", q -> {
            String mobile = mobile(q.s("mobile")), pwd = password(q.s("password"));
            BackendServer.User u = byMobile(mobile);
            if (u == null) throw new BackendServer.Fail("该手机号尚未注册");
            s.checkCode(mobile, "reset", q.s("smsCode"));
            setPassword(u, pwd);
            // Drops every token mapped to this user, so all existing sessions stop working after a
            // reset.
            s.tokens.values().removeIf(id -> id == u.id);
            return m();
        });
        r.put("POST /account/user/login/mobile", q -> {
            BackendServer.User u = byMobile(q.s("mobile").trim());
            // An empty pwd marks an account with no password (a guest or third-party user), which
            // can't log in this way. The stored hash is sha256 of salt followed by the password.
            if (u == null || u.pwd.isEmpty() || !u.pwd.equals(sha256(u.salt + q.s("password")))) throw new BackendServer.Fail("手机号或密码错误");
            return login(u);
        });
        r.put("POST /account/user/login/third", q -> {
            String thirdId = q.s("thirdId").trim(), type = q.s("type").trim();
            if (thirdId.isEmpty() || !(type.equals("1") || type.equals("2"))) throw new BackendServer.Fail("第三方登录失败，请重试");
            // Type 1 matches against wechatId, type 2 against qqId; the first user found in the
            // map's iteration order wins.
            BackendServer.User u = find(x -> thirdId.equals(type.equals("1") ? x.wechatId : x.qqId));
            if (u == null) {
                u = newUser(q.s("name").isEmpty() ? "新用户" : q.s("name"));
                u.avatar = q.s("avatar");
                if (type.equals("1")) u.wechatId = thirdId; else u.qqId = thirdId;
            }
            return login(u);
        });
        r.put("POST /account/sms/send/bind", q -> {
            BackendServer.User me = q.user();
            String mobile = mobile(q.s("mobile"));
            BackendServer.User other = byMobile(mobile);
            // The caller's own number is allowed, so a user can ask for a code for the mobile
            // already bound to them.
            if (other != null && other != me) throw new BackendServer.Fail("该手机号已绑定其他账号");
            s.sendCode(mobile, "bind");
            return m();
        });
        r.put("POST /account/user/bind/mobile", q -> {
            BackendServer.User me = q.user();
            String mobile = mobile(q.s("mobile")), pwd = password(q.s("password"));
            BackendServer.User other = byMobile(mobile);
            if (other != null && other != me) throw new BackendServer.Fail("该手机号已绑定其他账号");
            s.checkCode(mobile, "bind", q.s("smsCode"));
            me.mobile = mobile;
            // Binding turns a guest into a regular account and replaces the password with a
            // freshly salted one.
            me.anon = 0;
            setPassword(me, pwd);
            return m();
        });
        r.put("POST /account/user/info", q -> userJson(q.user(), q.token));
        r.put("POST /account/user/bind/third", q -> {
            BackendServer.User me = q.user();
            String thirdId = q.s("thirdId").trim(), type = q.s("type").trim();
            if (thirdId.isEmpty()) throw new BackendServer.Fail("绑定失败，未获取到第三方账号信息");
            if (!(type.equals("1") || type.equals("2"))) throw new BackendServer.Fail("不支持的绑定类型");
            BackendServer.User other = find(x -> thirdId.equals(type.equals("1") ? x.wechatId : x.qqId));
            if (other != null && other != me) throw new BackendServer.Fail("该账号已绑定其他用户");
            if (type.equals("1")) me.wechatId = thirdId; else me.qqId = thirdId;
            me.modified = System.currentTimeMillis();
            return m();
        });
        r.put("POST /account/user/info/update", q -> {
            BackendServer.User me = q.user();
            String name = q.s("name").trim(), avatar = q.s("avatar").trim();
            // An empty field leaves that value unchanged; the 20-character limit applies to the
            // trimmed name.
            if (name.isEmpty() && avatar.isEmpty()) throw new BackendServer.Fail("没有要修改的内容");
            if (name.length() > 20) throw new BackendServer.Fail("昵称不能超过20个字");
            if (!name.isEmpty()) me.name = name;
            // The app names its uploads on a fixed OSS host; the object itself was PUT to this server.
            String host = "https://" + BackendServer.BUCKET + ".oss.example/";
            if (avatar.startsWith(host)) avatar = s.baseUrl() + "/" + BackendServer.BUCKET + "/" + avatar.substring(host.length());
            if (!avatar.isEmpty()) me.avatar = avatar;
            me.modified = System.currentTimeMillis();
            return m();
        });
        r.put("POST /account/user/config/save", q -> {
            BackendServer.User me = q.user();
            // Only keys that are present change a setting. dayHint, hotHint and repeat are
            // normalised so that any non-zero value becomes 1, while lang and gender are stored as
            // given.
            if (q.has("dayHint")) me.dayHint = q.i("dayHint", 1) == 0 ? 0 : 1;
            if (q.has("hotHint")) me.hotHint = q.i("hotHint", 1) == 0 ? 0 : 1;
            if (q.has("audioLanuageType")) me.lang = q.i("audioLanuageType", me.lang);
            if (q.has("audioGenderType")) me.gender = q.i("audioGenderType", me.gender);
            if (q.has("repeat")) me.repeat = q.i("repeat", 0) == 0 ? 0 : 1;
            if (q.has("showDefined")) me.showDefined = q.l("showDefined", 1);
            me.modified = System.currentTimeMillis();
            return m();
        });

        r.put("POST /account/feedback/save", q -> {
            BackendServer.User me = q.user();
            String content = q.s("content").trim();
            if (content.isEmpty()) throw new BackendServer.Fail("请输入反馈内容");
            BackendServer.Msg f = new BackendServer.Msg();
            // The id comes from the shared nextId counter. Type 1 marks a message sent by the
            // user, already read; the list shows any other type as an admin reply (adminUserId 1,
            // itemType 2).
            f.id = s.nextId++; f.time = System.currentTimeMillis(); f.type = 1; f.content = content;
            f.end = q.s("end").isEmpty() ? "android" : q.s("end"); f.read = true;
            me.feedback.add(f);
            return m();
        });
        r.put("POST /account/feedback/list", q -> {
            BackendServer.User me = q.user();
            List<Object> list = new ArrayList<>();
            Map<String, Object> info = userJson(me, q.token);
            for (BackendServer.Msg f : me.feedback) {
                list.add(m("id", f.id, "userId", me.id, "adminUserId", f.type == 1 ? 0 : 1, "type", f.type, "userInfo", info,
                        "content", f.content, "end", f.end, "createdTime", f.time, "modifiedTime", f.time, "itemType", f.type == 1 ? 1 : 2));
                // Listing marks every entry read, so feedbackUnRead in userJson falls to 0 after
                // the list has been fetched.
                f.read = true;
            }
            // Everything goes on one page; Math.max keeps the page size at 1 when there is no
            // feedback.
            Map<String, Object> p = BackendServer.page(list, 1, Math.max(1, list.size()));
            p.put("itemType", 0);
            return p;
        });

        // The result of q.user() is discarded; the call is made only for its session lookup, as in
        // the sign/image route below.
        r.put("GET /account/upload/oss/sts", q -> { q.user(); return s.stsAnswer(); });
        r.put("POST /account/upload/sign/image", q -> {
            q.user();
            // The key has the form image/<millis>/<first 12 chars of a new token>.jpg, and the url
            // points at this server under the bucket path.
            String key = "image/" + System.currentTimeMillis() + "/" + s.newToken().substring(0, 12) + ".jpg";
            return m("key1", key, "url", s.baseUrl() + "/" + BackendServer.BUCKET + "/" + key);
        });

        r.put("POST /account/pay/subscription/list", q -> {
            List<Object> list = new ArrayList<>();
            // Offers are read from the seed JSON on every request.
            for (JsonElement e : s.seed.getAsJsonArray("offers")) {
                JsonObject o = e.getAsJsonObject();
                list.add(m("id", o.get("id").getAsLong(), "name", o.get("name").getAsString(), "totalFee", o.get("totalFee").getAsDouble(),
                        "originalPrice", o.get("originalPrice").getAsDouble(), "desc", o.get("desc").getAsString(), "defaulted", o.get("defaulted").getAsBoolean()));
            }
            return m("list", list);
        });
        r.put("POST /account/pay/trade", q -> {
            BackendServer.User me = q.user();
            JsonObject offer = null;
            for (JsonElement e : s.seed.getAsJsonArray("offers"))
                if (e.getAsJsonObject().get("id").getAsString().equals(q.s("editionId").trim())) offer = e.getAsJsonObject();
            if (offer == null) throw new BackendServer.Fail("会员套餐不存在");
            int channel = q.i("type", 0);
            // Channel 2 is WeChat and 3 is Alipay, matching order(q, 2) and order(q, 3) in the
            // sign routes.
            if (channel != 2 && channel != 3) throw new BackendServer.Fail("不支持的支付方式");
            BackendServer.Order o = new BackendServer.Order();
            // The number is the current millis followed by the counter mod 10000, padded to four
            // digits; e.g. nextId 12345 adds "2345".
            o.tradeNo = System.currentTimeMillis() + String.format("%04d", s.nextId++ % 10000);
            o.userId = me.id; o.offer = offer; o.channel = channel; o.created = System.currentTimeMillis();
            s.orders.put(o.tradeNo, o);
            return m("tradeNo", o.tradeNo, "totalFee", offer.get("totalFee").getAsDouble(), "tradeName", offer.get("name").getAsString());
        });
        r.put("POST /account/pay/ali/sign", q -> {
            BackendServer.Order o = order(q, 3);
            // The amount is formatted with two decimals, e.g. 30 becomes 30.00.
            return "out_trade_no=" + o.tradeNo + "&total_amount=" + String.format("%.2f", o.offer.get("totalFee").getAsDouble())
                    + "&subject=" + o.offer.get("name").getAsString() + "&timestamp=" + o.created;
        });
        r.put("POST /account/pay/wechat/sign", q -> {
            BackendServer.Order o = order(q, 2);
            // prepayid is "wx" plus the trade number; sign is the first 32 characters of
            // sha256(prepay + nonce + ts), upper-cased.
            String nonce = s.newToken(), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + o.tradeNo;
            return m("partnerid", "stand-in", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", sha256(prepay + nonce + ts).substring(0, 32).toUpperCase());
        });
    }

    interface Test { boolean ok(BackendServer.User u); }

    /**
     * Returns the first user in s.users iteration order that passes the test, or null.
     */
    BackendServer.User find(Test t) {
        for (BackendServer.User u : s.users.values()) if (t.ok(u)) return u;
        return null;
    }

    /**
     * An empty number gives null at once, so users who have no mobile are never matched.
     */
    BackendServer.User byMobile(String mobile) { return mobile.isEmpty() ? null : find(u -> u.mobile.equals(mobile)); }

    /**
     * The number is trimmed and must be 1 followed by ten digits: " 13800138000 " passes as
     * 13800138000, while 23800138000 fails.
     */
    static String mobile(String m) {
        m = m.trim();
        if (!m.matches("1\\d{10}")) throw new BackendServer.Fail("请输入正确的手机号");
        return m;
    }

    /**
     * Only emptiness is checked; the password is not trimmed.
     */
    static String password(String p) {
        if (p.isEmpty()) throw new BackendServer.Fail("请输入密码");
        return p;
    }

    /**
     * A new salt on every call means the same password is stored with a different hash each time;
     * login recomputes the hash with the stored salt.
     */
    void setPassword(BackendServer.User u, String pwd) {
        u.salt = s.newToken();
        u.pwd = sha256(u.salt + pwd);
        u.modified = System.currentTimeMillis();
    }

    /**
     * nextId is also used by feedback and orders, so user ids are not consecutive.
     */
    BackendServer.User newUser(String name) {
        BackendServer.User u = new BackendServer.User();
        u.id = s.nextId++;
        u.created = u.modified = u.planModified = System.currentTimeMillis();
        u.name = name;
        s.users.put(u.id, u);
        return u;
    }

    /**
     * Each login adds a new token without removing older ones, which stay valid until a password
     * reset.
     */
    Map<String, Object> login(BackendServer.User u) {
        String t = s.newToken();
        s.tokens.put(t, u.id);
        return m("user", userJson(u, t), "token", t, "machineId", u.machineId);
    }

    BackendServer.Order order(BackendServer.Req q, int channel) {
        BackendServer.User me = q.user();
        BackendServer.Order o = s.orders.get(q.s("orderNo").trim());
        // Orders are looked up by orderNo and must belong to the caller, be unpaid and match the
        // sign route's channel.
        if (o == null || o.userId != me.id) throw new BackendServer.Fail("订单不存在");
        if (o.paid) throw new BackendServer.Fail("订单已支付");
        if (o.channel != channel) throw new BackendServer.Fail("订单支付方式不符");
        return o;
    }

    static Map<String, Object> userJson(BackendServer.User u, String token) {
        long now = System.currentTimeMillis();
        // memberDays rounds the time left up to whole days: 1.5 days left gives 2 and a single
        // millisecond gives 1, while non-members get 0. Settings are sent as booleans inside
        // userConfig.
        boolean member = u.memberExpire > now;
        long unread = u.feedback.stream().filter(f -> !f.read).count();
        return m("id", u.id, "mobile", u.mobile, "name", u.name, "avatar", u.avatar, "isAnonymous", u.anon,
                "isMember", member ? 1 : 0, "memberDays", member ? (int) ((u.memberExpire - now + DAY - 1) / DAY) : 0,
                "memberExpire", u.memberExpire, "machineId", u.machineId, "qqId", u.qqId, "wechatId", u.wechatId, "appleUserId", "",
                "renew", "", "token", token, "noticeWords", new ArrayList<String>(), "feedbackUnRead", (int) unread,
                "createdTime", u.created, "modifiedTime", u.modified,
                "userConfig", m("id", u.id, "userId", u.id, "createdTime", u.created, "modifiedTime", u.modified,
                        "dayHint", u.dayHint == 1, "hotHint", u.hotHint == 1, "audioLanuageType", u.lang,
                        "audioGenderType", u.gender, "repeat", u.repeat == 1, "showDefined", u.showDefined));
    }
}
