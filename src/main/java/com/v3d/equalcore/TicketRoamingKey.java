/*
 * Identifies a ticket configuration bound to a SIM slot, with an enabled flag and roaming mode, as
 * a Matchable key that is always valid.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.android.library.ticket.configuration.TicketConfiguration;

public class TicketRoamingKey implements Matchable {
    public final TicketConfiguration configuration;
    public final int slot;
    public final boolean enabled;
    public final RoamingMode roamingMode;

    public TicketRoamingKey(TicketConfiguration configuration, int slot, boolean enabled, RoamingMode roamingMode) {
        this.configuration = configuration;
        this.slot = slot;
        this.enabled = enabled;
        this.roamingMode = roamingMode;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public TicketConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TicketRoamingKey that = (TicketRoamingKey) o;

        if (slot != that.slot) return false;
        if (enabled != that.enabled) return false;
        // configuration is dereferenced without a null check, so both keys are expected to carry a
        // non-null configuration; hashCode relies on the same.
        if (!configuration.equals(that.configuration)) return false;
        return roamingMode == that.roamingMode;

    }

    @Override
    public int hashCode() {
        int result = configuration.hashCode();
        result = 31 * result + slot;
        result = 31 * result + (enabled ? 1 : 0);
        // Only roamingMode is allowed to be null here, and a null mode contributes 0.
        result = 31 * result + (roamingMode != null ? roamingMode.hashCode() : 0);
        return result;
    }

    @Override
    public boolean matches(Matchable candidate) {
        // Matching is looser than equals: only slot and configuration must agree, so keys
        // differing in enabled or roamingMode still match.
        return candidate instanceof TicketRoamingKey && ((TicketRoamingKey)candidate).slot == slot
                && ((TicketRoamingKey) candidate).configuration.equals(configuration);
    }
}
