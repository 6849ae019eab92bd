package com.v3d.equalcore.internal.provider.impl.voice;

import com.v3d.equalcore.PermissionChecker;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ConfigurationManager;
import com.v3d.equalcore.AbstractKpiProvider;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.ScanConfiguration;

/**
 * Factory to create the correct provider depending on the context (system signed application or not)
 */
public abstract class VoiceProviderFactory {


    /**
     * Creates a new provider for the current context
     * @param context the Android context
     * @return the new AbstractKpiProvider
     */
    public static AbstractKpiProvider createProvider(final Context context, Looper thisLooper, ScanConfiguration scanConfiguration,
                                             final ConfigurationManager configurationManager, final KpiProviderHost.SnapshotListener snapshotListener,
                                             final PermissionChecker scenarioSettings, final KpiProviderHost kpiProviderHost,
                                             final LocationClient gpsfilter, final ManagerRegistry managerRegistry, final KpiAnonymousFilter kpiAnonymousFilter) {
        // The system provider is only chosen when the app has the system flags and is also signed
        // with the platform key. Every other case, errors included, falls back to
        // VoiceKpiProvider.
        if(isSystemPackage(context.getPackageName(), context)){
            return new com.v3d.equalcore.VoiceKpiProvider(context, scanConfiguration, kpiAnonymousFilter, configurationManager, scenarioSettings, snapshotListener, thisLooper, kpiProviderHost, gpsfilter, managerRegistry);
        }else{
            return new VoiceKpiProvider(context, scanConfiguration, kpiAnonymousFilter, configurationManager, scenarioSettings, snapshotListener, kpiProviderHost, gpsfilter, managerRegistry, thisLooper);
        }
    }

    /**
     * Checks if a package has the system flags
     * @param packageName the package name to check
     * @param context the Android context
     * @return if the package is part of the system
     */
    public static boolean isSystemPackage(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = pm.getApplicationInfo(packageName, 0);

            // FLAG_UPDATED_SYSTEM_APP is tested as well, so that a system app updated after
            // install still counts as a system app.
            if(applicationInfo != null && (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0){

                EQLog.d("V3D-EQ-VOICE-SLM", packageName + " has system flags");

                // The system flags alone are not enough. The signature must also match the one of
                // the "android" package.
                return hasPlatformSignature(packageName, context);
            }
        }catch (PackageManager.NameNotFoundException e) {
            // unknown package: not a system package
        }

        return false;
    }

    /**
     * Checks if a package has the platform signature
     * @param packageName the package name to check
     * @param context the Android context
     * @return if the package has the platform signature
     */
    public static boolean hasPlatformSignature(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            PackageInfo systemInfo = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);


            if(packageInfo != null && systemInfo != null) {
                Signature[] signatures = packageInfo.signatures;
                // Only the first signature of each package is compared. A package with no
                // signatures is treated as not platform-signed.
                if (signatures != null && systemInfo.signatures[0].equals(signatures[0])) {
                    return true;
                }
            }
        } catch(PackageManager.NameNotFoundException e) {
            // unknown package: no platform signature
        }
        return false;
    }
}
