// Small stand-in for the app's JSON-RPC client library (shrunken package d.l, public name unknown),
// written from the app's calls.
package d.l.c;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Invoker: a(transport, handle, api) returns a proxy of api whose every method call becomes one
 * JSON-RPC request {"id":n,"method":"handle.method","params":[args]} sent through the transport;
 * the "result" member is read by Gson into the method's generic return type.
 *
 * Failures: an IOException from the transport is retried until maxTries attempts were made. When
 * the call still fails, or the transport throws anything else (e.g. c_2 for a non-200 status), or
 * the reply has a non-null "error" member or cannot be read, the method returns null (logged).
 * Callers run in background threads and test the returned VO for null, so null is what they
 * handle; only a method with a primitive return type, which cannot return null, throws c_2.
 */
public class d_2 {

    private static final Logger LOG = Logger.getLogger("jsonrpc");

    private final d.l.d.b_2 typeChecker;
    private final int maxTries;
    private final Random random = new Random();

    public d_2(d.l.d.b_2 typeChecker, int maxTries) {
        this.typeChecker = typeChecker;
        this.maxTries = Math.max(1, maxTries);
    }

    @SuppressWarnings("unchecked")
    public <T> T a(final b_2 transport, final String handle, final Class<T> cls) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return handle + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                Object result = call(transport, handle, method, args);
                if (result == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                    throw new d.l.d.c_2("no result for " + handle + "." + method.getName());
                }
                return result;
            }
        };
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, handler);
    }

    private Object call(b_2 transport, String handle, Method method, Object[] args) {
        String methodName = handle + "." + method.getName();
        Type returnType = method.getGenericReturnType();
        if (!typeChecker.isValidType(returnType)) {
            throw new d.l.d.c_2("unusable return type " + returnType + " of " + methodName);
        }
        Gson gson = typeChecker.getGson();

        int id = random.nextInt(Integer.MAX_VALUE);
        JsonArray params = new JsonArray();
        if (args != null) {
            for (Object arg : args) params.add(gson.toJsonTree(arg));
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        request.addProperty("method", methodName);
        request.add("params", params);
        String requestText = gson.toJson(request);

        String responseText = null;
        for (int attempt = 1; ; attempt++) {
            try {
                responseText = transport.a(requestText);
                break;
            } catch (IOException e) {
                if (attempt >= maxTries) {
                    LOG.log(Level.WARNING, methodName + " failed after " + attempt + " tries", e);
                    return null;
                }
            } catch (Exception e) {
                LOG.log(Level.WARNING, methodName + " failed", e);
                return null;
            }
        }
        if (responseText == null) return null;

        try {
            JsonObject response = new JsonParser().parse(responseText).getAsJsonObject();
            JsonElement error = response.get("error");
            if (error != null && !error.isJsonNull()) {
                LOG.warning(methodName + " returned error " + error);
                return null;
            }
            JsonElement result = response.get("result");
            if (result == null || result.isJsonNull() || returnType == void.class) return null;
            return gson.fromJson(result, returnType);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, methodName + " unreadable reply: " + responseText, e);
            return null;
        }
    }
}
