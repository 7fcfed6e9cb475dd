/*
 * Represents a passenger as orders, purchases and searches carry them. showCancelBtn is transient,
 * so Gson skips it and it keeps its default of true.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class Passenger {
    public String id;
    public String orderId;
    public String pnrCode;
    public String status;
    public String fullName;
    public String firstName;
    public String lastName;
    public Long govId;
    public Long phone;
    public String email;
    public boolean gender;
    public Integer seatNumber;
    public Double price;
    public String hesCode;
    public String openPassengerId;
    public transient boolean showCancelBtn = true;
}
