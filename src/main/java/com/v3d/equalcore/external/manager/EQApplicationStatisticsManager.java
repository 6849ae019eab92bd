package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.applicationstatistics.ApplicationsDataUsage;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.full.EQApplicationStatisticsData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.List;

/** User interface for getting all information relative to information for applications */
public interface EQApplicationStatisticsManager extends EQManagerInterface {

  /**
   * List all applications objects which has been installed or uninstalled in the interval of both
   * parameters.
   *
   * <p>Please note that if you don't have rights to access specific data you'll get a
   * null list
   *
   * @param pStart The start time for retrieving application stats, in milliseconds
   * @param pEnd The end time for retrieving application stats, in milliseconds
   * @return A non null list of EQApplicationStatisticsData data
   */
  List<EQApplicationStatisticsData> listApplicationStatistics(
      @Nullable Long pStart, @Nullable Long pEnd);

  /**
   * List all applications objects which has been installed or uninstalled in the interval of both
   * parameters.
   *
   * <p>Please note that if you don't have rights to access specific data you'll get a
   * null list
   *
   * @param pStart The start time for retrieving application stats, in milliseconds
   * @param pEnd The end time for retrieving application stats, in milliseconds
   * @param pNetworkType the network type, one of {@link
   *     com.v3d.equalcore.internal.utils.constants.TypeConstants}
   * @return A non null list of EQApplicationStatisticsData data
   */
  List<EQApplicationStatisticsData> listApplicationStatistics(
      @Nullable Long pStart, @Nullable Long pEnd, @Nullable Integer pNetworkType);

  /**
   * List all applications Tx activities objects which has been requested for a specific time range.
   *
   * <p>Please note that if you don't have rights to access specific data you'll get a
   * null list
   *
   * @param pStart the start time filter requested in milliseconds
   * @param pEnd the end time filter requested in milliseconds
   * @param pNetwork the network filter, pass null to ignore that criteria
   * @return A non null list of EQApplicationStatisticsData data
   */
  List<EQApplicationStatisticsData> listApplicationStatistics(
      @Nullable Long pStart, @Nullable Long pEnd, String pNetwork);

  /**
   * List all applications Tx activities objects which has been performed for a specific hour. See
   * {@link EQNetworkGeneration}, in order to see if your generation is listed
   *
   * <p>Please note that if you don't have rights to access specific data you'll get a
   * null list
   *
   * @param pStart the start time filter requested in milliseconds
   * @param pEnd the end time filter requested in milliseconds
   * @param pNetwork the network filter, pass null to ignore that criteria
   * @param pSpecific the info filter for the TX activities
   * @return a non null list of EQApplicationStatisticsData object
   */
  List<EQApplicationStatisticsData> listApplicationStatistics(
      @Nullable Long pStart,
      @Nullable Long pEnd,
      String pNetwork,
      EQNetworkGeneration pSpecific);

  /**
   * List all applications Tx activities objects which has been performed for a specific hour.
   *
   * @param pStart the start time filter requested in milliseconds
   * @param pEnd the end time filter requested in milliseconds
   * @param pNetwork the network filter, pass null to ignore that criteria
   * @param pSpecific the info filter for the TX activities
   * @param pRoamingInfo the filter tells if the data exchange having been performed through
   *     roaming. Put true to have only roaming data else put false.
   * @return a non null list of EQApplicationStatisticsData object
   */
  List<EQApplicationStatisticsData> listApplicationStatistics(
      @Nullable Long pStart,
      @Nullable Long pEnd,
      String pNetwork,
      EQNetworkGeneration pSpecific,
      Boolean pRoamingInfo);

  /**
   * List all applications Tx activities objects which has been performed for a specific hour.
   *
   * <p>The limit is the request results limit. For instance the first pLimit results will be
   * retrieved.
   *
   * <p>Please note that if you don't have rights to access specific data you'll get a
   * null list
   *
   * @param pStart the start time filter requested in milliseconds
   * @param pEnd the end time filter requested in milliseconds
   * @param pNetwork the network filter, pass null to ignore that criteria
   * @param pSpecific the info filter for the TX activities
   * @param pRoamingInfo the filter tells if the data exchange having been performed through
   *     roaming. Put true to have only roaming data else put false.
   * @param pLimit Put -1 if no limit is to be set.
   * @return A non null list of EQApplicationStatisticsData data
   */
  List<EQApplicationStatisticsData> listApplicationStatistics(
      @Nullable Long pStart,
      @Nullable Long pEnd,
      String pNetwork,
      EQNetworkGeneration pSpecific,
      Boolean pRoamingInfo,
      int pLimit);

  /**
   * Clear data about all applications installed or updated before the specified timestamp . This is
   * a destructive operation and you'll not be able to retrieve the data
   *
   * @param pBefore the date from which all data should be removed
   * @return true if the operation succeed, false otherwise
   */
  boolean clearApplicationsStatisticsData(long pBefore);

  /**
   * Get how many bytes have been exchanged by all applications.
   *
   * @param pStart The start time for retrieving application stats, in milliseconds
   * @param pEnd The end time for retrieving application stats, in milliseconds
   * @return an {@link ApplicationsDataUsage} object containing the bytes
   *     transmitted and received
   */
  ApplicationsDataUsage getApplicationsVolumesExchanged(
      @Nullable Long pStart, @Nullable Long pEnd);

  /**
   * Get data usage for applications by network
   *
   * <p>Get data about bytes received/transmitted by each application at each device startup until
   * now. The data is aggregated by applications Data is taken directly from the linux system data
   * storage
   *
   * @param pStart The start time for retrieving application stats, in milliseconds
   * @param pEnd The end time for retrieving application stats, in milliseconds
   * @param pNetwork the network type, one of {@link
   *     com.v3d.equalcore.internal.utils.constants.TypeConstants}
   * @return an {@link ApplicationsDataUsage} object which contains application's data usage
   */
  ApplicationsDataUsage getApplicationsVolumesExchanged(
      @Nullable Long pStart, @Nullable Long pEnd, @Nullable Integer pNetwork);

  /**
   * Register the specified listener for application instant data information.
   *
   * <p>Please note the observable has no subscription policy.
   *
   * <p>Therefore if no listener are notified, intent will be sent.
   *
   * @param pListener must be non null.
   */
  void registerInstantDataListener(@NonNull EQInstantDataListener pListener);

  /**
   * Unregister the specified listener from the TX observable.
   *
   * @param pListener must be non null.
   */
  void unregisterInstantDataListener(@NonNull EQInstantDataListener pListener);
}
