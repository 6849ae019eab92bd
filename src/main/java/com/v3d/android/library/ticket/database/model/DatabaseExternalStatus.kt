package com.v3d.android.library.ticket.database.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ExternalStatus to Ticket in DB.
 *
 * @property identifier ExternalStatus id
 * @property label ExternalStatus label
 */
data class DatabaseExternalStatus(
    val identifier: String,
    val label: String
) : Parcelable {
    /**
     * Parcelable helpers
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    /**
     * Order must match the Parcel constructor, which reads identifier before label.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field so Android can find it.
         */
        @JvmField
        val CREATOR: DatabaseExternalStatusCreator = DatabaseExternalStatusCreator()
    }
}
