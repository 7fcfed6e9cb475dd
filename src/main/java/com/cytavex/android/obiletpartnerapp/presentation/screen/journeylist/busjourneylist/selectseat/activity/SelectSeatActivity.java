/*
 * Loads the seat cells of session.selectedBusJourney through HomeViewModel and shows them in
 * SeatAdapter. A selection is kept twice, in selectedSeats and in each SeatModel's status, and
 * showSelection refreshes the rows, the info text and the continue button after each change. On
 * continue, one Passenger per selected seat, in seat-number order, goes into session.busPassengers
 * for BusJourneyPaymentActivity.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.adapter.SeatAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * The seat plan of session.selectedBusJourney. A tap on a free seat asks the passenger's gender and
 * selects it, a tap on a selected seat drops it; continue hands the chosen seats to the payment.
 */
public class SelectSeatActivity extends CytavexActivity {

    @Inject
    HomeViewModelFactory viewModelFactory;
    /**
     * Obtained through ViewModelProviders, so it outlives a rotation, while selectedSeats is
     * created anew with the activity.
     */
    HomeViewModel viewModel;

    @BindView(R.id.select_seat_recyclerview)
    CytavexRecyclerView seatRecyclerView;

    @BindView(R.id.select_seat_info)
    CytavexTextView selectedSeatsInfo;

    @BindView(R.id.select_seat_continue_button)
    CytavexButton continueButton;

    SeatAdapter adapter;

    /** The selected seats' numbers with each passenger's gender (true: male). */
    final Map<Integer, Boolean> selectedSeats = new TreeMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_seat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        adapter = new SeatAdapter(this, this::onSeatClick);
        seatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        seatRecyclerView.setAdapter(adapter);
        // Runs before any seats arrive, so the button starts disabled and the info text shows an
        // empty selection.
        showSelection();

        viewModel.journeySeats().observe(this, adapter::setSeats);
        // Sent on every onCreate, a rotation included, so the seat plan is fetched again each
        // time.
        viewModel.getJourneySeats(session.selectedBusJourney.id);
    }

    void onSeatClick(SeatModel seat) {
        // A tap on a selected seat frees it at once; a seat with any other status goes on to the
        // gender dialog.
        if (SeatModel.STATUS_SELECTED.equals(seat.status)) {
            seat.status = SeatModel.STATUS_FREE;
            selectedSeats.remove(seat.number);
            showSelection();
            return;
        }
        // The seat changes only when an item is picked; dismissing the dialog leaves its status
        // and selectedSeats as they were.
        new AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_seat_gender_title, seat.number))
            .setItems(R.array.select_seat_genders, (dialog, which) -> {
                seat.status = SeatModel.STATUS_SELECTED;
                // The genders are listed woman first: the second item is male.
                selectedSeats.put(seat.number, which == 1);
                showSelection();
            })
            .show();
    }

    private void showSelection() {
        // Every row is redrawn, since the tapped SeatModel was changed in place and the adapter is
        // not told which row holds it.
        adapter.notifyDataSetChanged();
        // With nothing selected the button stays disabled, so it cannot start a payment with no
        // passengers.
        continueButton.setEnabled(!selectedSeats.isEmpty());
        // The TreeMap's keys come out in ascending order: taps on 14 and then 3 show "3, 14".
        selectedSeatsInfo.setText(getString(R.string.select_seat_selected, android.text.TextUtils.join(", ", selectedSeats.keySet())));
    }

    /** Each seat costs the journey's internet price where it has one, else its original price. */
    @OnClick(R.id.select_seat_continue_button)
    void onClickContinue() {
        JourneyListParamResponse journey = session.selectedBusJourney;
        // Every passenger gets the same price: with internet 95.0 and original 110.0 each seat
        // costs 95.0, and with internet null each costs 110.0.
        Double price = journey.price.internet != null ? journey.price.internet : journey.price.original;
        // A new list replaces the one from any earlier visit, so going back and continuing again
        // does not add the passengers twice.
        session.busPassengers = new ArrayList<>();
        // Entries come in ascending seat number, so the passengers are ordered by seat, not by the
        // order of the taps.
        for (Map.Entry<Integer, Boolean> seat : selectedSeats.entrySet()) {
            Passenger passenger = new Passenger();
            passenger.seatNumber = seat.getKey();
            passenger.gender = seat.getValue();
            passenger.price = price;
            session.busPassengers.add(passenger);
        }
        // The Intent carries no extras; the passengers go only through session.busPassengers.
        startActivity(new Intent(this, BusJourneyPaymentActivity.class));
    }
}
