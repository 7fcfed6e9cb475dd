/*
 * Provides the app-wide singletons: one CytavexSession, Gson, LocalStorage and
 * ErrorMessageFactory, plus the networking stack built on them. The same Gson instance serves both
 * the error message factory and Retrofit's converter. The OkHttp interceptor reads the same
 * session object, so later changes to the session reach every request. ApiService depends on the
 * OkHttpClient, which depends on the session, so Dagger builds them in that order.
 */
package com.cytavex.android.obiletpartnerapp.di;

import com.cytavex.android.obiletpartnerapp.BuildConfig;
import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.local.LocalStorage;
import com.cytavex.android.obiletpartnerapp.data.network.ApiService;
import com.cytavex.android.obiletpartnerapp.presentation.exception.ErrorMessageFactory;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    @Provides
    @Singleton
    CytavexSession provideSession() {
        return new CytavexSession();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    LocalStorage provideLocalStorage(CytavexApplication application) {
        return new LocalStorage(application);
    }

    @Provides
    @Singleton
    ErrorMessageFactory provideErrorMessageFactory(Gson gson) {
        return new ErrorMessageFactory(gson);
    }

    /** Every call carries the server session's ids and, once a member is logged in, the token. */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(CytavexSession session) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // Both headers depend only on sessionID, so a call made before a session exists goes
            // out without either of them.
            if (session.sessionID != null) {
                request.header("X-Session-Id", session.sessionID).header("X-Device-Id", session.deviceID);
            }
            // The token is read on every request, so a token set, or set back to null, in the
            // session takes effect from the next call.
            if (session.token != null) {
                request.header("Authorization", "Bearer " + session.token);
            }
            return chain.proceed(request.build());
        }).build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService.class);
    }
}
