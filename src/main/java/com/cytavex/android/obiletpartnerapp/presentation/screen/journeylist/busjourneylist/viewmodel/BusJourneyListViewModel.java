package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;

/** One row of the journey list: the journey, and a price that replaces its own where set. */
public class BusJourneyListViewModel {
    public JourneyListParamResponse busJourney;
    public Double updatePrice;

    public BusJourneyListViewModel(JourneyListParamResponse busJourney) {
        this.busJourney = busJourney;
    }
}
