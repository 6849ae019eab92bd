/*
 * Empty final class with no fields, constructors or methods.
 */
package com.v3d.android.library.ticket.database.model;

public final class TicketDatabaseModel {
}
