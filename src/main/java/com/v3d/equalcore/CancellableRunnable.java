package com.v3d.equalcore;

import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

/**
 * Runnable that can be asked to stop: run() checks isCancelled() at its steps.
 */
public abstract class CancellableRunnable implements Runnable {

    /**
     * Volatile, so a cancel from another thread is seen by run() without locking.
     */
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The future an executor wraps this runnable in: cancelling it also asks the runnable to stop.
     */
    public <T> RunnableFuture<T> newTaskFor(T value) {
        return new FutureTask<T>(this, value) {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // The flag is set even when the future is already done or interruption is not
                // allowed, so run() still stops at its next check.
                CancellableRunnable.this.cancel();
                return super.cancel(mayInterruptIfRunning);
            }
        };
    }
}
