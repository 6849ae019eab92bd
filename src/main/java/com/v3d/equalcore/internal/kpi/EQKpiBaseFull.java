package com.v3d.equalcore.internal.kpi;

import com.j256.ormlite.field.DatabaseField;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPartExtended;

/**
 * Abstract Class used as base for kpi holding network information
 *
 * <p><br>
 * <b>FOR INTERNAL USE ONLY - NOT FOR EXTERNAL UTILIZATION </b> <br>
 * <br>
 */

public abstract class EQKpiBaseFull extends EQKpiBase implements EQKpiInterface {

  /** Generated Serial Version UID */
  private static final long serialVersionUID = 1L;

  /** Network information */
  @DatabaseField(
      canBeNull = false,
      foreignAutoCreate = true,
      foreignAutoRefresh = true,
      foreign = true,
      columnName = "kpibase_network_infos")
  protected EQNetworkKpiPart mNetworkInfos;

  /**
   * Constructor
   *
   * @param serviceId : service of the test
   * @param mode : to know the method used to launch the test
   * @param priority : priority to aggregate KPI with agregator
   */
  public EQKpiBaseFull(EQService serviceId, EQServiceMode mode, EQPriorirtyAggregate priority) {
    super(serviceId, mode);
    // Only this constructor creates the network part; the no-arg ORMLite constructor leaves
    // mNetworkInfos null until refresh or the setter fills it, despite the column's canBeNull =
    // false.
    mNetworkInfos = new EQNetworkKpiPart(priority);
  }

  /**
   * Empty constructor
   *
   * <p>Public constructor needed by ORMLite to instanciate an Object using Reflexion
   */
  public EQKpiBaseFull() {
    super();
  }

  /** {@inheritDoc} */
  @Override
  public String formatKpi() {

    // Builds one semicolon-separated line. Field positions depend on this exact order, and every
    // section always writes its separator, so a null part is printed as "null" rather than
    // dropped, keeping columns aligned.
    StringBuilder lSb = new StringBuilder();

    // Global info
    lSb.append(globalInfoToString());

    // Battery info
    lSb.append(getBatteryInfoStart());
    lSb.append(SEMI_COLON);
    lSb.append(getBatteryInfoEnd());

    // Sim infos
    lSb.append(SEMI_COLON);
    lSb.append(getSimInfos());

    // Tech Start / End
    if (getService() == EQService.VOICE
        || getService() == EQService.SMS
        || getService() == EQService.MMS
        || getService() == EQService.ISHO) {

      // Voice, SMS, MMS and Handover only report the network generation

      lSb.append(SEMI_COLON);
      // These services print the start and end generations mapped to a network type. Coverage and
      // Netstat print the technology key instead, and other services print their start and end
      // technology parts.
      lSb.append(
          getRadioInfoStart() != null
              ? EnumMappers.NetworkGenerationMapper.generationToNetworkType(
                  getRadioInfoStart().getTechnology().getGeneration())
              : null);
      lSb.append(SEMI_COLON);
      lSb.append(
          getRadioInfoEnd() != null
              ? EnumMappers.NetworkGenerationMapper.generationToNetworkType(
                  getRadioInfoEnd().getTechnology().getGeneration())
              : null);

    } else if (getService() == EQService.COVERAGE || getService() == EQService.NETSTAT) {
      // Coverage and Netstat report the technology key
      lSb.append(SEMI_COLON);
      lSb.append(
          getRadioInfoStart() != null ? getRadioInfoStart().getTechnology().getKey() : null);
      lSb.append(SEMI_COLON);
      lSb.append(getRadioInfoEnd() != null ? getRadioInfoEnd().getTechnology().getKey() : null);
    } else {

      // Other services
      lSb.append(SEMI_COLON);
      lSb.append(getTechnologyStart());
      lSb.append(SEMI_COLON);
      lSb.append(getTechnologyEnd());
    }

    // Radio infos
    lSb.append(SEMI_COLON);
    lSb.append(getRadioInfoStart());

    lSb.append(SEMI_COLON);
    // When the start or end radio info is missing, an empty extended part is printed, so the
    // extended column is still filled.
    lSb.append(
        getRadioInfoStart() != null
            ? getRadioInfoStart().getRadioKpiPartExtended()
            : new EQRadioKpiPartExtended());

    lSb.append(SEMI_COLON);
    lSb.append(getRadioInfoEnd());

    lSb.append(SEMI_COLON);
    lSb.append(
        getRadioInfoEnd() != null
            ? getRadioInfoEnd().getRadioKpiPartExtended()
            : new EQRadioKpiPartExtended());

    // Wifi infos
    lSb.append(SEMI_COLON);
    lSb.append(getWifiInfoStart());

    lSb.append(SEMI_COLON);
    lSb.append(getWifiInfoEnd());

    // Network infos
    lSb.append(SEMI_COLON);
    lSb.append(getNetworkInfos());

    // GPS infos
    lSb.append(SEMI_COLON);
    lSb.append(getGpsInfos());

    // Activity info
    lSb.append(SEMI_COLON);
    lSb.append(getActivity());

    // Custom parts
    lSb.append(SEMI_COLON);
    lSb.append(getCustomKpiPart());

    String lTCPInfoTime = getFormattedKpi();
    // The trailing field is appended only when non-null, so lines from different KPIs may have one
    // more column than others.
    if (lTCPInfoTime != null) {
      lSb.append(SEMI_COLON);
      lSb.append(lTCPInfoTime);
    }

    return lSb.toString();
  }

  // ************************************************************************************
  //  [SECTION] Getter / Setter
  // ************************************************************************************

  public EQNetworkKpiPart getNetworkInfos() {
    return mNetworkInfos;
  }

  public void setNetworkInfos(EQNetworkKpiPart networkInfos) {
    // A null argument is ignored, so the existing network part can only be replaced, never
    // cleared, through this setter.
    if (networkInfos != null) mNetworkInfos = networkInfos;
  }

  @Override
  public String toString() {
    return "EQKpiBaseFull{"
        + "mNetworkInfos="
        + mNetworkInfos
        + "} "
        + super.toString();
  }

}
