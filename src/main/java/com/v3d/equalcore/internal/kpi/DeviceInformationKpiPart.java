/*
 * Maps the "DeviceInformation" ORMLite table, holding a generated id and a nullable Wi-Fi device
 * MAC address string. The copy constructor duplicates both fields, and formatKpi returns the same
 * text as toString.
 */
package com.v3d.equalcore.internal.kpi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.internal.kpi.naming.DeviceInformationDatabaseNaming;
import com.v3d.equalcore.internal.kpi.part.KpiPart;

@DatabaseTable(tableName = "DeviceInformation")
public class DeviceInformationKpiPart extends KpiPart implements DeviceInformationDatabaseNaming {

  /** ID */
  @DatabaseField(generatedId = true, columnName = "deviceinformation_part_id")
  private int mId;

  /** Wifi device Mac address */
  @DatabaseField(columnName = "wifi_device_mac_address")
  @Nullable
  private String mWifiDeviceMacAddress = null;

  /** Constructor */
  public DeviceInformationKpiPart() {
    super();
  }

  /** Constructor */
  public DeviceInformationKpiPart(@NonNull DeviceInformationKpiPart deviceInformationKpiPart) {
    super();

    // The copy keeps the source's database id as well as its MAC address.
    mId = deviceInformationKpiPart.mId;
    mWifiDeviceMacAddress = deviceInformationKpiPart.mWifiDeviceMacAddress;
  }

  // ***********************************
  //             METHODS
  // ***********************************
  @Override
  public String formatKpi() {
    // The KPI text is the toString output, for example DeviceInformationKpiPart{mId=0,
    // mWifiDeviceMacAddress='null'} for a fresh part.
    return toString();
  }

  // ***********************************
  //         GETTERS / SETTERS
  // ***********************************

  @Override
  public int getId() {
    return mId;
  }

  @Nullable
  public String getWifiDeviceMacAddress() {
    return mWifiDeviceMacAddress;
  }

  public void setWifiDeviceMacAddress(@Nullable String wifiDeviceMacAddress) {
    // A null argument is ignored, so this setter cannot clear an address that is already set.
    if (wifiDeviceMacAddress != null) mWifiDeviceMacAddress = wifiDeviceMacAddress;
  }

  // ***********************************
  //            Override
  // ***********************************

  @Override
  public String toString() {
    return "DeviceInformationKpiPart{"
        + "mId="
        + mId
        + ", mWifiDeviceMacAddress='"
        + mWifiDeviceMacAddress
        + '\''
        + '}';
  }
}
