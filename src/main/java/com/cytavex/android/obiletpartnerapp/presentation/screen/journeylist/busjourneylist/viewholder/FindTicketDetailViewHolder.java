/*
 * Renders one passenger of a found ticket and offers per-passenger cancel and open actions. The
 * constructor binds the views and keeps the hosting activity, whose session supplies the PNR code
 * and the login and partner flags. bindData sets the texts, shows or hides three views by the
 * passenger's status, and wires click handlers. Those handlers pass the passenger and the row's
 * adapter position to listeners that outside code assigns to the public fields.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.FindTicketListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;

public class FindTicketDetailViewHolder extends CytavexViewHolder<PassengerModel> {

    @BindView(R.id.passenger_name_textview)
    CytavexTextView passengerNameTextview;
    @BindView(R.id.passenger_amount_textview)
    CytavexTextView passengerAmountTextview;
    @BindView(R.id.passenger_seat_number)
    CytavexTextView passengerSeatNumberTextview;
    @BindView(R.id.passenger_pnr_textview)
    CytavexTextView passengerSeatPNR;
    @BindView(R.id.passenger_cancel_textview)
    CytavexTextView passengerCancel;
    @BindView(R.id.layout_cancel_one_ticket)
    CytavexTextView cancelticketBtn;
    @BindView(R.id.layout_open_one_ticket)
    CytavexTextView openticketBtn;

    CytavexActivity activity;

    /**
     * Assigned from outside the holder; while it is null, taps on the cancel view do nothing.
     */
    public FindTicketListAdapter.FindTicketCancelListener findTicketCancelListener;

    public FindTicketListAdapter.FindTicketOpenListener findTicketOpenListener;

    public FindTicketDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        activity = (CytavexActivity) itemView.getContext();

    }

    @Override
    public void bindData(final PassengerModel objectModel) {
        final Passenger passenger = objectModel.passenger;

        passengerNameTextview.setText(passenger.fullName);

        passengerAmountTextview.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(passenger.price + "")));

        passengerSeatNumberTextview.setText(" (Koltuk No:" + passenger.seatNumber + ")");

        // The PNR comes from the session, not from the passenger, so every row bound while the
        // session holds the same ticketPnr shows the same code.
        passengerSeatPNR.setText(activity.session.ticketPnr);

        // Open is shown only when all three hold: the user is logged in, the partner's canWebOpen
        // string equals "true", and the status is "Purchased". A null canWebOpen or status makes
        // equals throw NullPointerException.
        if (activity.session.isLogin && activity.session.partnerParameters.canWebOpen.equals("true") && passenger.status.equals("Purchased")) {
            openticketBtn.setVisibility(View.VISIBLE);
        } else {
            openticketBtn.setVisibility(View.GONE);
        }

        // Each status check sets both VISIBLE and GONE because holders are reused. A row first
        // bound as "Purchased" and rebound as "PurchaseRefunded" must hide the cancel view and
        // show the refunded label.
        if (passenger.status.equals("Purchased")) {
            cancelticketBtn.setVisibility(View.VISIBLE);
        } else {
            cancelticketBtn.setVisibility(View.GONE);
        }

        if (passenger.status.equals("PurchaseRefunded")) {
            passengerCancel.setVisibility(View.VISIBLE);
        } else {
            passengerCancel.setVisibility(View.GONE);

        }

        // The listener field and the adapter position are read when the view is tapped, not when
        // it is bound. So a listener assigned after binding still gets the call, and moved rows
        // report their current position.
        cancelticketBtn.setOnClickListener(view -> {
            if (findTicketCancelListener != null) {
                findTicketCancelListener.onCancel(passenger, getAdapterPosition());
            }
        });
        openticketBtn.setOnClickListener(view -> {
            if (findTicketOpenListener != null) {
                findTicketOpenListener.onOpen(passenger, getAdapterPosition());
            }
        });


    }
}
