// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: the server itself (JDK HttpServer on 127.0.0.1), its public
// API for tests and the start command, request handling (parameters, signature, token check,
// envelope) and the static files and pages it serves.
//
// Usage:  StubServer server = new StubServer(signKey).start(0);  ... server.getHost() ...  server.stop();
// Paths:  /rentcar/platform/api/v1/<endpoint>  (IdCardApi's own v1/ v2/ prefixes are accepted both
//         right after /rentcar/platform/api/ and after /rentcar/platform/api/v1/),
//         /img/<file> (seed images), /upload/<id> (uploaded files), /h5/<page> (web pages).
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final String API = "/rentcar/platform/api/";

    private final String signKey;
    private final Router router = new Router();
    private File dataDir;
    private State state;
    private HttpServer http;
    private ExecutorService executor;
    /** Print one line per API call to stdout. */
    public boolean verbose;

    /** signKey: the app's sign key; null = signatures are not checked. Seed data from stubs/server/data (relative to the working directory). */
    public StubServer(String signKey) {
        this(signKey, new File(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public StubServer(String signKey, File dataDir) {
        this.signKey = signKey;
        this.dataDir = dataDir;
        AuthEndpoints.register(router);
        PlaceEndpoints.register(router);
        CarEndpoints.register(router);
        OrderEndpoints.register(router);
        AccountEndpoints.register(router);
        ContentEndpoints.register(router);
    }

    /** Another seed folder; the state is reloaded from it on next use. */
    public synchronized void setDataDir(File dir) {
        this.dataDir = dir;
        this.state = null;
    }

    public File getDataDir() {
        return dataDir;
    }

    /** The in-memory state (loaded from the seed files on first use). Synchronize on it to change it while the server runs. */
    public synchronized State getState() {
        if (state == null) state = State.load(dataDir);
        return state;
    }

    /** Drops everything the server holds and reloads the seed files. */
    public synchronized void reset() {
        state = State.load(dataDir);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public synchronized StubServer start(int port) {
        if (http != null) throw new IllegalStateException("stub server already started");
        getState();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        if (http == null) throw new IllegalStateException("stub server not started");
        return http.getAddress().getPort();
    }

    /** The app's HOST: "http://127.0.0.1:<port>/". */
    public String getHost() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code issued for that mobile (also once used), or null. */
    public String smsCode(String mobile) {
        State s = getState();
        synchronized (s) {
            State.SmsCode c = s.smsCodes.get(mobile);
            return c == null ? null : c.code;
        }
    }

    /** Shortcut: the member with that mobile, or null. */
    public State.Member member(String mobile) {
        State s = getState();
        synchronized (s) {
            return s.memberByMobile(mobile);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else if (path.startsWith("/img/")) {
                File f = new File(new File(dataDir, "img"), path.substring(5));
                if (!path.contains("..") && f.isFile()) send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/")) {
                State s = getState();
                State.Upload u;
                synchronized (s) {
                    u = s.uploads.get(path.substring(8));
                }
                if (u != null) send(ex, 200, u.contentType, u.data);
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/")) {
                State s = getState();
                String html;
                synchronized (s) {
                    html = Pages.render(s, path.substring(4), Wire.parsePairs(ex.getRequestURI().getRawQuery()), base(ex));
                }
                if (html != null) send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                else send(ex, 404, "text/html;charset=UTF-8", Pages.page("页面不存在", "").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String contentType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void api(HttpExchange ex, String rel) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        Headers h = ex.getRequestHeaders();
        byte[] body = Wire.readAll(ex.getRequestBody());
        String contentType = h.getFirst("Content-Type") == null ? "" : h.getFirst("Content-Type").toLowerCase();
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, String> params = new LinkedHashMap<>();
        String formBody = null;
        Req r;
        int code = 0;
        String message = "success";
        Object data = null;
        State s = getState();
        if (rel.startsWith("v1/v1/") || rel.startsWith("v1/v2/")) rel = rel.substring(3);
        try {
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                formBody = new String(body, StandardCharsets.UTF_8);
                params.putAll(Wire.parsePairs(formBody));
            }
            String token = h.getFirst("user_token");
            r = new Req(s, method, rel, params, base(ex), token, ex.getRemoteAddress().getAddress().getHostAddress());
            if (contentType.startsWith("multipart/form-data")) {
                String boundary = Wire.boundary(h.getFirst("Content-Type"));
                if (boundary != null) Wire.parseMultipart(body, boundary, params, r.files);
            }
            params.putAll(Wire.parsePairs(rawQuery));
            s.calls.add(method + " " + rel);
            Router.Handler handler = router.match(method, rel, r.pathParams);
            if (signKey != null) {
                String expected = Wire.sign(method, rawQuery, formBody, h.getFirst("appid"), h.getFirst("timestamp"), h.getFirst("noncestr"), signKey);
                if (!expected.equals(h.getFirst("sign"))) throw new ApiException(ApiException.SIGN, "签名错误");
            }
            synchronized (s) {
                if (rel.contains("/token/")) {
                    if (token == null || token.trim().isEmpty()) throw new ApiException(ApiException.NOT_LOGIN, "请先登录");
                    r.member = s.memberByToken(token);
                    if (r.member == null) throw new ApiException(ApiException.ILLEGAL_TOKEN, "登录已失效，请重新登录");
                } else if (token != null && !token.isEmpty()) {
                    r.member = s.memberByToken(token);
                }
                s.expireUnpaidOrders();
                data = handler.handle(r);
            }
        } catch (ApiException e) {
            code = e.code;
            message = e.getMessage();
            data = e.data;
        } catch (Exception e) {
            e.printStackTrace();
            code = ApiException.INTERNAL;
            message = "服务器内部错误: " + e;
        }
        if (verbose) System.out.println("[stub-server] " + method + " " + rel + " -> " + code + (code == 0 ? "" : " " + message));
        send(ex, 200, "application/json;charset=UTF-8", Wire.envelope(code, message, data));
    }

    /** Starts on the port of the first argument (default 8080); sign key from the second argument or -Dstubserver.signKey. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String key = args.length > 1 ? args[1] : System.getProperty("stubserver.signKey");
        StubServer server = new StubServer(key == null || key.isEmpty() ? null : key);
        server.verbose = true;
        server.start(port);
        System.out.println("[stub-server] data: " + server.getDataDir().getAbsolutePath());
        System.out.println("[stub-server] signature check: " + (server.signKey == null ? "off" : "on"));
        System.out.println("[stub-server] seeded member: 13800138000, token seed-token-13800138000");
        System.out.println("[stub-server] listening on " + server.getHost());
        Thread.currentThread().join();
    }
}
