/*
 * Receives a web test's progress, as a step id with raw data, and its final KPI part.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.EQWebKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQWebRawData;

public interface WebTestListener
{

    void onProgressStep(int currentStepId, EQWebRawData pWebTestFlags);

    void onEndTest(EQWebKpiPart pWebKpiPart);
}
