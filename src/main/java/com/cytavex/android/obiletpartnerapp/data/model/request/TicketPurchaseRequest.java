/*
 * Body of both purchase calls: journey id, order code, passengers, redirect URIs for success and
 * failure, and the card, nested one level down as payment.payment.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

import com.cytavex.android.obiletpartnerapp.data.model.BankCard;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

public class TicketPurchaseRequest {
    public String failUri;
    public String successUri;
    public List<Passenger> passengers;
    public String journeyId;
    public String orderCode;
    public Payment payment = new Payment();

    public static class Payment {
        public BankCard payment;
    }
}
