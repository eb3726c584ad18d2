// Stand-in for the app's HTTP server (the real one can't be had), written for this project.
// StubServer: start/stop, routing and the {"code","msg","data"} envelope. The endpoint logic lives in
// ContentRoutes (wallpapers, community, comments, daily, search) and UserRoutes (sign-in, users, messages).
package com.prisanex.hola.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Endpoint logic: returns the value of "data" (or an Ok/Raw), throws Refuse for a code-0 answer. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal the app handles: answered as {"code":0,"msg":message}. */
    static class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refuse(String message) {
            super(message);
        }
    }

    /** Success with a message other than the default. */
    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A response outside the envelope (images, files, the upload host). */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw text(int status, String text) {
            return new Raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final boolean quiet = Boolean.getBoolean("stub.quiet");
    static final List<String> URGED = new CopyOnWriteArrayList<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        ContentRoutes.register(this);
        UserRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 64);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the port (0 = any free port), seeded from system property stub.seed or stubs/server/seed.json. */
    public static StubServer start(int port) {
        return start(port, System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    public static StubServer start(int port, String seedPath) {
        try {
            return new StubServer(port, Store.load(seedPath));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://localhost:<port>/" — the base URL for the app's Retrofit and the Qiniu FixedZone host. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last unused SMS code sent to the phone (also printed to System.out). */
    public static String lastCode(String phone) {
        return Store.lastCode(phone);
    }

    /** The words users asked for more images of (urgeImg), oldest first, as the back office reads them. */
    public static List<String> urged() {
        return new ArrayList<>(URGED);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        final StubServer s = start(port);
        System.out.println("Hola stub server on " + s.url() + " (seed " + System.getProperty("stub.seed", "stubs/server/seed.json") + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- routing

    void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private Handler find(Req r) {
        String p = r.path;
        if (r.method.equals("GET") && p.startsWith("img/")) return Media::image;
        if (r.method.equals("GET") && p.startsWith("file/")) return Media::file;
        if (r.method.equals("POST") && p.isEmpty()) return Media::formUpload;
        if (r.method.equals("POST") && p.matches("(mkblk|bput|mkfile)(/.*)?")) return Media::resumable;
        if (r.method.equals("GET") && p.matches("v[234]/query")) return Media::zoneQuery;
        Handler h = routes.get(r.method + " " + p);
        // A base URL with a path (http://host/api/) puts relative paths under it: try without it.
        if (h == null && p.indexOf('/') > 0) h = routes.get(r.method + " " + p.substring(p.indexOf('/') + 1));
        return h;
    }

    private boolean knownPath(String p) {
        for (String k : routes.keySet()) if (k.endsWith(" " + p)) return true;
        return false;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        Req r = null;
        try {
            r = new Req(store, ex, port());
            Handler h = find(r);
            if (h == null) {
                boolean other = knownPath(r.path);
                status = other ? 405 : 404;
                out = envelope(0, other ? "method not allowed: " + r.method : "no such api: /" + r.path, null);
            } else {
                synchronized (store) {
                    r.resolveUser();
                    Object data = h.handle(r);
                    out = data instanceof Raw ? data
                            : data instanceof Ok ? envelope(1, ((Ok) data).msg, ((Ok) data).data)
                            : envelope(1, "success", data);
                }
            }
        } catch (Refuse e) {
            out = envelope(0, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = envelope(0, "server error: " + e, null);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        if (!quiet) {
            Object code = out instanceof Map ? ((Map<?, ?>) out).get("code") : raw.status;
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " user=" + (r == null ? "?" : r.uid) + " -> " + code);
        }
        for (Map.Entry<String, String> e : raw.headers.entrySet()) ex.getResponseHeaders().set(e.getKey(), e.getValue());
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = m("code", code, "msg", msg == null ? "" : msg);
        if (data != null) m.put("data", data);
        return m;
    }

    /** Ordered map from key/value pairs, used to build every JSON object with the app's field names. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
