package com.v3d.equalcore.external.manager.agentinformation;

/**
 * Data collection while the licence is idle. Crosses the binder by ordinal, in the order of the
 * server's codes 0 to 2.
 */
public enum EQLicenseStateIdle {
    /**
     * Append new states only. Moving a constant changes which server code it stands for.
     */
    INACTIVE, ON_APP_MONITORING, ON_APP_CARE
}
