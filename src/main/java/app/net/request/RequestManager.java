/*
 * Process-wide entry point for requests: init builds a priority-ordered thread pool and wraps it
 * in a ThreadPoolRequestExecutor, and add and execute hand requests to that executor. getInstance
 * returns null until init has been called. Calling init again builds a fresh pool and shuts down
 * the previous one.
 */
package app.net.request;

import android.content.Context;

import app.net.exception.RequestException;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestManager {

    RequestExecutor executor;

    private ThreadPoolExecutor pool;

    /**
     * Static and unsynchronized; it holds whichever manager the latest init created.
     */
    static RequestManager instance;

    private RequestManager(Context context) {

        // queueCapacity is only the initial capacity. PriorityBlockingQueue grows without bound,
        // so offering a task never fails, and the pool stays at its two core threads. Queued tasks
        // must be Comparable.
        PriorityBlockingQueue<Runnable> threadPoolWorkQueue = new PriorityBlockingQueue<Runnable>(NetConstants.queueCapacity);

        // The factory only names the pool's threads; the pool creates them lazily as tasks arrive.
        ThreadFactory factory = new ConnectThreadFactory(this);

        pool = new ThreadPoolExecutor(NetConstants.corePoolSize,
                NetConstants.maxPoolSize, NetConstants.keepAliveSeconds, TimeUnit.SECONDS, threadPoolWorkQueue, factory);
        pool.setRejectedExecutionHandler(new RejectedTaskHandler());

        executor = new ThreadPoolRequestExecutor(context, pool);
    }

    public static void init(Context context) {
        // The new manager is published before the old pool is shut down. shutdown lets tasks
        // already queued on the old pool finish, but the old pool accepts no new ones.
        RequestManager previous = instance;
        instance = new RequestManager(context);
        if (previous != null) {
            previous.pool.shutdown();
        }
    }

    public <T> void add(ApiRequest<T> request) {

        executor.enqueue(request);
    }

    public <T> T execute(ApiRequest<T> request) throws RequestException {

        return executor.execute(request);
    }

    public static RequestManager getInstance() {
        return instance;
    }

    public void cancel(final ApiRequest<?> req) {

    }

}
