/*
 * Reads and writes user settings through a preferences store and a file cache, and reports changes
 * to a change handler. Each preference setter compares the new value with the stored one and does
 * nothing when they are equal; on a change it writes the preference and posts through runCallback,
 * either with no follow-up or with a callback whose onDone sends a boot KPI and, for report data,
 * a broadcast. setCore must be called before a change for those follow-ups to reach the managers,
 * because each callback copies the core reference when it is created.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;

public class SettingsManager implements ServiceSettings, ServiceMarker2
{

  public final ConfigurationManager.ChangeHandler callback;
  public final Context context;
  public final BroadcastSender broadcaster;
  public final UserPreferences preferences;
  /**
   * Stays null until setCore is called; the follow-up callbacks test for null and then skip the
   * KPI work.
   */
  public ManagerRegistry core;

  public SettingsManager(final Context context,
      final ConfigurationManager.ChangeHandler callback,
      final BroadcastSender broadcaster)
  {
    this.preferences = new UserPreferences(context);
    this.context = context;
    this.callback = callback;
    this.broadcaster = broadcaster;
  }

  private void notifyChanged()
  {
    runCallback(null);
  }

  /**
   * The argument is the follow-up passed, together with this manager, to the handler's postChange;
   * when no handler was given at construction, changes are stored but nobody is notified and the
   * follow-up never runs.
   */
  public final void runCallback(final ConfigurationManager.ChangeHandler.Callback callback)
  {
    if (this.callback != null)
    {
      this.callback.postChange(this, callback);
    }
  }

  @Override
  public EQBillingPeriod getBillingPeriod()
  {
    // Returns whatever object the cache holds under this key, cast to a billing period;
    // setBillingPeriod writes and deletes the same key.
    return (EQBillingPeriod) FileCache.loadCache(this.context, "com.v3d.equalone.billing_period");
  }

  @Override
  public boolean isLocationEnabled()
  {
    return preferences.isLocationEnabled();
  }

  @Override
  public boolean isMessagesEnabled()
  {
    return preferences.isComlinkEnabled();
  }

  @Override
  public boolean isReportDataEnabled()
  {
    return preferences.isDataCollectEnabled();
  }

  /**
   * Whether the user has made a report-data choice yet.
   */
  public boolean hasReportDataEnabled()
  {
    return preferences.hasDataCollectSetting();
  }

  @Override
  public boolean isReportDataEnabledInRoaming()
  {
    return preferences.isDataCollectInRoamingEnabled();
  }

  @Override
  public boolean isSurveyEnabled()
  {
    return preferences.isQuestionnaireEnabled();
  }

  @Override
  public boolean isTestsSynchronizationEnabled()
  {
    return preferences.isOcmSyncEnabled();
  }

  @Override
  public boolean isWiFiModeEnabled()
  {
    return preferences.isWifiModeEnabled();
  }

  @Override
  public boolean setBillingPeriod(final EQBillingPeriod billingPeriod)
  {
    // A null period removes the cached file instead of storing null, so the stored period is
    // cleared.
    if (billingPeriod != null)
    {
      FileCache.saveCache(this.context, "com.v3d.equalone.billing_period", billingPeriod, false);
    }
    else
    {
      FileCache.deleteFilesFile(this.context, "com.v3d.equalone.billing_period");
    }
    // Reports true whether the period was saved or removed.
    return true;
  }

  @Override
  public boolean setLocationEnabled(final boolean enabled)
  {
    // Writing and notifying only on a real change keeps repeated calls with the same value from
    // posting change events; true is returned either way.
    if (isLocationEnabled() != enabled)
    {
      preferences.setLocationEnabled(enabled);
      notifyChanged();
    }
    return true;
  }

  @Override
  public boolean setMessageEnable(final boolean messageEnable)
  {
    if (isMessagesEnabled() != messageEnable)
    {
      preferences.setComlinkEnabled(messageEnable);
      notifyChanged();
    }
    return true;
  }

  @Override
  public boolean setReportDataEnabled(final boolean reportDataEnable)
  {
    // Unlike the other setters, an unchanged value returns false here, and neither the preference
    // nor any callback is touched.
    if (isReportDataEnabled() == reportDataEnable)
    {
      return false;
    }

    preferences.setDataCollectEnabled(reportDataEnable);

    runCallback(new ConfigurationManager.ChangeHandler.Callback()
    {
      // Captured when the callback is created, so a later setCore does not change which registry
      // this callback uses.
      ManagerRegistry core = SettingsManager.this.core;

      @Override
      public void onDone()
      {
        if (this.core != null)
        {
          // Create and send boot KPI
          EQBootFlag bootFlag =
              (reportDataEnable) ? EQBootFlag.OPTIN : EQBootFlag.OPTOUT;
          // Opting in yields the OPTIN flag and opting out yields OPTOUT; the KPI is saved in the
          // spooler before sendAllKpis is asked to upload, and the upload outcomes are only
          // logged.
          EQBootKpi bootKpi =
              KpiManager.getInstance().createBootKpi(bootFlag,
                  this.core.getProviderManager());
          if (bootKpi != null)
          {
            this.core.getSpoolerManager().save(bootKpi);
            this.core.getSpoolerManager().sendAllKpis(new UploadListener()
            {
              @Override
              public void onTechnicalError(final EQTechnicalException e)
              {
                EQLog.i("V3D-EQ-KPI", "onFailed (" + e + ")");
              }

              @Override
              public void onNoDataToSend()
              {
                EQLog.i("V3D-EQ-KPI", "onNoDataToSend");
              }

              @Override
              public void onSuccess()
              {
                EQLog.i("V3D-EQ-KPI", "onSuccess");
              }

              @Override
              public void onFunctionalError(final EQFunctionalException e)
              {
                EQLog.i("V3D-EQ-KPI", "onFailed (" + e + ")");
              }
            }, true);
          }
        }
        // The broadcast is sent even when core is null or no KPI was created, carrying the new
        // value and the event name REPORT_DATA.
        BundleBuilder bundleBuilder = new BundleBuilder();
        Bundle bundle = bundleBuilder
            .put("com.v3d.eqcore.equalone.EXTRA_ACTIVATED", reportDataEnable)
            .put("com.v3d.eqcore.equalone.EXTRA_EVENT", "REPORT_DATA").getBundle();
        broadcaster.sendBroadcastWithExtras(context,
            "com.v3d.equalone.ACTION_MONITORING_STATUS_CHANGED", bundle);
      }
    });
    return true;
  }

  @Override
  public boolean setReportDataEnabledInRoaming(final boolean reportDataEnableInRoaming)
  {
    if (isReportDataEnabledInRoaming() != reportDataEnableInRoaming)
    {
      preferences.setDataCollectInRoamingEnabled(reportDataEnableInRoaming);

      runCallback(new ConfigurationManager.ChangeHandler.Callback()
      {
        ManagerRegistry core = SettingsManager.this.core;

        @Override
        public void onDone()
        {
          if (this.core != null)
          {
            // Create and send boot KPI
            Bundle extras = new Bundle();
            // Marks the envelope as not being a result before it is dispatched with the boot KPI
            // for the new roaming choice.
            extras.putSerializable("isResult", false);
            EQBootFlag bootFlag = (reportDataEnableInRoaming) ?
                EQBootFlag.ACCEPT_COLLECT_ON_ROAMING :
                EQBootFlag.DENY_COLLECT_ON_ROAMING;
            KpiEnvelopeHandler
                .dispatchEnvelope(new KpiMessage(KpiManager.getInstance()
                        .createBootKpi(bootFlag, this.core.getProviderManager()),
                    extras), this.core);
          }
        }
      });
    }
    return true;
  }

  @Override
  public boolean setSurveyEnabled(final boolean surveyEnable)
  {
    if (isSurveyEnabled() != surveyEnable)
    {
      preferences.setQuestionnaireEnabled(surveyEnable);
      notifyChanged();
    }
    return true;
  }

  @Override
  public boolean setTestsSynchronizationEnabled(final boolean enabled)
  {
    if (isTestsSynchronizationEnabled() != enabled)
    {
      preferences.setOcmSyncEnabled(enabled);
      notifyChanged();
    }
    return true;
  }

  @Override
  public boolean setWiFiModeEnabled(final boolean wifiModeEnabled)
  {
    if (isWiFiModeEnabled() != wifiModeEnabled)
    {
      preferences.setWifiModeEnabled(wifiModeEnabled);

      runCallback(new ConfigurationManager.ChangeHandler.Callback()
      {
        ManagerRegistry core = SettingsManager.this.core;

        @Override
        public void onDone()
        {
          if (this.core != null)
          {
            // Create and send boot KPI
            Bundle extras = new Bundle();
            extras.putSerializable("isResult", false);
            // Same dispatch as the roaming setter, with the flag chosen from the new Wi-Fi mode
            // value.
            EQBootFlag bootFlag = (wifiModeEnabled) ?
                EQBootFlag.WIFI_MODE_ENABLED :
                EQBootFlag.WIFI_MODE_DISABLED;
            KpiEnvelopeHandler
                .dispatchEnvelope(new KpiMessage(KpiManager.getInstance()
                        .createBootKpi(bootFlag, this.core.getProviderManager()),
                    extras), this.core);
          }
        }
      });
    }
    return true;
  }

  public void setCore(final ManagerRegistry core)
  {
    this.core = core;
  }

  @Override
  public boolean isLocationEnabled(final EQServiceMode mode, final EQService service)
  {
    // The preferences call takes the service first and the mode second, the reverse of this
    // method's parameter order.
    return preferences.isLocationForModeEnabled(service, mode);
  }

  public boolean isAutoStartEnabled()
  {
    // Auto start follows whether a report-data choice has been stored at all, not whether
    // collection is on; it matches hasReportDataEnabled.
    return preferences.hasDataCollectSetting();
  }

  @Override
  public boolean setLocationEnabled(final EQServiceMode mode, final EQService service,
      final boolean isEnable)
  {
    if (isLocationEnabled(mode, service) != isEnable)
    {
      preferences.setLocationForModeEnabled(service, mode, isEnable);
      notifyChanged();
    }
    return true;
  }
}
