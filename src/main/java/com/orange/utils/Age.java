/*
 * Holds a span as separate year, month and day counts, built by DateUtils.calculateAge. toString
 * gives, for example, "3 Years, 2 Months, 5 Days".
 */
package com.orange.utils;

public class Age {
    public int days;
    public int months;
    public int years;

    public Age(int days, int months, int years) {
        this.days = days;
        this.months = months;
        this.years = years;
    }

    public int getDays() {
        return days;
    }

    public int getMonths() {
        return months;
    }

    public int getYears() {
        return years;
    }

    @Override
    public String toString() {
        return "" + years + " Years, " + months + " Months, " + days + " Days";
    }
}
