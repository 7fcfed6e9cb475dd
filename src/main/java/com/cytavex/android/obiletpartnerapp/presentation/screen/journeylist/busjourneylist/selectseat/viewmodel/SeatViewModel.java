/*
 * Holds the cells of one seat-plan row as a public, mutable list that starts empty.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel;

import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;

import java.util.ArrayList;
import java.util.List;

/** One row of a seat plan. */
public class SeatViewModel {
    public List<SeatModel> busJourneyDetailsCells = new ArrayList<>();
}
