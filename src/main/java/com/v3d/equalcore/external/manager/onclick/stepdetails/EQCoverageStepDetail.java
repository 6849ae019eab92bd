package com.v3d.equalcore.external.manager.onclick.stepdetails;

/**
 * EQOnClickStepDetail of a coverage step.
 */
public interface EQCoverageStepDetail extends EQOnClickStepDetail {
}
