package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant;

public final class SeatSelectionConstant {
    /** The journey's stops, a serialized JourneyStop array. */
    public static final String BUNDLE_KEY_BUS_STOPS = "bundle_key_bus_stops";
    /** True when the stops sheet was opened from the detail-info tap. */
    public static final String BUNDLE_KEY_IS_BUS_FEATURES = "bundle_key_is_bus_features";

    private SeatSelectionConstant() { }
}
