package com.v3d.equalcore.internal.kpi.naming;

/**
 * Marks the part that owns the Radio columns.
 */
public interface RadioDatabaseNaming {
}
