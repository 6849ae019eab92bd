package com.v3d.equalcore;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Class to manage scanning action of APs (Wifi networks), results are handed to the network scan source
 */
public class WifiAccessPointScanner {

    public final Context context;
    /**
     * One receiver instance is reused for every scan, so it is registered and unregistered again
     * and again.
     */
    public ScanResultReceiver scanResultReceiver = new ScanResultReceiver();
    public final NetworkScanSource resultHandler;
    public final ScanResultConverter resultParser;
    public final WifiManager wifiManager;
    /**
     * Zero lets the first scan through the 30-second gate.
     */
    public long lastScanTime = 0;
    public Future scanTimeoutFuture;
    /**
     * Guards the timeout future and the callback hand-off between the receiver and startScan; the
     * timeout task and rejectedExecution clear scanCallback without taking it.
     */
    public final Object lock = new Object();
    public ScheduledExecutorService scheduler;
    public WifiScanCallback scanCallback = null;

    public class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {

            if (intent != null && intent.getExtras() != null) {

                // The callback is completed only while the timeout is still pending; a broadcast
                // after the timeout has fired only delivers results and unregisters.
                synchronized (lock) {

                    EQLog.d("WifiAccessPointScanner", "onReceive: " + intent.getAction());

                    if (scanTimeoutFuture != null && !scanTimeoutFuture.isDone()) {

                        scanTimeoutFuture.cancel(true);

                        // Check if scan have succeed
                        boolean wifiScanSuccess = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);

                        // Validate scan CallBack
                        // If success
                        if (wifiScanSuccess) {
                            EQLog.d("WifiAccessPointScanner", "Wifi Scan succeeded");
                            if (scanCallback != null) {
                                scanCallback.onScanSuccess();
                                scanCallback = null;
                            }
                        }
                        // If fail
                        else {
                            EQLog.d("WifiAccessPointScanner", "Wifi Scan Failed");
                            if (scanCallback != null) {
                                // On failure, onScanFailed gets null rather than a message.
                                scanCallback.onScanFailed(null);
                                scanCallback = null;
                            }
                        }
                    }

                    // Try to deliver results
                    deliverScanResults();

                    // Stop Wifi Scan
                    stopScan();

                }
            }
        }
    }

    /**
     * Constructor
     *
     * @param context
     * @param persistentNetworkSource
     */
    public WifiAccessPointScanner(Context context,
                           NetworkScanSource persistentNetworkSource,
                           ScanResultConverter resultParser,
                           WifiManager wifiManager){

        this.context = context;

        resultHandler = persistentNetworkSource;

        this.resultParser = resultParser;

        this.wifiManager = wifiManager;

        // A single thread runs the timeouts. A rejected task is put straight into the queue; if
        // interrupted while waiting, the callback gets a scheduling error.
        scheduler = new ScheduledThreadPoolExecutor(1, new RejectedExecutionHandler() {

            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {

                try {
                    threadPoolExecutor.getQueue().put(runnable);
                } catch (InterruptedException e) {

                    if (scanCallback != null) {
                        scanCallback.onScanFailed("Wifi scan timeout scheduling has failed for reason : " + e.getMessage());
                        scanCallback = null;
                    }
                }
            }

        });
    }

    /**
     * Deliver the results of the last wifi scan to the network scan source
     */
    public void deliverScanResults() {

        // Reading results needs only one location permission, which is fewer than starting a scan
        // needs.
        if (wifiManager != null && hasScanPermissions()) {

            // Get the list of networks (APs)
            List<ScanResult> results = wifiManager.getScanResults();

            // Add results !
            resultHandler.merge(resultParser.convertAll(results));

        }
    }

    /**
     * Stops listening to the scan results
     */
    public void stopScan() {

        if (scanResultReceiver != null) {

            EQLog.v("WifiAccessPointScanner", "Try to stop wifi scan");
            unregisterResultReceiver();
        }
    }

    /**
     * To unregister this receiver
     */
    public void unregisterResultReceiver() {
        try {
            // Unregistering a receiver that is not registered throws; that exception is logged and
            // ignored so stopScan can be called more than once.
            context.getApplicationContext().unregisterReceiver(scanResultReceiver);
        } catch (Exception e) {
            EQLog.v("V3D-EQ-WIFI", e + " " + e.getMessage());
        }
    }

    /**
     * To register this receiver
     **/
    public void registerResultReceiver(WifiScanCallback callback) {

        try {

            // The callback is stored before registration, so it is set even if registration throws
            // and the error is ignored.
            scanCallback = callback;

            IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

            // This adds the extra's key name as an action, so broadcasts with that action also
            // reach the receiver.
            intentFilter.addAction("resultsUpdated");

            ContextCompat.registerReceiver(context.getApplicationContext(), scanResultReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {
        }

    }

    /**
     * Checks if this class is permitted to receive the results of a WiFi scan
     *
     * @return true if the wifi feature and one location permission are available
     */
    public final boolean hasScanPermissions() {

        boolean hasScanPermissions = false;

        // Check if system have Wifi service
        boolean hasWifiFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);

        // Check permissions
        int coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        // Test :
        hasScanPermissions = hasWifiFeature && (coarseLocation == PackageManager.PERMISSION_GRANTED || fineLocation == PackageManager.PERMISSION_GRANTED);

        // Return result
        return hasScanPermissions;
    }


    /**
     * Checks if this class is permitted to initiate a WiFi scan
     *
     * @return true if all scan permissions have been granted
     */
    public final boolean hasAllWifiPermissions() {

        boolean hasAllWifiPermissions = false;

        // Check if system have Wifi service
        boolean hasWifiFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);

        // Check permissions
        int coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int changeWifiState = ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_WIFI_STATE);
        int accessWifiState = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE);

        // Test :
        hasAllWifiPermissions = hasWifiFeature && coarseLocation == PackageManager.PERMISSION_GRANTED && fineLocation == PackageManager.PERMISSION_GRANTED && changeWifiState == PackageManager.PERMISSION_GRANTED && accessWifiState == PackageManager.PERMISSION_GRANTED;

        // Return result
        return hasAllWifiPermissions;
    }

    /**
     * Starts a scan with no callback only when no timeout is pending.
     */
    public void resetScanCallbackIfDone() {

        // Calls Wifi scan
        if (scanTimeoutFuture == null || scanTimeoutFuture.isDone() || scanTimeoutFuture.isCancelled()) {
            startScan(null);
        }
    }

    /**
     * Allows to start a scan on wifi networks APs. Scans closer than 30 seconds to the last one
     * are refused, and a started scan times out after 10 seconds.
     */
    public void startScan(final WifiScanCallback callback) {

        // Log
        EQLog.v("WifiAccessPointScanner","startScan");

        // Get current time
        long currentTime = System.currentTimeMillis();

        boolean hasError = false;

        // Check permissions
        if (hasAllWifiPermissions()) {

            // Check current time to avoid to much scans
            if (currentTime - lastScanTime >= 30000L) {

                // Checks if wifi is available
                if (wifiManager != null) {

                    //  Section allowed to one thread at time
                    synchronized (lock) {

                        registerResultReceiver(callback);

                        // Tries to start the scan
                        boolean scanningSuccessfullyStarted = wifiManager.startScan();

                        // Log
                        EQLog.v("WifiAccessPointScanner", "startScan successfull ?" + scanningSuccessfullyStarted);

                        if (scanningSuccessfullyStarted) {

                            // Save last scan time
                            lastScanTime = currentTime;

                            //Starts a timeout for the scan process
                            scanTimeoutFuture = scheduler.schedule(new Runnable() {

                                @Override
                                public void run() {
                                    if (scanCallback != null) {
                                        scanCallback.onScanFailed("Wifi scan has reached its timeout");
                                        scanCallback = null;
                                    }
                                }

                            }, 10, TimeUnit.SECONDS);

                        } else {

                            // Cancel reception from ScanResultReceiver
                            unregisterResultReceiver();

                            // Try to deliver scan results and update
                            deliverScanResults();

                            // Log
                            EQLog.d("WifiAccessPointScanner", "Can't launch a scan on wifi, scan is not available");

                            // Set has error
                            hasError = true;
                        }
                    }

                } else {
                    // No wifi manager is not reported as an error
                    hasError = false;
                }

            }
            // = last time scan of logs is an interval < minimum value defined
            else {
                EQLog.w("WifiAccessPointScanner", "Won't start a scan due to the minimum scan interval");
                hasError = true;
            }
        }
        // = Don't have permission
        else {
            // Log
            EQLog.w("WifiAccessPointScanner", "Missing at least one required permission to launch a wifi scan");

            hasError = true;
        }

        // Error call back
        if (hasError) {
            if (callback != null) {
                callback.onScanFailed("Wifi Scan could'nt have been initialized");
            }
        }
    }

}
