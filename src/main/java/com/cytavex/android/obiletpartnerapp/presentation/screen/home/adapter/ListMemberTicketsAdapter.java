/*
 * Shows SearchOrderResponse items as ticket cards and passes one OnClickListener to every holder
 * it creates.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder.ListTicketViewHolder;

/** The member's orders, one ticket card each. */
public class ListMemberTicketsAdapter extends CytavexRecyclerViewAdapter<SearchOrderResponse, ListTicketViewHolder> {

    /**
     * Callbacks from a card, for the whole order or for one passenger together with an int
     * position.
     */
    public interface OnClickListener {
        /** Cancel-all of an order. */
        void onClick(SearchOrderResponse item);

        void onCancel(Passenger item, int pos);

        void onOpen(Passenger passenger, int position);
    }

    private OnClickListener onClickListener;

    public ListMemberTicketsAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ListTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListTicketViewHolder holder = new ListTicketViewHolder(getLayoutInflater().inflate(R.layout.item_list_ticket, parent, false));
        // Copied into each holder at creation. Set the listener before any holders are created,
        // because a later setOnClickListener does not reach holders that already exist.
        holder.onClickListener = onClickListener;
        return holder;
    }
}
