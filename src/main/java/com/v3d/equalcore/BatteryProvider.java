/*
 * Tracks the battery level, charge status and power source, turns changes into KPI events and
 * fills battery KPI parts on request. start() seeds the stored level, status and powerMode fields
 * from the sticky ACTION_BATTERY_CHANGED intent and then listens for power connect and disconnect
 * broadcasts. Each broadcast and each process() call re-reads that intent, converts it with
 * levelFromIntent, statusFromIntent and powerModeFromIntent, and hands the result to
 * detectChanges. detectChanges compares the values with the stored fields, updates them through
 * checkStatusChanged, and sends events through sendKpiWithoutSnapshot and a Bus broadcast. stop()
 * unregisters the receiver and resets the fields.
 */
package com.v3d.equalcore;

import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.core.broadcast.Bus;
import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryPowerMode;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryStatus;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQBatteryLevelChanged;
import com.v3d.equalcore.internal.provider.events.EQBatteryStateChanged;

import java.util.ArrayList;
import java.util.HashSet;

public class BatteryProvider extends AbstractKpiProvider {

  private static final String LOG_TAG = "V3D-EQ-BATTERY";

  public BroadcastReceiver batteryReceiver;
  /**
   * -1 means no level known yet; detectChanges never stores -1, so the field keeps the last real
   * level until stop() resets it.
   */
  public int level = -1;
  /**
   * Last reported status and power mode; only checkStatusChanged updates them, and stop() resets
   * them.
   */
  public EQBatteryStatus status = EQBatteryStatus.UNKNOWN;
  public EQBatteryPowerMode powerMode = EQBatteryPowerMode.UNKNOWN;
  // Huawei devices use the guarded lookup of the sticky battery intent
  public static final boolean isHuawei = Build.MANUFACTURER.startsWith("HUAWEI");
  /**
   * getSystemService may return null, so fillBatteryKpi checks both managers before use.
   */
  public final UsageStatsManager usageStats;
  public final PowerManager powerManager;

  public BatteryProvider(Context applicationContext, GpsSettings serviceConfig,
      ConfigurationManager configurationManager, PermissionChecker scenariosStatesPersistor,
      KpiProviderHost.SnapshotListener snapshotListener, KpiProviderHost kpiProviderHost,
      LocationClient client, Looper callbackLooper) {
    super(applicationContext, serviceConfig, configurationManager, scenariosStatesPersistor,
        kpiProviderHost, client, callbackLooper, snapshotListener, 1);
    this.usageStats =
        (UsageStatsManager) applicationContext.getSystemService(Context.USAGE_STATS_SERVICE);
    this.powerManager =
        (PowerManager) applicationContext.getSystemService(Context.POWER_SERVICE);
  }

  /**
   * Only battery KPI parts are handled; the filled part is returned and may also trigger change
   * events through detectChanges.
   */
  @Override public EQKpiInterface process(EQKpiInterface kpi) {
    if (kpi instanceof EQBatteryKpiPart) {
      return fillBatteryKpi((EQBatteryKpiPart) kpi);
    } else {
      throw new UnsupportedOperationException();
    }
  }

  @Override public boolean accepts(EQKpiInterface kpi) {
    throw new UnsupportedOperationException();
  }

  /**
   * The fields start at -1 and UNKNOWN, so seeding usually emits events: for example, an intent
   * with level 80 and DISCHARGING stores 80 and sends BATTERY_LEVEL_CHANGED, and
   * checkStatusChanged returns BATTERY_STATE_CHANGED.
   */
  private void initBatteryState() {
    Intent batteryIntent = getBatteryIntent();
    int LevelInit = levelFromIntent(batteryIntent);
    EQBatteryStatus StatusInit = statusFromIntent(batteryIntent);
    EQBatteryPowerMode PowerModeInit = powerModeFromIntent(batteryIntent);

    EQLog.d("V3D-EQ-BATTERY",
        "Init Provider"
            + " with Battery Level : " + LevelInit
            + " Status : " + StatusInit
            + " PowerMode : " + PowerModeInit);
    detectChanges(LevelInit, StatusInit, PowerModeInit, System.currentTimeMillis());
  }

  public final EQBatteryStatus statusFromIntent(Intent batteryIntent) {

    EQBatteryStatus status = EQBatteryStatus.UNKNOWN;

    // With no sticky intent the status stays UNKNOWN, which fillBatteryKpi then leaves unset.
    if (batteryIntent == null) {
      return status;
    }

    return statusFromCode(batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, 1));
  }

  /**
   * Only AC and USB are recognised; any other plugged value, including 0 for unplugged, gives
   * UNKNOWN.
   */
  public final EQBatteryPowerMode powerModeFromPlugged(int plugged) {
    switch (plugged) {
      case BatteryManager.BATTERY_PLUGGED_AC:
        return EQBatteryPowerMode.AC;
      case BatteryManager.BATTERY_PLUGGED_USB:
        return EQBatteryPowerMode.USB;
      default:
        return EQBatteryPowerMode.UNKNOWN;
    }
  }

  /**
   * Fields are set only for known values (level not -1, status and mode not UNKNOWN), so any
   * previous values in the part stay in place otherwise.
   */
  public final EQBatteryKpiPart fillBatteryKpi(EQBatteryKpiPart batteryPart) {
    Intent batteryIntent = getBatteryIntent();
    int level = levelFromIntent(batteryIntent);
    if (level != -1) batteryPart.setBatteryLevel(level);

    EQBatteryStatus status = statusFromIntent(batteryIntent);
    if (status != EQBatteryStatus.UNKNOWN) batteryPart.setBatteryLevelStatus(status);

    EQBatteryPowerMode powerMode = powerModeFromIntent(batteryIntent);
    if (powerMode != EQBatteryPowerMode.UNKNOWN) batteryPart.setBatteryPowerMode(powerMode);

    // The standby bucket exists only from API 28; it stays null on older releases or when
    // usageStats is null, and a negative bucket is not stored.
    Integer standbyBucket = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && usageStats != null) {
      standbyBucket = usageStats.getAppStandbyBucket();
      if (standbyBucket >= 0) {
        batteryPart.setStandbyBucket(standbyBucket);
      }
    }

    if (powerManager != null) {
      batteryPart.setSavingModeEnabled(powerManager.isPowerSaveMode());
    }

    EQLog.v(LOG_TAG,
        "fillKpi(level:"
            + level
            + ", status:"
            + status
            + ", power mode:"
            + powerMode
            + ", standby bucket:"
            + standbyBucket
            + ", saving mode:"
            + batteryPart.isSavingModeEnabled()
            + ")");
    // A KPI request also acts as a poll, so level changes that arrive between plug events are
    // reported here.
    detectChanges(level, status, powerMode, System.currentTimeMillis());

    return batteryPart;
  }

  /**
   * Decides which event a status or mode change yields, updates the stored fields to match, and
   * returns null when the change should not be reported yet.
   */
  public final EQKpiEvents checkStatusChanged(EQBatteryStatus status,
      EQBatteryPowerMode PowerMode) {
    EQLog.d(LOG_TAG,
        "checkBatteryStatusChanged"
            + "(status: "
            + status
            + ", PowerMode: "
            + PowerMode
            + ")");

    // Same status, new known mode: only the mode changes. For example, stored CHARGING/USB and
    // input CHARGING/AC give BATTERY_POWER_MODE_CHANGE with the status kept.
    if (status == this.status && PowerMode != this.powerMode &&
        PowerMode != EQBatteryPowerMode.UNKNOWN) {
      // Si le status ne change pas met a jour PowerMode si le mode de charge a changé
      powerMode = PowerMode;
      return EQKpiEvents.BATTERY_POWER_MODE_CHANGE;
    }

    if (status != this.status) {
      switch (status) {
        // CHARGING with an UNKNOWN mode falls out with null and stores nothing, so a later call
        // that brings a known mode still sees the status differ and reports it then.
        case CHARGING:{
          EQLog.d(LOG_TAG, "checkBatteryStatusChanged(CHARGING)");
          if (PowerMode != EQBatteryPowerMode.UNKNOWN) {
            this.status = status;
            this.powerMode = PowerMode;
            return EQKpiEvents.BATTERY_STATE_CHANGED;
          }
          break;
        }
        // DISCHARGING is always accepted, and the mode is cleared because the device is not on a
        // charger.
        case DISCHARGING: {
          EQLog.d(LOG_TAG, "checkBatteryStatusChanged(DISCHARGING)");
          this.powerMode = EQBatteryPowerMode.UNKNOWN;
          this.status = status;
          return EQKpiEvents.BATTERY_STATE_CHANGED;
        }
        // FULL follows the CHARGING rule: it needs a known mode, otherwise nothing is stored.
        case FULL: {
          EQLog.d(LOG_TAG, "checkBatteryStatusChanged(FULL)");
          if (PowerMode != EQBatteryPowerMode.UNKNOWN) {
            this.status = status;
            this.powerMode = PowerMode;
            return EQKpiEvents.BATTERY_STATE_CHANGED;
          }
          return null;
        }
        case UNKNOWN: {
          // Quand le status change vers UNKNOWN:
          // si le mode d'alimentation de la baterrie change entre UNKNOWN et une autres valeur
          // et que le status actuel n'est pas egale à CHARGING alors le status change vers CHARGING
          // sinon le status change vers UNKNOWN
          EQLog.d(LOG_TAG, "checkBatteryStatusChanged(UNKNOWN)");
          // For example, stored DISCHARGING/UNKNOWN with input UNKNOWN/AC becomes CHARGING/AC; if
          // CHARGING was already stored, the same input sets UNKNOWN/UNKNOWN instead.
          if (PowerMode != EQBatteryPowerMode.UNKNOWN &&
              this.status != EQBatteryStatus.CHARGING) {
            this.status = EQBatteryStatus.CHARGING;
            this.powerMode = PowerMode;
            return EQKpiEvents.BATTERY_STATE_CHANGED;
          }
          else {
            this.status = status;
            this.powerMode = EQBatteryPowerMode.UNKNOWN;
            return EQKpiEvents.BATTERY_STATE_CHANGED;
          }
        }
      }
    }

    // Reached when the status is unchanged and the mode is unchanged or UNKNOWN, or after the
    // CHARGING case declines.
    return null;
  }

  /**
   * Central comparison step used by initBatteryState, fillBatteryKpi and the receiver; timestamp
   * is passed through to each event it sends.
   */
  public final void detectChanges(int level, EQBatteryStatus status,
      EQBatteryPowerMode powerMode, long timestamp) {
    EQLog.d(LOG_TAG, "detectChanges(level: " + level
        + ", status: " + status
        + ", PowerMode: " + powerMode + ")");
    EQLog.d(LOG_TAG, "detectChanges(mLevel: " + this.level
        + ", mStatus: " + this.status
        + ", mPowerMode: " + this.powerMode + ")");

    boolean levelChanged = false;

    EQKpiEvents statusChanged = null;

    // A -1 reading means the intent was missing, and it never overwrites a real level.
    if (level != -1 && this.level != level) {
      this.level = level;
      levelChanged = true;
    }

    // checkStatusChanged runs only when status or mode differ from the stored ones; its null
    // result means no state event.
    if ((this.status != null && this.status != status) ||
        (this.powerMode != null && this.powerMode != powerMode)) {
      statusChanged = checkStatusChanged(status,powerMode);
      EQLog.d(LOG_TAG, "detectChanges after checkBatteryStatusChanged(mLevel: " + this.level
          + ", mStatus: " + this.status
          + ", mPowerMode: " + this.powerMode + ")");
    }

    // send the change events
    if (levelChanged) {
      sendKpiWithoutSnapshot(EQKpiEvents.BATTERY_LEVEL_CHANGED,
          new EQBatteryLevelChanged(this.level), timestamp);
    }

    if (statusChanged != null) {
      // The event carries the stored values after checkStatusChanged, which can differ from the
      // inputs, such as UNKNOWN mapped to CHARGING.
      sendKpiWithoutSnapshot(statusChanged, new EQBatteryStateChanged(this.status, this.powerMode), timestamp);
    }

    // At most one Bus broadcast per call, sent when either the level or the state changed.
    if (statusChanged != null || levelChanged)
      Bus.broadcast(new BatteryProtectionRule.BatteryEvent(this.level, this.status));
  }

  /**
   * Registering a null receiver registers nothing and returns the current sticky battery intent,
   * or null if none is available.
   */
  public final Intent getBatteryIntent() {
    if (isHuawei) return getBatteryIntentSafe();
    else return ContextCompat.registerReceiver(
        getContext(),
        null,
        new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /** Reads the sticky battery intent, returning null when the registration
   * throws an IllegalArgumentException */
  public final Intent getBatteryIntentSafe(){
    try {
      return ContextCompat.registerReceiver(
          getContext(),
          null,
          new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
    } catch (IllegalArgumentException illegalArgumentException){
      // Only the message is logged; the caller receives null and treats it as unknown level,
      // status and mode.
      EQLog.w(LOG_TAG, illegalArgumentException.getMessage());
    }
    return null;
  }

  public final int levelFromIntent(Intent batteryIntent) {
    // The raw EXTRA_LEVEL value is returned without scaling by EXTRA_SCALE.
    return batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
  }

  public final EQBatteryPowerMode powerModeFromIntent(Intent batteryIntent) {

    EQBatteryPowerMode PowerMode = EQBatteryPowerMode.UNKNOWN;

    if (batteryIntent == null)  return PowerMode;

    // The plugged code goes through powerModeFromPlugged, so only AC and USB yield a known mode.
    int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 1);
    return powerModeFromPlugged(plugged);
  }

  public static EQBatteryStatus statusFromCode(int batteryStatusCode) {
    switch (batteryStatusCode) {
      case BatteryManager.BATTERY_STATUS_CHARGING:
        return EQBatteryStatus.CHARGING;
      case BatteryManager.BATTERY_STATUS_DISCHARGING:
      // NOT_CHARGING is treated as DISCHARGING, so a plugged but idle battery is reported as
      // discharging.
      case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
        return EQBatteryStatus.DISCHARGING;
      case BatteryManager.BATTERY_STATUS_FULL:
        return EQBatteryStatus.FULL;
      default:
        return EQBatteryStatus.UNKNOWN;
    }
  }

  /**
   * These three events are the only ones detectChanges and checkStatusChanged can emit.
   */
  @Override public HashSet<EQKpiEvents> getRequiredEvents() {
    HashSet<EQKpiEvents> evts = new HashSet<>(3);
    evts.add(EQKpiEvents.BATTERY_LEVEL_CHANGED);
    evts.add(EQKpiEvents.BATTERY_STATE_CHANGED);
    evts.add(EQKpiEvents.BATTERY_POWER_MODE_CHANGE);
    return evts;
  }

  @Override public ArrayList<Class<?>> getEvents() {
    ArrayList<Class<?>> events = new ArrayList<>(1);
    events.add(EQBatteryKpiPart.class);
    return events;
  }

  /**
   * The configuration must be a GpsSettings instance, or the cast throws; this flag decides
   * whether start() registers the receiver.
   */
  @Override public boolean isGpsEnabled() {
    return ((GpsSettings) getConfiguration()).isEnabled();
  }

  @Override public boolean canProcess(EQKpiInterface kpiPart) {
    throw new UnsupportedOperationException();
  }

  /**
   * The started flag makes repeated calls no-ops, but it is set only when the receiver is
   * registered.
   */
  @Override public void start() {
    if (started.get()) {
      EQLog.w(LOG_TAG , "Battery service is already running");

      return;
    }

    // Seeding runs before the enabled check, so a disabled provider still sends initial events,
    // and every later start() repeats them because started stays false.
    initBatteryState();

    if (isGpsEnabled()) {
      EQLog.v(LOG_TAG , "Service started");

      batteryReceiver = new BroadcastReceiver() {

        @Override public void onReceive(Context context, Intent intent) {
          // The broadcast's own intent is ignored; connect and disconnect broadcasts carry no
          // battery extras, so the sticky intent is read instead.
          Intent batteryIntent = getBatteryIntent();
          int level = levelFromIntent(batteryIntent);
          EQBatteryStatus status = statusFromIntent(batteryIntent);
          EQBatteryPowerMode powerMode = powerModeFromIntent(batteryIntent);
          EQLog.i(LOG_TAG , "New battery information ("
              + level
              + ", "
              + status
              + ", "
              + powerMode
              + ")");
          EQLog.d(LOG_TAG , "Old battery information ("
              + BatteryProvider.this.level
              + ", "
              + BatteryProvider.this.status
              + ", "
              + BatteryProvider.this.powerMode
              + ")");
          detectChanges(level, status, powerMode,
              System.currentTimeMillis());
        }
      };

      // Only plug and unplug wake the receiver; level changes in between reach detectChanges only
      // through fillBatteryKpi.
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_POWER_CONNECTED);
      filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
      ContextCompat.registerReceiver(
          getContext(),
          batteryReceiver,
          filter, ContextCompat.RECEIVER_NOT_EXPORTED);
      started.set(true);
    } else {
      EQLog.i(LOG_TAG , "Service disabled");
    }
  }

  @Override public void stop() {

    try {
      // stop() may run without a prior start(), for instance when the service is disabled. The
      // resulting IllegalArgumentException is caught and logged.
      getContext().unregisterReceiver(batteryReceiver);
    } catch (IllegalArgumentException illegalArgumentException) {
      EQLog.w(LOG_TAG , "Try to unregister an no registered broadcast receiver");
    }

    // Resetting to -1 and UNKNOWN makes the next start() report the current state again, as if
    // seen for the first time.
    level = -1;
    status = EQBatteryStatus.UNKNOWN;
    powerMode = EQBatteryPowerMode.UNKNOWN;
    // Clearing the receiver lets a later start() build a new one.
    batteryReceiver = null;
    started.set(false);
  }
}
