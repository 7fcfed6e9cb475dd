/*
 * Holds an id and the passengers sent to prepare an order. The passenger list starts empty.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

import java.util.ArrayList;
import java.util.List;

public class OrderRequest {
    public String id;
    public List<PassengerForOrder> passengers = new ArrayList<>();
}
