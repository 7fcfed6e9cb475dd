/*
 * Keeps a list of every passenger holder it creates, so that checkAllInputValid can ask the forms
 * bound to the rows to check themselves, in row order.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.BusPaymentPassengerViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;

import java.util.ArrayList;
import java.util.List;

/** The payment's passenger forms, one per seat. */
public class BusJourneyPassengerAdapter extends CytavexRecyclerViewAdapter<PassengerModel, CytavexViewHolder<PassengerModel>> {

    /**
     * Holders are only ever added here; a recycled holder stays in the list and answers for
     * whatever position it is bound to at the time.
     */
    private final List<BusPaymentPassengerViewHolder> holders = new ArrayList<>();

    public BusJourneyPassengerAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<PassengerModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        BusPaymentPassengerViewHolder holder = new BusPaymentPassengerViewHolder(
            getLayoutInflater().inflate(R.layout.item_bus_payment_passenger, parent, false));
        holders.add(holder);
        return holder;
    }

    /** Checks the rows in their order and stops at the first one that is not valid. */
    public boolean checkAllInputValid() {
        // For each position the holder list is scanned for the holder bound there, and a position
        // with no bound holder is not checked. With rows 0 and 2 invalid, row 0 fails first and
        // row 2 is never checked.
        for (int position = 0; position < getItemCount(); position++) {
            for (BusPaymentPassengerViewHolder holder : holders) {
                if (holder.getAdapterPosition() == position && !holder.checkAllInputValid()) {
                    return false;
                }
            }
        }
        // Also reached when there are no items, which counts as valid.
        return true;
    }
}
