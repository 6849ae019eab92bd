/*
 * Declares, with no implementation, methods keyed by a scenario id: looking up a descriptor and
 * the available list, initializing, starting and stopping a run, checking whether one runs,
 * reading GPS settings, and setting or reading a survey, its mode and KPIs. Start, stop and the
 * running check also take an EQServiceMode.
 */
package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

import java.util.ArrayList;

/** Operations of the scenario manager on scenarios, each addressed by its integer id. */
public interface ScenarioOperations {

    ScriptDescriptor getScenario(int scenarioId);

    /**
     * Declared with a raw ArrayList, so the element type is not checked for callers.
     */
    ArrayList getScenariosAvailable();

    boolean stopScenario(int scenarioId, EQServiceMode mode);

    boolean isScenarioRunning(int scenarioId, EQServiceMode mode);

    int getGpsAccuracy(int scenarioId);

    boolean isGpsEnabled(int scenarioId);

    void startScenario(int scenarioId, EQServiceMode mode, ScenarioController controller);

    void initScenario(int scenarioId, EQServiceMode mode, Bundle bundle);

    void setSurvey(int scenarioId, EQSurvey survey);

    EQSurvey getSurvey(int scenarioId);

    void addKpi(int scenarioId, EQKpiInterface kpiInterface);

    EQOnClickSurveyMode getSurveyMode(int scenarioId);
}
