/*
 * Holds one SIM subscription's identity: subscription id, slot index, and MCC and MNC as strings.
 * The secondary constructor builds it from an Android SubscriptionInfo, taking the string codes on
 * API 29 (Q) and later and padding the integer codes on older releases. equals and hashCode both
 * use all four fields, treating null as a value of its own.
 */
package com.v3d.android.library.radio.sim

import android.os.Build
import android.telephony.SubscriptionInfo

import com.v3d.android.library.radio.extensions.pad

open class SimInformation(
    val subscriptionIdentifier: Int? = null,
    val slotIndex: Int? = null,
    val mcc: String?,
    val mnc: String?
) {

    constructor(subscriptionInfo: SubscriptionInfo) : this(
        subscriptionInfo.subscriptionId,
        subscriptionInfo.simSlotIndex,

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            subscriptionInfo.mccString
        } else {
            subscriptionInfo.mcc.pad(3)
        },

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            subscriptionInfo.mncString
        } else {
            subscriptionInfo.mnc.pad(2)
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a plain SimInformation never equals a subclass instance, even
        // with identical fields.
        if (javaClass != other?.javaClass) return false

        other as SimInformation

        if (subscriptionIdentifier != other.subscriptionIdentifier) return false
        if (slotIndex != other.slotIndex) return false
        if (mcc != other.mcc) return false
        if (mnc != other.mnc) return false

        return true
    }

    override fun hashCode(): Int {
        // A null subscription id seeds the hash with 0, just as each null field below adds 0.
        var result = subscriptionIdentifier ?: 0
        result = 31 * result + (slotIndex?.hashCode() ?: 0)
        result = 31 * result + (mcc?.hashCode() ?: 0)
        result = 31 * result + (mnc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimInformation(subscriptionIdentifier=$subscriptionIdentifier, slotIndex=$slotIndex, mcc=$mcc, mnc=$mnc)"
    }
}
