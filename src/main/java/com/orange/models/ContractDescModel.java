/*
 * Describes a contract template as a list of TemplateBody entries plus header and footer names,
 * filled by Gson; it is not Parcelable.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractDescModel {

    /**
     * Starts as null, the same as the default, so callers must handle a missing list when the JSON
     * omits "templateBodies".
     */
    @SerializedName("templateBodies")
    @Expose
    private List<TemplateBody> templateBodies = null;
    @SerializedName("templateFooterName")
    @Expose
    private String templateFooterName;
    @SerializedName("templateHeaderName")
    @Expose
    private String templateHeaderName;

    public List<TemplateBody> getTemplateBodies() {
        return templateBodies;
    }

    public String getTemplateFooterName() {
        return templateFooterName;
    }

    public String getTemplateHeaderName() {
        return templateHeaderName;
    }

    public void setTemplateBodies(List<TemplateBody> templateBodies) {
        this.templateBodies = templateBodies;
    }

    public void setTemplateFooterName(String templateFooterName) {
        this.templateFooterName = templateFooterName;
    }

    public void setTemplateHeaderName(String templateHeaderName) {
        this.templateHeaderName = templateHeaderName;
    }

}
