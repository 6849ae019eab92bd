/*
 * Maps a feature tour JSON object with Gson. The title, subText, image and newFeature keys each
 * hold a nested object of its own type rather than plain text. Every field carries @Expose, so the
 * mapping still works when Gson is built to skip unexposed fields.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureTourResponse {


    @SerializedName("title")
    @Expose
    private TourTitle tourTitle;
    @SerializedName("subText")
    @Expose
    private TourInfo tourInfo;
    @SerializedName("image")
    @Expose
    private TourImage tourImage;
    @SerializedName("newFeature")
    @Expose
    private TourNewFeature isNewFeature;

    public TourNewFeature getIsNewFeature() {
        return isNewFeature;
    }

    public TourImage getTourImage() {
        return tourImage;
    }

    public TourInfo getTourInfo() {
        return tourInfo;
    }

    public TourTitle getTourTitle() {
        return tourTitle;
    }

    public void setIsNewFeature(TourNewFeature isNewFeature) {
        this.isNewFeature = isNewFeature;
    }

    public void setTourImage(TourImage tourImage) {
        this.tourImage = tourImage;
    }

    public void setTourInfo(TourInfo tourInfo) {
        this.tourInfo = tourInfo;
    }

    public void setTourTitle(TourTitle tourTitle) {
        this.tourTitle = tourTitle;
    }

    @Override
    public String toString() {
        // Each part is printed through its own toString, and a null part prints as null. The image
        // is wrapped in quotes even though it is an object.
        return "FeatureTour{" +
                "tourTitle=" + tourTitle +
                ", tourInfo=" + tourInfo +
                ", image='" + tourImage + '\'' +
                ", isNewFeature=" + isNewFeature +
                '}';
    }
}
