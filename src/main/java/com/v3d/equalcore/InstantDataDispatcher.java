/*
 * Fans a single binder callback out to any number of EQInstantDataListener objects. The
 * dataListener stub is handed out through getDataListener. When its onNewData fires, a Runnable is
 * posted to the main looper, and that Runnable calls onNewData on each registered listener.
 * Listeners are kept in one shared ArrayList.
 */
package com.v3d.equalcore;

import android.os.Handler;
import android.os.Looper;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;

import java.util.ArrayList;
import java.util.List;

public class InstantDataDispatcher {
    /**
     * Duplicates are allowed, so a listener added twice is notified twice, and removeListener
     * drops only one occurrence.
     */
    public final List<EQInstantDataListener> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so posted Runnables run on the main thread whichever thread
     * delivers the binder callback.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Hand this stub out through getDataListener. Each onNewData call on it leads to exactly one
     * post to the handler.
     */
    public final OnNewDataListener.Stub dataListener = new OnNewDataListener.Stub() {

        @Override
        public void onNewData() {
            InstantDataDispatcher.notifyListeners(InstantDataDispatcher.this);
        }
    };

    /**
     * Static bridges that let the anonymous classes reach the outer instance's method and list.
     */
    public static void notifyListeners(InstantDataDispatcher dispatcher) {
        dispatcher.notifyListenersAsync();
    }

    public static List<EQInstantDataListener> getListeners(InstantDataDispatcher dispatcher) {
        return dispatcher.listeners;
    }

    public boolean hasNoListeners() {
        return this.listeners.isEmpty();
    }

    // listeners are always notified on the main thread
    public final void notifyListenersAsync() {
        this.handler.post(new Runnable() {

            @Override
            public void run() {
                // The list is read when the Runnable runs, not when it is posted, so listeners
                // added or removed in between are reflected.
                for (EQInstantDataListener listener : InstantDataDispatcher.getListeners(InstantDataDispatcher.this)) {
                    listener.onNewData();
                }
            }
        });
    }

    public void addListener(EQInstantDataListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(EQInstantDataListener listener) {
        this.listeners.remove(listener);
    }

    public OnNewDataListener.Stub getDataListener() {
        return this.dataListener;
    }
}
