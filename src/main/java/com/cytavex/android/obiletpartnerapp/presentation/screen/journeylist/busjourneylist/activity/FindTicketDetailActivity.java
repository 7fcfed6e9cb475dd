/*
 * Looks up ticket orders by a PNR code and a second text field, then shows one order's journey
 * header and one row per passenger, with open and cancel actions for each passenger and a
 * cancel-all action. A click on the find button sends the search through HomeViewModel and
 * observes getCheckedOrder. That observer flattens the passengers of every returned order into the
 * passengers field, stamps each one with its order's state, and builds a fresh adapter. Open and
 * cancel requests go through the same view model, and their alerts are shown from its isSuccess
 * LiveData. The passengers list links the last search to the cancel-all action, so cancel-all acts
 * on whatever that search loaded.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.OpenOrCancelRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.SearchOrderRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.FindTicketListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FindTicketDetailActivity extends CytavexActivity {

    /**
     * Must be non-null by the time onCreate passes it to ViewModelProviders.
     */
    @Inject
    HomeViewModelFactory viewModelFactory;

    @BindView(R.id.item_find_ticket_pnr)
    CytavexInputLayout itemFindTicketPnr;

    @BindView(R.id.item_find_ticket_phone)
    CytavexInputLayout itemFindTicketPhone;

    @BindView(R.id.layout_find_ticket)
    CytavexTextView layoutFindTicket;

    @BindView(R.id.pnr_layer_container)
    LinearLayout pnrLayerContainer;

    @BindView(R.id.item_journey_ticket_origin)
    CytavexTextView itemJourneyTicketOrigin;

    @BindView(R.id.item_journey_ticket_destination)
    CytavexTextView itemJourneyTicketDestination;

    @BindView(R.id.item_journey_begin_or_not)
    CytavexTextView itemJourneyTicketBeginOrNot;

    @BindView(R.id.item_amount_date)
    CytavexTextView itemAmountDate;

    @BindView(R.id.item_amount_time)
    CytavexTextView itemAmountTime;

    @BindView(R.id.layout_cancel_all_tickets)
    CytavexTextView layoutCancelAllTickets;

    @BindView(R.id.ticket_detail_container)
    LinearLayout ticketDetailContainer;

    @BindView(R.id.passenger_info_recyclerview)
    CytavexRecyclerView passengerInfoRecyclerview;

    @BindView(R.id.recycler_container)
    LinearLayout recyclerContainer;

    @BindView(R.id.infoContainer)
    RelativeLayout infoContainer;

    /**
     * Replaced on every non-empty search result, together with its listeners.
     */
    FindTicketListAdapter adapter;

    /**
     * Created in onCreate; every search, open and cancel call, and every observer, goes through
     * this one instance.
     */
    public HomeViewModel viewModel;

    /**
     * Passengers of all orders from the latest non-empty search. It starts empty, so cancel-all
     * before any search sends no request.
     */
    List<Passenger> passengers = new ArrayList<>();

    public static String ALLOWING_CANCEL_BRANCH_OFFICE = "INT ATLAS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders keeps one HomeViewModel per activity across configuration changes, so
        // requests and observers share the same object.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        // toolbar is a field inherited from CytavexActivity.
        setSupportActionBar(toolbar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_ticket_detail;
    }


    @OnClick(R.id.layout_find_ticket)
    void onClickFind() {

        // The indicator is hidden only inside the observer below, on both its empty branch and its
        // filled branch.
        showIndicator();
        findTicket();

        // The search is sent just above, and this observer fills the screen from the list of
        // orders it delivers. Each search answers on its own LiveData.
        viewModel.getCheckedOrder().observe(this, response -> {
            // An empty list means nothing matched. The header, rows and cancel button keep
            // whatever an earlier search set.
            if (response.isEmpty()) {
                hideIndicator();
                showAlertWithMessage(getString(R.string.find_ticket_not_found), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_failed));
                return;
            }

            infoContainer.setVisibility(View.VISIBLE);
            hideIndicator();
            // Cleared first so that passengers from an earlier search don't stay in the list.
            passengers.clear();

            for (int i = 0; i < response.size(); i++) {

                // Each passenger's status is overwritten with its order's state. For example,
                // orders [Purchased with 2 passengers, Open with 1] give three passengers with
                // statuses Purchased, Purchased, Open.
                for (int k = 0; k < response.get(i).passengers.size(); k++) {
                    response.get(i).passengers.get(k).status = response.get(i).state;
                }

                passengers.addAll(response.get(i).passengers);
            }


            SearchOrderResponse searchOrderResponse;
            // With several orders the header shows the last one, otherwise index 0. That order must
            // hold at least one passenger.
            if (response.size() > 1) {
                searchOrderResponse = response.get(response.size() - 1); // To get last journey index
            } else {
                searchOrderResponse = response.get(0);
            }

            itemJourneyTicketOrigin.setText(searchOrderResponse.origin);
            itemJourneyTicketDestination.setText(searchOrderResponse.destination);
            // Reads index 0, so this throws if the header order has no passengers.
            session.ticketPnr = String.valueOf(searchOrderResponse.passengers.get(0).pnrCode);
            // One departureTime value feeds both fields: the date part in day.month.year order,
            // and the time part as hours:minutes.
            itemAmountDate.setText(DateUtils.stringToString(searchOrderResponse.departureTime, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
            itemAmountTime.setText(DateUtils.stringToString(searchOrderResponse.departureTime, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));

            Date currentTime = new Date();
            Date targetTime = DateUtils.stringToDate(searchOrderResponse.departureTime, "yyyy-MM-dd'T'HH:mm:ss");

            // The departure is compared with the device clock: the started label is shown once
            // departure has passed, and the not-started label otherwise.
            if (currentTime.after(targetTime)) {

                itemJourneyTicketBeginOrNot.setText("Sefer Başladı");

            } else {
                itemJourneyTicketBeginOrNot.setText("Sefer Henüz Başlamadı");
            }

            // These checks run after the time check and override its label. Both compare against a
            // single state, so at most one of them applies.
            if (searchOrderResponse.state.equals("PurchaseRefunded")) {
                itemJourneyTicketBeginOrNot.setText("İptal Edildi");
            }
            if (searchOrderResponse.state.equals("Open")) {
                itemJourneyTicketBeginOrNot.setText("Açığa Alınmıştır");
            }

            adapter = new FindTicketListAdapter(this);
            passengerInfoRecyclerview.setAdapter(adapter);
            passengerInfoRecyclerview.setLayoutManager(new LinearLayoutManager(this));

            // Cancel-all is shown only when the header order is Purchased, yet it acts on the
            // passengers of every order.
            if (!searchOrderResponse.state.equals("Purchased")) {
                layoutCancelAllTickets.setVisibility(View.GONE);
            } else {
                layoutCancelAllTickets.setVisibility(View.VISIBLE);
            }
            List<PassengerModel> passengerModelList = ArrayUtils.map(passengers, PassengerModel::new);
            adapter.setItems(passengerModelList);
            // The rows hand back a Passenger and its position, and both are forwarded unchanged.
            adapter.setFindtTicketCancelListener((item, position) -> {
                cancelTicketRequest(item, position);
            });
            adapter.setFindtTicketOpenListener((item, position) -> {
                onOpenRequest(item, position);
            });

        });


    }

    /**
     * Builds a request with the order id at the top and the passenger's id as its single Pass
     * entry. The request is sent through openTicket, and a new isSuccess observer is added on each
     * call. That observer hides the indicator and shows the opened alert, whatever value it
     * receives.
     */
    void onOpenRequest(Passenger item, int position) {
        showIndicator();
        OpenOrCancelRequest request = new OpenOrCancelRequest();
        request.id = item.orderId;

        OpenOrCancelRequest.Pass pass = new OpenOrCancelRequest.Pass();
        pass.id = item.id;

        // Appends directly, so OpenOrCancelRequest must already hold a pass list.
        request.pass.add(pass);

        viewModel.openTicket(new V2RequestModel<>(request));
        // Observing after sending still works, because LiveData hands its latest value to an
        // observer once it becomes active.
        viewModel.isSuccess().observe(this, response -> {
            hideIndicator();
            showAlertWithMessage(getString(R.string.open_ticket_success), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));
        });
    }

    /**
     * Same request shape as onOpenRequest, but it goes through cancelTicket and shows the
     * cancelled alert on success.
     */
    void cancelTicketRequest(Passenger item, int position) {

        showIndicator();
        OpenOrCancelRequest request = new OpenOrCancelRequest();
        request.id = item.orderId;

        OpenOrCancelRequest.Pass pass = new OpenOrCancelRequest.Pass();
        pass.id = item.id;

        request.pass.add(pass);

        viewModel.cancelTicket(new V2RequestModel<>(request));
        viewModel.isSuccess().observe(this, response -> {
            hideIndicator();
            showAlertWithMessage(getString(R.string.find_ticket_cancelled_ticket_info_label), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));

        });
    }

    @OnClick(R.id.layout_cancel_all_tickets)
    void onClickCancel() {
        // Passes the field, not a copy, so this acts on the list the last search built.
        cancelTicketRequest(passengers);
    }


    /**
     * A passenger is cancelled when its status is "Purchased". With no status, the showCancelBtn flag
     * decides. The label and button are updated at once, without waiting for any response.
     */
    void cancelTicketRequest(List<Passenger> passengers) {
        for (int i = 0; i < passengers.size(); i++) {
            // An empty status falls back to showCancelBtn. For example, statuses [Purchased, Open,
            // empty with showCancelBtn true] send cancels for indices 0 and 2.
            if (!TextUtils.isEmpty(passengers.get(i).status) ? passengers.get(i).status.equals("Purchased") : passengers.get(i).showCancelBtn) {
                cancelTicketRequest(passengers.get(i), i);
            }
        }
        itemJourneyTicketBeginOrNot.setText("İptal Edildi");
        layoutCancelAllTickets.setVisibility(View.GONE);
    }

    void findTicket() {
        SearchOrderRequest request = new SearchOrderRequest();
        // pnrCode comes from the PNR input and text from the phone input. The result is read by
        // the observer that onClickFind registers right after this call.
        request.pnrCode = itemFindTicketPnr.getInputString();
        request.text = itemFindTicketPhone.getInputString();
        viewModel.checkOrder(new V2RequestModel<>(request));
    }


}
