/*
 * Pairs a title with an int image value that getIcon and setIcon read and write; the constructor
 * sets both.
 */
package com.orange.models;

public class OfferListModel {
    private String mTitle;
    private int mImage;

    public OfferListModel(String title, int mImage) {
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
