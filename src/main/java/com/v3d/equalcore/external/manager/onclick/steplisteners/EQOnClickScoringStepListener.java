package com.v3d.equalcore.external.manager.onclick.steplisteners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickScoringStepDetail;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

import java.net.URL;

/**
 * Listener for the OnClick scoring step
 */
public interface EQOnClickScoringStepListener {

    /**
     * This method is call at the beginning, before searching server URL
     * @param detail step detail
     */
    void onScoringServerSelectionStarted(@NonNull EQOnClickScoringStepDetail detail);

    /**
     * This method is call on transfer progress event
     * @param progress progress of the step (0 - 100%)
     */
    void onScoringTransferProgress(EQOnClickScoringStepDetail scoringStepDetail, int progress, long bytesTransfered, long activityTime);

    /**
     * This method is call on "on step finished" event
     */
    void onScoringTransferFinished();

    /**
     * This method is called on URL selected event
     * @param url URL used for the test
     * @param status selection process exit status
     * @param techno technology
     */
    void onScoringSelectedURL(EQNetworkDetailedGeneration techno, EQOnClickScoringStepDetail scoringStepDetail, @Nullable URL url, @ServerSelectionStatus int status);

}
