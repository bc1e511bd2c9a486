/*
 * Handles a task the pool refuses by dropping one queued task, failing that task's request with an
 * ApiException, and then resubmitting the refused task. When the pool is shut down it does
 * nothing, and the refused task is dropped without any notice.
 */
package app.net.request;

import app.net.exception.ApiException;

import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 自己定义的“拒绝执行”处理器，当线程池无法接收新进来的任务时调用，
 * <p>
 * 移除队列中早期的任务后执行新任务，优先级队列中则移除排在最后（优先级较低）的请求
 *
 */
public class RejectedTaskHandler implements RejectedExecutionHandler {

    @SuppressWarnings("unchecked")
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

        if (!executor.isShutdown()) {

            Runnable oldestTask = null;

            if (executor.getQueue() instanceof PriorityBlockingQueue
                    || executor.getQueue() instanceof PriorityQueue) {
                // Walks the whole queue and keeps the last element the iterator yields; iterators
                // of these queues give no guaranteed priority order.
                Iterator iterator = executor.getQueue().iterator();

                while (iterator.hasNext()) {
                    oldestTask = (Runnable) iterator.next();
                }

                if (oldestTask != null) {
                    executor.getQueue().remove(oldestTask);
                }
            } else {
                // Other queues give up their head, which is null when the queue is empty.
                oldestTask = executor.getQueue().poll();
            }

            //移除oldest任务
            if (oldestTask != null && oldestTask instanceof ThreadPoolRequestExecutor.PendingRequestTask) {
                ((ThreadPoolRequestExecutor.PendingRequestTask) oldestTask).getRequest().deliverError(
                        new ApiException("rejectedExecution:oldest request Discard"));
            }
            // Resubmitting goes through the executor's normal checks, so a pool that still refuses
            // the task calls this handler again.
            executor.execute(r);
        }
    }

}
