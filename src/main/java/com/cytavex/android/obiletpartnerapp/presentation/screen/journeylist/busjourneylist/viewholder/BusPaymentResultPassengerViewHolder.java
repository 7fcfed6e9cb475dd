/*
 * Fills one payment-result row with a passenger's name, formatted price, seat number and PNR code.
 * The constructor binds the annotated text views through ButterKnife and keeps the hosting
 * activity. Each call to bindData then copies fields of the model's Passenger into those views.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;

public class BusPaymentResultPassengerViewHolder extends CytavexViewHolder<PassengerModel> {

    /**
     * ButterKnife.bind fills these four fields from ids that must exist in the row layout.
     */
    @BindView(R.id.passenger_name_textview)
    CytavexTextView passengerNameTextview;
    @BindView(R.id.passenger_amount_textview)
    CytavexTextView passengerAmountTextview;
    @BindView(R.id.passenger_seat_number)
    CytavexTextView passengerSeatNumberTextview;
    @BindView(R.id.passenger_pnr_textview)
    CytavexTextView passengerSeatPNR;

    CytavexActivity activity;

    public BusPaymentResultPassengerViewHolder(View itemView) {
        super(itemView);
        // Binding has to happen here, before any bindData call, or the text views are still null
        // when bindData writes to them.
        ButterKnife.bind(this, itemView);
        // The item view must be inflated with an CytavexActivity context; any other context makes
        // this cast throw ClassCastException.
        activity = (CytavexActivity) itemView.getContext();

    }

    @Override
    public void bindData(final PassengerModel objectModel) {
        final Passenger passenger = objectModel.passenger;

        passengerNameTextview.setText(passenger.fullName);

        // The price is turned into text and parsed back to a double, so this works for any numeric
        // type price has. If price is a boxed null, the text "null" makes parseDouble throw
        // NumberFormatException.
        passengerAmountTextview.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(passenger.price + "")));

        // The leading space and brackets make the seat read as a suffix; seat 12 shows " (Koltuk
        // No:12)".
        passengerSeatNumberTextview.setText(" (Koltuk No:" + passenger.seatNumber + ")");

        passengerSeatPNR.setText(passenger.pnrCode);


    }
}
