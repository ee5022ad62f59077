/*
 * Stand-in for the app's backend, which can't be had: the API at https://appv3.service.example/ (di/module/NetworkModule)
 * and the upload gateways https://gateway.example/ and https://gatewayv2.example/ (api2). It serves HTTPS on
 * 127.0.0.1:443 (or the loopback address the hosts file gives) with the key pair in stubs/backend/server.p12, whose self-signed certificate (those three names as
 * subject alternative names) is the app's res/raw/zhifan; stubs/hosts maps the names here (-Djdk.net.hosts.file).
 * Every answer is the app's envelope {status, message, data} (bean/BaseBean), computed from the request and the state
 * in Store, seeded from stubs/backend/data.json; the endpoints are in Routes. Paths are relative to the repo root.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer extends Store {
    static final String DIR = "stubs/backend/";
    static final char[] PASSWORD = "backend".toCharArray();
    static final int SUCCESS = 200, TOKEN_INVALID = 31004;

    /**
     * SMS codes issued per mobile. Kept in the system properties so that a copy of this class loaded by another
     * class loader (Robolectric loads one per sandbox) sees the codes the running server issued.
     */
    @SuppressWarnings("unchecked")
    static final Map<String, String> CODES = (Map<String, String>) System.getProperties()
            .computeIfAbsent("backend.smsCodes", k -> new ConcurrentHashMap<String, String>());
    static final Map<String, JsonObject> SESSIONS = new HashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();

    public static void main(String[] args) {
        start();
        System.out.println("[backend] https://127.0.0.1:443 serves appv3.service.example, gateway.example, gatewayv2.example");
    }

    /** Starts the server once per JVM; later calls, from any class loader, do nothing. */
    public static synchronized void start() {
        if (System.getProperties().get("backend.server") != null) return;
        try (InputStream data = new FileInputStream(DIR + "data.json"); InputStream p12 = new FileInputStream(DIR + "server.p12")) {
            db = new JsonParser().parse(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(p12, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(address(), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", BackendServer::handle);
            server.start();
            System.getProperties().put("backend.server", server);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The address the hosts file gives the API's name (another loopback address keeps two runs apart), else 127.0.0.1. */
    static String address() {
        try {
            return java.net.InetAddress.getByName("appv3.service.example").getHostAddress();
        } catch (java.net.UnknownHostException e) {
            return "127.0.0.1";
        }
    }

    /** The SMS code last issued for a mobile and not yet used (what the phone would have received), or null. */
    public static String smsCode(String mobile) {
        return CODES.get(mobile);
    }

    static String sendCode(String mobile) {
        return sendCode(mobile, 6);
    }

    static String sendCode(String mobile, int digits) {
        String code = code().substring(6 - digits);
        CODES.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    static void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(CODES.get(mobile))) throw fail("验证码错误");
        CODES.remove(mobile);
    }

    static void handle(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = read(x.getRequestBody());
            if ("GET".equals(x.getRequestMethod())) {
                byte[] file = FILES.get(path);
                reply(x, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Routes.Route route = Routes.ROUTES.get(path);
            if (route == null) {
                reply(x, 404, new byte[0], "text/plain");
                return;
            }
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
            JsonObject envelope;
            synchronized (BackendServer.class) {
                JsonObject q = type.startsWith("multipart/") ? multipart(body, type, host) : json(body);
                envelope = obj("status", SUCCESS, "message", "成功");
                try {
                    JsonObject user = SESSIONS.get(s(q, "token"));
                    if (user == null && !Routes.OPEN.contains(path)) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
                    Object data = route.on(q, user);
                    envelope.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
                } catch (Fail f) {
                    envelope = obj("status", f.status, "message", f.getMessage());
                }
            }
            reply(x, 200, envelope.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(x, 500, new byte[0], "text/plain");
            } catch (Exception ignored) {
            }
        }
    }

    static JsonObject json(byte[] body) {
        JsonElement e = body.length == 0 ? null : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Text parts become fields; file parts are stored and listed under "files" as {url, fileName, objectId}. */
    static JsonObject multipart(byte[] body, String type, String host) {
        JsonObject q = obj("host", host);
        JsonArray files = a(q, "files");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) files.add(store(host, file.group(1), content));
            else if (name.find()) q.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
        return q;
    }

    static JsonObject store(String host, String fileName, byte[] content) {
        long id = id();
        String path = "oss/file/" + id + "/" + fileName;
        FILES.put(path, content);
        return obj("url", "https://" + host + "/" + path, "fileName", fileName, "objectId", String.valueOf(id));
    }

    static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return base64.getBytes(StandardCharsets.UTF_8);
        }
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void reply(HttpExchange x, int code, byte[] bytes, String type) throws java.io.IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) x.getResponseBody().write(bytes);
        x.close();
    }
}
