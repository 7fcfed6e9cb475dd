/*
 * Binds the activity's annotated fields to views found by id, and wires the find and cancel-all
 * clicks to onClickFind and onClickCancel. The constructor lets the base binding run first, then
 * looks up each view and fails if the view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can remove their listeners. unbind nulls every field it set,
 * clears both listeners, and ends with the base class's own unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindTicketDetailActivity_ViewBinding extends CytavexActivity_ViewBinding {
  /**
   * Held until unbind runs; null after that marks the bindings as cleared.
   */
  private FindTicketDetailActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View layoutFindTicketView;

  private View layoutCancelAllTicketsView;

  public FindTicketDetailActivity_ViewBinding(FindTicketDetailActivity target) {
    // Uses the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FindTicketDetailActivity_ViewBinding(final FindTicketDetailActivity target, View source) {
    // Base bindings are made first here and cleared last in unbind, in mirrored order.
    super(target, source);

    this.target = target;

    View view;
    target.itemFindTicketPnr = Utils.findRequiredViewAsType(source, R.id.item_find_ticket_pnr, "field 'itemFindTicketPnr'", CytavexInputLayout.class);
    target.itemFindTicketPhone = Utils.findRequiredViewAsType(source, R.id.item_find_ticket_phone, "field 'itemFindTicketPhone'", CytavexInputLayout.class);
    // Throws if the id is absent. The description names both the field and the method, so the
    // error message points at each of them.
    view = Utils.findRequiredView(source, R.id.layout_find_ticket, "field 'layoutFindTicket' and method 'onClickFind'");
    target.layoutFindTicket = Utils.castView(view, R.id.layout_find_ticket, "field 'layoutFindTicket'", CytavexTextView.class);
    layoutFindTicketView = view;
    // DebouncingOnClickListener drops rapid repeat clicks until it re-enables itself on the main
    // thread, so a double tap runs onClickFind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFind();
      }
    });
    target.pnrLayerContainer = Utils.findRequiredViewAsType(source, R.id.pnr_layer_container, "field 'pnrLayerContainer'", LinearLayout.class);
    target.itemJourneyTicketOrigin = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_origin, "field 'itemJourneyTicketOrigin'", CytavexTextView.class);
    target.itemJourneyTicketDestination = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_destination, "field 'itemJourneyTicketDestination'", CytavexTextView.class);
    target.itemJourneyTicketBeginOrNot = Utils.findRequiredViewAsType(source, R.id.item_journey_begin_or_not, "field 'itemJourneyTicketBeginOrNot'", CytavexTextView.class);
    target.itemAmountDate = Utils.findRequiredViewAsType(source, R.id.item_amount_date, "field 'itemAmountDate'", CytavexTextView.class);
    target.itemAmountTime = Utils.findRequiredViewAsType(source, R.id.item_amount_time, "field 'itemAmountTime'", CytavexTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cancel_all_tickets, "field 'layoutCancelAllTickets' and method 'onClickCancel'");
    target.layoutCancelAllTickets = Utils.castView(view, R.id.layout_cancel_all_tickets, "field 'layoutCancelAllTickets'", CytavexTextView.class);
    layoutCancelAllTicketsView = view;
    // The same debouncing applies, so a quick double tap runs onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    target.ticketDetailContainer = Utils.findRequiredViewAsType(source, R.id.ticket_detail_container, "field 'ticketDetailContainer'", LinearLayout.class);
    target.passengerInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.passenger_info_recyclerview, "field 'passengerInfoRecyclerview'", CytavexRecyclerView.class);
    target.recyclerContainer = Utils.findRequiredViewAsType(source, R.id.recycler_container, "field 'recyclerContainer'", LinearLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.infoContainer, "field 'infoContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindTicketDetailActivity target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that the guard above trips on any later call.
    this.target = null;

    target.itemFindTicketPnr = null;
    target.itemFindTicketPhone = null;
    target.layoutFindTicket = null;
    target.pnrLayerContainer = null;
    target.itemJourneyTicketOrigin = null;
    target.itemJourneyTicketDestination = null;
    target.itemJourneyTicketBeginOrNot = null;
    target.itemAmountDate = null;
    target.itemAmountTime = null;
    target.layoutCancelAllTickets = null;
    target.ticketDetailContainer = null;
    target.passengerInfoRecyclerview = null;
    target.recyclerContainer = null;
    target.infoContainer = null;

    // The anonymous listeners capture target. Clearing them stops these views from keeping the
    // activity reachable.
    layoutFindTicketView.setOnClickListener(null);
    layoutFindTicketView = null;
    layoutCancelAllTicketsView.setOnClickListener(null);
    layoutCancelAllTicketsView = null;

    // Runs after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
