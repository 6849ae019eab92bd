/*
 * Gson-mapped holder for the chained-test settings, reading the "ocm" and "ssm" JSON objects into
 * two sub-models exposed through read-only getters.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChainedTests {

    /**
     * Built eagerly so getOcm returns a default object when the JSON has no "ocm" key; Gson only
     * overwrites the field when the key is present.
     */
    @Expose
    @SerializedName("ocm")
    private @NonNull OcmChainedTest ocm = new OcmChainedTest();

    @Expose
    @SerializedName("ssm")
    private @NonNull SsmChainedTest ssm = new SsmChainedTest();

    public @NonNull OcmChainedTest getOcm() {
        return ocm;
    }

    public @NonNull SsmChainedTest getSsm() {
        return ssm;
    }
}
