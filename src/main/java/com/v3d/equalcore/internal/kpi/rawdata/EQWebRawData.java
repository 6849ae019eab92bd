/*
 * Records the URL of the page a web test step loads; the URL is fixed at construction, toString
 * prints it, and getId always returns -1.
 */
package com.v3d.equalcore.internal.kpi.rawdata;

import com.v3d.equalcore.internal.kpi.EQRawDataBase;

/**
 * A step of a web test: the page being loaded.
 */
public class EQWebRawData extends EQRawDataBase {

    private static final long serialVersionUID = 1L;

    private final String mUrl;

    public EQWebRawData(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public String toString() {
        return "EQWebRawData{url=" + mUrl + "}";
    }
}
