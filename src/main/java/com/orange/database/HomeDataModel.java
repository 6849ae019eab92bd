/*
 * Holds one string of home-screen data behind a plain getter and setter.
 */
package com.orange.database;

public class HomeDataModel {

    public String homeData;

    public String getHomeData() {
        return homeData;
    }

    public void setHomeData(String homeData) {
        this.homeData = homeData;
    }

}
