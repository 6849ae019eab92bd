/*
 * Builds one KpiSample from the current state of the KPI providers, and separately summarizes
 * MScore raw samples. build asks the shared KpiProviderHost to fill the GPS, radio, SIM, Wi-Fi and
 * device parts. It maps the gateway through GatewayKpiMapper using the Wi-Fi private IP,
 * optionally fills access points, and hands everything to KpiSample.Builder.
 * RawDataSummary.aggregate uses none of the factory's fields.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.kpi.part.EQDeviceKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.MScoreRawData;
import com.v3d.equalcore.internal.provider.impl.connection.ConnectionProvider;

import java.util.List;
import java.util.Set;

public class KpiSnapshotFactory {

	public static class RawDataSummary {
		public final long timestamp;
		public final double score;
		public final long totalActivityTime;

		public RawDataSummary(long timestamp, double score, long totalActivityTime) {
			this.timestamp = timestamp;
			this.score = score;
			this.totalActivityTime = totalActivityTime;
		}

		/**
		 * The timestamp comes from the first element, so the summary is stamped with whatever
		 * sample the caller put first. Bytes and activity time are summed over all samples, while
		 * total activity time keeps the largest value rather than a sum. For example, samples of
		 * 1000 and 3000 bytes over activity times 100 and 300 give a score from 4000 bytes over
		 * 400. An empty list returns null.
		 */
		public static RawDataSummary aggregate(List<MScoreRawData> mScoreRawDatas) {
			if (!mScoreRawDatas.isEmpty()) {
				MScoreRawData latestData = mScoreRawDatas.get(0);
				long cumulatedConsumedDownloadBytes = 0L;
				long cumulatedActivityTime = 0L;
				long totalActivityTime = 0L;

				for (MScoreRawData data : mScoreRawDatas) {
					cumulatedConsumedDownloadBytes += data.getBytesTransfered();
					cumulatedActivityTime += data.getActivityTime();
					totalActivityTime = Math.max(totalActivityTime, data.getTotalActivityTime());
				}

				double score = NumericUtils.bitsPerSecondDouble(
								cumulatedConsumedDownloadBytes,
								cumulatedActivityTime);
				return new RawDataSummary(latestData.getTimestamp(), score, totalActivityTime);
			} else {
				return null;
			}
		}

		public long getTimestamp() {
			return timestamp;
		}

		public long getTotalActivityTime() {
			return totalActivityTime;
		}

		public double getScore() {
			return score;
		}
	}

	public final KpiProviderHost kpiPartProvider;
	public final GatewayKpiMapper gatewayFactory;

	public KpiSnapshotFactory(KpiProviderHost kpiPartProvider, GatewayKpiMapper gatewayFactory) {
		this.kpiPartProvider = kpiPartProvider;
		this.gatewayFactory = gatewayFactory;
	}

	public KpiSample build(long cycleDuration,
												 double score,
												 long totalActivityTime,
												 boolean coordinatesModeAlwaysOrUnknown,
												 Set gwTaggables,
												 List neighbors,
												 boolean isWifiConnected
	) {
		// The Wi-Fi part is filled before the gateway is built because its private IP, converted
		// to a string, is passed to the gateway mapper.
		EQGpsKpiPart gps = (EQGpsKpiPart) kpiPartProvider.fillKpi(new EQGpsKpiPart());
		EQRadioKpiPart radio = (EQRadioKpiPart) kpiPartProvider.fillKpi(new EQRadioKpiPart());
		EQSimKpiPart sim = (EQSimKpiPart) kpiPartProvider.fillKpi(new EQSimKpiPart());
		EQWiFiKpiPart wifi = (EQWiFiKpiPart) kpiPartProvider.fillKpi(new EQWiFiKpiPart());
		WifiAccessPointsKpiPart accessPoints = new WifiAccessPointsKpiPart();
		GatewayKpiPart gw = gatewayFactory.buildKpiPart(kpiPartProvider.getGateway(neighbors), NetworkAddressUtils.toIpString(wifi.getPrivateIp()));
		// Access points are filled only when this flag is set; otherwise an empty
		// WifiAccessPointsKpiPart still goes to the builder.
		if (coordinatesModeAlwaysOrUnknown) {
			kpiPartProvider.fillKpiWithRange(accessPoints, gwTaggables,
							-70, -70,
							15, 15);
		}

		EQDeviceKpiPart deviceKpi = (EQDeviceKpiPart) kpiPartProvider.fillKpi(new EQDeviceKpiPart());
		EQIpAddressKpiPart ipAddress = new EQIpAddressKpiPart();
		// If the connection provider throws EQFunctionalException, the empty EQIpAddressKpiPart
		// created above is kept and the snapshot is still built. The cast assumes the provider
		// returned for an IP part is a ConnectionProvider.
		try {
			ipAddress = ((ConnectionProvider) kpiPartProvider.getProviderFor(ipAddress)).fillIpKpiFromSim(ipAddress);
		} catch (EQFunctionalException e) {
		}

		// Activity time, score and cycle duration go to the builder constructor, and every filled
		// part is attached afterwards.
		KpiSample.Builder builder = new KpiSample.Builder(totalActivityTime, score, cycleDuration)
						.setGps(gps)
						.setRadio(radio)
						.setWifi(wifi, isWifiConnected)
						.setPrivateIp(ipAddress.getPrivateIpAddress())
						.setSdkVersion(deviceKpi.getSdkVersion())
						.setImei(deviceKpi.getDeviceIMEI())
						.setImsi(sim.getImsi())
						.setWifiAccessPoints(accessPoints)
						.setGateway(gw);

		return builder.build();
	}
}
