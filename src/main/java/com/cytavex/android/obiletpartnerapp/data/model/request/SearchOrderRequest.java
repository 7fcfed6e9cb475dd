/*
 * Holds a PNR code and a text to search orders by.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class SearchOrderRequest {
    public String pnrCode;
    public String text;
}
