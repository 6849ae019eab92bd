package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * EQOnClickStepDetail used for configuration steps.
 */
public interface EQOnClickConfigurationStepDetail extends EQOnClickStepDetail {

}
