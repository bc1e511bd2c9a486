// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.model;

/** Transfer progress of a download. totalSize is -1 when the server sends no length. */
public class Progress {
    public long totalSize;
    public long currentSize;
    public float fraction;
}
