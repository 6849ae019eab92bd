package com.v3d.android.library.ticket;

/**
 * Empty final class with no members.
 */
public final class TicketLibrary {
}
