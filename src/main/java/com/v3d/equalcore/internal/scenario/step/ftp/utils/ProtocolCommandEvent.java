package com.v3d.equalcore.internal.scenario.step.ftp.utils;

import java.util.EventObject;

/**
 * Event used to propagate info about protocol recv and send.
 *
 */
public class ProtocolCommandEvent extends EventObject {

    // ============================
    // Attributes
    // ============================

    /**
     * Is it a command or a reply
     */
    public final boolean isCommand;
    /**
     * The code of the command if it's a reply
     */
    public final int replyCode;
    /**
     * The message of the command
     */
    public final String message;
    /**
     * The command if it's not a reply
     */
    public final String command;



    /**
     * Constructor for a reply event.
     *
     * @param source the object which triggered this event
     * @param replyCode the command's return code
     * @param message the receivec message verbatim
     */
    public ProtocolCommandEvent(Object source, int replyCode, String message) {
        // EventObject rejects a null source, so a reply event needs a non-null source.
        super(source);
        this.replyCode = replyCode;
        this.message = message;
        // Reply events always carry isCommand false and a null command, so readers must check
        // isCommand before using command.
        this.isCommand = false;
        this.command = null;
    }

    /**
     * Constructor for a command or message event.
     *
     * @param source the object which triggered this event
     * @param command the sent command
     * @param message the sent message verbatim
     */
    public ProtocolCommandEvent(Object source, String command, String message) {
        super(source);
        // Command events carry a reply code of 0, which is not a reply code, so readers must check
        // isCommand before using it.
        this.replyCode = 0;
        this.message = message;
        isCommand = true;
        this.command = command;
    }
}
