/*
 * Checks what a cold start produces. The launcher opens the home screen with a session ID, a
 * device ID, partner parameters and a stored equipment id. Departure stations come out in sorted
 * order, and the search fragment sits in home_container. A second test stops the server first and
 * expects the connection error alert instead.
 */
package com.cytavex.android.obiletpartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.cytavex.android.obiletpartnerapp.data.local.LocalStorageConstant;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SearchBusFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensHomeWithSessionAndSortedStations() {
        HomeActivity home = startApp();

        assertNotNull(home.session.sessionID);
        assertNotNull(home.session.deviceID);
        assertEquals("true", home.session.partnerParameters.canWebOpen);
        assertNotNull(home.localStorage.getString(LocalStorageConstant.EQUIPMENT_ID, null));
        List<String> names = new ArrayList<>();
        for (BusStation station : home.session.departureBusStations) {
            names.add(station.name);
        }
        // İstanbul and İzmir come after Eskişehir, so the dotted capital İ sorts after E; Bursa
        // comes before them.
        assertEquals(Arrays.asList("Ankara", "Antalya", "Bursa", "Eskişehir", "İstanbul", "İzmir"), names);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof SearchBusFragment);
    }

    @Test
    public void unreachableServerShowsConnectionAlert() {
        // Stopped before launch so every startup request fails.
        server.stop();
        Application application = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, the same entry a launcher uses, rather than naming
        // HomeActivity directly.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        launch(intent);

        assertEquals(application.getString(R.string.error_connection), alertMessage());
    }
}
