package com.v3d.equalcore.external.manager.onclick.steplisteners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickShooterStepDetail;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;

import java.net.URL;

/**
 * Listener for OnClick shooter step
 */ 
public interface EQOnClickShooterStepListener {

    /**
     * This method is call at the beginning, before searching server URL
     */
    void onShooterServerSelectionStarted(@NonNull EQOnClickShooterStepDetail detail);

    /**
     * This method is call on transfer progress event
     * @param progress progress of the step
     */
    void onShooterTransferProgress(int progress, long bytesTransfered, long activityTime);

    /**
     * This method is call on "on step finished" event
     */
    void onShooterTransferFinished();

    /**
     * This method is called on URL selected event
     * @param url URL used for the test
     * @param status selection process exit status
     * @param techno technology
     */
    void onShooterSelectedURL(EQNetworkDetailedGeneration techno, EQOnClickShooterStepDetail eqOnClickShooterStepDetail, @Nullable URL url, @ServerSelectionStatus int status);

}
