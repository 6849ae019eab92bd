/*
 * Keeps a HomeDataModel field; insertHomeScreenData replaces it with a new empty model, and
 * getHomeScreenData returns null.
 */
package com.orange.database;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeDataSource {

    public HomeDataModel homeDataModel;


    public void insertHomeScreenData(HashMap values) {
        homeDataModel = new HomeDataModel();

    }

    public ArrayList<HomeDataModel> getHomeScreenData() {
        return null;
    }
}
