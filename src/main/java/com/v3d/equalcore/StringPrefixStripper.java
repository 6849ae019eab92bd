/*
 * Removes the first three characters of an ICCID string; apply casts its two arguments and
 * delegates, and the SIM slot info is not used.
 */
package com.v3d.equalcore;

import android.text.TextUtils;

public class StringPrefixStripper implements BinaryOperation {
    public StringPrefixStripper() {
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return stripPrefix((String) obj, (SimSlotInfo) obj2);
    }

    public String stripPrefix(String iccid, SimSlotInfo info) {

        String iccIds = iccid;

        // Null, empty or strings of three characters or fewer give null; for example, "ABCDE"
        // gives "DE".
        if(!TextUtils.isEmpty(iccIds) && iccIds.length() > 3) {
            try {
                iccIds = iccIds.substring(3);
                return iccIds;
            } catch (NumberFormatException e) {
                return  null;
            }

        } else {
            return null;
        }
    }
}
