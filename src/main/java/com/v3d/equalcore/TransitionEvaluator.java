/*
 * Decides which configuration transition applies to the device. findTransition collects one GPS
 * and device KPI record through the repository. It walks the transition configs in order and
 * returns the index of the first one that mustTriggerTransition accepts, paired with that record,
 * or null. mustTriggerTransition sends each filter rule by key to a matching check (duration,
 * date, location polygon, OS, model, versions, roaming, SIM operators, license) and compares the
 * result with the rule's isValid flag. findDefaultTransition and findTransitionOnAppCare skip the
 * checks and pair a null or -1 identifier with a freshly collected record.
 */
package com.v3d.equalcore;

import android.location.Location;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

public class TransitionEvaluator
{
    public final GpsKpiHolder configuration;
    public final DeviceKpiCollector repository;
    
    public TransitionEvaluator(final DeviceKpiCollector repository, final GpsKpiHolder configuration) {
        this.repository = repository;
        this.configuration = configuration;
    }
    
    public Pair findTransition(final List list, final Long lastConfigurationTimestamp) {
        EQLog.d("V3D-EQ-CONFIG", "getTransitionId(" + list + " lastConfigurationTimestamp : " + lastConfigurationTimestamp + ")");
        // The record is collected once per call, so every config is tested against the same
        // snapshot; lastConfigurationTimestamp is forwarded as given, null included.
        final GpsKpiRecord record = this.repository.collect(this.configuration, lastConfigurationTimestamp);
        // Order matters: the first accepted config wins even if later ones would also pass, and an
        // empty list yields null.
        for (final CountedList transitionConfig : (List<CountedList>) list) {
            // Arguments are positional: the record's timestamp becomes the duration start, getName
            // the manufacturer, getDescription the model, getUnit the OS version, isActive the
            // roaming flag, getCode and getNote the agent version and build, getItems the SIM
            // operator pairs and isPrimary the license-revoked flag.
            if (this.mustTriggerTransition(transitionConfig, record.getKpiPart(), record.getTimestamp(), record.getName(), record.getDescription(), record.getUnit(), record.isActive(), record.getCode(), record.getNote(), record.getItems(), record.isPrimary())) {
                EQLog.d("V3D-EQ-CONFIG", "Transition is required, identifier : " + transitionConfig.getIndex());
                return new Pair(transitionConfig.getIndex(), record);
            }
        }
        return null;
    }
    
    /**
     * No detected transition, with the record collected now: the server then answers with its
     * default configuration.
     */
    public Pair findDefaultTransition() {
        return new Pair(null, this.repository.collect(this.configuration, null));
    }

    public GpsKpiHolder getConfiguration() {
        return this.configuration;
    }
    
    /**
     * Expects zone as WKT text and operator as "IN" or "NOT IN". A latitude or longitude of
     * exactly 0.0 counts as no position and returns false; that is also what mustTriggerTransition
     * passes when it has no GPS part. Unparsable WKT and any other operator also give false.
     */
    public boolean isLocationFilterDetected(final Location location, final String zone, final String operator) {
        EQLog.d("V3D-EQ-CONFIG", "isLocationTransitionFilterDetected : " + zone + ", Operator : " + operator);
        EQLog.d("V3D-EQ-CONFIG", "Found last known location : " + location);
        if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0 || zone == null) {
            EQLog.d("V3D-EQ-CONFIG", "Last known position Not Found or not valid");
            return false;
        }
        try {
            final Geometry geometry = new WKTReader().read(zone);
            EQLog.d("V3D-EQ-CONFIG", "Polygon : " + geometry);
            EQLog.d("V3D-EQ-CONFIG", "GeoMetryFactory : " + new GeometryFactory().createPoint(new Coordinate(location.getLongitude(), location.getLatitude())));
            // JTS coordinates are x = longitude, y = latitude; contains is strict, so a point
            // lying exactly on the polygon boundary counts as outside.
            final boolean contains = geometry.contains(new GeometryFactory().createPoint(new Coordinate(location.getLongitude(), location.getLatitude())));
            EQLog.d("V3D-EQ-CONFIG", "is last location in zone : " + contains);
            // Operator matching here is exact and case-sensitive, unlike the entry matching in the
            // other filters.
            switch (operator) {
                case "IN":
                    return contains;
                case "NOT IN":
                    return !contains;
                default:
                    return false;
            }
        }
        catch (ParseException ex) {
            EQLog.w("V3D-EQ-CONFIG", "Failed converting coordinates to Polygon");
            return false;
        }
    }
    
    /**
     * Passes when any entry equals "android" ignoring case; an empty entry list never passes.
     */
    public boolean isOsFilterDetected(final FilterRule filterRule) {
        EQLog.d("V3D-EQ-CONFIG", "isOsFilterDetected : current os : " + "android");
        final Iterator<String> iterator = filterRule.getEntries().iterator();
        while (iterator.hasNext()) {
            if ("android".equalsIgnoreCase(iterator.next())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Case-insensitive exact match against any entry; manufacturer must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public boolean isManufacturerFilterDetected(final FilterRule filterRule, final String manufacturer) {
        EQLog.d("V3D-EQ-CONFIG", "isManufacturerFilterDetected : current manufacturer : " + manufacturer);
        final Iterator<String> iterator = filterRule.getEntries().iterator();
        while (iterator.hasNext()) {
            if (manufacturer.equalsIgnoreCase(iterator.next())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Builds "Android:<version>-<build>", e.g. version 5.2 and build 17 give "Android:5.2-17",
     * then matches entries ignoring case; a null version never passes, while a null build becomes
     * the text "null".
     */
    public boolean isAgentVersionFilterDetected(final FilterRule filterRule, final String agentVersion, final String agentBuild) {
        EQLog.d("V3D-EQ-CONFIG", "isAgentVersionFilterDetected : current agent version : " + agentVersion);
        if (agentVersion != null) {
            final String value = "Android" + ":" + agentVersion + "-" + agentBuild;
            final Iterator<String> iterator = filterRule.getEntries().iterator();
            while (iterator.hasNext()) {
                if (value.equalsIgnoreCase(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * An entry passes only if every SIM pair formats to that same "first:second" string, so two
     * SIMs with different pairs can never match one entry. With an empty pair list allMatch stays
     * true and any entry passes; mustTriggerTransition tests for emptiness first. The cast
     * requires getEntries to return a LinkedList.
     */
    public boolean isSimOperatorFilterDetected(final FilterRule filterRule, final List simOperators) {
        for (final String entry : (LinkedList<String>) filterRule.getEntries()) {
            boolean allMatch = true;
            for (final Pair pair : (List<Pair>) simOperators) {
                final String value = pair.first + ":" + pair.second;
                EQLog.d("V3D-EQ-CONFIG", "isSimOperatorFilterDetected : current sim operator : " + value);
                allMatch &= value.equalsIgnoreCase(entry);
            }
            if (allMatch) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * A first entry of "1" passes while roaming and "0" passes when not; any other value, or no
     * first entry, never passes.
     */
    public boolean isRoamingFilterDetected(final FilterRule filterRule, final boolean roaming) {
        EQLog.d("V3D-EQ-CONFIG", "isRoamingFilterDetected : " + filterRule.getFirstEntry() + " current Networkstatus : " + roaming);
        if (filterRule.getFirstEntry() != null) {
            if (roaming) {
                return filterRule.getFirstEntry().equalsIgnoreCase("1");
            }
            return filterRule.getFirstEntry().equalsIgnoreCase("0");
        }
        return false;
    }
    
    /**
     * The date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss in the device's default time zone,
     * and the filter passes only once now is strictly after it. SimpleDateFormat is lenient by
     * default, so out-of-range fields roll over instead of failing. Unparsable text is logged and
     * counts as not detected.
     */
    public boolean isDateFilterDetected(final String transitionDate, final long now) {
        EQLog.d("V3D-EQ-CONFIG", "isDateTransitionFilterDetected : " + transitionDate + " ?");
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            final Date date = dateFormat.parse(transitionDate);
            final Date currentDate = new Date(now);
            EQLog.d("V3D-EQ-CONFIG", "Transition date : " + date);
            EQLog.d("V3D-EQ-CONFIG", "Current date : " + currentDate);
            if (currentDate.after(date)) {
                EQLog.d("V3D-EQ-CONFIG", "Transition date is outdated");
                return true;
            }
        }
        catch (java.text.ParseException ex) {
            EQLog.w("V3D-EQ-CONFIG", "" + ex);
        }
        return false;
    }
    
    /**
     * "Detected" means the license is not revoked; mustTriggerTransition then applies the rule's
     * isValid flag to that result.
     */
    public boolean isNotLicenseRevoked(final boolean licenseRevoked) {
        return !licenseRevoked;
    }
    
    /**
     * Case-insensitive exact match against any entry; model must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public boolean isModelFilterDetected(final FilterRule filterRule, final String model) {
        EQLog.d("V3D-EQ-CONFIG", "isModelFilterDetected : current model : " + model);
        final Iterator<String> iterator = filterRule.getEntries().iterator();
        while (iterator.hasNext()) {
            if (model.equalsIgnoreCase(iterator.next())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Matches "Android:<osVersion>", e.g. "Android:13", against each entry ignoring case; a null
     * version becomes "Android:null".
     */
    public boolean isOsVersionFilterDetected(final FilterRule filterRule, final String osVersion) {
        EQLog.d("V3D-EQ-CONFIG", "isOsVersionFilterDetected : current OS Version : " + osVersion);
        final String value = "Android" + ":" + osVersion;
        final Iterator<String> iterator = filterRule.getEntries().iterator();
        while (iterator.hasNext()) {
            if (value.equalsIgnoreCase(iterator.next())) {
                return true;
            }
        }
        return false;
    }
    
    public boolean isDurationFilterDetected(final long start, final int durationSeconds, final long now) {
        EQLog.d("V3D-EQ-CONFIG", "isDurationTransitionFilterDetected(" + start + ", " + durationSeconds + ")");
        // Elapsed time is in milliseconds and the duration is in seconds. For example, a duration
        // of 60 needs more than 60000 ms since start. A zero start or zero duration never
        // triggers. 1000L * durationSeconds is computed as a long.
        return durationSeconds > 0 && start > 0L && now > start && now - start > 1000L * durationSeconds;
    }
    
    /**
     * Always returns identifier -1 with a record collected without a last-configuration timestamp,
     * applying no filter.
     */
    public Pair findTransitionOnAppCare() {
        EQLog.d("V3D-EQ-CONFIG", "getTransitionIdOnAppCare()");
        return new Pair(-1, this.repository.collect(this.configuration, null));
    }
    
    public boolean mustTriggerTransition(final CountedList transitionConfig, final EQGpsKpiPart eqGpsKpiPart, final long timestamp, final String manufacturer, final String model, final String osVersion, final boolean roaming, final String agentVersion, final String agentBuild, final List simOperators, final boolean licenseRevoked) {
        EQLog.d("V3D-EQ-CONFIG", "mustTriggerTransition(" + transitionConfig + ", " + eqGpsKpiPart + ", " + eqGpsKpiPart);
        // Every rule must pass: the first failing one returns false, and a config with no rules is
        // accepted.
        for (final FilterRule filterRule : (List<FilterRule>) transitionConfig.getItems()) {
            final String key = filterRule.getKey();
            boolean detected;
            switch (key) {
                case "duration":
                    // The duration starts at the record's timestamp and ends at the current
                    // wall-clock time; a missing or non-numeric first entry makes Integer.parseInt
                    // throw NumberFormatException out of findTransition.
                    detected = this.isDurationFilterDetected(timestamp, Integer.parseInt(filterRule.getFirstEntry()), System.currentTimeMillis());
                    break;
                case "manufacturer":
                    detected = this.isManufacturerFilterDetected(filterRule, manufacturer);
                    break;
                case "license_revocation":
                    detected = this.isNotLicenseRevoked(licenseRevoked);
                    break;
                case "agent_version":
                    detected = this.isAgentVersionFilterDetected(filterRule, agentVersion, agentBuild);
                    break;
                case "os":
                    detected = this.isOsFilterDetected(filterRule);
                    break;
                case "date":
                    detected = this.isDateFilterDetected(filterRule.getFirstEntry(), System.currentTimeMillis());
                    break;
                case "model":
                    detected = this.isModelFilterDetected(filterRule, model);
                    break;
                case "os_version":
                    detected = this.isOsVersionFilterDetected(filterRule, osVersion);
                    break;
                case "roaming":
                    detected = this.isRoamingFilterDetected(filterRule, roaming);
                    break;
                case "location": {
                    // Without a GPS part the location keeps latitude and longitude 0.0, which
                    // isLocationFilterDetected treats as no position; the rule's label supplies
                    // the IN or NOT IN operator.
                    final Location location = new Location("");
                    if (eqGpsKpiPart != null) {
                        location.setLatitude(eqGpsKpiPart.getLatitude());
                        location.setLongitude(eqGpsKpiPart.getLongitude());
                    }
                    detected = this.isLocationFilterDetected(location, filterRule.getFirstEntry(), filterRule.getLabel());
                    break;
                }
                case "sim_operator":
                    // The emptiness test comes first because isSimOperatorFilterDetected would
                    // accept any entry for an empty pair list.
                    detected = !simOperators.isEmpty() && this.isSimOperatorFilterDetected(filterRule, simOperators);
                    break;
                // An unknown key counts as not detected, so it passes only in a rule whose isValid
                // is true.
                default:
                    detected = false;
                    break;
            }
            // A rule passes only when its detection result differs from isValid()
            if (!detected && !filterRule.isValid() || detected && filterRule.isValid()) {
                return false;
            }
        }
        return true;
    }
}
