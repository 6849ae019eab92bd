/*
 * Holds the bitmap, title and detail text of one grid cell; all three are given at construction
 * and can be replaced through setters.
 */
package com.orange.models;

import android.graphics.Bitmap;

public class GridViewItemModel {
    /**
     * Keeps a direct Bitmap reference, so the image stays in memory for as long as this model is
     * reachable.
     */
    private Bitmap mImage;
    private String mTitle;
    private String mDetail;

    public GridViewItemModel(Bitmap mImage, String mTitle, String mDetail) {
        this.mImage = mImage;
        this.mTitle = mTitle;
        this.mDetail = mDetail;
    }

    public String getmDetail() {
        return mDetail;
    }

    public Bitmap getmImage() {
        return mImage;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmDetail(String mDetail) {
        this.mDetail = mDetail;
    }

    public void setmImage(Bitmap mImage) {
        this.mImage = mImage;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
