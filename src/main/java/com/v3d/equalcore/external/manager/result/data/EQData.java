package com.v3d.equalcore.external.manager.result.data;

import com.v3d.equalcore.KpiMarker;

import java.io.Serializable;

/**
 * This is the minimum information for every kpi breakdown
 */
@SuppressWarnings("unused")
public interface EQData extends Serializable, KpiMarker {

    /**
     * Interface fields are implicitly static and final, so all implementations see this one
     * serialization version constant.
     */
    public final static long serialVersionUID = 1L;
}
