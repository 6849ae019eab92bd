package com.v3d.equalcore.external;

/**
 * Role of this agent in its cluster. Read back from the server and the stores by ordinal.
 */
public enum ClusterStatus {
    /**
     * Read back by ordinal, so new roles go after SLAVE and existing ones keep their order.
     */
    MASTER, SLAVE
}
