/*
 * Thread pool that logs rejections instead of throwing and logs how many queued tasks shutdownNow
 * drops. submitWithCallback routes a task's exceptions to a callback. newTaskFor lets a
 * CancellableRunnable supply its own future, so the Future returned for such a task is the one it
 * builds.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Extended version of {@link java.util.concurrent.ThreadPoolExecutor}:
 *   - Log Runnable rejection
 *   - Execute Runnable not instance of {@link CancellableRunnable} normally (used {@link #newTaskFor(Runnable, Object)}.
 *   - print the number of runnable to cancel when calling {@link #shutdownNow()}
 *
 */
public class ThreadPoolExecutorExtended extends ThreadPoolExecutor
{

    /**
     * Because the queue never fills, the logging rejection handler runs only after shutdown.
     */
    public ThreadPoolExecutorExtended()
    {
        // At most one worker thread and an unbounded queue, so tasks run one at a time in
        // submission order. With a core size of 0, the thread ends after 60 s of idleness.
        this(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Exceptions from the task are passed to errorCallback instead of being kept in the Future, so
     * get() returns null even after a failure. Errors that are not exceptions still propagate to
     * the Future.
     */
    public Future submitWithCallback(final Runnable task, final ErrorCallback errorCallback)
    {
        return super.submit(new Callable() {
            @Override
            public Object call()
            {
                try {
                    // Run the runnable
                    task.run();
                } catch (Exception e) {
                    // Catch the error
                    errorCallback.onFailure(e);
                }
                return null;
            }
        });
    }

    /**
     * Only submit(Runnable) and submit(Runnable, T) reach this overload. execute creates no
     * future, and submitWithCallback wraps the task in a Callable, so a CancellableRunnable passed
     * to either does not get its own future.
     */
    @Override
    public RunnableFuture newTaskFor(Runnable r, Object value) {
        // CancellableRunnable provides its own future; any other runnable gets the default one.
        if( r instanceof CancellableRunnable)
            return ((CancellableRunnable)r).newTaskFor(value);
        return super.newTaskFor(r, value);
    }

    @Override
    public List<Runnable> shutdownNow() {
        // super.shutdownNow interrupts running workers and returns the tasks still queued; only
        // those queued tasks are counted in the log.
        List<Runnable> runnables = super.shutdownNow();
        EQLog.i("ThreadPoolExecutorExtended", "Will shutdown now " + runnables.size() + " Runnable");
        return runnables;
    }

    /**
     * Delegates to the full constructor with a handler that logs the executor's string form.
     */
    public ThreadPoolExecutorExtended(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue)
    {
        // Use custom Rejection handler to log rejected executions
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor)
            {
                // Rejected tasks are only logged, never run, and the submitter gets no exception.
                EQLog.e("ThreadPoolExecutorExtended", "Rejected execution due to " + executor);
            }
        });

    }

    public ThreadPoolExecutorExtended(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler rejectedExecutionHandler)
    {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, rejectedExecutionHandler);
    }

    /**
     * Receives any Exception thrown by a task submitted through submitWithCallback, on the worker
     * thread that ran the task.
     */
    public interface ErrorCallback {
        void onFailure(Exception e);
    }
}
