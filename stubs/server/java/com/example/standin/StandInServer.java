// Stand-in for the app's backend, which can't be had here: one JDK HttpServer (80) and HttpsServer (443) at the
// address the hosts file gives the app's host names. Data lives in memory; every answer is made from what it holds.
package com.example.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer implements AutoCloseable {

    /** One request as the handlers see it: its parameters (query, form, multipart or JSON body), files and user. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, String> files = new HashMap<>();
        public JSONObject json = new JSONObject();
        public JSONObject user;
        public String host;

        public String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        public int num(String k) {
            try {
                return (int) Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public JSONObject me() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }
    }

    /** An answer with another code than 200, carrying the msg the app shows. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Api {
        Object call(Req r);
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, Api> routes = new HashMap<>();
    final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    final Map<String, Integer> lastIds = new ConcurrentHashMap<>();
    final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    /** The SMS codes this server "sent", by phone: what a user would read on the phone. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final HttpsServer https;
    private final AutoCloseable chat;

    public StandInServer() throws Exception {
        InetAddress at = hostsAddress();
        http = HttpServer.create(new InetSocketAddress(at, 80), 50);
        https = HttpsServer.create(new InetSocketAddress(at, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http.createContext("/", this::handle);
        https.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        https.setExecutor(Executors.newCachedThreadPool());
        Accounts.register(this);
        Money.register(this);
        Ads.register(this);
        Clans.register(this);
        ClanAdmin.register(this);
        Stories.register(this);
        Albums.register(this);
        Chat.register(this);
        Trees.register(this);
        http.start();
        https.start();
        chat = Chat.start(this);
    }

    public static void main(String[] args) throws Exception {
        new StandInServer();
        System.out.println("stand-in server up");
    }

    /** The address of the first name in the hosts file the JVM resolves with. */
    static InetAddress hostsAddress() throws Exception {
        String f = System.getProperty("jdk.net.hosts.file");
        for (String line : Files.readAllLines(Paths.get(f))) {
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            if (w.length > 1) return InetAddress.getByName(w[0]);
        }
        throw new IllegalStateException("no host in " + f);
    }

    static SSLContext tls() throws Exception {
        char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    @Override
    public void close() {
        http.stop(0);
        https.stop(0);
        try {
            chat.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a handler for /index.php/api/Controller/action (matched without case). */
    public void on(String controllerAction, Api api) {
        if (routes.put(controllerAction.toLowerCase(), api) != null) throw new IllegalStateException("served twice: " + controllerAction);
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Adds a row with the next id of its table (one never given before, even if its row was deleted) and the time it was made. */
    public JSONObject insert(String name, JSONObject row) {
        List<JSONObject> t = table(name);
        synchronized (t) {
            row.put("id", lastIds.merge(name, 1, Integer::sum));
            if (!row.containsKey("create_time")) row.put("create_time", now());
            t.add(row);
        }
        return row;
    }

    public JSONObject find(String name, String key, Object value) {
        for (JSONObject o : new ArrayList<>(table(name))) {
            if (String.valueOf(value).equals(o.getString(key))) return o;
        }
        return null;
    }

    public List<JSONObject> where(String name, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : new ArrayList<>(table(name))) {
            if (String.valueOf(value).equals(o.getString(key))) out.add(o);
        }
        return out;
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    public String newToken(JSONObject user) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, user);
        return t;
    }

    /** Makes and "sends" an SMS code: it is logged and kept in {@link #sms}; answers the session id. */
    public String sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        String session = Long.toHexString(random.nextLong());
        sessions.put(session, new String[]{phone, code});
        System.out.println("stand-in SMS to " + phone + ": " + code);
        return session;
    }

    /** Checks a code sent with {@link #sendSms} against the session, the phone and the code entered. */
    public void checkSms(Req r, String codeKey) {
        String[] s = sessions.get(r.get("session_id"));
        if (s == null || !s[0].equals(r.get("phone")) || !s[1].equals(r.get(codeKey))) {
            throw new Fail(400, "验证码错误");
        }
        sessions.remove(r.get("session_id"));
    }

    private void handle(HttpExchange ex) {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            byte[] file = stored.get(path);
            if (file != null) {
                send(ex, 200, contentType(path), file);
                return;
            }
            Req r = new Req();
            r.host = ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            } else if (type.contains("json")) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) {
                    r.json = JSON.parseObject(s);
                    for (Map.Entry<String, Object> e : r.json.entrySet()) {
                        r.p.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
                    }
                }
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null) token = r.p.get("token");
            if (token != null) r.user = tokens.get(token);
            JSONObject answer = new JSONObject(new LinkedHashMap<>());
            String key = path.replaceFirst("^/index\\.php", "").replaceFirst("^/api/", "").replaceFirst("^/", "").toLowerCase();
            Api api = routes.get(key);
            if (api == null && key.equals("upload")) api = this::upload;
            byte[] page = api == null ? Accounts.page(this, path) : null;
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            if (api == null) {
                System.out.println("stand-in: no route " + path);
                answer.put("code", 404);
                answer.put("msg", "no such path " + path);
                send(ex, 404, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object data = api.call(r);
                answer.put("code", 200);
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("msg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(answer, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    /** Keeps the first file sent and answers its path, which every host then serves. */
    Object upload(Req r) {
        if (r.files.isEmpty()) throw new Fail(400, "没有文件");
        return r.files.values().iterator().next().substring(1);
    }

    /** Keeps uploaded bytes under a new path and answers that path (with its leading slash). */
    public String store(String name, byte[] bytes) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/uploads/" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ext;
        stored.put(path, bytes);
        return path;
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String path = store(file.group(1), bytes);
                r.files.put(name.group(1), path);
                r.p.put(name.group(1), path.substring(1));
            } else {
                r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static void parseQuery(String q, Map<String, String> into) throws Exception {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** Rows as the app reads lists: a JSON array. */
    public static JSONArray list(List<JSONObject> rows) {
        return new JSONArray(new ArrayList<Object>(rows));
    }

    /** One page (param page, from 1; 10 rows) as the app's paged lists read it: total, per_page, current_page, last_page, data. */
    public static JSONObject page(Req r, List<JSONObject> rows) {
        return page(r, rows, o -> o);
    }

    /** {@link #page(Req, List)}, each row of the page answered as the given function makes it. */
    public static JSONObject page(Req r, List<JSONObject> rows, Function<JSONObject, JSONObject> answer) {
        int per = 10, page = Math.max(1, r.num("page")), n = rows.size();
        List<JSONObject> part = rows.subList(Math.min(n, (page - 1) * per), Math.min(n, page * per));
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("total", n);
        o.put("per_page", per);
        o.put("current_page", page);
        o.put("last_page", Math.max(1, (n + per - 1) / per));
        o.put("data", list(part.stream().map(answer).collect(Collectors.toList())));
        return o;
    }

    /** Sorts rows newest (highest id) first, in place, and answers them. */
    public static List<JSONObject> newest(List<JSONObject> rows) {
        rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("id")).reversed());
        return rows;
    }
}
