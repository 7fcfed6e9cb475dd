/*
 * Shows one order as a ticket card with its route, departure date and time, a status line, and a
 * nested list of passenger rows from FindTicketListAdapter. Cancel and open events from those
 * rows, and taps on the cancel-all view, are passed to onClickListener. The owner sets that
 * listener from outside, and while it is null these events do nothing. bindData also writes the
 * first passenger's PNR into the activity's session, so that shared value comes from whichever row
 * was bound last.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.ListMemberTicketsAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.FindTicketListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListTicketViewHolder
  extends CytavexViewHolder<SearchOrderResponse> {

  //region Variables
  FindTicketListAdapter adapter;

  /**
   * Starts empty and is replaced by the order's own passenger list on each bind.
   */
  List<Passenger>            passengers = new ArrayList<>();
  public ListMemberTicketsAdapter.OnClickListener onClickListener;

  CytavexActivity activity;
  //endregion
  //region View Variables
  @BindView(R.id.passenger_info_recyclerview)
  CytavexRecyclerView passengerInfoRecyclerview;
  @BindView(R.id.layout_cancel_all_tickets)
  CytavexTextView     layoutCancelAllTickets;

  @BindView(R.id.ticket_detail_container)
  LinearLayout ticketDetailContainer;
  @BindView(R.id.recycler_container)
  LinearLayout recyclerContainer;
  @BindView(R.id.item_journey_ticket_origin)
  CytavexTextView itemJourneyTicketOrigin;
  @BindView(R.id.item_journey_ticket_destination)
  CytavexTextView itemJourneyTicketDestination;

  @BindView(R.id.item_amount_time)
  CytavexTextView itemAmountTime;
  @BindView(R.id.item_amount_date)
  CytavexTextView itemAmountDate;

  @BindView(R.id.item_journey_begin_or_not)
  CytavexTextView itemJourneyTicketBeginOrNot;
  @BindView(R.id.infoBottomContainer)
  RelativeLayout infoContainer;

  //endregion

  public ListTicketViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // The item view's context must itself be an CytavexActivity, or this cast throws
    // ClassCastException.
    activity = ((CytavexActivity) itemView.getContext());
  }


  @Override
  public void bindData(SearchOrderResponse data) {
    infoContainer.setVisibility(View.VISIBLE);
    itemJourneyTicketOrigin.setText(data.origin);
    itemJourneyTicketDestination.setText(data.destination);
    // The order must have at least one passenger, because get(0) throws on an empty list.
    activity.session.ticketPnr = String.valueOf(data.passengers.get(0).pnrCode);

    // state must be non-null here. An Open ticket has no fixed departure, so the date is cleared
    // and the time shows "--".
    if (data.state.equals("Open")) {
      itemAmountDate.setText("");
      itemAmountTime.setText("--");
    } else {
      itemAmountDate.setText(DateUtils.stringToString(data.departureTime, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
      itemAmountTime.setText(DateUtils.stringToString(data.departureTime, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
    }

    // This text is a default that later checks may overwrite, and the last match wins. For
    // example, a refunded order whose departure has passed first gets the started text, and the
    // refunded branch then replaces it.
    if (new Date().after(DateUtils.stringToDate(data.departureTime, "yyyy-MM-dd'T'HH:mm:ss"))) {
      itemJourneyTicketBeginOrNot.setText("Sefer Başladı");
    } else {
      itemJourneyTicketBeginOrNot.setText("Sefer Henüz Başlamadı");
    }

    // Each bind makes a fresh adapter, so a recycled holder never shows the passenger rows of an
    // earlier order.
    adapter = new FindTicketListAdapter(activity);
    passengerInfoRecyclerview.setAdapter(adapter);

    layoutCancelAllTickets.setVisibility(View.GONE);
    passengerInfoRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
    passengers = data.passengers;
    if (data.state.equals("PurchaseRefunded")) {
      itemJourneyTicketBeginOrNot.setText("İptal Edildi");
      layoutCancelAllTickets.setVisibility(View.GONE);
      // This changes the response's own Passenger objects. It runs before the PassengerModel list
      // is built below, so those models see showCancelBtn set to false.
      for (int x = 0; x < data.passengers.size(); x++) {
        data.passengers.get(x).showCancelBtn = false;
      }
    }

    if (data.state.equals("Open")) {
      itemJourneyTicketBeginOrNot.setText("Açığa Alınmıştır");
    }

    List<PassengerModel> dataPassenger = new ArrayList<>();

    for (Passenger p : data.passengers) {
      dataPassenger.add(new PassengerModel(p));
    }

    adapter.setItems(dataPassenger);

    // onClickListener is read when the event fires, not when it is registered, so a listener set
    // after binding still gets the events.
    adapter.setFindtTicketCancelListener((o, i) -> {
      if(onClickListener != null)
      onClickListener.onCancel(o,i);
    });
    adapter.setFindtTicketOpenListener((o, i) -> {
      if(onClickListener != null)
        onClickListener.onOpen(o,i);
    });
    // This runs after the Open check, so hideCancelBtn also gives an Open order the cancelled
    // status text.
    if (data.hideCancelBtn) {
      itemJourneyTicketBeginOrNot.setText("İptal Edildi");
      layoutCancelAllTickets.setVisibility(View.GONE);
    }


    // The listener holds on to this bind's data. Rebinding installs a new listener, so taps always
    // report the order currently shown.
    layoutCancelAllTickets.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onClickListener != null) {
          onClickListener.onClick(data);
        }
      }
    });
  }

}
