/*
 * Holds eleven process-wide executors in static fields. They are created when the class is first
 * initialized and shared by all code that reaches them. The instance getters only return those
 * static fields, so every SlotHolder instance hands out the same executors.
 */
package com.v3d.equalcore;

public class SlotHolder {


    /**
     * Created eagerly at class initialization. Because each slot is static final, it is one shared
     * executor for the whole process.
     */
    public static final ThreadPoolExecutorExtended slotA = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotB = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotC = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotD = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotE = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotF = new ThreadPoolExecutorExtended();
    /**
     * No getter exists for slotG; callers reach it through the public static field.
     */
    public static final ThreadPoolExecutorExtended slotG = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotH = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotI = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotJ = new ThreadPoolExecutorExtended();
    public static final ThreadPoolExecutorExtended slotK = new ThreadPoolExecutorExtended();


    /**
     * Non-static accessor over a static field, so the result is the same whichever instance it is
     * called on.
     */
    public  ThreadPoolExecutorExtended getSlotE() {
        return slotE;
    }

    public ThreadPoolExecutorExtended getSlotD() {
        return slotD;
    }

    public ThreadPoolExecutorExtended getSlotC() {
        return slotC;
    }

    public ThreadPoolExecutorExtended getSlotB() {
        return slotB;
    }

    public ThreadPoolExecutorExtended getSlotK() {
        return slotK;
    }

    public ThreadPoolExecutorExtended getSlotF() {
        return slotF;
    }

    public ThreadPoolExecutorExtended getSlotA() {
        return slotA;
    }

    public ThreadPoolExecutorExtended getSlotH() {
        return slotH;
    }

    public ThreadPoolExecutorExtended getSlotJ() {
        return slotJ;
    }
    public ThreadPoolExecutorExtended getSlotI() {
        return slotI;
    }
}
