/*
 * Converts between nullable Java values and the wrapper protobuf messages (StringValue,
 * Int32Value, Int64Value, DoubleValue, FloatValue, BoolValue) used by the KPI adapters. Every
 * method maps a null input to null, so an optional field stays null instead of taking a default.
 * The getValue overloads pick the wrapper by argument type. The named variants convert between
 * numeric widths or between booleans and integers.
 */
package com.v3d.equalcore.internal.kpi.proto;

import androidx.annotation.Nullable;

import fr.v3d.model.proto.BoolValue;
import fr.v3d.model.proto.DoubleValue;
import fr.v3d.model.proto.FloatValue;
import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.Int64Value;
import fr.v3d.model.proto.StringValue;

import java.net.URL;

public class ProtocolBufferWrapper {

    @Nullable
    public static StringValue getValue(@Nullable String object) {
        if (object != null)
            return new StringValue.Builder().value(object).build();
        else
            return null;
    }

    @Nullable
    public static StringValue getValue(@Nullable URL object) {
        if (object != null)
            return new StringValue.Builder().value(object.toString()).build();
        else
            return null;
    }

    @Nullable
    public static Int32Value getValue(@Nullable Integer object) {
        if (object != null)
            return new Int32Value.Builder().value(object).build();
        else
            return null;
    }

    /**
     * Encodes true as 1 and false as 0, which getBooleanValueFromInteger reads back. It needs its
     * own name because getValue(Boolean) takes the same parameter type and builds a BoolValue
     * instead.
     */
    @Nullable
    public static Int32Value getInt32Value(@Nullable Boolean object) {
        if (object != null) {
            return new Int32Value.Builder().value(object ? 1 : 0).build();
        } else
            return null;
    }

    @Nullable
    public static Int64Value getValue(@Nullable Long object) {
        if (object != null)
            return new Int64Value.Builder().value(object).build();
        else
            return null;
    }

    @Nullable
    public static DoubleValue getValue(@Nullable Double object) {
        if (object != null)
            return new DoubleValue.Builder().value(object).build();
        else
            return null;
    }

    @Nullable
    public static FloatValue getValue(@Nullable Float object) {
        if (object != null)
            return new FloatValue.Builder().value(object).build();
        else
            return null;
    }

    @Nullable
    public static BoolValue getValue(@Nullable Boolean object) {
        if (object != null)
            return new BoolValue.Builder().value(object).build();
        else
            return null;
    }

    /**
     * The unwrapping methods from here on return null both for a missing message and for a message
     * whose value field is null, except the BoolValue one.
     */
    @Nullable
    public static String getValue(@Nullable StringValue object) {
        if (object != null && object.value != null)
            return object.value;
        else
            return null;
    }

    @Nullable
    public static Integer getValue(@Nullable Int32Value object) {
        if (object != null && object.value != null)
            return object.value;
        else
            return null;
    }

    @Nullable
    public static Long getValue(@Nullable Int64Value object) {
        if (object != null && object.value != null) {
            return object.value;
        }
        else
            return null;
    }

    @Nullable
    public static Double getValue(@Nullable DoubleValue object) {
        if (object != null && object.value != null)
            return object.value;
        else
            return null;
    }

    @Nullable
    public static Float getValue(@Nullable FloatValue object) {
        if (object != null && object.value != null)
            return object.value;
        else
            return null;
    }

    @Nullable
    public static Boolean getValue(@Nullable BoolValue object) {
        // Unlike the other unwrappers, a present message with a null value yields false rather
        // than null, so only a missing message gives null.
        if (object != null) {
            if (object.value != null)
                return object.value;
            else
                return false;
        } else
            return null;
    }

    @Nullable
    public static Long getLongValueFromInt32(@Nullable Int32Value object) {
        if (object != null && object.value != null)
            return object.value.longValue();
        else
            return null;
    }

    public static Double getDoubleValueFromInt32(@Nullable Int32Value object) {
        if (object != null && object.value != null)
            return object.value.doubleValue();
        else
            return null;
    }

    /**
     * Widening float to double keeps the float's binary value, so 0.1f comes back as about
     * 0.10000000149 rather than 0.1.
     */
    public static Double getDoubleValueFromFloat(@Nullable FloatValue object) {
        if (object != null && object.value != null)
            return object.value.doubleValue();
        else
            return null;
    }

    /**
     * Goes through the decimal string, so a value outside the int range, such as 3000000000, makes
     * Integer.valueOf throw NumberFormatException instead of wrapping around.
     */
    public static Integer getIntegerValueFromInt64(@Nullable Int64Value object) {
        if (object != null && object.value != null)
            return Integer.valueOf(String.valueOf(object.value));
        else
            return null;
    }

    @Nullable
    public static Int64Value getInt64FromInt(@Nullable Integer objectInt) {
        if (objectInt != null)
            return new Int64Value.Builder().value(objectInt.longValue()).build();
        else
            return null;
    }

    /**
     * Only exactly 1 maps to true; 0, 2 or -1 all give false.
     */
    @Nullable
    public static Boolean getBooleanValueFromInteger(@Nullable Int32Value object) {
        if (object != null && object.value != null)
            return object.value == 1;
        else
            return null;
    }
}
