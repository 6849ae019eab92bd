package com.v3d.equalcore.internal.provider.events;

/**
 *
 * Implements the basic method for all events when we know them not be used
 */
public abstract class DefaultEvent implements EQKpiEventInterface {

    /**
     * Every call throws, so a subclass must override whichever of these methods its consumers
     * actually invoke.
     */
    @Override
    public String formatString() {
        throw new UnsupportedOperationException("Event doesn't support TBM");
    }

    @Override
    public int getIntValue() {
        throw new UnsupportedOperationException("Event doesn't support TBM");
    }

    @Override
    public int getEventId() {
        throw new UnsupportedOperationException("Private event, don't use it from public API");
    }

    /**
     * Like getEventId, this throws unless overridden, so a subclass without its own timestamp
     * cannot be ordered by date.
     */
    @Override
    public long getDate() {
        throw new UnsupportedOperationException("Private event, don't use it from public API");
    }
}
