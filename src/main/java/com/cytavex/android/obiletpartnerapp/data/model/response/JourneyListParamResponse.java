/*
 * Represents one journey from the journeys call: its id, bus type, route stops, and its original
 * and internet prices.
 */
package com.cytavex.android.obiletpartnerapp.data.model.response;

import java.util.List;

public class JourneyListParamResponse {
    public String id;
    public Bus bus;
    public List<Route> route;
    public Price price;

    public static class Bus {
        public String type;
    }

    public static class Price {
        public Double original;
        public Double internet;
    }
}
