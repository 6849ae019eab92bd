package com.v3d.equalcore.external.manager.survey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Interface with all data related to a question
 */
public interface EQQuestion extends Serializable {

    /**
     * Returns the ArrayList of possible answers for the question
     *
     * @return an arraylist of possible answers
     */
    ArrayList<EQAnswer> getAnswers();

    /**
     * Label of the question
     *
     * @return String name describing the action to the user
     */
    String getLabel();

    /**
     * Identifier of this question within its survey.
     */
    int getId();

}
