package com.v3d.equalcore;

import java.util.LinkedList;

/**
 * A filter rule made of a key, its list of entries, a label and a validity flag.
 */
public class FilterRule {
    /**
     * Neither the key, label nor entries are validated, and the list is stored as given, not
     * copied.
     */
    public final String key;
    public final LinkedList entries;
    public final String label;
    public final boolean valid;

    /**
     * The object constructor.
     * @param key the key associated to this rule.
     * @param entries the list of filter values for this rule.
     */
    public FilterRule(String key, LinkedList entries, String label, boolean valid) {
        this.key = key;
        this.entries = entries;
        this.label = label;
        this.valid = valid;
    }

    /**
     * Retrieve the first value contained in this filter rule, if it contains entries
     * @return the value or null if none is present
     */
    public String getFirstEntry() {
        // Entries are assumed to hold Strings; a non-String first entry throws ClassCastException.
        // A null list throws too.
        return (entries.size() > 0) ? ((String) entries.getFirst()) : null;
    }

    /**
     * The label of the filter rule
     * @return the label given to this rule.
     */
    public String getLabel() {
        return label;
    }

    /**
     * The filter rule key
     * @return the key that identifies the filter this object represents.
     */
    public String getKey() { return key; }

    /**
     * The filter values list.
     * @return the list of values of this rule
     */
    public LinkedList getEntries() {
        return entries;
    }

    /**
     * The validity flag given at construction.
     * @return true if this rule was flagged as valid.
     */
    public boolean isValid() {
        return valid;
    }
}
