/*
 * Opens a server session, copies its session id, device id and partner parameters into the shared
 * CytavexSession, and only then asks for the bus stations, which it publishes through
 * busStations(). The station call is nested inside the session callback, so it starts only after
 * the ids are stored. If the session call fails, its error goes to hasError() and the stations are
 * never requested.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.splash.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.request.SessionRequest;
import com.cytavex.android.obiletpartnerapp.data.network.ApiService;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;

import java.util.List;

/** Opens a session with the server, keeps its ids in the app's session, then loads the stations. */
public class SplashViewModel extends CytavexViewModel {

    private final ApiService api;
    private final CytavexSession session;
    private final MutableLiveData<List<BusStation>> busStations = new MutableLiveData<>();

    public SplashViewModel(ApiService api, CytavexSession session) {
        this.api = api;
        this.session = session;
    }

    public void getSession(SessionRequest request) {
        request(api.session(request), response -> {
            session.sessionID = response.sessionId;
            session.deviceID = response.deviceId;
            session.partnerParameters = response.partnerParameters;
            // setValue is allowed here because request hands results over on the main thread.
            request(api.busStations(), busStations::setValue);
        });
    }

    public LiveData<List<BusStation>> busStations() {
        return busStations;
    }
}
