/*
 * Binds one row of a seat map to five column text views in mirrored order, so col 1 lands on the
 * fifth view and col 5 on the first. bindData passes every cell of the row to adjustLayout, which
 * chooses the view and delegates the drawing to adjustViews in the base holder.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatUpstairsFrontViewHolder extends SeatBaseViewHolder {
    @BindView(R.id.item_seat_first_column_textView)
    CytavexTextView firstSeatTextView;

    @BindView(R.id.item_seat_second_column_textView)
    CytavexTextView secondSeatTextView;

    @BindView(R.id.item_seat_third_column_textView)
    CytavexTextView thirdSeatTextView;

    @BindView(R.id.item_seat_fourth_column_textView)
    CytavexTextView fourthSeatTextView;

    @BindView(R.id.item_seat_fifth_column_textView)
    CytavexTextView fifthSeatTextView;

    public SeatUpstairsFrontViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SeatViewModel seatViewModel) {
        for (SeatModel seatModel : seatViewModel.busJourneyDetailsCells) {
            adjustLayout(seatModel);
        }
    }

    @Override
    protected void adjustLayout(SeatModel seatModel) {
        if (seatModel.col == 1) {
            adjustViews(seatModel, fifthSeatTextView);
        } else if (seatModel.col == 2) {
            adjustViews(seatModel, fourthSeatTextView);
        } else if (seatModel.col == 3) {
            adjustViews(seatModel, thirdSeatTextView);
        } else if (seatModel.col == 4) {
            adjustViews(seatModel, secondSeatTextView);
        } else if (seatModel.col == 5) {
            adjustViews(seatModel, firstSeatTextView);
        }
    }

}
