package com.v3d.android.library.ticket;

/**
 * Holds the salt mixed into the hash of every ticket request. The host application sets it; it is
 * empty until then.
 */
public final class TicketLibrary {

    public static String ticketSalt = "";

    private TicketLibrary() {
    }
}
