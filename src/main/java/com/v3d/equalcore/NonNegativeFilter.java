package com.v3d.equalcore;

public class NonNegativeFilter implements PairMatcher{

    /**
     * Test if the first value is non-negative
     * @param value first parameter
     * @param slot1 second parameter (unused)
     * @return true if value >=0 false otherwise
     */
    public boolean isNonNegative(Integer value, SimSlotInfo slot1) {
        // A null value throws NullPointerException on unboxing.
        return value>=0;
    }

    @Override
    public boolean matches(Object param1Object, Object param2Object) {
        // Throws ClassCastException unless the arguments are an Integer and a SimSlotInfo (or
        // null).
        return isNonNegative((Integer) param1Object, (SimSlotInfo) param2Object);
    }
}
