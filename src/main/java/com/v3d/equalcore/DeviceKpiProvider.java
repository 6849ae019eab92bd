/*
 * process dispatches each incoming part by type to the device, memory or device-information
 * filler, and returns the same object filled in place. The device filler gathers build, telephony
 * identity, storage, install source, root status, screen, cluster ID outcome, opt-in, SIM,
 * permission and agreement data. It consults the anonymous filter and the agent overload settings
 * before writing any identifier. Separately, start registers the shutdown receiver when the
 * configuration is enabled and stop removes it, and both set the inherited started flag.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.agent.ClusterIdManager;
import com.v3d.equalcore.internal.agent.cluster.ClusterIdGenerator;
import com.v3d.equalcore.internal.agent.cluster.imei.ImeiClusterIdGenerator;
import com.v3d.equalcore.internal.agent.cluster.ssaid.SsaidClusterIdGenerator;
import com.v3d.equalcore.internal.agreement.AgreementManager;
import com.v3d.equalcore.internal.configuration.customer.ClusterIdProvider;
import com.v3d.equalcore.internal.enums.Permissions;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.AgreementKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQDeviceKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQMemoryKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQDeviceStateChanged;
import com.v3d.equalcore.internal.provider.impl.device.VendorPackageName;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * Fills device, memory and device-information KPI parts on request, and while started listens for
 * shutdown broadcasts to emit a DEVICE_POWER_OFF KPI.
 */
public class DeviceKpiProvider extends AbstractKpiProvider {
    /**
     * Set by start when the configuration is enabled and cleared by stop; null means nothing is
     * registered.
     */
    public BroadcastReceiver shutdownReceiver;
    public final AgreementManager agreementManager;
    public final DeviceInfo deviceInfoReader;
    public final WifiMacAddressReader wifiAddressProvider;
    public final SimSelector simInfoProvider;
    /**
     * Used only to test whether a cluster ID can be resolved; the type of exception it throws
     * becomes the part's cluster ID error.
     */
    public final ClusterIdManager clusterIdGenerator;
    public final ManagerRegistry settingsProvider;
    /**
     * Consulted before writing the IMEI, the Android ID and the Wi-Fi MAC address; when it asks
     * for anonymity, that field is left unset.
     */
    public final KpiAnonymousFilter anonymousFilter;
    public final UserPreferences optInChecker;


    public DeviceKpiProvider(Context appContext, ClusterConfiguration identityConfig, KpiAnonymousFilter anonymousFilter, ConfigurationManager confProvider, PermissionChecker settings, ManagerRegistry settingsProvider, KpiProviderHost.SnapshotListener snapshotListener, ClusterIdManager clusterIdGenerator, KpiProviderHost kpiStore, LocationClient locationClient, Looper eventsLooper, WifiMacAddressReader wifiAddressReader) {
        super(appContext, identityConfig, confProvider, settings, kpiStore, locationClient, eventsLooper, snapshotListener, 1);
        this.wifiAddressProvider = wifiAddressReader;
        // The device info reader, agreement manager, SIM selector and opt-in reader are built here
        // from the app context; the other collaborators are injected.
        deviceInfoReader = new DeviceInfo(appContext, settings);
        agreementManager = new AgreementManager(appContext, kpiStore);
        simInfoProvider = new SimSelector(appContext, anonymousFilter);
        this.clusterIdGenerator = clusterIdGenerator;
        this.settingsProvider = settingsProvider;
        this.anonymousFilter = anonymousFilter;
        this.optInChecker = new UserPreferences(appContext);
    }

    /**
     * Groups three independent root indicators; if any one is true, the device is reported as
     * rooted.
     */
    public class RootDetector {

        /**
         * Starts an external process and collects its standard output as a list of lines.
         */
        public class ShellCommandRunner {


            /**
             * Returns null when the process cannot be started, and the lines read so far when
             * reading fails midway, so callers must treat null and empty alike as no output.
             */
            public ArrayList<String> runCommand(String[] commandParam) {

                Process process;
                try {
                    // The array form of exec runs the program directly, without a shell, so no
                    // shell parsing applies to its elements.
                    process = Runtime.getRuntime().exec(commandParam);
                } catch (Exception ec) {
                    return null;
                }
                ArrayList<String> response = new ArrayList<>();
                // Only standard output is read, line by line, until the end of the stream.
                BufferedReader reader =
                        new BufferedReader(new InputStreamReader(
                                process.getInputStream()));
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        EQLog.i("V3D-EQ-DEVICE", "Line received" + line);
                        response.add(line);
                    }
                } catch (Exception ex) {
                    EQLog.w("V3D-EQ-DEVICE", "" + ex);
                }
                EQLog.i("V3D-EQ-DEVICE", "Full response" + response);
                return response;


            }
        }

        /**
         * Static entry used by fillDeviceKpi; its boolean becomes the 1 or 0 stored in the part.
         */
        public static boolean isRooted(RootDetector actualObj) {

            return actualObj.hasRootIndicator();

        }

        public final boolean hasTestKeys() {
            String buildTags = Build.TAGS;
            // A null TAGS value counts as no indicator; otherwise any tag string containing
            // test-keys is enough.
            return buildTags != null && buildTags.contains("test-keys");
        }

        public final boolean hasSuperuserApk() {
            try {
                // Only this fixed path is checked; exists() returning false and any exception both
                // count as no indicator.
                File file = new File("/system/app/Superuser.apk");
                return file.exists();
            } catch (Exception e) {
                return false;
            }
        }

        public final boolean hasSuBinary() {

            RootDetector.ShellCommandRunner myDoCommand = new RootDetector.ShellCommandRunner();
            // If the which process cannot start, the list is null, which counts as not rooted.
            ArrayList<String> response = myDoCommand.runCommand(new String[]{"/system/xbin/which", "su"});

            // "which" prints the path of su only when the binary exists
            return (response != null && !response.isEmpty());
        }

        /**
         * Short-circuits, so the shell command in hasSuBinary runs only when the two cheaper
         * checks are false.
         */
        public final boolean hasRootIndicator() {

            return hasTestKeys() || hasSuperuserApk() || hasSuBinary();
        }


    }

    public final String getRadioVersion() {
        // Build.getRadioVersion can return null, and the part then gets null.
        return Build.getRadioVersion();
    }

    @Override
    public EQKpiInterface process(EQKpiInterface input) {
        // Each filler writes into the part it is given and returns it, so the caller gets back the
        // same object it passed in.
        if (input instanceof EQDeviceKpiPart) {
            return fillDeviceKpi((EQDeviceKpiPart) input);
        } else if (input instanceof EQMemoryKpiPart) {
            return fillMemoryKpi((EQMemoryKpiPart) input);
        } else if (input instanceof DeviceInformationKpiPart) {
            return fillDeviceInformationKpi((DeviceInformationKpiPart) input);
        } else {
            // Any other part type is refused with an exception instead of being returned
            // unchanged.
            throw new UnsupportedOperationException();
        }

    }

    @Override
    public boolean canProcess(EQKpiInterface configEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean accepts(EQKpiInterface configEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public HashSet getRequiredEvents() {
        HashSet<EQKpiEvents> subEvent = new HashSet<>();
        // Only DEVICE_POWER_OFF is declared, which matches the event the shutdown receiver sends.
        subEvent.add(EQKpiEvents.DEVICE_POWER_OFF);

        return subEvent;
    }

    @Override
    public ArrayList getEvents() {
        // The capacity of 1 is only a starting hint; the list grows to hold all three part types.
        ArrayList<Class<? extends EQKpiInterface>> event = new ArrayList<>(1);

        // These are the part types process can fill; any other type reaching process throws.
        event.add(EQDeviceKpiPart.class);
        event.add(EQMemoryKpiPart.class);
        event.add(DeviceInformationKpiPart.class);

        return event;
    }

    @Override
    public boolean isGpsEnabled() {
        // Reads the enabled flag of the ClusterConfiguration; start uses it to decide whether to
        // register the receiver.
        return ((ClusterConfiguration) getConfiguration()).isEnabled();
    }

    @Override
    public void start() {
        // The receiver is registered only when the configuration is enabled; otherwise started
        // stays unchanged.
        if (isGpsEnabled()) {
            //register receiver
            shutdownReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null intent is ignored. The timestamp sent is the wall-clock time of
                    // delivery.
                    if (intent != null) {
                        if (Intent.ACTION_SHUTDOWN.equals(intent.getAction()) || "android.intent.action.QUICKBOOT_POWEROFF".equals(intent.getAction())) {
                            // Sent without a location snapshot. The state-change object records
                            // the received action, so the two power-off actions stay
                            // distinguishable.
                            sendKpiWithoutSnapshot(EQKpiEvents.DEVICE_POWER_OFF, new EQDeviceStateChanged(intent.getAction()), System.currentTimeMillis());
                        }
                    }
                }
            };
            // The same receiver is registered twice, once per action, so onReceive re-checks the
            // action before sending.
            ContextCompat.registerReceiver(getContext(), shutdownReceiver, new IntentFilter(Intent.ACTION_SHUTDOWN), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(getContext(), shutdownReceiver, new IntentFilter("android.intent.action.QUICKBOOT_POWEROFF"), ContextCompat.RECEIVER_NOT_EXPORTED);
            // Set only after both registrations, so if either one throws, started stays unchanged.
            started.set(true);
        } else {
            EQLog.i("V3D-EQ-DEVICE", "Service disabled");
        }
    }

    @Override
    public void stop() {
        if (shutdownReceiver != null) {
            try {
                // Unregistering once removes the receiver for both filters;
                // IllegalArgumentException is swallowed so a second stop or a failed registration
                // does not crash.
                getContext().unregisterReceiver(shutdownReceiver);
            } catch (IllegalArgumentException e) {
            }
            // Cleared even when unregistering threw, so the next enabled start creates a fresh
            // receiver.
            shutdownReceiver = null;
        }
        // started is reset whether or not a receiver was registered.
        started.set(false);
    }

    /**
     * Method allowing to fill all fields concerning the EQDeviceKpiPart
     */
    public final EQDeviceKpiPart fillDeviceKpi(EQDeviceKpiPart kpi) {
        // Fetched once and reused below for the application label and the installer lookup.
        PackageManager pManager = getContext().getPackageManager();

        kpi.setModel(deviceInfoReader.getModel());
        kpi.setOsVersion(deviceInfoReader.getOsVersion());
        // The OS build and kernel version are always set to null here.
        kpi.setOsBuild(null);
        int sdkVersion = Build.VERSION.SDK_INT;
        kpi.setOsSdkVersion(sdkVersion);
        kpi.setKernelVersion(null);
        kpi.setManufacturer(deviceInfoReader.getManufacturer());
        // The full build fingerprint is reported as the firmware value.
        kpi.setFirmware(Build.FINGERPRINT);

        // Without READ_PHONE_STATE, neither the IMEI nor the type allocation code is set.
        if (permissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // Get IMEI / UID

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null telephony service skips the identity fields, just as a missing permission
            // does.
            if (telephonyManager != null) {
                // From Q on only the type allocation code is read from the system, and an IMEI is
                // set only when INF305 is overloaded in the agent settings.
                if (sdkVersion >= Build.VERSION_CODES.Q) {
                    kpi.setTypeAllocationCode(telephonyManager.getTypeAllocationCode());
                    // The anonymous filter is checked before the overload, so an anonymised IMEI
                    // stays unset even when INF305 is overloaded.
                    if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.IMEI)) {
                        OverloadSettings agentSettingsManager = settingsProvider.getAgentSettingsManager();
                        if (agentSettingsManager.isOverloadedKpi("INF305")) {
                            kpi.setDeviceIMEI(agentSettingsManager.getOverloadedKpi("INF305"));
                        }
                    }
                } else {
                    String deviceIMEI;
                    // getDeviceId is deprecated from API 26 on, getImei is used there
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        deviceIMEI = telephonyManager.getImei();
                    } else {
                        deviceIMEI = telephonyManager.getDeviceId();
                    }
                    // A null IMEI leaves the type allocation code unset, while the IMEI itself may
                    // still be set to null below.
                    if (deviceIMEI != null) {
                        // Derived from the device IMEI, so when INF305 is overloaded the code
                        // still comes from the device value and not from the overload.
                        kpi.setTypeAllocationCode(getTypeAllocationCode(deviceIMEI));
                    }
                    // Even when not anonymised, an overloaded INF305 value takes priority over the
                    // IMEI read from the device.
                    if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.IMEI)) {
                        OverloadSettings agentSettingsManager = settingsProvider.getAgentSettingsManager();
                        kpi.setDeviceIMEI(agentSettingsManager.isOverloadedKpi("INF305") ? agentSettingsManager.getOverloadedKpi("INF305") : deviceIMEI);
                    }
                }
            }
        }

        if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.UID)) {
            // The Android ID is read from secure settings whenever UID anonymity is off; it does
            // not depend on READ_PHONE_STATE.
            kpi.setDeviceUID(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        }

        kpi.setDqaVersionCode(deviceInfoReader.getVersionCode());
        kpi.setDqaVersionName(deviceInfoReader.getVersionName());
        kpi.setRadioLayerVersion(getRadioVersion());

        //Calculate hdd size
        final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.UK);
        // The UK locale fixes the decimal separator to a dot, and the pattern keeps at most two
        // decimals, so 12345.678 prints as 12345.68. This formatting affects only the log lines.
        decimalFormat.applyPattern("###.##");
        // Divided by 1000.0 in floating point, so the fraction is kept; the log lines label the
        // result Mb.
        double internalSize = DeviceStats.getInternalSize() / 1000.0;
        double internalFreeSize = DeviceStats.getInternalFreeSize() / 1000.0;
        // Yields NaN when the total size is zero, and that value is stored as is; for example 2000
        // free of 8000 gives 25.
        double relativeFreeHdd = (100 * internalFreeSize) / internalSize;
        EQLog.d("V3D-EQ-DEVICE", "(Int. Total): " + decimalFormat.format(internalSize) + "Mb");
        EQLog.d("V3D-EQ-DEVICE", "(Int. Free): " + decimalFormat.format(internalFreeSize) + "Mb");
        EQLog.d("V3D-EQ-DEVICE", "(Int. Free %): " + decimalFormat.format(relativeFreeHdd) + " %");

        // The raw doubles are stored, not the rounded strings used in the logs.
        kpi.setInternalTotalHddSize(internalSize);
        kpi.setInternalFreeHddSpace(internalFreeSize);
        kpi.setRelativeFreeInternalHddSpace(relativeFreeHdd);


        //Get Application info
        ApplicationInfo appInfo = null;
        try {
            // A NameNotFoundException leaves appInfo null, so the application name is set to null.
            appInfo = pManager.getApplicationInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

            //Ignored
        }

        String appName = null;
        if (appInfo != null) {
            appName = (String) pManager.getApplicationLabel(appInfo);
        }
        kpi.setApplicationName(appName);

        //Get application provider
        String installer;
        try {
            // IllegalArgumentException leaves the application provider unset rather than
            // defaulting it.
            installer = pManager.getInstallerPackageName(getContext().getPackageName());
            // getApplicationProvider turns the installer package into 1 or 2; a null installer
            // gives 2.
            kpi.setApplicationProvider(getApplicationProvider(installer));
        } catch (IllegalArgumentException e) {
            EQLog.w("V3D-EQ-DEVICE", "Warning: " + e.getMessage());
        }

        // The SDK version is a fixed string literal.
        kpi.setSdkVersion("9.9.1.2");
        // The config version and the DQA type come from the configuration's duration and folder
        // values.
        kpi.setConfigVersion(((ClusterConfiguration) getConfiguration()).getDuration());
        kpi.setDqaType(((ClusterConfiguration) getConfiguration()).getFolder());

        // root detection
        boolean root = RootDetector.isRooted(new RootDetector());
        // Root detection may start a which su process and read its output to the end before this
        // line completes.
        kpi.setRoot(root ? 1 : 0);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            //get the screen dimension

            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics reports the full display size, including system decoration areas,
            // rather than only the app window.
            display.getRealMetrics(metrics);


            int realHeight = metrics.heightPixels;
            int realWidth = metrics.widthPixels;

            // Height is always the longer side and width the shorter, so the values do not depend
            // on the current orientation.
            kpi.setScreenHeight(Math.max(realHeight, realWidth));
            kpi.setScreenWidth(Math.min(realHeight, realWidth));

            //set screen density
            int density = metrics.densityDpi;
            // densityDpi is the screen density in dots per inch.
            kpi.setScreenDensity(density);

        }

        //set MultiApp, the source of Cluster Id
        ClusterIdProvider provider = ((ClusterConfiguration) getConfiguration()).getClusterIdProvider();
        // The ordinal is stored, so reordering ClusterIdProvider constants changes the reported
        // value.
        kpi.setMultiApp(provider.ordinal());
        if (provider.isEnabled()) {
            try {
                // Only the outcome is recorded; the resolved ID is not kept here, and with a
                // disabled provider no error code is set.
                clusterIdGenerator.resolveClusterId(false);
                // SUCCESS is set only when resolveClusterId returns normally; runtime exceptions
                // other than the caught ones propagate out of fillDeviceKpi.
                kpi.setClusterIdError(EQDeviceKpiPart.ClusterIdError.SUCCESS);
            } catch (ImeiClusterIdGenerator.InvalidImeiException ex) {
                kpi.setClusterIdError(EQDeviceKpiPart.ClusterIdError.INVALID_IMEI);
            } catch (ImeiClusterIdGenerator.MissingPermissionException ex) {
                kpi.setClusterIdError(EQDeviceKpiPart.ClusterIdError.MISSING_PERMISSION);
            } catch (ClusterIdGenerator.MissingAlgorithmException | SsaidClusterIdGenerator.InvalidSsaidException ex) {
                // A missing algorithm and an invalid SSAID both report the same MISSING_ALGORITHM
                // code.
                kpi.setClusterIdError(EQDeviceKpiPart.ClusterIdError.MISSING_ALGORITHM);
            }
        }

        // Stored as 1 or 0 from the user's data-collection preference.
        kpi.setOptIn(optInChecker.isDataCollectEnabled() ? 1 : 0);

        // The slot count comes from the SIM selector, and the current SIM count is the size of the
        // slot list it returns.
        kpi.setDeviceNumberOfSimSlot(simInfoProvider.getSimSlotCount());
        kpi.setCurrentSimCount(simInfoProvider.getSimSlots().size());
        // Starts from the NONE mask and ORs in each granted permission's bit; flags with no
        // permission name are skipped.
        long permissionMask = Permissions.getPermissionMask(Permissions.Flag.NONE);
        for (Permissions.Flag flag : Permissions.Flag.values()) {
            String permission = Permissions.getPermissionName(flag);
            if (permission != null && permissionChecker.isPermissionGranted(permission)) {
                permissionMask |= Permissions.getPermissionMask(flag);
            }
        }

        kpi.setPermissions(permissionMask);

        Long privacyDate = agreementManager.getPrivacyDate();
        Long licenseDate = agreementManager.getLicenseDate();

        // No agreement part is attached when neither date exists.
        if (privacyDate != null || licenseDate != null) {
            // Dates are converted from milliseconds to seconds, and each version is attached only
            // when its date exists.
            Long pDate = privacyDate != null ? privacyDate / 1000 : null;
            // Integer division drops the milliseconds; for example, 5500 ms becomes 5 seconds.
            Long lDate = licenseDate != null ? licenseDate / 1000 : null;
            kpi.setAgreementKpiPart(
                    new AgreementKpiPart(
                            pDate, pDate != null ? agreementManager.getPrivacyVersion() : null,
                            lDate, lDate != null ? agreementManager.getLicenseVersion() : null));
        }

        return kpi;
    }

    /**
     * Method allowing to fill all fields concerning the EQMemoryKpiPart
     */
    public final EQMemoryKpiPart fillMemoryKpi(EQMemoryKpiPart kpiPart) {
        //Internal memory
        StatFs iStats = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        // Block size times count is computed in long before dividing by 1,000,000, so sizes are
        // decimal megabytes without int overflow.
        long blockSize = iStats.getBlockSize();
        long nbBlocks = iStats.getBlockCount();
        // For example, 4096-byte blocks times 2,000,000 blocks is 8,192,000,000 bytes, which gives
        // 8192.
        long iTotalMemory = (blockSize * nbBlocks) / 1000000;
        // Used is total minus free, each rounded down separately, so it can differ by one from
        // rounding the exact difference.
        long iUsedMemory = iTotalMemory - ((blockSize * iStats.getFreeBlocks()) / 1000000);

        kpiPart.setMemoryUsed(iUsedMemory);
        kpiPart.setMemoryTotal(iTotalMemory);


        //SD card memory
        StatFs eStats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The same computation is done for the external storage directory; blockSize and nbBlocks
        // are reused for it.
        blockSize = eStats.getBlockSize();
        nbBlocks = eStats.getBlockCount();
        long eTotalMemory = (blockSize * nbBlocks) / 1000000;
        long eUsedMemory = eTotalMemory - ((blockSize * eStats.getFreeBlocks()) / 1000000);

        kpiPart.setSdMemoryUsed(eUsedMemory);
        kpiPart.setSdMemoryTotal(eTotalMemory);

        //RAM memory
        ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills memInfo in place; totalMem and availMem are in bytes.
        mgr.getMemoryInfo(memInfo);

        // Used RAM is total minus available, also in decimal megabytes, for example 4,000,000,000
        // total and 1,500,000,000 available give 2500 used.
        long rTotalMemory = memInfo.totalMem / 1000000;
        long rUsedMemory = (memInfo.totalMem - memInfo.availMem) / 1000000;


        kpiPart.setRamUsed(rUsedMemory);
        kpiPart.setRamTotal(rTotalMemory);

        return kpiPart;
    }

    /**
     * Returns 1 only for the GOOGLE vendor; a null, unknown or any other installer gives 2.
     */
    public int getApplicationProvider(String installerPackageName) {
        EQLog.i("V3D-EQ-DEVICE", "getSourceOrigin: " + installerPackageName);
        if (installerPackageName != null) {
            EQLog.i("V3D-EQ-DEVICE", "Name installer PackageName: " + installerPackageName);
            VendorPackageName vendorPackageName = findVendorPackage(installerPackageName);
            if (vendorPackageName != null) {
                // Only an installer that matches a known vendor reaches this switch; GOOGLE gives
                // 1 and every other known vendor gives 2.
                switch (vendorPackageName) {
                    case GOOGLE:
                        return 1;
                    default:
                        return 2;
                }
            } else {
                EQLog.i("V3D-EQ-DEVICE", "Vendor Package Name not found with installer:" + installerPackageName);
                return 2;
            }
        } else {
            return 2;
        }
    }

    /**
     * The type allocation code is the first 8 digits; a shorter value gives null. For example
     * "35209900123456" gives "35209900".
     */
    public String getTypeAllocationCode(String IMEI) {
        // Precondition: IMEI must be non-null, which fillDeviceKpi checks before calling.
        if (IMEI.length() >= 8) {
            return IMEI.substring(0, 8);
        } else {
            return null;
        }
    }

    /**
     * Linear search over the VendorPackageName values comparing exact package names; returns null
     * when none matches.
     */
    public final VendorPackageName findVendorPackage(String packageName) {
        for (VendorPackageName vendor : VendorPackageName.values()) {
            if (vendor.getPackageName().equals(packageName)) {
                return vendor;
            }
        }
        return null;
    }

    /**
     * Only the Wi-Fi MAC address is filled; otherwise the part is returned as received.
     */
    public DeviceInformationKpiPart fillDeviceInformationKpi(DeviceInformationKpiPart kpiPart) {
        // Left unset when the filter asks for the MAC address to be anonymised.
        if (!anonymousFilter.shouldBeAnonymous(AnonymousFilter.WIFI_DEVICE_MAC_ADDRESS)) {
            kpiPart.setWifiDeviceMacAddress(wifiAddressProvider.getMacAddress());
        }
        return kpiPart;
    }
}
