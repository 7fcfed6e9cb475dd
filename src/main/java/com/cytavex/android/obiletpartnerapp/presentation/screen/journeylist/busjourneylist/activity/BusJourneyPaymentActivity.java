/*
 * Runs the bus ticket checkout screen, showing the chosen journey, seats and total price from the
 * shared session and collecting contact details, passenger details through a list adapter, and
 * either card data or an existing open ticket. A purchase click first prepares an order through
 * the view model. The observed pre-order response feeds purchase(PurchaseOrderResponse), which
 * builds the ticket request and sends it as either a card purchase or an open-ticket purchase.
 * Results come back through LiveData observers: a completed purchase opens the result screen, an
 * incomplete card purchase opens the 3D Secure dialog, and failures show an alert.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BankCard;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.OrderRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.PassengerForOrder;
import com.cytavex.android.obiletpartnerapp.data.model.request.SearchOrderRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.PurchaseOrderResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.PurchaseResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.Route;
import com.cytavex.android.obiletpartnerapp.data.model.response.SearchOrderResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.dialog.BusPayment3DSecureFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusJourneyPassengerAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardExpDateValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.FullNameValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * The session, progress indicator, alert helpers and attachViewModel used throughout are inherited
 * from the CytavexActivity hierarchy rather than declared here.
 */
public class BusJourneyPaymentActivity extends CytavexActivity {

    @BindView(R.id.item_total_amount)
    CytavexTextView totalAmount;

    @BindView(R.id.item_destination_seat_number)
    CytavexTextView itemDestinationSeatNumber;

    @BindView(R.id.item_dep_time_info_textView)
    CytavexTextView itemDepartureTextView;

    @BindView(R.id.item_arrival_time_info_textView)
    CytavexTextView itemArrivalTextView;

    @BindView(R.id.item_journey_date)
    CytavexTextView itemJourneyDate;

    @BindView(R.id.item_journey_time)
    CytavexTextView itemJourneyTime;

    @BindView(R.id.layout_ticket_info_container)
    LinearLayout layoutTicketInfoContainer;

    @BindView(R.id.layout_payment_info_container)
    RelativeLayout layoutPaymentInfoContainer;

    @BindView(R.id.layout_passenger_info_container)
    RelativeLayout layoutPassengerInfoContainer;

    @BindView(R.id.layout_opened_ticket_info_container)
    LinearLayout layoutOpenedTicketInfoContainer;

    @BindView(R.id.item_ticket_contact_phone)
    CytavexInputLayout itemTicketContactPhone;

    @BindView(R.id.item_ticket_contact_email)
    CytavexInputLayout itemTicketContactEmail;

    @BindView(R.id.item_ticket_payment_card_holder)
    CytavexInputLayout itemTicketPaymentCardHolder;

    @BindView(R.id.item_ticket_payment_card_number)
    CytavexInputLayout itemTicketPaymentCardNumber;

    @BindView(R.id.item_ticket_payment_card_exp_date)
    CytavexInputLayout itemTicketPaymentCardExpDate;

    @BindView(R.id.item_ticket_payment_card_cvc)
    CytavexInputLayout itemTicketPaymentCardCvc;

    @BindView(R.id.item_opened_ticket_search_box)
    CytavexInputLayout itemOpenedTicketSearchBox;

    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;

    @BindView(R.id.layout_passenger_ticket_find)
    CytavexTextView layoutPassengerTicketFind;

    @BindView(R.id.item_purchase_with_opened_ticket)
    CytavexCheckBox itemPurchaseWithOpenedTicketCB;

    @BindView(R.id.item_opened_ticket_info)
    CytavexTextView itemOpenedTicketInfo;

    @BindView(R.id.item_passgenger_recyclerview)
    CytavexRecyclerView itemPassgengerRecyclerview;

    @BindView(R.id.layout_purchase_with_gold_point)
    CytavexTextView layoutPurchaseWithGoldPoint;

    @BindView(R.id.label_purchase_with_gp)
    CytavexTextView labelPurchaseWithGp;

    @BindView(R.id.info_img)
    CytavexImageView infoImg;

    @BindView(R.id.ll_gp_container)
    LinearLayout llGpContainer;

    /**
     * One view model serves every network step on this screen: the order search, the pre-order,
     * both purchase kinds, and the LiveData each of them reports on.
     */
    public HomeViewModel viewModel;
    /**
     * Holds one PassengerModel per selected seat in seat-number order, and its positions line up
     * by index with the pre-order passengers and the opened ticket's passengers in purchase().
     */
    BusJourneyPassengerAdapter adapter;

    /**
     * Caches the pre-order so that a later purchase click, for example after a failed payment,
     * reuses the same order instead of preparing a new one; isPreOrderSent marks that the cache is
     * filled.
     */
    private PurchaseOrderResponse preOrderResponse;
    private boolean isPreOrderSent;

    @Inject
    HomeViewModelFactory viewModelFactory;

    /**
     * Set by the order-search observer once a found ticket passes its checks, and kept even after
     * the checkbox is unchecked; only purchaeWithOpened decides whether it is used.
     */
    private SearchOrderResponse openedTicket;
    /**
     * Switches checkAllInputValid and purchase() to the open-ticket path, which skips the card
     * checks and adds openPassengerId to each passenger; unchecking the checkbox clears it.
     */
    private boolean purchaeWithOpened;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_journey_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes and keeps its LiveData values.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

        adapter = new BusJourneyPassengerAdapter(this);
        itemPassgengerRecyclerview.setAdapter(adapter);
        itemPassgengerRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Sorting by seat number fixes one order for the adapter rows, the seat list text and
        // every index-based match in purchase(); compareTo needs both seat numbers to be non-null.
        Collections.sort(session.busPassengers, new Comparator<Passenger>() {
            public int compare(Passenger o1, Passenger o2) {
                return o1.seatNumber.compareTo(o2.seatNumber);
            }
        });

        List<PassengerModel> models = ArrayUtils.map(session.busPassengers, PassengerModel::new);
        adapter.setItems(models);

        // Validators must be attached before any isValid call, so this runs before the user can
        // press purchase.
        initValidators();
        itemDepartureTextView.setText(session.lastSearchedOriginBusLocation);
        itemArrivalTextView.setText(session.lastSearchedDestinationBusLocation);

        // Logged-in users get their stored email and phone prefilled and may pay with an open
        // ticket, while guests never see the checkbox and so always pay by card.
        if (session.isLogin) {
            itemPurchaseWithOpenedTicketCB.setVisibility(View.VISIBLE);

            itemTicketContactEmail.setText(session.user.email);
            itemTicketContactPhone.setText(String.valueOf(session.user.phone));
        } else {
            itemPurchaseWithOpenedTicketCB.setVisibility(View.GONE);
        }

        itemPurchaseWithOpenedTicketCB.setOnCheckedChangeListener((compoundButton, b) -> {
            // Checking the box swaps the purchase button for the find button, so the purchase
            // cannot be made until a search succeeds and the observer below restores it.
            if (b) {
                layoutOpenedTicketInfoContainer.setVisibility(View.VISIBLE);
                layoutPassengerTicketFind.setVisibility(View.VISIBLE);
                layoutPassengerPurchase.setVisibility(View.GONE);

                // The search box gets its validator only here, which onClickFind's isValid check
                // depends on; the 13 goes to the error message factory, not to the validator.
                itemOpenedTicketSearchBox.setValidator(new CytavexInputValidator(ValidatorErrorMessageFactory.getMinLenghtGeneralErrorMessage(this, 13)));
            } else {
                // Unchecking returns to card payment, so checkAllInputValid checks the card fields
                // again even when a ticket had been found.
                purchaeWithOpened = false;
                layoutOpenedTicketInfoContainer.setVisibility(View.GONE);
                layoutPassengerTicketFind.setVisibility(View.GONE);
                layoutPassengerPurchase.setVisibility(View.VISIBLE);
            }
        });

        // The journey id is split on "-" and its second part picks the boarding route: for id
        // "12-345" the route with id "345" sets the time, and if several routes match, the last
        // one wins.
        for (Route route : session.selectedBusJourney.route) {
            if (route.id.equals(session.selectedBusJourney.id.split("-")[1])) {
                itemJourneyTime.setText(DateUtils.getTimeStringFromDateString(route.time));
            }
        }

        // The pattern gives the day of month, the full month name and the full weekday name in the
        // device locale.
        itemJourneyDate.setText(DateUtils.dateToString(session.lastSearchedBusJourneyDate.getTime(), "dd MMMM EEEE"));

        // For several seats each number gets a trailing comma and the whole string goes through
        // removeLastChar, so seats 3 and 7 yield "3,7," first.
        if (session.busPassengers.size() == 1) {
            itemDestinationSeatNumber.setText(String.valueOf(session.busPassengers.get(0).seatNumber));
        } else {
            String seats = "";

            for (int i = 0; i < session.busPassengers.size(); i++) {
                seats += session.busPassengers.get(i).seatNumber + ",";
            }

            itemDestinationSeatNumber.setText(StringUtils.removeLastChar(seats));
        }

        // The total is summed from the session passengers' prices, not from the adapter rows.
        totalAmount.setText("Toplam: " + getTotalPricesOfSelectedSeats());

        // Fires after onClickFind's search and hides the indicator that call showed before any of
        // the checks can return early.
        viewModel.getSearchOrder().observe(this, searchOrderResponses -> {
            hideIndicator();

            // Only the first search result is used; an empty result list means no ticket was found. The
            // opened ticket must hold exactly as many passengers as seats selected, because
            // purchase() reads openedTicket.passengers by the same index.
            if (searchOrderResponses.isEmpty()) {
                showAlertWithMessage(getString(R.string.find_ticket_not_found), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_failed));
                return;
            }
            if (searchOrderResponses.get(0).passengers.size() != session.busPassengers.size()) {
                showAlertWithMessage(getString(R.string.item_opened_ticket_passenger_size_error), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_failed));
                return;
            }

            // The found ticket must run between the same origin and destination names as the
            // current search, compared as exact strings.
            if (!searchOrderResponses.get(0).origin.equals(session.lastSearchedOriginBusLocation) || !searchOrderResponses.get(0).destination.equals(session.lastSearchedDestinationBusLocation)) {
                showAlertWithMessage(getString(R.string.item_opened_ticket_passenger_route_error), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_failed));
                return;
            }

            // Only after all three checks pass does the ticket become the payment source and the
            // purchase button come back in place of the find button.
            openedTicket = searchOrderResponses.get(0);
            purchaeWithOpened = true;
            infoImg.setVisibility(View.GONE);

            layoutPassengerPurchase.setVisibility(View.VISIBLE);
            layoutPassengerTicketFind.setVisibility(View.GONE);

            // The message names the PNR code of the ticket's first passenger.
            itemOpenedTicketInfo.setText(searchOrderResponses.get(0).passengers.get(0).pnrCode + " PNR numarasıyla açık biletiniz bulunmuştur. Bu biletiniz ile satın alma işlemini tamamlayabilirsiniz.");
        });
    }

    /**
     * Sends a search for an open ticket by the PNR code typed in the box, with the logged-in
     * user's email as the second key; the result arrives in the getSearchOrder observer set up in
     * onCreate.
     */
    @OnClick(R.id.layout_passenger_ticket_find)
    void onClickFind() {
        // An invalid box stops the search before the indicator is shown, so nothing needs to be
        // hidden.
        if (!itemOpenedTicketSearchBox.isValid()) {
            return;
        }

        showIndicator();

        SearchOrderRequest request = new SearchOrderRequest();
        request.pnrCode = itemOpenedTicketSearchBox.getInputString();
        request.text = session.user.email;

        viewModel.searchOrder(new V2RequestModel<>(request));
    }

    /**
     * Validates all inputs and then either reuses the cached pre-order or prepares a new one, and
     * both routes end in purchase(PurchaseOrderResponse).
     */
    @OnClick(R.id.layout_passenger_purchase)
    void onClickPurchase() {
        // A passenger row keeps a field's text when the field loses focus: the passenger field
        // being typed in gives it up before the check.
        itemPassgengerRecyclerview.clearFocus();
        if (!checkAllInputValid()) {
            return;
        }

        showIndicator();
        // Blocks the purchase button from further clicks while the request runs.
        DisplayUtils.frozeClickablility(layoutPassengerPurchase);

        OrderRequest request = new OrderRequest();
        request.id = session.selectedBusJourney.id;

        // The order lists one entry per adapter row with only gender, price and seat number; names
        // and contact details are added later in purchase().
        for (int i = 0; i < adapter.getItems().size(); i++) {
            PassengerForOrder passengerForOrder = new PassengerForOrder();
            Passenger passenger = adapter.getItem(i).passenger;
            passengerForOrder.gender = passenger.gender;
            passengerForOrder.price = passenger.price;
            passengerForOrder.seatNumber = passenger.seatNumber;

            request.passengers.add(passengerForOrder);
        }

        // A cached pre-order skips prepareOrder, so the request built above is sent only on the
        // first attempt.
        if (isPreOrderSent) {
            purchase(preOrderResponse);
        } else {
            viewModel.prepareOrder(new V2RequestModel<>(request));
            // LiveData hands its latest value to a newly active observer, and the callback fills
            // the cache before purchasing so that a retry takes the branch above.
            viewModel.getPreOrderResponse().observe(this, preOrderResponse -> {
                isPreOrderSent = true;
                this.preOrderResponse = preOrderResponse;
                purchase(this.preOrderResponse);
            });
        }

        // Hides the progress indicator one second after the click, whether or not a response has
        // arrived.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                hideIndicator();
            }
        };
        countDownTimer.start();

    }

    @OnClick(R.id.layout_payment_info_container)
    void purchase() {

    }

    /**
     * Builds the ticket purchase from the pre-order response and the screen inputs, sends it by
     * card or by open ticket, and reports the outcome through the two response observers at the
     * end.
     */
    void purchase(PurchaseOrderResponse data) {
        TicketPurchaseRequest purchaseRequest = new TicketPurchaseRequest();
        // The fail and success return addresses come from the same template with the pre-order's
        // order code substituted, so they are identical.
        purchaseRequest.failUri = "https://{{partnerCode}}.ticketing.example/Payment/CompletePurchase/{{ordercode}}".replace("{{partnerCode}}", "examplepartner").replace(("{{ordercode}}"), data.posOrder.code);
        purchaseRequest.successUri = "https://{{partnerCode}}.ticketing.example/Payment/CompletePurchase/{{ordercode}}".replace("{{partnerCode}}", "examplepartner").replace(("{{ordercode}}"), data.posOrder.code);

        List<Passenger> passengers = new ArrayList<>();

        for (int i = 0; i < adapter.getItems().size(); i++) {
            Passenger passenger = adapter.getItem(i).passenger;
            // Splitting at the last space keeps middle names with the first name: "Ali Veli Demir"
            // gives first name "Ali Veli" and last name "Demir". A name with no space leaves
            // firstName and lastName as they were.
            int spaceIndex = passenger.fullName.lastIndexOf(' ');

            if (spaceIndex != -1) {
                passenger.firstName = passenger.fullName.substring(0, spaceIndex);
                passenger.lastName = passenger.fullName.substring(spaceIndex + 1);
            }

            // Index i pairs adapter row i with pre-order passenger i, so the pre-order must list
            // its passengers in the same seat order and number as the adapter.
            passenger.id = data.passengers.get(i).id;
            // The phone text must parse as a long, because Long.valueOf throws
            // NumberFormatException otherwise; its validator sets only a minimum length.
            passenger.phone = Long.valueOf(itemTicketContactPhone.getInputString());
            passenger.email = itemTicketContactEmail.getInputString();
            passenger.pnrCode = data.passengers.get(i).pnrCode;
            passenger.status = data.passengers.get(i).status;
            passenger.orderId = data.passengers.get(i).orderId;

            // The opened ticket was checked to have as many passengers as seats, so index i exists
            // here.
            if (purchaeWithOpened) {
                passenger.openPassengerId = openedTicket.passengers.get(i).id;
            }

            passengers.add(passenger);
        }

        purchaseRequest.passengers = passengers;
        purchaseRequest.journeyId = session.selectedBusJourney.id;
        purchaseRequest.orderCode = data.posOrder.code;

        // Only card purchases carry card data; the card holder name field is not copied into the
        // request.
        if (!purchaeWithOpened) {
            BankCard card = new BankCard();
            card.number = itemTicketPaymentCardNumber.getInputString();
            card.expiration = itemTicketPaymentCardExpDate.getInputString();
            card.securityCode = itemTicketPaymentCardCvc.getInputString();
            card.type = "Card";

            purchaseRequest.payment.payment = card;

            viewModel.purchase(new V2RequestModel<>(purchaseRequest));
        } else {
            viewModel.purchaseWithOpenedTicket(new V2RequestModel<>(purchaseRequest));
        }

        // A successful but incomplete card purchase needs 3D Secure: the order code and the status
        // address built from it are stored in the session before the dialog opens.
        viewModel.getPurchaseResponse().observe(this, purchaseResponseData -> {

            hideIndicator();
            if (purchaseResponseData.success) {
                session.purchaseResponseData = purchaseResponseData;

                if (purchaseResponseData.completed) {
                    purchaseSuccess(purchaseResponseData);
                } else {
                    session.orderCode = purchaseResponseData.orderCode;
                    session.paymentUrl = "https://{{partnerCode}}.ticketing.example/Payment/PurchaseProcessStatus/{{ordercode}}"
                            .replace("{{partnerCode}}", "examplepartner")
                            .replace("{{ordercode}}", purchaseResponseData.orderCode);
                    purchaseWith3D();
                }

            } else {
                purchaseFail(purchaseResponseData);
            }
        });

        // An open-ticket purchase has no 3D step, so anything short of both success and completed
        // counts as a failure.
        viewModel.getOpenedTicketPurchaseResponse().observe(this, purchaseResponseData -> {
            hideIndicator();
            if (purchaseResponseData.success && purchaseResponseData.completed) {
                session.purchaseResponseData = purchaseResponseData;
                purchaseSuccess(purchaseResponseData);
            } else {
                purchaseFail(purchaseResponseData);
            }
        });
    }

    /**
     * The dialog receives the session, which carries the orderCode and paymentUrl set just before
     * this call.
     */
    private void purchaseWith3D() {
        BusPayment3DSecureFragment busPayment3DSecureFragment = BusPayment3DSecureFragment.newInstance(session);
        busPayment3DSecureFragment.show(getSupportFragmentManager(), busPayment3DSecureFragment.getTag());
    }

    /**
     * Stores an order search for the result screen, keyed by the order code and the first ticket's
     * passenger email, so the response must hold at least one ticket.
     */
    public void purchaseSuccess(PurchaseResponse purchaseResponse) {

        SearchOrderRequest searchOrderRequest = new SearchOrderRequest();
        searchOrderRequest.pnrCode = purchaseResponse.orderCode;
        searchOrderRequest.text = purchaseResponse.tickets.get(0).passenger.email;
        session.searchOrderRequest = searchOrderRequest;

        Intent intent = new Intent(this, BusPaymentResultActivity.class);
        startActivity(intent);
        // Finishing removes the payment screen, so going back from the result screen does not
        // return here.
        finish();
    }

    /**
     * Every call in this class uses this overload, so failures always show the dialog.
     */
    public void purchaseFail(PurchaseResponse data) {
        purchaseFail(data, true);
    }

    public void purchaseFail(PurchaseResponse data, boolean showDialog) {
        if (showDialog) {
            showFailDialog(data.message);
        }
    }

    /**
     * A null or empty server message falls back to a generic "not charged" text.
     */
    public void showFailDialog(String message) {
        showAlertWithMessage(StringUtils.nullOrEmpty(message) ? getString(R.string.bus_payment_purchase_fail_no_pay_message) : message, MessageType.ERROR, AlertType.SERVICE, getString(R.string.payment_purchase_error_title));
    }

    void initValidators() {
        itemTicketPaymentCardHolder.setValidator(new FullNameValidator(ValidatorErrorMessageFactory.getFullNameErrorMessages(this)));
        itemTicketPaymentCardExpDate.setValidator(new CreditCardExpDateValidator(ValidatorErrorMessageFactory.getExpDateErrorMessages(this)));
        itemTicketPaymentCardNumber.setValidator(new CreditCardValidator(ValidatorErrorMessageFactory.getCreditCardNumberErrorMessages(this)));
        // The CVC must be 3 to 4 characters long.
        itemTicketPaymentCardCvc.setValidator(new CytavexInputValidator(3, 4, ValidatorErrorMessageFactory.getCvcNumberErrorMessages(this)));

        itemTicketContactEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(this)));
        // The phone has a minimum length and no maximum, given by passing null.
        itemTicketContactPhone.setValidator(new CytavexInputValidator(ValidationConstant.VALID_PHONE_MIN_LENGTH, null, ValidatorErrorMessageFactory.getPhoneErrorMessages(this)));
    }

    /**
     * Checks fields in screen order and stops at the first invalid one, marking it as an error and
     * focusing it. Passenger rows come first, then phone and email; the card fields are checked
     * only when no opened ticket is in use.
     */
    public boolean checkAllInputValid() {
        if (!adapter.checkAllInputValid()) {
            return false;
        }

        if (!itemTicketContactPhone.isValid()) {
            itemTicketContactPhone.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketContactPhone.requestInputFocus();
            return false;
        }

        if (!itemTicketContactEmail.isValid()) {
            itemTicketContactEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketContactEmail.requestInputFocus();
            return false;
        }

        // Paying with an opened ticket needs no card data, so validation ends after the contact
        // fields.
        if (purchaeWithOpened) {
            return true;
        }

        if (!itemTicketPaymentCardNumber.isValid()) {
            itemTicketPaymentCardNumber.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardNumber.requestInputFocus();
            return false;
        }

        if (!itemTicketPaymentCardCvc.isValid()) {
            itemTicketPaymentCardCvc.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardCvc.requestInputFocus();
            return false;
        }

        if (!itemTicketPaymentCardExpDate.isValid()) {
            itemTicketPaymentCardExpDate.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardExpDate.requestInputFocus();
            return false;
        }

        return true;
    }

    /**
     * Formats totalPrice() as a money string with the lira symbol for the summary line.
     */
    String getTotalPricesOfSelectedSeats() {
        return MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(totalPrice());
    }

    /**
     * Adds up every selected seat's price, for example two seats at 150.0 give 300.0; with no
     * passengers it returns 0.0.
     */
    Double totalPrice() {
        double totalPrice = 0.0;
        for (Passenger seat : session.busPassengers) {
            totalPrice += seat.price;
        }

        return totalPrice;
    }
}
