package com.v3d.equalcore.external.manager.applicationstatistics;

import java.util.HashMap;

/**
 * This class represents statistics for an application in a given period
 */
public class ApplicationDataUsageItem {

	/**
	 * This map is keyed by network type: 1 is mobile and 2 is roaming. An unknown type, -1, is
	 * stored under key 1, so the key -1 never appears.
	 */
	public final HashMap<Integer, Long> usageByType;
	public long wifiBytes = 0;
    public long totalBytes = 0;
	
	/**
	 * Constructor default.
	 */
	public ApplicationDataUsageItem() {
		usageByType = new HashMap<Integer, Long>();
	}

    /**
     * Add Mobile Bytes
     * @param networkType type of the network (1 mobile, 2 roaming, -1 unknown)
     * @param bytes the bytes used
     */
    public void addMobileUsageForRoaming(int networkType, long bytes) {

        // An unknown network type is counted as mobile
        if(networkType == -1) {
            networkType = 1;
        }

        //Store total for specific type
        Long usageForNetworkType = usageByType.get(networkType);

        if(usageForNetworkType == null) {
            usageForNetworkType = 0L;
        }
        usageByType.put(networkType, usageForNetworkType + bytes );

        // totalBytes counts every mobile type and WiFi. For example, adding 100 to type 1, 50 to
        // type 2 and 30 WiFi gives a total of 180.
        totalBytes += bytes;

    }

    /**
     * Add WiFi Bytes
     * @param bytes the bytes used
     */
    public void addWifi(long bytes) {
        wifiBytes += bytes;
        totalBytes += bytes;
    }

    /**
     * Get WiFi Bytes
     * @return Wifi Bytes
     */
    public long getWiFi(){
        return wifiBytes;
    }

    /**
     * Get Mobile Bytes
     * @return Mobile Bytes
     */
    public long getMobile() {
        // A type that was never added returns 0 instead of null.
        return usageByType.get(1) != null ? usageByType.get(1) : 0 ;
    }

    /**
     * Get Roaming Bytes
     * @return Roaming Bytes
     */
    public long getRoaming() {
        return  usageByType.get(2) != null ? usageByType.get(2) : 0 ;
    }

    /**
     * Get Total Bytes
     * @return Total Bytes
     */
    public long getTotal() {
        return  totalBytes;
    }

}
