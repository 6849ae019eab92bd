package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.external.manager.information.Information;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the "information" list; the no-argument constructor gives an empty list, so an absent key
 * leaves it empty rather than null.
 */
public class Informations {
    @SerializedName( "information")
    @Expose
    @NonNull
    private final List<Information> mInformation;

    /**
     * Constructor with an empty list of information.
     */
    public Informations() {
        this(new ArrayList<Information>());
    }

    /**
     * Return the list of configured configurations
     *
     * @return list of information configuration.
     */
    public @NonNull List<Information> getInformation() {
        // Returns the live list, not a copy, so changes affect this object.
        return mInformation;
    }

    /**
     * Constructor
     *
     * @param information the list of information configuration.
     */
    public Informations(@NonNull List<Information> information) {
        // Stores the given list as is, without copying it.
        mInformation = information;
    }
}
