package com.v3d.equalcore.internal.survey;

import java.io.Serializable;

/**
 * The survey details a survey broadcast carries under "survey_infos".
 */
public class EQSurveyInfo implements Serializable {

    /**
     * Kept fixed so serialized survey info stays readable after the class changes.
     */
    private static final long serialVersionUID = 1L;
}
