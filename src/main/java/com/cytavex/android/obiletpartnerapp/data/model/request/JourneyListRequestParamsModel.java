/*
 * Holds the journeys call's search: origin, destination, from and to, all as strings.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class JourneyListRequestParamsModel {
    public String origin;
    public String destination;
    public String from;
    public String to;
}
