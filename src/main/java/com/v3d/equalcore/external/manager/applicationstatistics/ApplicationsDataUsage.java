package com.v3d.equalcore.external.manager.applicationstatistics;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.Date;
import java.util.HashMap;

/**
 * This class represents statistics for all applications in a given period.
 */
@SuppressLint("UseSparseArrays") public class ApplicationsDataUsage {

	/** Total bytes used */
	public long wifiBytes = 0;
	/**
	 * These totals are accumulated separately from volumeHistory; nothing here keeps them in step
	 * with the items in the map.
	 */
	public long mobileBytes = 0;
	public long roamingBytes = 0;

	/** History */
	public final HashMap<Date, ApplicationDataUsageItem> volumeHistory;
	
	/**
	 * Constructor default.
	 */
	public ApplicationsDataUsage(){
		volumeHistory = new HashMap<>();
	}

	/**
	 * Constructor
	 * @param pVolumeHistory a map of Date and ApplicationDataUsageItem
	 */
	public ApplicationsDataUsage(@NonNull HashMap<Date, ApplicationDataUsageItem> pVolumeHistory){
		// The given map is stored as is, not copied, so later changes by the caller show through
		// here.
		volumeHistory = pVolumeHistory;
	}

	public final void addMobileBytes(long bytes) {
		this.mobileBytes += bytes;
	}
	
	public void addMobileUsage(int networkType, long bytes, @NonNull EQNetworkGeneration networkGeneration) {
		// Any network type other than 1, 2 or -1 is silently dropped.
		switch (networkType) {
			case 1 :
				addMobileBytes(bytes);
				break;
			case 2 : 
				addRoamingBytes(bytes);
				break;
			case -1 :
                // Unknown network type: counted as mobile unless the generation is WiFi or unknown
				if(networkGeneration != EQNetworkGeneration.WIFI && networkGeneration != EQNetworkGeneration.UNKNOWN) {
					addMobileBytes(bytes);
				}
				break;
		}
	}

	public void addWifiBytes(long bytes) {
		this.wifiBytes += bytes;
	}

	public final void addRoamingBytes(long bytes) {
		this.roamingBytes += bytes;
	}

	
	/**
	 * Return the total data volume used by applications for mobile
	 * @return the total volume in bytes
	 */
	public long getDataUsageMobileTotal() {
		return mobileBytes;
	}
	
	/**
	 * Return the total data volume used by applications for mobile roaming
	 * @return the total volume in bytes
	 */
	public long getDataUsageRoamingTotal() {
		return roamingBytes;
	}
	
	/**
	 * Return the total data volume used by applications for mobile, roaming and WiFi
	 * @return the total volume in bytes
	 */
	public long getDataUsageTotal() {
		// Overflow is possible only beyond the range of long, so the plain sum is used.
		return mobileBytes + roamingBytes + wifiBytes;
	}
	
	/**
	 * Return the total data volume used by applications for WiFi
	 * @return the total volume in bytes
	 */
	public long getDataUsageWiFiTotal() {
		return wifiBytes;
	}

    public @NonNull HashMap<Date, ApplicationDataUsageItem> getVolumeHistory() {
        return volumeHistory;
    }
}
