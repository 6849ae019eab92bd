package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * One range of a time-based monitoring event: an identifier, a label and the event values it
 * covers.
 */
public class KpiRangeEntry {
    public final int id;
    public final String label;
    public final ArrayList<Integer> values;

    /**
     * The list is stored as given, so later changes made by the caller show in this entry.
     */
    public KpiRangeEntry(int id, String label, ArrayList<Integer> values) {
        this.id = id;
        this.label = label;
        this.values = values;
    }

    public int getId() {
        return id;
    }

    /**
     * The key that describes an event falling in this range: its identifier.
     */
    public int getKey() {
        // The same value as getId: the key is the id, never the label.
        return id;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<Integer> getValues() {
        return values;
    }
}
