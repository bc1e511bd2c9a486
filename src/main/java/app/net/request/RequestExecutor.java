/*
 * Contract for running ApiRequests by queueing them or by executing them for a direct result, plus
 * cancel and stop.
 */
package app.net.request;

import app.net.exception.RequestException;

public interface RequestExecutor {

    public <T> int enqueue(ApiRequest<T> request);

    public <T> T execute(ApiRequest<T> request) throws RequestException;

    public void stop();

    public void cancel(final ApiRequest<?> req);

}
