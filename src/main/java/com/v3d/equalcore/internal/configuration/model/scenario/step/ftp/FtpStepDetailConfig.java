/*
 * Holds the fixed settings of one FTP throughput step: bearer technology, transfer size, timeout,
 * login, password, direction and URL. It exposes them through
 * EQOnClickThroughputStepDetailTechnology. The values are either passed straight to the first
 * constructor or copied from a server-side Ftptesturl by the second. getTechnology and
 * getNetworkTechnology return the same field, and getStepUrl delegates to getUrl.
 */
package com.v3d.equalcore.internal.configuration.model.scenario.step.ftp;

import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetailTechnology;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptesturl;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.io.Serializable;

public class FtpStepDetailConfig implements Serializable, EQOnClickThroughputStepDetailTechnology {

    public final int size;
    public final int timeOut;

    public final  EQDirection direction;
    public final  String url;
    public final EQNetworkDetailedGeneration networkTechnology;

    public final String login;
    public final String password;

    /**
     * Callers must keep the order technology, size, timeOut, login, password, direction, url. The
     * two int pairs and the two String pairs share a type, so a swap still compiles.
     */
    public FtpStepDetailConfig(EQNetworkDetailedGeneration networkTechnology, int size, int timeOut, String login, String password, EQDirection direction, String url) {
        this.networkTechnology = networkTechnology;
        this.login = login;
        this.password = password;
        this.size = size;
        this.timeOut = timeOut;
        this.direction = direction;
        this.url = url;
    }

    /**
     * Reads each value once from the server model at construction, so later changes to ftpTestUrl
     * do not reach this object.
     */
    public FtpStepDetailConfig(Ftptesturl ftpTestUrl) {
        this.networkTechnology = ftpTestUrl.getBearer();
        this.login = ftpTestUrl.getLogin();
        this.password = ftpTestUrl.getPassword();
        this.size = ftpTestUrl.getSize();
        this.timeOut = ftpTestUrl.getTimeout();
        this.direction = ftpTestUrl.getDirection();
        this.url = ftpTestUrl.getUrl();
    }


    @Override
    public EQNetworkDetailedGeneration getTechnology() {
        return networkTechnology;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int getTimeOut() {
        return timeOut;
    }

    public EQNetworkDetailedGeneration getNetworkTechnology() {
        return networkTechnology;
    }

    public EQDirection getDirection() {
        return direction;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getStepUrl() {
        return getUrl();
    }

    /**
     * Always 0, because this class keeps no socket count, unlike HttpStepDetailConfig.
     */
    @Override
    public int getNbSockets() {
        return 0;
    }
}
