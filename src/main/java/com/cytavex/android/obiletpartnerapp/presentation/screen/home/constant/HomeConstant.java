package com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant;

public final class HomeConstant {
    /** The BusStation a FindBusStationDialogFragment hands back. */
    public static final String SELECTED_BUS_LOCATION = "selected_bus_location";
    /** Whether the station dialog chooses the departure (true) or the arrival (false). */
    public static final String IS_FROM_WHERE_LOCATION = "is_from_where_location";

    private HomeConstant() { }
}
