/*
 * Uses @ContributesAndroidInjector to generate one subcomponent per listed screen. Each activity
 * or fragment that asks Dagger to inject it then receives CytavexSession, Gson and the other
 * AppModule singletons in its @Inject fields. The generated subcomponents are children of
 * AppComponent, which includes this module, and they carry no modules of their own, so they see
 * only the app-wide bindings. A screen missing from this list fails at runtime when it asks to be
 * injected, because no injector factory is bound for its class.
 */
package com.cytavex.android.obiletpartnerapp.di;

import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.ForgetPasswordActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.SignupActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.FindTicketsFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.LoginFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.MemberDetailFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SearchBusFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment.SupportLineFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyListActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusPaymentResultActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.FindTicketDetailActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.activity.SelectSeatActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.activity.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/** Every activity and DaggerFragment of the app gets its injector here. */
@Module
public abstract class ScreenBuilderModule {

    /**
     * Each method's return type names the class to inject; Dagger never calls the method itself.
     */
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ContributesAndroidInjector
    abstract HomeActivity homeActivity();

    @ContributesAndroidInjector
    abstract SignupActivity signupActivity();

    @ContributesAndroidInjector
    abstract ForgetPasswordActivity forgetPasswordActivity();

    @ContributesAndroidInjector
    abstract BusJourneyListActivity busJourneyListActivity();

    @ContributesAndroidInjector
    abstract SelectSeatActivity selectSeatActivity();

    @ContributesAndroidInjector
    abstract BusJourneyPaymentActivity busJourneyPaymentActivity();

    @ContributesAndroidInjector
    abstract BusPaymentResultActivity busPaymentResultActivity();

    @ContributesAndroidInjector
    abstract FindTicketDetailActivity findTicketDetailActivity();

    /**
     * The fragments below get their injectors from the same map as the activities; no module ties
     * any of them to a host screen.
     */
    @ContributesAndroidInjector
    abstract SearchBusFragment searchBusFragment();

    @ContributesAndroidInjector
    abstract FindTicketsFragment findTicketsFragment();

    @ContributesAndroidInjector
    abstract LoginFragment loginFragment();

    @ContributesAndroidInjector
    abstract MemberDetailFragment memberDetailFragment();

    @ContributesAndroidInjector
    abstract SupportLineFragment supportLineFragment();
}
