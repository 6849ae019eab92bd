/*
 * Rebuilds Answer objects from a Parcel by handing off to Answer's Parcel constructor.
 */
package com.v3d.android.library.ticket.configuration

import android.os.Parcel
import android.os.Parcelable

class AnswerCreator : Parcelable.Creator<Answer> {

    override fun createFromParcel(parcel: Parcel): Answer = Answer(parcel)

    override fun newArray(size: Int) = arrayOfNulls<Answer?>(size)
}
