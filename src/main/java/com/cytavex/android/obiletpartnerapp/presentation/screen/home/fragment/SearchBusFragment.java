/*
 * Drives the bus search form: the user picks a departure station, an arrival station and a date,
 * then searches. The selections live in fields, are restored from the shared session in onResume,
 * and are written back on search. Picking a departure asks the view model for routes, and the
 * busRoutes observer narrows session.departureBusStations to the reachable arrivals. A search
 * fills session.paramsModel and requests journeys. When results arrive it opens the journey list,
 * or shows an alert if the list is empty. The view model comes from HomeActivity in onAttach and
 * is dropped in onDetach.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.presentation.common.BusStationsComparator;
import com.cytavex.android.obiletpartnerapp.presentation.common.DialogFragmentResultDataListener;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog.FindBusStationDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexButton;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexDatePickerBottomSheet;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexPickerView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchBusFragment extends CytavexFragment {

    @BindView(R.id.arrival_pickerView)
    CytavexPickerView arrivalPickerView;

    @BindView(R.id.date_pickerView)
    CytavexPickerView datePickerView;

    @BindView(R.id.departure_pickerView)
    CytavexPickerView departurePickerView;

    @BindView(R.id.search_bus_button)
    CytavexButton searchBusButton;

    @BindView(R.id.swap_imageView)
    CytavexImageView swap;

    /**
     * Null until a date is picked or restored; clickSearchButton does nothing while it is null.
     */
    Calendar selectedDate;

    BusStation selectedFromWhereBusStation;

    BusStation selectedToWhereBusStation;

    HomeViewModel viewModel;

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_search_bus;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes HomeActivity is the host; any other context throws ClassCastException.
        viewModel = ((HomeActivity) context).viewModel;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        viewModel = null;
    }

    @Override
    protected void onFragmentLoad() {

        // Each route result keeps only the departure stations whose ID appears in it. For example,
        // stations 1, 2 and 3 with result [3, 1] give stations 1 and 3. The list is then sorted
        // and replaces session.arrivalBusStations.
        viewModel.busRoutes().observe(this, result -> {

            List<BusStation> arrivalStations = new ArrayList<>();

            hideIndicator();

            for (BusStation departureStation : session.departureBusStations) {

                for (Integer arrivalStationId : result) {

                    if (departureStation.id.equals(arrivalStationId)) {

                        arrivalStations.add(departureStation);
                        // Stopping at the first match adds each station once, even if its ID
                        // repeats in the result.
                        break;
                    }
                }
            }

            Collections.sort(arrivalStations, new BusStationsComparator());

            session.arrivalBusStations = arrivalStations;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the last searched date so returning to this screen keeps the picker text and
        // selectedDate in step.
        if (session.lastSearchedBusJourneyDate != null) {

            selectedDate = session.lastSearchedBusJourneyDate;
            datePickerView.setPickerText(DateUtils.dateToString(selectedDate.getTime(), "dd MMMM EEEE", new Locale("tr", "TR")));
        }

        // Restoring happens only when both stations are in the session; otherwise the current
        // fields stay as they are.
        if (session.selectedToWhereBusStation != null && session.selectedFromWhereBusStation != null) {

            // For a return trip the stored stations swap, so a saved search from A to B restores
            // here as B to A, both in the fields and in the picker texts.
            if (session.isReturn) {

                selectedToWhereBusStation = session.selectedFromWhereBusStation;
                selectedFromWhereBusStation = session.selectedToWhereBusStation;

                departurePickerView.setPickerText(session.selectedToWhereBusStation.name);
                arrivalPickerView.setPickerText(session.selectedFromWhereBusStation.name);

            } else {

                selectedFromWhereBusStation = session.selectedFromWhereBusStation;
                selectedToWhereBusStation = session.selectedToWhereBusStation;

                departurePickerView.setPickerText(session.selectedFromWhereBusStation.name);
                arrivalPickerView.setPickerText(session.selectedToWhereBusStation.name);
            }
        }
    }

    @OnClick(R.id.call_center_imageView)
    void onClickCall() {

        // As on the support line, the tap does nothing when no dialer is installed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_line_phone)));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.departure_pickerView)
    void clickFromWhere() {

        openFindJourneyLocationDialog(data -> {

            BusStation selectedData = (BusStation) data.get(HomeConstant.SELECTED_BUS_LOCATION);
            departurePickerView.setPickerText(selectedData.name);
            selectedFromWhereBusStation = selectedData;

            // A new departure triggers a route fetch, which the busRoutes observer turns into a
            // new arrival list. The current arrival choice is not cleared.
            viewModel.getBusRoutes(selectedFromWhereBusStation.id);

        }, true);
    }

    @OnClick(R.id.arrival_pickerView)
    void clickToWhere() {

        openFindJourneyLocationDialog(data -> {

            BusStation selectedData = (BusStation) data.get(HomeConstant.SELECTED_BUS_LOCATION);
            arrivalPickerView.setPickerText(selectedData.name);
            selectedToWhereBusStation = selectedData;

        }, false);
    }

    @OnClick(R.id.swap_imageView)
    void clickSwap() {

        // Picker texts are set from the old fields before the swap, so each side shows what the
        // other held. A null side shows an empty text.
        departurePickerView.setPickerText(selectedToWhereBusStation == null ? "" : selectedToWhereBusStation.name);
        arrivalPickerView.setPickerText(selectedFromWhereBusStation == null ? "" : selectedFromWhereBusStation.name);

        BusStation temp = selectedFromWhereBusStation;
        selectedFromWhereBusStation = selectedToWhereBusStation;
        selectedToWhereBusStation = temp;

        // Routes are fetched only when the new departure is set; swapping an empty departure into
        // place skips the call.
        if (selectedFromWhereBusStation == null) {
            return;
        }

        viewModel.getBusRoutes(selectedFromWhereBusStation.id);
    }

    @OnClick(R.id.search_bus_button)
    void clickSearchButton() {

        if (selectedFromWhereBusStation == null || selectedToWhereBusStation == null || selectedDate == null) {
            return;
        }

        // The session copy feeds onResume and other screens that read the last search.
        session.lastSearchedDestinationBusLocationId = selectedToWhereBusStation.id.toString();
        session.lastSearchedDestinationBusLocation = selectedToWhereBusStation.name;
        session.lastSearchedOriginBusLocationId = selectedFromWhereBusStation.id.toString();
        session.lastSearchedOriginBusLocation = selectedFromWhereBusStation.name;
        session.lastSearchedBusJourneyDate = selectedDate;

        session.selectedFromWhereBusStation = selectedFromWhereBusStation;
        session.selectedToWhereBusStation = selectedToWhereBusStation;

        session.paramsModel = new JourneyListRequestParamsModel();
        session.paramsModel.origin = String.valueOf(selectedFromWhereBusStation.id);
        session.paramsModel.destination = String.valueOf(selectedToWhereBusStation.id);

        // For today, the window starts at the current time, so departures already past are left
        // out. Any other day starts at midnight.
        if (DateUtils.isToday(selectedDate.getTime())) {

            session.paramsModel.from = DateUtils.dateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss");

        } else {

            session.paramsModel.from = DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd'T'00:00:00");
        }

        // The window ends at 03:00 on the following day. For a selected day of the 10th, the range
        // is 10th 00:00:00 to 11th 03:00:00, or from the current time if the 10th is today.
        session.paramsModel.to = DateUtils.dateToString(DateUtils.dateByAddingDays(selectedDate.getTime(), 1).getTime(), "yyyy-MM-dd'T'03:00:00");

        viewModel.getJourneys(new V2RequestModel<>(session.paramsModel));

        showIndicator();

        // The journeys observer hides the indicator and then alerts on an empty result or opens
        // BusJourneyListActivity.
        viewModel.journeys().observe(this, result -> {

            hideIndicator();

            if (result.isEmpty()) {

                showAlertWithMessage(getString(R.string.item_journey_not_found_pop_up_desc),
                        MessageType.WARNING, AlertType.CLIENT, getString(R.string.alert_message_type_0));

                return;
            }

            startActivity(new Intent(getActivity(), BusJourneyListActivity.class));
        });
    }

    /**
     * Set while a date picker is showing so a second tap cannot open another one. It is cleared
     * when a date is selected or the picker is dismissed.
     */
    boolean isClickLocked = false;
    @OnClick(R.id.date_pickerView)
    void clickDepartureDate() {

        if (isClickLocked) {
            return;
        }

        // Locale.setDefault changes the default locale for the whole process, not just this
        // picker, so later formatting that uses the default locale is affected.
        Locale.setDefault(new Locale("tr","TR"));

        Calendar maximumDate = Calendar.getInstance();
        // The picker allows dates up to 354 days after today.
        maximumDate.add(Calendar.DAY_OF_YEAR, 354);

        CytavexDatePickerBottomSheet picker = new CytavexDatePickerBottomSheet();
        isClickLocked = true;

        picker.setOnSelectedDateListener((date, isAMHour) -> {

            isClickLocked = false;
            datePickerView.setPickerText(DateUtils.dateToString(date.getTime(), "dd MMMM EEEE", new Locale("tr","TR")));
            selectedDate = date;
        });

        picker.setDismissListener(() -> isClickLocked = false);

        picker.setMaximumDate(maximumDate);

        // A date picked earlier is preselected when the picker opens again.
        if (selectedDate != null)
            picker.setDate(selectedDate);

        picker.show(getChildFragmentManager(), picker.getTag());
    }

    void openFindJourneyLocationDialog(DialogFragmentResultDataListener listener, boolean isFromWhereLocation) {

        FindBusStationDialogFragment fragment = new FindBusStationDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(HomeConstant.IS_FROM_WHERE_LOCATION, isFromWhereLocation);
        fragment.setArguments(bundle);
        // Null results, such as a dialog closed without a choice, never reach the caller's
        // listener, so the listeners can read data without a null check.
        fragment.setResultDataListener(data -> { if (data != null) listener.onResult(data); });
        fragment.setFullScreen(true);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }
}
