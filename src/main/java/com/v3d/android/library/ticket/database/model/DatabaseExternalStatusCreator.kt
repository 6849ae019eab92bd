/*
 * Parcelable creator for DatabaseExternalStatus: createFromParcel hands the Parcel to its
 * constructor, and newArray returns an all-null array of the given size.
 */
package com.v3d.android.library.ticket.database.model

import android.os.Parcel
import android.os.Parcelable

class DatabaseExternalStatusCreator : Parcelable.Creator<DatabaseExternalStatus> {
    override fun createFromParcel(parcel: Parcel): DatabaseExternalStatus {
        return DatabaseExternalStatus(parcel)
    }

    override fun newArray(size: Int): Array<DatabaseExternalStatus?> {
        return arrayOfNulls(size)
    }
}
