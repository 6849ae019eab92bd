/*
 * Measures the network traffic of one application while it is in the foreground and copies the
 * result into an EQApplicationKpiPart. start resets all counters, looks up the name, version and
 * uid through PackageManager, and schedules a RawDataTask every second on a fresh Timer. Each tick
 * reads the uid's byte counters and adds their growth to the outer object's volumes, active times,
 * throughput lists and percentiles. setEndTime stops sampling, and fillKpi reads the accumulated
 * state, locking each throughput list against the timer thread while taking its minimum and
 * maximum.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.part.EQApplicationKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQPercentile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;

public class ApplicationStats
{
    /**
     * Guards only the timer field, in start and stopTimer.
     */
    public final Object lock = new Object();

    public final Context context;

    public String appPackage;
    public String appName;
    public String appVersion;

    public Timer timer;

    public long volumeDown;
    public long volumeUp;

    public long activityTimeDown;
    public long activityTimeUp;

    public Long startTime;
    public Long endTime;

    public List downloadThroughputs;
    public List uploadThroughputs;

    public EQPercentile uploadPercentile;
    public EQPercentile downloadPercentile;

    public final String getAppName(String pPackageName)
    {
        // Falls back to "(unknown)" when the package isn't installed.
        String appName = "(unknown)";
        PackageManager lPackageManager = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try
        {
            appInfo = lPackageManager.getApplicationInfo(pPackageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return appName;
        }

        appName = (String) (appInfo != null ? lPackageManager.getApplicationLabel(appInfo) : "(unknown)");
        return appName;
    }

    public final int getAppUid(String pPackageName)
    {
        // -1 is returned for a package that isn't installed, and start passes it to RawDataTask as
        // the uid to sample.
        int appUid = -1;
        PackageManager lPackageManager = context.getPackageManager();
        try
        {
            appUid = lPackageManager.getApplicationInfo(pPackageName, 0).uid;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return appUid;
        }
        return appUid;
    }

    public final String getAppVersion(String pPackageName)
    {
        String lVersion = "(unknown)";
        PackageManager lPackageManager = context.getPackageManager();
        try
        {
            lVersion = lPackageManager.getPackageInfo(pPackageName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return lVersion;
        }
        return lVersion;
    }

    public ApplicationStats(Context lContext)
    {
        // Keeping the application context avoids holding on to a shorter-lived context such as an
        // activity.
        context = lContext.getApplicationContext();
    }

    public void start(Long pBeginStamp, String pPackageName)
    {
        // Every counter and collection is replaced, so a second start for another package begins
        // from zero instead of adding to the previous run.
        activityTimeDown = 0L;
        activityTimeUp = 0L;
        volumeDown = 0L;
        volumeUp = 0L;
        downloadThroughputs = new ArrayList();
        uploadThroughputs = new ArrayList();
        uploadPercentile = new EQPercentile();
        downloadPercentile = new EQPercentile();
        appName = getAppName(pPackageName);
        appVersion = getAppVersion(pPackageName);
        startTime = pBeginStamp;
        endTime = Long.valueOf(0L);
        appPackage = pPackageName;

        // Cancelling any earlier timer first leaves a single sampler writing to these fields.
        stopTimer();

        synchronized (lock)
        {
            this.timer = new Timer("TIMER_ApplicationFactory_StartRawData_" + System.currentTimeMillis());
            // The first sample runs one second after scheduling and then once a second. The task
            // reads its baseline counters when it is constructed here, so traffic before start is
            // excluded.
            this.timer.schedule(new ApplicationStats.RawDataTask(getAppUid(pPackageName)), 1000L, 1000L);
        }
    }

    public void setEndTime(Long pEndTime)
    {
        endTime = pEndTime;

        // After this, the volumes stay at the values from the last sample.
        stopTimer();
    }

    public void stopTimer()
    {
        synchronized (lock)
        {
            if (timer != null)
            {
                // cancel stops future runs, purge drops the cancelled task, and clearing the field
                // makes a repeated call do nothing.
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
    }

    public void fillKpi(EQApplicationKpiPart pApplicationKpiPart)
    {
        fillKpi(pApplicationKpiPart, false);
    }

    /**
     * Setting pFromTimeOut to true also records termination id 5; otherwise the id is left
     * untouched.
     */
    public void fillKpi(EQApplicationKpiPart pApplicationKpiPart, boolean pFromTimeOut)
    {
        pApplicationKpiPart.setAppPackage(appPackage);
        pApplicationKpiPart.setAppName(appName);
        pApplicationKpiPart.setAppVersion(appVersion);

        pApplicationKpiPart.setActivityTimeDo(activityTimeDown);
        pApplicationKpiPart.setActivityTimeUp(activityTimeUp);

        pApplicationKpiPart.setPercentileDl(uploadPercentile);
        pApplicationKpiPart.setPercentileUl(downloadPercentile);

        if (downloadThroughputs != null) {
            synchronized (downloadThroughputs) {

                // The average rate divides total volume by active time only, which is the sum of
                // intervals that carried traffic. Two one-second ticks of 125000 bytes each plus
                // one idle tick give volumeDown 250000 over an activityTimeDown of about 2000 ms.
                pApplicationKpiPart.setDoTh((float) NumericUtils.bitsPerSecondDouble(volumeDown, activityTimeDown));
                try
                {
                    // Collections.min and max throw NoSuchElementException on an empty list, which
                    // happens when no tick saw download traffic; the minimum or maximum is then
                    // left unset.
                    pApplicationKpiPart.setMinDoTh((Float)Collections.min(downloadThroughputs));
                }
                catch (NoSuchElementException e)
                {
                    EQLog.d("V3D-EQ-APPLICATION-SLM", e, "");
                }
                try
                {
                    pApplicationKpiPart.setMaxDoTh((Float)Collections.max(downloadThroughputs));
                }
                catch (NoSuchElementException e)
                {
                    EQLog.d("V3D-EQ-APPLICATION-SLM", e, "");
                }
            }
        }
        if (uploadThroughputs != null) {
            synchronized (uploadThroughputs) {

                pApplicationKpiPart.setUpTh((float) NumericUtils.bitsPerSecondDouble(volumeUp, activityTimeUp));

                // Same as download, except that an empty list is ignored without logging.
                try {
                    pApplicationKpiPart.setMinUpTh((Float) Collections.min(uploadThroughputs));
                } catch (NoSuchElementException e) {
                }

                try {
                    pApplicationKpiPart.setMaxUpTh((Float) Collections.max(uploadThroughputs));
                } catch (NoSuchElementException e) {
                }
            }
        }
        pApplicationKpiPart.setVolDo(volumeDown);
        pApplicationKpiPart.setVolUp(volumeUp);
        if ((endTime != null) && (startTime != null)) {
            // Foreground time is endTime minus startTime, both as given by the caller.
            pApplicationKpiPart.setFgTime(endTime.longValue() - startTime.longValue());
        }
        pApplicationKpiPart.setForeground(true);
        if (pFromTimeOut) {
            pApplicationKpiPart.setTerminaisonId(5);
        }
    }

    /**
     * Runs on the Timer's thread and writes directly to the enclosing ApplicationStats fields.
     */
    public class RawDataTask extends TimerTask
    {
        public int uid;
        public long lastTimeMillis;
        public long lastDownVolume;
        public long lastUpVolume;

        public RawDataTask(int pUid)
        {
            uid = pUid;
            lastTimeMillis = System.currentTimeMillis();
            // Baselines are taken now; run treats the counters as running totals and works only
            // with their differences.
            lastDownVolume = DeviceStats.getUidRxBytes(uid);
            lastUpVolume = DeviceStats.getUidTxBytes(uid);
        }

        @Override
        public void run()
        {
            long lTimeMillis = System.currentTimeMillis();

            long lNewVolDown = DeviceStats.getUidRxBytes(uid);
            long lNewVolUp = DeviceStats.getUidTxBytes(uid);

            // A baseline of 10000 received bytes and a new reading of 35000 give an lVolDown of
            // 25000 for an interval of about 1000 ms.
            long lVolDown = lNewVolDown - lastDownVolume;
            long lVolUp = lNewVolUp - lastUpVolume;
            long lDuration = lTimeMillis - lastTimeMillis;
            // Baselines move forward on every tick, idle ones included, so each delta covers only
            // the last interval.
            lastDownVolume = lNewVolDown;
            lastUpVolume = lNewVolUp;
            lastTimeMillis = lTimeMillis;

            // Only positive growth counts; a zero or falling reading adds neither volume nor
            // active time.
            if (lVolDown > 0)
            {
                volumeDown += lVolDown;
                activityTimeDown += lDuration;
                double downloadThroughput = NumericUtils.bitsPerSecondDouble(lVolDown, lDuration);
                uploadPercentile.addPercDl(Double.valueOf(downloadThroughput));
                synchronized (downloadThroughputs) {
                    downloadThroughputs.add(Float.valueOf((float)downloadThroughput));
                }
                EQLog.v("V3D-EQ-APPLICATION-SLM", lVolDown + " bytes in " + lDuration + " ms Th= " + downloadThroughput + " kbps");
            }
            if (lVolUp > 0)
            {
                volumeUp += lVolUp;
                activityTimeUp += lDuration;
                double uploadThroughput = NumericUtils.bitsPerSecondDouble(lVolUp, lDuration);
                downloadPercentile.addPercUl(Double.valueOf(uploadThroughput));
                synchronized (uploadThroughputs) {
                    uploadThroughputs.add(Float.valueOf((float)uploadThroughput));
                }
                EQLog.v("V3D-EQ-APPLICATION-SLM", lVolUp + " bytes in " + lDuration + " ms Th= " + uploadThroughput + " kbps");
            }
        }
    }
}
