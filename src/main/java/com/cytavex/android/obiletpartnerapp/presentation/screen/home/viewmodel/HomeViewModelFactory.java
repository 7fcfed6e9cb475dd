/*
 * Gives ViewModelProviders a new HomeViewModel built on the ApiService and CytavexSession that
 * this factory was injected with.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.network.ApiService;

import javax.inject.Inject;

public class HomeViewModelFactory implements ViewModelProvider.Factory {

    private final ApiService api;
    private final CytavexSession session;

    @Inject
    public HomeViewModelFactory(ApiService api, CytavexSession session) {
        this.api = api;
        this.session = session;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever class is asked for, a HomeViewModel comes back, so this factory serves
        // HomeViewModel only.
        return (T) new HomeViewModel(api, session);
    }
}
