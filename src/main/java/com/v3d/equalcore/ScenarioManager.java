/*
 * Manager contract for scenarios addressed by integer id. It reports status and the active,
 * running and enabled state, and attaches a KPI or survey to a scenario. It starts a scenario
 * under a service mode, either from a Bundle or with a ScenarioController, and lists available
 * scenarios and their descriptors.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import android.os.Bundle;

import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

import java.util.ArrayList;

// OnClick Scenario Manager interface
public  interface ScenarioManager extends EQManagerInterface {
    int getStatus(int scenarioId);

    void setKpi(int scenarioId, EQKpiInterface kpi);

    void setSurvey(int scenarioId, EQSurvey survey);

    EQSurvey getSurvey(int scenarioId);

    EQOnClickSurveyMode getSurveyMode(int scenarioId);

    void startWithBundle(int scenarioId, EQServiceMode mode, Bundle bundle);

    void startWithCallback(int scenarioId, EQServiceMode mode, ScenarioController controller);

    boolean isRunning(int scenarioId, EQServiceMode mode);

    boolean isActive(int scenarioId);

    boolean isEnabled(int scenarioId, EQServiceMode mode);

    ScriptDescriptor getScenario(int scenarioId);

    ArrayList getScenariosAvailable();
}
