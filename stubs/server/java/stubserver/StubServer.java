// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver;

import com.pubnub.api.PubNub;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on the loopback
 * address that answers the app's endpoints from the JSON files under stubs/server/data.
 *
 * Routes are found by convention: every class named *Routes in the package stubserver.routes that
 * implements {@link Routes} is registered (one class per part). See stubs/server/README.md.
 *
 * The base URL it serves is http://127.0.0.1:PORT/v2/; {@link #start()} puts it into the system
 * property {@value #BASE_URL_PROPERTY}, which the app's ConfigProvider reads.
 */
public final class StubServer {

    /** System property the app reads its base URL from (see stubs/server/README.md). */
    public static final String BASE_URL_PROPERTY = "app.base_url";
    /** Port used when the stand-in runs on its own (main); the app's default setting points here. */
    public static final int DEFAULT_PORT = 8700;

    private static StubServer instance;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/";
        for (Routes r : discoverRoutes()) {
            r.register(new Router(routes));
        }
    }

    /**
     * Starts the stand-in on a free loopback port (once per class loader; later calls return the
     * same address), sets the system property app.base_url and returns the base URL. Call it before
     * the Application is created.
     */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("stubserver.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            instance.http.start();
        }
        System.setProperty(BASE_URL_PROPERTY, instance.baseUrl);
        return instance.baseUrl;
    }

    /** The base URL of the running stand-in (starts it if needed). */
    public static String baseUrl() {
        return start();
    }

    /**
     * Forgets what earlier requests kept (posted items, paid marks): the data files answer again;
     * the PubNub stand-in forgets its subscribers (earlier tests' tracking screens).
     */
    public static void reset() {
        Data.reset();
        PubNub.reset();
    }

    /**
     * A test's own call: marks a purchase paid. kind is one of the kinds the routes check
     * ("order", "gold", "treats", "zomaland", "tip", ...), id the order/plan/cart id they answer.
     * Until then every payment, Gold, Treats or ticket purchase answers unpaid.
     */
    public static void markPaid(String kind, String id) {
        Data.markPaid(kind, id);
    }

    /** Runs the stand-in on its own, on port 8700 (or -Dstubserver.port), until killed. */
    public static void main(String[] args) throws Exception {
        System.setProperty("stubserver.port", String.valueOf(Integer.getInteger("stubserver.port", DEFAULT_PORT)));
        System.out.println("stand-in server at " + start());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.read(ex);
            Route best = null;
            int bestScore = -1;
            for (Route r : routes) {
                int score = r.match(req);
                if (score > bestScore) {
                    best = r;
                    bestScore = score;
                }
            }
            if (best == null) {
                System.err.println("[stub-server] no route: " + req.method + " " + req.path);
                reply = Reply.error(404, "No stand-in route for " + req.method + " " + req.path);
            } else {
                req.pathParams = best.params(req);
                reply = best.handler.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.replace("${BASE}", baseUrl).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static List<Routes> discoverRoutes() throws IOException {
        List<String> names = new ArrayList<>();
        ClassLoader cl = StubServer.class.getClassLoader();
        Enumeration<URL> dirs = cl.getResources("stubserver/routes");
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("stubserver/routes/") && n.indexOf('/', 18) < 0) names.add(n.substring(18));
                }
            } else {
                String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                if (files != null) Collections.addAll(names, files);
            }
        }
        Collections.sort(names);
        List<Routes> found = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith("Routes.class")) continue;
            try {
                Class<?> c = Class.forName("stubserver.routes." + n.substring(0, n.length() - 6), true, cl);
                if (Routes.class.isAssignableFrom(c)) found.add((Routes) c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(n, e);
            }
        }
        return found;
    }

    /** One endpoint: a method, a path template as the retrofit service declares it, and its handler. */
    static final class Route {
        final String method;
        final String[] segments;
        final String[][] requiredQuery;
        final Routes.Handler handler;

        Route(String method, String template, Routes.Handler handler) {
            this.method = method.toUpperCase(Locale.ROOT);
            this.handler = handler;
            String path = template;
            String query = "";
            int q = template.indexOf('?');
            if (q >= 0) {
                path = template.substring(0, q);
                query = template.substring(q + 1);
            }
            segments = Req.segments(path);
            List<String[]> req = new ArrayList<>();
            for (String kv : query.split("&")) {
                if (kv.isEmpty()) continue;
                int e = kv.indexOf('=');
                req.add(e < 0 ? new String[]{kv, null} : new String[]{kv.substring(0, e), kv.substring(e + 1)});
            }
            requiredQuery = req.toArray(new String[0][]);
        }

        /** -1 when the request doesn't match, else a score: literal segments and query constraints count. */
        int match(Req req) {
            if (!method.equals(req.method) || segments.length != req.segments.length) return -1;
            int score = 0;
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.indexOf('{') >= 0) {
                    if (!req.segments[i].matches(pattern(s))) return -1;
                } else if (s.equals(req.segments[i])) {
                    score += 2;
                } else {
                    return -1;
                }
            }
            for (String[] kv : requiredQuery) {
                String v = req.query(kv[0]);
                if (v == null || (kv[1] != null && !kv[1].equals(v))) return -1;
                score++;
            }
            return score;
        }

        java.util.Map<String, String> params(Req req) {
            java.util.Map<String, String> out = new java.util.HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.indexOf('{') < 0) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile(pattern(s)).matcher(req.segments[i]);
                java.util.regex.Matcher names = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(s);
                if (m.matches()) {
                    int g = 1;
                    while (names.find()) out.put(names.group(1), m.group(g++));
                }
            }
            return out;
        }

        private static String pattern(String segment) {
            StringBuilder sb = new StringBuilder();
            for (String part : segment.split("\\{\\w+\\}", -1)) {
                if (sb.length() > 0) sb.append("([^/]+?)");
                sb.append(java.util.regex.Pattern.quote(part));
            }
            return sb.toString();
        }
    }

    /** What a part's {@link Routes} class registers its endpoints with. */
    public static final class Router {
        private final List<Route> routes;

        Router(List<Route> routes) {
            this.routes = routes;
        }

        /** A GET endpoint. path as in @GET("..."): {name} segments, optional "?key=value" constraints. */
        public Router get(String path, Routes.Handler handler) {
            routes.add(new Route("GET", path, handler));
            return this;
        }

        /** A POST endpoint, path as in @POST("..."). */
        public Router post(String path, Routes.Handler handler) {
            routes.add(new Route("POST", path, handler));
            return this;
        }

        /** Any other method (PUT, DELETE ...). */
        public Router on(String method, String path, Routes.Handler handler) {
            routes.add(new Route(method, path, handler));
            return this;
        }
    }
}
