/*
 * Groups a category name, read from the "displayCategory" key, with a linked list of
 * TariffPlansOptionsModel entries from the "options" key. It is Serializable, and Java
 * serialization of it also needs each list entry to be serializable.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

public class OfferedOptionsModel implements Serializable {

    @SerializedName("displayCategory")
    private String mCategoryName;


    @SerializedName("options")
    private LinkedList<TariffPlansOptionsModel> mOfferedOptionsDataModel;


    public String getCategoryName() {
        return mCategoryName;
    }

    public LinkedList<TariffPlansOptionsModel> getOfferedOptionsDataModel() {
        return mOfferedOptionsDataModel;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public void setmOfferedOptionsDataModel(LinkedList<TariffPlansOptionsModel> mOfferedOptionsDataModel) {
        this.mOfferedOptionsDataModel = mOfferedOptionsDataModel;
    }
}
