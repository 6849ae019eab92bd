package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * EQOnClickStepDetail used for spooler steps.
 */
public interface EQOnClickSpoolerStepDetail extends EQOnClickStepDetail {


}
