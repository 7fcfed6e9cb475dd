/*
 * Answer to order preparation: the order code under posOrder and the passengers the server
 * returns.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

public class PurchaseOrderResponse {
    public PosOrder posOrder;
    public List<Passenger> passengers;

    public static class PosOrder {
        public String code;
    }
}
