/*
 * A ResponseHandler that also receives outgoing Apache HttpRequest objects through intercept.
 */
package app.net.request;

import app.net.http.ResponseHandler;

import org.apache.http.HttpRequest;

public interface RequestInterceptor<T> extends ResponseHandler<T> {

    /**
     * 拦截请求
     */
    public void intercept(HttpRequest request);

}
