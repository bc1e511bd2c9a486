/*
 * Process-wide entry point for network calls built on OkGo. Each request method joins a relative
 * path to the server base, attaches the caller's tag, and fills the body from form parameters, a
 * JSON string or files. It then hands the JsonCallback to OkGo, which parses the reply and calls
 * back asynchronously. The tag lets cancel drop every request started with it. downloadApk instead
 * takes a full URL and reports through DownloadListener by way of DownloadCallback.
 */
package com.cytedex.workit.network;

import android.os.Environment;
import com.cytedex.workit.utils.ServerAddress;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static HttpUtils instance = null;
    private HttpUtils(){
    }

    public static HttpUtils getInstance(){
        if (instance==null) {
            synchronized (HttpUtils.class){
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    public interface DownloadListener {
        void error();

        void onProgress(Progress progress);

        void onSuccess(File file);

        void start();
    }
    /**
     * @Description 这里参数，未设置默认参数，如果需要设置默认参数，只需在这里put进去即可
     */
    private static HttpParams buildParams(Map<String, Object> params) {
        HttpParams httpParams = new HttpParams();
        // Null values are skipped and every other value is sent as String.valueOf, so
        // putLong("id", 5L) sends "5" and a list or JSONArray sends its toString text; a null or
        // empty map yields a single entry whose key and value are both empty.
        if (params != null && params.size() > 0) {
            Iterator it = params.entrySet().iterator();
            Entry entry;
            while (it.hasNext()) {
                entry = (Entry) it.next();
                if (entry.getValue() != null) {
                    httpParams.put((String)entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        } else {
            httpParams.put("", "");
        }
        return httpParams;
    }

    public <T> void postWithParams(Object tag, String mUrl, RequestParams params, JsonCallback<T> callback) {
        // params must not be null, because getParams is called on it directly.
        HttpParams httpParams = buildParams(params.getParams());
        PostRequest<T> request = OkGo.<T>post(ServerAddress.of("https://www.app-host.example/"+mUrl)).tag(tag)
                .params(httpParams);
        request.execute(callback);
    }

    public <T> void postWithJson(Object tag, String mUrl, String json, JsonCallback<T> callback) {
        // upJson lets OkGo build the JSON body, while postJson below builds its body by hand with
        // an explicit UTF-8 JSON media type.
        PostRequest<T> request = OkGo.<T>post(ServerAddress.of("https://www.app-host.example/"+mUrl)).tag(tag)
                .upJson(json);
        request.execute(callback);
    }

    public void cancel(Object tag) {
        // Cancels all pending OkGo requests started with this tag, including downloads, which are
        // tagged with this HttpUtils instance.
        OkGo.getInstance().cancelTag(tag);
    }

    public <T> void getWithParams(Object tag, String mUrl, RequestParams params, JsonCallback<T> callback) {
        HttpParams httpParams = buildParams(params.getParams());
        GetRequest<T> request = OkGo.<T>get(ServerAddress.of("https://www.app-host.example/"+mUrl)).tag(tag)
                .params(httpParams);
        request.execute(callback);
    }

    public <T> void postJson(Object tag, String mUrl, String json, JsonCallback<T> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        PostRequest<T> request = OkGo.<T>post(ServerAddress.of("https://www.app-host.example/"+mUrl)).tag(tag)
                .upRequestBody(requestBody);

        request.execute(callback);
    }

    public void downloadApk(String mUrl, DownloadListener listener) {
        // The APK always goes to app.apk in a download folder under OkGo's default download
        // directory on external storage, and any existing copy is deleted first so each download
        // starts with no target file.
        String savePath = Environment.getExternalStorageDirectory() + FileConvert.DM_TARGET_FOLDER + "/download" + File.separator;
        File file = new File(savePath + "/app.apk");
        if (file.exists()) {
            file.delete();
        }
        // mUrl is used as given, not joined to the server base; the tag is this singleton, so
        // cancel(HttpUtils.getInstance()) stops the download.
        OkGo.<File>get(mUrl).tag(this).execute(new DownloadCallback(this,savePath, "app.apk", listener));
    }

    public <T> void uploadFiles(Object tag, List<String> uris, String mUrl, JsonCallback<T> callback) {
        // Each path becomes a File, and all of them are sent in list order under the same
        // multipart field name, files.
        List<File> filesToUpload = new ArrayList<>();
        for (String filePath : uris) {
            filesToUpload.add(new File(filePath));
        }
        PostRequest<T> request = OkGo.<T>post(ServerAddress.of("https://www.app-host.example/"+mUrl)).tag(tag)
                .addFileParams("files", filesToUpload);
        request.execute(callback);
    }
}
