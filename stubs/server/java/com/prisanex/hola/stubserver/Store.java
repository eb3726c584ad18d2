// Stand-in for the app's HTTP server (the real one can't be had), written for this project.
// Store: all server state, kept in memory and seeded from seed.json at start.
package com.prisanex.hola.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    // ---------------------------------------------------------------- SMS codes (the SMS gateway stand-in)

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Long> CODE_TIMES = new ConcurrentHashMap<>();
    static final Random RND = new SecureRandom();

    /** The last code made for this phone and not used yet, or null. For in-process tests. */
    public static String lastCode(String phone) {
        return phone == null ? null : CODES.get(phone.trim());
    }

    static String newCode(String phone) {
        String code = String.format("%06d", RND.nextInt(1000000));
        CODES.put(phone, code);
        CODE_TIMES.put(phone, System.currentTimeMillis());
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** True when the code is the one last sent to the phone and not older than ttlSeconds; it is then used up. */
    static boolean useCode(String phone, String code, long ttlSeconds) {
        String want = CODES.get(phone);
        Long at = CODE_TIMES.get(phone);
        if (want == null || at == null || !want.equals(code)) return false;
        if (System.currentTimeMillis() - at > ttlSeconds * 1000) return false;
        CODES.remove(phone, want);
        return true;
    }

    // ---------------------------------------------------------------- entities

    static class User {
        long id;
        String name = "", img = "", phone = "", openid = "", signature = "", birthday = "", trade = "", city = "";
        String deviceToken = "", token = "";
        int sex, onlyShowConstellation, level, checkInStatus;
        long createTime, checkInAt;
        boolean closed;
        final LinkedHashMap<Long, Long> following = new LinkedHashMap<>();      // user id -> since
        final LinkedHashMap<Integer, Long> followTags = new LinkedHashMap<>();  // topic id -> since
        final LinkedHashMap<String, Long> collects = new LinkedHashMap<>();     // image id -> since
        final Map<String, Long> categorySeen = new HashMap<>();                 // category -> last page-1 read
        long lastCommentRead, lastSysRead, lastTrendRead, lastFeedbackRead;
        String randomDay = "";
        int randomUsed;
        Map<String, String> settleIn;
    }

    static class Img {
        String id, img, title = "", category = "", site = "", sourceDesc = "", position = "", shootTime = "";
        long author, time;
        int status = 1, downloads, hiddenFrom = 1; // status: 0 rejected, 1 public, 2 in review, 3 hidden
        final List<Integer> tags = new ArrayList<>();
        final LinkedHashMap<Long, Long> likedBy = new LinkedHashMap<>();  // user id -> when
    }

    static class Comment {
        long id, userId, time, parentId, replyToUser;
        String imgId, content, replyToName = "";
    }

    static class Msg {
        long id, to, from, time, parentId;
        boolean system;
        String type = "", imgId = "", content = "", parent = "", img = "", reason = "";
    }

    static class Topic {
        int id;
        String name, desc, img;
    }

    static class Feedback {
        long userId, time, replyTime;
        String suggest, contact, reply = "";
    }

    static class Note { // complaints, search urges, download records
        long userId, time;
        String subject, text;

        Note(long userId, String subject, String text) {
            this.userId = userId;
            this.subject = subject;
            this.text = text;
            this.time = now();
        }
    }

    // ---------------------------------------------------------------- state

    final JsonObject seed;
    final JsonObject config;
    final long startTime = now();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Img> imgs = new LinkedHashMap<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<String, String> categories = new LinkedHashMap<>(); // name -> cover image ref
    final List<Comment> comments = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Note> complaints = new ArrayList<>(), urges = new ArrayList<>(), downloads = new ArrayList<>();
    final List<long[]> visits = new ArrayList<>();                 // {visitor, visited, time}
    final Map<String, Integer> searchCounts = new HashMap<>();
    final Map<Long, Set<String>> recommended = new HashMap<>();    // viewer -> image ids recommended since the last start-over
    final Map<String, Long> uploadTokens = new ConcurrentHashMap<>(); // qiniu token -> user id
    final Map<String, byte[]> files = new ConcurrentHashMap<>();      // uploaded files by key
    final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    long nextUser = 1, nextComment = 1, nextMsg = 1, nextImg = 1;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Store load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    Store(JsonObject seed) {
        this.seed = seed;
        this.config = obj("config");
        for (JsonElement e : arr("categories")) {
            JsonObject o = e.getAsJsonObject();
            categories.put(s(o, "name"), s(o, "img"));
        }
        for (JsonElement e : arr("topics")) {
            JsonObject o = e.getAsJsonObject();
            Topic t = new Topic();
            t.id = o.get("id").getAsInt();
            t.name = s(o, "name");
            t.desc = s(o, "description");
            t.img = s(o, "img");
            topics.put(t.id, t);
        }
        for (JsonElement e : arr("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsLong();
            u.name = s(o, "name");
            u.img = o.has("img") ? s(o, "img") : "avatar_" + u.id;
            u.phone = s(o, "phone");
            u.openid = s(o, "openid");
            u.signature = s(o, "signature");
            u.birthday = s(o, "birthday");
            u.trade = s(o, "trade");
            u.city = s(o, "city");
            u.sex = i(o, "sex");
            u.level = i(o, "level");
            u.checkInStatus = i(o, "checkInStatus");
            u.createTime = startTime - 86400L * i(o, "daysAgo");
            u.checkInAt = u.createTime;
            for (JsonElement f : arrOf(o, "following")) u.following.put(f.getAsLong(), u.createTime);
            for (JsonElement f : arrOf(o, "followTags")) u.followTags.put(f.getAsInt(), u.createTime);
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
        }
        int n = 0;
        for (JsonElement e : arr("wallpapers")) {
            JsonObject o = e.getAsJsonObject();
            Img im = new Img();
            im.id = s(o, "id");
            im.img = o.has("img") ? s(o, "img") : im.id;
            im.title = s(o, "title");
            im.category = s(o, "category");
            im.site = s(o, "site");
            im.sourceDesc = s(o, "desc");
            im.position = s(o, "pos");
            im.shootTime = s(o, "shot");
            im.author = o.get("author").getAsLong();
            im.time = startTime - 86400L * i(o, "daysAgo") - 600L * (n++);
            for (JsonElement t : arrOf(o, "tags")) im.tags.add(t.getAsInt());
            long when = im.time;
            for (JsonElement l : arrOf(o, "likes")) im.likedBy.put(l.getAsLong(), when += 60);
            for (JsonElement c : arrOf(o, "collectedBy")) {
                User u = users.get(c.getAsLong());
                if (u != null) u.collects.put(im.id, im.time + 120);
            }
            imgs.put(im.id, im);
        }
        nextImg = imgs.size() + 1;
        for (JsonElement e : arr("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = nextComment++;
            c.imgId = s(o, "img");
            c.userId = o.get("user").getAsLong();
            c.content = s(o, "content");
            c.time = startTime - 60L * i(o, "minutesAgo");
            comments.add(c);
        }
        for (User u : users.values()) {
            msgSystem(u.id, "系统通知", "欢迎来到Hola！", "", "");
        }
    }

    // ---------------------------------------------------------------- seed helpers

    JsonObject obj(String k) {
        JsonElement e = seed.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray arr(String k) {
        return arrOf(seed, k);
    }

    static JsonArray arrOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    String cfg(String k) {
        return s(config, k);
    }

    int cfgInt(String k, int def) {
        return config.has(k) ? config.get(k).getAsInt() : def;
    }

    // ---------------------------------------------------------------- queries and changes

    User user(long id) {
        User u = users.get(id);
        return u == null || u.closed ? null : u;
    }

    User newUser(String name, String phone, String openid) {
        User u = new User();
        u.id = nextUser++;
        u.name = name;
        u.img = "avatar_" + u.id;
        u.phone = phone;
        u.openid = openid;
        u.createTime = now();
        users.put(u.id, u);
        msgSystem(u.id, "系统通知", "欢迎来到Hola！快去发现喜欢的壁纸吧。", "", "");
        return u;
    }

    /** Public posts, plus the viewer's own posts of any status. */
    boolean visible(Img im, long viewer) {
        User a = user(im.author);
        return a != null && (im.status == 1 || im.author == viewer && viewer != 0);
    }

    List<Img> visibleImgs(long viewer) {
        List<Img> out = new ArrayList<>();
        for (Img im : imgs.values()) if (visible(im, viewer)) out.add(im);
        out.sort(NEWEST);
        return out;
    }

    static final Comparator<Img> NEWEST = new Comparator<Img>() {
        public int compare(Img a, Img b) {
            return a.time != b.time ? Long.compare(b.time, a.time) : b.id.compareTo(a.id);
        }
    };

    static final Comparator<Img> HOT = new Comparator<Img>() {
        public int compare(Img a, Img b) {
            int x = score(b) - score(a);
            return x != 0 ? x : NEWEST.compare(a, b);
        }
    };

    static int score(Img im) {
        return im.likedBy.size() * 3 + im.downloads;
    }

    List<Comment> commentsOf(String imgId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.imgId.equals(imgId)) out.add(c);
        Collections.sort(out, new Comparator<Comment>() {
            public int compare(Comment a, Comment b) {
                return a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id);
            }
        });
        return out;
    }

    List<User> followersOf(long id) {
        final List<User> out = new ArrayList<>();
        for (User u : users.values()) if (!u.closed && u.following.containsKey(id)) out.add(u);
        final long target = id;
        out.sort(new Comparator<User>() {
            public int compare(User a, User b) {
                return Long.compare(b.following.get(target), a.following.get(target));
            }
        });
        return out;
    }

    List<Img> worksOf(long author, long viewer) {
        List<Img> out = new ArrayList<>();
        for (Img im : visibleImgs(viewer)) if (im.author == author) out.add(im);
        return out;
    }

    int receivedLikes(long author) {
        int n = 0;
        for (Img im : imgs.values()) if (im.author == author && im.status != -1) n += im.likedBy.size();
        return n;
    }

    int likesGiven(long uid) {
        int n = 0;
        for (Img im : imgs.values()) if (im.likedBy.containsKey(uid) && user(im.author) != null) n++;
        return n;
    }

    void deleteImg(Img im) {
        imgs.remove(im.id);
        for (int k = comments.size() - 1; k >= 0; k--) if (comments.get(k).imgId.equals(im.id)) comments.remove(k);
        for (User u : users.values()) u.collects.remove(im.id);
    }

    Msg msg(long to, long from, String type, Img im, String content, String parent, long parentId) {
        Msg m = new Msg();
        m.id = nextMsg++;
        m.to = to;
        m.from = from;
        m.type = type;
        m.time = now();
        m.content = content;
        m.parent = parent;
        m.parentId = parentId;
        if (im != null) {
            m.imgId = im.id;
            m.img = im.img;
        }
        msgs.add(m);
        return m;
    }

    void msgSystem(long to, String title, String content, String img, String reason) {
        Msg m = msg(to, 0, title, null, content, "", 0);
        m.system = true;
        m.img = img;
        m.reason = reason;
    }

    /** Settle-in applications are approved by this stand-in after config settleInReviewSeconds. */
    void review(User u) {
        if (u.checkInStatus == 1 && now() - u.checkInAt >= cfgInt("settleInReviewSeconds", 10)) {
            u.checkInStatus = 2;
            msgSystem(u.id, "入驻审核", "恭喜，您的入驻申请已通过审核，现在可以发布作品了。", "", "");
        }
    }

    String newImgId() {
        String id;
        do id = "p" + (nextImg++); while (imgs.containsKey(id));
        return id;
    }
}
