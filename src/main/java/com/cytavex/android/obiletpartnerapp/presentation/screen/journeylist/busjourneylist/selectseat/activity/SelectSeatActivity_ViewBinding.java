/*
 * Binds the seat list, the selection text and the continue button on top of the base activity's
 * bindings, and sends clicks on the button to onClickContinue through a debouncing listener.
 * unbind clears the three fields, takes the listener off the button and then lets the base unbind
 * run.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SelectSeatActivity_ViewBinding extends CytavexActivity_ViewBinding {
  private SelectSeatActivity target;

  /**
   * Kept so unbind can take the listener off the button after target.continueButton has already
   * been set to null.
   */
  private View continueButtonView;

  public SelectSeatActivity_ViewBinding(SelectSeatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.seatRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_seat_recyclerview, "field 'seatRecyclerView'", CytavexRecyclerView.class);
    target.selectedSeatsInfo = Utils.findRequiredViewAsType(source, R.id.select_seat_info, "field 'selectedSeatsInfo'", CytavexTextView.class);
    // Looked up as a plain View and cast separately, so that this same view object can take the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.select_seat_continue_button, "field 'continueButton' and method 'onClickContinue'");
    target.continueButton = Utils.castView(view, R.id.select_seat_continue_button, "field 'continueButton'", CytavexButton.class);
    continueButtonView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not call onClickContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatRecyclerView = null;
    target.selectedSeatsInfo = null;
    target.continueButton = null;

    // The anonymous listener holds the captured target, so taking it off the button lets go of the
    // activity.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
