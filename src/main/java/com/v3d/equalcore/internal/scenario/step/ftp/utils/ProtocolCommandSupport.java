package com.v3d.equalcore.internal.scenario.step.ftp.utils;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Iterator;

/**
 * Class used to send message after a message has been send
 *
 */
public class ProtocolCommandSupport implements Serializable{

    // ==============================
    // Dependencies
    // ==============================
    /**Object which is the source of the event*/
    public final Object source;

    /**The listener of the event
     * @see #fireCommandSent(String, String)
     * @see #fireReplyReceived(int, String)*/
    public final ListenerList listeners = new ListenerList();

    /**
     * Public constructor
     * @param source the parent object
     */
    public ProtocolCommandSupport(Object source){
        this.source = source;
    }

    // ==============================
    // Methods
    // ==============================
    /**
     * Method called when a command has been send
     * @param command the sent command
     * @param message the sent message verbatim
     */
    public void fireCommandSent(String command, String message){
        // A null source fails here through the EventObject constructor even when no listener is
        // registered.
        ProtocolCommandEvent event = new ProtocolCommandEvent(source,  command, message);
        Iterator<EventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((ProtocolCommandListener) iterator.next()).protocolCommandSent(event);
        }
    }

    /**
     * Method called when a reply has been received
     * @param replyCode the command's return code
     * @param message the receivec message verbatim
     */
    public void fireReplyReceived(int replyCode, String message){
        ProtocolCommandEvent event = new ProtocolCommandEvent(source, replyCode, message);
        Iterator<EventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((ProtocolCommandListener) iterator.next()).protocolReplyReceived(event);
        }
    }

    /**
     * Gets the number of listeners currently registered.
     * @return The number of listeners currently registered.
     */
    public int getListenerCount(){
        // The count reflects the copy-on-write list at this moment and may change right after it
        // is read.
        return listeners.getListenerCount();
    }
}
