/*
 * Titles the screen with the last searched origin and destination and wraps each journey of
 * session.busJourneys in a BusJourneyListViewModel for the adapter. A tap stores that journey as
 * session.selectedBusJourney before starting SelectSeatActivity, so the choice travels through the
 * session, not the Intent.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusJourneyListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.activity.SelectSeatActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;

/** The journeys the last search found (kept in the session); a tap opens the journey's seats. */
public class BusJourneyListActivity extends CytavexActivity {

    @BindView(R.id.bus_journey_list_recyclerview)
    CytavexRecyclerView journeyRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_journey_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // With the names Ankara and Izmir the title reads "Ankara - Izmir"; a name that is null
        // shows as "null".
        setTitle(session.lastSearchedOriginBusLocation + " - " + session.lastSearchedDestinationBusLocation);

        BusJourneyListAdapter adapter = new BusJourneyListAdapter(this, busJourney -> {
            // Stored before startActivity so that the seat screen finds the chosen journey as soon
            // as it starts.
            session.selectedBusJourney = busJourney;
            startActivity(new Intent(this, SelectSeatActivity.class));
        });
        journeyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        journeyRecyclerView.setAdapter(adapter);
        // The items are set only here, in onCreate, so the list shows session.busJourneys as they
        // stood when the activity was created.
        adapter.setItems(ArrayUtils.map(session.busJourneys, BusJourneyListViewModel::new));
    }
}
