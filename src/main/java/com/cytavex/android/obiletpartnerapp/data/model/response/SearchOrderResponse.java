/*
 * Represents one order from the order search and customer tickets calls. hideCancelBtn is
 * transient, so Gson skips it and it starts false.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

import java.util.List;

public class SearchOrderResponse {
    public String id;
    public String origin;
    public String destination;
    public String departureTime;
    public String state;
    public boolean allowCancel;
    public List<Passenger> passengers;
    public transient boolean hideCancelBtn;
}
