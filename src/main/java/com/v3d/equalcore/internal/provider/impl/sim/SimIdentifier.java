/*
 * Pairs a slot index with a subscription id, and bases equality and hash on those two numbers
 * only. The mutable revision counter is left out, so two identifiers with different revisions
 * still compare equal.
 */
package com.v3d.equalcore.internal.provider.impl.sim;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class SimIdentifier implements Serializable {
    /**
     * A shared placeholder with -1 in both fields.
     */
    public static final SimIdentifier empty = new SimIdentifier(-1, -1);

    /**
     * Starts at 1 and is not used by equals, hashCode or toString.
     */
    public long revision = 1;

    public final int slotIndex;
    public final int subscriptionId;

    public SimIdentifier(int slotIndex, int subscriptionId) {
        this.slotIndex = slotIndex;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SimIdentifier that = (SimIdentifier) obj;
        if (this.slotIndex != that.slotIndex) return false;
        if (this.subscriptionId != that.subscriptionId) return false;
        return true;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    public int hashCode() {
        // Combines both fields, for example slot 1 and subscription 2 give 31 * 1 + 2 = 33.
        int result = slotIndex;
        result = 31 * result + subscriptionId;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "SimIdentifier{" +
                "mSlotIndex=" + slotIndex +
                ", mSubscriptionId=" + subscriptionId +
                '}';
    }
}
