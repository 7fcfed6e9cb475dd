/*
 * Holds the card details sent as the payment of a ticket purchase request.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class BankCard {
    public String number;
    public String expiration;
    public String securityCode;
    public String type;
}
