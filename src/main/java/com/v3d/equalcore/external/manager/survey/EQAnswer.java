package com.v3d.equalcore.external.manager.survey;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Answer interface where all answer question time match
 */
public interface EQAnswer extends Serializable {

    /**
     * Returns the label of the answer
     *
     * @return label string
     */
   String getLabel();

    /**
     * Comment about the answer
     *
     * @return comment string content
     */
     String getComment();

    /**
     * Do the answer has a next question?
     *
     * @return boolean has next question to set
     */
    boolean hasNextQuestion();

    /**
     * Message that will be thrown if answer does not have next question
     *
     * @return nullable string exit message
     */
    @Nullable
    String getExitMessage();

}
