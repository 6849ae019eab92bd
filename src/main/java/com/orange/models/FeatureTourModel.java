/*
 * Plain holder for one feature tour page's name, info text, image and new-feature marker, filled
 * and read through setters and getters.
 */
package com.orange.models;

public class FeatureTourModel {
    /**
     * These fields are package-private, and the new-feature marker is a String rather than a
     * boolean.
     */
    String tourName, tourInfo, image, isNewFeature;

    public String getImage() {
        return image;
    }

    public String getNewFeature() {
        return isNewFeature;
    }

    public String getTourInfo() {
        return tourInfo;
    }

    public String getTourName() {
        return tourName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNewFeature(String newFeature) {
        isNewFeature = newFeature;
    }

    public void setTourInfo(String tourInfo) {
        this.tourInfo = tourInfo;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }
}
