package com.v3d.equalcore;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.v3d.android.library.logger.EQLog;

/**
 * Class that provides additional information on the device memory
 */
public abstract class DeviceStats {

	/**
	 * A double, so the divisions below never truncate.
	 */
	private static final double BYTES_IN_GIGABYTE = 1024 * 1024 * 1024;
	private static final String TAG = "V3D-EQ-DEVICE-UTILS";
	
	/**
	 * Get device internal free size
	 */
	public static double getInternalFreeSize() {
		EQLog.v(TAG, "getInternalFree");
		
		return getMemoryFree2(Environment.getDataDirectory().getAbsolutePath());
	}
	
	/**
	 * Get device internal free percentage
	 */
	public static int getInternalFreePercent() {
		EQLog.v(TAG, "getInternalFree");
		
		double free = getInternalFreeSize();
		double total = getInternalSize();
		// Both values are in the same scaled unit, so the scale cancels; a total of 0 gives an
		// infinite or NaN result before the int cast.
		double result = free * 100 / total;
		
		return (int) result;
	}
	
	public static double getInternalSize() {
		EQLog.v(TAG, "getInternalSize");
		
		return getMemorySize2(Environment.getDataDirectory().getAbsolutePath());
	}
	
	/**
	 * Wrapper for Android system call TrafficStats.getUidRxBytes
	 * 
	 * @param pUid
	 */
	public static long getUidRxBytes(int pUid) {
		
		return TrafficStats.getUidRxBytes(pUid);
	}
	
	/**
	 * Wrapper for Android system call TrafficStats.getUidTxBytes
	 * 
	 * @param pUid
	 */
	public static long getUidTxBytes(int pUid) {
		
		return TrafficStats.getUidTxBytes(pUid);
	}

	/**
	 * Get the memory space available, in GiB multiplied by 1,000,000
	 * 
	 * @param pPath path of the directory wanted
	 * @return memory space available
	 */
	public static double getMemoryFree2(String pPath) {
		
		EQLog.v(TAG, "getMemoryFree(" + pPath + ")");

		//Create Interface with system
		StatFs stats = new StatFs(pPath);
		
		//Free memory
		double result = (double) stats.getAvailableBlocksLong() * (double) stats.getBlockSizeLong() / BYTES_IN_GIGABYTE;
		
		//Stop and return result
		result = result * 1000;
		
		EQLog.v(TAG, "MemorySize = " + result);
		
		// The value logged above is only ×1000; the returned one is ×1,000,000.
		result = result * 1000;
		return result;
	}
	
	/**
	 * Get the memory space, in GiB multiplied by 1,000,000
	 * 
	 * @param pPath path of the directory wanted
	 * @return memory space
	 */
	public static double getMemorySize2(String pPath) {
		
		EQLog.v(TAG, "getMemorySize(" + pPath + ")");

		//Create Interface with system
		StatFs stats = new StatFs(pPath);

		//Total Memory
		double result = (double) stats.getBlockCountLong() * (double) stats.getBlockSizeLong() / BYTES_IN_GIGABYTE;
		
		//Stop and return result
		result = 1000 * result;
		
		EQLog.v(TAG, "MemorySize= " + result);
		
		result = result * 1000;
		return result;
	}
	
	/**
	 * Check if the device has a telephony manger or not
	 */
	public static boolean hasTelephony(Context context) {
		//Get the manager
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		// A null manager and a phone type of NONE both mean no telephony.
		if(tm == null || tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
			return false;
		} else {
			return true;
		}
	}
}
