package com.cytavex.android.obiletpartnerapp.data.model.request;

public class TicketFindRequest {
    public String memberid;
}
