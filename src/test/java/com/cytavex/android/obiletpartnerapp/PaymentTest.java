/*
 * Ticket purchase flows driven through BusJourneyPaymentActivity against TicketingServer. open
 * builds the state that search and seat selection would leave, optionally with a logged-in member,
 * and launches the payment screen directly. fill types the passenger, contact and card fields. The
 * tests then click purchase and follow the started BusPaymentResultActivity with next. The cases
 * are a card purchase and its result screen, invalid fields that send nothing, a declined card,
 * paying with an opened ticket, and 3-D Secure in a web view.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberValidRequest;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusPaymentResultActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;

import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaymentTest extends AppTest {

    /**
     * Set by open, and read by fill and the tests.
     */
    HomeActivity home;
    CytavexSession s;
    /**
     * The payment screen under test; v looks fields up in it.
     */
    BusJourneyPaymentActivity pay;

    @Test
    public void cardPurchaseShowsTicketsAndReturnSwapsStations() {
        // A guest with two passengers, on seats 4 and 7.
        open(false, 4, 7);
        // The first passenger's name is left empty, so the first purchase click stops at that
        // field.
        fill("", "12345678950", "Ayşe Kaya", "45678912316", "4111111111111111");
        click(v(R.id.layout_passenger_purchase));
        // The name is typed where its error put the cursor, and sent with no other field touched.
        ((CytavexInputLayout) v(R.id.item_ticket_contact_name)).setText("Ali Veli");
        click(v(R.id.layout_passenger_purchase));

        BusPaymentResultActivity r = next(pay, BusPaymentResultActivity.class);
        // The result screen loads the order in the background, so the test waits for it.
        waitFor(() -> r.viewModel.getSearchOrder().getValue() != null);
        assertEquals("Purchased", r.viewModel.getSearchOrder().getValue().get(0).state);
        // %td.%<tm.%<tY writes the search day as dd.MM.yyyy, with < reusing the same argument. The
        // journey leaves at 08:00.
        assertEquals(String.format("İstanbul Ankara %td.%<tm.%<tY 08:00", s.lastSearchedBusJourneyDate), t(r, R.id.item_journey_ticket_origin) + " "
            + t(r, R.id.item_journey_ticket_destination) + " " + t(r, R.id.item_amount_date) + " " + t(r, R.id.item_amount_time));
        RecyclerView rows = r.findViewById(R.id.passenger_info_recyclerview);
        String pnr = s.purchaseResponseData.orderCode;
        // The order code is 13 characters long.
        assertEquals(13, pnr.length());
        // Each row's texts run together: the name and seat, the price in the form MoneyUtils gives
        // (360,00 ₺), then the order code.
        assertEquals("Ali Veli (Koltuk No:4)360,00 ₺" + pnr, all(rows.getChildAt(0)));
        assertEquals("Ayşe Kaya (Koltuk No:7)360,00 ₺" + pnr, all(rows.getChildAt(1)));

        // The return-ticket button opens HomeActivity with the origin and destination swapped.
        click(r.findViewById(R.id.layout_passenger_return_ticket));
        Activity back = next(r, HomeActivity.class);
        assertEquals("Ankara", t(back, R.id.departure_pickerView));
        assertEquals("İstanbul", t(back, R.id.arrival_pickerView));
    }

    @Test
    public void invalidFieldsSendNothingAndDeclinedCardThenGoodCardPaysOnce() {
        open(false, 4, 7);
        int[] calls = {0};
        // Counts every value isReady emits, so the three invalid forms can be shown to send
        // nothing.
        pay.viewModel.isReady().subscribe(x -> calls[0]++);
        // Each case breaks one field. The first has an empty name. The second has an ID ending in
        // 1 where the check digits give 0. The third has a card whose Luhn sum is 31.
        String[][] cases = {{"", "12345678950", "4111111111111111"}, {"Ali Veli", "12345678951", "4111111111111111"},
            {"Ali Veli", "12345678950", "4111111111111112"}};
        // fields[i] is the field that case i breaks, and it must show an error.
        int[] fields = {R.id.item_ticket_contact_name, R.id.item_ticket_contact_tckn, R.id.item_ticket_payment_card_number};
        for (int i = 0; i < 3; i++) {
            fill(cases[i][0], cases[i][1], "Ayşe Kaya", "45678912316", cases[i][2]);
            click(v(R.id.layout_passenger_purchase));
            assertNotNull(((CytavexInputLayout) v(fields[i])).getError());
        }
        assertEquals(0, calls[0]);

        // This card passes the Luhn sum (2 + 8 = 10), so the request goes out and the server
        // declines it.
        fill("Ali Veli", "12345678950", "Ayşe Kaya", "45678912316", "4000000000000002");
        click(v(R.id.layout_passenger_purchase));
        assertEquals("Kartınız bankanız tarafından reddedildi.", alertMessage());
        // Kept so the end of the test can show that the good payment adds no dialog.
        AlertDialog declined = alert();
        // Only the card number changes; every other field keeps its value.
        type(R.id.item_ticket_payment_card_number, "4111111111111111");
        click(v(R.id.layout_passenger_purchase));
        next(pay, BusPaymentResultActivity.class);
        // The payment started the result screen once.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The newest dialog is still the decline alert, so the good payment showed none.
        assertSame(declined, ShadowDialog.getLatestDialog());
    }

    @Test
    public void openedTicketPaysWithoutCard() {
        // A logged-in member with one seat.
        open(true, 4);
        click(v(R.id.item_purchase_with_opened_ticket));
        type(R.id.item_opened_ticket_search_box, "P4T8NZ6H2R9WC");
        click(v(R.id.layout_passenger_ticket_find));
        // The first code is refused with the passenger-count error.
        assertEquals(pay.getString(R.string.item_opened_ticket_passenger_size_error), alertMessage());
        alert().dismiss();

        type(R.id.item_opened_ticket_search_box, "B3V9RD5M7K2QA");
        click(v(R.id.layout_passenger_ticket_find));
        // Once found, the ticket's info line starts with its code and "PNR".
        waitFor(() -> t(pay, R.id.item_opened_ticket_info).startsWith("B3V9RD5M7K2QA PNR"));
        // null for the second passenger stops fill after the first row, and the card stays empty
        // because the opened ticket pays.
        fill("Ayşe Yılmaz", "12345678950", null, null, "");
        click(v(R.id.layout_passenger_purchase));
        next(pay, BusPaymentResultActivity.class);
        // The ticket's passenger carries the opened ticket's passenger id.
        assertNotNull(s.purchaseResponseData.tickets.get(0).passenger.openPassengerId);
    }

    @Test
    public void threeDSecureCompletesAtCompletionAddress() throws Exception {
        open(false, 4);
        fill("Ali Veli", "12345678950", null, null, "4000000000003220");
        click(v(R.id.layout_passenger_purchase));
        // The 3-D Secure page opens in a DialogFragment whose view is a WebView.
        waitFor(() -> !pay.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment f = (DialogFragment) pay.getSupportFragmentManager().getFragments().get(0);
        WebView w = (WebView) f.getView();
        String code = s.orderCode;
        // The web view loads the payment address kept in the session.
        assertEquals(s.paymentUrl, shadowOf(w).getLastLoadedUrl());

        // Asks the server for the purchase status directly before the web view reaches the
        // completion address.
        new URL(BuildConfig.API_URL + "Payment/PurchaseProcessStatus/" + code).openStream().close();
        // The web view's client claims the completion address for the order code. That leads to
        // the result screen, and the dialog is gone afterwards.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://examplepartner.ticketing.example/Payment/CompletePurchase/" + code));
        next(pay, BusPaymentResultActivity.class);
        assertNull(f.getDialog());
    }

    /** What search and seat selection leave: İstanbul-Ankara tomorrow, its first journey, the seats. */
    private void open(boolean login, int... seats) {
        home = startApp();
        s = home.session;
        if (login) {
            // Logs in through the view model, not the UI. The token comes from the login answer,
            // the customer is fetched into session.user, and then isLogin is set.
            MemberValidRequest m = new MemberValidRequest();
            m.username = "ayse";
            m.password = "Ayse.1234";
            home.viewModel.login(new V2RequestModel<>(m));
            waitFor(() -> home.viewModel.getLoginData().getValue() != null);
            s.updateToken(home.viewModel.getLoginData().getValue().data);
            home.viewModel.getCustomer();
            // The assignment inside the condition stores the user as soon as it arrives.
            waitFor(() -> (s.user = home.viewModel.getUser().getValue()) != null);
            s.isLogin = true;
        }
        for (BusStation b : s.departureBusStations) {
            // Picks the stations with ids 1 and 2 from the list the app loaded.
            if (b.id == 1) s.selectedFromWhereBusStation = b;
            if (b.id == 2) s.selectedToWhereBusStation = b;
        }
        searched(home, 1, "İstanbul", 1, "Ankara", 2);
        s.selectedBusJourney = s.busJourneys.get(0);
        s.busPassengers = new ArrayList<>();
        for (int seat : seats) {
            Passenger x = new Passenger();
            x.seatNumber = seat;
            // Each passenger pays the first journey's internet price.
            x.price = s.selectedBusJourney.price.internet;
            s.busPassengers.add(x);
        }
        // Launched directly with an explicit intent, not followed with next.
        pay = (BusJourneyPaymentActivity) launch(new Intent(home, BusJourneyPaymentActivity.class));
    }

    /** Types as a user does: a passenger row keeps a value when its field loses focus. */
    private void fill(String name1, String id1, String name2, String id2, String card) {
        RecyclerView rows = (RecyclerView) v(R.id.item_passgenger_recyclerview);
        String[] values = {name1, id1, name2, id2};
        // Values go row by row: i/2 picks the passenger row and i%2 picks the name or the ID. The
        // loop stops at the first null, so the second row is left untouched.
        for (int i = 0; i < 4 && values[i] != null; i++) {
            type(rows.getChildAt(i / 2).findViewById(i % 2 == 0 ? R.id.item_ticket_contact_name : R.id.item_ticket_contact_tckn), values[i]);
        }
        // Contact phone and email are typed only for a guest.
        if (!s.isLogin) {
            type(R.id.item_ticket_contact_phone, "5321234567");
            type(R.id.item_ticket_contact_email, "ali@example.com");
        }
        type(R.id.item_ticket_payment_card_number, card);
        // 12/35 passes the expiry check in any month up to December 2035.
        type(R.id.item_ticket_payment_card_exp_date, "12/35");
        type(R.id.item_ticket_payment_card_cvc, "123");
    }

    private void type(int id, String text) {
        type(v(id), text);
    }

    /**
     * Focus moves here first, so the field typed before loses focus and its row keeps the value.
     */
    private static void type(View f, String text) {
        ((CytavexInputLayout) f).requestInputFocus();
        ((CytavexInputLayout) f).setText(text);
    }

    private View v(int id) {
        return pay.findViewById(id);
    }

    private static String t(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String all(View v) {
        // Joins the text of the view and all its descendants depth first, with no separators,
        // which is why the expected strings run together.
        String out = v instanceof TextView ? ((TextView) v).getText() + "" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out += all(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }
}
