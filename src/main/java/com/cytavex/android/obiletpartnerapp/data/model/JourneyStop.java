/*
 * Holds a stop's name and time, both as strings.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class JourneyStop {
    public String name;
    public String time;
}
