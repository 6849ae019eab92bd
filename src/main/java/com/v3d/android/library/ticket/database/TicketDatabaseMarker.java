/*
 * Empty final class with no members, state or logic.
 */
package com.v3d.android.library.ticket.database;

@SuppressWarnings("unused")
public final class TicketDatabaseMarker {
}
