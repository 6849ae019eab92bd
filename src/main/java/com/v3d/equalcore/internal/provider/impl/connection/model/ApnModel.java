package com.v3d.equalcore.internal.provider.impl.connection.model;

import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.io.Serializable;

/**
 * Represent an APN
 */
public class ApnModel implements Serializable {
    /**
     * Label of APN (used as key in HashMap connection)
     */
    public final String label;

    /**
     * Type of connection
     */
    public final int type;

    /**
     * The SIM object with the connection.
     */
    public final SimIdentifier sim;

    /**
     * Constructor of APN
     *
     * @param sim   SIM of the connection
     * @param label APN label
     * @param type  Type of connection
     */
    public ApnModel(@Nullable SimIdentifier sim, String label, int type) {

        // sim may be null, so consumers must handle a missing SIM.
        this.sim = sim;
        this.label = label;
        this.type = type;
    }

    /**
     * Get the label of this APN
     *
     * @return Label of APN
     */
    public String getApnLabel() {
        return label;
    }

    /**
     * Simple to string method
     *
     * @return the new {@link String}
     */
    @Override
    public String toString() {
        // The SIM is left out of this text, so two APNs on different SIMs with the same label and
        // type print identically.
        return "[Label:" + label + " , Type:" + type + "]";
    }
}
