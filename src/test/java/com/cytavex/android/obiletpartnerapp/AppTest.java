/*
 * Base for Robolectric tests that drive the app's screens against TicketingServer. Each test gets
 * a server started before it and stopped after it, once the main looper has been drained. The
 * helpers work through the main looper: idle drains it, waitFor polls a condition while draining,
 * and launch, next and startApp build activities from intents. Subclasses chain them: startApp,
 * then clicks, then next to follow each started activity. searched puts a search's results into
 * the session, and alert, dialogsShown and alertMessage read dialogs through ShadowDialog.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.model.V2RequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.stub.TicketingServer;

import java.net.URI;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs each test against a fresh ticketing-server replacement on the app's configured port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A new server for each test instance, on the port of BuildConfig.API_URL, which the app also
     * calls.
     */
    protected TicketingServer server;

    @Before
    public void startServer() {
        server = new TicketingServer(URI.create(BuildConfig.API_URL).getPort());
        server.start();
    }

    @After
    public void stopServer() {
        // Pending main-looper work runs while the server is still answering.
        idle();
        server.stop();
    }

    protected static void idle() {
        // Runs the tasks already queued on the main looper without waiting for background threads,
        // which is why waitFor sleeps between rounds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; the app's calls answer on it. */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds with 10 ms sleeps give the five-second limit in the failure message. A
        // condition that already holds returns after one idle.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the wait becomes a test failure.
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 5 s");
    }

    protected static void click(View view) {
        // Idling after the click lets the listener's posted work run before the caller asserts.
        view.performClick();
        idle();
    }

    /** The activity that from starts next, launched as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes it from the queue, so a later next never sees it again.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails when the activity started is of another class.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Launches the app from its manifest and follows the splash to the home screen. */
    protected static HomeActivity startApp() {
        Application application = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent. next then waits for the launched activity to start
        // HomeActivity and builds it.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return next(launch(launch), HomeActivity.class);
    }

    /** What a search leaves in the session: the journeys between two stations, the given days ahead. */
    protected static void searched(HomeActivity home, int days, String origin, int originId, String destination, int destinationId) {
        CytavexSession s = home.session;
        Calendar day = Calendar.getInstance();
        // days counts forward from now, so 1 means tomorrow.
        day.add(Calendar.DATE, days);
        s.lastSearchedOriginBusLocation = origin;
        s.lastSearchedDestinationBusLocation = destination;
        s.lastSearchedBusJourneyDate = day;
        JourneyListRequestParamsModel p = new JourneyListRequestParamsModel();
        p.origin = String.valueOf(originId);
        p.destination = String.valueOf(destinationId);
        // %tF gives yyyy-MM-dd, so from and to cover that day from 00:00 to 23:00.
        p.from = String.format("%tF", day) + "T00:00:00";
        p.to = String.format("%tF", day) + "T23:00:00";
        home.viewModel.getJourneys(new V2RequestModel<>(p));
        // Waits for the journey answer to fill busJourneys; a search with no journeys fails after
        // five seconds.
        waitFor(() -> !s.busJourneys.isEmpty());
    }

    protected static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static AlertDialog alert() {
        // Waits until the newest dialog is an AlertDialog that is showing, then returns it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** How many dialogs have been shown so far: one answer, one alert. */
    protected static int dialogsShown() {
        return ShadowDialog.getShownDialogs().size();
    }

    protected static String alertMessage() {
        // android.R.id.message is the message view in the AlertDialog's layout.
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }
}
