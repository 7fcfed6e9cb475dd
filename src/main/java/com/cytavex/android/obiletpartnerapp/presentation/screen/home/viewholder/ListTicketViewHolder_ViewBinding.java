/*
 * Fills ten view fields of ListTicketViewHolder from the row view it is given, by id, and unbind
 * sets the same ten back to null so the holder no longer points at those views. unbind clears
 * target before anything else, so a second call throws instead of nulling the fields again.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class ListTicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Null only after unbind has run; unbind checks it to refuse a second call.
   */
  private ListTicketViewHolder target;

  public ListTicketViewHolder_ViewBinding(ListTicketViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id the row view does not contain, or a view of another type,
    // throws with the quoted field name, and the fields after it stay unset.
    target.passengerInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.passenger_info_recyclerview, "field 'passengerInfoRecyclerview'", CytavexRecyclerView.class);
    target.layoutCancelAllTickets = Utils.findRequiredViewAsType(source, R.id.layout_cancel_all_tickets, "field 'layoutCancelAllTickets'", CytavexTextView.class);
    target.ticketDetailContainer = Utils.findRequiredViewAsType(source, R.id.ticket_detail_container, "field 'ticketDetailContainer'", LinearLayout.class);
    target.recyclerContainer = Utils.findRequiredViewAsType(source, R.id.recycler_container, "field 'recyclerContainer'", LinearLayout.class);
    target.itemJourneyTicketOrigin = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_origin, "field 'itemJourneyTicketOrigin'", CytavexTextView.class);
    target.itemJourneyTicketDestination = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_destination, "field 'itemJourneyTicketDestination'", CytavexTextView.class);
    target.itemAmountTime = Utils.findRequiredViewAsType(source, R.id.item_amount_time, "field 'itemAmountTime'", CytavexTextView.class);
    target.itemAmountDate = Utils.findRequiredViewAsType(source, R.id.item_amount_date, "field 'itemAmountDate'", CytavexTextView.class);
    target.itemJourneyTicketBeginOrNot = Utils.findRequiredViewAsType(source, R.id.item_journey_begin_or_not, "field 'itemJourneyTicketBeginOrNot'", CytavexTextView.class);
    // The field and the id are named differently here (infoContainer, infoBottomContainer), so
    // renaming either one means changing this line too.
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.infoBottomContainer, "field 'infoContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be reached
    // through it.
    ListTicketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there but not here would
    // keep its view.
    target.passengerInfoRecyclerview = null;
    target.layoutCancelAllTickets = null;
    target.ticketDetailContainer = null;
    target.recyclerContainer = null;
    target.itemJourneyTicketOrigin = null;
    target.itemJourneyTicketDestination = null;
    target.itemAmountTime = null;
    target.itemAmountDate = null;
    target.itemJourneyTicketBeginOrNot = null;
    target.infoContainer = null;
  }
}
