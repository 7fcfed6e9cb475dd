/*
 * Provides a base DialogFragment that takes the session, error factory and Gson from its host
 * activity and runs subclasses through fixed hooks. onAttach copies the host's shared objects.
 * onCreate applies the full-screen style and calls onDialogCreated, onCreateView inflates
 * getLayoutResId and binds views before prepareView, and onActivityCreated calls onDialogLoad.
 * onStart sizes the window. onDismiss notifies the dismiss listener, hands the collected result
 * map to the result listener and clears every registered subscription. setFullScreen has to be
 * called before the fragment is created for the style to take effect.
 */
package com.cytavex.android.obiletpartnerapp.presentation.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.DialogFragmentResultDataListener;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertPresenterAction;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.exception.ErrorMessageFactory;
import com.cytavex.android.obiletpartnerapp.presentation.exception.CytavexErrorMessage;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.PresenterHandler;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Base dialog for screens hosted by an CytavexActivity that also implements PresenterHandler. Alert
 * and indicator calls are forwarded to that host, and the session, error factory and Gson are
 * taken from it.
 */
public abstract class CytavexDialogRegularFragment extends DialogFragment implements PresenterHandler {

    /**
     * The same object as the host's session, not a copy, so changes on either side are seen by
     * both; it stays null until onAttach runs.
     */
    public CytavexSession session;

    private PresenterHandler presenterHandler;
    private CompositeDisposable disposables = new CompositeDisposable();

    private boolean isFullScreen;
    private DismissListener dismissListener;
    private DialogFragmentResultDataListener resultDataListener;
    /**
     * Created lazily by addResultData, so it stays null until the first entry, and listeners then
     * receive null rather than an empty map.
     */
    private Map<String, Object> resultData;

    private ErrorMessageFactory errorMessageFactory;
    private Gson gson;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host is not an CytavexActivity that is also a
        // PresenterHandler.
        CytavexActivity activity = (CytavexActivity) context;
        session = activity.session;
        presenterHandler = (PresenterHandler) context;
        errorMessageFactory = activity.errorMessageFactory;
        gson = activity.gson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the dialog is recreated from saved state but the session lacks a session or device
        // ID, both the full-screen style and onDialogCreated are skipped, so subclasses cannot
        // assume that hook has run.
        if (savedInstanceState != null && (StringUtils.nullOrEmpty(session.sessionID) || StringUtils.nullOrEmpty(session.deviceID))) {
            return;
        }
        if (isFullScreen) {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogFragment);
        }
        onDialogCreated();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment installs the returned view itself; binding
        // comes before prepareView so subclasses can use bound fields there.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        prepareView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same recreated-without-IDs check as onCreate, so onDialogLoad is skipped in that case
        // too.
        if (savedInstanceState != null && (StringUtils.nullOrEmpty(session.sessionID) || StringUtils.nullOrEmpty(session.deviceID))) {
            return;
        }
        onDialogLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog's window exists by then; see
        // configureDialogWindow for the two sizes.
        configureDialogWindow();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // The dismiss listener is notified before the result listener, and both run after the
        // superclass has dismissed.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        if (resultDataListener != null) {
            resultDataListener.onResult(resultData);
        }

        // clear rather than dispose keeps the container usable, so subscriptions can still be
        // registered if the same instance is shown again.
        disposables.clear();
    }

    public void registerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void unregisterDisposable(Disposable disposable) {
        disposables.remove(disposable);
    }

    /**
     * A repeated key overwrites the earlier value.
     */
    public void addResultData(String key, Object data) {
        if (resultData == null) {
            resultData = new HashMap<>();
        }
        resultData.put(key, data);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Delivers the map to the given listener immediately, then dismisses; if a listener was also
     * set through setResultDataListener, onDismiss delivers the same map to it again.
     */
    public void dismissWithResultData(DialogFragmentResultDataListener resultDataListener) {
        resultDataListener.onResult(resultData);
        dismiss();
    }

    protected void configureDialogWindow() {
        Window window = getDialog().getWindow();
        if(window == null) {
            return;
        }

        // Not full screen: full width with the height wrapping the content; full screen: both
        // dimensions match the parent.
        if (!isFullScreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Setting a listener discards any result data already collected, so it must be registered
     * before addResultData is called.
     */
    public void setResultDataListener(DialogFragmentResultDataListener listener) {
        this.resultDataListener = listener;

        if (resultData == null) {
            return;
        }

        resultData.clear();
        resultData = null;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    protected void prepareView(View view) {

    }

    protected void onDialogCreated() {

    }

    /**
     * Called from onActivityCreated, after the view has been inflated and bound.
     */
    public abstract void onDialogLoad();

    @LayoutRes
    protected abstract int getLayoutResId();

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
    public PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title, String basicButton,
        String actionButton) {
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
        // Each isReady emission toggles the host's indicator: false shows it and true hides it.
        disposables.add(viewModel.isReady().subscribe(ready -> {
            if (ready) {
                hideIndicator();
            } else {
                showIndicator();
            }
        }));

        disposables.add(viewModel.hasError().subscribe(value -> {
            // When the factory maps an error to null, no alert is shown.
            CytavexErrorMessage object = errorMessageFactory.create(getContext(), value);
            if (object != null) {
                // The alert's button subscription goes into the same container, so it is dropped
                // on dismiss; the pressed button is routed to alertAction together with the
                // message, whose action decides any navigation.
                disposables
                    .add(showAlertWithMessage(object.message, object.messageType, object.alertType, object.title, object.basicButton,
                        object.actionButton).subscribe(action -> alertAction(action, object)));
            }
        }));
    }

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    public <T> T deserialize(String object, Class<T> castClass) {
        return gson.fromJson(object, castClass);
    }

    /**
     * The TypeToken overload keeps generic type arguments, for example a TypeToken of List of some
     * class, which a plain Class would lose.
     */
    public <T> T deserialize(String object, TypeToken<T> castClass) {
        return gson.fromJson(object, castClass.getType());
    }

    protected void hideKeyboard() {
        Activity activity = getActivity();
        if(activity == null) {
            return;
        }

        // Does nothing when no view has focus; use the overload taking a view to hide the keyboard
        // for a specific field.
        View focusedView = activity.getCurrentFocus();
        if(focusedView == null) {
            return;
        }

        InputMethodManager system = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(system == null) {
            return;
        }
        system.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    protected void hideKeyboard(View view) {
        Activity activity = getActivity();
        if(activity == null) {
            return;
        }

        InputMethodManager system = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(system == null) {
            return;
        }
        system.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showKeyboard() {
        Activity activity = getActivity();
        if(activity == null) {
            return;
        }

        InputMethodManager system = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(system == null) {
            return;
        }
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // already shown may hide it.
        system.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * value (the pressed button) is not read here. GO_TO_MAIN_PAGE opens HomeActivity and finishes
     * the current activity, NAVIGATE_BACK runs the host's back handling, and any other action does
     * nothing.
     */
    protected void alertAction(int value, CytavexErrorMessage errorMessage) {
        if(errorMessage.action == AlertPresenterAction.GO_TO_MAIN_PAGE) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            // CLEAR_TOP removes the activities above an existing HomeActivity in the task instead
            // of stacking a new copy on them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        } else if(errorMessage.action == AlertPresenterAction.NAVIGATE_BACK) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Called from onDismiss with no arguments, before any result data is delivered.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
