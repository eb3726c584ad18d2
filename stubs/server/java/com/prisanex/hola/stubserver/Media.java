// Stand-in for the app's HTTP server (the real one can't be had), written for this project.
// Media: generated PNG images, the Qiniu-style upload host (form upload, resumable v1, zone query)
// and serving of uploaded files.
package com.prisanex.hola.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    private Media() {
    }

    // ---------------------------------------------------------------- PNG

    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    /** GET img/<id>.png[?w=&h=]: a solid PNG whose colour is derived from the id. */
    static StubServer.Raw image(Req r) throws IOException {
        String name = r.path.substring("img/".length());
        if (!name.endsWith(".png") || name.length() <= 4) return StubServer.Raw.text(404, "no such image");
        final String id = name.substring(0, name.length() - 4);
        final int w = clamp(r.integer("w", 64)), h = clamp(r.integer("h", r.integer("w", 64)));
        byte[] png = PNG_CACHE.get(id + "@" + w + "x" + h);
        if (png == null) {
            png = png(w, h, colour(id));
            PNG_CACHE.put(id + "@" + w + "x" + h, png);
        }
        return new StubServer.Raw(200, "image/png", png);
    }

    private static int clamp(int n) {
        return Math.max(1, Math.min(n, 1024));
    }

    /** A pleasant colour from the id: hue from its hash, fixed saturation and brightness. */
    static int colour(String id) {
        int hash = id.hashCode() * 0x9E3779B1;
        double hue = ((hash >>> 8) % 360) / 60.0, s = 0.55, v = 0.85;
        double c = v * s, x = c * (1 - Math.abs(hue % 2 - 1)), m = v - c;
        double[][] table = {{c, x, 0}, {x, c, 0}, {0, c, x}, {0, x, c}, {x, 0, c}, {c, 0, x}};
        double[] t = table[(int) hue % 6];
        return ((int) ((t[0] + m) * 255) << 16) | ((int) ((t[1] + m) * 255) << 8) | (int) ((t[2] + m) * 255);
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            rows.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                rows.write(rgb >> 16 & 255);
                rows.write(rgb >> 8 & 255);
                rows.write(rgb & 255);
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) deflated.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", deflated.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- uploaded files

    /** GET file/<key>: an uploaded file. */
    static StubServer.Raw file(Req r) {
        String key = r.path.substring("file/".length());
        byte[] data = r.store.files.get(key);
        if (data == null) return StubServer.Raw.text(404, "no such file");
        String type = r.store.fileTypes.get(key);
        return new StubServer.Raw(200, type == null ? sniff(data) : type, data);
    }

    static String sniff(byte[] d) {
        if (d.length > 3 && (d[0] & 255) == 0x89 && d[1] == 'P') return "image/png";
        if (d.length > 2 && (d[0] & 255) == 0xFF && (d[1] & 255) == 0xD8) return "image/jpeg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        if (d.length > 11 && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "image/webp";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- multipart

    static void parseMultipart(Req r, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = contentType.substring(at + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, type = null, filename = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                r.parts.put(name, content);
                if (type != null) r.partTypes.put(name, type);
                if (filename == null) r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- Qiniu-style upload host

    /** A Qiniu-shaped upload token: accessKey:signature:base64(putPolicy). */
    static String newToken(Store s, long uid) {
        String policy = "{\"scope\":\"" + s.cfg("qiniuBucket") + "\",\"deadline\":" + (Store.now() + 3600) + "}";
        String b64 = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        // The signature is random bytes rather than the HMAC-SHA1 of the encoded put policy under
        // a secret key that Qiniu uses, so a token is recognised only by lookup in this server's
        // own map and cannot be verified elsewhere.
        byte[] sig = new byte[20];
        Store.RND.nextBytes(sig);
        String token = "stub-ak:" + Base64.getUrlEncoder().encodeToString(sig) + ":" + b64;
        s.uploadTokens.put(token, uid);
        return token;
    }

    private static StubServer.Raw qiniu(int status, String json) {
        StubServer.Raw raw = new StubServer.Raw(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
        byte[] id = new byte[12];
        Store.RND.nextBytes(id);
        raw.headers.put("X-Reqid", Base64.getUrlEncoder().withoutPadding().encodeToString(id));
        raw.headers.put("X-Log", "stub");
        return raw;
    }

    private static StubServer.Raw qerror(int status, String error) {
        return qiniu(status, StubServer.GSON.toJson(StubServer.m("error", error)));
    }

    private static boolean tokenOk(Store s, String token) {
        // A token passes whenever this server issued it: neither its signature nor the policy
        // deadline is checked, whereas Qiniu rejects tokens that are expired or badly signed.
        return token != null && s.uploadTokens.containsKey(token.trim());
    }

    private static StubServer.Raw stored(Store s, String key, byte[] data, String type) {
        String hash = etag(data);
        if (key == null) key = hash;
        s.files.put(key, data);
        s.fileTypes.put(key, type == null || type.startsWith("application/octet") ? sniff(data) : type);
        System.out.println("stored upload " + key + " (" + data.length + " bytes)");
        return qiniu(200, StubServer.GSON.toJson(StubServer.m("key", key, "hash", hash)));
    }

    /** POST / (multipart: token, key, file, crc32, x:...) — the form upload of the Qiniu SDK. */
    static StubServer.Raw formUpload(Req r) {
        if (!tokenOk(r.store, r.params.get("token"))) return qerror(401, "bad token");
        byte[] data = r.parts.get("file");
        if (data == null) return qerror(400, "file is empty");
        if (r.has("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(data);
            if (crc.getValue() != r.lng("crc32", -1)) return qerror(406, "crc32 not match");
        }
        return stored(r.store, r.has("key") ? r.params.get("key") : null, data, r.partTypes.get("file"));
    }

    private static final Map<String, byte[]> BLOCKS = new ConcurrentHashMap<>();

    private static String upToken(Req r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null;
    }

    /** Resumable upload v1: POST mkblk/<size>, bput/<ctx>/<offset>, mkfile/<size>[/key/<b64>]... */
    static StubServer.Raw resumable(Req r) {
        if (!tokenOk(r.store, upToken(r))) return qerror(401, "bad token");
        String[] seg = r.path.split("/");
        if (seg[0].equals("mkfile")) {
            String key = null, type = null;
            for (int k = 2; k + 1 < seg.length; k += 2) {
                String v = new String(Base64.getUrlDecoder().decode(seg[k + 1]), StandardCharsets.UTF_8);
                if (seg[k].equals("key")) key = v;
                if (seg[k].equals("mimeType")) type = v;
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (String ctx : new String(r.body, StandardCharsets.UTF_8).split(",")) {
                byte[] block = BLOCKS.remove(ctx.trim());
                if (block == null) return qerror(701, "ctx not found: " + ctx);
                all.write(block, 0, block.length);
            }
            byte[] data = all.toByteArray();
            if (seg.length > 1 && Long.parseLong(seg[1]) != data.length) return qerror(400, "size mismatch");
            return stored(r.store, key, data, type);
        }
        byte[] before = new byte[0];
        if (seg[0].equals("bput")) {
            before = BLOCKS.remove(seg.length > 1 ? seg[1] : "");
            if (before == null) return qerror(701, "ctx not found");
        } else if (!seg[0].equals("mkblk")) {
            return qerror(404, "no such api");
        }
        // Blocks grow without any size limit here, while Qiniu's resumable v1 API caps each block
        // at 4 MB.
        byte[] block = Arrays.copyOf(before, before.length + r.body.length);
        System.arraycopy(r.body, 0, block, before.length, r.body.length);
        byte[] rnd = new byte[16];
        Store.RND.nextBytes(rnd);
        String ctx = Base64.getUrlEncoder().withoutPadding().encodeToString(rnd);
        BLOCKS.put(ctx, block);
        CRC32 crc = new CRC32();
        crc.update(r.body);
        return qiniu(200, StubServer.GSON.toJson(StubServer.m("ctx", ctx, "checksum", "", "crc32", crc.getValue(),
                "offset", block.length, "host", r.base.substring(0, r.base.length() - 1), "expired_at", Store.now() + 86400)));
    }

    /** GET v4/query, v3/query, v2/query: zone lookup pointing every upload at this server. */
    static StubServer.Raw zoneQuery(Req r) {
        String host = r.base.substring("http://".length(), r.base.length() - 1);
        Object domains = Arrays.asList(host);
        Object up = StubServer.m("domains", domains, "old", Arrays.asList(), "acc", StubServer.m("main", domains),
                "src", StubServer.m("main", domains));
        Object zone = StubServer.m("region", "z0", "ttl", 86400, "up", up, "io", StubServer.m("domains", domains,
                "src", StubServer.m("main", domains)));
        return qiniu(200, StubServer.GSON.toJson(StubServer.m("hosts", Arrays.asList(zone), "ttl", 86400, "up", up,
                "io", StubServer.m("src", StubServer.m("main", domains)))));
    }

    /** Qiniu etag: urlsafe base64 of 0x16+sha1(data) (<= 4 MB) or 0x96+sha1(sha1 of each 4 MB block). */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] out = new byte[21];
            if (data.length <= block) {
                out[0] = 0x16;
                System.arraycopy(sha1.digest(data), 0, out, 1, 20);
            } else {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int off = 0; off < data.length; off += block) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(data, off, Math.min(block, data.length - off));
                    all.write(one.digest(), 0, 20);
                }
                out[0] = (byte) 0x96;
                System.arraycopy(sha1.digest(all.toByteArray()), 0, out, 1, 20);
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
