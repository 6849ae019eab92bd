/*
 * Plain request body of four strings (work group, product, email, zip code) that Gson turns into
 * JSON; it has no parcel support, only getters and setters.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallITRequest {

    /**
     * Serialized under the lowercase key "workgroup", not under the field name.
     */
    @SerializedName("workgroup")
    @Expose
    private String workGroup;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;


    public String getEmail() {
        return email;
    }

    public String getProduct() {
        return product;
    }

    public String getWorkGroup() {
        return workGroup;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setWorkGroup(String workGroup) {
        this.workGroup = workGroup;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
