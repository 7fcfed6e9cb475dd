/*
 * Exercises the ticket screens as a guest, as a logged-in member and through PNR search. A guest
 * sees neither ticket section. A member sees upcoming and past lists that fold and unfold, and can
 * cancel or open single tickets. The PNR screen reports unknown codes, shows an order's trip and
 * passengers, and cancels one ticket or all of them. memberTickets and find build the starting
 * states, and the small static helpers read views by id from whatever root they are given.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.FindTicketDetailActivity;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A 2000dp tall screen lets the lists lay out more rows, since row() can only return rows that
 * have a laid-out view holder.
 */
@Config(qualifiers = "h2000dp")
public class TicketsTest extends AppTest {

    static final int V = View.VISIBLE, G = View.GONE;
    static final String PNR = "P4T8NZ6H2R9WC", CANCELLED = "İptal Edildi";

    /**
     * setSelectedItemId switches tabs as a tap would, and idle lets the fragment change finish, so
     * home_container then holds the new tab's view.
     */
    static View tab(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation)).setSelectedItemId(item);
        idle();
        return home.findViewById(R.id.home_container);
    }

    static void type(Activity a, int id, String text) {
        ((CytavexInputLayout) a.findViewById(id)).setText(text);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int vis(View v, int id) {
        return v.findViewById(id).getVisibility();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
     * callers must not chain findViewById on a row that may not exist yet.
     */
    static View row(View v, int list, int pos) {
        RecyclerView.ViewHolder h = ((RecyclerView) v.findViewById(list)).findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    static View passenger(View v, int pos) {
        return row(v, R.id.passenger_info_recyclerview, pos);
    }

    /**
     * Gives 0 while no adapter is set, so the conditions passed to waitFor can poll before the
     * data arrives without throwing.
     */
    static int count(View v, int list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) v.findViewById(list)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** Logs ayse in on the member tab and opens her tickets once they have loaded. */
    static View memberTickets() {
        HomeActivity home = startApp();
        tab(home, R.id.navigation_member);
        type(home, R.id.item_login_email, "ayse.yilmaz@example.com");
        type(home, R.id.item_login_password, "Ayse.1234");
        click(home.findViewById(R.id.layout_login_textview));
        // Logging in starts a new HomeActivity, and the tickets tab is read from that one; two
        // upcoming tickets mark the load as done.
        View m = tab(next(home, HomeActivity.class), R.id.navigation_tickets);
        waitFor(() -> count(m, R.id.ticket_future_recyclerview) == 2);
        return m;
    }

    static View upcoming(View m) {
        return row(m, R.id.ticket_future_recyclerview, 0);
    }

    @Test
    public void memberSeesFoldsAndCancelsTickets() {
        View g = tab(startApp(), R.id.navigation_tickets);
        // As a guest both ticket sections are gone.
        assertEquals(G, vis(g, R.id.item_future_tickets_layout));
        assertEquals(G, vis(g, R.id.item_passed_tickets_layout));

        View m = memberTickets();
        assertEquals(1, count(m, R.id.ticket_passed_recyclerview));
        assertEquals("İzmir", text(upcoming(m), R.id.item_journey_ticket_destination));
        assertEquals("Açığa Alınmıştır", text(row(m, R.id.ticket_future_recyclerview, 1), R.id.item_journey_begin_or_not));
        assertEquals("Sefer Başladı", text(row(m, R.id.ticket_passed_recyclerview, 0), R.id.item_journey_begin_or_not));
        // Each row holds a section header, its arrow image and its list: step 0 checks the loaded
        // open state with an up arrow and a visible list, step 1 after a tap expects a down arrow
        // and a gone list, and step 2 expects it open again.
        for (int[] s : new int[][]{{R.id.item_future_tickets_layout, R.id.item_future_tickets_opened, R.id.ticket_future_recyclerview},
                {R.id.item_passed_tickets_layout, R.id.item_passed_tickets_opened, R.id.ticket_passed_recyclerview}}) {
            assertEquals(V, vis(m, s[0]));
            for (int i = 0; i < 3; i++) { // loaded open, then a tap folds and a tap opens
                if (i > 0) click(m.findViewById(s[0]));
                assertEquals(i == 1 ? R.drawable.ic_asagi_ok : R.drawable.ic_yukari_ok,
                        shadowOf(((ImageView) m.findViewById(s[1])).getDrawable()).getCreatedFromResId());
                assertEquals(i == 1 ? G : V, vis(m, s[2]));
            }
        }

        String ok = m.getContext().getString(R.string.find_ticket_cancelled_ticket_info_label);
        click(passenger(upcoming(m), 0).findViewById(R.id.layout_cancel_one_ticket));
        assertEquals(ok, alertMessage());
        // Taken after the first cancel, so the next check proves that cancelling the second
        // passenger showed exactly one more dialog.
        int shown = dialogsShown();
        click(passenger(upcoming(m), 1).findViewById(R.id.layout_cancel_one_ticket));
        // Once both passengers are cancelled, the trip's status reads CANCELLED.
        waitFor(() -> CANCELLED.equals(text(upcoming(m), R.id.item_journey_begin_or_not)));
        assertEquals(ok, alertMessage());
        assertEquals(shown + 1, dialogsShown());
        assertEquals(V, vis(passenger(upcoming(m), 0), R.id.passenger_cancel_textview));
        assertEquals(V, vis(passenger(upcoming(m), 1), R.id.passenger_cancel_textview));
    }

    @Test
    public void memberOpensTickets() {
        View m = memberTickets();
        for (int i = 0; i < 2; i++) {
            // Opening each passenger's ticket shows the success alert; after both, the trip status
            // changes to "Açığa Alınmıştır".
            click(passenger(upcoming(m), i).findViewById(R.id.layout_open_one_ticket));
            assertEquals(m.getContext().getString(R.string.open_ticket_success), alertMessage());
        }
        waitFor(() -> "Açığa Alınmıştır".equals(text(upcoming(m), R.id.item_journey_begin_or_not)));
    }

    static FindTicketDetailActivity find(String pnr) {
        HomeActivity home = startApp();
        // Starts from the tickets tab's PNR entry and submits the code in the detail activity it
        // opens.
        click(tab(home, R.id.navigation_tickets).findViewById(R.id.layout_find_tickets_with_pnr));
        FindTicketDetailActivity d = next(home, FindTicketDetailActivity.class);
        search(d, pnr);
        return d;
    }

    /**
     * Fills the PNR and a fixed phone, submits, and returns infoContainer, which callers wait on
     * to become visible.
     */
    static View search(FindTicketDetailActivity d, String pnr) {
        type(d, R.id.item_find_ticket_pnr, pnr);
        type(d, R.id.item_find_ticket_phone, "5321234567");
        click(d.findViewById(R.id.layout_find_ticket));
        return d.findViewById(R.id.infoContainer);
    }

    @Test
    public void findByPnrShowsOrderAndCancelsOne() {
        // An unknown PNR gives the no-match alert, which is dismissed before searching again.
        FindTicketDetailActivity d = find("ZZZZZZZZZZZZZ");
        assertEquals("Girilen PNR kodu ve bilgilerle eşleşen bilet bulunamadı.", alertMessage());
        alert().dismiss();
        View v = search(d, PNR);
        waitFor(() -> v.getVisibility() == V);
        assertEquals("İstanbul", text(v, R.id.item_journey_ticket_origin));
        assertEquals("İzmir", text(v, R.id.item_journey_ticket_destination));
        // The seeded journey is five days from today, shown as dd.MM.yyyy.
        assertEquals(LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), text(v, R.id.item_amount_date));
        assertEquals("10:00", text(v, R.id.item_amount_time));
        assertEquals(2, count(v, R.id.passenger_info_recyclerview));
        assertEquals("Ayşe Yılmaz", text(passenger(v, 0), R.id.passenger_name_textview));
        assertEquals("Ali Yılmaz", text(passenger(v, 1), R.id.passenger_name_textview));
        click(passenger(v, 0).findViewById(R.id.layout_open_one_ticket));
        assertEquals(d.getString(R.string.open_ticket_success), alertMessage());
        alert().dismiss();
        int shown = dialogsShown();
        click(passenger(v, 1).findViewById(R.id.layout_cancel_one_ticket));
        assertEquals(d.getString(R.string.find_ticket_cancelled_ticket_info_label), alertMessage());
        assertEquals(shown + 1, dialogsShown());
    }

    @Test
    public void findByPnrCancelsAll() {
        FindTicketDetailActivity d = find(PNR);
        View v = d.findViewById(R.id.infoContainer);
        waitFor(() -> v.getVisibility() == V);
        // Cancel-all sets the status at once; searching again reloads the order, and both
        // passengers then show the cancel label.
        click(d.findViewById(R.id.layout_cancel_all_tickets));
        assertEquals(CANCELLED, text(v, R.id.item_journey_begin_or_not));
        assertEquals(d.getString(R.string.find_ticket_cancelled_ticket_info_label), alertMessage());
        search(d, PNR);
        waitFor(() -> vis(passenger(v, 1), R.id.passenger_cancel_textview) == V);
        assertEquals(V, vis(passenger(v, 0), R.id.passenger_cancel_textview));
        assertEquals(CANCELLED, text(v, R.id.item_journey_begin_or_not));
        // A second PNR whose journey has started shows "Sefer Başladı" while the cancel-all button
        // stays visible.
        search(d, "K7M2QX4D8N1TB");
        waitFor(() -> "Sefer Başladı".equals(text(v, R.id.item_journey_begin_or_not)));
        assertEquals(V, d.findViewById(R.id.layout_cancel_all_tickets).getVisibility());
    }
}
