/*
 * Binds the payment result layout to the fields of a BusPaymentResultActivity and sends clicks on
 * the return-ticket view to onReturnClick. The constructor looks up six views by id. The
 * return-ticket view is kept only inside this binding, and unbind clears the fields, detaches the
 * listener and then calls the base unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusPaymentResultActivity_ViewBinding extends CytavexActivity_ViewBinding {
    private BusPaymentResultActivity target;

    private View viewLayoutPassengerReturnTicket;

    public BusPaymentResultActivity_ViewBinding(BusPaymentResultActivity target) {
        // Searches for the views under the window's decor view, so the ids can be anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public BusPaymentResultActivity_ViewBinding(final BusPaymentResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Butter Knife throws IllegalStateException if any of these ids is missing from the layout
        // or has a different view class.
        target.itemJourneyTicketOrigin = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_origin, "field 'itemJourneyTicketOrigin'", CytavexTextView.class);
        target.itemJourneyTicketDestination = Utils.findRequiredViewAsType(source, R.id.item_journey_ticket_destination, "field 'itemJourneyTicketDestination'", CytavexTextView.class);
        target.itemAmountDate = Utils.findRequiredViewAsType(source, R.id.item_amount_date, "field 'itemAmountDate'", CytavexTextView.class);
        target.itemAmountTime = Utils.findRequiredViewAsType(source, R.id.item_amount_time, "field 'itemAmountTime'", CytavexTextView.class);
        target.ticketDetailContainer = Utils.findRequiredViewAsType(source, R.id.ticket_detail_container, "field 'ticketDetailContainer'", LinearLayout.class);
        target.passengerInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.passenger_info_recyclerview, "field 'passengerInfoRecyclerview'", CytavexRecyclerView.class);
        // The activity has no field for this view, so the only reference to it is kept here, where
        // it is needed to remove the listener in unbind.
        view = Utils.findRequiredView(source, R.id.layout_passenger_return_ticket, "method 'onReturnClick'");
        viewLayoutPassengerReturnTicket = view;
        // The debounced listener ignores repeat taps until the main thread resets it, so one quick
        // double tap opens HomeActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReturnClick();
            }
        });
    }

    @Override
    public void unbind() {
        BusPaymentResultActivity target = this.target;
        // Calling unbind twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemJourneyTicketOrigin = null;
        target.itemJourneyTicketDestination = null;
        target.itemAmountDate = null;
        target.itemAmountTime = null;
        target.ticketDetailContainer = null;
        target.passengerInfoRecyclerview = null;

        // The listener captures the activity, so removing it drops the view's reference back to
        // the activity before the base unbind runs.
        viewLayoutPassengerReturnTicket.setOnClickListener(null);
        viewLayoutPassengerReturnTicket = null;

        super.unbind();
    }
}
