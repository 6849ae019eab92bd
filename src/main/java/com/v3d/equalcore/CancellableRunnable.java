package com.v3d.equalcore;

/**
 * Runnable that can be asked to stop: run() checks isCancelled() at its steps.
 */
public abstract class CancellableRunnable implements Runnable {

    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
