/*
 * Binds a passenger-form row: the name, TCKN and HES inputs, each a CytavexInputLayout, and the
 * passenger-number label are looked up by id in the row view and stored in the
 * BusPaymentPassengerViewHolder. A missing id, or a view of the wrong class under one, makes
 * construction throw with the field named. unbind nulls all four fields and may run only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusPaymentPassengerViewHolder_ViewBinding implements Unbinder {
  private BusPaymentPassengerViewHolder target;

  public BusPaymentPassengerViewHolder_ViewBinding(BusPaymentPassengerViewHolder target, View source) {
    this.target = target;

    target.itemTicketContactName = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_name, "field 'itemTicketContactName'", CytavexInputLayout.class);
    target.itemTicketContactTckn = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_tckn, "field 'itemTicketContactTckn'", CytavexInputLayout.class);
    target.itemTicketContactHes = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_hes, "field 'itemTicketContactHes'", CytavexInputLayout.class);
    target.itemPassengerNumber = Utils.findRequiredViewAsType(source, R.id.item_passenger_number, "field 'itemPassengerNumber'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    BusPaymentPassengerViewHolder target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTicketContactName = null;
    target.itemTicketContactTckn = null;
    target.itemTicketContactHes = null;
    target.itemPassengerNumber = null;
  }
}
