package com.v3d.equalcore;

import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Callbacks for the progress of a scenario run, its failures, and the KPIs it produces.
 */
public interface ScenarioListener {


    /**
     * Method call when step is started
     */
    void onStepStarted(int step, StepConfig config);

    /**
     * Method call when step has failed
     */
    boolean onStepFailed(int code, String reason);

    /**
     * Method call when scenario is finished.
     */
    void onFinished();

    /**
     * Method call when scenario has produced a new kpi.
     * @param eqKPIFamily
     * @param eqKPI The produced KPI
     */
    void onKpiReady(int stepToken, int eqKPIFamily, EQKpiInterface eqKPI);


    /**
     * Method called when a kpi has been updated
     * @param kpi the updated kpi
     * @param additional additional info to indicate how much kpi updated
     */
    void onKpiUpdated(EQKpiInterface kpi, long additional);

}
