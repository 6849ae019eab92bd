/*
 * Holds one GPS KPI entry: the EQGpsKpiPart it belongs to, a timestamp, descriptive texts, active
 * and primary flags, and a raw list of items. Every field is final and set once in the
 * constructor, and the getters return the fields as stored. The constructor assigns the items list
 * directly, so the caller's list and this record refer to the same object.
 */
package com.v3d.equalcore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

import java.util.List;

public class GpsKpiRecord {
    public final EQGpsKpiPart kpiPart;
    public final long timestamp;
    public final String name;
    public final String description;
    public final String unit;
    public final boolean active;
    /**
     * Raw List with no element type fixed here; the constructor marks it non-null.
     */
    public final List items;
    public final String code;
    public final String note;
    public final boolean primary;

    /**
     * Only name, description, unit, code and note are marked nullable; kpiPart and items carry no
     * nullable mark.
     */
    public GpsKpiRecord(
            EQGpsKpiPart kpiPart,
            long timestamp,
            @Nullable String name,
            @Nullable String description,
            @Nullable String unit,
            boolean active,
            @NonNull List items,
            @Nullable String code,
            @Nullable String note,
            boolean primary) {
        this.kpiPart = kpiPart;
        this.timestamp = timestamp;
        this.name = name;
        this.description = description;
        this.unit = unit;
        this.active = active;
        this.items = items;
        this.code = code;
        this.note = note;
        this.primary = primary;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public EQGpsKpiPart getKpiPart() {
        return kpiPart;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public List getItems() {
        return items;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isActive() {
        return active;
    }
}
