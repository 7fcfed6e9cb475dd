/*
 * Puts one cell model onto one seat text view and sends taps on it to a listener that the owner
 * sets. Subclasses supply adjustLayout, and adjustViews is protected for their use on each cell
 * view. It sets or resets every property it touches (text, background, listener, clickability), so
 * a recycled view keeps nothing from the cell it showed before.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

/**
 * A row of the seat plan. Each cell shows as a seat (its number, in the colour of its state: free,
 * taken by a woman, taken by a man, selected) or as no seat (corridor, empty); free and selected
 * seats take taps.
 */
public abstract class SeatBaseViewHolder extends CytavexViewHolder<SeatViewModel> {

    /**
     * Read when the tap happens, not when the cell is bound, so it may be set or replaced after
     * binding; while it is null, taps do nothing.
     */
    public OnSeatClickListener onSeatClickListener;

    public SeatBaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void adjustLayout(SeatModel seatModel);

    protected void adjustViews(SeatModel seatModel, CytavexTextView seatView) {
        // A type other than a seat, null included, blanks the view and leaves it untappable,
        // because the equals call is made on the constant.
        if (!SeatModel.TYPE_SEAT.equals(seatModel.type)) {
            seatView.setText("");
            seatView.setBackground(null);
            seatView.setOnClickListener(null);
            seatView.setClickable(false);
            return;
        }

        seatView.setText(String.valueOf(seatModel.number));
        int color;
        if (SeatModel.STATUS_MALE.equals(seatModel.status)) {
            color = R.color.seat_male;
        } else if (SeatModel.STATUS_FEMALE.equals(seatModel.status)) {
            color = R.color.seat_female;
        } else if (SeatModel.STATUS_SELECTED.equals(seatModel.status)) {
            color = R.color.seat_selected;
        } else {
            // Free is also the fallback colour: an unknown or null status is painted as free, yet
            // the check below leaves it untappable.
            color = R.color.seat_free;
        }
        seatView.setBackgroundColor(ContextCompat.getColor(seatView.getContext(), color));

        // Example: STATUS_MALE gets seat_male and no listener, while STATUS_SELECTED gets
        // seat_selected and stays tappable, like a free seat.
        boolean tappable = SeatModel.STATUS_FREE.equals(seatModel.status) || SeatModel.STATUS_SELECTED.equals(seatModel.status);
        if (tappable) {
            // Setting a listener also makes the view clickable again after an earlier
            // setClickable(false) on the same recycled view.
            seatView.setOnClickListener(view -> {
                if (onSeatClickListener != null) {
                    onSeatClickListener.onSeatClick(seatModel);
                }
            });
        } else {
            seatView.setOnClickListener(null);
            seatView.setClickable(false);
        }
    }

    /**
     * adjustViews fires this only for seats whose status is free or selected, passing the model
     * that was bound to that cell.
     */
    public interface OnSeatClickListener {
        void onSeatClick(SeatModel seatModel);
    }
}
