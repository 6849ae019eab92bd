/*
 * A SqlColumn whose column name also serves as the key handed to its ValueFormatter. Subclasses
 * fetch values for a KpiMarker, and format renders any one of them.
 */
package com.v3d.equalcore;

import java.util.List;

public abstract class FormattedKeyValue extends SqlColumn {
    public final ValueFormatter formatter;

    public FormattedKeyValue(String name, ValueFormatter formatter, Object defaultValue) {
        super(name, defaultValue);
        this.formatter = formatter;
    }

    public String format(Object value) {
        return formatter.format(getKey(), value);
    }

    public String getKey() {
        return getName();
    }

    public abstract List fetchValues(KpiMarker kpiMarker);
}
