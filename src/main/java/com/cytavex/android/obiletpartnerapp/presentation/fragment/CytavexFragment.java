/*
 * Provides a Dagger-injected base fragment that, like the dialog base, copies the session, error
 * factory and Gson from its host and drives subclasses through hooks. onCreate calls
 * onFragmentCreated, and onCreateView inflates the layout, binds views, runs prepareView and
 * installs the bound toolbar as the host's action bar. onActivityCreated then calls
 * onFragmentLoad. Subscriptions added through registerDisposable or attachViewModel(s) live until
 * onDestroyView clears them. View-model errors are shown as plain service error alerts, without
 * the navigation actions that the dialog base attaches to its alerts.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.exception.ErrorMessageFactory;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.PresenterHandler;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexToolbar;

import dagger.android.support.DaggerFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Dagger-injected base fragment. Its host must be an CytavexActivity that also implements
 * PresenterHandler, and alert and indicator calls are forwarded to that host.
 */
public abstract class CytavexFragment extends DaggerFragment implements PresenterHandler {

    public CytavexSession session;

    private PresenterHandler presenterHandler;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * ButterKnife requires this binding, so every layout from getLayoutResId must contain a
     * CytavexToolbar with this id or bind throws.
     */
    @BindView(R.id.toolbar) CytavexToolbar toolbar;

    public ErrorMessageFactory errorMessageFactory;
    public Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the dialog base, there is no session check here, so this hook runs on every
        // creation, including recreation from saved state.
        onFragmentCreated();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host is not an CytavexActivity that also
        // implements PresenterHandler.
        CytavexActivity activity = (CytavexActivity) context;
        this.session = activity.session;
        this.presenterHandler = (PresenterHandler) context;
        errorMessageFactory = activity.errorMessageFactory;
        gson = activity.gson;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        prepareView(view);
        ((CytavexActivity) getActivity()).setSupportActionBar(toolbar);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here ties subscriptions to the view's life, so anything attached must be
        // registered again once a new view is created.
        disposables.clear();
    }

    protected abstract void onFragmentLoad();

    protected void onFragmentCreated() { }

    protected void prepareView(View view) { }

    @LayoutRes
    protected abstract int getLayoutResId();

    public void registerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void unregisterDisposable(Disposable disposable) {
        disposables.remove(disposable);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties) {
        return presenterHandler.showAlertWithMessage(properties);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType) {
        return presenterHandler.showAlertWithMessage(properties, type, alertType);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title) {
        return presenterHandler.showAlertWithMessage(properties, type, alertType, title);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title, String basicButton) {
        return presenterHandler.showAlertWithMessage(properties, type, alertType, title, basicButton);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title, String basicButton, String actionButton) {
        return presenterHandler.showAlertWithMessage(properties, type, alertType, title, basicButton, actionButton);
    }

    @Override
    public void showIndicator() {
        presenterHandler.showIndicator();
    }

    @Override
    public void showIndicatorWithDelay(long delayDuration) {
        presenterHandler.showIndicatorWithDelay(delayDuration);
    }

    @Override
    public void hideIndicator() {
        presenterHandler.hideIndicator();
    }

    @Override
    public void hideIndicatorWithDelay(long delayDuration) {
        presenterHandler.hideIndicatorWithDelay(delayDuration);
    }

    public void attachViewModel(CytavexViewModel viewModel) {
        disposables.add(viewModel.isReady().subscribe(ready -> {
            if (ready) {
                hideIndicator();
            } else {
                showIndicator();
            }
        }));

        disposables.add(viewModel.hasError().subscribe(value -> {
            // A null message means the error produces no alert.
            String message = errorMessageFactory.createString(getContext(), value);
            if (message != null) {
                // The returned subject is not subscribed, so the pressed button is ignored.
                showAlertWithMessage(message, MessageType.ERROR, AlertType.SERVICE);
            }
        }));
    }

    public void attachViewModels(CytavexViewModel viewModel1, CytavexViewModel viewModel2){

        // zip pairs the nth emission of each model: if model 1 emits true then false and model 2
        // emits only true, just the pair (true, true) is combined, hiding the indicator, and model
        // 1's false waits for model 2's second value.
        disposables.add(Observable.zip(viewModel1.isReady(), viewModel2.isReady(), (ready1, ready2) -> ready1 && ready2).subscribe(ready -> {
            if (ready) {
                hideIndicator();
            } else {
                showIndicator();
            }
        }));

        // Each model's error shows its alert as it comes.
        disposables.add(Observable.merge(viewModel1.hasError(), viewModel2.hasError()).subscribe(value -> {
            // Same mapping as attachViewModel, with a null message producing no alert.
            String message = errorMessageFactory.createString(getContext(), value);
            if (message != null) {
                showAlertWithMessage(message, MessageType.ERROR, AlertType.SERVICE);
            }
        }));
    }
}
