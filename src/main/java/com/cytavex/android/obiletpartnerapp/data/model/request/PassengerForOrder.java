/*
 * Describes one seat of an order to prepare: its number, its price and the gender.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class PassengerForOrder {
    public boolean gender;
    public Double price;
    public Integer seatNumber;
}
