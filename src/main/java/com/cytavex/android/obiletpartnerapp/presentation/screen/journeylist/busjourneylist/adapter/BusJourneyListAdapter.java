/*
 * Inflates one journey row for each BusJourneyListViewModel and turns a tap anywhere on the row
 * into a call to the listener with that item's busJourney.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.BusJourneyListViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;

public class BusJourneyListAdapter extends CytavexRecyclerViewAdapter<BusJourneyListViewModel, BusJourneyListViewHolder> {

    /** Asks for a price alert on a journey. */
    public interface CreateBusAlertDialogListener {
        void onCreateBusAlert(JourneyListParamResponse busJourney);
    }

    public interface OnJourneyClickListener {
        void onJourneyClick(JourneyListParamResponse busJourney);
    }

    /**
     * Given once at construction and called directly on each row tap, so it must not be null.
     */
    private final OnJourneyClickListener onJourneyClickListener;

    public BusJourneyListAdapter(Context context, OnJourneyClickListener onJourneyClickListener) {
        super(context);
        this.onJourneyClickListener = onJourneyClickListener;
    }

    @Override
    public BusJourneyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_bus_journey_list, parent, false);
        BusJourneyListViewHolder holder = new BusJourneyListViewHolder(view);
        // The position is read from the holder when the tap happens, not captured here, because
        // one holder is rebound to different items as the list scrolls.
        view.setOnClickListener(v -> onJourneyClickListener.onJourneyClick(getItem(holder.getAdapterPosition()).busJourney));
        return holder;
    }
}
