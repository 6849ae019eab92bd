package com.v3d.equalcore.internal.configuration.model.scenario;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Defines a service launch trigger: the event that causes the service launch, associated with a
 * timeout value.
 */
public class StepTriggerConfig implements Serializable {

    /**
     * the event that has to trigger the service launch
     **/
    public final EQKpiEvents event;
    /**
     * the timeout of the trigger
     **/
    public final long timeout;
    /**
     * the time unit of the timeout
     **/
    public final TimeUnit timeUnit;

    /**
     * Constructor, with a default timeout of 30 seconds.
     *
     * @param event service launch event trigger
     */
    public StepTriggerConfig(@NonNull EQKpiEvents event) {
        // A default of 30 with TimeUnit.SECONDS, so getTimeout() returns 30 and getTimeUnit()
        // returns SECONDS; convert with timeUnit.toMillis(timeout) to get 30000 ms.
        this(event, 30, TimeUnit.SECONDS);
    }


    /**
     * Constructor.
     *
     * @param event    service launch event trigger
     * @param timeout  the timeout trigger to handle
     * @param timeUnit the {@link TimeUnit} associated with the timeout trigger
     */
    public StepTriggerConfig(@NonNull EQKpiEvents event, long timeout, @NonNull TimeUnit timeUnit) {
        this.event = event;
        // The timeout is stored without any range check, so zero or negative values pass through
        // unchanged to whatever consumes them.
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    /**
     * Get service launch event trigger.
     *
     * @return Service launch event trigger
     */
    @NonNull
    public EQKpiEvents getEvent() {
        return event;
    }

    /**
     * Get the {@link TimeUnit} associated with the timeout trigger.
     *
     * @return {@link TimeUnit} associated with the timeout trigger
     */
    @NonNull
    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    /**
     * Get the timeout trigger.
     *
     * @return timeout trigger
     */
    public long getTimeout() {
        return timeout;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the event is printed; timeout and timeUnit are left out, so two triggers with
        // different timeouts print the same.
        return "StepTriggerConfig{" +
                "mEvent=" + event +
                '}';
    }
}
