package com.cytedex.workit.view.widget.upload;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.cytedex.workit.utils.ServerAddress;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one file with form fields as a multipart POST and reports the outcome to its
 * UploadProcessListener. uploadFile blocks until the server answers, so callers run it off the
 * UI thread.
 */
public class UploadManager {

    /** The server answered with a 2xx status; the listener gets its body. */
    public static final int UPLOAD_SUCCESS_CODE = 1;
    /** The file to send does not exist. */
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    /** The request failed or the server answered with an error status. */
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;

    private static UploadManager instance;

    private UploadProcessListener listener;

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void setOnUploadProcessListener(UploadProcessListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the file under fileKey, with each non-null param as a text field, to requestUrl. A
     * missing file is reported through onUploadCancelled, any answer (or failure to get one)
     * through onUploadResponse, and progress through onUploadProgress, all on the main thread,
     * since its listeners update their screens.
     */
    public void uploadFile(String filePath, String fileKey, String requestUrl, Map<String, ?> params) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            if (listener != null) {
                final UploadProcessListener cancelled = listener;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        cancelled.onUploadCancelled(UPLOAD_FILE_NOT_EXISTS_CODE);
                    }
                });
            }
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        body.addFormDataPart(fileKey, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(ServerAddress.of(requestUrl)).post(body.build()).build();
        if (listener != null) {
            progress(listener, 0);
        }
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (listener != null) {
                progress(listener, 100);
                respond(listener, response.isSuccessful() ? UPLOAD_SUCCESS_CODE : UPLOAD_SERVER_ERROR_CODE, text);
            }
        } catch (IOException e) {
            if (listener != null) {
                respond(listener, UPLOAD_SERVER_ERROR_CODE, "上传失败：" + e.getMessage());
            }
        }
    }

    private static void progress(final UploadProcessListener listener, final int percent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUploadProgress(percent);
            }
        });
    }

    private static void respond(final UploadProcessListener listener, final int code, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUploadResponse(code, message);
            }
        });
    }

    /**
     * Hears how an upload goes: progress in percent, the server's answer with a result code, or
     * that nothing was sent.
     */
    public interface UploadProcessListener {
        void onUploadProgress(int progress);

        void onUploadResponse(int resultCode, String message);

        void onUploadCancelled(int resultCode);
    }
}
