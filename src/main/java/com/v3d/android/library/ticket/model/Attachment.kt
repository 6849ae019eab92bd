/*
 * Describes an attached file by URI, display name, size and MIME type, and passes it between
 * Android components as a Parcelable. The Parcel constructor must read the fields in the same
 * order that writeToParcel writes them.
 */
package com.v3d.android.library.ticket.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

data class Attachment(
    val uri: Uri,
    val name: String,
    val size: Float,
    val mimeType: MimeType
) : Parcelable {

    /**
     * Reads back the uri, name, size and MIME string in write order. A null uri or null name
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        ParcelCompat.readParcelable(parcel, Uri::class.java.classLoader, Uri::class.java)!!,
        parcel.readString()!!,
        parcel.readFloat(),
        MimeType.getByValue(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeFloat(size)
        parcel.writeString(mimeType.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = AttachmentCreator()
    }

    enum class MimeType(val value: String?) {
        MIME_UNKNOWN(null),
        MIME_VIDEO("video/*"),
        MIME_MP4("video/mp4"),
        MIME_AVI("video/avi"),
        MIME_QUICKTIME("video/quicktime"),
        MIME_JPEG("image/jpeg"),
        MIME_JPG("image/jpg"),
        MIME_BMP("image/bmp"),
        MIME_PNG("image/png"),
        MIME_PDF("application/pdf"),
        MIME_TEXT("text/plain");

        companion object {
            @JvmStatic
            fun getByValue(value: String?) : MimeType {
                // A null value matches MIME_UNKNOWN itself, and any unlisted string such as
                // "image/gif" also falls back to it.
                return values().firstOrNull { it.value == value } ?: MIME_UNKNOWN
            }
        }
    }
}
