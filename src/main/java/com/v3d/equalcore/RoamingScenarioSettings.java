/*
 * Holds scenario configurations indexed two ways, by id and by key, in insertion-ordered maps.
 * Lookups never return null: an absent entry yields a new ScenarioConfig built with -1. Validity
 * is just the enabled flag, and matches rejects every candidate.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RoamingScenarioSettings implements Matchable {
    public final boolean enabled;
    public final boolean allowed;
    public final LinkedHashMap entriesByKey;
    public RoamingMode roamingMode;
    public final LinkedHashMap entriesById;

    public RoamingScenarioSettings(boolean enabled, boolean allowed, RoamingMode mode, LinkedHashMap entriesById, LinkedHashMap entriesByKey) {
        this.enabled = enabled;
        this.allowed = allowed;
        this.roamingMode = mode;
        this.entriesById = entriesById;
        this.entriesByKey = entriesByKey;
    }

    @Override
    public boolean isValid() {
        return this.enabled;
    }

    @Override
    public boolean matches(Matchable candidate) {
        return false;
    }

    public ScenarioConfig getEntryById(int id) {
        ScenarioConfig configEntry = (ScenarioConfig) this.entriesById.get(id);
        // For example, asking for id 7 when no entry has that id returns a fresh
        // ScenarioConfig(-1), a new object on each call.
        return (configEntry == null ? new ScenarioConfig(-1) : configEntry);
    }

    public RoamingMode getRoamingMode() {
        return this.roamingMode;
    }

    public List listEntriesByKey() {
        // Returns a new list of the map's values in insertion order; changing the list leaves the
        // map untouched.
        List entryList = new ArrayList(this.entriesByKey.values());
        return entryList;
    }

    public List listEntriesById() {
        // Same as the key listing: a fresh copy in insertion order.
        List entryList = new ArrayList(this.entriesById.values());
        return entryList;
    }

    /**
     * The int is boxed to Integer, so entries are found only if the map keys are Integer.
     */
    public ScenarioConfig getEntryByKey(int key) {
        ScenarioConfig entry = (ScenarioConfig) this.entriesByKey.get(key);

        if (entry == null) {
            return new ScenarioConfig(-1);
        }
        // Looks the key up again; the result is the same entry found above.
        return (ScenarioConfig) this.entriesByKey.get(key);
    }

    public LinkedHashMap getEntriesByKey() {
        return this.entriesByKey;
    }
}
