/*
 * Wraps a CancellableRunnable in a FutureTask so that cancelling the future first calls the
 * runnable's own cancel, then the standard FutureTask cancellation.
 */
package com.v3d.equalcore;

import java.util.concurrent.FutureTask;

public class CancellableFutureTask extends FutureTask {

    public CancellableRunnable task;

    public CancellableFutureTask(CancellableRunnable runnable, Object result){
        super(runnable, result);
        task = runnable;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        task.cancel();
        return super.cancel(mayInterruptIfRunning);
    }

}
