// Stand-in for the app's HTTP server (the real one can't be had), written for this project.
// Beans: builds the JSON objects the app parses, field for field as its Kotlin beans name them
// (main/bean, user/model, dync/model, message/model, search/model). Every non-null field is filled.
package com.prisanex.hola.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.prisanex.hola.stubserver.StubServer.m;

final class Beans {
    private Beans() {
    }

    static final ZoneId ZONE = ZoneId.systemDefault();

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static String time(long sec, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZONE).format(Instant.ofEpochSecond(sec));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size() || from < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** WallpaperWrapBean / SearchWordBean / ListWrapBean shape. */
    static Map<String, Object> wrap(List<?> data, int total) {
        return m("logoList", new ArrayList<String>(), "dataList", data, "totalRecords", total, "newAddImg", 0,
                "save", 0, "remainRandom", 0);
    }

    static int level(Store.User u) {
        return u.checkInStatus == 2 ? Math.max(2, u.level) : u.level;
    }

    static boolean follows(Req r, long userId) {
        Store.User me = r.store.user(r.uid);
        return me != null && me.following.containsKey(userId);
    }

    /** main.bean.UserInfo for a user. */
    static Map<String, Object> userInfo(Req r, Store.User u) {
        if (u == null) return m("userLevel", 0, "followed", 0, "userId", 0L, "userImg", "", "userName", "已注销用户",
                "tagId", 0, "tagName", "", "tagImg", "");
        return m("userLevel", level(u), "followed", follows(r, u.id) ? 1 : 0, "userId", u.id, "userImg", r.url(u.img),
                "userName", u.name, "tagId", 0, "tagName", "", "tagImg", "");
    }

    /** main.bean.UserInfo for a topic (myFollowList?type=tag). */
    static Map<String, Object> topicInfo(Req r, Store.Topic t) {
        Store.User me = r.store.user(r.uid);
        return m("userLevel", 0, "followed", me != null && me.followTags.containsKey(t.id) ? 1 : 0, "userId", 0L,
                "userImg", r.url(t.img), "userName", t.name, "tagId", t.id, "tagName", t.name, "tagImg", r.url(t.img));
    }

    static Map<String, Object> people(List<Map<String, Object>> all, Req r, int defSize) {
        return m("dataList", page(all, r.page(), r.pageSize(defSize)), "totalRecords", all.size());
    }

    static List<String> likedAvatars(Req r, Store.Img im, int max) {
        List<Long> ids = new ArrayList<>(im.likedBy.keySet());
        Collections.reverse(ids);
        List<String> out = new ArrayList<>();
        for (long id : ids) {
            Store.User u = r.store.user(id);
            if (u != null && out.size() < max) out.add(r.url(u.img));
        }
        return out;
    }

    static String nameOf(Store s, long id) {
        Store.User u = s.user(id);
        return u == null ? "已注销用户" : u.name;
    }

    /** main.bean.WallpaperBean. */
    static Map<String, Object> wallpaper(Req r, Store.Img im) {
        Store s = r.store;
        List<Store.Comment> cs = s.commentsOf(im.id);
        List<String> recent = new ArrayList<>();
        for (Store.Comment c : cs) if (recent.size() < 10) recent.add(nameOf(s, c.userId) + ":" + c.content);
        List<Object> tags = new ArrayList<>();
        for (int id : im.tags) {
            Store.Topic t = s.topics.get(id);
            if (t != null) tags.add(m("tagName", t.name, "tagId", t.id));
        }
        Store.User me = s.user(r.uid);
        boolean own = me != null && me.id == im.author;
        String url = r.url(im.img);
        return m("bigImg", url, "id", im.id, "category", im.category, "middleImg", url, "smallImg", url,
                "sourceDescription", im.sourceDesc, "sourceSite", im.site, "title", im.title,
                "createTime", time(im.time, "yyyy-MM-dd"), "collected", me != null && me.collects.containsKey(im.id) ? 1 : 0,
                "likeCount", im.likedBy.size(), "like", im.likedBy.containsKey(r.uid) ? 1 : 0, "commentCount", cs.size(),
                "commentList", recent, "lastComment", recent.isEmpty() ? "" : recent.get(0),
                "likedUsers", likedAvatars(r, im, 10), "publishTime", im.time, "shootPosition", im.position,
                "shootTime", im.shootTime, "status", im.status, "userInfo", userInfo(r, s.user(im.author)),
                "imgTags", tags, "recommendUserListBean", new ArrayList<Object>(), "isHidden", im.status == 3,
                "hiddenDisable", !own, "deleteDisable", !own, "itemType", 0);
    }

    static List<Object> wallpapers(Req r, List<Store.Img> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Img im : list) out.add(wallpaper(r, im));
        return out;
    }

    /** Paged WallpaperWrapBean<WallpaperBean>. */
    static Map<String, Object> wallpaperPage(Req r, List<Store.Img> all, int defSize) {
        return wrap(wallpapers(r, page(all, r.page(), r.pageSize(defSize))), all.size());
    }

    /** Paged main.bean.AttentionDynamicBean (topic fields left empty). */
    static Map<String, Object> dynamic(Req r, List<Store.Img> all) {
        Store.User me = r.store.user(r.uid);
        return m("dataList", wallpapers(r, page(all, r.page(), r.pageSize(20))),
                "myFollowCount", me == null ? 0 : me.following.size(), "totalRecords", all.size(), "followed", 0,
                "tagDescription", "", "tagId", "", "tagImg", "", "tagName", "", "authorList", new ArrayList<String>(),
                "authorCount", 0, "newTrendNum", 0);
    }

    /** main.bean.CommentBean; id is the image id, commentUser* name the user replied to. */
    static Map<String, Object> comment(Req r, Store.Comment c) {
        Store.User u = r.store.user(c.userId);
        return m("commentId", c.id, "commentUserId", c.replyToUser, "commentUserName", c.replyToName,
                "content", c.content, "id", c.imgId, "time", c.time, "userId", c.userId,
                "userImg", u == null ? "" : r.url(u.img), "userName", nameOf(r.store, c.userId));
    }

    /** main.bean.DailyWallpaperBean for a date: the seed's daily entries repeat by day number. */
    static Map<String, Object> daily(Req r, LocalDate d) {
        Store s = r.store;
        JsonArray days = s.arr("daily");
        if (days.size() == 0) throw new StubServer.Refuse("暂无每日壁纸");
        JsonObject e = days.get((int) Math.floorMod(d.toEpochDay(), (long) days.size())).getAsJsonObject();
        Store.Img im = s.imgs.get(Store.s(e, "img"));
        if (im == null || im.status != 1) {
            List<Store.Img> all = s.visibleImgs(0);
            if (all.isEmpty()) throw new StubServer.Refuse("暂无每日壁纸");
            im = all.get((int) Math.floorMod(d.toEpochDay(), (long) all.size()));
        }
        return m("imgModel", wallpaper(r, im), "year", d.getYear(),
                "month", d.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), "day", d.getDayOfMonth(),
                "imgUrl", r.url(im.img), "content", Store.s(e, "content"), "author", Store.s(e, "author"),
                "qrCode", r.url(s.cfg("dailyQrCode")), "date", d.toString());
    }

    /** user.model.UserInfoBean; the message counts are only given to the user themself. */
    static Map<String, Object> userInfoBean(Req r, Store.User u) {
        Store s = r.store;
        boolean self = u.id == r.uid;
        int newComment = 0, newSys = 0;
        if (self) {
            for (Store.Msg msg : s.msgs) {
                if (msg.to != u.id) continue;
                if (msg.system && msg.time > u.lastSysRead) newSys++;
                if (!msg.system && msg.time > u.lastCommentRead) newComment++;
            }
        }
        List<Object> logos = new ArrayList<>();
        for (int id : new int[]{u.level >= 1 ? 1 : 0, u.checkInStatus == 2 ? 2 : 0}) {
            Map<String, Object> detail = id == 0 ? null : levelDetail(r, id);
            if (detail != null) logos.add(detail);
        }
        Store.User me = s.user(r.uid);
        double similar = 0;
        if (me != null && !self) {
            LinkedHashSet<String> mine = likedIds(s, me.id), theirs = likedIds(s, u.id), union = new LinkedHashSet<>(mine);
            union.addAll(theirs);
            mine.retainAll(theirs);
            similar = union.isEmpty() ? 0 : Math.round(1000.0 * mine.size() / union.size()) / 1000.0;
        }
        int remain = Math.max(0, s.cfgInt("randomPerDay", 5) - (u.randomDay.equals(today().toString()) ? u.randomUsed : 0));
        return m("checkInStatus", u.checkInStatus, "checkInTime", u.checkInStatus == 0 ? "" : time(u.checkInAt, "yyyy-MM-dd HH:mm"),
                "createTime", time(u.createTime, "yyyy-MM-dd"), "followMeCount", (long) s.followersOf(u.id).size(),
                "followed", follows(r, u.id) ? 1 : 0, "myFollowCount", (long) u.following.size(),
                "newCommentMsgCount", (long) newComment, "newSysMsgCount", (long) newSys, "signature", u.signature,
                "userId", u.id, "userImg", r.url(u.img), "userLevel", (long) level(u), "userName", u.name,
                "likeCount", (long) s.likesGiven(u.id), "worksCount", s.worksOf(u.id, r.uid).size(), "likeSimilar", similar,
                "receiveLike", (long) s.receivedLikes(u.id), "levelLogos", logos, "birthday", u.birthday,
                "trade", u.trade, "city", u.city, "sex", u.sex, "remainRandom", remain,
                "onlyShowConstellation", u.onlyShowConstellation, "phoneNumber", self ? u.phone : "");
    }

    static LinkedHashSet<String> likedIds(Store s, long uid) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        for (Store.Img im : s.imgs.values()) if (im.likedBy.containsKey(uid)) out.add(im.id);
        return out;
    }

    /** user.model.LevelDetail from the seed's levels, or null. */
    static Map<String, Object> levelDetail(Req r, int id) {
        for (com.google.gson.JsonElement e : r.store.arr("levels")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.i(o, "levelId") == id) {
                return m("descriprtion", Store.s(o, "descriprtion"), "levelId", id, "levelName", Store.s(o, "levelName"),
                        "logo", r.url(Store.s(o, "logo")));
            }
        }
        return null;
    }

    /** user.model.LoginBean: what LoginViewModel reads (userId, userName, userImg) plus a few extras. */
    static Map<String, Object> login(Req r, Store.User u, boolean created) {
        return m("userId", u.id, "userName", u.name, "userImg", r.url(u.img), "token", u.token,
                "mobile", u.phone, "newUser", created, "checkInStatus", u.checkInStatus);
    }

    /** message.model.MessageBean. */
    static Map<String, Object> message(Req r, Store.Msg msg) {
        Store.User from = r.store.user(msg.from);
        return m("content", msg.content, "id", msg.imgId, "img", r.url(msg.img), "msgType", msg.type,
                "parentComment", msg.parent, "parentId", msg.parentId == 0 ? "" : String.valueOf(msg.parentId),
                "time", msg.time, "userImg", from == null ? r.url(r.store.cfg("officialAvatar")) : r.url(from.img),
                "userName", from == null ? (msg.from == 0 ? "Hola" : "已注销用户") : from.name, "reason", msg.reason,
                "usrId", msg.from);
    }
}
