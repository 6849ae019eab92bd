package com.v3d.equalcore.external.manager.onclick;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.onclick.steplisteners.EQOnClickStepListener;
import com.v3d.equalcore.external.manager.survey.EQSurvey;

import java.io.Serializable;
import java.util.List;

/**
 * OnClick scenario that can be prepared, started and stopped
 */
public interface EQOnClickScenario extends Serializable {

    /**
     * OnClick Scenario Identifier
     * @return Identifier
     */
    int getIdentifier();

    /**
     * Label of the OnClick Scenario
     * @return Label
     */
    String getLabel();

    /**
     * Scenario timeOut
     * @return timeout
     */
    int getScenarioTimeOut();

    /**
     * Scenario iteration number
     * @return Iteration
     */
    int getIterationNumber();

    /**
     * User interface mode
     * @return UI mode
     */
    int getUiMode();

    /**
     * List of steps according to the scenario
     * @return Steps
     */
    List<? extends EQOnClickStepDetail> getSteps();

    /**
     * Method allowing to know whether GPS is enabled for the scenario
     * @return GPS mode
     */
    boolean isGpsEnable();

    /**
     * Method allowing to get GPS accuracy
     * @return GPS accuracy
     */
    int getGpsAccuracy();

    /**
     * Information if the scenario is currently running or not
     * @return True if the scenario is running
     */
    boolean isRunning();

    //Actions
    /**
     * Start the {@link EQOnClickScenario}
     *
     * @param stepListener Listener for scenario events
     */
    void start(@NonNull EQOnClickStepListener stepListener);

    /**
     * Stop the {@link EQOnClickScenario}
     */
    void stop();

    /**
     * Send a survey
     *
     * @param survey Survey to send
     */
    void sendSurvey(EQSurvey survey);

    /**
     * @return The Survey associated with this
     */
    @Nullable
    EQSurvey getSurvey();

    /**
     * @return The Survey mode
     */
    @NonNull
    EQOnClickSurveyMode getSurveyMode();

    /**
     * Prepare the scenario
     */
    void prepare();

    /**
     * Prepare the scenario using specific {@link Bundle} parameters.
     * @param parameters Key value couple used to customize the scenario
     */
    void prepare(@Nullable Bundle parameters);

}
