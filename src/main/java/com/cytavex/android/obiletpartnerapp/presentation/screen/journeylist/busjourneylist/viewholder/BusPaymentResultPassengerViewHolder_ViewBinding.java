/*
 * Binds the four text views of a payment-result passenger row (name, amount, seat number and PNR)
 * into a BusPaymentResultPassengerViewHolder by id. Some field names differ from their ids, for
 * example passengerSeatNumberTextview comes from passenger_seat_number. Each id must be present
 * and be a CytavexTextView. unbind clears all four and throws if it is called again.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusPaymentResultPassengerViewHolder_ViewBinding implements Unbinder {
  private BusPaymentResultPassengerViewHolder target;

  public BusPaymentResultPassengerViewHolder_ViewBinding(BusPaymentResultPassengerViewHolder target, View source) {
    this.target = target;

    target.passengerNameTextview = Utils.findRequiredViewAsType(source, R.id.passenger_name_textview, "field 'passengerNameTextview'", CytavexTextView.class);
    target.passengerAmountTextview = Utils.findRequiredViewAsType(source, R.id.passenger_amount_textview, "field 'passengerAmountTextview'", CytavexTextView.class);
    target.passengerSeatNumberTextview = Utils.findRequiredViewAsType(source, R.id.passenger_seat_number, "field 'passengerSeatNumberTextview'", CytavexTextView.class);
    target.passengerSeatPNR = Utils.findRequiredViewAsType(source, R.id.passenger_pnr_textview, "field 'passengerSeatPNR'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    BusPaymentResultPassengerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerNameTextview = null;
    target.passengerAmountTextview = null;
    target.passengerSeatNumberTextview = null;
    target.passengerSeatPNR = null;
  }
}
