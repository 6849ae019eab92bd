/*
 * Holds the fixed settings of one HTTP throughput step and exposes them through
 * EQOnClickThroughputStepDetailTechnology. The first constructor takes every value directly, and
 * the second copies them from a server-side Throughputtesturl. Unlike the FTP variant, it carries
 * a type and a socket count. getNbSockets and getSocket both return that count, and getTechnology
 * and getNetworkNorms both return the bearer technology.
 */
package com.v3d.equalcore.internal.configuration.model.scenario.step.http;

import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickThroughputStepDetailTechnology;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtesturl;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.io.Serializable;

public class HttpStepDetailConfig implements Serializable, EQOnClickThroughputStepDetailTechnology {

    public final int size;
    public final int timeOut;

    public final int type;
    public final int socket;

    public final EQDirection direction;
    public final String url;
    public final EQNetworkDetailedGeneration networkTechnology;

    /**
     * Four parameters are ints (size, timeOut, type, socket), so a change in argument order still
     * compiles but stores the wrong values.
     */
    public HttpStepDetailConfig(EQNetworkDetailedGeneration networkTechnology, int size, int timeOut, int type, int socket, EQDirection direction, String url) {
        this.networkTechnology = networkTechnology;
        this.size = size;
        this.timeOut = timeOut;
        this.type = type;
        this.socket = socket;
        this.direction = direction;
        this.url = url;
    }

    /**
     * Copies each value once from the server model, so later changes to testUrl do not affect this
     * object.
     */
    public HttpStepDetailConfig(Throughputtesturl testUrl) {
        this.networkTechnology = testUrl.getBearer();
        this.size = testUrl.getSize();
        this.timeOut = testUrl.getTimeout();
        this.type = testUrl.getType();
        this.socket = testUrl.getSocket();
        this.direction = testUrl.getDirection();
        this.url = testUrl.getUrl();
    }

    @Override
    public EQNetworkDetailedGeneration getTechnology() {
        return networkTechnology;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int getTimeOut() {
        return timeOut;
    }

    public EQNetworkDetailedGeneration getNetworkNorms() {
        return networkTechnology;
    }

    public EQDirection getDirection() {
        return direction;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The interface's socket count is the same field that getSocket returns.
     */
    @Override
    public int getNbSockets() {
        return socket;
    }

    public int getSocket() {
        return socket;
    }

    /**
     * Delegates to getUrl, so the interface URL and the plain accessor always agree.
     */
    @Override
    public String getStepUrl() {
        return getUrl();
    }

    public int getType() {
        return type;
    }
}
