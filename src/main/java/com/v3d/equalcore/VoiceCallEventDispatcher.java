/*
 * Base for voice call event sources: subclasses supply doStart and doStop, and dispatchEvent
 * forwards each marker to the AsyncEventDispatcher, which the constructor requires to be non-null.
 */
package com.v3d.equalcore;

public abstract class VoiceCallEventDispatcher implements Stoppable {
    protected boolean started = false;
    public AsyncEventDispatcher handler;

    public abstract boolean doStart();

    public abstract void doStop();

    public VoiceCallEventDispatcher(AsyncEventDispatcher handler) {
        if (handler != null) {
            this.handler = handler;
            return;
        }
        throw new IllegalArgumentException("Can't use a null handler to dispatch voice call event");
    }

    public void dispatchEvent(CubeMarker cubeMarker) {
        this.handler.dispatch(cubeMarker);
    }

    // Starts the dispatcher on first call and reports whether it is started
    @Override
    public boolean isRunning() {
        // If doStart returns false, started stays false and the next isRunning call tries again.
        if (!this.started) {
            this.started = doStart();
        }
        return this.started;
    }

    @Override
    public void stop() {
        // doStop runs even when the dispatcher never started, and started is reset afterwards.
        doStop();
        this.started = false;
    }

    public boolean isStarted() {
        return this.started;
    }
}
