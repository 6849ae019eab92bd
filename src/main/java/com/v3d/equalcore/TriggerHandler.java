/*
 * Turns trigger callbacks into work on this handler's looper thread, where each becomes one
 * dispatchEvent call with a fixed numeric code. One-value events pass the same data as both
 * current and previous value. Two-value events pass the new value first and the old value second,
 * which reverses the callback's parameter order. Posting decouples the callback's caller thread
 * from the subclass, which runs all dispatching on its looper.
 */
package com.v3d.equalcore;

import android.os.Handler;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.TriggerData;
import com.v3d.equalcore.internal.provider.impl.applications.trigger.TriggersCallback;

public abstract class TriggerHandler extends Handler implements TriggersCallback {

    public TriggerHandler(Looper looper) {
        super(looper);
    }

    /**
     * Subclasses receive the code, current value, previous value and an optional completion
     * callback, which is null for every code except 400.
     */
    public abstract void dispatchEvent(int code, TriggerData currentValue, TriggerData previousValue, OnDoneCallback onDoneCallback);


    public final void dispatchWithDone(TriggerData triggerData, OnDoneCallback onDoneCallback) {
        // The only path that passes a completion callback.
        dispatchEvent(400, triggerData, triggerData, onDoneCallback);
    }

    public final void dispatchEvent500(TriggerData triggerData) {
        dispatchEvent(500, triggerData, triggerData, null);
    }

    public final void dispatchEvent100(TriggerData triggerData) {
        dispatchEvent(100, triggerData, triggerData, null);
    }

    public final void dispatchEvent1000(TriggerData triggerData) {
        dispatchEvent(1000, triggerData, triggerData, null);
    }


    public final void dispatchEvent200(TriggerData oldValue, TriggerData newValue) {
        // Arguments are swapped here: newValue becomes the current value and oldValue the previous
        // one.
        dispatchEvent(200, newValue, oldValue, null);
    }

    public final void dispatchEvent950(TriggerData oldValue, TriggerData newValue) {
        dispatchEvent(950, newValue, oldValue, null);
    }

    public final void dispatchEvent700(TriggerData oldValue, TriggerData newValue) {
        dispatchEvent(700, newValue, oldValue, null);
    }

    public final void dispatchEvent800(TriggerData oldValue, TriggerData newValue) {
        dispatchEvent(800, newValue, oldValue, null);
    }

    public final void dispatchEvent300(TriggerData oldValue, TriggerData newValue) {
        dispatchEvent(300, newValue, oldValue, null);
    }

    @Override
    public void onForegroundChanged(TriggerData triggerData) {
        // Posting keeps dispatching on the looper thread whatever thread the trigger arrives on;
        // post's result is ignored here.
        post(() -> dispatchEvent500(triggerData));
    }

    @Override
    public void onTetheringChanged(final TriggerData oldValue, final TriggerData newValue) {
        post(() -> dispatchEvent300(oldValue, newValue));
    }

    @Override
    public void onScreenChanged(final TriggerData oldValue, final TriggerData newValue) {
        post(() -> dispatchEvent800(oldValue, newValue));
    }

    @Override
    public void onGenerationChanged(final TriggerData oldValue, final TriggerData newValue) {
        post(() -> dispatchEvent200(oldValue, newValue));
    }

    public void postEvent100(final TriggerData value) {
        post(() -> dispatchEvent100(value));
    }

    public void postEvent1000(final TriggerData value) {
        post(() -> dispatchEvent1000(value));
    }

    @Override
    public void onDataActivityChanged(final TriggerData oldValue, final TriggerData newValue) {
        post(() -> dispatchEvent950(oldValue, newValue));
    }

    public void postWithDone(TriggerData value, OnDoneCallback onDoneCallback) {
        // Handler.post returns false when the looper is quitting. In that case done is called at
        // once, so whoever waits on the callback is released. onDoneCallback must not be null.
        if (!post(() -> dispatchWithDone(value, onDoneCallback))) {
            EQLog.w("V3D-APP-STATS", "Message could not have been delivered, release the lock, is thread alive? " + getLooper().getThread().isAlive());
            onDoneCallback.done();
        }
    }


    @Override
    public void onRoamingChanged(final TriggerData oldValue, final TriggerData newValue) {
        post(() -> dispatchEvent700(oldValue, newValue));
    }
}
