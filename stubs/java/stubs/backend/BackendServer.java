/*
 * Stand-in for the app's backend (the maker's server is not to be had): an in-memory HTTP server on
 * 127.0.0.1 that answers the app's form and multipart POSTs to /zaldelor/f/<path> (and the version check
 * /APP/api/app/getAppVersion) with the envelope {"success":..,"msg":..,"result":..}, stores uploaded files
 * and serves them back (the seed data's image paths, seed/*.png, get small generated PNGs), and serves the
 * web pages the app opens. The app's fixed hosts reach it through the
 * JVM's HTTP proxy setting (useProxy). Each area of the backend registers its paths in install().
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** A backend path: returns the envelope's result (null for none), or throws Fail for success == false. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A page or file served by GET. */
    public interface Page {
        String html(Req req) throws Exception;
    }

    public static class Fail extends Exception {
        public Fail(String msg) {
            super(msg);
        }
    }

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        store = new Store();
        install();
    }

    /** Every area of the backend registers its paths here. */
    private void install() {
        new UserArea(this);
        new HomeArea(this);
        new BrowseArea(this);
        new NewsArea(this);
        new FriendsArea(this);
        new ShopArea(this);
        new SellerGoodsArea(this);
        new CartOrderArea(this);
        new PayArea(this);
        new AddressArea(this);
        new AdNeedArea(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Serves GET requests whose path (after /zaldelor/ or /app/) starts with prefix. */
    public void page(String prefix, Page page) {
        pages.put(prefix, page);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor = Executors.newSingleThreadExecutor());
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** The address setting: every request to the app's fixed hosts goes to this server. */
    public BackendServer useProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req req = new Req(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()), store);
            String key = null;
            if (path.startsWith("/zaldelor/f/")) {
                key = path.substring("/zaldelor/f/".length());
                while (key.startsWith("/")) {
                    key = key.substring(1);
                }
            } else if (path.startsWith("/APP/api/")) {
                key = path.substring(1);
            }
            Handler handler = key == null ? null : handlers.get(key);
            if (handler != null) {
                reply(ex, 200, "application/json;charset=utf-8", envelope(handler, req).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rel = path.replaceFirst("^/(zaldelor|app)/(f/+)?", "");
            byte[] file;
            synchronized (store) {
                file = store.files.get(rel);
            }
            if (file == null && rel.matches("seed/[\\w-]+\\.png")) {
                file = Store.png(rel);
            }
            if (file != null) {
                reply(ex, 200, rel.endsWith(".mp4") ? "video/mp4" : rel.endsWith(".png") ? "image/png" : "image/jpeg", file);
                return;
            }
            for (Map.Entry<String, Page> e : pages.entrySet()) {
                if (rel.startsWith(e.getKey())) {
                    String html;
                    synchronized (store) {
                        html = e.getValue().html(req);
                    }
                    reply(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            reply(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String envelope(Handler handler, Req req) throws Exception {
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (store) {
            try {
                Object result = handler.handle(req);
                out.put("success", true);
                out.put("msg", req.msg);
                if (result != null) {
                    out.put("result", result);
                }
            } catch (Fail f) {
                out.put("success", false);
                out.put("msg", f.getMessage());
            }
            return gson.toJson(out);
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
