/*
 * Top-level Gson model of a server reply: a status string and the configuration tree, which starts
 * as an empty Configuration so getConfiguration stays non-null when the key is absent.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @Expose
    @SerializedName("configuration")
    private @NonNull Configuration configuration = new Configuration();

    @Expose
    @SerializedName("status")
    private @Nullable String status;


    public @NonNull Configuration getConfiguration() {
        return configuration;
    }

    public @Nullable String getStatus() {
        return status;
    }
}
