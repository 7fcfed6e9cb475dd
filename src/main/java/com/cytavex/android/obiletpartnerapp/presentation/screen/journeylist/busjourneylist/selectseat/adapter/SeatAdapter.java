/*
 * Turns the flat list of seat cells into one item per deck row and chooses each row's holder by
 * where the row sits in its deck. setSeats replaces all items. Every row inflates item_seat_row,
 * and each holder gets the click listener given to the constructor.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatBackViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatBaseViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatUpstairsFrontViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder.SeatViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The seat plan, a row each: the back row of a deck gets SeatBackViewHolder, the front row of the
 * upper deck SeatUpstairsFrontViewHolder, every other row SeatViewHolder.
 */
public class SeatAdapter extends CytavexRecyclerViewAdapter<SeatViewModel, SeatBaseViewHolder> {

    /**
     * Returned by getItemViewType and read back in onCreateViewHolder; only their being distinct
     * matters.
     */
    private static final int ROW = 0;
    private static final int BACK_ROW = 1;
    private static final int UPSTAIRS_FRONT_ROW = 2;

    private final SeatBaseViewHolder.OnSeatClickListener onSeatClickListener;

    public SeatAdapter(Context context, SeatBaseViewHolder.OnSeatClickListener onSeatClickListener) {
        super(context);
        this.onSeatClickListener = onSeatClickListener;
    }

    /** Groups the cells by deck and row, decks and rows in order. */
    public void setSeats(List<SeatModel> seats) {
        // Keyed by floor * 1000 + row, so the TreeMap orders rows by deck, then by row: floor 1
        // row 12 gives 1012 and floor 2 row 1 gives 2001, after it. This holds while row stays
        // below 1000.
        Map<Integer, SeatViewModel> rows = new TreeMap<>();
        for (SeatModel seat : seats) {
            int key = seat.floor * 1000 + seat.row;
            if (!rows.containsKey(key)) {
                rows.put(key, new SeatViewModel());
            }
            // Within a row, the cells keep the order of the list passed in.
            rows.get(key).busJourneyDetailsCells.add(seat);
        }
        setItems(new ArrayList<>(rows.values()));
    }

    @Override
    public int getItemViewType(int position) {
        // get(0) always finds a cell, because a row is only created for a cell that is then added
        // to it.
        SeatModel cell = getItem(position).busJourneyDetailsCells.get(0);
        // The last row overall, or a row followed by a row of another floor, is its deck's back
        // row: for floors 1, 1, 2, 2 at positions 0 to 3, rows 1 and 3 are back rows.
        boolean lastOfDeck = position == getItemCount() - 1
            || getItem(position + 1).busJourneyDetailsCells.get(0).floor != cell.floor;
        // Tested first, so a deck of only one row gets a back row, even on an upper floor.
        if (lastOfDeck) {
            return BACK_ROW;
        }
        // Only a floor above 1 has an upstairs front row, its first row at position 0 or after
        // another floor's row: in the example above, position 2; position 0, on floor 1, stays
        // ROW.
        boolean firstOfUpperDeck = cell.floor > 1
            && (position == 0 || getItem(position - 1).busJourneyDetailsCells.get(0).floor != cell.floor);
        return firstOfUpperDeck ? UPSTAIRS_FRONT_ROW : ROW;
    }

    @Override
    public SeatBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_seat_row, parent, false);
        SeatBaseViewHolder holder;
        if (viewType == BACK_ROW) {
            holder = new SeatBackViewHolder(view);
        } else if (viewType == UPSTAIRS_FRONT_ROW) {
            holder = new SeatUpstairsFrontViewHolder(view);
        } else {
            holder = new SeatViewHolder(view);
        }
        holder.onSeatClickListener = onSeatClickListener;
        return holder;
    }
}
