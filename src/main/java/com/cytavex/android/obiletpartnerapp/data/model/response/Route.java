package com.cytavex.android.obiletpartnerapp.data.model.response;

/** One stop of a journey's route: the station id, its name and the bus's time there. */
public class Route {
    public String id;
    public String name;
    public String time;
}
