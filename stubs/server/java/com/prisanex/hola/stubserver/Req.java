// Stand-in for the app's HTTP server (the real one can't be had), written for this project.
// Req: one parsed request (query + JSON/form body + multipart parts), the caller and the base URL.
package com.prisanex.hola.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final Store store;
    final String method, path, base;
    final byte[] body;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, byte[]> parts = new LinkedHashMap<>();      // multipart parts by name
    final Map<String, String> partTypes = new LinkedHashMap<>();
    final HttpExchange ex;
    final String userHeader;
    long uid; // 0 = guest; resolved under the store lock

    Req(Store store, HttpExchange ex, int port) throws IOException {
        this.store = store;
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getRawPath();
        p = decode(p == null ? "" : p, false).replaceAll("/+", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p;
        String host = ex.getRequestHeaders().getFirst("Host");
        this.base = "http://" + (host == null || host.isEmpty() ? "localhost:" + port : host) + "/";
        this.userHeader = ex.getRequestHeaders().getFirst("userId");
        parseForm(ex.getRequestURI().getRawQuery());
        this.body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Media.parseMultipart(this, type);
        } else if (body.length > 0 && !path.startsWith("mk") && !path.startsWith("bput")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonNull()) continue;
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } catch (RuntimeException bad) {
                    throw new StubServer.Refuse("请求体不是有效的JSON");
                }
            } else {
                parseForm(text);
            }
        }
    }

    void resolveUser() {
        long id = 0;
        try {
            if (userHeader != null) id = Long.parseLong(userHeader.trim());
        } catch (NumberFormatException ignored) {
        }
        uid = store.user(id) == null ? 0 : id;
    }

    private void parseForm(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = decode(eq < 0 ? kv : kv.substring(0, eq), true);
            params.put(k, eq < 0 ? "" : decode(kv.substring(eq + 1), true));
        }
    }

    static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- parameters

    String str(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    boolean has(String k) {
        return !str(k).isEmpty();
    }

    String need(String k, String msg) {
        if (!has(k)) throw new StubServer.Refuse(msg);
        return str(k);
    }

    long lng(String k, long def) {
        try {
            return Long.parseLong(str(k));
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(str(k));
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    int integer(String k, int def) {
        return (int) lng(k, def);
    }

    int page() {
        return Math.max(1, integer("page", 1));
    }

    int pageSize(int def) {
        int n = integer("pageSize", def);
        return n < 1 ? def : Math.min(n, 100);
    }

    /** The signed-in caller, or a refusal for guests. */
    Store.User me() {
        Store.User u = store.user(uid);
        if (u == null) throw new StubServer.Refuse("请先登录");
        return u;
    }

    /** The user named by the userId parameter, defaulting to the caller. */
    Store.User target() {
        long id = has("userId") ? lng("userId", -1) : uid;
        if (id == 0) throw new StubServer.Refuse("请先登录");
        Store.User u = store.user(id);
        if (u == null) throw new StubServer.Refuse("用户不存在");
        return u;
    }

    /** Full URL for a stored image reference: an id, a server path, or an absolute URL. */
    String url(String ref) {
        if (ref == null || ref.isEmpty()) return "";
        if (ref.startsWith("http://") || ref.startsWith("https://") || ref.contains("://")) return ref;
        if (ref.startsWith("img/") || ref.startsWith("file/")) return base + ref;
        return base + "img/" + ref + ".png";
    }

    /** Turns a URL that points at this server (any host) back into a stored path. */
    static String ref(String url) {
        if (url == null) return "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^https?://[^/]+/((?:file|img)/.+)$").matcher(url.trim());
        return m.matches() ? m.group(1) : url.trim();
    }
}
