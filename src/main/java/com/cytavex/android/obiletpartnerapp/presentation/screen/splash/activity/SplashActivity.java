/*
 * Starts the app by opening a session and loading bus stations before showing the home screen.
 * onCreate builds a session request around a device equipment ID and asks the view model for a
 * session. It also observes the station list. When stations arrive, they are sorted, stored on the
 * shared session with an empty arrival list, HomeActivity is launched and the splash finishes. The
 * equipment ID is the Android ID, else the stored ID, else a random one, and it is written back to
 * local storage on every start.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.cytavex.android.obiletpartnerapp.BuildConfig;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.local.LocalStorageConstant;
import com.cytavex.android.obiletpartnerapp.data.model.SessionApplication;
import com.cytavex.android.obiletpartnerapp.data.model.request.SessionRequest;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.BusStationsComparator;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.viewmodel.SplashViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.viewmodel.SplashViewModelFactory;
import com.cytavex.android.obiletpartnerapp.util.DeviceUtils;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class SplashActivity extends CytavexActivity {

    @Inject
    SplashViewModelFactory viewModelFactory;
    SplashViewModel splashViewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModelFactory must already be injected here, since the provider uses it to build
        // SplashViewModel.
        splashViewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);
        attachViewModel(splashViewModel);

        final String equipmentID = getEquipmentID();
        splashViewModel.getSession(createSessionRequest(equipmentID));

        splashViewModel.busStations().observe(this, departureBusStations -> {
            // Sorting happens in place, so the list object received from the view model is itself
            // reordered before the session stores it.
            Collections.sort(departureBusStations, new BusStationsComparator());
            session.departureBusStations = departureBusStations;
            // Arrival stations start empty each time departure stations arrive.
            session.arrivalBusStations = new ArrayList<>();

            startActivity(new Intent(this, HomeActivity.class));
            // Finishing removes the splash from the back stack, so pressing back on the home
            // screen does not return here.
            finish();
        });

    }

    private void storeEquipmentID(String equipmentID) {
        localStorage.storeString(LocalStorageConstant.EQUIPMENT_ID, equipmentID);
    }

    private SessionRequest createSessionRequest(String equipmentID) {

        final SessionRequest sessionRequest = new SessionRequest();

        final SessionApplication application = new SessionApplication();
        // The version sent with the session is this fixed string, not a build value.
        application.version = "1.1.5";
        application.equipmentID = equipmentID;

        sessionRequest.application = application;
        sessionRequest.type = BuildConfig.SESSION_TYPE;
        sessionRequest.connection = new Object();

        return sessionRequest;

    }

    private String getEquipmentID() {
        final String id = createEquipmentID();
        // The chosen ID is always stored, so the stored fallback below holds the last ID used.
        storeEquipmentID(id);
        return id;
    }

    private String createEquipmentID() {
        String androidID = DeviceUtils.getAndroidID(getApplication().getApplicationContext());
        // For example, if the Android ID is empty and storage holds an ID from an earlier start,
        // that ID is reused. Only when both are null or empty is a random ID made.
        if (StringUtils.nullOrEmpty(androidID)) {
            androidID = localStorage.getString(LocalStorageConstant.EQUIPMENT_ID, null);
            if (StringUtils.nullOrEmpty(androidID)) {
                androidID = DeviceUtils.getRandomAndroidID();
            }
        }

        return androidID;
    }
}
