package com.v3d.equalcore.external;

/**
 * Mode a service runs in: SSM for scheduled tests, OCM for on-click tests, SLM for passive
 * monitoring. The ordinal crosses the binder and is stored, so the order is part of the contract.
 */
public enum EQServiceMode {
    /**
     * The order here is SSM, SLM, OCM. The stored ordinals 0, 1 and 2 follow it, so never reorder.
     */
    SSM, SLM, OCM
}
