/*
 * Collects the timestamps, receive-byte counters and raw samples of one video session through its
 * setters and record methods. fillKpiPart then turns them into KPI values. Timestamps use 0 for
 * not recorded, and the byte counters use -1. Two sample lists feed different figures.
 * videoRawDataList, which is ordered and has no duplicates, gives the buffering and reproduction
 * totals. rawDataList gives the latency and throughput averages and extremes. fillKpiPart sets
 * session time from tiredownEnd without checking it, so the value is meaningful only once
 * tiredownEnd and sessionStart are both recorded.
 */
package com.v3d.equalcore;

import android.net.TrafficStats;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.EQPercentile;
import com.v3d.equalcore.internal.kpi.part.EQVideoKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQVideoRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used to store data needed to calculate the video KPI
 */
public class VideoKpiAccumulator {
    /**
     * Session phase timestamps, where 0 means not recorded. fillKpiPart derives each duration only
     * when both of its ends are positive.
     */
    public long sessionStart;
    public long tiredownEnd;
    public long serviceAccessStart;
    public long serviceAccessEnd;
    public long reproductionStart;
    public long reproductionEnd;
    public long activityStart;
    public long activityEnd;
    /**
     * Compared against System.currentTimeMillis, so it must come from that clock; 0 means no pause
     * is open.
     */
    public long pauseStart;
    /**
     * Total paused time in milliseconds, increased by accumulatePausedTime.
     */
    public long pausedTime;
    public int sourceType;
    /**
     * Receive-byte counter snapshots. -1 means no reading was available, and then getVolume
     * returns 0.
     */
    public long volumeStart;
    public long volumeEnd;
    /**
     * Counts only the interruptions reported after reproduction has started.
     */
    public int interruptionCount;
    /**
     * Ordered samples without duplicates. fillKpiPart takes the first one as initial buffering.
     */
    public List<EQVideoRawData> videoRawDataList;
    public EQPercentile reproductionPercentile;
    public EQPercentile bufferingPercentile;
    /**
     * Every sample used for latency and throughput statistics. fillKpiPart casts each one to
     * EQVideoRawData.
     */
    public List<EQRawDataBase> rawDataList;

    public VideoKpiAccumulator() {
        this.volumeStart = -1;
        this.volumeEnd = -1;
        this.interruptionCount = 0;
        this.videoRawDataList = new ArrayList<>();
        this.reproductionPercentile = new EQPercentile();
        this.bufferingPercentile = new EQPercentile();
        this.rawDataList = new ArrayList<>();
    }

    /**
     * Works in three steps: totals from videoRawDataList, then latency and throughput statistics
     * from rawDataList, then timing fields from the stored timestamps. Example: samples buffering
     * 2000, playing 5000, buffering 800 and playing 4000 give initial buffering 2000 and one
     * rebuffering of 800. That makes buffering activity 2800 and reproduction duration 9000.
     */
    public EQVideoKpiPart fillKpiPart(EQVideoKpiPart eQVideoKpiPart) {
        Long initBufferingTime = 0L;
        long reproductionVolume = 0;
        long reproductionDuration = 0;
        long bufferingVolume = 0;
        long rebufferingTime = 0;
        int bufferingCount = 0;
        for (int index = 0; index < this.videoRawDataList.size(); index++) {
            EQVideoRawData eQVideoRawData = this.videoRawDataList.get(index);
            // Only the first sample can be initial buffering. If it is not buffering, its duration
            // and bytes are counted nowhere.
            if (index == 0) {
                if (eQVideoRawData.isBuffering()) {
                    initBufferingTime = eQVideoRawData.getDuration();
                    bufferingVolume += eQVideoRawData.getBytesTransfered();
                } else {
                    EQLog.e("V3D-EQ-VIDEO-SSM", "First raw data is not buffering. Weird Oo");
                }
            } else if (eQVideoRawData.isBuffering()) {
                bufferingCount++;
                rebufferingTime += eQVideoRawData.getDuration();
                bufferingVolume += eQVideoRawData.getBytesTransfered();
            } else {
                reproductionDuration += eQVideoRawData.getDuration();
                reproductionVolume += eQVideoRawData.getBytesTransfered();
            }
        }
        eQVideoKpiPart.setBufferingCount(bufferingCount);
        eQVideoKpiPart.setInitBufferingTime(initBufferingTime);
        eQVideoKpiPart.setActivityTimeBuffering(initBufferingTime + rebufferingTime);
        eQVideoKpiPart.setRebufferingTime(rebufferingTime);
        eQVideoKpiPart.setVolumeBuffering(bufferingVolume);
        eQVideoKpiPart.setActivityTimeReproduction(reproductionDuration);
        eQVideoKpiPart.setVolumeReproduction(reproductionVolume);
        int bufferingRttCount = 0;
        int bufferingRttSum = 0;
        int reproductionRawCount = 0;
        int bufferingRawCount = 0;
        int reproductionRttSum = 0;
        long reproductionRttMin = 0;
        int reproductionRttCount = 0;
        long bufferingRttMin = 0;
        long reproductionVolumeMin = 0;
        long reproductionVolumeMax = 0;
        long reproductionActivityMin = 0;
        long reproductionActivityMax = 0;
        long reproductionRttMax = 0;
        long bufferingVolumeMin = 0;
        long bufferingVolumeMax = 0;
        long bufferingActivityMin = 0;
        long bufferingActivityMax = 0;
        long bufferingRttMax = 0;
        double reproductionThroughputMax = 0.0d;
        double bufferingThroughputMax = 0.0d;
        double reproductionThroughputMin = 0.0d;
        double bufferingThroughputMin = 0.0d;
        // A sample that is not an EQVideoRawData throws ClassCastException here.
        for (EQRawDataBase eQRawDataBase : this.rawDataList) {
            EQVideoRawData eQVideoRawData = (EQVideoRawData) eQRawDataBase;
            if (eQVideoRawData.isBuffering()) {
                bufferingRawCount++;
                // The first sample sets min and max whatever its latency. Later samples replace
                // them only when their latency is positive and beyond the current value. For
                // example, latencies 40, 25 and 60 give min 25 and max 60.
                if (bufferingRttMin == 0 || (eQVideoRawData.getLatency().longValue() > 0 && bufferingRttMin > eQVideoRawData.getLatency().longValue())) {
                    bufferingRttMin = eQVideoRawData.getLatency().longValue();
                }
                if (bufferingRttMax == 0 || (eQVideoRawData.getLatency().longValue() > 0 && bufferingRttMax < eQVideoRawData.getLatency().longValue())) {
                    bufferingRttMax = eQVideoRawData.getLatency().longValue();
                }
                // A latency of -1 is left out of the average, and the running sum is kept in an
                // int.
                if (eQVideoRawData.getLatency().longValue() != -1) {
                    bufferingRttCount++;
                    bufferingRttSum = (int) (((long) bufferingRttSum) + eQVideoRawData.getLatency().longValue());
                }
                // The throughput extremes carry the duration and byte count of the same sample
                // that set them.
                if (bufferingThroughputMax == 0.0d || (eQVideoRawData.getThroughput() > 0.0d && bufferingThroughputMax < eQVideoRawData.getThroughput())) {
                    bufferingThroughputMax = eQVideoRawData.getThroughput();
                    bufferingActivityMax = eQVideoRawData.getDuration();
                    bufferingVolumeMax = eQVideoRawData.getBytesTransfered();
                }
                if (bufferingThroughputMin == 0.0d || (eQVideoRawData.getThroughput() > 0.0d && bufferingThroughputMin > eQVideoRawData.getThroughput())) {
                    bufferingThroughputMin = eQVideoRawData.getThroughput();
                    bufferingActivityMin = eQVideoRawData.getDuration();
                    bufferingVolumeMin = eQVideoRawData.getBytesTransfered();
                }
            } else {
                reproductionRawCount++;
                if (reproductionRttMin == 0 || (eQVideoRawData.getLatency().longValue() > 0 && reproductionRttMin > eQVideoRawData.getLatency().longValue())) {
                    reproductionRttMin = eQVideoRawData.getLatency().longValue();
                }
                if (reproductionRttMax == 0 || (eQVideoRawData.getLatency().longValue() > 0 && reproductionRttMax < eQVideoRawData.getLatency().longValue())) {
                    reproductionRttMax = eQVideoRawData.getLatency().longValue();
                }
                if (eQVideoRawData.getLatency().longValue() != -1) {
                    reproductionRttCount++;
                    reproductionRttSum = (int) (((long) reproductionRttSum) + eQVideoRawData.getLatency().longValue());
                }
                if (reproductionThroughputMax == 0.0d || (eQVideoRawData.getThroughput() > 0.0d && reproductionThroughputMax < eQVideoRawData.getThroughput())) {
                    reproductionThroughputMax = eQVideoRawData.getThroughput();
                    reproductionActivityMax = eQVideoRawData.getDuration();
                    reproductionVolumeMax = eQVideoRawData.getBytesTransfered();
                }
                if (reproductionThroughputMin == 0.0d || (eQVideoRawData.getThroughput() > 0.0d && reproductionThroughputMin > eQVideoRawData.getThroughput())) {
                    reproductionThroughputMin = eQVideoRawData.getThroughput();
                    reproductionActivityMin = eQVideoRawData.getDuration();
                    reproductionVolumeMin = eQVideoRawData.getBytesTransfered();
                }
            }
        }
        // Integer division truncates, so latencies 40, 25 and 60 average to 41.
        if (bufferingRttCount > 0) {
            eQVideoKpiPart.setRttAverageBuffering((long) (bufferingRttSum / bufferingRttCount));
        }
        if (reproductionRttCount > 0) {
            eQVideoKpiPart.setRttAverageReproduction((long) (reproductionRttSum / reproductionRttCount));
        }
        // Extremes are written only when that phase has at least three samples; otherwise the part
        // keeps whatever values it already held.
        if (reproductionRawCount >= 3) {
            eQVideoKpiPart.setRttMaxReproduction(reproductionRttMax);
            eQVideoKpiPart.setRttMinReproduction(reproductionRttMin);
            eQVideoKpiPart.setActivityTimeMaxReproduction(reproductionActivityMax);
            eQVideoKpiPart.setActivityTimeMinReproduction(reproductionActivityMin);
            eQVideoKpiPart.setVolumeMaxReproduction(reproductionVolumeMax);
            eQVideoKpiPart.setVolumeMinReproduction(reproductionVolumeMin);
        }
        if (bufferingRawCount >= 3) {
            eQVideoKpiPart.setRttMaxBuffering(bufferingRttMax);
            eQVideoKpiPart.setRttMinBuffering(bufferingRttMin);
            eQVideoKpiPart.setActivityTimeMaxBuffering(bufferingActivityMax);
            eQVideoKpiPart.setActivityTimeMinBuffering(bufferingActivityMin);
            eQVideoKpiPart.setVolumeMaxBuffering(bufferingVolumeMax);
            eQVideoKpiPart.setVolumeMinBuffering(bufferingVolumeMin);
        }
        long accessStart = this.serviceAccessStart;
        if (accessStart > 0) {
            long accessEnd = this.serviceAccessEnd;
            if (accessEnd > 0) {
                eQVideoKpiPart.setServiceAccessTime(accessEnd - accessStart);
            }
        }
        // When both service access end and tiredown end are recorded, reproduction time is first
        // set to null, and the branches below may set it again.
        if (this.serviceAccessEnd > 0 && this.tiredownEnd > 0) {
            eQVideoKpiPart.setReproductionTime(null);
        }
        // Reproduction time excludes rebuffering: start 1000, end 9000 and rebuffering 1500 give
        // 6500. Without an end, tiredownEnd is used in its place.
        if (this.reproductionEnd > 0 && this.reproductionStart > 0) {
            eQVideoKpiPart.setReproductionTime((this.reproductionEnd - this.reproductionStart) - rebufferingTime);
        } else if (this.reproductionStart > 0 && this.tiredownEnd > 0) {
            eQVideoKpiPart.setReproductionTime((this.tiredownEnd - this.reproductionStart) - rebufferingTime);
        }
        // Tiredown time runs from the end of reproduction to the end of tiredown.
        if (this.reproductionEnd > 0 && this.tiredownEnd > 0) {
            eQVideoKpiPart.setTiredownTime(this.tiredownEnd - this.reproductionEnd);
        }
        if (this.activityEnd > 0 && this.activityStart > 0) {
            eQVideoKpiPart.setActivityTime(this.activityEnd - this.activityStart);
        }
        eQVideoKpiPart.setVolume(getVolume());
        eQVideoKpiPart.setSessionTime(this.tiredownEnd - this.sessionStart);
        eQVideoKpiPart.setPercentileBuffering(this.bufferingPercentile);
        eQVideoKpiPart.setPercentileReproduction(this.reproductionPercentile);
        return eQVideoKpiPart;
    }

    public long getActivityStart() {
        return this.activityStart;
    }

    public long getActivityEnd() {
        return this.activityEnd;
    }

    /**
     * Keeps the first timestamp only; later calls are ignored once the field is nonzero.
     */
    public void recordServiceAccessEnd(long timestamp) {
        if (this.serviceAccessEnd == 0) {
            this.serviceAccessEnd = timestamp;
        }
    }

    public void setReproductionStart(long timestamp) {
        this.reproductionStart = timestamp;
    }

    public void setServiceAccessStart(long timestamp) {
        this.serviceAccessStart = timestamp;
    }

    /**
     * Adds the time elapsed since pauseStart, then resets pauseStart to 0, so a second call
     * without a new pause adds nothing. Example: pauseStart 10000 with the clock at 13500 adds
     * 3500.
     */
    public void accumulatePausedTime() {
        if (this.pauseStart != 0) {
            this.pausedTime += System.currentTimeMillis() - this.pauseStart;
            this.pauseStart = 0;
        }
    }

    public void setSessionStart(long timestamp) {
        this.sessionStart = timestamp;
    }

    public void setReproductionEnd(long timestamp) {
        this.reproductionEnd = timestamp;
    }

    /**
     * As in recordServiceAccessEnd, the first timestamp wins.
     */
    public void recordActivityEnd(long timestamp) {
        if (this.activityEnd == 0) {
            this.activityEnd = timestamp;
        }
    }

    /**
     * Prefers the per-uid receive counter and falls back to the device-wide total. If both return
     * -1, the previous value stays.
     */
    public void captureVolumeEnd(int uid) {
        long uidRxBytes = DeviceStats.getUidRxBytes(uid);
        if (uidRxBytes != -1) {
            this.volumeEnd = uidRxBytes;
        } else {
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            if (totalRxBytes != -1) {
                this.volumeEnd = totalRxBytes;
            }
        }
    }

    public EQPercentile getBufferingPercentile() {
        return this.bufferingPercentile;
    }

    public EQPercentile getReproductionPercentile() {
        return this.reproductionPercentile;
    }

    /**
     * Returns 0 when the start was never read or the counter did not grow. Start 5000 and end
     * 12000 give 7000, but end 4000 or an unread end of -1 gives 0.
     */
    public long getVolume() {
        long start = this.volumeStart;
        long end = this.volumeEnd;
        return start != -1 && start < end ? end - start : 0;
    }

    /**
     * Uses the same per-uid then device-wide fallback as captureVolumeEnd.
     */
    public void captureVolumeStart(int uid) {
        long uidRxBytes = DeviceStats.getUidRxBytes(uid);
        if (uidRxBytes != -1) {
            this.volumeStart = uidRxBytes;
        } else {
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            if (totalRxBytes != -1) {
                this.volumeStart = totalRxBytes;
            }
        }
    }

    public void setTiredownEnd(long timestamp) {
        this.tiredownEnd = timestamp;
    }

    public void setPauseStart(long timestamp) {
        this.pauseStart = timestamp;
    }

    public void setActivityStart(long timestamp) {
        this.activityStart = timestamp;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Has no duplicate check, unlike addVideoRawData.
     */
    public void addRawData(EQRawDataBase eQRawDataBase) {
        this.rawDataList.add(eQRawDataBase);
    }

    /**
     * Interruptions before reproductionStart is set are not counted.
     */
    public void countInterruption() {
        if (this.reproductionStart > 0) {
            this.interruptionCount++;
        }
    }

    /**
     * contains compares with equals, so an equal sample added twice is kept once, at its first
     * position.
     */
    public void addVideoRawData(EQVideoRawData eQVideoRawData) {
        if (!this.videoRawDataList.contains(eQVideoRawData)) {
            this.videoRawDataList.add(eQVideoRawData);
        }
    }
}
