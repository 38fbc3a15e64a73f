/*
 * Mutable holder pairing a start and an end Calendar; the constructor and setters store the given
 * references without copying or checking their order, so a caller that changes a passed Calendar
 * changes this range too.
 */
package com.brinotia.wheelviewdemo;

import java.util.Calendar;

public class DateRange {
    private Calendar startDate;
    private Calendar endDate;

    public DateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }
}
