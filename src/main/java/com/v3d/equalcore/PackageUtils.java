package com.v3d.equalcore;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Static helpers that read the host app's own package name and version code. getVersionCode
 * swallows any lookup failure and returns -1 instead.
 */
public abstract class PackageUtils {
	
	public static String getAppPackageName(Context context)
	{
		return context.getPackageName();
	}
	
	public static int getVersionCode(Context context) {
		int versionCode = -1;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(getAppPackageName(context), 0);
			versionCode = pInfo.versionCode;
		} catch (Exception e) {
		}
		return versionCode;
	}
}
