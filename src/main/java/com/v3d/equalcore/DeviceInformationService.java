/*
 * Each getDeviceInformation call builds and fills a new part, so nothing is cached between calls
 * and each answer reflects what the provider reads at that moment. Only the SIM slot count and the
 * current SIM count are kept from the filled part.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.device.EQDevice;
import com.v3d.equalcore.internal.kpi.part.EQDeviceKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

/**
 * Device information comes from a device KPI part filled by the KPI provider. The lifecycle
 * methods do nothing.
 */
public class DeviceInformationService extends AbstractManager implements DeviceInformationProvider {

    public final KpiProviderHost kpiProvider;

    public DeviceInformationService(Context context, ConstantCondition configBroker, KpiProviderHost kpiProvider) {
        super(context, configBroker);
        this.kpiProvider = kpiProvider;
    }

    @Override
    public String getName() {
        // Returns null instead of a manager name.
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop(EQKpiEvents eqKpiEvents) {

    }

    @Override
    public EQDevice getDeviceInformation() {
        // The filled part is cast back to EQDeviceKpiPart, so fillKpi2 must return that type.
        EQDeviceKpiPart proto = (EQDeviceKpiPart) kpiProvider.fillKpi2(new EQDeviceKpiPart());
        // The slot count is passed first to match DeviceImpl's argument order. Null counts are
        // kept and read as 0 through its getters.
        return new DeviceImpl(proto.getProtoDeviceNumberOfSimSlot(),  proto.getCurrentSimCount());
    }

}
