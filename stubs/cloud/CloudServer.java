/*
 * A stand-in for the cloud service (which cannot be had here): a small HTTP server on 127.0.0.1,
 * answering the calls of app.cloudapi.CloudApiClient from the files of its data folder:
 *   POST /oauth/token            a new access token (valid tokenTtlMillis)
 *   GET  /version/latest         the newest firmware/<IDENTIFIER>/<version>.<ext>: version, size, MD5
 *                                (release note: <version>.txt beside it, if there)
 *   GET  /teaching-video/list    the videos under videos/<type name>/ (cover: same name, .jpg/.png)
 *   POST /file/upload            stores the multipart file under uploads/ (an empty file is refused)
 *   POST /flylog/submit          records a flight log whose attachUrl names a stored upload
 *   GET  /files/<path>           serves a file of the data folder
 * Every call but /oauth/token and /files needs "Authorization: Bearer <token>"; an unknown or
 * expired token gets 401. Answers are the service's JSON result {code, data, msg, success}.
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CloudServer {
    private final Path data;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** How long a new token stays valid. */
    public volatile long tokenTtlMillis = 3_600_000L;

    private CloudServer(Path data, int port) throws IOException {
        this.data = data;
        Files.createDirectories(data.resolve("firmware"));
        Files.createDirectories(data.resolve("videos"));
        Files.createDirectories(data.resolve("uploads"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) serving the given data folder. */
    public static CloudServer start(Path data, int port) throws IOException {
        return new CloudServer(data, port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes a token that is already expired, as a token kept past its lifetime would be. */
    public String expiredToken() {
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() - 1);
        return token;
    }

    public Path data() {
        return data;
    }

    /**
     * Puts sample content into an empty data folder for the start command: a firmware file for each
     * of CMD, HANDLE, FLYC, GIMB and SSEN, and one tutorial video with a cover in each of the two
     * video types the tutorial screen shows.
     */
    public static void seedSamples(Path data) throws IOException {
        for (String id : new String[]{"CMD", "HANDLE", "FLYC", "GIMB", "SSEN"}) {
            Path f = data.resolve("firmware").resolve(id).resolve(id + "_1.0.1.bin");
            if (Files.exists(f)) continue;
            Files.createDirectories(f.getParent());
            Files.write(f, ("firmware " + id + " 1.0.1").getBytes(StandardCharsets.UTF_8));
            Files.writeString(f.resolveSibling(id + "_1.0.1.txt"), id + " firmware");
        }
        for (String type : new String[]{"\u65b0\u624b\u5fc5\u770b", "\u8fdb\u9636\u98de\u884c"}) {
            Path dir = Files.createDirectories(data.resolve("videos").resolve(type));
            if (!Files.exists(dir.resolve("intro.mp4"))) Files.write(dir.resolve("intro.mp4"), new byte[2048]);
            if (!Files.exists(dir.resolve("intro.png"))) Files.write(dir.resolve("intro.png"), new byte[16]);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/oauth/token")) {
                token(ex);
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (!authorized(ex)) {
                result(ex, 401, 401, null, "token expired or unknown");
            } else if (path.equals("/version/latest")) {
                version(ex);
            } else if (path.equals("/teaching-video/list")) {
                videos(ex);
            } else if (path.equals("/file/upload")) {
                upload(ex);
            } else if (path.equals("/flylog/submit")) {
                flylog(ex);
            } else {
                result(ex, 404, 404, null, "not found");
            }
        } catch (Exception e) {
            result(ex, 500, 500, null, String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return false;
        Long expiry = tokens.get(header.substring(7));
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private void token(HttpExchange ex) throws IOException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + tokenTtlMillis);
        JsonObject json = new JsonObject();
        json.addProperty("access_token", token);
        json.addProperty("token_type", "bearer");
        json.addProperty("expires_in", tokenTtlMillis / 1000);
        send(ex, 200, gson.toJson(json));
    }

    private void version(HttpExchange ex) throws Exception {
        Map<String, String> query = query(ex);
        String identifier = query.getOrDefault("identifier", "");
        File[] files = data.resolve("firmware").resolve(identifier).toFile().listFiles(f -> f.isFile() && !f.getName().endsWith(".txt"));
        if (identifier.isEmpty() || files == null || files.length == 0) {
            result(ex, 404, 404, null, "no firmware for " + identifier);
            return;
        }
        File latest = files[0];
        for (File f : files) if (compareVersions(version(f), version(latest)) > 0) latest = f;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("identifier", identifier);
        v.put("type", query.getOrDefault("type", ""));
        v.put("version", version(latest));
        v.put("code", version(latest));
        v.put("originalName", latest.getName());
        v.put("packageSize", String.valueOf(latest.length()));
        v.put("md5Hex", md5(latest));
        v.put("fileUrl", "/files/firmware/" + enc(identifier) + "/" + enc(latest.getName()));
        v.put("releaseTime", String.valueOf(latest.lastModified()));
        File note = new File(latest.getParentFile(), baseName(latest) + ".txt");
        v.put("releaseNote", note.isFile() ? Files.readString(note.toPath()).trim() : "");
        v.put("releaseScope", new ArrayList<>());
        for (String s : new String[]{"applicableModel", "contentCN", "contentEn", "createDept", "createTime",
                "createUser", "id", "releaseScopeTenant", "tenantId", "updateTime", "updateUser"}) v.put(s, "");
        v.put("del", 0);
        result(ex, 200, 200, v, "ok");
    }

    private void videos(HttpExchange ex) throws IOException {
        List<Map<String, Object>> types = new ArrayList<>();
        File[] dirs = data.resolve("videos").toFile().listFiles(File::isDirectory);
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                List<Map<String, Object>> list = new ArrayList<>();
                File[] files = dir.listFiles(f -> f.getName().endsWith(".mp4"));
                if (files == null) continue;
                Arrays.sort(files);
                for (File f : files) {
                    String prefix = url() + "/files/videos/" + enc(dir.getName()) + "/";
                    Map<String, Object> v = new LinkedHashMap<>();
                    for (String s : new String[]{"createDept", "createTime", "createUser", "createUserName",
                            "equipmentNumber", "equipmentType", "isDeleted", "status", "subtitle", "updateTime",
                            "updateUser", "upgradeTime", "version", "videoCover"}) v.put(s, "");
                    v.put("id", dir.getName() + "/" + f.getName());
                    v.put("title", baseName(f));
                    v.put("videoName", f.getName());
                    v.put("videoFormat", "mp4");
                    v.put("videoSize", f.length());
                    v.put("videoType", dir.getName());
                    v.put("videoTypeName", dir.getName());
                    v.put("videoUrl", prefix + enc(f.getName()));
                    for (String ext : new String[]{".jpg", ".png"}) {
                        if (new File(dir, baseName(f) + ext).exists()) v.put("videoCover", prefix + enc(baseName(f) + ext));
                    }
                    list.add(v);
                }
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", dir.getName());
                type.put("videoTypeName", dir.getName());
                type.put("teachingVideoList", list);
                types.add(type);
            }
        }
        result(ex, 200, 200, types, "ok");
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            result(ex, 400, 400, null, "multipart body expected");
            return;
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headerEnd);
        if (start < 0 || headerEnd < 0 || end < 0) {
            result(ex, 400, 400, null, "bad multipart body");
            return;
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        int fn = headers.indexOf("filename=\"");
        String name = fn < 0 ? "file" : headers.substring(fn + 10, headers.indexOf('"', fn + 10));
        name = new File(name).getName();
        byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
        if (content.length == 0) {
            result(ex, 400, 400, null, "empty file");
            return;
        }
        String stored = System.currentTimeMillis() + "_" + name;
        Files.write(data.resolve("uploads").resolve(stored), content);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("attachId", stored);
        r.put("domain", url());
        r.put("link", url() + "/files/uploads/" + enc(stored));
        r.put("name", "uploads/" + stored);
        r.put("originalName", name);
        r.put("size", content.length);
        r.put("type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        result(ex, 200, 200, r, "ok");
    }

    private void flylog(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = gson.fromJson(body, JsonObject.class);
        String link = json != null && json.has("attachUrl") ? json.get("attachUrl").getAsString() : "";
        String prefix = url() + "/files/uploads/";
        File upload = link.startsWith(prefix)
                ? data.resolve("uploads").resolve(URLDecoder.decode(link.substring(prefix.length()), StandardCharsets.UTF_8)).toFile()
                : null;
        if (upload == null || !upload.isFile()) {
            result(ex, 200, 400, null, "unknown attachment");
            return;
        }
        Files.writeString(data.resolve("flylogs.jsonl"), body + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        result(ex, 200, 200, null, "ok");
    }

    private void file(HttpExchange ex, String rel) throws IOException {
        Path p = data.resolve(URLDecoder.decode(rel, StandardCharsets.UTF_8)).normalize();
        if (!p.startsWith(data.normalize()) || !Files.isRegularFile(p)) {
            send(ex, 404, "");
            return;
        }
        ex.sendResponseHeaders(200, Files.size(p));
        try (OutputStream os = ex.getResponseBody(); InputStream in = Files.newInputStream(p)) {
            in.transferTo(os);
        }
    }

    private void result(HttpExchange ex, int status, int code, Object data, String msg) throws IOException {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("data", data);
        r.put("msg", msg);
        r.put("success", code == 200);
        send(ex, status, gson.toJson(r));
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return map;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Compares dotted versions part by part, numbers as numbers: 1.10.0 is newer than 1.9.2. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("^[vV]", "").split("[.\\-_]");
        String[] y = b.replaceAll("^[vV]", "").split("[.\\-_]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }

    /** A firmware file's version: its base name after an optional "<identifier>_" prefix. */
    private static String version(File f) {
        return baseName(f).substring(baseName(f).indexOf('_') + 1);
    }

    private static String baseName(File f) {
        String n = f.getName();
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String md5(File f) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = Files.newInputStream(f.toPath())) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : md.digest()) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
