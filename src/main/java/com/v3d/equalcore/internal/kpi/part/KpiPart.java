package com.v3d.equalcore.internal.kpi.part;

import android.os.Bundle;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Base of the KPI parts.
 */
public abstract class KpiPart implements EQKpiInterface {

    /**
     * Part of the serialized form: changing it stops parts serialized before from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** A bundle holding the part under "DATA". */
    @Override
    public Bundle generateBundle() {
        Bundle bundle = new Bundle();
        // Readers must fetch the part back under this same "DATA" key.
        bundle.putSerializable("DATA", this);
        return bundle;
    }
}
