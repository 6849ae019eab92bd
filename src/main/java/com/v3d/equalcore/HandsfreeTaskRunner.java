/*
 * Runs one handsfree task built by a factory and tells the listener it is done when the task
 * resets itself, or at once if no factory is set; stop cancels the last task started.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

public class HandsfreeTaskRunner implements BackgroundTask {

	/**
	 * Factory of the task to run
	 */
	public final SurveyHandlerFactory taskFactory;
	public CancellableRunnable runningTask;

	public HandsfreeTaskRunner(SurveyHandlerFactory pRunnable) {
		taskFactory = pRunnable;
	}
	
	@Override
	public void executeTask(final TaskListener listener) {
		if (taskFactory != null) {
			CancellableRunnable handsfreeRunnable = taskFactory.create(new Resettable() {

				@Override
				public void reset() {
					listener.onTaskDone(HandsfreeTaskRunner.this);
				}
			});
			// Stored before run() starts so that stop() has a task to cancel.
			runningTask = handsfreeRunnable;
			handsfreeRunnable.run();
		} else {
			EQLog.w("V3D-HANDSFREE", "Can't start task");
			listener.onTaskDone(this);
		}
	}

	@Override
	public void stop() {
		if (runningTask != null) {
			runningTask.cancel();
		}
	}
}
