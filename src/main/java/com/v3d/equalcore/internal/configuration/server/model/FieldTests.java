/*
 * Gson-mapped holder for the field-test settings, with one "ocm" section built eagerly so getOcm
 * returns a default object when the key is absent.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldTests {

    @Expose
    @SerializedName("ocm")
    private @NonNull OcmFieldTest ocm = new OcmFieldTest();

    public @NonNull OcmFieldTest getOcm(){
      return ocm;
    }
}
