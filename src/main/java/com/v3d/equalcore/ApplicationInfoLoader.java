package com.v3d.equalcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Loads application information from the package manager.
 */
public class ApplicationInfoLoader {

  public final Context context;

  public ApplicationInfoLoader(Context context) {
    this.context = context;
  }

  /**
   * Get the application name.
   *
   * @param info the installed application info
   * @return the application name
   */
  public final String getAppLabel(ApplicationInfo info) {
    // Apostrophes become spaces.
    return String.valueOf(context.getPackageManager().getApplicationLabel(info)).replace("'", " ");
  }

  /**
   * Find app info by package name.
   *
   * @param packageName The package name
   * @return The application info
   */
  public com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo getAppInfoByPackage(
          String packageName) {
    try {
      ApplicationInfo appInfo =
          context.getPackageManager().getApplicationInfo(packageName, 0);
      return toAppInfo(appInfo);
    } catch (Exception e) {
      // App not present in device

      return new com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo(-1,
          packageName,
          "(unknown)",
          "(unknown)");
    }
  }

  /**
   * Get package version name.
   * @param packageName the package name
   * @return The application version name
   */
  public final String getVersionName(String packageName) {
    String versionname = "(unknown)";
    try {
      final PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(packageName, 0);
      if (packageInfo != null) {
        // versionName itself may be null; it is returned as is.
        versionname = packageInfo.versionName;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Cannot retrieve Package name
    }
    return versionname;
  }

  /**
   * Create App Info.
   * @param appInfo The installed application info
   * @return The app info
   */
  public com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo toAppInfo(ApplicationInfo appInfo) {
    return new com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model.ApplicationInfo(appInfo.uid,
        appInfo.packageName,
        getAppLabel(appInfo),
        getVersionName(appInfo.packageName));
  }
}
