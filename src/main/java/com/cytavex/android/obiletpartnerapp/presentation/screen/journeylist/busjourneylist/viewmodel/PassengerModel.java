/*
 * Wraps one Passenger for a list row; the field is public and may be replaced after construction.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.Passenger;

public class PassengerModel {
    public Passenger passenger;

    public PassengerModel(Passenger passenger) {
        this.passenger = passenger;
    }
}
