package com.v3d.equalcore;

import com.v3d.android.library.mscore.passive_information.PassiveInformation;

/**
 * Class aiming to convert some native Types to their equivalent being used by the Protocol Buffer
 */
public abstract class PassiveInformationConverter {

    public static PassiveInformation.StringValue toStringValue(String string) {
        // A null input gives a null message instead of an empty value, so callers can leave the
        // field unset.
        return string == null ? null : PassiveInformation.StringValue.newBuilder().setValue(string).build();
    }

    public static PassiveInformation.Int32Value toInt32Value(Integer integer) {
        // The Integer is auto-unboxed only after the null check, so a null input never throws.
        return integer == null ? null : PassiveInformation.Int32Value.newBuilder().setValue(integer).build();
    }

    public static PassiveInformation.Int64Value toInt64Value(Long longInteger) {
        return longInteger == null ? null : PassiveInformation.Int64Value.newBuilder().setValue(longInteger).build();
    }
}
