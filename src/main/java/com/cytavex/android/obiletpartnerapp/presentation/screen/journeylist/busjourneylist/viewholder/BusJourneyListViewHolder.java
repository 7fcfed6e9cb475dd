/*
 * Fills one bus journey row in the journey list with departure and arrival times, a next-day note,
 * bus type, the searched origin and destination names, and the price. Tapping the detail text
 * opens a bottom sheet of stops and features. bindData stores the journey in a field that the
 * click path reads later, so a tap always works on the journey bound last. The hosting
 * CytavexActivity supplies the session (searched locations and date), strings, serialization and
 * the fragment manager used by the bottom sheet.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.JourneyStop;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.Route;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.SeatSelectionDetailInfoBottomSheetFragment;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusJourneyListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.BusinessUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BusJourneyListViewHolder extends CytavexViewHolder<BusJourneyListViewModel> {
    @BindView(R.id.item_bus_journey_list_rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.item_dep_time_info_textView)
    CytavexTextView depTimeTextView;
    @BindView(R.id.item_arrival_time_info_textView)
    CytavexTextView arrivalTimeTextView;
    @BindView(R.id.item_destination_textView)
    CytavexTextView destinationTextView;
    @BindView(R.id.item_origin_textView)
    CytavexTextView originTextView;
    @BindView(R.id.item_empty_seat_size_textView)
    CytavexTextView emptySeatSizeTextView;
    @BindView(R.id.item_next_day_textView)
    CytavexTextView nextDayTextView;
    @BindView(R.id.item_price_textView)
    CytavexTextView priceTextView;
    @BindView(R.id.item_destination_layout)
    LinearLayout destinationLayout;
    @BindView(R.id.item_set_alarm_layout)
    LinearLayout setAlarmLayout;
    @BindView(R.id.item_detail_info_textView)
    CytavexTextView detailInfoTextView;
    @BindView(R.id.item_partner_imageView)
    CytavexTextView partnerImageView;
    @BindView(R.id.item_seat_type_textView)
    CytavexTextView seatInfoTextView;

    /*
     * Features images
     * */
    @BindView(R.id.img_wifi)
    CytavexImageView imgWifi;
    @BindView(R.id.img_comfortseats)
    CytavexImageView imgComfortseats;
    @BindView(R.id.img_breakfast)
    CytavexImageView imgBreakfast;
    @BindView(R.id.img_powerplugs)
    CytavexImageView imgPowerplugs;
    @BindView(R.id.img_seatradio)
    CytavexImageView imgSeatradio;
    @BindView(R.id.img_commontv)
    CytavexImageView imgCommontv;
    @BindView(R.id.img_headphones)
    CytavexImageView imgHeadphones;
    @BindView(R.id.img_islamicstops)
    CytavexImageView imgIslamicstops;
    @BindView(R.id.img_wc)
    CytavexImageView imgWc;
    @BindView(R.id.img_readinglamps)
    CytavexImageView imgReadinglamps;
    @BindView(R.id.img_nonstop)
    CytavexImageView imgNonstop;
    @BindView(R.id.img_powerusb)
    CytavexImageView imgPowerusb;
    @BindView(R.id.img_seattv)
    CytavexImageView imgSeattv;
    @BindView(R.id.img_seatmonitor)
    CytavexImageView imgSeatmonitor;
    @BindView(R.id.img_seatmusic)
    CytavexImageView imgSeatmusic;
    @BindView(R.id.img_soccer)
    CytavexImageView imgSoccer;
    @BindView(R.id.img_commonmusic)
    CytavexImageView imgCommonmusic;
    @BindView(R.id.img_seatmedia)
    CytavexImageView imgSeatmedia;
    @BindView(R.id.img_phonecalls)
    CytavexImageView imgPhonecalls;
    @BindView(R.id.img_sattv)
    CytavexImageView imgSattv;


    /**
     * Set on every bind and read by openDetailInfoBottomSheet when the detail text is clicked;
     * null until the first bind.
     */
    JourneyListParamResponse busJourney;

    public BusJourneyListAdapter.CreateBusAlertDialogListener createBusAlertDialogListener;
    CytavexActivity activity;

    public BusJourneyListViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The item view's context must be an CytavexActivity, or construction throws
        // ClassCastException. Its session is read again on every bind.
        activity = (CytavexActivity) itemView.getContext();
    }

    @Override
    public void bindData(BusJourneyListViewModel busJourneyListViewModel) {
        busJourney = busJourneyListViewModel.busJourney;

        String busType = busJourney.bus.type;
        // The journey id is split on '-', and parts 1 and 2 are taken as the origin and
        // destination route ids; an id with fewer than three parts throws
        // ArrayIndexOutOfBoundsException. For an id shaped a-b-c, origin is b and destination is
        // c.
        String[] splittedJourneyID = busJourney.id.split("-");
        String originRouteID = splittedJourneyID[1];
        String destinationRouteId = splittedJourneyID[2];

        // Find departure and arrival time by matching journey id with route id
        for (Route route : busJourney.route) {
            String routeId = route.id;
            // The times and the next-day text are written only when a route id matches; if none
            // matches, the views keep whatever text they already had.
            if (routeId.equals(originRouteID)) {
                depTimeTextView.setText(DateUtils.getTimeStringFromDateString(route.time));
                /* If departure is on the next day, set the next day header with proper format */
                if (shouldNextDayHeaderBeAdded(route.time)) {
                    nextDayTextView.setText(getNextDayHeaderText());
                } else {
                    nextDayTextView.setText("");
                }
            }
            if (routeId.equals(destinationRouteId)) {
                //Get the arrival time
                arrivalTimeTextView.setText(DateUtils.getTimeStringFromDateString(route.time));
            }
        }

        seatInfoTextView.setText(busType);
        // Origin and destination come from the session's last search, not from the journey itself,
        // so every row shows the same pair.
        originTextView.setText(activity.session.lastSearchedOriginBusLocation + " - ");
        destinationTextView.setText(activity.session.lastSearchedDestinationBusLocation);

        // The price is chosen in order: a non-null updatePrice on the view model wins, otherwise
        // the internet price if present, else the original price. For example, with no update,
        // internet 90 and original 100, the row shows 90.
        if (busJourneyListViewModel.updatePrice == null) {
            if (busJourney.price.internet == null) {
                priceTextView.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(busJourney.price.original.doubleValue()));
            } else {
                priceTextView.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(busJourney.price.internet.doubleValue()));
            }
        } else {
            priceTextView.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(busJourneyListViewModel.updatePrice.doubleValue()));
        }

        // The listener is replaced on every bind and calls through this holder, so a recycled
        // holder opens the sheet for its current journey.
        detailInfoTextView.setOnClickListener(view -> detailInfoClickAction());
        detailInfoTextView.setClickable(true);
    }

    /**
     * Parses the departure string with the fixed pattern yyyy-MM-dd'T'HH:mm:ss and passes it, with
     * the searched journey date, to DateUtils.isNextDay. A string in another shape depends on how
     * DateUtils.stringToDate handles it.
     */
    boolean shouldNextDayHeaderBeAdded(String departureTimeStr) {
        return DateUtils.isNextDay(
                activity.session.lastSearchedBusJourneyDate.getTime(),
                DateUtils.stringToDate(departureTimeStr, "yyyy-MM-dd'T'HH:mm:ss")
        );
    }

    /**
     * Builds the next-day note by filling the two placeholders of the journey_list_next_day_header
     * string with the searched day's name and the following day's name. Each name goes through
     * BusinessUtils.getProperDayName, with true for the first and false for the second.
     */
    String getNextDayHeaderText() {
        String header = activity.getString(R.string.journey_list_next_day_header);

        Calendar cal = Calendar.getInstance();
        cal.setTime(activity.session.lastSearchedBusJourneyDate.getTime());
        String currentDayName = DateUtils.getDayFullNameTurkish(cal.getTime());
        currentDayName = BusinessUtils.getProperDayName(currentDayName, true, activity);
        // Calendar.add rolls month and year over, so a search on the last day of a month yields
        // the first day of the next month as the following day.
        cal.add(Calendar.DATE, 1);
        String nextDayName = DateUtils.getDayFullNameTurkish(cal.getTime());
        nextDayName = BusinessUtils.getProperDayName(nextDayName, false, activity);

        return String.format(header, currentDayName, nextDayName);
    }

    void destinationClickAction() {
        openDetailInfoBottomSheet(false);
    }

    /**
     * Copies each route's name and time, in route order, into JourneyStop objects and serializes
     * them through the activity into one string argument. It then shows the bottom sheet on the
     * activity's fragment manager. isDetailInfo is stored under the bus-features key, so the
     * detail text passes true and destinationClickAction passes false.
     */
    void openDetailInfoBottomSheet(boolean isDetailInfo) {
        SeatSelectionDetailInfoBottomSheetFragment bottomSheet = new SeatSelectionDetailInfoBottomSheetFragment();
        Bundle bundle = new Bundle();

        List<JourneyStop> journeyStops = new ArrayList<>();
        for (Route route : busJourney.route) {
            JourneyStop journeyStop = new JourneyStop();
            journeyStop.name = route.name;
            journeyStop.time = route.time;
            journeyStops.add(journeyStop);
        }
        bundle.putString(SeatSelectionConstant.BUNDLE_KEY_BUS_STOPS, activity.serialize(journeyStops.toArray(new JourneyStop[0])));
        bundle.putBoolean(SeatSelectionConstant.BUNDLE_KEY_IS_BUS_FEATURES, isDetailInfo);
        bottomSheet.setArguments(bundle);
        bottomSheet.show(activity.getSupportFragmentManager(), bottomSheet.getTag());
    }


    void detailInfoClickAction() {
        openDetailInfoBottomSheet(true);
    }

}
