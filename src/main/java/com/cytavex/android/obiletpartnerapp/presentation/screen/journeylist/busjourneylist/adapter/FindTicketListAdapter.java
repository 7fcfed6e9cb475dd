/*
 * Adapter that lists passengers as ticket detail rows, each inflated from the passenger detail
 * item layout and wrapped in a FindTicketDetailViewHolder. The open and cancel callbacks are
 * stored here and handed to each holder when it is created. The setters must therefore be called
 * before the list creates its holders, because a holder made earlier keeps whatever listener,
 * possibly null, was set at that moment.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.FindTicketDetailViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;

public class FindTicketListAdapter extends CytavexRecyclerViewAdapter<PassengerModel, CytavexViewHolder<PassengerModel>> {

    public interface FindTicketOpenListener {
        void onOpen(Passenger passenger, int position);
    }

    public interface FindTicketCancelListener {
        void onCancel(Passenger passenger, int position);
    }

    FindTicketOpenListener findTicketOpenListener;
    FindTicketCancelListener findTicketCancelListener;

    public FindTicketListAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<PassengerModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View currentView = getLayoutInflater().inflate(R.layout.layout_ticket_passenger_detail_item, parent, false);
        FindTicketDetailViewHolder findTicketDetailViewHolder = new FindTicketDetailViewHolder(currentView);
        findTicketDetailViewHolder.findTicketCancelListener = findTicketCancelListener;
        findTicketDetailViewHolder.findTicketOpenListener = findTicketOpenListener;
        return findTicketDetailViewHolder;
    }

    public void setFindtTicketOpenListener(FindTicketOpenListener findTicketOpenListener) {
        this.findTicketOpenListener = findTicketOpenListener;
    }

    public void setFindtTicketCancelListener(FindTicketCancelListener findTicketCancelListener) {
        this.findTicketCancelListener = findTicketCancelListener;
    }

}
