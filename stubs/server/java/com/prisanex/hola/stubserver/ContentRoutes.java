// Stand-in for the app's HTTP server (the real one can't be had), written for this project.
// ContentRoutes: wallpapers, categories, community posts and topics, likes, collections, comments,
// publishing, daily images and the calendar, search and recommendations.
package com.prisanex.hola.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.prisanex.hola.stubserver.StubServer.m;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "banner", r -> banners(r, "banner"));
        s.route("GET", "capsuleAd", r -> banners(r, "capsuleAd"));
        s.route("GET", "communityBanner", r -> banners(r, "communityBanner"));
        s.route("GET", "dailyImg", r -> Beans.daily(r, Beans.today()));
        s.route("GET", "dailyImgHistory", ContentRoutes::dailyHistory);
        s.route("GET", "calendar", ContentRoutes::calendar);
        s.route("GET", "random", ContentRoutes::random);
        s.route("GET", "homepage", ContentRoutes::homepage);
        s.route("GET", "imgInfo", r -> Beans.wallpaper(r, img(r, r.has("imgId") ? "imgId" : "id")));
        s.route("GET", "likeList", ContentRoutes::likeList);
        s.route("GET", "collectList", ContentRoutes::collectList);
        s.route("GET", "wallpapers", ContentRoutes::wallpapers);
        s.route("GET", "tag", ContentRoutes::categoryNames);
        s.route("GET", "categorys", ContentRoutes::category);
        s.route("POST", "downloadRecord", ContentRoutes::download);
        s.route("GET", "imgComment", ContentRoutes::comments);
        s.route("POST", "submitComment", ContentRoutes::submitComment);
        s.route("POST", "deleteComment", ContentRoutes::deleteComment);
        s.route("POST", "like", ContentRoutes::like);
        s.route("POST", "collect", ContentRoutes::collect);
        s.route("POST", "deleteHiddenImg", ContentRoutes::deleteHidden);
        s.route("GET", "discover", ContentRoutes::discover);
        s.route("GET", "communityTags", ContentRoutes::communityTags);
        s.route("GET", "community", ContentRoutes::community);
        s.route("GET", "imgLikeList", ContentRoutes::imgLikeList);
        s.route("GET", "myFollowTrend", ContentRoutes::followTrend);
        s.route("POST", "complaint", ContentRoutes::complaint);
        s.route("GET", "emoji", ContentRoutes::emoji);
        s.route("GET", "randomComment", ContentRoutes::randomComment);
        s.route("GET", "hotSearchWords", ContentRoutes::hotWords);
        s.route("GET", "hotImg", r -> Beans.wallpaperPage(r, sorted(publicImgs(r.store), Store.HOT), 20));
        s.route("POST", "search", ContentRoutes::search);
        s.route("POST", "urgeImg", ContentRoutes::urge);
        s.route("GET", "recommentTag", ContentRoutes::recommentTags);
        s.route("GET", "recommentImg", ContentRoutes::recommentImgs);
        s.route("GET", "recommendImg", r -> {
            JsonObject o = r.store.obj("recommend");
            return m("host", r.base, "recommendImg", r.url(Store.s(o, "recommendImg")),
                    "recommendQRcode", r.url(Store.s(o, "recommendQRcode")), "recommendText", Store.s(o, "recommendText"));
        });
        s.route("POST", "userPublish", ContentRoutes::publish);
    }

    // ---------------------------------------------------------------- helpers

    static Store.Img img(Req r, String key) {
        String id = r.need(key, "缺少图片id");
        Store.Img im = r.store.imgs.get(id);
        if (im == null || !r.store.visible(im, r.uid)) throw new StubServer.Refuse("图片不存在或已删除");
        return im;
    }

    static List<Store.Img> publicImgs(Store s) {
        return s.visibleImgs(0);
    }

    static List<Store.Img> sorted(List<Store.Img> list, Comparator<Store.Img> order) {
        List<Store.Img> out = new ArrayList<>(list);
        out.sort(order);
        return out;
    }

    static String action(Req r, String yes, String no) {
        String a = r.need("action", "缺少action");
        if (!a.equals(yes) && !a.equals(no)) throw new StubServer.Refuse("未知的操作: " + a);
        return a;
    }

    // ---------------------------------------------------------------- banners, daily, calendar

    static Object banners(Req r, String place) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : Store.arrOf(r.store.obj("banners"), place)) {
            JsonObject o = e.getAsJsonObject();
            out.add(m("bannerImg", r.url(Store.s(o, "bannerImg")), "categoryName", Store.s(o, "categoryName"),
                    "type", Store.s(o, "type"), "skipToTink", Store.s(o, "skipToTink"), "bannerId", Store.s(o, "bannerId"),
                    "tagId", Store.i(o, "tagId"), "needLogin", Store.i(o, "needLogin"),
                    "titleImg", r.url(Store.s(o, "titleImg")), "url", Store.s(o, "url")));
        }
        return Beans.wrap(out, out.size());
    }

    /** The days up to today, oldest first, for config dailyHistoryDays days (page 1 ends with today). */
    static Object dailyHistory(Req r) {
        int days = r.store.cfgInt("dailyHistoryDays", 30), size = r.pageSize(days), from = (r.page() - 1) * size;
        List<Object> out = new ArrayList<>();
        LocalDate today = Beans.today();
        for (int k = from; k < Math.min(days, from + size); k++) out.add(0, Beans.daily(r, today.minusDays(k)));
        return Beans.wrap(out, days);
    }

    static LocalDate date(Req r) {
        String d = r.str("date").replace('.', '-').replace('/', '-');
        if (d.isEmpty()) return Beans.today();
        try {
            if (d.matches("\\d{8}")) d = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
            String[] p = d.split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new StubServer.Refuse("日期格式应为yyyy-MM-dd");
        }
    }

    static Object calendar(Req r) {
        LocalDate d = date(r), today = Beans.today();
        if (d.isAfter(today)) throw new StubServer.Refuse("只能查看今天及以前的日历");
        return m("beforeDay", d.minusDays(1).toString(), "calendar", almanac(r.store, d),
                "calendar_img", Beans.daily(r, d).get("imgModel"), "nextDay", d.isBefore(today) ? d.plusDays(1).toString() : "");
    }

    // ---- Chinese almanac (approximate: mean new moons, fixed solar-term dates)

    static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    static final int[] TERM_DAYS = {6, 20, 4, 19, 6, 21, 5, 20, 6, 21, 6, 21, 7, 23, 8, 23, 8, 23, 8, 23, 7, 22, 7, 22};
    static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    static String ganzhi(int index) {
        int i = Math.floorMod(index, 60);
        return "" + STEMS.charAt(i % 10) + BRANCHES.charAt(i % 12);
    }

    static LocalDate term(int year, int k) {
        return LocalDate.of(year, k / 2 + 1, TERM_DAYS[k]);
    }

    /** Beijing date (epoch day) of the mean new moon number n, counted from 2000-01-06 18:14 UTC. */
    static long newMoon(long n) {
        double jd = 2451550.09766 + 29.530588861 * n + 8 / 24.0;
        return (long) Math.floor(jd + 0.5) - 2440588;
    }

    /** Lunar month number (1..12) of the lunation starting at new moon n, negative for a leap month. */
    static int lunarMonth(long n) {
        long start = newMoon(n), end = newMoon(n + 1);
        int year = LocalDate.ofEpochDay(start).getYear();
        for (int y = year - 1; y <= year + 1; y++) {
            for (int k = 1; k < 24; k += 2) { // principal terms: 大寒(k=1) is month 12, 雨水(k=3) month 1 ...
                long day = term(y, k).toEpochDay();
                if (day >= start && day < end) return k == 1 ? 12 : (k - 1) / 2;
            }
        }
        return -Math.abs(lunarMonth(n - 1));
    }

    static Map<String, Object> almanac(Store s, LocalDate d) {
        long day = d.toEpochDay();
        long n = (long) Math.floor((day - newMoon(0)) / 29.530588861);
        while (newMoon(n + 1) <= day) n++;
        while (newMoon(n) > day) n--;
        int lday = (int) (day - newMoon(n)) + 1, lmonth = lunarMonth(n);
        String[] tens = {"初", "十", "廿", "三"};
        String chineseDay = lday == 10 ? "初十" : lday == 20 ? "二十" : lday == 30 ? "三十"
                : tens[lday / 10] + "一二三四五六七八九十".charAt((lday % 10 + 9) % 10);
        String chineseMonth = (lmonth < 0 ? "闰" : "") + LUNAR_MONTHS[Math.abs(lmonth) - 1] + "月";
        // Year and month pillars change at 立春 and at each sectional term; the day pillar is a 60-day cycle.
        int gy = d.isBefore(term(d.getYear(), 2)) ? d.getYear() - 1 : d.getYear();
        int m = 0; // months since 寅 month
        for (int k = 0; k < 24; k += 2) if (!d.isBefore(term(d.getYear(), k))) m = (k / 2 + 11) % 12;
        if (d.isBefore(term(d.getYear(), 0))) m = 10; // before 小寒: 子 month
        int yearIdx = gy - 4, monthStem = (Math.floorMod(yearIdx, 10) % 5 * 2 + 2 + m) % 10, monthBranch = (2 + m) % 12;
        int monthIdx = 0;
        while (monthIdx % 10 != monthStem || monthIdx % 12 != monthBranch) monthIdx++;
        long dayIdx = day + 2440588 - 11;
        String jieqi = "";
        for (int k = 0; k < 24; k++) if (term(d.getYear(), k).equals(d)) jieqi = TERMS[k];
        JsonObject fest = s.obj("festivals");
        List<String> f = new ArrayList<>();
        String key = String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth());
        if (fest.has(key)) f.add(fest.get(key).getAsString());
        String lkey = String.format("L%02d-%02d", lmonth, lday);
        if (lmonth > 0 && fest.has(lkey)) f.add(fest.get(lkey).getAsString());
        return m("chineseDay", chineseDay, "monthAbbrevation", d.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                "chineseMonth", chineseMonth, "day", d.getDayOfMonth(), "festival", String.join(" ", f),
                "ganzhi", ganzhi(yearIdx) + "年 " + ganzhi(monthIdx) + "月 " + ganzhi((int) Math.floorMod(dayIdx, 60L)) + "日",
                "ji", pick(s, "ji", dayIdx * 7), "jieqi", jieqi, "month", d.getMonthValue(),
                "week", "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1), "year", d.getYear(),
                "yi", pick(s, "yi", dayIdx));
    }

    static String pick(Store s, String key, long seed) {
        com.google.gson.JsonArray a = s.arr(key);
        LinkedHashSet<String> out = new LinkedHashSet<>();
        for (int k = 0; k < 4 && a.size() > 0; k++) out.add(a.get((int) Math.floorMod(seed * 31 + k * 7L, (long) a.size())).getAsString());
        return String.join(" ", out);
    }

    // ---------------------------------------------------------------- wallpaper lists

    static Object random(Req r) {
        Store s = r.store;
        int limit = s.cfgInt("randomPerDay", 5), remain = limit;
        Store.User me = s.user(r.uid);
        if (me != null) {
            String today = Beans.today().toString();
            if (!today.equals(me.randomDay)) {
                me.randomDay = today;
                me.randomUsed = 0;
            }
            if (me.randomUsed >= limit) throw new StubServer.Refuse("今天的次数已用完，明天再来吧");
            remain = limit - ++me.randomUsed;
        }
        List<Store.Img> pool = new ArrayList<>();
        for (Store.Img im : publicImgs(s)) if (!im.likedBy.containsKey(r.uid)) pool.add(im);
        if (pool.isEmpty()) pool = publicImgs(s);
        if (pool.isEmpty()) throw new StubServer.Refuse("暂无壁纸");
        Map<String, Object> w = Beans.wrap(Beans.wallpapers(r, Collections.singletonList(pool.get(Store.RND.nextInt(pool.size())))), 1);
        w.put("remainRandom", remain);
        return w;
    }

    static Object homepage(Req r) {
        List<Store.Img> all = new ArrayList<>();
        for (Store.Img im : publicImgs(r.store)) if (!r.has("category") || im.category.equals(r.str("category"))) all.add(im);
        Map<String, Object> w = Beans.wallpaperPage(r, all, 20);
        int fresh = 0;
        for (Store.Img im : all) if (im.time > Store.now() - 86400) fresh++;
        w.put("newAddImg", fresh);
        w.put("logoList", new ArrayList<>(r.store.categories.keySet()));
        return w;
    }

    static Object wallpapers(Req r) {
        List<Object> out = new ArrayList<>();
        for (String name : r.store.categories.keySet()) {
            List<Store.Img> in = new ArrayList<>();
            for (Store.Img im : publicImgs(r.store)) if (im.category.equals(name)) in.add(im);
            out.add(m("categoryData", Beans.wallpapers(r, Beans.page(in, 1, 6)), "categoryName", name, "totalRecords", in.size()));
        }
        return Beans.wrap(out, out.size());
    }

    static Object categoryNames(Req r) {
        List<Object> out = new ArrayList<>();
        for (String name : r.store.categories.keySet()) out.add(m("categoryName", name));
        return Beans.wrap(out, out.size());
    }

    static Object category(Req r) {
        String name = r.str("category");
        boolean all = name.isEmpty() || name.equals("今日壁纸"); // the home tab's today's wallpapers: every category, newest first
        if (!all && !r.store.categories.containsKey(name)) throw new StubServer.Refuse("分类不存在");
        List<Store.Img> in = new ArrayList<>();
        for (Store.Img im : publicImgs(r.store)) if (all || im.category.equals(name)) in.add(im);
        Store.User me = r.store.user(r.uid);
        Long seen = me == null ? null : me.categorySeen.get(name);
        long since = seen == null ? Store.now() - 86400 : seen;
        int fresh = 0;
        for (Store.Img im : in) if (im.time > since) fresh++;
        if (me != null && r.page() == 1) me.categorySeen.put(name, Store.now());
        Map<String, Object> w = Beans.wallpaperPage(r, in, 20);
        w.put("newAddImg", fresh);
        return w;
    }

    static Object likeList(Req r) {
        final Store.User u = r.target();
        List<Store.Img> liked = new ArrayList<>();
        for (Store.Img im : r.store.imgs.values()) if (im.likedBy.containsKey(u.id) && r.store.visible(im, r.uid)) liked.add(im);
        liked.sort(new Comparator<Store.Img>() {
            public int compare(Store.Img a, Store.Img b) {
                return Long.compare(b.likedBy.get(u.id), a.likedBy.get(u.id));
            }
        });
        return Beans.dynamic(r, liked);
    }

    static Object collectList(Req r) {
        Store.User me = r.me();
        if (r.has("userId") && r.lng("userId", -1) != me.id) throw new StubServer.Refuse("只能查看自己的收藏");
        List<String> ids = new ArrayList<>(me.collects.keySet());
        Collections.reverse(ids);
        List<Store.Img> list = new ArrayList<>();
        for (String id : ids) {
            Store.Img im = r.store.imgs.get(id);
            if (im != null && r.store.visible(im, r.uid)) list.add(im);
        }
        Map<String, Object> w = Beans.wallpaperPage(r, list, 20);
        for (Object o : (List<?>) w.get("dataList")) {
            @SuppressWarnings("unchecked") Map<String, Object> b = (Map<String, Object>) o;
            b.put("createTime", Beans.time(me.collects.get((String) b.get("id")), "yyyy-MM-dd"));
        }
        return w;
    }

    static Object download(Req r) {
        Store.Img im = img(r, "imgId");
        im.downloads++;
        r.store.downloads.add(new Store.Note(r.uid, im.id, ""));
        return new StubServer.Ok("已记录", "ok");
    }

    // ---------------------------------------------------------------- comments

    static Object comments(Req r) {
        Store.Img im = img(r, r.has("id") ? "id" : "imgId");
        List<Store.Comment> all = r.store.commentsOf(im.id);
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : Beans.page(all, r.page(), r.pageSize(20))) out.add(Beans.comment(r, c));
        return m("commentCount", (long) all.size(), "dataList", out);
    }

    static Object submitComment(Req r) {
        Store s = r.store;
        Store.User me = r.me();
        String content = r.str("content");
        if (content.isEmpty()) throw new StubServer.Refuse("评论内容不能为空");
        if (content.length() > 200) throw new StubServer.Refuse("评论内容不能超过200字");
        Store.Img im = img(r, r.has("id") ? "id" : "imgId");
        Store.Comment parent = null;
        if (r.has("parentId")) {
            long pid = r.lng("parentId", -1);
            for (Store.Comment c : s.comments) if (c.id == pid && c.imgId.equals(im.id)) parent = c;
            if (parent == null) throw new StubServer.Refuse("回复的评论不存在");
        }
        Store.Comment c = new Store.Comment();
        c.id = s.nextComment++;
        c.imgId = im.id;
        c.userId = me.id;
        c.content = content;
        c.time = Store.now();
        if (parent != null) {
            c.parentId = parent.id;
            c.replyToUser = parent.userId;
            c.replyToName = Beans.nameOf(s, parent.userId);
        }
        s.comments.add(c);
        if (parent != null && parent.userId != me.id) s.msg(parent.userId, me.id, "replyMsg", im, content, parent.content, parent.id);
        if (im.author != me.id && (parent == null || parent.userId != im.author)) s.msg(im.author, me.id, "commentMsg", im, content, im.title, 0);
        return new StubServer.Ok("评论成功", Beans.comment(r, c));
    }

    static Object deleteComment(Req r) {
        Store.User me = r.me();
        long id = r.lng("commentId", -1);
        for (Store.Comment c : r.store.comments) {
            if (c.id != id) continue;
            if (c.userId != me.id) throw new StubServer.Refuse("只能删除自己的评论");
            r.store.comments.remove(c);
            return new StubServer.Ok("删除成功", "删除成功");
        }
        throw new StubServer.Refuse("评论不存在");
    }

    // ---------------------------------------------------------------- like, collect, hide/public/delete

    static Object like(Req r) {
        Store.User me = r.me();
        String a = action(r, "like", "dislike");
        Store.Img im = img(r, "imgId");
        if (a.equals("like") && !im.likedBy.containsKey(me.id)) {
            im.likedBy.put(me.id, Store.now());
            if (im.author != me.id) r.store.msg(im.author, me.id, "likeMsg", im, "赞了你的作品", im.title, 0);
        } else if (a.equals("dislike")) {
            im.likedBy.remove(me.id);
        }
        return new StubServer.Ok(a.equals("like") ? "点赞成功" : "已取消点赞", m("likedUsers", Beans.likedAvatars(r, im, 10),
                "userLikeCount", im.likedBy.size(), "like", im.likedBy.containsKey(me.id)));
    }

    static Object collect(Req r) {
        Store.User me = r.me();
        String a = action(r, "collection", "uncollection");
        Store.Img im = img(r, "imgId");
        if (a.equals("collection")) {
            if (!me.collects.containsKey(im.id)) me.collects.put(im.id, Store.now());
            return new StubServer.Ok("收藏成功", "收藏成功");
        }
        me.collects.remove(im.id);
        return new StubServer.Ok("已取消收藏", "已取消收藏");
    }

    static Object deleteHidden(Req r) {
        Store.User me = r.me();
        String a = r.need("action", "缺少action");
        Store.Img im = img(r, "imgId");
        if (im.author != me.id) throw new StubServer.Refuse("只能操作自己的作品");
        String msg;
        if (a.equals("delete")) {
            r.store.deleteImg(im);
            im.status = -1;
            msg = "删除成功";
        } else if (a.equals("hidden")) {
            if (im.status != 3) im.hiddenFrom = im.status;
            im.status = 3;
            msg = "已隐藏";
        } else if (a.equals("public")) {
            if (im.status == 3) im.status = im.hiddenFrom;
            else if (im.status != 1) throw new StubServer.Refuse("作品未通过审核，不能公开");
            msg = "已公开";
        } else {
            throw new StubServer.Refuse("未知的操作: " + a);
        }
        return new StubServer.Ok(msg, m("imgId", im.id, "status", im.status));
    }

    // ---------------------------------------------------------------- community

    static Object discover(Req r) {
        Store s = r.store;
        int tagId = r.integer("tagId", 0);
        Store.Topic t = s.topics.get(tagId);
        if (tagId != 0 && t == null) throw new StubServer.Refuse("话题不存在");
        List<Store.Img> in = new ArrayList<>();
        for (Store.Img im : s.visibleImgs(r.uid)) if (tagId == 0 || im.tags.contains(tagId)) in.add(im);
        if (r.str("order").equals("hot")) in.sort(Store.HOT);
        Map<String, Object> b = Beans.dynamic(r, in);
        if (t != null) {
            LinkedHashSet<Long> authors = new LinkedHashSet<>();
            for (Store.Img im : in) authors.add(im.author);
            List<String> avatars = new ArrayList<>();
            for (long id : authors) if (avatars.size() < 10) avatars.add(r.url(s.user(id).img));
            Store.User me = s.user(r.uid);
            b.put("followed", me != null && me.followTags.containsKey(t.id) ? 1 : 0);
            b.put("tagDescription", t.desc);
            b.put("tagId", String.valueOf(t.id));
            b.put("tagImg", r.url(t.img));
            b.put("tagName", t.name);
            b.put("authorList", avatars);
            b.put("authorCount", authors.size());
        }
        return b;
    }

    static Object communityTags(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Topic t : r.store.topics.values()) out.add(m("tagId", t.id, "tagName", t.name));
        return m("dataList", out);
    }

    /** With userId: that user's works (all statuses for the owner); without: every visible post. */
    static Object community(Req r) {
        if (!r.has("userId")) return Beans.dynamic(r, r.store.visibleImgs(r.uid));
        Store.User u = r.target();
        return Beans.dynamic(r, r.store.worksOf(u.id, r.uid));
    }

    static Object imgLikeList(Req r) {
        Store.Img im = img(r, "imgId");
        List<Long> ids = new ArrayList<>(im.likedBy.keySet());
        Collections.reverse(ids);
        List<Map<String, Object>> out = new ArrayList<>();
        for (long id : ids) if (r.store.user(id) != null) out.add(Beans.userInfo(r, r.store.user(id)));
        return Beans.people(out, r, 20);
    }

    static Object followTrend(Req r) {
        Store.User me = r.store.user(r.uid);
        if (me == null) return Beans.dynamic(r, new ArrayList<Store.Img>());
        List<Store.Img> in = new ArrayList<>();
        int fresh = 0;
        for (Store.Img im : r.store.visibleImgs(r.uid)) {
            boolean byTag = false;
            for (int t : im.tags) byTag |= me.followTags.containsKey(t);
            if (im.author != me.id && (me.following.containsKey(im.author) || byTag)) {
                in.add(im);
                if (im.time > me.lastTrendRead) fresh++;
            }
        }
        Map<String, Object> b = Beans.dynamic(r, in);
        if (r.page() == 1) {
            b.put("newTrendNum", me.lastTrendRead == 0 ? 0 : fresh);
            me.lastTrendRead = Store.now();
        }
        return b;
    }

    static Object complaint(Req r) {
        Store.User me = r.me();
        Store.Img im = img(r, "imgId");
        if (im.author == me.id) throw new StubServer.Refuse("不能举报自己的作品");
        for (Store.Note n : r.store.complaints) {
            if (n.userId == me.id && n.subject.equals(im.id)) throw new StubServer.Refuse("您已经举报过该作品");
        }
        r.store.complaints.add(new Store.Note(me.id, im.id, r.str("reason")));
        r.store.msgSystem(me.id, "举报反馈", "您对作品「" + im.title + "」的举报已受理，我们会尽快处理。", im.img, "");
        r.store.msgSystem(im.author, "作品被举报", "您的作品「" + im.title + "」收到举报，我们将进行核实。", im.img,
                r.has("reason") ? r.str("reason") : "用户举报");
        return new StubServer.Ok("举报成功，我们会尽快处理", "ok");
    }

    static Object publish(Req r) {
        Store s = r.store;
        Store.User me = r.me();
        String url = r.need("imgUrl", "请先上传图片");
        String desc = r.need("imgDescription", "请填写作品描述");
        if (desc.length() > 70) throw new StubServer.Refuse("作品描述不能超过70字");
        LinkedHashSet<Integer> tags = new LinkedHashSet<>();
        List<String> ids = new ArrayList<>();
        if (r.has("tagId")) ids.add(r.str("tagId"));
        if (r.has("tags")) Collections.addAll(ids, r.str("tags").split(","));
        for (String id : ids) {
            if (id.trim().isEmpty()) continue;
            int t;
            try {
                t = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                throw new StubServer.Refuse("话题不存在: " + id);
            }
            if (!s.topics.containsKey(t)) throw new StubServer.Refuse("话题不存在: " + id);
            tags.add(t);
        }
        Store.Img im = new Store.Img();
        im.id = s.newImgId();
        im.img = Req.ref(url);
        im.title = desc;
        im.site = s.cfg("publishSite");
        im.position = r.str("shootPosition");
        im.shootTime = r.str("shootTime");
        im.author = me.id;
        im.time = Store.now();
        im.tags.addAll(tags);
        s.imgs.put(im.id, im);
        s.msgSystem(me.id, "发布通知", "您的作品「" + desc + "」已发布。", im.img, "");
        return new StubServer.Ok("发布成功", im.id);
    }

    static Object emoji(Req r) {
        List<Object> out = new ArrayList<>();
        int id = 1;
        for (JsonElement e : r.store.arr("emojis")) out.add(m("content", e.getAsString(), "emojiId", id++));
        return m("dataList", out);
    }

    static Object randomComment(Req r) {
        com.google.gson.JsonArray a = r.store.arr("randomComments");
        if (a.size() == 0) throw new StubServer.Refuse("暂无随机评论");
        int k = Store.RND.nextInt(a.size());
        return m("content", a.get(k).getAsString(), "emojiId", k + 1);
    }

    // ---------------------------------------------------------------- search and recommendations

    static Object hotWords(Req r) {
        final Map<String, Integer> counts = r.store.searchCounts;
        List<Map<String, Object>> out = new ArrayList<>();
        LinkedHashSet<String> seen = new LinkedHashSet<>();
        for (JsonElement e : r.store.arr("hotWords")) {
            JsonObject o = e.getAsJsonObject();
            seen.add(Store.s(o, "word"));
            out.add(m("word", Store.s(o, "word"), "fire", Store.i(o, "fire"), "type", Store.s(o, "type"), "url", Store.s(o, "url")));
        }
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getValue() >= 3 && !seen.contains(e.getKey())) out.add(m("word", e.getKey(), "fire", 0, "type", "search", "url", ""));
        }
        out.sort(new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                Integer x = counts.get((String) a.get("word")), y = counts.get((String) b.get("word"));
                return Integer.compare(y == null ? 0 : y, x == null ? 0 : x);
            }
        });
        return m("dataList", out, "totalRecords", out.size());
    }

    static boolean matches(Store s, Store.Img im, String w) {
        StringBuilder text = new StringBuilder(im.title).append('\n').append(im.category).append('\n')
                .append(im.position).append('\n').append(im.sourceDesc).append('\n').append(Beans.nameOf(s, im.author));
        for (int t : im.tags) if (s.topics.containsKey(t)) text.append('\n').append(s.topics.get(t).name);
        return text.toString().toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT));
    }

    static Object search(Req r) {
        Store s = r.store;
        String word = r.need("word", "请输入搜索内容");
        String logo = r.str("logo");
        s.searchCounts.merge(word, 1, Integer::sum);
        List<Store.Img> hits = new ArrayList<>();
        Map<String, Integer> logos = new LinkedHashMap<>();
        for (Store.Img im : publicImgs(s)) {
            if (!matches(s, im, word)) continue;
            if (!im.category.isEmpty()) logos.merge(im.category, 1, Integer::sum);
            boolean inLogo = logo.isEmpty() || im.category.equals(logo);
            for (int t : im.tags) inLogo |= s.topics.containsKey(t) && s.topics.get(t).name.equals(logo);
            if (inLogo) hits.add(im);
        }
        List<String> logoList = new ArrayList<>(logos.keySet());
        logoList.sort((a, b) -> logos.get(b) - logos.get(a));
        Map<String, Object> w = Beans.wallpaperPage(r, hits, 21);
        w.put("logoList", logoList);
        w.put("save", 1); // kept in the history; with no hits the app shows its empty view and offers to urge
        return w;
    }

    static Object urge(Req r) {
        String word = r.need("word", "请输入要催更的内容");
        long uid = r.uid != 0 ? r.uid : r.lng("userId", 0);
        r.store.urges.add(new Store.Note(uid, word, ""));
        StubServer.URGED.add(word);
        return new StubServer.Ok("催更成功", "ok");
    }

    static Object recommentTags(Req r) {
        List<Object> out = new ArrayList<>();
        Map<Integer, Integer> posts = new HashMap<>();
        for (Store.Img im : publicImgs(r.store)) for (int t : im.tags) posts.merge(t, 1, Integer::sum);
        for (Store.Topic t : r.store.topics.values()) {
            Integer n = posts.get(t.id);
            out.add(m("subtitle", (n == null ? 0 : n) + "张作品 · " + t.desc, "tagImg", r.url(t.img), "title", "#" + t.name,
                    "url", "hola://deeplink.example/imgTag?tagId=" + t.id));
        }
        return m("dataList", out);
    }

    /**
     * Images the viewer has not liked, favouring the categories and topics of the ones they did like:
     * the next ones in that ranking not yet recommended to this viewer, starting over once all were.
     */
    static Object recommentImgs(Req r) {
        Store s = r.store;
        final Map<String, Integer> taste = new HashMap<>();
        for (Store.Img im : s.imgs.values()) {
            if (r.uid == 0 || !im.likedBy.containsKey(r.uid)) continue;
            taste.merge("c:" + im.category, 1, Integer::sum);
            for (int t : im.tags) taste.merge("t:" + t, 1, Integer::sum);
        }
        List<Store.Img> pool = new ArrayList<>();
        for (Store.Img im : publicImgs(s)) if (!im.likedBy.containsKey(r.uid) && im.author != r.uid) pool.add(im);
        final Map<String, Integer> score = new HashMap<>();
        for (Store.Img im : pool) {
            Integer c = taste.get("c:" + im.category);
            int v = Store.score(im) + 10 * (c == null ? 0 : c);
            for (int t : im.tags) v += 10 * (taste.containsKey("t:" + t) ? taste.get("t:" + t) : 0);
            score.put(im.id, v);
        }
        pool.sort((a, b) -> score.get(b.id) != score.get(a.id).intValue() ? score.get(b.id) - score.get(a.id) : Store.NEWEST.compare(a, b));
        Set<String> served = s.recommended.computeIfAbsent(r.uid, k -> new HashSet<>());
        List<Store.Img> fresh = new ArrayList<>();
        for (Store.Img im : pool) if (!served.contains(im.id)) fresh.add(im);
        if (fresh.isEmpty()) {
            served.clear();
            fresh = pool;
        }
        List<Store.Img> top = Beans.page(fresh, 1, r.pageSize(20));
        for (Store.Img im : top) served.add(im.id);
        return Beans.wrap(Beans.wallpapers(r, top), top.size());
    }
}
