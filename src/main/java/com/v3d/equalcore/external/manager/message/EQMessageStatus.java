package com.v3d.equalcore.external.manager.message;

/**
 * Read status of an in-app message. The key is stored and read back as an ordinal, so the key
 * equals the ordinal.
 */
public enum EQMessageStatus {
    /**
     * Append only: reordering changes the key of stored statuses. For example, MESSAGE_READ_STATUS
     * is 2.
     */
    MESSAGE_NEW_STATUS, MESSAGE_NOT_READ_STATUS, MESSAGE_READ_STATUS, MESSAGE_DELETED_STATUS;

    public int getKey() {
        return ordinal();
    }
}
