/*
 * Fills a bottom sheet from its arguments. A flag picks the title, and a JSON array of JourneyStop
 * becomes one text row per stop, added in array order to the stop list.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.JourneyStop;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

/** A bottom sheet listing a journey's stops, each with the bus's time there. */
public class SeatSelectionDetailInfoBottomSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_seat_selection_detail_info, container, false);
        // Arguments must be set, and the host must be a CytavexActivity, because its Gson reads
        // the stops below.
        Bundle arguments = getArguments();
        // true shows the bus-features title, false the stops title.
        boolean isBusFeatures = arguments.getBoolean(SeatSelectionConstant.BUNDLE_KEY_IS_BUS_FEATURES);
        ((CytavexTextView) view.findViewById(R.id.detail_info_title))
            .setText(isBusFeatures ? R.string.detail_info_title : R.string.detail_info_stops_title);

        JourneyStop[] stops = ((CytavexActivity) getActivity()).gson
            .fromJson(arguments.getString(SeatSelectionConstant.BUNDLE_KEY_BUS_STOPS), JourneyStop[].class);
        LinearLayout stopList = view.findViewById(R.id.detail_info_stops);
        for (JourneyStop stop : stops) {
            // Inflated without attaching so the row takes the list's layout params, then added by
            // hand. The root of the row layout must be a CytavexTextView.
            CytavexTextView stopView = (CytavexTextView) inflater.inflate(R.layout.item_bus_station, stopList, false);
            // Each row reads the formatted time, two spaces, then the stop name.
            stopView.setText(DateUtils.getTimeStringFromDateString(stop.time) + "  " + stop.name);
            stopList.addView(stopView);
        }
        return view;
    }
}
