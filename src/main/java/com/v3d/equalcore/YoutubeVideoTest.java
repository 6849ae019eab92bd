/*
 * Runs one YouTube playback measurement and reports its progress and final KPIs to a step
 * listener. start() checks that the screen is on, then startTest() arms a start timeout, records
 * start times and a received-bytes baseline, installs a player listener and loads the video.
 * Player callbacks update the buffering state, per-quality timing and position. A PlaybackSampler
 * on a scheduler measures the app UID's received bytes each second and posts raw data to a
 * main-looper handler that feeds the tracker's percentiles. Every ending path goes through
 * finishTest(), which fills kpiPart once and calls stepListener.onFinish.
 */
package com.v3d.equalcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.inpc.client.youtube.PlaybackQuality;
import com.v3d.equalcore.inpc.client.youtube.PlayerState;
import com.v3d.equalcore.inpc.client.youtube.YoutubePlayerView;
import com.v3d.equalcore.internal.configuration.model.scenario.step.VideoStepConfig;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.EQVideoKpiPart;
import com.v3d.equalcore.internal.kpi.part.VideoQualityPercentile;
import com.v3d.equalcore.internal.kpi.rawdata.EQVideoRawData;
import com.v3d.equalcore.internal.scenario.overlay.OverlayHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeVideoTest implements Runnable
{
  /**
   * Registered in startPlayback and unregistered in finishTest; a SCREEN_OFF broadcast ends the
   * test.
   */
  public final ScreenOffReceiver screenReceiver;
  public VideoKpiAccumulator tracker = new VideoKpiAccumulator();
  public EQVideoKpiPart kpiPart;
  public VideoStepConfig stepConfig;
  public OverlayHandler.OverlayListener stepListener;
  public Context context;
  public Handler handler;
  /**
   * Volatile because PlaybackSampler and the start-timeout task read it off the main thread.
   */
  public volatile boolean buffering;
  /**
   * Set by finishTest and checked by every player callback, so events that arrive after the end
   * are ignored; run() clears it so the instance can run again.
   */
  public volatile boolean finishing;
  public ScheduledExecutorService scheduler;
  /**
   * Playback position and video length in milliseconds; duration stays 0 until the player reports
   * it, which keeps percentage at 0.
   */
  public long position;
  public long duration;
  public int percentage;
  public Timer playbackTimer;
  /**
   * bufferingStart marks when the current stall began; bufferingTotal sums every finished stall in
   * ms.
   */
  public long bufferingStart;
  public long bufferingTotal;
  /**
   * Baseline for recordSample; a time of 0 means no baseline yet, so the first call only stores
   * values.
   */
  public long lastRecordTime;
  public long lastRecordBytes;
  public Timer startTimeoutTimer;
  /**
   * Baseline for PlaybackSampler, which keeps it separate from recordSample's baseline.
   */
  public long lastSampleTime;
  public long lastSampleBytes;
  public PlayerState playerState;
  /**
   * Start of the open quality interval; finishTest and quality changes turn the time since then
   * into seconds for the percentile.
   */
  public long startTime;
  public long stopTime;
  public int qualityChangeCount;
  public VideoQualityPercentile qualityPercentile;
  /**
   * True until the first distinct quality arrives, which becomes the KPI's start quality.
   */
  public boolean firstQuality;
  /**
   * Quality code of the open interval; it keeps the int default 0 until a quality is seen.
   */
  public int lastQuality;
  public int quality;
  public YoutubePlayerView playerView;
  public YoutubePlayerListenerAdapter playerListener;
  
  public YoutubeVideoTest(YoutubePlayerView playerView, VideoStepConfig stepConfig, OverlayHandler.OverlayListener stepListener)
  {
    // Begins as buffering; startPlayback sets it to false before the video loads.
    this.buffering = true;
    this.finishing = false;
    this.bufferingTotal = 0L;
    this.bufferingStart = 0L;
    this.lastRecordTime = 0L;
    this.lastRecordBytes = 0L;
    this.duration = 0L;
    this.position = 0L;
    this.playerState = PlayerState.Unstarted;
    this.qualityChangeCount = 0;
    this.qualityPercentile = new VideoQualityPercentile();
    this.firstQuality = true;
    this.context = playerView.getContext();
    this.screenReceiver = new ScreenOffReceiver();
    this.kpiPart = new EQVideoKpiPart();
    this.kpiPart.setProtocol("UNKNOWN");
    this.stepConfig = stepConfig;
    this.stepListener = stepListener;
    this.percentage = 0;
    this.playerView = playerView;
    // Handler on the main looper, so timeout, raw-data and timer-shutdown messages run on the main
    // thread.
    this.handler = new PlayerMessageHandler(this);
  }
  
  /**
   * Pauses and resumes the WebView and its timers; resetWebView posts this to the view's own
   * thread.
   */
  public static void reloadWebView(WebView webView)
  {
    webView.onPause();
    webView.pauseTimers();
    webView.onResume();
    webView.resumeTimers();
  }
  
  /**
   * Rejection handler for the scheduler: put() blocks until the queue has room. If the wait is
   * interrupted, the runnable is dropped and only logged.
   */
  public static void queueRejectedRunnable(Runnable runnable, ThreadPoolExecutor executor)
  {
    EQLog.d("V3D-EQ-VIDEO-OCM", "Thread Execution rejected, try to queue the runnable...");
    try
    {
      executor.getQueue().put(runnable);
      return;
    }
    catch (InterruptedException e)
    {
      EQLog.v("V3D-EQ-VIDEO-OCM", "Failed to queue runnable from executor");
    }
  }
  
  /**
   * Expects a non-empty list, since the first element is logged as the best quality and get(0) on
   * an empty list throws.
   */
  public static void logQualities(List<PlaybackQuality> qualities) {
    EQLog.v("V3D-EQ-VIDEO-OCM", "found available qualities : " + qualities.size());

    for (PlaybackQuality playbackQuality : qualities) {
      EQLog.v("V3D-EQ-VIDEO-OCM", "found available quality : " + playbackQuality);
    }

    EQLog.v("V3D-EQ-VIDEO-OCM", "Best quality available: " + qualities.get(0));
  }

  // Maps a quality code to its bucket in the quality percentile.
  public final int toQualityLevel(int qualityCode)
  {
    // Buckets quality codes from onPlaybackQualityChange. For example, HD1080 is code 5 and maps
    // to level 4. TINY (0) and SMALL (1) share level 0, and codes 6 and 7 share level 5. Any other
    // value, including the -1 set after a finish, also falls to 0.
    switch (qualityCode)
    {
    default: 
      return 0;
    case 2: 
      return 1;
    case 3: 
      return 2;
    case 4: 
      return 3;
    case 5: 
      return 4;
    case 6: 
    case 7: 
      return 5;
    }
  }
  
  /**
   * Runs on the main thread through message 4 after finishTest. scheduler.shutdown() stops
   * PlaybackSampler from rescheduling itself, but a sample that is already running still finishes.
   */
  public final void disableTimers()
  {
    EQLog.v("V3D-EQ-VIDEO-OCM", "disable timers");
    if (this.startTimeoutTimer != null) {
      this.startTimeoutTimer.cancel();
    }
    if (this.scheduler != null) {
      this.scheduler.shutdown();
    }
    releaseTimer();
    EQLog.v("V3D-EQ-VIDEO-OCM", "timers disabled");
  }
  
  /**
   * Synchronized, and guarded by finishing, so only the first caller fills the KPI; later calls
   * just log. endId values used here: 1 ended, 2 start failed, 4 start timeout, 5 aborted, screen
   * off or error.
   */
  public final synchronized void finishTest(int endId, String terminationCode)
  {
    if (this.finishing) {
      EQLog.w("V3D-EQ-VIDEO-OCM", "Test is already finishing");
    } else {
      this.finishing = true;
      EQLog.v("V3D-EQ-VIDEO-OCM", "Test is finished");
      long now = System.currentTimeMillis();
      this.stopTime = now;
      // Closes the open quality interval in whole seconds. For example, 2500 ms adds 2 s to the
      // bucket, and anything up to 1000 ms adds 0. A test that saw no quality has startTime 0 and
      // adds 0.
      int level = toQualityLevel(this.lastQuality);
      long elapsed = this.startTime != 0L ? now - this.startTime : 0L;
      this.qualityPercentile.addVideoQualityPercentile(level, elapsed > 1000L ? elapsed / 1000L : 0L);
      this.kpiPart.setEndId(endId);
      this.kpiPart.setQualityEnd(this.quality);
      this.kpiPart.setQualityChangeNumber(this.qualityChangeCount);
      this.kpiPart.setVideoQualityPercentile(this.qualityPercentile);
      this.kpiPart.setTerminaisonCode(terminationCode);
      EQLog.v("V3D-EQ-VIDEO-OCM", "Quality start:" + this.kpiPart.getProtoQualityStart() + ", Quality end:" + this.kpiPart.getProtoQualityEnd() + ", number change:" + this.kpiPart.getProtoQualityChangeNumber());
      int[] percentile = this.kpiPart.getProtoVideoQualityPercentile().getPercentile();
      int length = percentile.length;
      int index = 1;
      for (int i = 0; i < length; i++)
      {
        EQLog.v("V3D-EQ-VIDEO-OCM", "percentile " + index + ": " + percentile[i] + " seconds");
        index++;
      }
      // Resets the quality state so a later run starts a fresh interval and change count.
      this.startTime = 0L;
      this.stopTime = 0L;
      this.firstQuality = true;
      this.qualityChangeCount = 0;
      this.quality = -1;
      this.qualityPercentile = new VideoQualityPercentile();
      // Stops the timers by message instead of calling directly, so the scheduler shutdown happens
      // on the main thread.
      this.handler.sendEmptyMessage(4);
      try
      {
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // test ends before startPlayback; that is only logged.
        this.context.unregisterReceiver(this.screenReceiver);
      }
      catch (Exception e)
      {
        EQLog.w("V3D-EQ-VIDEO-OCM", "Failed to stop screen receiver (" + e + ")");
      }
      if (this.playerView != null)
      {
        this.playerView.stopVideo();
        this.playerView = null;
      }
      releaseTimer();
      // Every tracker end mark uses the same timestamp now, so the durations derived from them
      // line up.
      this.tracker.setReproductionEnd(now);
      this.tracker.recordActivityEnd(now);
      resetWebView();
      this.tracker.setTiredownEnd(now);
      EQLog.i("V3D-EQ-VIDEO-OCM", "Stop bytes " + DeviceStats.getUidRxBytes(getAppUid()));
      this.tracker.captureVolumeEnd(getAppUid());
      this.tracker.accumulatePausedTime();
      // fillKpiPart merges the tracker's measurements into kpiPart before the listener receives
      // it.
      this.stepListener.onFinish(this.tracker.fillKpiPart(this.kpiPart));
    }
  }
  
  /**
   * A previous state of Unknown is logged as the initial buffering; any other state counts as a
   * rebuffer. The counting itself happens in setBuffering.
   */
  public final void onBuffering(PlayerState previousState)
  {
    setBuffering(true);
    if (previousState != PlayerState.Unknown) {
      EQLog.i("V3D-EQ-VIDEO-OCM", "Buffering count += 1");
    } else {
      EQLog.i("V3D-EQ-VIDEO-OCM", "Initial buffering = " + System.currentTimeMillis());
    }
  }
  
  /**
   * Runs on the main thread from message 2. Each sample's throughput goes to the buffering or the
   * playback percentile, depending on the flag at the time it is handled.
   */
  public final void onRawData(EQVideoRawData rawData)
  {
    EQLog.i("V3D-EQ-VIDEO-OCM", "Detail : " + rawData.getBytesTransfered() + " bytes transferred in " + rawData.getDuration() + " ms with latency " + rawData.getLatency() + "(" + rawData.isBuffering() + ")");
    this.tracker.addRawData((EQRawDataBase) rawData);
    if (this.buffering) {
      this.tracker.getBufferingPercentile().addPercDl(rawData.getThroughput());
    } else {
      this.tracker.getReproductionPercentile().addPercDl(rawData.getThroughput());
    }
  }
  
  /**
   * Emits the traffic since the previous call. For example, a last baseline of 10,000 ms and
   * 50,000 bytes, followed by a call at 11,500 ms with 80,000 bytes, records duration 1500 and
   * 30,000 bytes. The baseline is updated on every call.
   */
  public final void recordSample(boolean isBuffering)
  {
    EQVideoRawData rawData = new EQVideoRawData();
    long now = System.currentTimeMillis();
    long bytes = DeviceStats.getUidRxBytes(getAppUid());
    if (this.lastRecordTime != 0L)
    {
      rawData.setDuration(now - this.lastRecordTime);
      rawData.setIsBuffering(isBuffering);
      rawData.setBytesTransfered(bytes - this.lastRecordBytes);
      this.tracker.addVideoRawData(rawData);
    }
    
    this.lastRecordTime = now;
    this.lastRecordBytes = bytes;
  }
  
  public final void setBuffering(boolean isBuffering)
  {
    EQLog.i("V3D-EQ-VIDEO-OCM", "setBuffering() : " + isBuffering);
    // Called on every call, even when the state does not change, so the end of service access
    // follows the latest buffering event.
    this.tracker.recordServiceAccessEnd(System.currentTimeMillis());
    // Only a real transition counts. A repeated true does not count a second interruption, and a
    // repeated false does not add time again.
    if (this.buffering != isBuffering)
    {
      this.buffering = isBuffering;
      EQVideoRawData rawData = new EQVideoRawData();
      if (this.buffering)
      {
        this.tracker.countInterruption();
        this.tracker.setPauseStart(System.currentTimeMillis());
        this.bufferingStart = System.currentTimeMillis();
      }
      else
      {
        this.tracker.accumulatePausedTime();
        // For example, a stall that starts at 5000 ms and ends at 7200 ms adds 2200 ms.
        this.bufferingTotal += System.currentTimeMillis() - this.bufferingStart;
      }
      rawData.setDurationBuffering(this.bufferingTotal);
      rawData.setIsBuffering(this.buffering);
      // Passes the state that held before the change, so the sample covering the interval before
      // this transition gets the right label.
      recordSample(!isBuffering);
      // Progress code 200 carries the buffering flag and the total stall time.
      stepListener.onStepProgress(-1, 200, rawData);
    }
  }
  
  /**
   * Takes a last traffic sample before finishing with end id 1 (ended).
   */
  public final void handleEnded()
  {
    if (this.playbackTimer != null) {
      this.playbackTimer.cancel();
    }
    recordSample(false);
    finishTest(1, null);
  }
  
  /**
   * Every callback does nothing once finishing is set. mute is applied just before playVideo on
   * load.
   */
  public YoutubePlayerListenerAdapter createPlayerListener(final boolean mute)
  {
    return new YoutubePlayerListenerAdapter()
    {
      @Override
      public void onVideoLoadedFraction(YoutubePlayerView player, double durationSeconds)
      {
        super.onVideoLoadedFraction(player, durationSeconds);
        if (!YoutubeVideoTest.this.finishing)
        {
          EQLog.i("V3D-EQ-VIDEO-OCM", "onPlayerReady = [duration= " + durationSeconds + "]");
          // The value is taken as the video length in seconds and stored in ms; for example, 212.5
          // becomes 212500. Progress code 100 announces the duration before play starts.
          YoutubeVideoTest.this.duration = (long) (durationSeconds * 1000.0D);
          EQVideoRawData rawData = new EQVideoRawData();
          rawData.setBytesTransfered(null);
          rawData.setDuration(YoutubeVideoTest.this.duration);
          rawData.setIsBuffering(true);
          rawData.setPosition(0);
          YoutubeVideoTest.this.stepListener.onStepProgress(0, 100, rawData);
          if (mute) {
            player.mute();
          }
          player.playVideo();
        }
      }
      
      @Override
      public void onStateChange(YoutubePlayerView player, PlayerState newState)
      {
        super.onStateChange(player, newState);
        if (!YoutubeVideoTest.this.finishing)
        {
          PlayerState previousState = YoutubeVideoTest.this.playerState;
          // Repeating the same state does nothing. Because playerState starts as Unstarted, only a
          // return to Unstarted from another state is treated as a start failure.
          if (YoutubeVideoTest.this.playerState != newState)
          {
            YoutubeVideoTest.this.playerState = newState;
            EQLog.i("V3D-EQ-VIDEO-OCM", "onPlayerStateChanged(old: " + previousState.toString() + ", new: " + newState.toString() + ")");
            switch (YoutubeVideoTest.this.playerState)
            {
            default: 
              break;
            case Unstarted: 
              YoutubeVideoTest.this.handleStartFailed();
              break;
            case Playing: 
              YoutubeVideoTest.this.handlePlaying();
              break;
            case Ended: 
              YoutubeVideoTest.this.handleEnded();
              break;
            case Buffering: 
              YoutubeVideoTest.this.onBuffering(previousState);
              break;
            }
          }
        }
      }
      
      @Override
      public void onPlaybackQualityChange(YoutubePlayerView player, PlaybackQuality playbackQuality)
      {
        super.onPlaybackQualityChange(player, playbackQuality);
        EQLog.i("V3D-EQ-VIDEO-OCM", "onPlayerChangedToQuality: " + playbackQuality.toString());
        if (YoutubeVideoTest.this.finishing) {
          return;
        }
        // Quality codes: TINY 0 up to HD1080 5, HD1440 7, and HD2160 and HighRes 6. An unmapped
        // quality leaves the previous code in place.
        switch (playbackQuality)
        {
        default: 
          break;
        case TINY: 
          YoutubeVideoTest.this.quality = 0;
          break;
        case SMALL: 
          YoutubeVideoTest.this.quality = 1;
          break;
        case MEDIUM: 
          YoutubeVideoTest.this.quality = 2;
          break;
        case LARGE: 
          YoutubeVideoTest.this.quality = 3;
          break;
        case HD720: 
          YoutubeVideoTest.this.quality = 4;
          break;
        case HD1080: 
          YoutubeVideoTest.this.quality = 5;
          break;
        case HD1440: 
          YoutubeVideoTest.this.quality = 7;
          break;
        case HD2160: 
        case HighRes: 
          YoutubeVideoTest.this.quality = 6;
          break;
        }
        // An unchanged code is ignored. Since lastQuality starts at 0, a first report of TINY also
        // matches it and is skipped.
        if (YoutubeVideoTest.this.quality == YoutubeVideoTest.this.lastQuality) {
          return;
        }
        EQVideoRawData rawData = new EQVideoRawData();
        rawData.setQuality(YoutubeVideoTest.this.quality);
        // Progress code 600 reports the new quality.
        YoutubeVideoTest.this.stepListener.onStepProgress(-1, 600, rawData);
        if (YoutubeVideoTest.this.firstQuality)
        {
          YoutubeVideoTest.this.startTime = System.currentTimeMillis();
          YoutubeVideoTest.this.firstQuality = false;
          YoutubeVideoTest.this.kpiPart.setQualityStart(YoutubeVideoTest.this.quality);
        }
        else
        {
          YoutubeVideoTest.this.qualityChangeCount++;
          YoutubeVideoTest.this.stopTime = System.currentTimeMillis();
          long l = YoutubeVideoTest.this.stopTime - YoutubeVideoTest.this.startTime;
          // Charges the elapsed whole seconds to the previous quality's bucket, then starts the
          // next interval at the same instant, so no time is lost or counted twice.
          YoutubeVideoTest.this.qualityPercentile.addVideoQualityPercentile(YoutubeVideoTest.this.toQualityLevel(YoutubeVideoTest.this.lastQuality), l > 1000L ? l / 1000L : 0L);
          YoutubeVideoTest.this.startTime = YoutubeVideoTest.this.stopTime;
        }
        YoutubeVideoTest.this.lastQuality = YoutubeVideoTest.this.quality;
      }
      
      @Override
      public void onCurrentSecond(YoutubePlayerView player, float seconds)
      {
        super.onCurrentSecond(player, seconds);
        if (!YoutubeVideoTest.this.finishing)
        {
          // A time update implies playback, so it also drives the Playing transition if the state
          // event was missed; once the state is Playing, later calls do nothing.
          onStateChange(player, PlayerState.Playing);
          YoutubeVideoTest.this.position = (long) (seconds * 1000.0F);
          EQLog.i("V3D-EQ-VIDEO-OCM", "onPlayerPlayedTime: " + YoutubeVideoTest.this.position + "ms");
          if (YoutubeVideoTest.this.duration > 0L)
          {
            // For example, position 45,000 ms of duration 180,000 ms gives 25. Integer division
            // only reaches 100 at the exact end.
            YoutubeVideoTest.this.percentage = (int)(YoutubeVideoTest.this.position * 100L / YoutubeVideoTest.this.duration);
          }
          else
          {
            YoutubeVideoTest.this.percentage = 0;
          }
          EQLog.v("V3D-EQ-VIDEO-OCM", "Duration : " + YoutubeVideoTest.this.duration + " , Position : " + YoutubeVideoTest.this.position + ", Percentage : " + YoutubeVideoTest.this.percentage + "%");
          EQVideoRawData rawData = new EQVideoRawData();
          long l = YoutubeVideoTest.this.duration;
          // An unknown duration is sent as null rather than 0.
          Long durationValue = null;
          if (l != 0L) {
            durationValue = Long.valueOf(YoutubeVideoTest.this.duration);
          }
          rawData.setDuration(durationValue);
          rawData.setPosition(YoutubeVideoTest.this.position != 0L ? (int) YoutubeVideoTest.this.position : 0);
          // Progress code 300 reports the playback position.
          YoutubeVideoTest.this.stepListener.onStepProgress(-1, 300, rawData);
          YoutubeVideoTest.this.tracker.setSourceType(YoutubeVideoTest.this.percentage);
          // At 100%, this closes activity time and volume, stops the sampler chain, and sends code
          // 500 with the total volume and activity time. All of this depends on the scheduler
          // existing.
          if (YoutubeVideoTest.this.percentage == 100)
          {
            YoutubeVideoTest.this.tracker.recordActivityEnd(System.currentTimeMillis());
            YoutubeVideoTest.this.tracker.captureVolumeEnd(YoutubeVideoTest.this.getAppUid());
            if (YoutubeVideoTest.this.scheduler != null)
            {
              YoutubeVideoTest.this.scheduler.shutdown();
              
              rawData = new EQVideoRawData();
              rawData.setBytesTransfered(YoutubeVideoTest.this.tracker.getVolume());
              long activityTime = YoutubeVideoTest.this.tracker.getActivityEnd();
              activityTime -= YoutubeVideoTest.this.tracker.getActivityStart();
              rawData.setActivityTime(activityTime);
              YoutubeVideoTest.this.stepListener.onStepProgress(100, 500, rawData);
            }
          }
        }
      }
    };
  }
  
  public final void handlePlaying()
  {
    if (this.playerView != null)
    {
      // The quality list arrives asynchronously and is only logged.
      playerView.getAvailableQualityLevels(qualities -> logQualities((List) qualities));
    }
    setBuffering(false);
    EQLog.i("V3D-EQ-VIDEO-OCM", "Video Duration : " + this.duration + "ms");
    // The cast applies before the division, so 212500 ms gives 212 s.
    this.kpiPart.setDuration((int)this.duration / 1000);
      // Restarts the open quality interval and the playback timing from the latest move to
      // Playing.
      this.startTime = System.currentTimeMillis();
      this.tracker.setReproductionStart(System.currentTimeMillis());
  }
  
  /**
   * Cancels and clears playbackTimer; a null timer is skipped, so it can be called repeatedly.
   */
  public final void releaseTimer()
  {
    EQLog.v("V3D-EQ-VIDEO-OCM", "releaseTimer()");
    if (this.playbackTimer != null) {
      this.playbackTimer.cancel();
    }
    this.playbackTimer = null;
  }
  
  public final void handleStartFailed()
  {
    // Ends with end id 2 and extended code 0.
    this.kpiPart.setExtendedCode(0);
    finishTest(2, "The video could not be started.");
  }
  
  public final void startPlayback()
  {
    EQLog.v("V3D-EQ-VIDEO-OCM", "startVideoPlayback");
    // Playback is not counted as buffering before the player reports a buffering state.
    this.buffering = false;
    
    try {
      // Player parameters sent with loadVideo: no controls, no info or related videos, and JS API
      // enabled.
      final JSONObject playerVars = new JSONObject();
      playerVars.put("controls", 0);
      playerVars.put("playsinline", 0);
      playerVars.put("autohide", 1);
      playerVars.put("showinfo", 0);
      playerVars.put("modestbranding", 1);
      playerVars.put("rel", 0);
      playerVars.put("enablejsapi", 1);
      if (this.playerView != null) {
        this.playerView.loadVideo(this.stepConfig.getVideoId(), playerVars);
      }

      // Not exported, so other apps cannot send it; the system SCREEN_OFF broadcast is still
      // delivered.
      ContextCompat.registerReceiver(this.context, this.screenReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"), ContextCompat.RECEIVER_NOT_EXPORTED);
      // Baseline for PlaybackSampler's first delta, taken right after loading starts.
      this.lastSampleTime = System.currentTimeMillis();
      this.lastSampleBytes = DeviceStats.getUidRxBytes(getAppUid());

      EQLog.i("V3D-EQ-VIDEO-OCM", "Start bytes " + DeviceStats.getUidRxBytes(getAppUid()));
      // Core pool of 20 threads; rejected tasks go to queueRejectedRunnable, which waits for queue
      // space.
      scheduler = new ScheduledThreadPoolExecutor(20, (runnable, executor) -> {
            queueRejectedRunnable(runnable, executor);
        });

      if (!this.scheduler.isShutdown()) {
        // The first sample runs 1 s after start; each sample then schedules the next.
        this.scheduler.schedule(new PlaybackSampler(), 1000L, TimeUnit.MILLISECONDS);
      } else {
        EQLog.w("V3D-EQ-VIDEO-OCM", "Thread Schedulor was shutdown while trying to schedule task");
      }

    } catch (IllegalStateException e) {
      // An IllegalStateException while starting ends the test with end id 5 and the exception
      // message. A JSONException is only printed.
      EQLog.w("V3D-EQ-VIDEO-OCM", "" + e);
      
      finishTest(5, e.getLocalizedMessage());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public void run()
  {
    // Clears finishing so an instance that has already finished can run again.
    this.finishing = false;
    start();
  }
  
  // Samples received bytes every second and reports progress.
  public class PlaybackSampler extends TimerTask
  {
    public PlaybackSampler() {}
    
    @Override
    public void run()
    {
      long now = System.currentTimeMillis();
      long currentBytes = DeviceStats.getUidRxBytes(getAppUid());
      long elapsed = now - YoutubeVideoTest.this.lastSampleTime;
      long diff = currentBytes - YoutubeVideoTest.this.lastSampleBytes;
      EQLog.w("V3D-EQ-VIDEO-OCM", "duration = " + elapsed + " ms , last bytes = " + YoutubeVideoTest.this.lastSampleBytes + " , current bytes = " + currentBytes + " Diff = " + diff + " bytes");
      YoutubeVideoTest.this.lastSampleTime = now;
      YoutubeVideoTest.this.lastSampleBytes = currentBytes;
      EQVideoRawData rawData = new EQVideoRawData();
      long transferred;
      // Deltas under 1000 bytes are reported as 0; for example, 800 bytes gives 0 and 25,000 gives
      // 25,000.
      if (diff < 1000L) {
        transferred = 0L;
      } else {
        transferred = diff;
      }
      rawData.setBytesTransfered(transferred);
      rawData.setDuration(elapsed);
      rawData.setActivityTime(elapsed);
      rawData.setIsBuffering(YoutubeVideoTest.this.buffering);
      // Progress code 500 carries the sample and the last percentage computed by onCurrentSecond.
      YoutubeVideoTest.this.stepListener.onStepProgress(YoutubeVideoTest.this.percentage, 500, rawData);
      try
      {
        int i = 0;
        // Recomputes the percentage from position and duration without relying on onCurrentSecond;
        // the result is 0 until both are positive.
        if (YoutubeVideoTest.this.duration > 0L) {
          if (YoutubeVideoTest.this.position > 0L) {
            i = (int)(YoutubeVideoTest.this.position * 100L / YoutubeVideoTest.this.duration);
          } else {
            i = 0;
          }
        }
        YoutubeVideoTest.this.tracker.setSourceType(i);
        // At 100%, this closes activity time and volume, shuts down the scheduler and sends a
        // final 500 report. That report then replaces rawData, so the latency and message 2 below
        // apply to it.
        if (i == 100)
        {
          YoutubeVideoTest.this.tracker.recordActivityEnd(System.currentTimeMillis());
          YoutubeVideoTest.this.tracker.captureVolumeEnd(YoutubeVideoTest.this.getAppUid());
          if (YoutubeVideoTest.this.scheduler != null)
          {
            YoutubeVideoTest.this.scheduler.shutdown();
            rawData = new EQVideoRawData();
            rawData.setBytesTransfered(diff);
            EQLog.d("V3D-EQ-VIDEO-OCM", "duration=" + elapsed + " bytes=" + diff);
            rawData.setDuration(elapsed);
            rawData.setActivityTime(elapsed);
            rawData.setIsBuffering(YoutubeVideoTest.this.buffering);
            YoutubeVideoTest.this.stepListener.onStepProgress(i, 500, rawData);
          }
        }
      }
      catch (IllegalStateException e)
      {
        EQLog.w("V3D-EQ-VIDEO-OCM", "Youtube player already released");
      }
      
      // Scheduling stops once the scheduler is shut down, either at 100% or through disableTimers.
      if ((YoutubeVideoTest.this.scheduler != null) && (!YoutubeVideoTest.this.scheduler.isShutdown())) {
        YoutubeVideoTest.this.scheduler.schedule(new PlaybackSampler(), 1000L, TimeUnit.MILLISECONDS);
      } else {
        EQLog.w("V3D-EQ-VIDEO-OCM", "Thread Schedulor was shutdown while trying to schedule task");
      }
      // The latency probe runs on the scheduler thread and can block it for up to the 10 s connect
      // timeout. A failed probe leaves latency unset.
      if (YoutubeVideoTest.this.stepConfig.isLatencyEnabled())
      {
        EQLog.d("V3D-EQ-VIDEO-OCM", "Run latency test on Video");
        long latency;
        try
        {
          latency = pingHost("youtube.com");
        }
        catch (IOException e)
        {
          EQLog.d("V3D-EQ-VIDEO-OCM", "Ping failed : " + e.getMessage());
          
          latency = -1L;
        }
        if (latency != -1L) {
          rawData.setLatency(latency);
        }
      }
      else
      {
        EQLog.d("V3D-EQ-VIDEO-OCM", "No latency test will be launched ; deactivated in scenario");
      }
      
      // Passes the sample to the main thread, where onRawData adds it to the tracker.
      YoutubeVideoTest.this.handler.sendMessage(YoutubeVideoTest.this.handler.obtainMessage(2, rawData));
    }
    
    // Returns the time in ms needed to open an HTTP connection to the host.
    public final long pingHost(String host)
        throws IOException
    {
      HttpURLConnection connection = null;
      try
      {
        connection = (HttpURLConnection)(new URL("http://" + host)).openConnection();
        
        connection.setRequestProperty("Connection", "close");
        connection.setConnectTimeout(10000);
        
        long connectStart = System.currentTimeMillis();
        
        connection.connect();
        
        long connectEnd = System.currentTimeMillis();
        
        return connectEnd - connectStart;
      }
      finally
      {
        if (connection != null) {
          connection.disconnect();
        }
      }
    }
  }
  
  /**
   * Runs messages on the main looper. Message 1 is the start timeout and finishes with end id 4,
   * message 2 carries an EQVideoRawData, message 4 disables the timers, and any other value is
   * ignored.
   */
  public static class PlayerMessageHandler extends WeakOwnerHandler<YoutubeVideoTest>
  {
    public PlayerMessageHandler(YoutubeVideoTest owner)
    {
      super(owner, Looper.getMainLooper());
    }
    
    @Override
    public void handleOwnerMessage(YoutubeVideoTest owner, Message message)
    {
      dispatchMessage(owner, message);
    }
    
    public void dispatchMessage(YoutubeVideoTest owner, Message message)
    {
      int what = message.what;
      if (what != 1)
      {
        if (what != 2)
        {
          if (what == 4) {
            owner.disableTimers();
          }
        }
        else {
          owner.onRawData((EQVideoRawData)message.obj);
        }
      }
      else {
        owner.finishTest(4, null);
      }
    }
  }
  
  public class ScreenOffReceiver
      extends BroadcastReceiver
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      // Ends the test with end id 5 on SCREEN_OFF; other intents are ignored.
      if ((intent != null) && ("android.intent.action.SCREEN_OFF".equals(intent.getAction()))) {
        finishTest(5, "Screen is turned OFF");
      }
    }
  }
  
  /**
   * Ends the test with end id 5 and the given reason, which also becomes the termination code.
   */
  public void abortSession(String reason)
  {
    EQLog.v("V3D-EQ-VIDEO-OCM", "abort session (" + reason + ")");
    finishTest(5, reason);
  }
  
  /**
   * The app UID whose received-bytes counter DeviceStats reads for every traffic measurement.
   */
  public int getAppUid()
  {
    return this.context.getApplicationInfo().uid;
  }
  
  /**
   * Drops the listener reference and, if the view still exists, posts a pause and resume of its
   * WebView onto the view's thread.
   */
  public void resetWebView()
  {
    this.playerListener = null;
    if (this.playerView != null)
    {
      final WebView webView = this.playerView.getWebView();
      if (webView != null) {
        webView.post(new Runnable()
        {
          public void run()
          {
            YoutubeVideoTest.reloadWebView(webView);
          }
        });
      }
    }
  }
  
  public void startTest(boolean mute)
  {
    this.tracker.setSessionStart(System.currentTimeMillis());

    // Fires once after the configured timeout in seconds. It records a last sample and sends
    // message 1, which finishes with end id 4; only disableTimers cancels it.
    this.startTimeoutTimer = new Timer("TIMER_VideoTask_StartTimeout_" + System.currentTimeMillis());
    this.startTimeoutTimer.schedule(new TimerTask()
        {
          @Override
          public void run()
          {
            YoutubeVideoTest.this.recordSample(YoutubeVideoTest.this.buffering);
            YoutubeVideoTest.this.handler.sendEmptyMessage(1);
          }
        }, this.stepConfig.getTimeOut() * 1000);


    this.kpiPart.setService(String.valueOf(this.stepConfig.getProvider()));
    this.kpiPart.setEndId(1);
    this.kpiPart.setVideoId(this.stepConfig.getVideoId());
    // The start marks and volume baseline are taken before the null check, so an early finish
    // still has start values to pair with its end marks.
    this.tracker.setServiceAccessStart(System.currentTimeMillis());


    tracker.setActivityStart(System.currentTimeMillis());
    tracker.captureVolumeStart(getAppUid());

    if (this.playerView == null)
    {
      finishTest(5, "Failed to get YouTube Player view reference to launch test");
    }
    else
    {
      this.playerListener = createPlayerListener(mute);
      this.playerView.setYoutubePlayerViewHandler(this.playerListener);

      startPlayback();

    }
  }
  
  public void start()
  {
    EQLog.v("V3D-EQ-VIDEO-OCM", "Start (" + this.finishing + ")");
    // Refuses to start with the screen off and finishes immediately with end id 5.
    if (!ScreenStateProvider.detectScreenOn(this.context))
    {
      finishTest(5, "Screen is turned OFF");
    }
    else
    {
      startTest(false);
    }
  }
}
