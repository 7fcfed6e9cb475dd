/*
 * Shows the outcome of a bus ticket purchase. It fetches the order for the request stored in the
 * session and fills the route, the departure date and time, and a passenger list. While the fetch
 * runs, a progress indicator stays up, and the indicator is hidden only once a response has been
 * drawn. Leaving the screen through the return-ticket view or the back key follows the same steps:
 * set session.isReturn, open HomeActivity and finish this activity.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusPaymentResultAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

public class BusPaymentResultActivity extends CytavexActivity {

    public HomeViewModel viewModel;

    @Inject
    HomeViewModelFactory viewModelFactory;

    @BindView(R.id.item_journey_ticket_origin)
    CytavexTextView itemJourneyTicketOrigin;

    @BindView(R.id.item_journey_ticket_destination)
    CytavexTextView itemJourneyTicketDestination;

    @BindView(R.id.item_amount_date)
    CytavexTextView itemAmountDate;

    @BindView(R.id.item_amount_time)
    CytavexTextView itemAmountTime;

    @BindView(R.id.ticket_detail_container)
    LinearLayout ticketDetailContainer;

    @BindView(R.id.passenger_info_recyclerview)
    CytavexRecyclerView passengerInfoRecyclerview;

    /**
     * Holds the passenger rows. It is created in onCreate before any response can arrive.
     */
    BusPaymentResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity and built through the injected factory, so the
        // factory must be injected before this line runs.
        viewModel = ViewModelProviders.of(BusPaymentResultActivity.this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);
        adapter = new BusPaymentResultAdapter(BusPaymentResultActivity.this);
        // The adapter and layout manager are set before the request, so rows can be drawn as soon
        // as the observer supplies them.
        passengerInfoRecyclerview.setAdapter(adapter);
        passengerInfoRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        showIndicator();
        // The order query is built from the request object kept in the session by earlier screens.
        viewModel.searchOrder(new V2RequestModel<>(session.searchOrderRequest));
        viewModel.getSearchOrder().observe(this, searchOrderResponses -> {

            // Only the first order in the response is shown, so the list must contain at least one
            // entry.
            final SearchOrderResponse searchOrderModel = searchOrderResponses.get(0);
            itemJourneyTicketOrigin.setText(searchOrderModel.origin);
            itemJourneyTicketDestination.setText(searchOrderModel.destination);
            // Parses departureTime as a timestamp with no zone and keeps only the day, month and
            // year, separated by dots.
            itemAmountDate.setText(DateUtils.stringToString(searchOrderModel.departureTime, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
            // Keeps only the clock part of the same timestamp; a time part of T14:30:00 is shown
            // as 14:30.
            itemAmountTime.setText(DateUtils.stringToString(searchOrderModel.departureTime, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));

            // Each passenger of the order is passed to the PassengerModel constructor to form the
            // adapter's rows.
            final List<PassengerModel> passengerModels = ArrayUtils.map(searchOrderModel.passengers, PassengerModel::new);
            adapter.setItems(passengerModels);

            // The indicator is hidden only on this path, after the labels and the list are filled.
            hideIndicator();
        });
    }

    @Override
    protected int getLayoutResId() {
        // The base activity inflates this layout, and the view binding looks up its ids within it.
        return R.layout.activity_bus_payment_result;
    }

    @OnClick(R.id.layout_passenger_return_ticket)
    void onReturnClick() {
        session.isReturn = true;
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the result screen, so going back from HomeActivity does not return to
        // it.
        finish();
    }

    @Override
    public void onBackPressed() {

        session.isReturn = true;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
