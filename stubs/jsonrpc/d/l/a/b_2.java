// Small stand-in for the app's JSON-RPC client library (shrunken package d.l, public name unknown),
// written from the app's calls.
package d.l.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an RPC interface: value() is the handle sent before the method name, api() the interface. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b_2 {
    String value();

    Class<?> api();
}
