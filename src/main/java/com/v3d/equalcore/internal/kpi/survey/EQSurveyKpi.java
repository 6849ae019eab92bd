/*
 * Gathers a user's survey answers as a KPI: setters fill the scenario, service and survey
 * identifiers, and each answered question is stored in a map under its position. The KPI is handed
 * on whole, since generateBundle puts this object itself under the key "DATA" and formatKpi just
 * returns toString. Because the object goes through Java serialization, everything it holds,
 * including the question and answer objects in the map, has to stay Serializable.
 */
package com.v3d.equalcore.internal.kpi.survey;

import android.os.Bundle;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

import java.util.HashMap;

/**
 * The answers to a survey, sent as a KPI of their own. Responses are keyed by their position,
 * from 0.
 */
public class EQSurveyKpi implements EQKpiInterface {

    private static final long serialVersionUID = 1L;

    /** The name survey KPIs carry. */
    private static final String SERVICE_NAME = "SURVEY";

    private String mDqaId;
    private Long mScenarioId;
    private EQService mService;
    private EQServiceMode mServiceMode;
    private int mSurveyId;
    private String mServicesInOcm;
    private HashMap<Integer, EQSurveyQuestionKpi> mQuestionsResponses = new HashMap<>();

    public void addQuestionsResponses(int position, EQSurveyQuestionKpi questionKpi) {
        // put replaces any question already stored at that position, so with a duplicate position
        // only the last question added is kept.
        mQuestionsResponses.put(position, questionKpi);
    }

    public HashMap<Integer, EQSurveyQuestionKpi> getQuestionsResponses() {
        // Returns the live map, not a copy, so changes made by the caller show up in this KPI.
        return mQuestionsResponses;
    }

    public void setQuestionsResponses(HashMap<Integer, EQSurveyQuestionKpi> questionsResponses) {
        // Replaces the whole map; after a null is passed here, addQuestionsResponses throws a
        // NullPointerException.
        mQuestionsResponses = questionsResponses;
    }

    public String getDqaId() {
        return mDqaId;
    }

    public void setDqaId(String dqaId) {
        mDqaId = dqaId;
    }

    public Long getScenarioId() {
        return mScenarioId;
    }

    public void setScenarioId(Long scenarioId) {
        mScenarioId = scenarioId;
    }

    public EQService getService() {
        return mService;
    }

    public void setService(EQService service) {
        mService = service;
    }

    public EQServiceMode getServiceMode() {
        return mServiceMode;
    }

    public void setServiceMode(EQServiceMode serviceMode) {
        mServiceMode = serviceMode;
    }

    public int getSurveyId() {
        return mSurveyId;
    }

    public void setSurveyId(int surveyId) {
        mSurveyId = surveyId;
    }

    /** The services of the on-click scenario the survey followed. */
    public String getProtoServicesInOcm() {
        return mServicesInOcm;
    }

    public void setServicesInOcm(String servicesInOcm) {
        mServicesInOcm = servicesInOcm;
    }

    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public int getId() {
        // The survey id doubles as this KPI's id, so it is 0 until setSurveyId is called.
        return mSurveyId;
    }

    @Override
    public String formatKpi() {
        return toString();
    }

    @Override
    public Bundle generateBundle() {
        Bundle bundle = new Bundle();
        // Stores the KPI itself under "DATA", so the receiver reads that key and casts it back to
        // EQSurveyKpi.
        bundle.putSerializable("DATA", this);
        return bundle;
    }

    @Override
    public String toString() {
        // Leaves out the DQA id and the services string; the responses print through each
        // question's and answer's own toString.
        return "EQSurveyKpi{surveyId=" + mSurveyId + ", scenarioId=" + mScenarioId + ", service=" + mService
                + ", mode=" + mServiceMode + ", responses=" + mQuestionsResponses + "}";
    }
}
