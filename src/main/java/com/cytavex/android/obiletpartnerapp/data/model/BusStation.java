/*
 * Represents a station as the stations call returns it: a numeric id and a name.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class BusStation {
    public Integer id;
    public String name;
}
