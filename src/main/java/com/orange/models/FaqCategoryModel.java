/*
 * Carries one FAQ category as Gson maps it from JSON, with its items nested as a list of item
 * models. The parent id has no annotation, so Gson fills it only from a key spelled exactly like
 * the field; otherwise callers set it through its setter. Implementing Serializable lets the whole
 * object, list included, go through Java serialization.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FaqCategoryModel implements Serializable {

    /**
     * Kept as a String, not a number, so callers must parse it if they need a size.
     */
    @SerializedName("height")

    private String mCatHeight;

    @SerializedName("faqImage")
    private String mCatImage;

    @SerializedName("heroCat")
    private boolean mCatHeroCat;

    @SerializedName("color")
    private String mCatColor;

    @SerializedName("faqCatName")
    private String mCatTitle;

    /**
     * Stays 0 when the key is absent, because Gson leaves an unset int at its default.
     */
    @SerializedName("faqCatPriority")
    private int mCatPriority;

    /**
     * Null if the JSON lacks this key.
     */
    @SerializedName("faqItems")
    private ArrayList<FaqCatItemsModel> mListCatItems;

    private int mParentId;

    public String getCatColor() {
        return mCatColor;
    }

    public String getCatHeight() {
        return mCatHeight;
    }

    public boolean getCatHeroCat() {
        return mCatHeroCat;
    }

    public String getCatImage() {
        return mCatImage;
    }

    public int getCatPriority() {
        return mCatPriority;
    }

    public String getCatTitle() {
        return mCatTitle;
    }

    /**
     * Hands back the stored list itself, so any edit made through it changes this model.
     */
    public ArrayList<FaqCatItemsModel> getListCatItems() {
        return mListCatItems;
    }

    public int getParentId() {
        return mParentId;
    }

    public void setCatColor(String mCatColor) {
        this.mCatColor = mCatColor;
    }

    public void setCatHeight(String mCatHeight) {
        this.mCatHeight = mCatHeight;
    }

    public void setCatHeroCat(boolean mCatHeroCat) {
        this.mCatHeroCat = mCatHeroCat;
    }

    public void setCatImage(String mCatImage) {
        this.mCatImage = mCatImage;
    }

    public void setCatPriority(int mCatPriority) {
        this.mCatPriority = mCatPriority;
    }

    public void setCatTitle(String mCatTitle) {
        this.mCatTitle = mCatTitle;
    }

    public void setListCatItems(ArrayList<FaqCatItemsModel> mListCatItems) {
        this.mListCatItems = mListCatItems;
    }

    public void setParentId(int mParentId) {
        this.mParentId = mParentId;
    }

}
