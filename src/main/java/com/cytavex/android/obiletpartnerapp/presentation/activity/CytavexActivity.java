/*
 * Subclasses supply a layout id, and onCreate sets it as the content before ButterKnife binds
 * views. attachViewModel subscribes to a view model's readiness and error streams: not-ready shows
 * a centred progress wheel, and errors become service alerts. Every showAlertWithMessage overload
 * ends in the six-argument one, which returns a PublishSubject that emits the button tapped.
 * onDestroy clears the subscriptions and removes pending indicator posts, so neither reaches a
 * destroyed activity.
 */
package com.cytavex.android.obiletpartnerapp.presentation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.local.LocalStorage;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertPresenterAction;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.exception.ErrorMessageFactory;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.PresenterHandler;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexToolbar;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Dagger-injected base activity: sets its layout, binds its views and shows the alerts and the
 * loading indicator of its screens and of the fragments and dialogs it hosts.
 */
public abstract class CytavexActivity extends DaggerAppCompatActivity implements PresenterHandler {

    /**
     * Dagger fills these fields inside DaggerAppCompatActivity's onCreate, so they are null in
     * constructors and field initializers and set once super.onCreate returns.
     */
    @Inject public CytavexSession session;
    @Inject public Gson gson;
    @Inject public ErrorMessageFactory errorMessageFactory;
    @Inject public LocalStorage localStorage;

    /** Only the layouts that have one hold a toolbar. */
    @Nullable @BindView(R.id.toolbar) public CytavexToolbar toolbar;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar indicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up the bound views in it;
        // binding first would find no toolbar.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a delayed indicator change
        // cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Call this after super.onCreate, since it needs the injected errorMessageFactory. Each call
     * adds two subscriptions that live until onDestroy.
     */
    public void attachViewModel(CytavexViewModel viewModel) {
        disposables.add(viewModel.isReady().subscribe(ready -> {
            if (ready) {
                hideIndicator();
            } else {
                showIndicator();
            }
        }));

        disposables.add(viewModel.hasError().subscribe(value -> {
            // When the factory gives no message for an error, no alert opens.
            String message = errorMessageFactory.createString(this, value);
            if (message != null) {
                showAlertWithMessage(message, MessageType.ERROR, AlertType.SERVICE);
            }
        }));
    }

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties) {
        return showAlertWithMessage(properties, MessageType.INFO, AlertType.CLIENT);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType) {
        // The title is picked by the enum's ordinal: the MessageType constant at position 0 takes
        // the array's first title. The array must therefore list titles in the enum's order and
        // hold at least as many titles as there are constants.
        String[] titles = getResources().getStringArray(R.array.alert_message_titles);
        return showAlertWithMessage(properties, type, alertType, titles[type.ordinal()]);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title) {
        return showAlertWithMessage(properties, type, alertType, title, getString(R.string.item_ok));
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title, String basicButton) {
        return showAlertWithMessage(properties, type, alertType, title, basicButton, null);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title, String basicButton, String actionButton) {
        // A new subject is created for each dialog. Because a PublishSubject replays nothing, only
        // taps made after the caller subscribes reach the caller. The subject never completes.
        PublishSubject<Integer> buttons = PublishSubject.create();
        // The dialog is not cancelable, so back and outside taps do nothing and it closes only
        // through a button. A null basicButton falls back to the item_ok label.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(properties)
            .setCancelable(false)
            .setPositiveButton(basicButton == null ? getString(R.string.item_ok) : basicButton,
                (dialog, which) -> buttons.onNext(AlertPresenterAction.BASIC_BUTTON));
        if (actionButton != null) {
            builder.setNegativeButton(actionButton, (dialog, which) -> buttons.onNext(AlertPresenterAction.ACTION_BUTTON));
        }
        // A finishing activity shows no dialog, but the subject is still returned and never emits.
        if (!isFinishing()) {
            builder.show();
        }
        return buttons;
    }

    /** A progress wheel over the content; shown once however often it is asked for. */
    @Override
    public void showIndicator() {
        if (indicator == null) {
            indicator = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(indicator,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIndicatorWithDelay(long delayDuration) {
        // Pending posts are not cancelled by hideIndicator. If a show is posted with a 500 ms
        // delay and hide is called at 200 ms, the wheel still appears at 500 ms.
        handler.postDelayed(this::showIndicator, delayDuration);
    }

    @Override
    public void hideIndicator() {
        if (indicator != null) {
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideIndicatorWithDelay(long delayDuration) {
        handler.postDelayed(this::hideIndicator, delayDuration);
    }
}
