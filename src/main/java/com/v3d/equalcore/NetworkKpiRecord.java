/*
 * An immutable record of the network KPIs for one sample: cellular radio values, Wi-Fi values, GPS
 * position and app identity, all stored as nullable boxed values. The nested builder collects
 * values from the GPS, radio and Wi-Fi KPI parts and from plain setters. build then passes every
 * field to the constructor. Any field the builder never sets stays null in the record, so a sample
 * without Wi-Fi simply leaves all the Wi-Fi fields null.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;

@SuppressWarnings({"deprecation", "unused"})
public final class NetworkKpiRecord {
  public final Integer wifiType;
  public final String packageName;
  public final String uid;
  public final Double accuracy;
  public final Double latitude;
  public final Double longitude;
  public final Long time;
  public final String subscriberId;
  public final Integer radioBearer;
  public final Integer cid;
  public final Integer cqi;
  public final Integer dataState;
  public final Integer lac;
  public final Integer mcc;
  public final Integer mnc;
  public final Integer networkStatus;
  public final Integer psc;
  public final Integer rssiDbm;
  public final Float servedSignal;
  public final Float servedQuality;
  public final Float snr;
  public final String appVersion;
  public final String bssid;
  public final Integer wifiFrequency;
  public final Integer rssi;
  public final Integer speed;
  public final String ssid;

  public String getSsid() {
    return ssid;
  }

  public Integer getWifiType() {
    return wifiType;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getUid() {
    return uid;
  }

  public Double getAccuracy() {
    return accuracy;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public Long getTime() {
    return time;
  }

  public String getSubscriberId() {
    return subscriberId;
  }

  public Integer getRadioBearer() {
    return radioBearer;
  }

  public Integer getCid() {
    return cid;
  }

  public Integer getCqi() {
    return cqi;
  }

  public Integer getDataState() {
    return dataState;
  }

  public Integer getLac() {
    return lac;
  }

  public Integer getMcc() {
    return mcc;
  }

  public Integer getMnc() {
    return mnc;
  }

  public Integer getNetworkStatus() {
    return networkStatus;
  }

  public Integer getPsc() {
    return psc;
  }

  public Integer getRssiDbm() {
    return rssiDbm;
  }

  public Float getServedSignal() {
    return servedSignal;
  }

  public Float getServedQuality() {
    return servedQuality;
  }

  public Float getSnr() {
    return snr;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getBssid() {
    return bssid;
  }

  public Integer getWifiFrequency() {
    return wifiFrequency;
  }

  public Integer getRssi() {
    return rssi;
  }

  public Integer getSpeed() {
    return speed;
  }

  // Many neighbouring parameters share a type, such as Integer and Float, so reordering them here
  // or in build would swap values without a compile error.
  public NetworkKpiRecord(
      String uid,
      Integer networkStatus,
      Integer dataState,
      Integer mcc,
      Integer mnc,
      Integer cid,
      Integer lac,
      Integer radioBearer,
      Integer psc,
      Integer rssiDbm,
      Integer cqi,
      Float servedSignal,
      Float servedQuality,
      Float snr,
      String packageName,
      String appVersion,
      Integer wifiType,
      String ssid,
      String bssid,
      Integer wifiFrequency,
      Integer speed,
      Integer rssi,
      String subscriberId,
      Double latitude,
      Double longitude,
      Double accuracy,
      Long time) {
    this.uid = uid;
    this.networkStatus = networkStatus;
    this.dataState = dataState;
    this.mcc = mcc;
    this.mnc = mnc;
    this.cid = cid;
    this.lac = lac;
    this.radioBearer = radioBearer;
    this.psc = psc;
    this.rssiDbm = rssiDbm;
    this.cqi = cqi;
    this.servedSignal = servedSignal;
    this.servedQuality = servedQuality;
    this.snr = snr;
    this.packageName = packageName;
    this.appVersion = appVersion;
    this.wifiType = wifiType;
    this.ssid = ssid;
    this.bssid = bssid;
    this.wifiFrequency = wifiFrequency;
    this.speed = speed;
    this.rssi = rssi;
    this.subscriberId = subscriberId;
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.time = time;
  }

  // A mutable builder whose public fields can also be set directly; each with method overwrites
  // only the fields that its part supplies.
  public static final class NetworkKpiRecordBuilder {
    public Integer wifiType;
    public String packageName;
    public String uid;
    public Double accuracy;
    public Double latitude;
    public Double longitude;
    public Long time;
    public String subscriberId;
    public Integer radioBearer;
    public Integer cid;
    public Integer cqi;
    public Integer dataState;
    public Integer lac;
    public Integer mcc;
    public Integer mnc;
    public Integer networkStatus;
    public Integer psc;
    public Integer rssiDbm;
    public Float servedSignal;
    public Float servedQuality;
    public Float snr;
    public String appVersion;
    public String bssid;
    public Integer wifiFrequency;
    public Integer rssi;
    public Integer speed;
    public String ssid;

    @SuppressWarnings("deprecation")
    public NetworkKpiRecordBuilder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    public NetworkKpiRecordBuilder setUid(String uid) {
      this.uid = uid;
      return this;
    }

    /**
     * Copies latitude, longitude, accuracy and time from the GPS part, overwriting any earlier GPS
     * values.
     */
    public NetworkKpiRecordBuilder withGpsPart(EQGpsKpiPart gpsKpiPart) {
      latitude = gpsKpiPart.getProtoLatitude();
      longitude = gpsKpiPart.getProtoLongitude();
      accuracy = gpsKpiPart.getProtoAccuracy();
      time = gpsKpiPart.getProtoTime();
      return this;
    }

    public NetworkKpiRecordBuilder setSubscriberId(String subscriberId) {
      this.subscriberId = subscriberId;
      return this;
    }

    public NetworkKpiRecordBuilder setAppVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    /**
     * Converts network status, data state and radio bearer to codes through EnumMappers, and
     * copies the other values from the radio part and its extended part.
     */
    public NetworkKpiRecordBuilder withRadioPart(EQRadioKpiPart radioKpiPart) {
      networkStatus = EnumMappers.networkStatusToCode(radioKpiPart.getNetworkStatus());
      dataState = EnumMappers.dataStatusToCode(radioKpiPart.getDataState());
      mcc = radioKpiPart.getProtoMcc();
      mnc = radioKpiPart.getProtoMnc();
      cid = radioKpiPart.getProtoCid();
      lac = radioKpiPart.getProtoLac();
      radioBearer = EnumMappers.RadioBearerMapper.radioBearerToCode(radioKpiPart.getRadioBearer());
      // 3G cells report a PSC, 4G cells a PCI
      if (radioKpiPart.getTechnology().getGeneration() == EQNetworkGeneration.NORM_3G) {
        psc = radioKpiPart.getPsc();
      } else if (radioKpiPart.getTechnology().getGeneration() == EQNetworkGeneration.NORM_4G) {
        psc = radioKpiPart.getPci();
      }
      rssiDbm = radioKpiPart.getProtoRssiDbm();
      // The extended part supplies CQI, served signal, served quality and SNR.
      cqi = radioKpiPart.getRadioKpiPartExtended().getProtoCqi();
      servedSignal = radioKpiPart.getRadioKpiPartExtended().getProtoServedSignal();
      servedQuality = radioKpiPart.getRadioKpiPartExtended().getProtoServedQuality();
      snr = radioKpiPart.getRadioKpiPartExtended().getProtoSnr();
      return this;
    }

    /**
     * Copies type, SSID, BSSID, frequency, speed and RSSI from the Wi-Fi part.
     */
    public NetworkKpiRecordBuilder withWifiPart(EQWiFiKpiPart wiFiKpiPart) {
      wifiType = wiFiKpiPart.getProtoType();
      ssid = wiFiKpiPart.getProtoSsid();
      bssid = wiFiKpiPart.getProtoBssid();
      wifiFrequency = wiFiKpiPart.getProtoFrequency();
      speed = wiFiKpiPart.getProtoSpeed();
      rssi = wiFiKpiPart.getProtoRssi();
      return this;
    }

    /**
     * Builds a record from the current values; the builder can be reused afterwards and keeps
     * those values.
     */
    public NetworkKpiRecord build() {
      return new NetworkKpiRecord(
          uid,
          networkStatus,
          dataState,
          mcc,
          mnc,
          cid,
          lac,
          radioBearer,
          psc,
          rssiDbm,
          cqi,
          servedSignal,
          servedQuality,
          snr,
          packageName,
          appVersion,
          wifiType,
          ssid,
          bssid,
          wifiFrequency,
          speed,
          rssi,
          subscriberId,
          latitude,
          longitude,
          accuracy,
          time);
    }
  }
}
