/*
 * Drives the bus search flow on the home screen under Robolectric. It picks departure and arrival
 * stations from a dialog list, swaps them and chooses a date, then checks the journey list rows
 * and a journey's stop sheet. Other tests check that the support mail and dial actions start only
 * when an app resolves their intents, and check the day-name suffix and next-day helpers directly.
 * home() must run first, and s must be read again after any bottom-navigation tab switch, because
 * v() looks every id up inside s.
 */
package com.cytavex.android.obiletpartnerapp;

import static com.cytavex.android.obiletpartnerapp.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.util.*;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.Test;

public class SearchTest extends AppTest {

    /**
     * Set by home(); s is the fragment in home_container at the time it was last read, so it goes
     * stale after a tab change.
     */
    HomeActivity h;
    Fragment s;

    void home() {
        h = startApp();
        s = h.getSupportFragmentManager().findFragmentById(home_container);
    }

    /**
     * Waits until any fragment of the manager has a view, then returns the first fragment cast to
     * DialogFragment, so the dialog must be first in that manager's list or the cast fails.
     */
    static DialogFragment shown(FragmentManager m) {
        waitFor(() -> m.getFragments().stream().anyMatch(f -> f.getView() != null));
        return (DialogFragment) m.getFragments().get(0);
    }

    static List<String> texts(ViewGroup g) {
        // Measures and lays out at exactly 9000 pixels each way, so a RecyclerView has room to
        // attach a child for every item of a short list before the rows are read.
        int m = View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY);
        g.measure(m, m);
        g.layout(0, 0, 9000, 9000);
        var out = new ArrayList<String>();
        for (int i = 0; i < g.getChildCount(); i++) {
            View r = g.getChildAt(i);
            // A child that is itself a TextView gives its text; any other child is read as a
            // journey row whose four labels are joined by single spaces, so an empty next-day
            // label leaves a trailing space, as in "10:30 13:00 108,00 ₺ ".
            out.add(r instanceof TextView ? text(r) : text(r, item_dep_time_info_textView) + " " + text(r, item_arrival_time_info_textView)
                    + " " + text(r, item_price_textView) + " " + text(r, item_next_day_textView));
        }
        return out;
    }

    static String text(View v, int... id) {
        // With no id it reads v itself; with ids it looks up only the first, and the found view
        // must be a TextView or the cast throws.
        return ((TextView) (id.length > 0 ? v.findViewById(id[0]) : v)).getText().toString();
    }

    View v(int id) {
        return s.getView().findViewById(id);
    }

    // name null: goes back out of the dialog
    List<String> station(int picker, String name) {
        // All row names are read before choosing; a non-null name is clicked by its index, so it
        // must appear in the list, since indexOf gives -1 and getChildAt(-1) returns null. The
        // names returned are those offered before the choice.
        click(v(picker));
        var d = shown(s.getChildFragmentManager());
        RecyclerView rv = d.getView().findViewById(find_bus_station_recyclerview);
        var names = texts(rv);
        if (name == null) d.getDialog().onBackPressed();
        else click(rv.getChildAt(names.indexOf(name)));
        // Lets the pick or the back press settle before callers read the picker's text.
        idle();
        return names;
    }

    List<String> swappedFromEskisehir(String to) {
        station(departure_pickerView, "Eskişehir");
        // The arrival picker is opened only once the session holds arrival stations for the chosen
        // departure.
        waitFor(() -> !h.session.arrivalBusStations.isEmpty());
        var names = station(arrival_pickerView, to);
        click(v(swap_imageView));
        // Returns the arrival choices that were offered for Eskişehir, not those after the swap.
        return names;
    }

    Calendar pickNextSunday() {
        var c = Calendar.getInstance();
        // The do-while always moves at least one day, so on a Sunday it gives the Sunday a week
        // later; from a Wednesday it adds four days.
        do c.add(Calendar.DATE, 1); while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
        click(v(date_pickerView));
        var b = shown(s.getChildFragmentManager()).getView();
        ((DatePicker) b.findViewById(date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        click(b.findViewById(date_picker_select_button));
        return c;
    }

    @Test
    public void searchListsJourneysWithTimesNextDayPriceStops() {
        home();
        // Six departure stations are offered; passing null backs out without choosing one.
        assertEquals(6, station(departure_pickerView, null).size());
        assertEquals(List.of("Ankara", "Antalya", "Bursa", "İstanbul"), swappedFromEskisehir("Bursa"));
        assertEquals("Bursa", text(v(departure_pickerView)));
        assertEquals("Eskişehir", text(v(arrival_pickerView)));
        // After the swap Bursa is the departure, so the arrival list must reload to four stations,
        // with id 3 last, before the arrival picker is reopened.
        waitFor(() -> h.session.arrivalBusStations.size() == 4 && h.session.arrivalBusStations.get(3).id == 3);
        assertEquals(List.of("Ankara", "Eskişehir", "İstanbul", "İzmir"), station(arrival_pickerView, null));

        // Searching before a date is chosen must not start any activity.
        click(v(search_bus_button));
        idle();
        assertNull(shadowOf(h).getNextStartedActivity());

        var sunday = pickNextSunday();
        // The picker shows day and Turkish month name followed by the weekday, Pazar being Sunday.
        assertEquals(new SimpleDateFormat("dd MMMM", new Locale("tr")).format(sunday.getTime()) + " Pazar", text(v(date_pickerView)));
        click(v(search_bus_button));

        var l = next(h, BusJourneyListActivity.class);
        RecyclerView rv = l.findViewById(bus_journey_list_recyclerview);
        // The third row repeats the first row's times but is labelled as the night from Sunday
        // into Monday.
        assertEquals(List.of("02:00 04:30 120,00 ₺ ", "10:30 13:00 108,00 ₺ ", "02:00 04:30 120,00 ₺ Pazar'ı Pazartesi'ye bağlayan gece"), texts(rv));
        click(rv.getChildAt(2).findViewById(item_detail_info_textView));
        View sheet = shown(l.getSupportFragmentManager()).getView();
        assertEquals("Sefer Detayı", text(sheet, detail_info_title));
        // The sheet lists every stop of the journey with its time, the searched pair sitting
        // between İstanbul and Ankara.
        assertEquals(List.of("23:30  İstanbul", "02:00  Bursa", "04:30  Eskişehir", "07:00  Ankara"), texts(sheet.findViewById(detail_info_stops)));
        View row = rv.getChildAt(2); // scrolled on to a same-day journey
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(rv.getChildViewHolder(row), 1);
        assertEquals("", text(row, item_next_day_textView));
    }

    @Test
    public void nothingFoundAlertsAndStaysNextSearchOpensListOnce() {
        home();
        // Antalya to Eskişehir after the swap finds no journey, so the search shows the not-found
        // alert and starts nothing.
        swappedFromEskisehir("Antalya");
        pickNextSunday();
        click(v(search_bus_button));
        assertEquals(h.getString(R.string.item_journey_not_found_pop_up_desc), alertMessage());
        assertNull(shadowOf(h).getNextStartedActivity());
        click(alert().getButton(DialogInterface.BUTTON_POSITIVE));

        // Swapping back gives Eskişehir to Antalya; the null check after idle asserts that the
        // list activity was started only once.
        click(v(swap_imageView));
        click(v(search_bus_button));
        next(h, BusJourneyListActivity.class);
        idle();
        assertNull(shadowOf(h).getNextStartedActivity());
    }

    @Test
    public void mailAndDialStartOnlyWithAnApp() {
        home();
        click(v(call_center_imageView));
        // With no app resolving the intents, neither the call-center icon nor the support email
        // and phone start anything.
        assertNull(shadowOf(h).getNextStartedActivity());
        click(h.findViewById(navigation_support));
        s = h.getSupportFragmentManager().findFragmentById(home_container);
        click(v(email));
        click(v(phone_input_textview));
        assertNull(shadowOf(h).getNextStartedActivity());

        // A minimal ResolveInfo with activityInfo filled, registered for the exact mailto and tel
        // intents, so the shadow package manager reports an app for each.
        var app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = app.activityInfo.name = "mail";
        String mail = "mailto:destek@example.com";
        shadowOf(h.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse(mail)), app);
        shadowOf(h.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08501234567")), app);
        click(v(email));
        assertEquals(mail, shadowOf(h).getNextStartedActivity().getDataString());
        click(v(phone_input_textview));
        var dial = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08501234567", dial.getDataString());
        click(h.findViewById(navigation_search));
        s = h.getSupportFragmentManager().findFragmentById(home_container);
        // The call-center icon on the search tab dials the same number as the support tab.
        click(v(call_center_imageView));
        assertEquals("tel:08501234567", shadowOf(h).getNextStartedActivity().getDataString());
    }

    @Test
    public void dayNameSuffixesAndNextDay() {
        // Each entry splits at apostrophes into a day name and its two suffixes: "Pazar'ı'a" gives
        // "Pazar", "ı" and "a", so true must give "Pazar'ı" and false "Pazar'a".
        for (String c : "Cuma'yı'ya Pazar'ı'a Perşembe'yi'ye".split(" ")) {
            String[] p = c.split("'");
            assertEquals(p[0] + "'" + p[1], BusinessUtils.getProperDayName(p[0], true, null));
            assertEquals(p[0] + "'" + p[2], BusinessUtils.getProperDayName(p[0], false, null));
        }
        // GregorianCalendar months are zero-based; a time two hours after the next midnight counts
        // as the next day even across a year change, while a later hour on the same day does not.
        Date eve = new GregorianCalendar(2026, 11, 31).getTime();
        assertTrue(DateUtils.isNextDay(eve, new GregorianCalendar(2027, 0, 1, 2, 0).getTime()));
        assertFalse(DateUtils.isNextDay(eve, new GregorianCalendar(2026, 11, 31, 23, 0).getTime()));
    }
}
