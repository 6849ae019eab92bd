/*
 * Keeps ticket manager settings in a named preferences store; saveLastUpdate records a date as
 * epoch milliseconds under LAST_UPDATE_KEY.
 */
package com.v3d.android.library.ticket.preferences

import android.content.Context
import com.v3d.android.library.core.preferences.SharedPreferencesExtended
import java.util.Date

class TicketPreferences(context: Context) : SharedPreferencesExtended(context, "com.v3d.android.library.ticket.ticket_manager", 0) {

    fun saveLastUpdate(date: Date) {
        edit().putLong("LAST_UPDATE_KEY", date.time).apply()
    }

}
