package com.application.zomato.dateRangePicker.model;

import java.util.Date;

/**
 * One month of the picker: its month (0-11) and year, its first day and the title shown above it.
 */
public class MonthDescriptor {
    private final int month;
    private final int year;
    private final Date date;
    private final String label;

    public MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }
}
