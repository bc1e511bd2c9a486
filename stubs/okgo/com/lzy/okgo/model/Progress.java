// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.model;

/**
 * Transfer progress of a download. totalSize is -1 when the server sends no length. A download
 * task (the OkServer stand-in) also keeps its tag, url, file and status here.
 */
public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public int status;
    public Throwable exception;
    public long totalSize;
    public long currentSize;
    public float fraction;
}
