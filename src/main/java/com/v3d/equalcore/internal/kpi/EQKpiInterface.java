package com.v3d.equalcore.internal.kpi;

import android.os.Bundle;

import java.io.Serializable;

/**
 * A KPI or a part of one.
 */
public interface EQKpiInterface extends Serializable {

    /**
     * Implementations differ: a stored part returns its generated row id, while others may return
     * 0.
     */
    int getId();

    /** One line of semicolon-separated values. */
    String formatKpi();

    Bundle generateBundle();
}
