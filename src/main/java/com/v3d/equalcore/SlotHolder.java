package com.v3d.equalcore;

/**
 * Eleven shared static executors, one instance each for the whole process. The getters return
 * these statics, and slotG has no getter.
 */
public class SlotHolder {


    public static final TaskExecutor2 slotA = new TaskExecutor2();
    public static final TaskExecutor2 slotB = new TaskExecutor2();
    public static final TaskExecutor2 slotC = new TaskExecutor2();
    public static final TaskExecutor2 slotD = new TaskExecutor2();
    public static final TaskExecutor2 slotE = new TaskExecutor2();
    public static final TaskExecutor2 slotF = new TaskExecutor2();
    public static final TaskExecutor2 slotG = new TaskExecutor2();
    public static final TaskExecutor2 slotH = new TaskExecutor2();
    public static final TaskExecutor2 slotI = new TaskExecutor2();
    public static final TaskExecutor2 slotJ = new TaskExecutor2();
    public static final TaskExecutor2 slotK = new TaskExecutor2();


    public  TaskExecutor2 getSlotE() {
        return slotE;
    }

    public TaskExecutor2 getSlotD() {
        return slotD;
    }

    public TaskExecutor2 getSlotC() {
        return slotC;
    }

    public TaskExecutor2 getSlotB() {
        return slotB;
    }

    public TaskExecutor2 getSlotK() {
        return slotK;
    }

    public TaskExecutor2 getSlotF() {
        return slotF;
    }

    public TaskExecutor2 getSlotA() {
        return slotA;
    }

    public TaskExecutor2 getSlotH() {
        return slotH;
    }

    public TaskExecutor2 getSlotJ() {
        return slotJ;
    }
    public TaskExecutor2 getSlotI() {
        return slotI;
    }
}
