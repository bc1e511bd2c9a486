/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the HTTP server, its dispatch to
 * the areas' REST paths and RPC methods, and the list of areas.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server. {@link #start()} binds 127.0.0.1 on a free port and serves, on daemon
 * threads:
 * <ul>
 * <li>REST: {@code /rest/<path>.htm} and {@code /icontact_web/rest/<path>.htm} (query, form,
 * JSON or multipart), always HTTP 200 with a flat JSON object carrying errorCode and msg;</li>
 * <li>JSON-RPC: POST {@code /icontact_web/rpc} and {@code /rpc};</li>
 * <li>uploads: {@code /icontact_web/files/uploadimg.htm}, {@code /files/uploadsimple.htm};
 * a GET of a stored file's path (or of a file in files/ beside the seed) answers its bytes.</li>
 * </ul>
 * Every request runs under the store's lock, so handlers see and change the state one at a time.
 */
public class StandInServer {

    /** The areas of the server; a new area adds its class here. */
    static List<Routes.Area> areas() {
        return Arrays.<Routes.Area>asList(
                new WorkerRoutes(),
                new PayRoutes(),
                new BorrowRoutes(),
                new SignRoutes(),
                new LoginRoutes(),
                new PlanRoutes(),
                new LeaveRoutes(),
                new TaskRoutes(),
                new MainTabRoutes(),
                new ProjectRoutes(),
                new MomentsRoutes(),
                new TrainRoutes(),
                new OrganizationRoutes(),
                new FriendRoutes(),
                new BillRoutes(),
                new MeRoutes(),
                new EmailRoutes(),
                new CalendarRoutes(),
                new WebRoutes(),
                new MeetingRoutes(),
                new FileRoutes());
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    private final Routes routes = new Routes();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> unknown = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService executor;

    StandInServer(Store store) {
        this.store = store;
        for (Routes.Area area : areas()) {
            area.register(routes, store);
        }
    }

    /** Loads the seed ({@link Store#defaultSeed()}) and starts on a free port of 127.0.0.1. */
    public static StandInServer start() {
        return start(Store.defaultSeed());
    }

    /** Loads the given seed file and starts on a free port of 127.0.0.1. */
    public static StandInServer start(Path seed) {
        StandInServer server = new StandInServer(new Store(seed));
        server.listen();
        return server;
    }

    private void listen() {
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot bind 127.0.0.1", e);
        }
        store.address(baseUrl());
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        // The HTTP dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(http::start, "stand-in-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** The state, for the tests to read. */
    public Store store() {
        return store;
    }

    /** Back to the seed: forgets what was sent since. */
    public void reset() {
        store.reset();
        requests.clear();
        unknown.clear();
    }

    public Routes routes() {
        return routes;
    }

    /** "METHOD path" (normalised; RPC calls as "RPC Handle.method") of every request so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The paths and RPC methods asked for that no area serves. */
    public List<String> unknownRequests() {
        synchronized (unknown) {
            return new ArrayList<>(unknown);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = Routes.normalise(ex.getRequestURI().getPath());
            byte[] raw = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            if (path.equals("rpc")) {
                send(ex, 200, "application/json; charset=utf-8", rpc(raw));
                return;
            }
            byte[] stored = "GET".equals(method) ? store.file(path) : null;
            if (stored != null) {
                requests.add(method + " " + path);
                send(ex, 200, contentType(path), stored);
                return;
            }
            if (routes.restHandler(path) == null && !path.endsWith(".htm") && "GET".equals(method)) {
                requests.add(method + " " + path);
                unknown.add(path);
                log("no file " + path);
                send(ex, 404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = rest(method, path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), raw);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            log("failed: " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject rest(String method, String path, String query, String contentType, byte[] raw) {
        requests.add(method + " " + path);
        Routes.Rest handler = routes.restHandler(path);
        if (handler == null) {
            unknown.add(path);
            log("unknown path " + path);
            return Replies.error(404, "unknown path " + path);
        }
        try {
            Request request = new Request(method, path, query, contentType, raw);
            synchronized (store) {
                JsonObject reply = handler.handle(request);
                return reply == null ? Replies.ok() : reply;
            }
        } catch (Fault f) {
            return Replies.error(f.code(), f.getMessage());
        } catch (Exception e) {
            log(path + " failed: " + e);
            e.printStackTrace();
            return Replies.error(500, path + ": " + e);
        }
    }

    private byte[] rpc(byte[] raw) {
        JsonObject answer = new JsonObject();
        JsonElement id = JsonNull.INSTANCE;
        try {
            JsonObject call = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            id = call.has("id") ? call.get("id") : JsonNull.INSTANCE;
            String method = call.has("method") ? call.get("method").getAsString() : "";
            JsonArray params = call.has("params") && call.get("params").isJsonArray()
                    ? call.getAsJsonArray("params") : new JsonArray();
            requests.add("RPC " + method);
            Routes.Rpc handler = routes.rpcHandler(method, params.size());
            answer.add("id", id);
            if (handler == null) {
                unknown.add(method + "/" + params.size());
                log("unknown RPC method " + method + " with " + params.size() + " params");
                answer.add("result", JsonNull.INSTANCE);
                answer.add("error", rpcError(-32601, "unknown method " + method + "/" + params.size()));
            } else {
                JsonElement result;
                try {
                    synchronized (store) {
                        result = handler.handle(new RpcCall(id, method, params));
                    }
                } catch (Fault f) {
                    result = Replies.error(f.code(), f.getMessage());
                }
                answer.add("result", result == null ? JsonNull.INSTANCE : result);
                answer.add("error", JsonNull.INSTANCE);
            }
        } catch (Exception e) {
            log("RPC failed: " + e);
            e.printStackTrace();
            answer.add("id", id);
            answer.add("result", JsonNull.INSTANCE);
            answer.add("error", rpcError(-32603, String.valueOf(e)));
        }
        return GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject rpcError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (IOException e) {
            log("cannot answer " + ex.getRequestURI() + ": " + e);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        if (p.endsWith(".html") || p.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (p.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    static void log(String message) {
        System.err.println("[stand-in server] " + message);
    }
}
