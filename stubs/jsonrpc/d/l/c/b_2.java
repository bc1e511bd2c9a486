// Small stand-in for the app's JSON-RPC client library (shrunken package d.l, public name unknown),
// written from the app's calls.
package d.l.c;

/** Transport: sends one request text and returns the response text. */
public interface b_2 {
    String a(String request) throws Exception;
}
