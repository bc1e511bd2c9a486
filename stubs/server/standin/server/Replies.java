/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the reply envelopes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The flat reply shapes the app parses: {"errorCode":0,"msg":"ok", payload...},
 * {"errorCode":n,"msg":reason} and the paged {"list","page","size","total","totalPage"}.
 */
public final class Replies {

    private Replies() {
    }

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", 0);
        reply.addProperty("msg", "ok");
        return reply;
    }

    /** errorCode 0 and msg "ok", then every member of the payload at top level. */
    public static JsonObject ok(JsonObject payload) {
        JsonObject reply = ok();
        if (payload != null) {
            for (Map.Entry<String, JsonElement> e : payload.entrySet()) {
                reply.add(e.getKey(), e.getValue());
            }
        }
        return reply;
    }

    public static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** {"errorCode":0,"msg":"ok","list":[..]} */
    public static JsonObject list(List<? extends JsonElement> items) {
        JsonObject reply = ok();
        reply.add("list", toArray(items));
        return reply;
    }

    /**
     * One page (1-based; page < 1 counts as 1, size < 1 as all) of the items:
     * {"errorCode":0,"msg":"ok","list":[..],"page":p,"size":s,"total":n,"totalPage":m}.
     */
    public static JsonObject page(List<? extends JsonElement> items, int page, int size) {
        int total = items.size();
        int p = Math.max(page, 1);
        int s = size < 1 ? Math.max(total, 1) : size;
        int totalPage = (total + s - 1) / s;
        int from = Math.min((p - 1) * s, total);
        int to = Math.min(from + s, total);
        JsonObject reply = ok();
        reply.add("list", toArray(items.subList(from, to)));
        reply.addProperty("page", p);
        reply.addProperty("size", s);
        reply.addProperty("total", total);
        reply.addProperty("totalPage", totalPage);
        return reply;
    }

    public static JsonArray toArray(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }
}
