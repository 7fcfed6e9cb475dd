/*
 * Looks up the seven views of FindTicketDetailViewHolder in a row view and later clears them
 * again. The constructor resolves each id and assigns the view to the matching field of the
 * target. unbind nulls those fields and drops the target reference, so it can succeed only once
 * per binding.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class FindTicketDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind; that null is how a second unbind is detected.
   */
  private FindTicketDetailViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not an CytavexTextView, so
   * the layout must hold all seven views.
   */
  public FindTicketDetailViewHolder_ViewBinding(FindTicketDetailViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder whose fields were filled below.
    this.target = target;

    target.passengerNameTextview = Utils.findRequiredViewAsType(source, R.id.passenger_name_textview, "field 'passengerNameTextview'", CytavexTextView.class);
    target.passengerAmountTextview = Utils.findRequiredViewAsType(source, R.id.passenger_amount_textview, "field 'passengerAmountTextview'", CytavexTextView.class);
    target.passengerSeatNumberTextview = Utils.findRequiredViewAsType(source, R.id.passenger_seat_number, "field 'passengerSeatNumberTextview'", CytavexTextView.class);
    target.passengerSeatPNR = Utils.findRequiredViewAsType(source, R.id.passenger_pnr_textview, "field 'passengerSeatPNR'", CytavexTextView.class);
    target.passengerCancel = Utils.findRequiredViewAsType(source, R.id.passenger_cancel_textview, "field 'passengerCancel'", CytavexTextView.class);
    target.cancelticketBtn = Utils.findRequiredViewAsType(source, R.id.layout_cancel_one_ticket, "field 'cancelticketBtn'", CytavexTextView.class);
    target.openticketBtn = Utils.findRequiredViewAsType(source, R.id.layout_open_one_ticket, "field 'openticketBtn'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    FindTicketDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail the check above.
    this.target = null;

    // After this, the holder keeps no views, and a bindData call on it would throw
    // NullPointerException.
    target.passengerNameTextview = null;
    target.passengerAmountTextview = null;
    target.passengerSeatNumberTextview = null;
    target.passengerSeatPNR = null;
    target.passengerCancel = null;
    target.cancelticketBtn = null;
    target.openticketBtn = null;
  }
}
