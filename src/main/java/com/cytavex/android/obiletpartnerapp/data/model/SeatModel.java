package com.cytavex.android.obiletpartnerapp.data.model;

/** One cell of a seat plan: a seat (with its number and status), a corridor or an empty place. */
public class SeatModel {
    public static final String TYPE_SEAT = "Seat";
    public static final String STATUS_FREE = "Free";
    public static final String STATUS_MALE = "Male";
    public static final String STATUS_FEMALE = "Female";
    /** Chosen on this device, not yet sold. */
    public static final String STATUS_SELECTED = "Selected";

    public int row;
    public int col;
    public int floor;
    public Integer number;
    public String type;
    public String status;
}
