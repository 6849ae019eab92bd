package com.v3d.android.library.ticket.apis

/**
 * Kind of acknowledgement sent for a message, with its value in the portal's AckMessage.
 */
enum class AcknowledgeType(val value: Int) {
    /**
     * The portal receives this value, not the ordinal, so reordering the constants does not change
     * what is sent.
     */
    READ(1)
}
