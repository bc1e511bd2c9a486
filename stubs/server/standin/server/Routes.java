/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the table of REST paths and RPC
 * methods that the areas fill.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Each area (e.g. WorkerRoutes) registers its REST paths ("rest/worker/findbyid.htm", without
 * leading slash or icontact_web prefix) and its RPC methods ("WorkApi.findById" with its
 * argument count).
 */
public class Routes {

    /** A REST handler: answers the payload object (Replies.ok(..)) or throws a Fault. */
    public interface Rest {
        JsonObject handle(Request request) throws Exception;
    }

    /** An RPC handler: answers the result (a BaseVo-shaped object) or throws a Fault. */
    public interface Rpc {
        JsonElement handle(RpcCall call) throws Exception;
    }

    /** One area of the server: registers its own paths and methods. */
    public interface Area {
        void register(Routes routes, Store store);
    }

    private final Map<String, Rest> rest = new TreeMap<>();
    private final Map<String, Rpc> rpc = new TreeMap<>();

    public void rest(String path, Rest handler) {
        String key = normalise(path);
        if (rest.put(key, handler) != null) {
            throw new IllegalStateException("path registered twice: " + key);
        }
    }

    public void rpc(String method, int arity, Rpc handler) {
        String key = method + "/" + arity;
        if (rpc.put(key, handler) != null) {
            throw new IllegalStateException("RPC method registered twice: " + key);
        }
    }

    /** The handler of a normalised path (exact, else ignoring case), or null. */
    public Rest restHandler(String path) {
        Rest handler = rest.get(path);
        if (handler == null) {
            for (Map.Entry<String, Rest> e : rest.entrySet()) {
                if (e.getKey().equalsIgnoreCase(path)) {
                    return e.getValue();
                }
            }
        }
        return handler;
    }

    public Rpc rpcHandler(String method, int arity) {
        return rpc.get(method + "/" + arity);
    }

    public Iterable<String> restPaths() {
        return rest.keySet();
    }

    public Iterable<String> rpcMethods() {
        return rpc.keySet();
    }

    /** Drops slashes at the start, collapses doubled ones and an "icontact_web/" prefix. */
    public static String normalise(String path) {
        String p = path == null ? "" : path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.startsWith("icontact_web/")) {
            p = p.substring("icontact_web/".length());
        } else if (p.equals("icontact_web")) {
            p = "";
        }
        return p;
    }
}
