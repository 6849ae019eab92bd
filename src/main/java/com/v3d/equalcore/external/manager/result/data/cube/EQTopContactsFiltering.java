package com.v3d.equalcore.external.manager.result.data.cube;

/**
 * Which calls count in the top contacts.
 */
public enum EQTopContactsFiltering {
    /**
     * All keeps both directions, while Incoming and Outgoing each keep one.
     */
    All, Incoming, Outgoing
}
