/*
 * Binds one row of a seat map to five column text views in straight order, with col 1 on the first
 * view through col 5 on the fifth. bindData sends each cell of the row to adjustLayout, whose
 * switch chooses the view and hands the drawing to adjustViews in the base holder.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatViewHolder extends SeatBaseViewHolder {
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

    public SeatViewHolder(View itemView) {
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
        // A col with no matching case, for example 0 or 6, falls through the switch with no
        // default, so that cell is not drawn. Cells that share a col are each passed to the same
        // view, in list order.
        switch (seatModel.col) {
            case 1:
                adjustViews(seatModel, firstSeatTextView);
                break;
            case 2:
                adjustViews(seatModel, secondSeatTextView);
                break;
            case 3:
                adjustViews(seatModel, thirdSeatTextView);
                break;
            case 4:
                adjustViews(seatModel, fourthSeatTextView);
                break;
            case 5:
                adjustViews(seatModel, fifthSeatTextView);
                break;
        }
    }

}
