package com.v3d.equalcore;

/**
 * KPI notification settings of the spooler: whether they apply on Wi-Fi only, the notification
 * size and the notification time.
 */
public class StatusTuple {

    public final boolean active;
    public final int firstValue;
    public final int secondValue;

    public StatusTuple(boolean active, int firstValue, int secondValue) {
        this.active = active;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public boolean isActive() {
        return active;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    /**
     * Compares field by field; null gives false. equals is not overridden, so hashed collections
     * still compare by identity.
     */
    public boolean matches(StatusTuple other) {
        return other != null && active == other.active && firstValue == other.firstValue && secondValue == other.secondValue;
    }
}
