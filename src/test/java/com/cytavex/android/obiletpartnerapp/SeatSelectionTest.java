/*
 * Runs seat selection from the journey list to payment. The session is seeded with a searched
 * İstanbul to İzmir trip. The seat map must show sold seats in a gender color, ignore taps on
 * them, and keep continue disabled until seats are chosen. Each chosen seat gets a gender from a
 * dialog. The last asserts read the payment screen and the passenger genders stored in the shared
 * session object s. Seats are found by the number they display, through a depth-first search of
 * the seat list's views.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.activity.SelectSeatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SeatSelectionTest extends AppTest {

    @Test
    public void seatsPickedWithGendersGoToPayment() {
        HomeActivity home = startApp();
        CytavexSession s = home.session;
        searched(home, 5, "İstanbul", 1, "İzmir", 3);

        Activity list = launch(new Intent(home, BusJourneyListActivity.class));
        // Opens the first journey of the list, which leads to the seat screen.
        click(((RecyclerView) list.findViewById(R.id.bus_journey_list_recyclerview)).getChildAt(0));
        SelectSeatActivity seats = next(list, SelectSeatActivity.class);
        // The seat map fills only after loading, so seat 3 is awaited before any color is read.
        waitFor(() -> seat(seats, "3") != null);
        View sold = seat(seats, "3");
        assertEquals(seats.getColor(R.color.seat_male), ((ColorDrawable) sold.getBackground()).getColor());
        assertEquals(seats.getColor(R.color.seat_female), ((ColorDrawable) seat(seats, "2").getBackground()).getColor());
        // A sold seat opens no gender dialog when tapped.
        click(sold);
        assertNull(ShadowDialog.getLatestDialog());
        View go = seats.findViewById(R.id.select_seat_continue_button);
        assertFalse(go.isEnabled());

        // Seat 7 gets dialog item 1, seats 4 and 9 item 0; tapping 9 again removes it, so payment
        // lists only 4 and 7, sorted ascending although 7 was picked first.
        pick(seats, "7", 1);
        pick(seats, "4", 0);
        pick(seats, "9", 0);
        click(seat(seats, "9"));
        click(go);

        BusJourneyPaymentActivity pay = next(seats, BusJourneyPaymentActivity.class);
        assertEquals("4,7", text(pay, R.id.item_destination_seat_number));
        assertEquals("İstanbul İzmir 10:00", text(pay, R.id.item_dep_time_info_textView) + " "
            + text(pay, R.id.item_arrival_time_info_textView) + " " + text(pay, R.id.item_journey_time));
        assertEquals("Toplam: 700,00 ₺", text(pay, R.id.item_total_amount));
        // Two passengers are stored for the two seats, their gender flags asserted false then
        // true.
        assertEquals("false true", s.busPassengers.get(0).gender + " " + s.busPassengers.get(1).gender);
    }

    private static void pick(Activity a, String number, int gender) {
        click(seat(a, number));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, gender, gender);
        idle();
    }

    private static View seat(Activity a, String number) {
        return find(a.findViewById(R.id.select_seat_recyclerview), number);
    }

    /**
     * Pre-order depth-first search, so the first TextView in view order whose text equals the
     * number wins; contentEquals compares the CharSequence without converting it to a String.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
