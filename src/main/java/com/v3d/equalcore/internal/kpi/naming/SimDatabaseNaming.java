package com.v3d.equalcore.internal.kpi.naming;

/**
 * Marks the part that owns the Sim columns.
 */
public interface SimDatabaseNaming {
}
