package com.v3d.equalcore.internal.provider.events;

import java.util.List;

/**
 * Event for tethering enabling status
 *
 */
public final class TetheringStatusChanged extends DefaultEvent {

    /**
     * The tethered interfaces list is stored as passed, so later changes made by the caller show
     * through this event.
     */
    public final boolean enabled;

    public final List tetheredInterfaces; // XXX: parametrize

    /**
     * Constructor
     * @param enabled activation status
     * @param tetheredInterfaces tethered interfaces
     */
    public TetheringStatusChanged(boolean enabled, List<String> tetheredInterfaces) {
        this.enabled = enabled;
        this.tetheredInterfaces = tetheredInterfaces;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
