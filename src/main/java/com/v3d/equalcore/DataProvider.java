package com.v3d.equalcore;

import java.util.List;

/**
 * Provides a data source.
 */
public interface DataProvider {

  /**
   * List items from the source defined by index and count.
   *
   * @param index - starting index in the list.
   * @param limit - result limit.
   * @return list of items from the provider.
   */
  List listItems(int index, int limit);

  /**
   * Add callback listener to data provider.
   *
   * @param kpiMarker - data source kpi marker.
   * @param listener  - listener callback for updating data source.
   */
  void addListener(KpiMarker kpiMarker, CubeTable.UpdateCallback listener);

  /**
   * Remove callback listener from data provider.
   *
   * @param kpiMarker - data source kpi marker.
   * @param listener  - removing listener.
   */
  void removeListener(KpiMarker kpiMarker, CubeTable.UpdateCallback listener);
}
