package com.v3d.equalcore;

public interface SurveyHandlerFactory extends MarkerInterfaceA {
	/**
	 * Builds the runnable driven by the given stopper.
	 */
	CancellableRunnable create(Resettable pStopper);
}
