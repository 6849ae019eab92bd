/*
 * Narrows a list of per-application usage entries in two passes, first by network and then by
 * thresholds. The network pass keeps all entries, only non-WIFI ones or only WIFI ones depending
 * on networkFilterMode. When any threshold is positive, the threshold pass keeps an entry
 * unchanged only if it exceeds at least one threshold and its package name matches a configured
 * regex. All other entries go to fallbackFilter.aggregateByKey, and its results are appended after
 * the kept entries.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AppStatsFilter
{

    /**
     * 0 disables network filtering, 1 keeps non-WIFI entries and 2 keeps WIFI entries; any other
     * value makes filterByNetwork return an empty list.
     */
    public final int networkFilterMode;

    public final int volumeThreshold;

    public final int throughputThreshold;

    public final int durationThreshold;

    public final ApplicationUsageAggregator fallbackFilter;

    /**
     * Raw list of regex strings, each compiled again on every call to matchesPackage.
     */
    public final ArrayList packagePatterns;

    public AppStatsFilter(int pNetworkFilterMode, int pVolumeThreshold, int pThroughputThreshold, int pDurationThreshold, ArrayList pPackagePatterns)
    {
        this(pNetworkFilterMode, pVolumeThreshold, pThroughputThreshold, pDurationThreshold, pPackagePatterns, new ApplicationUsageAggregator());
    }

    public AppStatsFilter(int pNetworkFilterMode, int pVolumeThreshold, int pThroughputThreshold, int pDurationThreshold, ArrayList pPackagePatterns, ApplicationUsageAggregator pFallbackFilter)
    {
        networkFilterMode = pNetworkFilterMode;
        volumeThreshold = pVolumeThreshold;
        throughputThreshold = pThroughputThreshold;
        durationThreshold = pDurationThreshold;

        packagePatterns = pPackagePatterns;

        fallbackFilter = pFallbackFilter;
    }

    public ArrayList applyFilters(ArrayList pUsageList)
    {
        // Order matters: the threshold checks and fallback aggregation only see entries that
        // survived the network pass.
        return filterByThresholds(filterByNetwork(pUsageList));
    }

    public boolean matchesPackage(ApplicationStatisticsCubeModel pApplicationUsage)
    {
        // matches() needs the whole package name to fit, so "com\\.app" does not match
        // "com.app.mail" while "com\\.app\\..*" does; an empty pattern list makes this return
        // false.
        Iterator lPatternsIterator = packagePatterns.iterator();
        while (lPatternsIterator.hasNext())
        {
            String pattern = (String) lPatternsIterator.next();
            try
            {
                Pattern lPattern = Pattern.compile(pattern);
                Matcher m = lPattern.matcher(pApplicationUsage.getApplicationPackageName());
                if (m.matches())
                {
                    return true;
                }
            }
            catch (PatternSyntaxException pe)
            {
                // A malformed pattern is logged and skipped, and the remaining patterns are still
                // tried.
                EQLog.w("V3D-APP-STATS", "Unable to match configuration pattern : " + pattern);
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public ArrayList filterByNetwork(ArrayList pUsageList)
    {
        // Mode 0 returns the caller's own list, not a copy.
        ArrayList lFilteredUsageList = pUsageList;
        if (networkFilterMode != 0)
        {
            lFilteredUsageList = new ArrayList();

            for (ApplicationStatisticsCubeModel lApplicationUssage : (ArrayList<ApplicationStatisticsCubeModel>) pUsageList)
            {
                if (networkFilterMode == 1)
                {
                    if (lApplicationUssage.getTechnologyNetwork() != EQNetworkGeneration.WIFI)
                    {
                        lFilteredUsageList.add(lApplicationUssage);
                    }
                }
                else if (networkFilterMode == 2)
                {
                    if (lApplicationUssage.getTechnologyNetwork() == EQNetworkGeneration.WIFI)
                    {
                        lFilteredUsageList.add(lApplicationUssage);
                    }
                }
            }
        }
        return lFilteredUsageList;
    }

    public boolean exceedsVolume(ApplicationStatisticsCubeModel pApplicationUsage)
    {
        return pApplicationUsage.getTotalVolume() > volumeThreshold;
    }

    public boolean exceedsThroughput(ApplicationStatisticsCubeModel pApplicationUsage)
    {
        return pApplicationUsage.getDownloadMaximumThroughput() > throughputThreshold;
    }

    public boolean exceedsDuration(ApplicationStatisticsCubeModel pApplicationUsage)
    {
        return pApplicationUsage.getTotalUseDuration() > durationThreshold;
    }

    @SuppressWarnings("unchecked")
    public ArrayList filterByThresholds(ArrayList pUsageList)
    {
        ArrayList lFilteredUsageList = pUsageList;
        // With all three thresholds at zero or below, the pass is skipped and the input list
        // itself is returned.
        if ((volumeThreshold > 0) || (throughputThreshold > 0) || (durationThreshold > 0))
        {
            lFilteredUsageList = new ArrayList();
            ArrayList lUnfilteredUsageList = new ArrayList();

            for (ApplicationStatisticsCubeModel lApplicationUssage : (ArrayList<ApplicationStatisticsCubeModel>) pUsageList)
            {
                // Thresholds are strict and combined with OR. With volumeThreshold 1000 and the
                // others at 0, an entry of volume 1500 passes on volume, and one of volume 0 but
                // duration 5 passes on duration because 5 > 0. Either is kept only if its package
                // also matches.
                if (((exceedsVolume(lApplicationUssage)) || (exceedsThroughput(lApplicationUssage)) || (exceedsDuration(lApplicationUssage))) && (matchesPackage(lApplicationUssage)))
                {
                    lFilteredUsageList.add(lApplicationUssage);
                }
                else
                {
                    lUnfilteredUsageList.add(lApplicationUssage);
                }
            }

            // The fallback is called only when at least one entry was not kept, and its result
            // follows the kept entries in the output.
            if (lUnfilteredUsageList.size() > 0)
            {
                lFilteredUsageList.addAll(fallbackFilter.aggregateByKey(lUnfilteredUsageList));
            }
        }

        return lFilteredUsageList;
    }
}
