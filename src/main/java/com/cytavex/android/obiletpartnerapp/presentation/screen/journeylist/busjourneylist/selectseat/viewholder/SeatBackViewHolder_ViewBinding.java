/*
 * Fills the five seat cells of a SeatBackViewHolder, first to fifth column, by looking each id up
 * inside the row view and storing the view in the holder's matching field; unbind releases them
 * again. Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
 * another class under it, throws when the binding is built, and the exception names the field.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatBackViewHolder_ViewBinding implements Unbinder {
  private SeatBackViewHolder target;

  public SeatBackViewHolder_ViewBinding(SeatBackViewHolder target, View source) {
    this.target = target;

    target.firstSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_first_column_textView, "field 'firstSeatTextView'", CytavexTextView.class);
    target.secondSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_second_column_textView, "field 'secondSeatTextView'", CytavexTextView.class);
    target.thirdSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_third_column_textView, "field 'thirdSeatTextView'", CytavexTextView.class);
    target.fourthSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_fourth_column_textView, "field 'fourthSeatTextView'", CytavexTextView.class);
    target.fifthSeatTextView = Utils.findRequiredViewAsType(source, R.id.item_seat_fifth_column_textView, "field 'fifthSeatTextView'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    // Copying target and nulling it before the fields are cleared makes unbind a one-shot call: a
    // second call finds null and throws "Bindings already cleared".
    SeatBackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, holder code that still reads a cell field gets null rather than a view
    // of the detached row.
    target.firstSeatTextView = null;
    target.secondSeatTextView = null;
    target.thirdSeatTextView = null;
    target.fourthSeatTextView = null;
    target.fifthSeatTextView = null;
  }
}
