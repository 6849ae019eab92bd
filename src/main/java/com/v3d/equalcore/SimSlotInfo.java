/*
 * Immutable bundle for one SIM slot: its index, its SIM identifier, and a main and a secondary
 * TelephonyManager, all fixed at construction. The fields are public final and the getters return
 * them unchanged. The constructor takes its arguments in this order: main manager, secondary
 * manager, identifier, slot index.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

public class SimSlotInfo {
    public final int slotIndex;
    public final TelephonyManager secondaryTelephonyManager;
    public final TelephonyManager telephonyManager;
    public final SimIdentifier simIdentifier;

    public SimSlotInfo(TelephonyManager telephonyManager, TelephonyManager secondaryTelephonyManager, SimIdentifier simIdentifier, int slotIndex) {
        this.telephonyManager = telephonyManager;
        this.secondaryTelephonyManager = secondaryTelephonyManager;
        this.simIdentifier = simIdentifier;
        this.slotIndex = slotIndex;
    }

    public SimIdentifier getSimIdentifier() {
        return simIdentifier;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public TelephonyManager getTelephonyManager() {
        return telephonyManager;
    }

    public TelephonyManager getSecondaryTelephonyManager() {
        return secondaryTelephonyManager;
    }
}
