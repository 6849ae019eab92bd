/*
 * Timestamped message with direction and read flag; the text-only constructor creates an outgoing,
 * read message dated now.
 */
package com.v3d.android.library.ticket.model

import java.util.Date

data class Message(
    val date: Date,
    val text: String,
    val direction: Direction,
    val read: Boolean
) {
    constructor(text: String) : this(Date(), text, Direction.OUTGOING, true)

    enum class Direction {
        INCOMING,
        OUTGOING
    }
}
