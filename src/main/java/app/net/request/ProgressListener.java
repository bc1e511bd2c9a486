/*
 * Callback for progress updates, where T carries the progress details.
 */
package app.net.request;

public interface ProgressListener<T> {

    /**
     * 请求进度通知
     */
    public void onProgress(T args);


}
