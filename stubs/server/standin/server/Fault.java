/*
 * Stand-in backend: a small working replacement of the app's server, run in-process on 127.0.0.1,
 * computing every answer from its state (the Store). This file: the failure a handler throws.
 */
package standin.server;

/**
 * Thrown by a handler to answer {"errorCode":code,"msg":msg} (REST), or the same object as the
 * RPC result.
 */
public class Fault extends RuntimeException {

    private final int code;

    public Fault(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A plain business failure (errorCode 1). */
    public Fault(String msg) {
        this(1, msg);
    }

    public int code() {
        return code;
    }
}
