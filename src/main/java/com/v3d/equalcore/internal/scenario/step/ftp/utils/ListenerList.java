package com.v3d.equalcore.internal.scenario.step.ftp.utils;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Utility list of listener
 *
 */
public class ListenerList implements Serializable, Iterable<EventListener> {

    // =================================
    // Attributes
    // =================================
    /**
     * List of listener
     */
    public final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();



    /**
     * Getter of the number of listener
     * @return the number of listener
     */
    public int getListenerCount(){
        // The count is read from a copy-on-write list, so it may be outdated by the time the
        // caller acts on it.
        return listeners.size();
    }


    @Override
    public Iterator<EventListener> iterator() {
        // The iterator walks a snapshot taken now, so listeners added or removed during iteration
        // are not seen and removal through it is unsupported.
        return listeners.iterator();
    }
}
