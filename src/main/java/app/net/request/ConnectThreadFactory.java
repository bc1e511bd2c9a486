/*
 * Names each pool thread "ConnectTask #n", with n counting up from 1 across all threads this
 * factory creates.
 */
package app.net.request;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工厂类，创建线程
 */
class ConnectThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter;
    final RequestManager manager;

    ConnectThreadFactory(RequestManager manager) {
        this.manager = manager;
        this.threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable task) {
        // getAndIncrement is atomic, so threads created concurrently still get distinct numbers.
        Thread thread = new Thread(task, "ConnectTask #" + threadCounter.getAndIncrement());

        return thread;
    }

}
