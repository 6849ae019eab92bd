/*
 * Manager interface that creates a cancellable survey runnable from a Resettable stopper.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

public interface SurveyHandlerFactory extends EQManagerInterface {
	CancellableRunnable create(Resettable pStopper);
}
