/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: one JSON-RPC call and its
 * positional arguments.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** {"id","method":"Handle.name","params":[..]} as the app's RPC client sends it. */
public class RpcCall {

    private final JsonElement id;
    private final String method;
    private final JsonArray params;

    public RpcCall(JsonElement id, String method, JsonArray params) {
        this.id = id;
        this.method = method;
        this.params = params == null ? new JsonArray() : params;
    }

    public JsonElement id() {
        return id;
    }

    /** "Handle.name", e.g. "WorkApi.findById". */
    public String method() {
        return method;
    }

    public JsonArray params() {
        return params;
    }

    public int size() {
        return params.size();
    }

    public JsonElement arg(int i) {
        if (i >= params.size() || params.get(i) == null || params.get(i).isJsonNull()) {
            return null;
        }
        return params.get(i);
    }

    public Long longArg(int i) {
        JsonElement e = arg(i);
        if (e == null) {
            return null;
        }
        try {
            return (long) Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            throw new Fault(400, method + ": argument " + i + " is no number");
        }
    }

    public Integer intArg(int i) {
        Long value = longArg(i);
        return value == null ? null : value.intValue();
    }

    public String stringArg(int i) {
        JsonElement e = arg(i);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public JsonObject objectArg(int i) {
        JsonElement e = arg(i);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
