package com.v3d.equalcore.external.manager;

import java.io.Serializable;

/**
 * This interface is the super interface of all managers. <br /> <br />
 */
public interface EQManagerInterface extends Serializable {


    /**
     * This is the tag that indicates which service is running.
     */
    public static final String EXTRA_SERVICE = "com.v3d.eqcore.equalone.EXTRA_SERVICE";
    /**
     * This is the tag that indicates which mode is trigger.
     */
    public static final String EXTRA_MODE = "com.v3d.eqcore.equalone.EXTRA_MODE";
    /**
     * This is the tag that indicates which event is trigger.
     */
    public static final String EXTRA_EVENT = "com.v3d.eqcore.equalone.EXTRA_EVENT";
    /**
     * This boolean tag indicates if the service is activated or not.
     */
    public static final String EXTRA_ACTIVATED = "com.v3d.eqcore.equalone.EXTRA_ACTIVATED";

    /**
     * AGENT_INFORMATION manager identifier.
     */
    public final static int AGENT_INFORMATION = 100;

    /**
     * DEBUG manager identifier.
     */
    public final static int DEBUG = 200;

    /**
     * USER_PREFERENCES manager identifier.
     */
    public final static int USER_PREFERENCES = 300;

    /**
     * AGENT_SETTINGS manager identifier.
     */
    public final static int AGENT_SETTINGS = 400;

    /**
     * MESSAGE manager identifier.
     */
    public final static int MESSAGE = 500;

    /**
     * RESULT manager identifier.
     */
    public final static int RESULT = 600;

    /**
     * SURVEY manager identifier.
     */
    public final static int SURVEY = 700;

    /**
     * TICKET manager identifier.
     */
    public final static int TICKET = 800;

    /**
     * OCM manager identifier.
     */
    public final static int OCM = 900;

    /**
     * PERMISSION manager identifier.
     */
    public final static int PERMISSION = 1000;

    /**
     * INSTANT_DATA manager identifier.
     */
    public final static int INSTANT_DATA = 1100;

    /**
     * ALERTING manager identifier.
     */
    public final static int ALERTING = 1200;

    /**
     * DEVICE_INFORMATION manager identifier.
     */
    public final static int DEVICE_INFORMATION = 1300;

    /**
     * CUSTOM_INFORMATION manager identifier.
     */
    public final static int CUSTOM_INFORMATION = 1400;

}
