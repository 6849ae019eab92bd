package unnamed;

import com.v3d.equalcore.IntLongListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Times how long one SIM slot has been without service, and reports the duration so far to its
 * listener when the outage starts and then every minute until it ends.
 */
public class SimSlotTracker {

    private static final long REPORT_PERIOD_MILLIS = 60 * 1000L;
    /**
     * One thread is shared by all trackers, so a slow listener delays the reports of every slot.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private final int slotIndex;
    private final IntLongListener listener;
    /**
     * -1 means no outage is being timed.
     */
    private long noServiceStart = -1;
    private ScheduledFuture<?> reporter;

    public SimSlotTracker(int slotIndex, IntLongListener listener) {
        this.slotIndex = slotIndex;
        this.listener = listener;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    /**
     * Starts timing, unless an outage is already being timed.
     */
    public synchronized void startNoService() {
        if (noServiceStart != -1) {
            return;
        }
        noServiceStart = System.currentTimeMillis();
        // With an initial delay of 0, a duration near 0 is reported at once, then one every
        // minute.
        reporter = SCHEDULER.scheduleAtFixedRate(this::report, 0, REPORT_PERIOD_MILLIS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopNoService() {
        if (reporter != null) {
            // cancel(false) lets a report that is already running finish.
            reporter.cancel(false);
            reporter = null;
        }
        noServiceStart = -1;
    }

    private void report() {
        long start;
        // Only the read holds the lock, so the listener is called without it.
        synchronized (this) {
            start = noServiceStart;
        }
        // A report that reads the start after stopNoService sees -1 and sends nothing.
        if (start != -1) {
            listener.onValue(slotIndex, System.currentTimeMillis() - start);
        }
    }
}
