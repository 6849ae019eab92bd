/*
 * Gson-mapped list of integers read from the "value" key, starting empty so getValues returns an
 * empty list rather than null when the key is absent.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RssiDegradation {


    @SerializedName("value")
    @Expose
    private @NonNull List<Integer> mValues = new ArrayList<>();

    public @NonNull List<Integer> getValues() {
        return mValues;
    }

}
