package com.v3d.equalcore.external.manager.survey;

/**
 * Interface all data related to simple answer
 */
public interface EQAnswerFreeField extends EQAnswer {

    /**
     * Set comment about the answer
     *
     * @param comment comment to set to the answer
     */
    void setComment(String comment);

}
