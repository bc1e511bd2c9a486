// Small stand-in for the app's JSON-RPC client library (shrunken package d.l, public name unknown),
// written from the app's calls.
package d.l.d;

import com.google.gson.Gson;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Gson-based type checker: owns the Gson used to write params and read results, and rejects types
 * Gson cannot read a value into (type variables and wildcards, at any depth).
 */
public class b_2 {

    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    public boolean isValidType(Type type) {
        if (type instanceof Class) return true;
        if (type instanceof ParameterizedType) {
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (!isValidType(arg)) return false;
            }
            return true;
        }
        if (type instanceof GenericArrayType) {
            return isValidType(((GenericArrayType) type).getGenericComponentType());
        }
        return !(type instanceof TypeVariable) && !(type instanceof WildcardType);
    }
}
