/*
 * Holds mutable public state that screens pass to each other. AppModule provides one instance as a
 * singleton, so every injected activity reads and changes the same object. The network interceptor
 * in AppModule reads sessionID, deviceID and token on every call, so setting them here changes the
 * headers of later requests. The lists start empty rather than null.
 */
package com.cytavex.android.obiletpartnerapp.data.common;

import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.PartnerParameters;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.User;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.SearchOrderRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.LoginResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.PurchaseResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** What the app keeps in memory while it runs: the server session, the member and the search in progress. */
public class CytavexSession {
    /**
     * While this is null, the interceptor sends neither the session header nor the device header.
     */
    public String sessionID;
    /**
     * Sent as X-Device-Id only when sessionID is set, so a deviceID on its own adds no header.
     */
    public String deviceID;
    public PartnerParameters partnerParameters;

    /**
     * While this is null, no Authorization header is sent. Once it is set, every call carries it
     * as a bearer token.
     */
    public String token;
    public LoginResponse loginData;
    public User user;
    public boolean isLogin;
    public boolean needNavigate;

    public List<BusStation> departureBusStations = new ArrayList<>();
    public List<BusStation> arrivalBusStations = new ArrayList<>();
    public BusStation selectedFromWhereBusStation;
    public BusStation selectedToWhereBusStation;
    public boolean isReturn;

    public String lastSearchedOriginBusLocationId;
    public String lastSearchedOriginBusLocation;
    public String lastSearchedDestinationBusLocationId;
    public String lastSearchedDestinationBusLocation;
    public Calendar lastSearchedBusJourneyDate;
    public JourneyListRequestParamsModel paramsModel;
    public List<JourneyListParamResponse> busJourneys = new ArrayList<>();

    public JourneyListParamResponse selectedBusJourney;
    public List<Passenger> busPassengers = new ArrayList<>();
    public PurchaseResponse purchaseResponseData;
    public String orderCode;
    public String paymentUrl;
    public SearchOrderRequest searchOrderRequest;
    public String ticketPnr;

    public void updateToken(String token) {
        this.token = token;
    }

    public void updateUser(User user) {
        this.user = user;
    }
}
