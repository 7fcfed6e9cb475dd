/*
 * Root Dagger component, kept for the app's life. It joins the support injection module,
 * AppModule's singletons and the per-screen injectors, and its factory takes the application
 * instance.
 */
package com.cytavex.android.obiletpartnerapp.di;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ScreenBuilderModule.class})
public interface AppComponent extends AndroidInjector<CytavexApplication> {

    @Component.Factory
    interface Factory extends AndroidInjector.Factory<CytavexApplication> {
    }
}
