/*
 * Looks up the search field and the station list in the dialog's view and stores them in
 * FindBusStationDialogFragment's fields; unbind sets both back to null, and a second unbind
 * throws.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;

public class FindBusStationDialogFragment_ViewBinding implements Unbinder {
  private FindBusStationDialogFragment target;

  public FindBusStationDialogFragment_ViewBinding(FindBusStationDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the view holds no such id, or holds a view of another type, it
    // throws with the quoted field name, so the layout must keep both ids.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.find_bus_station_search, "field 'searchEditText'", EditText.class);
    target.stationRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_bus_station_recyclerview, "field 'stationRecyclerView'", CytavexRecyclerView.class);
  }

  @Override
  public void unbind() {
    FindBusStationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.stationRecyclerView = null;
  }
}
