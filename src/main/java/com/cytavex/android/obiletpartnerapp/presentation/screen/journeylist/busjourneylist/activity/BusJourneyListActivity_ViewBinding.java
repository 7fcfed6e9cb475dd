/*
 * Binds journeyRecyclerView on top of the base activity's bindings, which super sets up first;
 * unbind clears the field and then hands over to the base unbind.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;

public class BusJourneyListActivity_ViewBinding extends CytavexActivity_ViewBinding {
  private BusJourneyListActivity target;

  public BusJourneyListActivity_ViewBinding(BusJourneyListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.journeyRecyclerView = Utils.findRequiredViewAsType(source, R.id.bus_journey_list_recyclerview, "field 'journeyRecyclerView'", CytavexRecyclerView.class);
  }

  @Override
  public void unbind() {
    BusJourneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before super.unbind(), the constructor's order in reverse.
    target.journeyRecyclerView = null;

    super.unbind();
  }
}
