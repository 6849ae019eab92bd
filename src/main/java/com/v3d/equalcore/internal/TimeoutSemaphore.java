package com.v3d.equalcore.internal;

import androidx.annotation.NonNull;

import com.v3d.android.library.logger.EQLog;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Semaphore class that will auto release after a defined timeout.
 *
 */
public class TimeoutSemaphore extends Semaphore {

    /**
     * The maximum amount of permits for this semaphore.
     */
    public final int maxPermits;

    /**
     * The timeout value and unit.
     */
    public final long timeoutValue;
    public final TimeUnit timeoutUnit;

    /**
     * Time tracking of last acquire
     */
    public volatile long lastAcquireTime = 0;

    /**
     * Semaphore holding instance.
     */
    public static final TimeoutSemaphore defaultInstance = new TimeoutSemaphore(1, true, 10, TimeUnit.MINUTES);

    /**
     * TimeoutSemaphore constructor
     */
    public TimeoutSemaphore(int maxPermits, boolean fair, long timeoutValue, @NonNull TimeUnit timeoutUnit) {
        super(maxPermits, fair);
        this.maxPermits = maxPermits;
        this.timeoutValue = timeoutValue;
        this.timeoutUnit = timeoutUnit;
    }

    /**
     * Returns the default instance.
     *
     * @return the default instance of this semaphore.
     */
    @NonNull public static TimeoutSemaphore getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Blocks and tries to acquire a permit.
     * Block until a permit is available, and has been acquired.
     *
     * @throws InterruptedException
     */
    public void blockingAcquire() throws InterruptedException {
        // Loops until a permit is obtained, waiting one timeout period per attempt.
        boolean result;

        do {
            result = super.tryAcquire(timeoutValue, timeoutUnit);

            long currentTime = System.currentTimeMillis();
            if (!result) {
                // TimeoutSemaphore timeout reached.
                EQLog.v("TimeoutSemaphore", "Failed to acquire semaphore. Timeout is set to " + timeoutValue + " " + timeoutUnit.name());
                // If the last successful acquire is older than the timeout, the holder is assumed
                // stale and a permit is forced back. With the default 10 minutes, a holder
                // acquiring at time T is reclaimed from T + 600000 ms.
                synchronized (this) {
                    if ((lastAcquireTime + timeoutUnit.toMillis(timeoutValue)) <= currentTime) {
                        release(); // Force release the semaphore
                    }
                }
            } else {
                synchronized (this) {
                    lastAcquireTime = currentTime;
                }
            }
        } while (!result);

    }

    /**
     * Synchronized override of release.
     */
    @Override
    public synchronized void release() {
        // Only release if fewer than the maximum permits are available.
        int availablePermits = availablePermits();
        // The release is capped at maxPermits, so forced and normal releases together never push
        // the count above the initial permits.
        EQLog.i("TimeoutSemaphore", "Will release the semaphore if possible " + availablePermits + " < " + maxPermits);
        if (availablePermits < maxPermits) {
            super.release();
        }
    }

    /**
     * Synchronized override of try tryAcquire.
     *
     * @return true if acquired. Otherwise return false.
     */
    @Override
    public synchronized boolean tryAcquire() {

        boolean result = super.tryAcquire();

        long currentTime = System.currentTimeMillis();

        // Non-blocking path: on failure a stale holder is released and one more immediate attempt
        // is made.
        if (!result) {
            // TimeoutSemaphore timeout reached.
            EQLog.v("TimeoutSemaphore", "Failed to acquire semaphore. Timeout is set to " + timeoutValue + " " + timeoutUnit.name());
            if ((lastAcquireTime + timeoutUnit.toMillis(timeoutValue)) <= currentTime) {
                release(); // Force release the semaphore

                result = super.tryAcquire();
                if (!result) {
                    EQLog.v("TimeoutSemaphore", "Failed to acquire it for the second time.");
                }
            }
        }

        // The acquire time is recorded only on success, so staleness is measured from the last
        // real owner.
        if (result) {
            lastAcquireTime = currentTime;
        }

        return result;
    }
}
