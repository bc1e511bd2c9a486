/*
 * Result callbacks for an ApiRequest: one receives the typed result, the other a RequestException.
 */
package app.net.request;

import app.net.exception.RequestException;

public interface RequestCallback<T> {

    /**
     * 请求成功回调
     */
    public void onSuccess(ApiRequest<T> req, T result);

    /**
     * 请求失败回调
     */
    public void onFailure(ApiRequest<T> req, RequestException exception);

}
