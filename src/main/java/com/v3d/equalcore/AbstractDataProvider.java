package com.v3d.equalcore;

import java.util.List;

/**
 * Data provider named like an SQL column; its identifier is the column name.
 */
public abstract class AbstractDataProvider<T> extends SqlColumn {

    public AbstractDataProvider(String name, Object value) {
        super(name, value);
    }

    /**
     * The identifier is always the column name.
     */
    public String getIdentifier() {
        return this.getName();
    }

    /**
     * Get item list
     *
     * @param marker the marker
     * @return the items
     */
    public abstract List getItems(KpiMarker marker);

}
