package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.kpi.part.EQDeviceKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.impl.connection.ConnectionProvider;

/**
 * Builder of a {@link NetworkKpiRecord}
 */
public final class KpiBuilder {

	/**
	 * Provider for KPIs
	 */
	public final KpiProviderHost provider;
	
	/**
	 * Default constructor
	 * @param provider class that can provide each parts of the KPIs
	 */
	public KpiBuilder(KpiProviderHost provider) {
		//Get the provider
		this.provider = provider;
	}
	
	/**
	 * @return the complete KPI event associated to this builder
	 */
	public NetworkKpiRecord buildKpi() {
		
		//Get each parts of the KPIs
		EQGpsKpiPart gps = (EQGpsKpiPart) provider.fillKpi(new EQGpsKpiPart());
		EQRadioKpiPart radio = (EQRadioKpiPart) provider.fillKpi(new EQRadioKpiPart());
		EQSimKpiPart sim = (EQSimKpiPart) provider.fillKpi(new EQSimKpiPart());
		EQWiFiKpiPart wifi = (EQWiFiKpiPart) provider.fillKpi(new EQWiFiKpiPart());
		EQDeviceKpiPart device = (EQDeviceKpiPart) provider.fillKpi(new EQDeviceKpiPart());
		// The IP part stays empty when no connected provider can fill it.
		EQIpAddressKpiPart ip = new EQIpAddressKpiPart();
		try {
			//Get the connected provider
			ConnectionProvider connectedprovider = (ConnectionProvider) provider.getProviderFor(ip);
			//Fill the KPIs using this instance
			ip = connectedprovider.fillIpKpiFromSim(ip);
		} catch (EQFunctionalException e) {
			//We do not manage the error here
		}
		
		//Create the KPI event builder
		NetworkKpiRecord.NetworkKpiRecordBuilder builder = new NetworkKpiRecord.NetworkKpiRecordBuilder();

		//Set each part
		builder.withGpsPart(gps);
		builder.withRadioPart(radio);
		builder.withWifiPart(wifi);

		// Builder fields are set from parts whose names differ; for example the package name gets
		// the private IP address.
		builder.setPackageName(ip.getPrivateIpAddress());

		builder.setUid(device.getSdkVersion());
		builder.setSubscriberId(device.getDeviceIMEI());
		builder.setAppVersion(sim.getImsi());
		
		//Return the KPI
		return builder.build();

	}
	
}
