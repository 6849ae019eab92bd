/*
 * Key and content string pair parsed by Gson and marked Serializable so it can travel through Java
 * serialization; two instances count as equal when both strings match.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parameter implements Serializable {

    @SerializedName("key")
    @Expose
    private @NonNull String mKey;

    @SerializedName("content")
    @Expose
    private @NonNull String mValue;

    public @NonNull String getKey() {
        return mKey;
    }

    public @NonNull String getValue() {
        return mValue;
    }

    public Parameter(@NonNull String key, @NonNull String value) {
        mKey = key;
        mValue = value;
    }

    /**
     * The instanceof test also rejects null, so equals(null) returns false without reaching the
     * cast.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Parameter) {
            Parameter paramToCompare = (Parameter) obj;

            // Compares with String.equals on both parts, e.g. ("a","1") equals ("a","1") but not
            // ("a","2"); it dereferences this object's key and value, relying on the non-null
            // contract.
            return mKey.equals(paramToCompare.mKey) && mValue.equals(paramToCompare.mValue);
        } else {
            return false;
        }
    }
}
