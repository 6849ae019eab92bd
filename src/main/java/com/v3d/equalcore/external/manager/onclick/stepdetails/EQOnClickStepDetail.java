package com.v3d.equalcore.external.manager.onclick.stepdetails;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;

import java.io.Serializable;

/**
 * All implementations of this interface will designate arguments for a specific step of a specific KpiTest.
 * They could be time outs, file descriptor, or any argument needed to run the test.
 */
public interface EQOnClickStepDetail extends Serializable {
    /**
     * Key to extract data from the bundle
     */
    String KEY_DATA = "DATA";


    /**
     * Service to start for this step
     * @return The associated service (if any) or null.
     */
    @Nullable
    EQService getService();

}
