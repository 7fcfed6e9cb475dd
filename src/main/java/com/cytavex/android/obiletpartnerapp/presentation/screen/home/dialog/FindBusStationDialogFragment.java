/*
 * Shows a searchable list of stations from the session. IS_FROM_WHERE_LOCATION picks the departure
 * or the arrival list, and each keystroke refilters that full list. A tap stores the chosen
 * station as result data and closes the dialog.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialogRegularFragment;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the departure stations, or for the arrival side the stations the departure's routes reach,
 * filtered by the search box. A tap hands the station back under SELECTED_BUS_LOCATION.
 */
public class FindBusStationDialogFragment extends CytavexDialogRegularFragment {

    private static final Locale TURKISH = new Locale("tr", "TR");

    @BindView(R.id.find_bus_station_search)
    EditText searchEditText;

    @BindView(R.id.find_bus_station_recyclerview)
    CytavexRecyclerView stationRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_find_bus_station;
    }

    @Override
    public void onDialogLoad() {
        boolean isFromWhere = getArguments().getBoolean(HomeConstant.IS_FROM_WHERE_LOCATION);
        // Read once when the dialog loads. Filtering builds new lists from it and leaves it as it
        // is.
        List<BusStation> stations = isFromWhere ? session.departureBusStations : session.arrivalBusStations;

        StationAdapter adapter = new StationAdapter();
        stationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stationRecyclerView.setAdapter(adapter);
        adapter.setItems(stations);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable text) {
                // Each change filters the full list, not the last result, so deleting characters
                // widens the match. An empty or blank query matches every station, since every
                // string contains the empty string.
                String query = text.toString().trim().toLowerCase(TURKISH);
                List<BusStation> found = new ArrayList<>();
                for (BusStation station : stations) {
                    // Substring match anywhere in the name: an finds both Ankara and Adana.
                    if (station.name.toLowerCase(TURKISH).contains(query)) {
                        found.add(station);
                    }
                }
                adapter.setItems(found);
            }
        });
    }

    private void select(BusStation station) {
        // Stored before dismiss, because result data is handed to the listener when the dialog
        // closes.
        addResultData(HomeConstant.SELECTED_BUS_LOCATION, station);
        dismiss();
    }

    /**
     * An inner class, so its rows can call select on this dialog.
     */
    private class StationAdapter extends CytavexRecyclerViewAdapter<BusStation, CytavexViewHolder<BusStation>> {

        StationAdapter() {
            super(FindBusStationDialogFragment.this.getContext());
        }

        @Override
        public CytavexViewHolder<BusStation> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_bus_station, parent, false);
            return new CytavexViewHolder<BusStation>(view) {
                @Override
                public void bindData(BusStation station) {
                    ((CytavexTextView) itemView).setText(station.name);
                    // Reset on every bind, so a recycled row selects the station it now shows.
                    itemView.setOnClickListener(v -> select(station));
                }
            };
        }
    }
}
