/*
 * Shows the logged-in member's tickets in two collapsible lists, passed and upcoming, and lets the
 * user cancel or open passengers on upcoming orders. onFragmentLoad takes the view model from
 * HomeActivity, asks it for the tickets and observes customerTickets. Each time that data emits,
 * the observer rebuilds both adapters and sorts the orders by departure time. Cancel and open
 * requests go through the same view model. When isSuccess emits, the fragment shows an alert and
 * fetches the tickets again, so the observer runs again and redraws both lists. Header taps flip
 * futureOpened and passedOpened, which control each list's visibility and arrow image.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.OpenOrCancelRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.ListMemberTicketsAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.FindTicketDetailActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindTicketsFragment extends CytavexFragment {

    /**
     * Header row of the upcoming section; the binding also sends taps on it to onFuture.
     */
    @BindView(R.id.item_future_tickets_layout)
    LinearLayout itemFutureTicketsContainer;
    /**
     * Arrow beside the upcoming header: ic_yukari_ok while the list is shown, ic_asagi_ok while it
     * is collapsed.
     */
    @BindView(R.id.item_future_tickets_opened)
    CytavexImageView imgFuture;
    @BindView(R.id.item_passed_tickets_layout)
    LinearLayout itemPassedTicketsContainer;
    @BindView(R.id.item_passed_tickets_opened)
    CytavexImageView imgPassed;
    @BindView(R.id.ticket_passed_recyclerview)
    CytavexRecyclerView passedRecycler;
    @BindView(R.id.ticket_future_recyclerview)
    CytavexRecyclerView futureRecycler;
    @BindView(R.id.layout_find_tickets_with_pnr)
    CytavexTextView layoutFindTicketsWithPnr;
    /**
     * Taken from the hosting HomeActivity rather than created here, so ticket data and request
     * results come from the activity's view model.
     */
    public HomeViewModel viewModel;
    /**
     * Expanded state of each section. Both start false, turn true when the data observer shows the
     * section's list, and flip on every header tap.
     */
    boolean futureOpened, passedOpened;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_tickets;
    }

    @Override
    protected void onFragmentLoad() {
        // The cast needs HomeActivity as host; any other activity throws ClassCastException.
        viewModel = ((HomeActivity) getActivity()).viewModel;
        // Logged-out users see neither section and no fetch is made; the PNR link keeps working
        // either way.
        if (session.isLogin) {
            itemFutureTicketsContainer.setVisibility(View.VISIBLE);
            itemPassedTicketsContainer.setVisibility(View.VISIBLE);
            // The request is sent before the observer is attached; its result arrives through
            // customerTickets below.
            findMemberTicket();

            viewModel.customerTickets().observe(this, orders -> {

                if (!orders.isEmpty()) {
                    List<SearchOrderResponse> passedList = new ArrayList<>();
                    List<SearchOrderResponse> futureList = new ArrayList<>();
                    // New adapters are made on every emission, so each reload replaces whatever
                    // both lists showed before.
                    futureadapter = new ListMemberTicketsAdapter(getContext());
                    pastadapter = new ListMemberTicketsAdapter(getContext());
                    // Only the upcoming list's adapter gets these callbacks; no listener is set on
                    // the passed adapter here.
                    futureadapter.setOnClickListener(new ListMemberTicketsAdapter.OnClickListener() {
                        @Override
                        public void onClick(SearchOrderResponse item) {
                            // Cancels the eligible passengers of the whole order, then flags the
                            // order so its cancel button is hidden.
                            cancelTicketRequest(item.passengers);
                            item.hideCancelBtn = true;
                        }

                        @Override
                        public void onCancel(Passenger item, int pos) {
                            cancelTicketRequest(item, pos);

                        }

                        @Override
                        public void onOpen(Passenger passenger, int position) {
                            onOpenRequest(passenger,position);
                        }
                    });
                    for (SearchOrderResponse item : orders) {
                        // Copies the order state onto each passenger; cancelTicketRequest(List)
                        // reads this status to pick which passengers to cancel.
                        for (Passenger passenger : item.passengers)
                            passenger.status = item.state;
                        // A departure strictly earlier than now goes to the passed list; a
                        // departure at or after now counts as upcoming.
                        if (DateUtils.stringToDate(item.departureTime, "yyyy-MM-dd'T'HH:mm:ss").before(new Date()))
                            passedList.add(item);
                        else
                            futureList.add(item);
                    }
                    // An empty section is hidden completely. A non-empty one opens expanded with
                    // its flag set to true and its arrow set to match, so the next header tap
                    // collapses it.
                    if (passedList.isEmpty()) {
                        itemPassedTicketsContainer.setVisibility(View.GONE);
                        passedRecycler.setVisibility(View.GONE);
                    } else {
                        itemPassedTicketsContainer.setVisibility(View.VISIBLE);
                        passedRecycler.setVisibility(View.VISIBLE);
                        passedOpened = true;
                        imgPassed.setImageResource(R.drawable.ic_yukari_ok);
                        passedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                        passedRecycler.setAdapter(pastadapter);
                        pastadapter.setItems(passedList);
                    }

                    if (futureList.isEmpty()) {
                        itemFutureTicketsContainer.setVisibility(View.GONE);
                        futureRecycler.setVisibility(View.GONE);
                    } else {
                        itemFutureTicketsContainer.setVisibility(View.VISIBLE);
                        futureRecycler.setVisibility(View.VISIBLE);
                        futureOpened = true;
                        imgFuture.setImageResource(R.drawable.ic_yukari_ok);
                        futureRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                        futureRecycler.setAdapter(futureadapter);
                        futureadapter.setItems(futureList);
                    }
                }
                else {
                    // An empty result hides both headers and both lists.
                    itemFutureTicketsContainer.setVisibility(View.GONE);
                    itemPassedTicketsContainer.setVisibility(View.GONE);
                    futureRecycler.setVisibility(View.GONE);
                    passedRecycler.setVisibility(View.GONE);
                }

            });
        } else {
            itemFutureTicketsContainer.setVisibility(View.GONE);
            itemPassedTicketsContainer.setVisibility(View.GONE);
            futureRecycler.setVisibility(View.GONE);
            passedRecycler.setVisibility(View.GONE);
        }


    }

    /**
     * Null until the first non-empty result, then replaced on every later emission.
     */
    ListMemberTicketsAdapter futureadapter, pastadapter;

    /**
     * Only starts the fetch; the result reaches the customerTickets observer set up in
     * onFragmentLoad.
     */
    void findMemberTicket() {
        viewModel.getCustomerTickets();
    }

    /**
     * Cancels each passenger whose status is "Purchased"; a passenger with an empty status falls
     * back to its showCancelBtn flag. Example: statuses "Purchased", "Cancelled", and empty with
     * showCancelBtn true give one request each for indices 0 and 2.
     */
    void cancelTicketRequest(List<Passenger> list) {
        for (int i = 0; i < list.size(); i++)
            if (TextUtils.isEmpty(list.get(i).status)
                    ? list.get(i).showCancelBtn : list.get(i).status.equals("Purchased"))
                cancelTicketRequest(list.get(i), i);
    }
    /**
     * Builds a request for a single passenger, keyed by that passenger's orderId and id.
     */
    void onOpenRequest(Passenger passenger,int position){
        showIndicator();
        OpenOrCancelRequest openRequest = new OpenOrCancelRequest();
        openRequest.id = passenger.orderId;
        OpenOrCancelRequest.Pass pass = new OpenOrCancelRequest.Pass();
        pass.id = passenger.id;
        openRequest.pass.add(pass);
        viewModel.openTicket(new V2RequestModel<>(openRequest));
        // Bound to the fragment's lifecycle; on each isSuccess emission it hides the indicator,
        // shows the success alert and reloads the tickets.
        viewModel.isSuccess().observe(this, openTicketResult -> {
            hideIndicator();
            showAlertWithMessage(getString(R.string.open_ticket_success), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));
            findMemberTicket();
        });
    }

    /**
     * Same steps as onOpenRequest, except that it calls cancelTicket and shows the
     * cancelled-ticket message.
     */
    void cancelTicketRequest(Passenger passenger, int position) {
        showIndicator();
        OpenOrCancelRequest cancelRequest = new OpenOrCancelRequest();
        cancelRequest.id = passenger.orderId;
        OpenOrCancelRequest.Pass pass = new OpenOrCancelRequest.Pass();
        pass.id = passenger.id;
        cancelRequest.pass.add(pass);
        viewModel.cancelTicket(new V2RequestModel<>(cancelRequest));
        viewModel.isSuccess().observe(this, cancelTicketResult -> {
            hideIndicator();
            showAlertWithMessage(getString(R.string.find_ticket_cancelled_ticket_info_label), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));
            findMemberTicket();
        });
    }

    @OnClick(R.id.layout_find_tickets_with_pnr)
    void onBtnClick() {
        // Starts FindTicketDetailActivity with no extras.
        startActivity(new Intent(getActivity(), FindTicketDetailActivity.class));
    }

    @OnClick(R.id.item_future_tickets_layout)
    void onFuture() {
        // The flag flips first, and visibility and arrow are then set from the new value, so the
        // two always agree.
        futureOpened = !futureOpened;
        if (futureOpened) {
            futureRecycler.setVisibility(View.VISIBLE);
            imgFuture.setImageResource(R.drawable.ic_yukari_ok);
        } else {
            futureRecycler.setVisibility(View.GONE);
            imgFuture.setImageResource(R.drawable.ic_asagi_ok);
        }
    }

    @OnClick(R.id.item_passed_tickets_layout)
    void onPassed() {
        passedOpened = !passedOpened;
        if (passedOpened) {
            passedRecycler.setVisibility(View.VISIBLE);
            imgPassed.setImageResource(R.drawable.ic_yukari_ok);
        } else {
            passedRecycler.setVisibility(View.GONE);
            imgPassed.setImageResource(R.drawable.ic_asagi_ok);
        }
    }
}
