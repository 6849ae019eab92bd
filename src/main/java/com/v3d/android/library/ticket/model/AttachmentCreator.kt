/*
 * Rebuilds Attachment objects from a Parcel by handing the parcel to Attachment's parcel
 * constructor, and allocates null-filled arrays for them.
 */
package com.v3d.android.library.ticket.model

import android.os.Parcel
import android.os.Parcelable

class AttachmentCreator : Parcelable.Creator<Attachment> {

    override fun createFromParcel(parcel: Parcel): Attachment = Attachment(parcel)

    override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)

}
