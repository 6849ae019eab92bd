/*
 * Immutable gateway identity record: serial number, model, firmware version, uptime and boot
 * count. toString quotes the three strings and prints the two Integers bare. Each field may be
 * null because nothing is checked in the constructor.
 */
package com.v3d.android.library.gateway.internal.bbox.model;

import com.v3d.android.library.gateway.model.abstracts.APIData;

public final class BboxInfo implements APIData {

    public final String serialNumber;
    public final String model;
    public final String firmwareVersion;
    public final Integer uptime;
    public final Integer numberOfBoots;

    public BboxInfo(String pSerialNumber, String pModel, String pFirmwareVersion, Integer pUptime, Integer pNumberOfBoots) {
        this.serialNumber = pSerialNumber;
        this.model = pModel;
        this.firmwareVersion = pFirmwareVersion;
        this.uptime = pUptime;
        this.numberOfBoots = pNumberOfBoots;
    }

    @Override
    public String toString() {
        return "BboxInfo{" +
                "serialNumber='" + serialNumber + '\'' +
                ", model='" + model + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", uptime=" + uptime +
                ", numberOfBoots=" + numberOfBoots +
                '}';
    }

}
