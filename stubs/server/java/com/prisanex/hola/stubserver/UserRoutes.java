// Stand-in for the app's HTTP server (the real one can't be had), written for this project.
// UserRoutes: sign-in (SMS code, WeChat), profiles, follows, visitors, messages, feedback, settle-in,
// uploads tokens and the configuration endpoints.
package com.prisanex.hola.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.prisanex.hola.stubserver.StubServer.m;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubServer s) {
        s.route("POST", "getCaptchaCode", UserRoutes::sendCode);
        s.route("POST", "checkCaptcha", UserRoutes::checkCode);
        s.route("POST", "wechatLogin", UserRoutes::wechat);
        s.route("GET", "qiniuToken", r -> m("host", r.base + "file", "token", Media.newToken(r.store, r.uid)));
        s.route("POST", "changeUserInfo", UserRoutes::changeInfo);
        s.route("POST", "settleIn", UserRoutes::settleIn);
        s.route("GET", "lables", UserRoutes::labels);
        s.route("POST", "suggest", UserRoutes::suggest);
        s.route("GET", "suggestRecord", UserRoutes::suggestRecord);
        s.route("GET", "userInfo", UserRoutes::userInfo);
        s.route("GET", "visitList", UserRoutes::visitList);
        s.route("GET", "logs", UserRoutes::logs);
        s.route("GET", "levelDescription", UserRoutes::level);
        s.route("GET", "settleInConfig", r -> copy(r, r.store.obj("settleIn")));
        s.route("GET", "generalConfig", r -> copy(r, r.store.obj("general")));
        s.route("GET", "advertising", r -> copy(r, r.store.obj("advertising")));
        s.route("GET", "userConfig", UserRoutes::userConfig);
        s.route("POST", "followTag", UserRoutes::followTag);
        s.route("POST", "follow", UserRoutes::follow);
        s.route("GET", "inviteConfig", UserRoutes::invite);
        s.route("POST", "release", UserRoutes::release);
        s.route("GET", "ABTest", r -> {
            Store.User me = r.store.user(r.uid);
            return m("ABTest", (int) (r.uid % 2), "followCount", me == null ? 0 : me.following.size());
        });
        s.route("GET", "myFollowList", UserRoutes::myFollowList);
        s.route("GET", "followMeList", UserRoutes::followMeList);
        s.route("GET", "recommendUsers", UserRoutes::recommendUsers);
        s.route("GET", "commentMessage", r -> messages(r, false));
        s.route("GET", "systemMessage", r -> messages(r, true));
        s.route("GET", "", UserRoutes::configDomain);
        s.route("POST", "umeng/updateUserToken", UserRoutes::deviceToken);
    }

    /** A seed object as is, with fields naming images turned into URLs. */
    static Object copy(Req r, JsonObject o) {
        JsonObject out = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String k = e.getKey();
            if (e.getValue().isJsonPrimitive() && (k.endsWith("Img") || k.endsWith("img") || k.endsWith("QRcode"))) {
                out.addProperty(k, r.url(e.getValue().getAsString()));
            }
        }
        return out;
    }

    static String phone(Req r) {
        String p = r.has("phoneNumber") ? r.str("phoneNumber") : r.has("phone") ? r.str("phone") : r.str("mobile");
        if (p.isEmpty()) throw new StubServer.Refuse("请输入手机号");
        if (!p.matches("1\\d{10}")) throw new StubServer.Refuse("请输入正确的手机号");
        return p;
    }

    // ---------------------------------------------------------------- sign-in

    static Object sendCode(Req r) {
        Store.newCode(phone(r));
        return new StubServer.Ok("验证码已发送", "");
    }

    static Object checkCode(Req r) {
        String phone = phone(r);
        String code = r.need("captchaCode", "请输入验证码");
        if (!Store.useCode(phone, code, r.store.cfgInt("smsCodeTtlSeconds", 600))) throw new StubServer.Refuse("验证码错误或已过期");
        Store.User u = null;
        for (Store.User x : r.store.users.values()) if (!x.closed && phone.equals(x.phone)) u = x;
        boolean created = u == null;
        if (created) u = r.store.newUser("用户" + phone.substring(7), phone, "");
        return signedIn(r, u, created);
    }

    static Object wechat(Req r) {
        String openid = r.has("openid") ? r.str("openid") : r.str("openId");
        if (openid.isEmpty() || !r.has("accessToken")) throw new StubServer.Refuse("微信授权失败，请重试");
        Store.User u = null;
        for (Store.User x : r.store.users.values()) if (!x.closed && openid.equals(x.openid)) u = x;
        boolean created = u == null;
        if (created) {
            u = r.store.newUser("微信用户", "", openid);
            u.name = "微信用户" + u.id;
        }
        return signedIn(r, u, created);
    }

    static Object signedIn(Req r, Store.User u, boolean created) {
        byte[] t = new byte[16];
        Store.RND.nextBytes(t);
        u.token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(t);
        r.uid = u.id;
        return new StubServer.Ok("登录成功", Beans.login(r, u, created));
    }

    static Object release(Req r) {
        Store.User me = r.me();
        if (r.has("userId") && r.lng("userId", -1) != me.id) throw new StubServer.Refuse("只能注销自己的账号");
        me.closed = true;
        for (Store.Img im : new ArrayList<>(r.store.imgs.values())) if (im.author == me.id) r.store.deleteImg(im);
        for (Store.User u : r.store.users.values()) u.following.remove(me.id);
        return new StubServer.Ok("账号已注销", m("result", true));
    }

    // ---------------------------------------------------------------- profile

    static Object userInfo(Req r) {
        Store.User u = r.target();
        r.store.review(u);
        if (r.uid != 0 && r.uid != u.id) r.store.visits.add(new long[]{r.uid, u.id, Store.now()});
        return Beans.userInfoBean(r, u);
    }

    static Object changeInfo(Req r) {
        Store.User me = r.me();
        int changed = 0;
        if (r.has("userName")) {
            String name = r.str("userName");
            if (name.length() > 20) throw new StubServer.Refuse("昵称不能超过20个字");
            me.name = name;
            changed++;
        } else if (r.params.containsKey("userName")) {
            throw new StubServer.Refuse("昵称不能为空");
        }
        if (r.params.containsKey("signature")) {
            if (r.str("signature").length() > 60) throw new StubServer.Refuse("个性签名不能超过60个字");
            me.signature = r.str("signature");
            changed++;
        }
        if (r.has("userImg")) {
            me.img = Req.ref(r.str("userImg"));
            changed++;
        }
        if (r.has("sex")) {
            int sex = r.integer("sex", -1);
            if (sex < 0 || sex > 2) throw new StubServer.Refuse("性别参数错误");
            me.sex = sex;
            changed++;
        }
        if (r.has("birthday")) {
            LocalDate d;
            try {
                String[] p = r.str("birthday").split("[.\\-/]");
                d = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            } catch (RuntimeException e) {
                throw new StubServer.Refuse("生日格式应为yyyy.MM.dd");
            }
            if (d.isAfter(Beans.today())) throw new StubServer.Refuse("生日不能晚于今天");
            me.birthday = String.format("%04d.%02d.%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
            changed++;
        }
        if (r.has("trade")) {
            me.trade = r.str("trade");
            changed++;
        }
        if (r.has("city")) {
            me.city = r.str("city");
            changed++;
        }
        if (r.has("onlyShowConstellation")) {
            me.onlyShowConstellation = r.integer("onlyShowConstellation", 0) == 1 ? 1 : 0;
            changed++;
        }
        if (changed == 0) throw new StubServer.Refuse("没有要修改的内容");
        return new StubServer.Ok("修改成功", "修改成功");
    }

    static Object settleIn(Req r) {
        Store.User me = r.me();
        r.store.review(me);
        if (me.checkInStatus == 1) throw new StubServer.Refuse("入驻申请审核中，请耐心等待");
        if (me.checkInStatus == 2) throw new StubServer.Refuse("您已入驻，无需重复申请");
        String intro = r.need("introduce", "请填写个人介绍");
        String goodAt = r.need("goodAt", "请选择擅长的拍摄领域");
        List<String> known = new ArrayList<>();
        for (JsonElement e : r.store.arr("goodAt")) known.add(Store.s(e.getAsJsonObject(), "tagId"));
        for (String id : goodAt.split(",")) if (!known.contains(id.trim())) throw new StubServer.Refuse("擅长领域不存在: " + id);
        r.need("example_1", "请上传作品示例");
        r.need("example_2", "请上传作品示例");
        String phone = phone(r);
        if (!Store.useCode(phone, r.need("captchaCode", "请输入验证码"), r.store.cfgInt("smsCodeTtlSeconds", 600))) {
            throw new StubServer.Refuse("验证码错误或已过期");
        }
        Map<String, String> form = new LinkedHashMap<>(r.params);
        form.put("introduce", intro);
        form.put("example_1", Req.ref(r.str("example_1")));
        form.put("example_2", Req.ref(r.str("example_2")));
        me.settleIn = form;
        me.checkInStatus = 1;
        me.checkInAt = Store.now();
        r.store.msgSystem(me.id, "入驻审核", "您的入驻申请已提交，请耐心等待审核。", "", "");
        return new StubServer.Ok("入驻申请提交成功", "入驻申请提交成功");
    }

    /** type 1: the topics a post can be published under; type 2: the settle-in shooting fields. */
    static Object labels(Req r) {
        List<Object> out = new ArrayList<>();
        int type = r.integer("type", 0);
        if (type == 1) {
            for (Store.Topic t : r.store.topics.values()) out.add(m("content", t.name, "tagId", String.valueOf(t.id), "select", false));
        } else if (type == 2) {
            for (JsonElement e : r.store.arr("goodAt")) {
                JsonObject o = e.getAsJsonObject();
                out.add(m("content", Store.s(o, "content"), "tagId", Store.s(o, "tagId"), "select", false));
            }
        } else {
            throw new StubServer.Refuse("未知的标签类型");
        }
        return m("dataList", out);
    }

    static Object level(Req r) {
        Map<String, Object> d = Beans.levelDetail(r, r.integer("levelId", -1));
        if (d == null) throw new StubServer.Refuse("等级不存在");
        return m("levelDetail", d, "serviceQQ", r.store.cfg("serviceQQ"));
    }

    static Object invite(Req r) {
        JsonObject o = r.store.obj("invite");
        Store.User me = r.store.user(r.uid);
        String text = Store.s(o, "text").replace("{userName}", me == null ? "我" : me.name)
                .replace("{inviteCode}", me == null ? "" : String.format("HOLA%05d", me.id));
        return m("img", r.url(Store.s(o, "img")), "text", text);
    }

    // ---------------------------------------------------------------- follows and people lists

    static Object follow(Req r) {
        Store.User me = r.me();
        String a = ContentRoutes.action(r, "follow", "unfollow");
        long id = r.lng("verifiUser", r.lng("userId", -1));
        Store.User u = r.store.user(id);
        if (u == null) throw new StubServer.Refuse("用户不存在");
        if (u.id == me.id) throw new StubServer.Refuse("不能关注自己");
        if (a.equals("unfollow")) {
            me.following.remove(u.id);
            return new StubServer.Ok("已取消关注", "已取消关注");
        }
        if (!me.following.containsKey(u.id)) {
            me.following.put(u.id, Store.now());
            r.store.msg(u.id, me.id, "followMsg", null, "关注了你", "", 0);
        }
        return new StubServer.Ok("关注成功", "关注成功");
    }

    static Object followTag(Req r) {
        Store.User me = r.me();
        String a = ContentRoutes.action(r, "follow", "unfollow");
        Store.Topic t = r.store.topics.get(r.integer("tagId", -1));
        if (t == null) throw new StubServer.Refuse("话题不存在");
        if (a.equals("follow")) {
            if (!me.followTags.containsKey(t.id)) me.followTags.put(t.id, Store.now());
            return new StubServer.Ok("关注成功", "关注成功");
        }
        me.followTags.remove(t.id);
        return new StubServer.Ok("已取消关注", "已取消关注");
    }

    static Object myFollowList(Req r) {
        Store.User u = r.target();
        String type = r.has("type") ? r.str("type") : "users";
        List<Map<String, Object>> out = new ArrayList<>();
        if (type.equals("tag")) {
            List<Integer> ids = new ArrayList<>(u.followTags.keySet());
            Collections.reverse(ids);
            for (int id : ids) if (r.store.topics.containsKey(id)) out.add(Beans.topicInfo(r, r.store.topics.get(id)));
        } else if (type.equals("users") || type.equals("user")) {
            List<Long> ids = new ArrayList<>(u.following.keySet());
            Collections.reverse(ids);
            for (long id : ids) if (r.store.user(id) != null) out.add(Beans.userInfo(r, r.store.user(id)));
        } else {
            throw new StubServer.Refuse("未知的类型: " + type);
        }
        return Beans.people(out, r, 20);
    }

    static Object followMeList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.User f : r.store.followersOf(r.target().id)) out.add(Beans.userInfo(r, f));
        return Beans.people(out, r, 20);
    }

    /** Latest visit of each visitor, newest first. */
    static Object visitList(Req r) {
        Store.User u = r.target();
        List<Long> seen = new ArrayList<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = r.store.visits.size() - 1; k >= 0; k--) {
            long[] v = r.store.visits.get(k);
            if (v[1] != u.id || seen.contains(v[0]) || r.store.user(v[0]) == null) continue;
            seen.add(v[0]);
            Map<String, Object> info = Beans.userInfo(r, r.store.user(v[0]));
            info.put("visitTime", v[2]);
            out.add(info);
        }
        return Beans.people(out, r, 20);
    }

    static Object recommendUsers(Req r) {
        final Store s = r.store;
        Store.User me = s.user(r.uid);
        List<Store.User> pool = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            if (!u.closed && u.id != r.uid && (me == null || !me.following.containsKey(u.id))) pool.add(u);
        }
        final Map<Long, Integer> likes = new LinkedHashMap<>();
        for (Store.User u : pool) likes.put(u.id, s.receivedLikes(u.id));
        pool.sort((a, b) -> likes.get(b.id) - likes.get(a.id));
        List<Object> out = new ArrayList<>();
        for (Store.User u : Beans.page(pool, 1, 10)) {
            out.add(m("followed", 0, "userLevel", Beans.level(u), "userId", u.id, "userImg", r.url(u.img), "userName", u.name));
        }
        return m("dataList", out, "location", s.cfgInt("recommendUserLocation", 3));
    }

    // ---------------------------------------------------------------- messages and feedback

    /** Interactions on the caller's posts (comments, replies, likes, follows) or system notices, newest first. */
    static Object messages(Req r, boolean system) {
        Store.User me = r.me();
        long lastRead = system ? me.lastSysRead : me.lastCommentRead;
        List<Store.Msg> mine = new ArrayList<>();
        long lastSeen = 0;
        for (Store.Msg msg : r.store.msgs) {
            if (msg.to != me.id || msg.system != system) continue;
            mine.add(0, msg);
            if (msg.time <= lastRead) lastSeen = Math.max(lastSeen, msg.time);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Msg msg : Beans.page(mine, r.page(), r.pageSize(20))) out.add(Beans.message(r, msg));
        if (r.page() == 1) {
            if (system) me.lastSysRead = Store.now();
            else me.lastCommentRead = Store.now();
        }
        return m("dataList", out, "lastMsgTime", lastSeen, "totalRecords", mine.size());
    }

    static Object suggest(Req r) {
        Store.User u = r.store.user(r.uid != 0 ? r.uid : r.lng("userId", 0));
        if (u == null) throw new StubServer.Refuse("请先登录");
        String text = r.str("suggest");
        if (text.isEmpty()) throw new StubServer.Refuse("请填写反馈内容");
        if (text.length() > 200) throw new StubServer.Refuse("反馈内容不能超过200字");
        Store.Feedback f = new Store.Feedback();
        f.userId = u.id;
        f.suggest = text;
        f.contact = r.has("contact_info") ? r.str("contact_info") : r.str("contactInfo");
        f.time = Store.now();
        f.reply = r.store.cfg("feedbackReply");
        f.replyTime = f.reply.isEmpty() ? 0 : f.time;
        r.store.feedback.add(f);
        return new StubServer.Ok("提交成功", "提交成功");
    }

    static Object suggestRecord(Req r) {
        Store.User me = r.me();
        List<Store.Feedback> mine = new ArrayList<>();
        for (Store.Feedback f : r.store.feedback) if (f.userId == me.id) mine.add(0, f);
        List<Object> out = new ArrayList<>();
        for (Store.Feedback f : Beans.page(mine, r.page(), r.pageSize(10))) {
            out.add(m("createTime", Beans.time(f.time, "yyyy-MM-dd HH:mm"), "suggest", f.suggest, "reply",
                    m("replyContent", f.reply, "replyTime", f.replyTime == 0 ? "" : Beans.time(f.replyTime, "yyyy-MM-dd HH:mm"))));
        }
        long last = me.lastFeedbackRead;
        if (r.page() == 1) me.lastFeedbackRead = Store.now();
        return m("dataList", out, "lastTime", (int) last);
    }

    static Object userConfig(Req r) {
        boolean has = false;
        for (Store.Feedback f : r.store.feedback) has |= r.uid != 0 && f.userId == r.uid;
        return m("hasSuggest", has);
    }

    /** GET /logs and GET logs are one URL: the answer carries both LogBean.lastTime and LogListBean. */
    static Object logs(Req r) {
        List<Object> all = new ArrayList<>();
        long last = 0;
        for (JsonElement e : r.store.arr("updateLogs")) {
            JsonObject o = e.getAsJsonObject();
            all.add(m("date", Store.s(o, "date"), "logContent", Store.s(o, "logContent")));
            try {
                last = Math.max(last, LocalDate.parse(Store.s(o, "date")).atStartOfDay(Beans.ZONE).toEpochSecond());
            } catch (RuntimeException ignored) {
            }
        }
        return m("lastTime", last, "dataList", Beans.page(all, r.page(), r.pageSize(20)), "serviceQQ", r.store.cfg("serviceQQ"),
                "userAgreement", r.store.cfg("userAgreement"), "totalRecords", all.size());
    }

    /** ApiService GET / : ConfigDomainResponse {code, msg, data: ConfigDomainInfo}. */
    static Object configDomain(Req r) {
        JsonObject o = r.store.obj("configDomain");
        return m("recommendImg", r.url(Store.s(o, "recommendImg")), "recommend", Store.s(o, "recommend"),
                "dailyImgShare", r.url(Store.s(o, "dailyImgShare")), "wallpaperShare", r.url(Store.s(o, "wallpaperShare")),
                "host", r.base, "recommendQRcodeAndroid", r.url(Store.s(o, "recommendQRcodeAndroid")),
                "shareQRcode", r.url(Store.s(o, "shareQRcode")), "fake_home_app_img", r.url(Store.s(o, "fake_home_app_img")),
                "calendarQRcode", r.url(Store.s(o, "calendarQRcode")), "dantaUrl", Store.s(o, "dantaUrl"));
    }

    static Object deviceToken(Req r) {
        String token = r.has("deviceToken") ? r.str("deviceToken") : r.str("device_token");
        if (token.isEmpty()) throw new StubServer.Refuse("缺少deviceToken");
        Store.User me = r.store.user(r.uid);
        if (me != null) me.deviceToken = token;
        return new StubServer.Ok("已更新", "ok");
    }
}
