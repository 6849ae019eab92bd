/*
 * Maps one row of the survey_info table through ORMLite, linking a survey to the service and
 * service mode it belongs to, with its scenario id, survey id, provider name and request code. The
 * no-argument constructor is used by ORMLite when reading rows. The five-argument constructor is
 * used to build a new row, whose generated key is assigned by the database when the row is
 * created.
 */
package com.v3d.equalcore.internal.survey.service;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.OrmEntityMarker;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;

/**
 * Database model for external survey.
 */
@DatabaseTable(tableName = "survey_info")
public class EQSurveyORM implements OrmEntityMarker{

    /**
     * Static fields are not mapped by ORMLite, so this value is never written to the table; it is
     * exposed through getSerialversionuid.
     */
    private static final long serialVersionUID = 1L;

    /**
     * the unique id for this survey 
     */
    @DatabaseField(generatedId = true, columnName = "survey_info_id")
    private Integer mId;
    
    /**
     * Stays -1 when the row is built with the no-argument constructor and never set.
     */
    @DatabaseField(columnName = "survey_info_survey_id")
    private Integer mSurveyId = -1;

    @DatabaseField(columnName = "survey_info_scenario_id")
    private Long mScenarioId = -1L;

    /**
     * Not set by the five-argument constructor, so it stays -1 until setRequestCode is called.
     */
    @DatabaseField(columnName = "survey_info_request_code")
    private Integer mRequestCode = -1;

    @DatabaseField(columnName = "survey_info_providername")
    private String mProviderName = "";

    /**
     * ENUM_INTEGER stores the enum's ordinal, so reordering EQServiceMode constants changes how
     * existing rows are read back; the value may be null.
     */
    @DatabaseField(columnName = "survey_info_servicemode", dataType = DataType.ENUM_INTEGER)
    private EQServiceMode mServiceMode = null;

    /**
     * Also stored by ordinal, so the order of EQService constants must stay fixed once rows exist.
     */
    @DatabaseField(columnName = "survey_info_service", dataType = DataType.ENUM_INTEGER)
    private EQService mService;

    /**
     * constructor
     */
    public EQSurveyORM() {
        
    }

    /**
     * constructor
     */
    public EQSurveyORM(EQService service, EQServiceMode serviceMode, Long scenarioId, Integer surveyId, String providerName) {
        // mId is left null here so the generated id is filled in on insert.
        mService = service;
        mServiceMode = serviceMode;
        mScenarioId = scenarioId;
        mSurveyId = surveyId;
        mProviderName = providerName;
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public Integer getSurveyId() {
        return mSurveyId;
    }

    public void setSurveyId(Integer surveyId) {
        this.mSurveyId = surveyId;
    }

    public Long getScenarioId() {
        return mScenarioId;
    }

    public void setScenarioId(Long scenarioId) {
        this.mScenarioId = scenarioId;
    }

    public Integer getRequestCode() {
        return mRequestCode;
    }

    public void setRequestCode(Integer requestCode) {
        this.mRequestCode = requestCode;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public void setProviderName(String providerName) {
        this.mProviderName = providerName;
    }

    public EQServiceMode getServiceMode() {
        return mServiceMode;
    }

    public void setServiceMode(EQServiceMode serviceMode) {
        this.mServiceMode = serviceMode;
    }
    
    /**
     * @return the enum of this service
     */
    public EQService getService() {
        return mService;
    }

    /**
     * @param service the enum of this service
     */
    public void setService(EQService service) {
        this.mService = service;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Fields come out in the order id, surveyId, scenarioId, providerName, service,
        // serviceMode, requestCode, each followed by ';', including the last.
        return StringUtils.nullSafeString(mId) +
                ";" +
                StringUtils.nullSafeString(mSurveyId) +
                ";" +
                StringUtils.nullSafeString(mScenarioId) +
                ";" +
                StringUtils.nullSafeString(mProviderName) +
                ";" +
                StringUtils.nullSafeString(mService) +
                ";" +
                StringUtils.nullSafeString(mServiceMode) +
                ";" +
                StringUtils.nullSafeString(mRequestCode) +
                ";";
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
