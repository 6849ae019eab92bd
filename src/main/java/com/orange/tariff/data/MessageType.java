/*
 * Maps sender categories to string resource ids for a message, and TEAM_MEMBERS, SITE_OWNERS and
 * DEALERS share one resource.
 */
package com.orange.tariff.data;

import androidx.annotation.StringRes;

import com.orange.myorange.obe.R;

public enum MessageType {

    NONE(R.string.empty , "0"),
    TEAM_MEMBERS(R.string.str_msg_so_dealers, "9390"),
    SITE_OWNERS(R.string.str_msg_so_dealers, "6447"),
    DEALERS(R.string.str_msg_so_dealers, "6448"),
    TELE_SALES(R.string.str_msg_telesales, "4716");

    private int message;
    MessageType(@StringRes int message, String code) {
        this.message = message;
    }

    /**
     * Returns the resource id, not the text; it must be resolved through a Context.
     */
    public int getName() {
        return message;
    }
}
