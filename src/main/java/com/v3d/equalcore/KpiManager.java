package com.v3d.equalcore;

import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformation;
import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformationProvider;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.kpi.part.EQApnKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;

import java.util.Observable;
import java.util.Observer;

/**
 * Class that wraps the kpi context to provide an easy way to populate EQKpi.
 */
public class KpiManager implements Observer {

  /**
   * Replaced whenever a ConfigUpdateEvent arrives, and read from other threads without a lock.
   * Methods copy it to a local before use.
   */
  public ExecutionConfig campaignInfo;
  public static KpiManager instance;
  public static final Object lock = new Object();
  public static final IndoorOutdoorKpiMapper indoorOutdoorHelper = new IndoorOutdoorKpiMapper();

  /**
   * Should be called only once at service start.
   * @param observableModel model to observe for configuration updates
   * @param initialCampaignInfo initial campaign information
   */
  public KpiManager(ObservableModel observableModel, ExecutionConfig initialCampaignInfo) {
    // Registers for updates before the first campaign info is stored, so an update arriving in
    // between is overwritten by initialCampaignInfo.
    observableModel.addObserver(this);
    campaignInfo = initialCampaignInfo;
  }

  /**
   * The first caller's arguments win. Later calls get the existing instance and their arguments
   * are ignored.
   */
  public static KpiManager getOrCreate(ObservableModel observableModel, ExecutionConfig initialCampaignInfo) {
    synchronized (lock) {
      if (instance == null) {
        // One-time singleton
        instance = new KpiManager(observableModel, initialCampaignInfo);
      }
      return instance;
    }
  }

  public static KpiManager getInstance() {
    synchronized (lock) {
      return instance;
    }
  }

  /**
   * Null parts are skipped. When simIndex is non-null, radio, SIM and technology parts are filled
   * for that SIM, and Wi-Fi, battery and device parts are filled without an index.
   */
  public void addKpiParts(KpiProviderHost kpiContext, EQRadioKpiPart radioInfo, EQWiFiKpiPart wifiInfo, EQSimKpiPart simInfo, EQBatteryKpiPart batteryInfo, EQRadioKpiPart radioPartExtended, EQTechnologyKpiPart technoKpiPart, DeviceInformationKpiPart deviceInformationPart, Integer simIndex) {
    if (null != radioInfo) {
      if (simIndex != null) {
        kpiContext.fillSimKpi(simIndex, radioInfo);
      } else {
        kpiContext.fillKpi2(radioInfo);
      }
    }
    if (null != wifiInfo) {
      kpiContext.fillKpi2(wifiInfo);
    }
    if (null != simInfo) {
      if (simIndex != null) {
        kpiContext.fillSimKpi(simIndex, simInfo);
      } else {
        kpiContext.fillKpi2(simInfo);
      }
    }
    if (null != batteryInfo) {
      kpiContext.fillKpi2(batteryInfo);
    }
    if (null != technoKpiPart) {
      if (simIndex != null) {
        kpiContext.fillSimKpi(simIndex, technoKpiPart);
      } else {
        kpiContext.fillKpi2(technoKpiPart);
      }
    }

    // The APN label is copied into the extended radio part only when the context returns an APN
    // part with an APN. Passing null for radioPartExtended skips this step.
    EQApnKpiPart apnPart = (EQApnKpiPart) kpiContext.fillKpi2(new EQApnKpiPart());
    // WARNING: part can be NULL
    if (null != apnPart
        && null != apnPart.getApn()
        && null != radioPartExtended) {
      radioPartExtended.getRadioKpiPartExtended().setApn(apnPart.getApn().getApnLabel());
    }

    if (null != deviceInformationPart) {
      kpiContext.fillKpi2(deviceInformationPart);
    }
  }

  public final void reportIndoorOutdoor(EQKpiBase kpiBase, KpiProviderHost kpiContext) {
    //Fill indoor/outdoor values
    IndoorOutdoorInformationProvider provider = kpiContext.getTelephonyHost().getIndoorOutdoorProvider();
    if(provider != null) {
      IndoorOutdoorInformation indoorOutdoorInformation = provider.getInformation();

      EQGpsKpiPart gpsInfos = kpiBase.getGpsInfos();
      if(indoorOutdoorInformation != null && gpsInfos != null) {
        indoorOutdoorHelper.applyIndoorOutdoorInfo(gpsInfos, indoorOutdoorInformation);
      }
    }
  }

  @Override
  public void update(Observable observable, Object o) {
    if (o instanceof ConfigUpdateEvent) {
      campaignInfo = ((ConfigUpdateEvent) o).getConfig();
    }
  }

  //// EQKpiFull /////////////////////////////////////////////////////

  /**
   * Fill the kpiBase with the parameter and the kpiBase et kpiBaseFull already know.
   * @param kpiBaseFull
   * @param sessionId
   * @param scenarioId
   */
  public void fillFullStartKpi(EQKpiBaseFull kpiBaseFull, long sessionId, long scenarioId, KpiProviderHost kpiContext) {
    // -1 means "no iteration", so the iteration already set on the KPI is left unchanged.
    fillFullIndexedKpi(kpiBaseFull, sessionId, scenarioId, -1, kpiContext);
  }

  /**
   * Fill the kpiBase with the parameter and the kpiBase et kpiBaseFull already know.
   * @param kpiBaseFull
   * @param sessionId
   * @param scenarioId
   * @param iteration
   */
  public void fillFullIndexedKpi(EQKpiBaseFull kpiBaseFull, long sessionId, long scenarioId, int iteration, KpiProviderHost kpiContext) {
    applyIdentifiersWithIteration(kpiBaseFull, sessionId, scenarioId, iteration);
    addKpiParts(kpiContext,
        kpiBaseFull.getRadioInfoStart(),
        kpiBaseFull.getWifiInfoStart(),
        kpiBaseFull.getSimInfos(),
        kpiBaseFull.getBatteryInfoStart(),
        kpiBaseFull.getRadioInfoEnd(),
        kpiBaseFull.getTechnologyStart(),
        kpiBaseFull.getDeviceInformationKpiPart(),
        null);
  }

  //// EQKpiBase /////////////////////////////////////////////////////

  /**
   * Fill the kpiBase with the parameter and the kpiBase et kpiBaseFull already know.
   * @param kpiBase
   * @param sessionId
   * @param scenarioId
   */
  public void fillBaseStartKpi(EQKpiBase kpiBase, long sessionId, long scenarioId, KpiProviderHost kpiContext) {
    fillBaseIndexedKpi(kpiBase, sessionId, scenarioId, -1, kpiContext);
  }

  /**
   * Fill the kpiBase with the parameter and the kpiBase et kpiBaseFull already know.
   * @param kpiBase
   * @param sessionId
   * @param scenarioId
   * @param iteration
   */
  public void fillBaseIndexedKpi(EQKpiBase kpiBase, long sessionId, long scenarioId, int iteration, KpiProviderHost kpiContext) {
    applyIdentifiersWithIteration(kpiBase, sessionId, scenarioId, iteration);
    // The argument order differs from addKpiParts: device information comes before technology
    // here.
    addStartKpiParts(kpiContext,
        kpiBase.getRadioInfoStart(),
        kpiBase.getWifiInfoStart(),
        kpiBase.getSimInfos(),
        kpiBase.getBatteryInfoStart(),
        null,
        kpiBase.getDeviceInformationKpiPart(),
        kpiBase.getTechnologyStart());
  }

  /**
   * Fill EQKpiBase with given simIndex
   * @param kpiBase EQKpiBase to be filled
   * @param sessionId Current session id
   * @param scenarioId Scenario id associated to the given iteration
   * @param iteration iteration number to be associated to {@code kpiBase}
   * @param simIndex given sim index for multisim purpose
   * @param kpiContext kpi context to be used
   */
  public void fillBaseIndexedWithInteger(EQKpiBase kpiBase, long sessionId, long scenarioId, int iteration, int simIndex, KpiProviderHost kpiContext) {
    applyIdentifiersWithIteration(kpiBase, sessionId, scenarioId, iteration);
    addKpiParts(kpiContext,
        kpiBase.getRadioInfoStart(),
        kpiBase.getWifiInfoStart(),
        kpiBase.getSimInfos(),
        kpiBase.getBatteryInfoStart(),
        null,
        kpiBase.getTechnologyStart(),
        kpiBase.getDeviceInformationKpiPart(),
        simIndex);
  }

  public void applyIdentifiers(EQKpiBase kpiBase, long sessionId, long scenarioId) {
    applyIdentifiersWithIteration(kpiBase, sessionId, scenarioId, -1);
  }

  /**
   * apply the sessionId, scenarioId
   * @param kpiBase the kpi we want to fill
   * @param sessionId
   * @param scenarioId
   */
  public void applyIdentifiersWithIteration(EQKpiBase kpiBase, long sessionId, long scenarioId, int iteration) {
    kpiBase.setSessionId(sessionId);
    kpiBase.setScenarioId(scenarioId);
    // -1 is the sentinel for "leave iteration unset".
    if (iteration != -1) {
      kpiBase.setIteration(iteration);
    }
    // Reads campaignInfo once into a local so a concurrent update cannot make it null between the
    // check and use. The following getPriority call reads the field again, however.
    ExecutionConfig config = campaignInfo;
    if (config != null) {
      // The campaign and group identifiers come from the config's count and priority.
      kpiBase.setCampaignId(config.getCount());
      kpiBase.setGroupId(campaignInfo.getPriority());
    }
  }

  /**
   * Fill the {@link EQKpiBase} with multi sim support
   * @param endRedIndex Sim to be used when reaching the end
   */
  public void populateEndKpiIndexed(EQKpiBase kpiBase, int endRedIndex, KpiProviderHost kpiContext) {
    addKpiParts(kpiContext,
        kpiBase.getRadioInfoEnd(),
        kpiBase.getWifiInfoEnd(),
        kpiBase.getSimInfos(),
        kpiBase.getBatteryInfoEnd(),
        kpiBase.getRadioInfoEnd(),
        kpiBase.getTechnologyEnd(),
        kpiBase.getDeviceInformationKpiPart(),
        endRedIndex);
    reportIndoorOutdoor(kpiBase, kpiContext);
  }

  /**
   * Fill the {@link EQKpiBase} DO NOT USE WITH MULTI SIM
   * @param kpiBase
   */
  public void populateEndKpi(EQKpiBase kpiBase, KpiProviderHost kpiContext) {
    addStartKpiParts(kpiContext,
        kpiBase.getRadioInfoEnd(),
        kpiBase.getWifiInfoEnd(),
        kpiBase.getSimInfos(),
        kpiBase.getBatteryInfoEnd(),
        kpiBase.getRadioInfoEnd(),
        kpiBase.getDeviceInformationKpiPart(),
        kpiBase.getTechnologyEnd());
    reportIndoorOutdoor(kpiBase, kpiContext);
  }

  //// EQSnapshotKpi /////////////////////////////////////////////////////

  /**
   * Add snapshot info to an kpiBase.
   * @param kpiBase
   * @param snapshot
   */
  public void setStartFromSnapshot(EQKpiBase kpiBase, EQSnapshotKpi snapshot) {
    kpiBase.setRadioInfoStart(snapshot.getRadioInfo());
    kpiBase.setWifiInfoStart(snapshot.getWiFiInfo());
    kpiBase.setSimInfos(snapshot.getSimInfo());
    kpiBase.setBatteryInfoStart(snapshot.getBatteryInfo());
    kpiBase.setTechnologyStart(snapshot.getTechnologyInfo());
  }

  /**
   * Add snapshot info to an kpiBase.
   * @param kpiBase
   * @param snapshot
   */
  public void setEndFromSnapshot(EQKpiBase kpiBase, EQSnapshotKpi snapshot) {
    // Unlike setStartFromSnapshot, this does not set SIM infos.
    kpiBase.setRadioInfoEnd(snapshot.getRadioInfo());
    kpiBase.setWifiInfoEnd(snapshot.getWiFiInfo());
    kpiBase.setBatteryInfoEnd(snapshot.getBatteryInfo());
    kpiBase.setTechnologyEnd(snapshot.getTechnologyInfo());
  }

  /**
   * Create a snapshot kpi.
   * @param snapshot
   */
  public EQSnapshotKpi takeSnapshot(EQSnapshotKpi snapshot, KpiProviderHost kpiContext ) {
    snapshot.setTimeStamp(System.currentTimeMillis());
    addStartKpiParts(kpiContext,
        snapshot.getRadioInfo(),
        snapshot.getWiFiInfo(),
        snapshot.getSimInfo(),
        snapshot.getBatteryInfo(),
        null,
        null,
        snapshot.getTechnologyInfo());

    return snapshot;
  }

  /**
   * Create a snapshot kpi with multi sim support.
   * @param snapshot
   * @param currentId snapshot will be made with this sim id
   */
  public EQSnapshotKpi takeIndexedSnapshot(EQSnapshotKpi snapshot, int currentId, KpiProviderHost kpiContext) {
    // Every SIM-dependent part is filled for currentId. Unlike takeSnapshot, no null checks are
    // made on the parts.
    snapshot.setTimeStamp(System.currentTimeMillis());
    kpiContext.fillSimKpi(currentId, snapshot.getRadioInfo());
    kpiContext.fillKpi2(snapshot.getWiFiInfo());
    kpiContext.fillSimKpi(currentId, snapshot.getSimInfo());
    kpiContext.fillKpi2(snapshot.getBatteryInfo());
    kpiContext.fillSimKpi(currentId, snapshot.getTechnologyInfo());

    return snapshot;
  }

  public void addStartKpiParts(KpiProviderHost kpiContext, EQRadioKpiPart radioInfo, EQWiFiKpiPart wifiInfo, EQSimKpiPart simInfo, EQBatteryKpiPart batteryInfo, EQRadioKpiPart radioInfoApn, DeviceInformationKpiPart deviceInformationPart, EQTechnologyKpiPart technoKpiPart) {
    addKpiParts(kpiContext, radioInfo, wifiInfo, simInfo, batteryInfo, radioInfoApn, technoKpiPart, deviceInformationPart, null);
  }

  /**
   * Returns null when there is no campaign info, or when the "debug_manager" descriptor is not a
   * UrlEndpointConfig. Technical flags also give null unless debug is enabled.
   */
  public EQBootKpi createBootKpi(EQBootFlag flag, KpiProviderHost kpiContext) {

    EQBootKpi ret = null;

    ExecutionConfig config = campaignInfo;
    if (config == null) {
      return null;
    }

    Matchable descriptor = config.getDescriptor("debug_manager");
    boolean isDebugEnable = false;

    if (descriptor instanceof UrlEndpointConfig) {
      // A timeout below 5 counts as debug enabled. For example, 3 enables it and 5 does not.
      isDebugEnable = ((UrlEndpointConfig)descriptor).getTimeout() < 5 ? true : false;
    } else {
      return null;
    }

    if (flag.isTechnical() && !isDebugEnable) {
      return null;
    }

    ret = new EQBootKpi(flag);
    // The creation time in milliseconds serves as the session id.
    ret.setSessionId(System.currentTimeMillis());

    kpiContext.fillKpi2(ret.getDeviceKpiPart());
    kpiContext.fillKpi2(ret.getSimInfos());

    final UserMetricsService bestUserTechWrapper = kpiContext.getConfigStore().getUserMetricsManager();
    if (bestUserTechWrapper != null) {
      final UserMetricProcessor kpiProcessor = bestUserTechWrapper.getProcessor();
      if (kpiProcessor != null) {
        ret.setBestCustomerBearer(kpiProcessor.getResultCode());
      }
    }

    return ret;
  }

}
