package com.v3d.equalcore;

import com.v3d.android.library.location.LocationInformationProvider;
import com.v3d.android.library.radio.radio.RadioInformationProvider;
import com.v3d.android.library.radio.sim.SimInformationProvider;
import com.v3d.android.library.ticket.TicketManager;
import com.v3d.equalcore.internal.provider.impl.connection.ConnectionProvider;
import com.v3d.equalcore.internal.provider.impl.locationservice.activity.ActivityKpiProvider;

/**
 * Special filter that will limit services
 */
public class ServiceModeFilter implements ServiceMarker2 {

    public final int mode;

    /**
     * Constructor
     * @param mode current mode
     */
    public ServiceModeFilter(int mode) {
        this.mode = mode;
    }

    /**
     * passive mode
     * @return TRUE if it's passive mode, FALSE otherwise
     */
    public boolean isPassiveMode() {
        // 1001 is only checked here. The allow methods below treat every mode except -1 and 1003
        // as fully blocked, so 1001 is blocked too.
        return mode == 1001;
    }

    /**
     * Is manager allowed
     * @param c manager class
     * @return TRUE if manager is allowed
     */
    public boolean allowsTicketManager(Class c) {

        // Mode -1 allows everything in every check of this class.
        if (mode == -1) {
            // allows everything
            return true;
        }

        final boolean allow;

        if (mode == 1003) {
            // Under mode 1003, TicketManager is the only manager class allowed. The match is on
            // the exact class, not subclasses.
            if (c != TicketManager.class) {
                allow = false;
            } else {
                allow = true;
            }
        } else {
            //We don't know mode, so we block all new managers
            allow = false;
        }

        return allow;
    }

    /**
     * Is provider allowed
     * @param c provider class
     * @return TRUE if provider is allowed
     */
    public boolean isAllowedProviderClass(Class c) {

        if (mode == -1) {
            // allows everything
            return true;
        }

        final boolean allow;

        if (mode == 1003) {
            // Only the radio, SIM and location providers pass under 1003. The match is on the
            // exact class, not subclasses.
            if (c != RadioInformationProvider.class && c != SimInformationProvider.class && c != LocationInformationProvider.class) {
                allow = false;
            } else {
                allow = true;
            }
        } else {
            //We don't know mode, so we block all providers
            allow = false;
        }

        return allow;
    }

    /**
     * Is KPI provider allowed
     * @param c KPI provider class
     * @return TRUE if KPI provider is allowed
     */
    public boolean isAllowedKpiProvider(Class c) {

        if (mode == -1) {
            // allows everything
            return true;
        }

        final boolean allow;

        if (mode == 1003) {
            // The check compares class names, so only these exact classes pass; a subclass has a
            // different name and is refused.
            String className = c.getName();
            if (WifiKpiService.class.getName().equals(className)) {
                allow = true;
            } else if (NetworkKpiProvider.class.getName().equals(className)) {
                allow = true;
            } else if (BatteryProvider.class.getName().equals(className)) {
                allow = true;
            } else if (DeviceKpiProvider.class.getName().equals(className)) {
                allow = true;
            } else if (ScreenStateProvider.class.getName().equals(className)) {
                allow = true;
            } else if (ConnectionProvider.class.getName().equals(className)) {
                allow = true;
            }  else if (ActivityKpiProvider.class.getName().equals(className)) {
                allow = true;
            } else {
                allow = false;
            }
        } else {
            //We don't know mode, so we block all managers
            allow = false;
        }

        return allow;
    }

    /**
     * Is manager allowed by name
     * @param name manager name
     * @return TRUE if manager is allowed
     */
    public boolean isAllowedManagerName(String name) {

        if (mode == -1) {
            // allows everything
            return true;
        }

        final boolean allow;

        if (mode == 1003) {
            // Names must match exactly, case included. A null name is refused.
            if ("debug_manager".equals(name)) {
                allow = true;
            } else if ("spooler_manager".equals(name)) {
                allow = true;
            } else if ("comlink_manager".equals(name)) {
                allow = true;
            } else if ("update_configuration_manager".equals(name)) {
                allow = true;
            } else {
                allow = false;
            }
        } else {
            //We don't know mode, so we block all managers
            allow = false;
        }

        return allow;
    }

    /**
     * Is non restricted
     * @return TRUE if not restricted
     */
    public boolean isUnrestricted() {

        if (mode == -1) {
            // allows everything
            return true;
        }

        final boolean allow;

        if (mode == 1003) {
            // Mode 1003 counts as unrestricted here even though the other checks still limit its
            // classes.
            allow = true;
        } else {
            //We don't know mode, so we restrict everything
            allow = false;
        }

        return allow;

    }

    /**
     * Is allowed internal class
     * @return TRUE if allowed internal class
     */
    public boolean isAllowedInternalClass() {

        if (mode == -1) {
            // allows everything
            return true;
        }

        final boolean allow;

        if (mode == 1003) {
            // Both branches give false, so only mode -1 allows internal classes.
            allow = false;
        } else {
            //We don't know mode, so we restrict everything
            allow = false;
        }

        return allow;

    }
}
