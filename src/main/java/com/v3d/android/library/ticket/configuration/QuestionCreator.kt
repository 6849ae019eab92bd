/*
 * Parcelable creator that rebuilds Question objects through Question's Parcel constructor and
 * allocates null-filled arrays.
 */
package com.v3d.android.library.ticket.configuration

import android.os.Parcel
import android.os.Parcelable

class QuestionCreator : Parcelable.Creator<Question> {

    override fun createFromParcel(parcel: Parcel): Question = Question(parcel)

    override fun newArray(size: Int): Array<out Question?> = arrayOfNulls(size)
}
