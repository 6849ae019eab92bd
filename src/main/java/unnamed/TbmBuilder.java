/*
 * Reads the time-based monitoring service entries of the server configuration and turns each into
 * its manager settings. Each create method looks up its service by name with findService, then
 * combines isEnabled, the service's GPS configuration, its interval and its parsed events. The rat
 * and dat settings also carry the collect mode and campaign id, while the battery settings do not.
 * Events come from JSON through toEvents, whose helpers asObjects and toInts accept a single value
 * as well as a list.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.EventBinding;
import com.v3d.equalcore.GpsEventTaskSettings;
import com.v3d.equalcore.KpiEventEntity;
import com.v3d.equalcore.KpiRangeEntry;
import com.v3d.equalcore.RangeKpiProvider;
import com.v3d.equalcore.ServiceModeFilter;
import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.TbmCollectCriteria;
import com.v3d.equalcore.TbmRatManagerConfig;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.tbm.Service;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;
import com.v3d.equalcore.internal.utils.safemode.SafeModeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Builds the time-based monitoring configurations (RAT, DAT and battery) of the full configuration
 * from the "timebasedmonitoring" services of the server configuration. A service runs when the
 * server enables it, data reporting is on and its manager is allowed; without the service, or in
 * safe mode, the disabled default is given.
 */
public class TbmBuilder {

    public final ServerConfiguration serverConfiguration;
    public final SettingsManager features;

    public TbmBuilder(ServerConfiguration serverConfiguration, SettingsManager features) {
        this.serverConfiguration = serverConfiguration;
        this.features = features;
    }

    public TbmRatManagerConfig createRatConfig(ServiceModeFilter permissions, SafeModeState safeModeState) {
        Service service = findService("rat", safeModeState);
        if (service == null) {
            return new TbmRatManagerConfig();
        }
        // The manager name passed here is the one checked against the permission filter, so rat,
        // dat and battery can be allowed separately.
        return new TbmRatManagerConfig(isEnabled(service, permissions, "tbm_manager_rat"), createGps(service),
                service.getInterval(), toCollectMode(service.getMode()), toEvents(service.getEvent()), getCampaignId());
    }

    public TbmCollectCriteria createDatConfig(ServiceModeFilter permissions, SafeModeState safeModeState) {
        Service service = findService("dat", safeModeState);
        if (service == null) {
            return new TbmCollectCriteria();
        }
        return new TbmCollectCriteria(isEnabled(service, permissions, "tbm_manager_dat"), createGps(service),
                service.getInterval(), toCollectMode(service.getMode()), toEvents(service.getEvent()), getCampaignId());
    }

    public GpsEventTaskSettings createBatteryConfig(ServiceModeFilter permissions, SafeModeState safeModeState) {
        Service service = findService("battery", safeModeState);
        if (service == null) {
            return new GpsEventTaskSettings();
        }
        return new GpsEventTaskSettings(isEnabled(service, permissions, "tbm_manager_battery"), createGps(service),
                service.getInterval(), toEvents(service.getEvent()));
    }

    /**
     * The service of that name (case ignored), or null when there is none or safe mode is on.
     */
    public final Service findService(String name, SafeModeState safeModeState) {
        // Only the DISABLED state lets the lookup go on; a null safeModeState also gives null,
        // because DISABLED.equals(null) is false.
        if (serverConfiguration == null || !SafeModeState.DISABLED.equals(safeModeState)
                || serverConfiguration.getConfiguration().getTimebasedmonitoring() == null) {
            return null;
        }
        // The first entry whose name matches wins; null entries are skipped, and later duplicates
        // are never seen.
        for (Service service : serverConfiguration.getConfiguration().getTimebasedmonitoring().getService()) {
            if (service != null && name.equalsIgnoreCase(service.getName())) {
                return service;
            }
        }
        return null;
    }

    public final boolean isEnabled(Service service, ServiceModeFilter permissions, String managerName) {
        // All three must hold, and a null filter allows every manager. For example an enabled
        // service with data reporting off still gives false.
        return service.isEnable() && features.isReportDataEnabled()
                && (permissions == null || permissions.isAllowedManagerName(managerName));
    }

    public final GpsConfiguration createGps(Service service) {
        // The service's own GPS block is passed as the per-step settings, together with the shared
        // settings and server configuration.
        return StepConfigFactory.createGpsConfiguration(features, serverConfiguration, service.getGps());
    }

    public final int getCampaignId() {
        // Reached only after findService returned a service, which needs a non-null server
        // configuration.
        return serverConfiguration.getConfiguration().getCampaignid();
    }

    /**
     * "aggregated" (case ignored) aggregates the data; any other mode keeps it raw.
     */
    public static TbmCollectMode toCollectMode(String mode) {
        // The constant is the receiver, so a null mode gives RAW rather than throwing;
        // "Aggregated" gives AGGREGATED.
        return "aggregated".equalsIgnoreCase(mode) ? TbmCollectMode.AGGREGATED : TbmCollectMode.RAW;
    }

    /**
     * The followed events by event type. An event is {@code <event id=".." subevents="1,2">}; with
     * {@code <group id=".." label=".." values="1,2"/>} children it is described by the group its
     * value falls in, otherwise by the event itself. Unknown event ids are skipped.
     */
    public static HashMap<EQKpiEvents, EventBinding> toEvents(JsonElement events) {
        HashMap<EQKpiEvents, EventBinding> map = new HashMap<>();
        for (JsonObject event : asObjects(events)) {
            // An event without an id, or whose id fromInt maps to null, is left out of the result.
            EQKpiEvents type = event.has("id") ? EQKpiEvents.fromInt(event.get("id").getAsInt()) : null;
            if (type == null) {
                continue;
            }
            HashSet<EQKpiEvents> subEvents = new HashSet<>();
            // Sub-event ids that fromInt maps to null are dropped, and the set collapses repeats:
            // subevents "1,2,2" gives at most two entries.
            for (Integer id : toInts(event.get("subevents"))) {
                EQKpiEvents subEvent = EQKpiEvents.fromInt(id);
                if (subEvent != null) {
                    subEvents.add(subEvent);
                }
            }
            ArrayList<KpiRangeEntry> ranges = new ArrayList<>();
            for (JsonObject group : asObjects(event.get("group"))) {
                // Each group must carry an id, read with getAsInt; a missing label becomes the
                // empty string, and values are parsed with toInts.
                ranges.add(new KpiRangeEntry(group.get("id").getAsInt(),
                        group.has("label") ? group.get("label").getAsString() : "", toInts(group.get("values"))));
            }
            // When two events have the same type, only the last one is kept, since the map is
            // keyed by type.
            map.put(type, ranges.isEmpty() ? new KpiEventEntity(type, subEvents) : new RangeKpiProvider(type, subEvents, ranges));
        }
        return map;
    }

    /**
     * One object, an array of objects, or nothing.
     */
    public static ArrayList<JsonObject> asObjects(JsonElement element) {
        ArrayList<JsonObject> objects = new ArrayList<>();
        // Null, JSON null and primitives give an empty list; inside an array, items that are not
        // objects are skipped.
        if (element != null && element.isJsonObject()) {
            objects.add(element.getAsJsonObject());
        } else if (element != null && element.isJsonArray()) {
            for (JsonElement item : (JsonArray) element) {
                if (item.isJsonObject()) {
                    objects.add(item.getAsJsonObject());
                }
            }
        }
        return objects;
    }

    /**
     * A single number or a comma-separated list of numbers.
     */
    public static ArrayList<Integer> toInts(JsonElement element) {
        ArrayList<Integer> values = new ArrayList<>();
        if (element != null && element.isJsonPrimitive()) {
            // Blank pieces are skipped after trimming, so " 1, 2,,3" gives [1, 2, 3]; a piece that
            // is not a number makes parseInt throw NumberFormatException, and objects or arrays
            // give an empty list.
            for (String value : element.getAsString().split(",")) {
                if (!value.trim().isEmpty()) {
                    values.add(Integer.parseInt(value.trim()));
                }
            }
        }
        return values;
    }
}
