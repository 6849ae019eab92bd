/*
 * Pairs a display title with an int image value. The constructor sets both, and getIcon and
 * setIcon read and write that image value.
 */
package com.orange.models;

public class MyOfferListModel {
    private String mTitle;
    private int mImage;

    public MyOfferListModel(String title, int mImage) {
        this.mTitle = title;
        this.mImage = mImage;
    }

    public int getIcon() {
        return mImage;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setIcon(int mImage) {
        this.mImage = mImage;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }


}
