/*
 * Holds the Service entries from the "service" key in a list that starts empty. getService hands
 * out that list itself, and setService replaces it.
 */
package com.v3d.equalcore.internal.configuration.server.model.tbm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The time-based monitoring section: the services monitored.
 */
public class TimeBasedMonitoring {

    @Expose
    @SerializedName("service")
    private List<Service> service = new ArrayList<>();

    public List<Service> getService() {
        return service;
    }

    public void setService(List<Service> service) {
        this.service = service;
    }
}
