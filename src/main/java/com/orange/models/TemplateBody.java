/*
 * Pairs a template name with its list of Variable entries for Gson.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateBody {

    @SerializedName("templateBodyName")
    @Expose
    private String templateBodyName;
    @SerializedName("variables")
    @Expose
    private List<Variable> variables = null;

    public String getTemplateBodyName() {
        return templateBodyName;
    }

    public void setTemplateBodyName(String templateBodyName) {
        this.templateBodyName = templateBodyName;
    }

    public List<Variable> getVariables() {
        return variables;
    }

    public void setVariables(List<Variable> variables) {
        this.variables = variables;
    }

}
