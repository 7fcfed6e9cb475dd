/*
 * Answer to both purchase calls: success and completion flags, order code, a message, and tickets
 * that each hold one passenger.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

public class PurchaseResponse {
    public boolean success;
    public boolean completed;
    public String orderCode;
    public String message;
    public List<Ticket> tickets;

    public static class Ticket {
        public Passenger passenger;
    }
}
