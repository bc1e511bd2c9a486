// Small stand-in for the OkServer 2.x library (com.lzy.okserver), written from the app's calls.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The download manager: the tasks by tag (kept in memory for the process) and the threads they
 * run on. Files go to the folder "download" of the external storage.
 */
public class OkDownload {

    private static volatile OkDownload instance;

    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final ExecutorService threadPool = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "OkDownload");
        thread.setDaemon(true);
        return thread;
    });
    private final String folder;

    private OkDownload() {
        folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
    }

    public static OkDownload getInstance() {
        if (instance == null) {
            synchronized (OkDownload.class) {
                if (instance == null) {
                    instance = new OkDownload();
                }
            }
        }
        return instance;
    }

    /** The task of that tag; a new one (not started) for the request when there is none yet. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        Map<String, DownloadTask> taskMap = getInstance().getTaskMap();
        synchronized (taskMap) {
            DownloadTask task = taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                taskMap.put(tag, task);
            }
            return task;
        }
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public String getFolder() {
        return folder;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }
}
