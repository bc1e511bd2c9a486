// Small stand-in for the app's JSON-RPC client library (shrunken package d.l, public name unknown),
// written from the app's calls.
package d.l.d;

/** Failure of a JSON-RPC call (bad status, bad reply, unusable type). */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
