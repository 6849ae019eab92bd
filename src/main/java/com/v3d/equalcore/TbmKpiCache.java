package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Base of the voice KPI providers: a provider on the voice configuration that keeps the telephony
 * service. Voice providers only send call events; they fill no KPI
 * part, so process() hands a KPI back unchanged and no KPI class is claimed.
 */
public abstract class TbmKpiCache extends AbstractKpiProvider {

    protected final TelephonyManager telephonyManager;

    public TbmKpiCache(Context context, ScanConfiguration configuration, ConfigurationManager configurationManager,
                       PermissionChecker permissionChecker, KpiProviderHost host, LocationClient locationClient,
                       Looper looper, KpiProviderHost.SnapshotListener snapshotListener, int importance) {
        super(context, configuration, configurationManager, permissionChecker, host, locationClient, looper, snapshotListener, importance);
        // Fetched once at construction and kept for the life of the provider.
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public ScanConfiguration getConfiguration() {
        // The constructor hands a ScanConfiguration to the superclass. This cast expects the
        // configuration to still be of that type.
        return (ScanConfiguration) super.getConfiguration();
    }

    /**
     * Whether the voice service is switched on by its configuration
     */
    public boolean isServiceEnabled() {
        return getConfiguration().isActive();
    }

    public boolean hasRequiredPermissions() {
        return permissionChecker.hasAllPermissions(getRequiredPermissions());
    }

    /**
     * A new set each call, that the voice providers add their call events to
     */
    @Override
    public HashSet getRequiredEvents() {
        // A fresh set each call, so what one caller adds never shows in the set of another.
        return new HashSet<EQKpiEvents>();
    }

    @Override
    public ArrayList getEvents() {
        // Empty and new each call: the voice providers claim no KPI class.
        return new ArrayList<Class>();
    }

    @Override
    public EQKpiInterface process(EQKpiInterface kpi) {
        // Voice providers fill no KPI part, so the KPI goes back as it came.
        return kpi;
    }

    @Override
    public boolean canProcess(EQKpiInterface kpi) {
        // False for every KPI, in line with process() leaving KPIs unchanged.
        return false;
    }

    @Override
    public boolean accepts(EQKpiInterface kpi) {
        // False for every KPI as well: no KPI is claimed by a voice provider.
        return false;
    }

    /**
     * Nothing to start in common: each voice provider registers its own receivers
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
