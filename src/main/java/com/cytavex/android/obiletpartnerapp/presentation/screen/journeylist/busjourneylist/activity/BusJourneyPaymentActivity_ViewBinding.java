/*
 * Connects the payment screen's layout to the fields of a BusJourneyPaymentActivity and routes
 * clicks on three of its views to the activity's handler methods. The constructor first lets the
 * base binding do its own work, then looks up each view by id and stores it in the target's field.
 * For each clickable view, it also keeps the raw View and attaches a debounced listener. unbind
 * reverses this: it clears every target field, detaches and drops the three listeners, and then
 * calls the base unbind. It may run only once per binding.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class BusJourneyPaymentActivity_ViewBinding extends CytavexActivity_ViewBinding {
    private BusJourneyPaymentActivity target;

    private View viewLayoutPassengerTicketFind;

    private View viewLayoutPassengerPurchase;

    private View viewLayoutPurchaseWithGoldPoint;

    public BusJourneyPaymentActivity_ViewBinding(BusJourneyPaymentActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public BusJourneyPaymentActivity_ViewBinding(final BusJourneyPaymentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for the three clickable views, each of which is also needed as a plain View to
        // attach its listener.
        View view;
        // Butter Knife throws IllegalStateException when the id is absent or the view is not of
        // the requested class. The quoted text names the field in that message, so a layout change
        // that drops or retypes any of these views fails here at binding time.
        target.itemDepartureTextView = Utils.findRequiredViewAsType(source, R.id.item_dep_time_info_textView, "field 'itemDepartureTextView'", CytavexTextView.class);
        target.itemArrivalTextView = Utils.findRequiredViewAsType(source, R.id.item_arrival_time_info_textView, "field 'itemArrivalTextView'", CytavexTextView.class);
        target.itemJourneyTime = Utils.findRequiredViewAsType(source, R.id.item_journey_time, "field 'itemJourneyTime'", CytavexTextView.class);
        target.itemJourneyDate = Utils.findRequiredViewAsType(source, R.id.item_journey_date, "field 'itemJourneyDate'", CytavexTextView.class);
        target.itemDestinationSeatNumber = Utils.findRequiredViewAsType(source, R.id.item_destination_seat_number, "field 'itemDestinationSeatNumber'", CytavexTextView.class);
        target.layoutTicketInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_ticket_info_container, "field 'layoutTicketInfoContainer'", LinearLayout.class);
        target.itemPassgengerRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_passgenger_recyclerview, "field 'itemPassgengerRecyclerview'", CytavexRecyclerView.class);
        target.layoutPassengerInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_passenger_info_container, "field 'layoutPassengerInfoContainer'", RelativeLayout.class);
        target.itemTicketPaymentCardNumber = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_number, "field 'itemTicketPaymentCardNumber'", CytavexInputLayout.class);
        target.itemTicketPaymentCardExpDate = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_exp_date, "field 'itemTicketPaymentCardExpDate'", CytavexInputLayout.class);
        target.itemTicketPaymentCardCvc = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_cvc, "field 'itemTicketPaymentCardCvc'", CytavexInputLayout.class);
        target.layoutPaymentInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_payment_info_container, "field 'layoutPaymentInfoContainer'", RelativeLayout.class);
        // Clickable views are found untyped first, so the same View can receive the listener, and
        // only then cast into the typed field.
        view = Utils.findRequiredView(source, R.id.layout_passenger_ticket_find, "field 'layoutPassengerTicketFind' and method 'onClickFind'");
        target.layoutPassengerTicketFind = Utils.castView(view, R.id.layout_passenger_ticket_find, "field 'layoutPassengerTicketFind'", CytavexTextView.class);
        // Kept apart from the activity field so unbind can still reach the view to remove its
        // listener after the field has been nulled.
        viewLayoutPassengerTicketFind = view;
        // The debouncing listener drops further clicks until the main thread posts its reset, so a
        // quick double tap runs onClickFind once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFind();
            }
        });
        target.itemPurchaseWithOpenedTicketCB = Utils.findRequiredViewAsType(source, R.id.item_purchase_with_opened_ticket, "field 'itemPurchaseWithOpenedTicketCB'", CytavexCheckBox.class);
        target.layoutOpenedTicketInfoContainer = Utils.findRequiredViewAsType(source, R.id.layout_opened_ticket_info_container, "field 'layoutOpenedTicketInfoContainer'", LinearLayout.class);
        target.itemOpenedTicketSearchBox = Utils.findRequiredViewAsType(source, R.id.item_opened_ticket_search_box, "field 'itemOpenedTicketSearchBox'", CytavexInputLayout.class);
        target.infoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'infoImg'", CytavexImageView.class);
        target.itemOpenedTicketInfo = Utils.findRequiredViewAsType(source, R.id.item_opened_ticket_info, "field 'itemOpenedTicketInfo'", CytavexTextView.class);
        // Same pattern as the find view: typed field plus raw reference, with clicks going to
        // onClickPurchase.
        view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickPurchase'");
        target.layoutPassengerPurchase = Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
        viewLayoutPassengerPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPurchase();
            }
        });
        target.itemTicketContactPhone = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_phone, "field 'itemTicketContactPhone'", CytavexInputLayout.class);
        target.itemTicketContactEmail = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_email, "field 'itemTicketContactEmail'", CytavexInputLayout.class);
        target.itemTicketPaymentCardHolder = Utils.findRequiredViewAsType(source, R.id.item_ticket_payment_card_holder, "field 'itemTicketPaymentCardHolder'", CytavexInputLayout.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.item_total_amount, "field 'totalAmount'", CytavexTextView.class);
        // Clicks on this view call the activity's purchase method, not a method named after the
        // view.
        view = Utils.findRequiredView(source, R.id.layout_purchase_with_gold_point, "field 'layoutPurchaseWithGoldPoint' and method 'purchase'");
        target.layoutPurchaseWithGoldPoint = Utils.castView(view, R.id.layout_purchase_with_gold_point, "field 'layoutPurchaseWithGoldPoint'", CytavexTextView.class);
        viewLayoutPurchaseWithGoldPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.purchase();
            }
        });
        target.labelPurchaseWithGp = Utils.findRequiredViewAsType(source, R.id.label_purchase_with_gp, "field 'labelPurchaseWithGp'", CytavexTextView.class);
        target.llGpContainer = Utils.findRequiredViewAsType(source, R.id.ll_gp_container, "field 'llGpContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BusJourneyPaymentActivity target = this.target;
        // A second unbind, or one after the target is gone, fails here instead of touching already
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer holds the activity
        // even though the clearing below continues.
        this.target = null;

        // Nulling these fields stops the activity from holding the view tree after unbinding.
        target.itemDepartureTextView = null;
        target.itemArrivalTextView = null;
        target.itemJourneyTime = null;
        target.itemJourneyDate = null;
        target.itemDestinationSeatNumber = null;
        target.layoutTicketInfoContainer = null;
        target.itemPassgengerRecyclerview = null;
        target.layoutPassengerInfoContainer = null;
        target.itemTicketPaymentCardNumber = null;
        target.itemTicketPaymentCardExpDate = null;
        target.itemTicketPaymentCardCvc = null;
        target.layoutPaymentInfoContainer = null;
        target.layoutPassengerTicketFind = null;
        target.itemPurchaseWithOpenedTicketCB = null;
        target.layoutOpenedTicketInfoContainer = null;
        target.itemOpenedTicketSearchBox = null;
        target.infoImg = null;
        target.itemOpenedTicketInfo = null;
        target.layoutPassengerPurchase = null;
        target.itemTicketContactPhone = null;
        target.itemTicketContactEmail = null;
        target.itemTicketPaymentCardHolder = null;
        target.totalAmount = null;
        target.layoutPurchaseWithGoldPoint = null;
        target.labelPurchaseWithGp = null;
        target.llGpContainer = null;

        // Each anonymous listener captures the target, so removing the listeners breaks the path
        // from the views back to the activity. These references must be non-null here, which holds
        // because the constructor sets all three.
        viewLayoutPassengerTicketFind.setOnClickListener(null);
        viewLayoutPassengerTicketFind = null;
        viewLayoutPassengerPurchase.setOnClickListener(null);
        viewLayoutPassengerPurchase = null;
        viewLayoutPurchaseWithGoldPoint.setOnClickListener(null);
        viewLayoutPurchaseWithGoldPoint = null;

        // Runs last, so the base binding is cleared only after this subclass has released its own
        // views.
        super.unbind();
    }
}
