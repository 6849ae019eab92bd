package com.v3d.android.library.ticket.database.model

import android.os.Parcel
import android.os.Parcelable
import com.v3d.android.library.ticket.database.model.entity.AnswerEntity

/**
 * Answer to Ticket in DB.
 *
 * @property questionLabel Label of question
 * @property answerLabel Label of the given answer
 */
data class DatabaseAnswer(
    val questionLabel: String,
    val answerLabel: String
) : Parcelable {
    /**
     * Parcelable helpers
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    /**
     * Copies only the two labels from the entity, so this model carries no other entity data.
     */
    constructor(answer: AnswerEntity) : this(answer.questionLabel, answer.answerLabel)

    /**
     * Write order must match the Parcel constructor, which reads questionLabel then answerLabel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionLabel)
        parcel.writeString(answerLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparcelling.
         */
        @JvmField
        val CREATOR: DatabaseAnswerCreator = DatabaseAnswerCreator()
    }
}
